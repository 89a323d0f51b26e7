/*
 * A stand-in for the company's API server (https://shipco.example/api.php), which can't be had here: an
 * HTTPS server on 127.0.0.1:443 that keeps every query it gets, answers a position report (lat, lng, driver,
 * company) with {"data":[]} and an invoice query (company, factura, codec) with the matching rows of
 * stubs/api/invoices.json. For the tests and the start only.
 */
package ixvitec.myapp.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiServer {
	/** Each query received, as its parameters. */
	public final List<Map<String, String>> queries = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	private final HttpsServer server;

	/** Serves with the certificate of the build's test trust store (target/api.p12). */
	public ApiServer() throws Exception {
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
		ssl.init(kmf.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/api.php", exchange -> {
			try {
				answer(exchange);
			} catch (Exception e) {
				exchange.sendResponseHeaders(500, -1);
			}
			exchange.close();
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws Exception {
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			String[] nameValue = pair.split("=", 2);
			query.put(URLDecoder.decode(nameValue[0], "UTF-8"), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
		}
		queries.add(query);
		JSONArray rows = new JSONArray();
		if (!query.containsKey("lat")) {
			JSONArray invoices = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/api/invoices.json")), StandardCharsets.UTF_8));
			for (int i = 0; i < invoices.length(); i++) {
				JSONObject row = invoices.getJSONObject(i);
				if (row.getString("company").equals(query.get("company")) && row.getString("factura").equals(query.get("factura"))
						&& row.getString("codec").equals(query.get("codec")))
					rows.put(row);
			}
		}
		byte[] body = new JSONObject().put("data", rows).toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
	}
}
