/*
 * Stand-alone command-line program that logs into a web back office and prints one order page. It
 * posts a login form, then fetches an order page with the same client, then prints the HTTP status
 * line, the page body and every stored cookie. One BasicCookieStore is set as the client's default
 * store. The session cookies set by the POST are therefore sent with the later GET, so the login
 * must run first.
 */
package com.rennorel.lyvraison.tools;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class ClientFormLogin {

    public static void main(String[] args) throws Exception {
    	String urlCheck = "https://www.alloresto.fr/biz_r/extranet_checklogin.php";
    	String urlOrder = "https://www.alloresto.fr/biz_r/fiche_cmd.php?numero=1507042110M182219";
    	String urlOrders = "https://www.alloresto.fr/biz_r/commandes_du_jour.php?afficher_tgc=1";
    	String urlConnect = "https://www.alloresto.fr/biz_r/extranet_login.php";
    	
    	
        // Shared by every request the client makes; both executes below read and write it.
        BasicCookieStore cookieStore = new BasicCookieStore();
        CloseableHttpClient httpclient = HttpClients.custom()
                .setDefaultCookieStore(cookieStore)
                .build();
        try {
        	
            // Sent as an application/x-www-form-urlencoded body encoded in UTF-8.
            List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();
            urlParameters.add(new BasicNameValuePair("login", "YOUR_LOGIN"));
            urlParameters.add(new BasicNameValuePair("password", "YOUR_PASSWORD"));
            urlParameters.add(new BasicNameValuePair("entrer", "Se connecter"));
            urlParameters.add(new BasicNameValuePair("appLocale", "fr-FR"));

        	HttpPost post = new HttpPost(urlCheck);
        	post.setEntity(new UrlEncodedFormEntity(urlParameters, "UTF-8"));
        	// The response is not read; only the cookies it leaves in the store are used by the
        	// GET that follows.
        	httpclient.execute(post);
        	
        	
            HttpGet httpget = new HttpGet(urlOrder);
            CloseableHttpResponse response = httpclient.execute(httpget);
            try {
                HttpEntity entity = response.getEntity();

                System.out.println("Login form get: " + response.getStatusLine());
                // The body is decoded as UTF-8 whatever charset the server declares.
                System.out.println(EntityUtils.toString(entity, Charset.forName("UTF8")));

                System.out.println("Initial set of cookies:");
                // Read after both requests, so the list holds cookies from the login and from the
                // order page.
                List<Cookie> cookies = cookieStore.getCookies();
                if (cookies.isEmpty()) {
                    System.out.println("None");
                } else {
                    for (int i = 0; i < cookies.size(); i++) {
                        System.out.println("- " + cookies.get(i).toString());
                    }
                }
            } catch (Throwable e) {
                // Any failure while printing closes the response and is thrown on; the finally
                // block still closes the client.
                response.close();
                throw e;
            }
            // On the normal path the response is closed here, before finally closes the client.
            response.close();
        } finally {
            httpclient.close();
        }
    }
}
