// Stand-in for the SDK's own server (login check, pay order check, event reports), which can't be had here.
package com.evvonor.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * A small HTTP server on the loopback address at a free port. It takes form posts at /login, /pay and /log,
 * answers as the SDK's callers read it, and keeps and prints every request: its fields, with "path" and
 * "answer" beside them.
 */
public class SdkServer {

	public final List<Map<String, String>> received = new CopyOnWriteArrayList<Map<String, String>>();
	private final AtomicInteger orders = new AtomicInteger(1000);
	private final HttpServer http;
	private final String url;

	private SdkServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this::handle);
		http.start();
		url = "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort();
	}

	/** Starts a server and sets evvonor.server to it, the setting that AppConfig reads when it loads. */
	public static SdkServer start() throws IOException {
		SdkServer server = new SdkServer();
		System.setProperty("evvonor.server", server.url);
		return server;
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new LinkedHashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] field = pair.split("=", 2);
			if (!pair.isEmpty()) {
				form.put(decode(field[0]), field.length > 1 ? decode(field[1]) : "");
			}
		}
		String path = exchange.getRequestURI().getPath();
		String answer = path.equals("/login") ? login(form)
				: path.equals("/pay") ? pay(form) : json("code", "0", "msg", "received");
		System.out.println("[sdk server] " + path + " " + form + " -> " + answer);
		form.put("path", path);
		form.put("answer", answer);
		received.add(form);
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Checks the channel's account: a token is needed; answers the SDK's own token and the session id. */
	private String login(Map<String, String> form) {
		if (form.getOrDefault("token", "").isEmpty()) {
			return json("code", "1", "msg", "channel token missing");
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		return json("code", "0", "data", Map.of("token", token, "guid", form.get("union_id") + "-" + form.get("uid")));
	}

	/** Checks an order for what it needs; answers the SDK's order id, the money and the callback address. */
	private String pay(Map<String, String> form) {
		for (String field : new String[] { "user_id", "game_id", "order_id", "money", "notify_url", "sign" }) {
			if (form.getOrDefault(field, "").isEmpty()) {
				return json("code", "2", "msg", "order lacks " + field);
			}
		}
		return json("code", "0", "data", Map.of("order_id", "SDK" + orders.incrementAndGet(), "money",
				form.get("money"), "callback_url", url + "/callback/" + form.get("union_id")));
	}

	private static String json(String key, String value, String key2, Object value2) {
		return new JSONObject(Map.of(key, value, key2, value2)).toString();
	}

	private static String decode(String text) {
		return URLDecoder.decode(text, StandardCharsets.UTF_8);
	}
}
