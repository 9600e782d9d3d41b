// Stand-in for the game's exchange-code server, run on this machine at the pay_code_url setting's address.
package paycode;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A GET with ?paycode=CODE answers {"paycode": [text, amount, type, productName]} for a
 * registered code and {"paycode": ["无效", ...]} (invalid) for any other.
 */
public final class PayCodeServer {
	private final HttpServer server;
	private final Map<String, String> replies = new ConcurrentHashMap<>();

	private PayCodeServer(HttpServer server) {
		this.server = server;
	}

	/** Serves on the port and path of the given address, as the setting names them. */
	public static PayCodeServer start(String url) throws IOException {
		URI uri = URI.create(url);
		PayCodeServer stub = new PayCodeServer(HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0));
		stub.server.createContext(uri.getPath(), exchange -> {
			String code = "";
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				if (pair.startsWith("paycode=")) {
					code = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
				}
			}
			byte[] body = stub.replies.getOrDefault(code, reply("无效", 0, "0", "")).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		stub.server.start();
		return stub;
	}

	/** Makes the code valid: it then answers with this text, amount, type and product. */
	public void register(String code, String text, int amount, String type, String productName) {
		replies.put(code, reply(text, amount, type, productName));
	}

	private static String reply(String text, int amount, String type, String productName) {
		return "{\"paycode\": [" + org.json.JSONObject.quote(text) + ", \"" + amount + "\", "
				+ org.json.JSONObject.quote(type) + ", " + org.json.JSONObject.quote(productName) + "]}";
	}

	public void stop() {
		server.stop(0);
	}
}
