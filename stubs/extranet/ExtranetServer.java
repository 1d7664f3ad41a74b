package extranet;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the restaurant extranet site that ClientFormLogin names: an HTTPS server on
 * 127.0.0.1 with a self-signed certificate for that host name, made with keytool at its start.
 * POST /biz_r/extranet_checklogin.php opens a session (a cookie) when a login and a password are
 * given; GET /biz_r/fiche_cmd.php?numero=N answers, in that session, the page of order N, and
 * without one a page asking to log in. Settings (system properties): extranet.host,
 * extranet.port, extranet.dir, where it writes its keystore (password "extranet") and a hosts file
 * that maps the host name to 127.0.0.1.
 */
public class ExtranetServer {

	public static final String PASSWORD = "extranet";

	private final Set<String> sessions = ConcurrentHashMap.newKeySet();

	public static void main(String[] args) throws Exception {
		start(System.getProperty("extranet.host", "www.alloresto.fr"), Integer.getInteger("extranet.port", 443),
				new File(System.getProperty("extranet.dir", "target/extranet")));
		System.out.println("Extranet ready");
	}

	public static HttpsServer start(String host, int port, File dir) throws Exception {
		dir.mkdirs();
		File keystore = new File(dir, "keystore.p12");
		keystore.delete();
		Process keytool = new ProcessBuilder("keytool", "-genkeypair", "-alias", "extranet", "-keyalg", "RSA",
				"-dname", "CN=" + host, "-ext", "SAN=dns:" + host, "-validity", "2", "-storetype", "PKCS12",
				"-keystore", keystore.getPath(), "-storepass", PASSWORD).inheritIO().start();
		if (keytool.waitFor() != 0) {
			throw new IllegalStateException("keytool failed");
		}
		Files.writeString(new File(dir, "hosts").toPath(), "127.0.0.1 " + host + "\n");

		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keystore)) {
			keys.load(in, PASSWORD.toCharArray());
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, PASSWORD.toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keyManagers.getKeyManagers(), null, null);

		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		ExtranetServer extranet = new ExtranetServer();
		server.createContext("/biz_r/extranet_checklogin.php", extranet::checkLogin);
		server.createContext("/biz_r/fiche_cmd.php", extranet::order);
		server.start();
		return server;
	}

	private void checkLogin(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String field : body.split("&")) {
			String[] pair = field.split("=", 2);
			form.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
					pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
		}
		if ("POST".equals(exchange.getRequestMethod()) && !form.getOrDefault("login", "").isEmpty()
				&& !form.getOrDefault("password", "").isEmpty()) {
			String session = UUID.randomUUID().toString();
			sessions.add(session);
			exchange.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + session + "; path=/");
			answer(exchange, "Vous êtes connecté.");
		} else {
			answer(exchange, "Login ou mot de passe manquant.");
		}
	}

	private void order(HttpExchange exchange) throws IOException {
		String cookies = exchange.getRequestHeaders().getFirst("Cookie");
		boolean loggedIn = false;
		for (String cookie : cookies == null ? new String[0] : cookies.split(";\\s*")) {
			loggedIn |= cookie.startsWith("PHPSESSID=") && sessions.contains(cookie.substring(10));
		}
		String query = exchange.getRequestURI().getQuery();
		String numero = query != null && query.startsWith("numero=") ? query.substring(7) : "";
		answer(exchange, loggedIn ? "<h1>Fiche de la commande " + numero + "</h1>"
				: "Veuillez vous connecter à l'extranet.");
	}

	private static void answer(HttpExchange exchange, String text) throws IOException {
		byte[] page = ("<html><body>" + text + "</body></html>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
		exchange.sendResponseHeaders(200, page.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(page);
		}
	}
}
