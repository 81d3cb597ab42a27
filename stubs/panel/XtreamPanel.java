/*
 * Stand-in for an Xtream Codes / M3U panel: a JDK-only HTTP server on 127.0.0.1 answering from
 * catalog.tsv and the request. From the project root: java stubs/panel/XtreamPanel.java PORT
 */
package panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers panel API, M3U playlist and art requests entirely from the rows of catalog.tsv, read
 * once when the server is built and served on loopback only; unlike a real panel, it knows just
 * one account (the first non-# row), and its content never changes while it runs.
 */
public final class XtreamPanel {
    private final Path dir;
    private final List<String[]> rows = new ArrayList<>();
    private final HttpServer server;

    public XtreamPanel(Path dir, int port) throws IOException {
        this.dir = dir;
        for (String line : Files.readAllLines(dir.resolve("catalog.tsv"))) if (!line.startsWith("#")) rows.add(line.split("\t"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new XtreamPanel(Path.of("stubs/panel"), Integer.parseInt(args[0]));
    }

    public int port() { return server.getAddress().getPort(); }

    private List<String> json(String kind, String key) {
        List<String> found = new ArrayList<>();
        for (String[] row : rows) if (row[0].equals(kind) && (key == null || key.equals(row[1]))) found.add(row[row.length - 1]);
        return found;
    }

    private static String with(List<String> json, String name, String value) {
        for (String row : json) if (field(row, name).equals(value)) return row;
        return null;
    }

    private static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\":\"([^\"]*)").matcher(json);
        return matcher.find() ? matcher.group(1) : "";
    }

    private static String base64(String text) { return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)); }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery(), path = exchange.getRequestURI().getPath();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], URLDecoder.decode(parts.length > 1 ? parts[1] : "", StandardCharsets.UTF_8));
        }
        String[] account = rows.get(0);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host"), action = query.getOrDefault("action", ""), answer = null;
        boolean auth = account[1].equals(query.get("username")) && account[2].equals(query.get("password")), m3u = path.equals("/get.php");
        long now = System.currentTimeMillis() / 1000;
        StringJoiner list = new StringJoiner(",", "[", "]");
        String vod, series;
        if (path.matches("/art/[\\w.-]+") && Files.isRegularFile(dir.resolve(path.substring(5)))) {
            send(exchange, 200, Files.readAllBytes(dir.resolve(path.substring(5))));
            return;
        } else if (m3u && auth) {
            StringBuilder text = new StringBuilder("#EXTM3U\n");
            for (String live : json("live", null)) {
                String group = field(with(json("category", "live"), "category_id", field(live, "category_id")), "category_name");
                text.append("#EXTINF:-1 tvg-id=\"" + field(live, "stream_id") + "\" tvg-logo=\"" + field(live, "stream_icon") + "\" group-title=\""
                        + group + "\"," + field(live, "name") + "\n" + base + "/live/" + account[1] + "/" + account[2] + "/" + field(live, "stream_id") + ".ts\n");
            }
            answer = text.toString();
        } else if (!path.equals("/player_api.php")) {
            answer = null;
        } else if (!auth) {
            answer = "{\"user_info\":{\"auth\":0,\"message\":\"Invalid username or password\"}}";
        } else if (action.isEmpty()) {
            answer = "{\"user_info\":{\"auth\":1,\"status\":\"Active\",\"exp_date\":\"" + account[3]
                    + "\"},\"server_info\":{\"timestamp_now\":" + now + "}}";
        } else if (action.matches("get_(live|vod|series)_categories|get_(live|vod)_streams|get_series")) {
            String kind = action.split("_")[1];
            json(action.endsWith("_categories") ? "category" : kind, action.endsWith("_categories") ? kind : null).forEach(list::add);
            answer = list.toString();
        } else if (action.equals("get_vod_info") && (vod = with(json("vod", null), "stream_id", query.get("vod_id"))) != null) {
            answer = "{\"info\":" + vod + ",\"movie_data\":" + vod + "}";
        } else if (action.equals("get_series_info") && (series = with(json("series", null), "series_id", query.get("series_id"))) != null) {
            Map<Integer, StringJoiner> seasons = new TreeMap<>();
            for (String episode : json("episode", query.get("series_id"))) {
                seasons.computeIfAbsent(Integer.valueOf(field(episode, "season")), season -> new StringJoiner(",", "[", "]")).add(episode);
            }
            StringJoiner episodes = new StringJoiner(",", "{", "}");
            seasons.forEach((season, joined) -> episodes.add("\"" + season + "\":" + joined));
            answer = "{\"info\":" + series + ",\"episodes\":" + episodes + "}";
        } else if (action.equals("get_short_epg")) {
            // Slots from the current one on, cycling the row's programmes.
            for (String[] epg : rows) {
                if (!epg[0].equals("epg") || !epg[1].equals(query.get("stream_id"))) continue;
                // The guide entries here are made up rather than taken from a broadcast schedule:
                // fixed-length slots start on multiples of the slot length counted from the epoch,
                // and each slot is titled by cycling through the row's programmes by slot index.
                long slot = Long.parseLong(epg[2]), start = now - now % slot;
                for (int count = 0; count < Integer.parseInt(query.getOrDefault("limit", "4")); count++, start += slot) {
                    String[] programme = epg[3 + (int) (start / slot % (epg.length - 3))].split("\\|");
                    list.add("{\"title\":\"" + base64(programme[0])
                            + "\",\"description\":\"" + base64(programme[1]) + "\",\"start_timestamp\":\"" + start + "\",\"stop_timestamp\":\"" + (start + slot) + "\"}");
                }
            }
            answer = "{\"epg_listings\":" + list + "}";
        }
        String error = m3u ? "Invalid username or password" : "Not found";
        if (answer == null) send(exchange, m3u ? 401 : 404, error.getBytes(StandardCharsets.UTF_8));
        else send(exchange, 200, answer.replace("\"/art/", "\"" + base + "/art/").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
