package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the services the app calls (the quote API, the holidays table and its user/referral
 * RPCs, the history API, the horoscope RSS feed): one small HTTP server on a free loopback port.
 * Paths carry the original host as their first segment (see ShadowOkHttpClient). Answers come from
 * the JSON files in the data directory, read on each request; users are kept in memory.
 * It uses Android's org.json, so it runs where the app does (under Robolectric here).
 */
public final class StubServer {
    static final long PREMIUM_MILLIS = 48L * 60 * 60 * 1000;

    public final HttpServer server;
    public final File dataDir;
    /** uuid -> {premium expiry millis (0 = none), redeemed (0/1), last seen millis}. */
    public final Map<String, long[]> users = new HashMap<>();

    StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on the data directory named by system property "govtholidays.data" (default stubs/server/data). */
    public static StubServer start() throws IOException {
        return start(new File(System.getProperty("govtholidays.data", "stubs/server/data")));
    }

    public static StubServer start(File dataDir) throws IOException {
        StubServer stub = new StubServer(dataDir);
        stub.server.start();
        return stub;
    }

    /** "http://127.0.0.1:PORT", the value for the system property "govtholidays.server". */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String method = exchange.getRequestMethod();
        try {
            if (method.equals("GET") && path.equals("/zenquotes.io/api/today")) {
                JSONArray quotes = new JSONArray(read("quotes.json"));
                Object quote = quotes.get(LocalDate.now().getDayOfYear() % quotes.length());
                send(exchange, 200, "application/json", new JSONArray().put(quote).toString());
            } else if (method.equals("GET") && path.equals("/holidays.example/rest/v1/holidays")) {
                send(exchange, 200, "application/json", read("holidays.json"));
            } else if (method.equals("GET") && path.matches("/history\\.muffinlabs\\.com/date/\\d{1,2}/\\d{1,2}")) {
                String[] parts = path.split("/");
                int month = Integer.parseInt(parts[3]);
                int day = Integer.parseInt(parts[4]);
                JSONArray events = new JSONObject(read("history.json")).optJSONArray(month + "/" + day);
                // Births and Deaths are always empty here, unlike the public history API, which
                // fills all three lists.
                JSONObject data = new JSONObject().put("Events", events == null ? new JSONArray() : events)
                        .put("Births", new JSONArray()).put("Deaths", new JSONArray());
                String date = Month.of(month).getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + day;
                send(exchange, 200, "application/json", new JSONObject().put("date", date).put("data", data).toString());
            } else if (method.equals("GET") && path.equals("/www.findyourfate.com/rss/horoscope-astrology-feed.php")) {
                send(exchange, 200, "application/rss+xml", horoscopeFeed(param(exchange.getRequestURI().getQuery(), "todate")));
            } else if (method.equals("POST") && path.startsWith("/holidays.example/rest/v1/rpc/")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                rpc(exchange, path.substring("/holidays.example/rest/v1/rpc/".length()), new JSONObject(body.isBlank() ? "{}" : body));
            } else {
                send(exchange, 404, "application/json", "{\"message\":\"not found\"}");
            }
        } catch (JSONException | RuntimeException e) {
            send(exchange, 400, "application/json", message(String.valueOf(e.getMessage())));
        }
    }

    /** The RSS feed for date ("M/D/YYYY", today when absent): one item per sign from horoscope.json. */
    String horoscopeFeed(String date) throws IOException, JSONException {
        if (date == null || date.isEmpty()) {
            LocalDate today = LocalDate.now();
            date = today.getMonthValue() + "/" + today.getDayOfMonth() + "/" + today.getYear();
        }
        JSONObject signs = new JSONObject(read("horoscope.json"));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>")
                .append("<title>Daily Horoscope for ").append(xml(date)).append("</title>")
                .append("<link>https://www.findyourfate.com/</link><description>Daily horoscope</description>");
        for (Iterator<String> names = signs.keys(); names.hasNext(); ) {
            String sign = names.next();
            xml.append("\n<item><title>").append(xml(sign + " Horoscope for " + date)).append("</title>")
                    .append("<description>").append(xml(signs.getString(sign))).append("</description></item>");
        }
        return xml.append("\n</channel></rss>\n").toString();
    }

    synchronized void rpc(HttpExchange exchange, String name, JSONObject args) throws IOException, JSONException {
        String uuid = args.optString("p_uuid", null);
        long[] user = uuid == null ? null : users.get(uuid);
        long now = System.currentTimeMillis();
        switch (name) {
            case "register_user": {
                String id = UUID.randomUUID().toString();
                users.put(id, new long[]{0, 0, now});
                send(exchange, 200, "application/json", new JSONObject().put("uuid", id).toString());
                return;
            }
            case "get_user":
                if (user == null) {
                    send(exchange, 404, "application/json", message("unknown user"));
                    return;
                }
                send(exchange, 200, "application/json", new JSONObject().put("uuid", uuid).put("premium_expiry", user[0]).toString());
                return;
            case "touch_user":
                if (user == null) {
                    send(exchange, 404, "application/json", message("unknown user"));
                    return;
                }
                user[2] = now;
                send(exchange, 200, "application/json", "{\"ok\":true}");
                return;
            case "redeem_code": {
                String code = args.optString("p_code", null);
                long[] owner = code == null ? null : users.get(code);
                String refusal = user == null ? "Unknown user"
                        : uuid.equals(code) ? "You can't use your own code"
                        : owner == null ? "Unknown code"
                        : user[1] != 0 ? "Code already redeemed" : null;
                if (refusal != null) {
                    send(exchange, 400, "application/json", message(refusal));
                    return;
                }
                // Both get 48 hours, counted from a later expiry they already have.
                user[0] = Math.max(user[0], now) + PREMIUM_MILLIS;
                owner[0] = Math.max(owner[0], now) + PREMIUM_MILLIS;
                user[1] = 1;
                send(exchange, 200, "application/json", new JSONObject().put("ok", true).put("premium_expiry", user[0]).toString());
                return;
            }
            default:
                send(exchange, 404, "application/json", message("not found"));
        }
    }

    static String message(String text) {
        return "{\"message\":" + JSONObject.quote(text) + "}";
    }

    String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
