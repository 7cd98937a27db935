package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * STAND-IN for the utility's account server (sign-in and billing), which can't be had here. It
 * serves one signed-in account from a JSON file (stubs/account.json) on this machine and keeps
 * what createArrangement and changePassword change while it runs. It is not the real server.
 */
public class AccountServer {
	private final HttpServer server;
	private final JSONObject account;

	public AccountServer(int port, String jsonFile) throws IOException, JSONException {
		account = new JSONObject(new String(Files.readAllBytes(Paths.get(jsonFile)), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String getUrl() {
		return "http://localhost:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String answer;
		try {
			answer = answer(exchange.getRequestURI().getPath().substring(1), query(exchange.getRequestURI().getRawQuery())).toString();
		} catch (Exception e) {
			answer = "{\"error\":" + JSONObject.quote(e.getMessage()) + "}";
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> query(String rawQuery) {
		Map<String, String> values = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] parts = pair.split("=", 2);
				values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length < 2 ? "" : URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
			}
		}
		return values;
	}

	private synchronized JSONObject answer(String method, Map<String, String> values) throws JSONException {
		if (method.equals("account")) {
			JSONArray members = new JSONArray();
			for (Iterator<String> seps = account.getJSONObject("members").keys(); seps.hasNext(); ) {
				members.put(new JSONObject().put("memberSep", seps.next()));
			}
			return new JSONObject().put("userName", account.getString("userName")).put("members", members)
					.put("settings", account.getJSONObject("settings")).put("menus", account.getJSONObject("menus"));
		}
		if (method.equals("changePassword")) {
			if (!account.getString("userName").equals(values.get("userName")) || !account.getString("password").equals(values.get("password"))) {
				throw new JSONException("The current password is incorrect.");
			}
			account.put("password", values.get("newPassword"));
			return new JSONObject().put("message", "Your password has been changed.");
		}
		JSONObject member = account.getJSONObject("members").optJSONObject(String.valueOf(values.get("mbrsep")));
		if (member == null) {
			throw new JSONException("Unknown member " + values.get("mbrsep") + ".");
		}
		JSONArray arrangements = member.getJSONArray("arrangements");
		switch (method) {
			case "ledger":
			case "cases":
			case "arrangements":
				return new JSONObject().put(method, member.getJSONArray(method));
			case "budgetBilling":
				return member.getJSONObject("budgetBilling");
			case "arrangementDetails":
				for (int i = 0; i < arrangements.length(); i++) {
					if (arrangements.getJSONObject(i).getString("arrangeNbr").equals(values.get("arrangeNbr"))) {
						return arrangements.getJSONObject(i);
					}
				}
				throw new JSONException("Unknown arrangement " + values.get("arrangeNbr") + ".");
			case "createArrangement":
				int next = 1;
				for (int i = 0; i < arrangements.length(); i++) {
					next = Math.max(next, Integer.parseInt(arrangements.getJSONObject(i).getString("arrangeNbr")) + 1);
				}
				double amount = Double.parseDouble(values.get("amount"));
				JSONObject created = new JSONObject().put("arrangeNbr", String.valueOf(next)).put("amount", amount)
						.put("dueDate", values.get("dueDate")).put("status", "Pending")
						.put("installments", new JSONArray().put(new JSONObject().put("dueDate", values.get("dueDate")).put("amount", amount)));
				arrangements.put(created);
				return created;
			default:
				throw new JSONException("Unknown method " + method + ".");
		}
	}
}
