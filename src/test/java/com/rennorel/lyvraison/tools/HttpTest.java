/*
 * Checks the HTTP helpers against local servers. The first test starts the extranet server in a
 * temporary folder and runs ClientFormLogin in a child JVM. That JVM resolves host names through
 * the hosts file in that folder and trusts its keystore.p12. The test then checks what the child
 * printed. The second test uses a loopback HttpServer that echoes each request, to check what
 * HttpTools.doGet and doPost send.
 */
package com.rennorel.lyvraison.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import extranet.ExtranetServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HttpTest {

	@TempDir
	Path dir;

	@Test
	void extranetCheckPrintsTheOrderPageAndTheSession() throws Exception {
		HttpsServer extranet = ExtranetServer.start("www.alloresto.fr", 443, dir.toFile());
		try {
			// The child uses the test's own java executable and class path, and stderr is merged
			// into stdout so that out carries errors too.
			Process check = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
					"-Djdk.net.hosts.file=" + dir.resolve("hosts"), "-Djavax.net.ssl.trustStore=" + dir.resolve("keystore.p12"),
					"-Djavax.net.ssl.trustStorePassword=" + ExtranetServer.PASSWORD, "-cp", System.getProperty("java.class.path"),
					ClientFormLogin.class.getName()).redirectErrorStream(true).start();
			// Reading all output before waitFor keeps the child from stalling on a full pipe.
			String out = new String(check.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			// The child's output is the failure message of each assertion.
			assertEquals(0, check.waitFor(), out);
			assertTrue(out.startsWith("Login form get: HTTP/1.1 200 OK"), out);
			assertTrue(out.contains("Fiche de la commande 1507042110M182219"), out);
			assertTrue(out.contains("[name: PHPSESSID]"), out);
		} finally {
			extranet.stop(0);
		}
	}

	@Test
	void getAndFormPost() throws Throwable {
		// Port 0 lets the system pick a free port, which is read back below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The echo is the method, the URI with its query, and the body, separated by single
		// spaces.
		server.createContext("/", exchange -> {
			byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
					+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/commandes";
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			try (CloseableHttpResponse get = HttpTools.doGet(client, url + "?jour=1")) {
				// A GET has an empty body, hence the trailing space.
				assertEquals("GET /commandes?jour=1 ", EntityUtils.toString(get.getEntity()));
			}
			List<NameValuePair> form = List.of(new BasicNameValuePair("login", "crêpe"), new BasicNameValuePair("entrer", "Se connecter"));
			try (CloseableHttpResponse post = HttpTools.doPost(client, url, form)) {
				// The expected body needs doPost to encode the form in UTF-8, with ê as %C3%AA and
				// spaces as +.
				assertEquals("POST /commandes login=cr%C3%AApe&entrer=Se+connecter", EntityUtils.toString(post.getEntity()));
			}
		} finally {
			server.stop(0);
		}
	}
}
