/*
 * Thin wrappers that send a GET or a form-encoded POST through the caller's client. They return
 * the open response, which the caller must read and close.
 */
package com.rennorel.lyvraison.tools;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;

public class HttpTools {

	/**
	 * Call GET Http
	 * @param httpclient
	 * @param url
	 * @return
	 * @throws Throwable
	 */
	public static CloseableHttpResponse doGet(CloseableHttpClient httpclient, String url) throws Throwable
	{
        HttpGet httpget = new HttpGet(url);
        CloseableHttpResponse response = httpclient.execute(httpget);
        
        return response;
	}


	/**
	 * Call POST Http
	 * @param httpclient
	 * @param url
	 * @param urlParameters
	 * @return
	 * @throws Throwable
	 */
	public static CloseableHttpResponse doPost(CloseableHttpClient httpclient, String url, List<NameValuePair> urlParameters) throws Throwable 
	{
    	HttpPost post = new HttpPost(url);
    	// Parameters become a UTF-8 application/x-www-form-urlencoded body.
    	post.setEntity(new UrlEncodedFormEntity(urlParameters, "UTF-8"));
        CloseableHttpResponse response = httpclient.execute(post);
        
        return response;
	}
	
}
