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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the services the app calls (the quote API, the holidays table and its user/referral
 * RPCs, the history API, the horoscope RSS feed): one small HTTP server on a free loopback port.
 * Paths carry the original host as their first segment (see http.SettingsBinder). Answers come from
 * the JSON files in the data directory, read on each request; users are kept in memory.
 * Plain JVM code: no android.* classes.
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
        String query = exchange.getRequestURI().getQuery();
        String method = exchange.getRequestMethod();
        try {
            if (method.equals("GET") && path.equals("/zenquotes.io/api/today")) {
                List<?> quotes = (List<?>) Json.parse(read("quotes.json"));
                Object quote = quotes.get(LocalDate.now().getDayOfYear() % quotes.size());
                send(exchange, 200, "application/json", Json.write(List.of(quote)));
            } else if (method.equals("GET") && path.equals("/holidays.example/rest/v1/holidays")) {
                send(exchange, 200, "application/json", read("holidays.json"));
            } else if (method.equals("GET") && path.matches("/history\\.muffinlabs\\.com/date/\\d{1,2}/\\d{1,2}")) {
                String[] parts = path.split("/");
                int month = Integer.parseInt(parts[3]);
                int day = Integer.parseInt(parts[4]);
                Map<?, ?> history = (Map<?, ?>) Json.parse(read("history.json"));
                Object events = history.get(month + "/" + day);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("Events", events == null ? new ArrayList<>() : events);
                data.put("Births", new ArrayList<>());
                data.put("Deaths", new ArrayList<>());
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("date", Month.of(month).getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + day);
                body.put("data", data);
                send(exchange, 200, "application/json", Json.write(body));
            } else if (method.equals("GET") && path.equals("/www.findyourfate.com/rss/horoscope-astrology-feed.php")) {
                send(exchange, 200, "application/rss+xml", horoscopeFeed(param(query, "todate")));
            } else if (method.equals("POST") && path.startsWith("/holidays.example/rest/v1/rpc/")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<?, ?> args = body.isBlank() ? new HashMap<>() : (Map<?, ?>) Json.parse(body);
                rpc(exchange, path.substring("/holidays.example/rest/v1/rpc/".length()), args);
            } else {
                send(exchange, 404, "application/json", "{\"message\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", Json.write(Map.of("message", String.valueOf(e.getMessage()))));
        }
    }

    /** The RSS feed for date ("M/D/YYYY", today when absent): one item per sign from horoscope.json. */
    String horoscopeFeed(String date) throws IOException {
        if (date == null || date.isEmpty()) {
            LocalDate today = LocalDate.now();
            date = today.getMonthValue() + "/" + today.getDayOfMonth() + "/" + today.getYear();
        }
        Map<?, ?> signs = (Map<?, ?>) Json.parse(read("horoscope.json"));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>")
                .append("<title>Daily Horoscope for ").append(xml(date)).append("</title>")
                .append("<link>https://www.findyourfate.com/</link><description>Daily horoscope</description>");
        for (Map.Entry<?, ?> sign : signs.entrySet()) {
            xml.append("\n<item><title>").append(xml(sign.getKey() + " Horoscope for " + date)).append("</title>")
                    .append("<description>").append(xml(String.valueOf(sign.getValue()))).append("</description></item>");
        }
        return xml.append("\n</channel></rss>\n").toString();
    }

    synchronized void rpc(HttpExchange exchange, String name, Map<?, ?> args) throws IOException {
        String uuid = (String) args.get("p_uuid");
        long[] user = uuid == null ? null : users.get(uuid);
        long now = System.currentTimeMillis();
        Map<String, Object> out = new LinkedHashMap<>();
        switch (name) {
            case "register_user": {
                String id = UUID.randomUUID().toString();
                users.put(id, new long[]{0, 0, now});
                out.put("uuid", id);
                send(exchange, 200, "application/json", Json.write(out));
                return;
            }
            case "get_user":
                if (user == null) {
                    send(exchange, 404, "application/json", "{\"message\":\"unknown user\"}");
                    return;
                }
                out.put("uuid", uuid);
                out.put("premium_expiry", user[0]);
                send(exchange, 200, "application/json", Json.write(out));
                return;
            case "touch_user":
                if (user == null) {
                    send(exchange, 404, "application/json", "{\"message\":\"unknown user\"}");
                    return;
                }
                user[2] = now;
                send(exchange, 200, "application/json", "{\"ok\":true}");
                return;
            case "redeem_code": {
                String code = (String) args.get("p_code");
                long[] owner = code == null ? null : users.get(code);
                String refusal = user == null ? "Unknown user"
                        : uuid.equals(code) ? "You can't use your own code"
                        : owner == null ? "Unknown code"
                        : user[1] != 0 ? "Code already redeemed" : null;
                if (refusal != null) {
                    send(exchange, 400, "application/json", Json.write(Map.of("message", refusal)));
                    return;
                }
                // Both get 48 hours, counted from a later expiry they already have.
                user[0] = Math.max(user[0], now) + PREMIUM_MILLIS;
                owner[0] = Math.max(owner[0], now) + PREMIUM_MILLIS;
                user[1] = 1;
                out.put("ok", true);
                out.put("premium_expiry", user[0]);
                send(exchange, 200, "application/json", Json.write(out));
                return;
            }
            default:
                send(exchange, 404, "application/json", "{\"message\":\"not found\"}");
        }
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

    /** The few JSON shapes the server reads and writes: objects, arrays, strings, numbers, true/false/null. */
    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            Object value = json.value();
            json.space();
            if (json.i != text.length()) {
                throw new IllegalArgumentException("Invalid JSON at " + json.i);
            }
            return value;
        }

        void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        void expect(char c) {
            space();
            if (i >= s.length() || s.charAt(i) != c) {
                throw new IllegalArgumentException("Invalid JSON at " + i + ": expected " + c);
            }
            i++;
        }

        Object value() {
            space();
            if (i >= s.length()) {
                throw new IllegalArgumentException("Invalid JSON: unexpected end");
            }
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                space();
                if (s.charAt(i) == '}') {
                    i++;
                    return map;
                }
                do {
                    space();
                    String key = string();
                    expect(':');
                    map.put(key, value());
                    space();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') {
                    throw new IllegalArgumentException("Invalid JSON at " + (i - 1));
                }
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                space();
                if (s.charAt(i) == ']') {
                    i++;
                    return list;
                }
                do {
                    list.add(value());
                    space();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') {
                    throw new IllegalArgumentException("Invalid JSON at " + (i - 1));
                }
                return list;
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String number = s.substring(start, i);
            if (number.isEmpty()) {
                throw new IllegalArgumentException("Invalid JSON at " + start);
            }
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }

        String string() {
            if (i >= s.length() || s.charAt(i) != '"') {
                throw new IllegalArgumentException("Invalid JSON at " + i + ": expected a string");
            }
            StringBuilder out = new StringBuilder();
            for (i++; s.charAt(i) != '"'; i++) {
                char c = s.charAt(i);
                if (c == '\\') {
                    c = s.charAt(++i);
                    switch (c) {
                        case 'b': c = '\b'; break;
                        case 'f': c = '\f'; break;
                        case 'n': c = '\n'; break;
                        case 'r': c = '\r'; break;
                        case 't': c = '\t'; break;
                        case 'u': c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16); i += 4; break;
                        default: break; // '"', '\\' and '/' stand for themselves
                    }
                }
                out.append(c);
            }
            i++;
            return out.toString();
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        static void write(Object value, StringBuilder out) {
            if (value instanceof Map) {
                out.append('{');
                String sep = "";
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    out.append(sep);
                    write(String.valueOf(entry.getKey()), out);
                    out.append(':');
                    write(entry.getValue(), out);
                    sep = ",";
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                String sep = "";
                for (Object item : (List<?>) value) {
                    out.append(sep);
                    write(item, out);
                    sep = ",";
                }
                out.append(']');
            } else if (value instanceof String) {
                out.append('"');
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') {
                        out.append('\\').append(c);
                    } else if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                }
                out.append('"');
            } else {
                out.append(value); // numbers, booleans, null
            }
        }
    }
}
