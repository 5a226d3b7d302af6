// Stand-in for the app's health API server, which can't be had here: a small local HTTP server
// that answers the app's API paths with made-up data from data.json, in the JSON shapes the
// handlers in app.home.api parse.
package healthapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HealthApiServer {
    /** Items per page for the paged lists (hospitals, district cases). */
    public static final int PAGE_SIZE = 5;
    /** System property naming the data file; default is relative to the working directory. */
    public static final String DATA_PROPERTY = "healthapi.data";
    public static final String DEFAULT_DATA = "stubs/health-api/healthapi/data.json";
    private static final byte[] NO_BODY = new byte[0];

    private final HttpServer server;
    private final ExecutorService executor;
    private final JSONObject data;
    private final byte[] png;
    private final List<Map<String, String>> registrations = new CopyOnWriteArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private HealthApiServer(int port) throws IOException {
        String file = System.getProperty(DATA_PROPERTY, DEFAULT_DATA);
        try {
            data = new JSONObject(Files.readString(Path.of(file), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("bad data file " + file, e);
        }
        png = placeholderPng();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static HealthApiServer start(int port) throws IOException {
        return new HealthApiServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Registrations received on /api/common/gcmregister, oldest first. */
    public List<Map<String, String>> registrations() {
        return new ArrayList<>(registrations);
    }

    /** Every request received, as "METHOD path?query", oldest first. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            if (path.startsWith("/images/")) {
                send(ex, 200, "image/png", png);
                return;
            }
            if (path.equals("/api/common/gcmregister")) {
                if (!method.equals("POST")) {
                    send(ex, 405, "text/plain", NO_BODY);
                    return;
                }
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<String, String> reg = parseForm(body);
                registrations.add(reg);
                System.out.println("healthapi: gcmregister " + reg);
                sendJson(ex, new JSONObject().put("status", "success").toString());
                return;
            }
            String base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
                    ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + port());
            Object answer;
            switch (path) {
                case "/api/statics/listby": answer = list("statics"); break;
                case "/api/hospital/listby": {
                    List<JSONObject> all = list("hospitals");
                    String typ = q.getOrDefault("typ", "");
                    all.removeIf(h -> !typ.isEmpty() && !typ.equals(h.optString("hospital_type")));
                    answer = page(all, q);
                    break;
                }
                case "/api/district/listby": answer = page(list("districts"), q); break;
                case "/api/district/list": {
                    List<JSONObject> all = list("districts"); // keep id, province, title, title_np
                    all.forEach(d -> { d.remove("male"); d.remove("recover"); d.remove("death"); });
                    answer = all;
                    break;
                }
                case "/api/district/search": {
                    List<JSONObject> all = list("districts");
                    all.removeIf(d -> !d.optString("id").equals(q.get("id")));
                    answer = all;
                    break;
                }
                case "/api/emergency/listby": answer = list("contacts"); break;
                case "/api/doctor/listby": answer = list("doctors"); break;
                case "/api/symptom/listby": answer = list("symptoms"); break;
                case "/api/precaution/listby": answer = list("precautions"); break;
                case "/api/news/listby": answer = list("news"); break;
                case "/api/common/nepalidate": answer = data.getJSONObject("nepalidate"); break;
                default:
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            if (!method.equals("GET")) {
                send(ex, 405, "text/plain", NO_BODY);
                return;
            }
            if (answer instanceof List) { // image paths in data.json are relative to this server
                for (Object o : (List<?>) answer) {
                    JSONObject item = (JSONObject) o;
                    if (item.optString("image").startsWith("/")) {
                        item.put("image", base + item.optString("image"));
                    }
                }
                answer = new JSONArray((List<?>) answer);
            }
            sendJson(ex, answer.toString());
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", NO_BODY);
        } finally {
            ex.close();
        }
    }

    /** Fresh copies of the entries of one list in data.json, in file order. */
    private List<JSONObject> list(String key) throws JSONException {
        JSONArray arr = data.getJSONArray(key);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            out.add(new JSONObject(arr.getJSONObject(i).toString()));
        }
        return out;
    }

    /** oby=ASC sorts by title; pgn is the zero-based page (default 0) of PAGE_SIZE items. */
    private static List<JSONObject> page(List<JSONObject> items, Map<String, String> q) {
        if ("ASC".equalsIgnoreCase(q.get("oby"))) {
            items.sort(Comparator.comparing(o -> o.optString("title")));
        }
        int pgn;
        try {
            pgn = Integer.parseInt(q.getOrDefault("pgn", "0"));
        } catch (NumberFormatException e) {
            pgn = 0;
        }
        int from = pgn * PAGE_SIZE;
        if (pgn < 0 || from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(from, Math.min(from + PAGE_SIZE, items.size())));
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return out;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** A 32x32 solid-colour PNG. */
    private static byte[] placeholderPng() throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 32 * 32; i++) {
            img.setRGB(i % 32, i / 32, 0x2E7D32);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        HealthApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.base());
    }
}
