// Stand-in for the IPTV provider's panel server (player_api.php, stream files, update check and update file), since the real one can't be had.
package panel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves an Xtream-codes-style panel from stubs/panel.json (or the file in system property {@code panel.data}).
 * Requests may come in proxy form (absolute URI) or as plain paths; the host is ignored, routing is by path.
 */
public final class PanelServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String JSON = "application/json; charset=utf-8";

    private final HttpServer server;
    private final ExecutorService pool;
    private final JsonObject data;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private static final class Reply {
        final int code; final String type; final byte[] body;
        Reply(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    private PanelServer(HttpServer server, ExecutorService pool, JsonObject data) {
        this.server = server; this.pool = pool; this.data = data;
    }

    public static PanelServer start(int port) {
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("panel.data", "stubs/panel.json")), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(r).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(task -> { Thread t = new Thread(task, "panel"); t.setDaemon(true); return t; });
            PanelServer panel = new PanelServer(http, pool, data);
            http.createContext("/", panel::handle);
            http.setExecutor(pool);
            http.start();
            return panel;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    public List<String> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

    public String updateUrl() { return "http://127.0.0.1:" + port() + "/update/check"; }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).port());
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            URI uri = ex.getRequestURI();   // absolute-form (proxy) or origin-form: only path and query count
            String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
            requests.add(uri.getRawQuery() == null ? path : path + "?" + uri.getRawQuery());
            Map<String, String> params = form(uri.getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                try (InputStream in = ex.getRequestBody()) { form(new String(in.readAllBytes(), StandardCharsets.UTF_8)).forEach(params::putIfAbsent); }
            }
            reply = route(ex.getRequestMethod(), path, params);
        } catch (RuntimeException e) {
            reply = text(500, "error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        boolean noBody = "HEAD".equals(ex.getRequestMethod()) || reply.body.length == 0;
        ex.sendResponseHeaders(reply.code, noBody ? -1 : reply.body.length);
        if (!noBody) ex.getResponseBody().write(reply.body);
        ex.close();
    }

    private Reply route(String method, String rawPath, Map<String, String> p) {
        List<String> seg = new ArrayList<>();
        for (String s : rawPath.split("/")) if (!s.isEmpty()) seg.add(decode(s));
        if (seg.isEmpty()) return text(404, "not found");
        if (seg.get(seg.size() - 1).equals("player_api.php")) return playerApi(p);
        switch (seg.get(0)) {
            case "live": case "movie": case "series": return streamFile(seg);
            case "timeshift": return timeshift(seg);
            case "images": return png(seg.get(seg.size() - 1));
            case "update":
                if (seg.size() != 2) break;
                if (seg.get(1).equals("check")) return "POST".equals(method) ? updateCheck(p) : text(405, "use POST");
                JsonObject app = find(data.getAsJsonObject("update").getAsJsonArray("apps"), "file", seg.get(1));
                if (app != null) return new Reply(200, "application/vnd.android.package-archive", apk(app));
                break;
            default:
        }
        return text(404, "not found");
    }

    // ---- player_api.php ----

    private Reply playerApi(Map<String, String> p) {
        JsonObject acc = account(p.get("username"), p.get("password"));
        String action = p.get("action");
        if (action == null || action.isEmpty()) {
            JsonObject r = new JsonObject();
            if (acc == null) {
                JsonObject ui = new JsonObject();
                ui.addProperty("auth", 0);
                r.add("user_info", ui);
            } else {
                r.add("user_info", userInfo(acc));
                r.add("server_info", serverInfo());
            }
            return json(r);
        }
        if (acc == null || !"Active".equals(status(acc))) return new Reply(401, JSON, bytes("[]"));
        switch (action) {
            case "get_live_categories": return json(data.getAsJsonArray("live_categories").deepCopy());
            case "get_vod_categories": return json(data.getAsJsonArray("vod_categories").deepCopy());
            case "get_series_categories": return json(data.getAsJsonArray("series_categories").deepCopy());
            case "get_live_streams": return json(list("live_streams", p.get("category_id"), this::liveItem));
            case "get_vod_streams": return json(list("vod_streams", p.get("category_id"), this::vodItem));
            case "get_series": return json(list("series", p.get("category_id"), this::seriesItem));
            case "get_vod_info": return json(vodInfo(p.get("vod_id")));
            case "get_series_info": return json(seriesInfo(p.get("series_id")));
            case "get_short_epg": return json(shortEpg(p.get("stream_id"), p.get("limit")));
            default: return new Reply(400, JSON, bytes("{\"error\":\"unknown action\"}"));
        }
    }

    private JsonObject account(String user, String pass) {
        JsonObject a = find(data.getAsJsonArray("accounts"), "username", user);
        return a != null && str(a, "password").equals(pass) ? a : null;
    }

    /** The data's status, except that an Active account whose exp_date has passed is Expired. */
    private static String status(JsonObject a) {
        String s = str(a, "status");
        String exp = str(a, "exp_date");
        return "Active".equals(s) && !exp.isEmpty() && Long.parseLong(exp) < now() ? "Expired" : s;
    }

    private JsonObject userInfo(JsonObject a) {
        JsonObject u = new JsonObject();
        copy(a, u, "username", "password", "message");
        u.addProperty("auth", 1);
        u.addProperty("status", status(a));
        u.add("exp_date", a.get("exp_date") == null ? null : a.get("exp_date").deepCopy());
        copy(a, u, "is_trial", "active_cons", "created_at", "max_connections");
        return u;
    }

    private JsonObject serverInfo() {
        JsonObject s = data.getAsJsonObject("server"), o = new JsonObject();
        copy(s, o, "url", "port", "https_port", "server_protocol", "timezone");
        o.addProperty("timestamp_now", now());
        o.addProperty("time_now", format(now()));
        return o;
    }

    /** Items of a data array, each built by {@code item(source, num)}, num = 1-based place in the whole list. */
    private JsonArray list(String key, String categoryId, BiFunction<JsonObject, Integer, JsonObject> item) {
        JsonArray out = new JsonArray(), src = data.getAsJsonArray(key);
        for (int i = 0; i < src.size(); i++) {
            JsonObject s = src.get(i).getAsJsonObject();
            if (categoryId == null || categoryId.isEmpty() || categoryId.equals(str(s, "category_id"))) out.add(item.apply(s, i + 1));
        }
        return out;
    }

    private JsonObject liveItem(JsonObject s, int num) {
        JsonObject o = head(s, num, "live");
        copy(s, o, "stream_id", "stream_icon", "epg_channel_id", "added", "category_id");
        o.addProperty("custom_sid", "");
        copy(s, o, "tv_archive");
        o.addProperty("direct_source", "");
        copy(s, o, "tv_archive_duration");
        return o;
    }

    private JsonObject vodItem(JsonObject s, int num) {
        JsonObject o = head(s, num, "movie");
        copy(s, o, "stream_id", "stream_icon", "rating");
        o.addProperty("rating_5based", fiveBased(s));
        copy(s, o, "added", "category_id", "container_extension");
        o.addProperty("custom_sid", "");
        o.addProperty("direct_source", "");
        return o;
    }

    private JsonObject seriesItem(JsonObject s, int num) {
        JsonObject o = new JsonObject();
        o.addProperty("num", num);
        copy(s, o, "name", "series_id", "cover", "plot", "cast", "director", "genre", "releaseDate", "last_modified", "rating");
        o.addProperty("rating_5based", fiveBased(s));
        copy(s, o, "youtube_trailer", "episode_run_time", "category_id");
        return o;
    }

    private static JsonObject head(JsonObject s, int num, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("num", num);
        copy(s, o, "name");
        o.addProperty("stream_type", type);
        return o;
    }

    private JsonObject vodInfo(String id) {
        JsonObject m = find(data.getAsJsonArray("vod_streams"), "stream_id", id), r = new JsonObject();
        if (m == null) {   // Xtream-style "not found": arrays where objects are expected, so the app's failure path runs
            r.add("info", new JsonArray());
            r.add("movie_data", new JsonArray());
            return r;
        }
        JsonObject src = m.getAsJsonObject("info"), info = new JsonObject(), md = new JsonObject();
        copy(m, info, "name");
        info.addProperty("cover_big", str(m, "stream_icon"));
        info.addProperty("movie_image", str(m, "stream_icon"));
        copy(src, info, "releasedate", "youtube_trailer", "director", "actors", "cast", "description", "plot", "age", "rating_mpaa", "genre");
        copy(m, info, "rating");
        info.add("backdrop_path", src.getAsJsonArray("backdrop").deepCopy());
        copy(m, md, "stream_id", "name", "added", "category_id", "container_extension");
        md.addProperty("custom_sid", "");
        md.addProperty("direct_source", "");
        r.add("info", info);
        r.add("movie_data", md);
        return r;
    }

    private JsonObject seriesInfo(String id) {
        JsonObject s = find(data.getAsJsonArray("series"), "series_id", id), r = new JsonObject();
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        if (s == null) {
            r.add("seasons", seasons);
            r.add("info", new JsonArray());
            r.add("episodes", new JsonArray());
            return r;
        }
        for (JsonElement e : s.getAsJsonArray("seasons")) {
            JsonObject src = e.getAsJsonObject(), season = new JsonObject();
            int number = src.get("season_number").getAsInt();
            JsonArray eps = src.getAsJsonArray("episodes"), list = new JsonArray();
            copy(src, season, "air_date");
            season.addProperty("episode_count", eps.size());
            season.addProperty("id", s.get("series_id").getAsInt() * 100 + number);
            copy(src, season, "name", "overview", "season_number");
            season.addProperty("cover", str(s, "cover"));
            season.addProperty("cover_big", str(s, "cover"));
            seasons.add(season);
            for (int i = 0; i < eps.size(); i++) {
                JsonObject es = eps.get(i).getAsJsonObject(), ep = new JsonObject(), info = new JsonObject();
                long secs = es.get("duration_secs").getAsLong();
                copy(es, ep, "id");
                ep.addProperty("episode_num", i + 1);
                copy(es, ep, "title", "container_extension");
                info.addProperty("movie_image", str(s, "cover"));
                copy(es, info, "plot");
                info.addProperty("releasedate", str(src, "air_date"));
                info.addProperty("rating", str(s, "rating"));
                info.addProperty("duration_secs", secs);
                info.addProperty("duration", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
                ep.add("info", info);
                ep.addProperty("custom_sid", "");
                ep.addProperty("added", str(s, "last_modified"));
                ep.addProperty("season", number);
                ep.addProperty("direct_source", "");
                list.add(ep);
            }
            episodes.add(String.valueOf(number), list);
        }
        JsonObject info = new JsonObject();
        copy(s, info, "name", "cover", "plot", "cast", "director", "genre", "releaseDate", "last_modified", "rating");
        info.addProperty("rating_5based", fiveBased(s));
        info.add("backdrop_path", s.getAsJsonArray("backdrop").deepCopy());
        copy(s, info, "youtube_trailer", "episode_run_time", "category_id");
        r.add("seasons", seasons);
        r.add("info", info);
        r.add("episodes", episodes);
        return r;
    }

    /** Programmes that have not ended yet; data slots are minutes relative to the start of the current hour. */
    private JsonObject shortEpg(String id, String limit) {
        JsonObject ch = find(data.getAsJsonArray("live_streams"), "stream_id", id), r = new JsonObject();
        JsonArray out = new JsonArray();
        int max = limit != null && limit.matches("\\d+") ? Integer.parseInt(limit) : 4;
        long now = now(), base = now / 3600 * 3600;
        JsonArray slots = ch == null ? new JsonArray() : ch.getAsJsonArray("epg");
        for (int i = 0; i < slots.size() && out.size() < max; i++) {
            JsonObject slot = slots.get(i).getAsJsonObject(), l = new JsonObject();
            long start = base + slot.get("offset_min").getAsLong() * 60, end = start + slot.get("length_min").getAsLong() * 60;
            if (end <= now) continue;
            l.addProperty("id", String.valueOf(ch.get("stream_id").getAsLong() * 100 + i + 1));
            l.addProperty("epg_id", str(ch, "stream_id"));
            l.addProperty("title", b64(str(slot, "title")));
            l.addProperty("lang", "en");
            l.addProperty("start", format(start));
            l.addProperty("end", format(end));
            l.addProperty("description", b64(str(slot, "description")));
            l.addProperty("channel_id", str(ch, "epg_channel_id"));
            l.addProperty("start_timestamp", String.valueOf(start));
            l.addProperty("stop_timestamp", String.valueOf(end));
            out.add(l);
        }
        r.add("epg_listings", out);
        return r;
    }

    // ---- stream files ----

    /** /{live|movie|series}/user/pass/id.ext */
    private Reply streamFile(List<String> seg) {
        if (seg.size() != 4) return text(404, "not found");
        JsonObject acc = account(seg.get(1), seg.get(2));
        if (acc == null || !"Active".equals(status(acc))) return text(403, "forbidden");
        String file = seg.get(3);
        int dot = file.lastIndexOf('.');
        if (dot <= 0) return text(404, "not found");
        String id = file.substring(0, dot), ext = file.substring(dot + 1);
        JsonObject item;
        switch (seg.get(0)) {
            case "live":
                item = find(data.getAsJsonArray("live_streams"), "stream_id", id);
                if (item != null && ext.equals("m3u8")) return playlist(id, 3, 10);
                return item != null && ext.equals("ts") ? media(id, ext) : text(404, "not found");
            case "movie": item = find(data.getAsJsonArray("vod_streams"), "stream_id", id); break;
            default: item = findEpisode(id);
        }
        return item != null && ext.equals(str(item, "container_extension")) ? media(id, ext) : text(404, "not found");
    }

    private JsonObject findEpisode(String id) {
        for (JsonElement s : data.getAsJsonArray("series"))
            for (JsonElement season : s.getAsJsonObject().getAsJsonArray("seasons")) {
                JsonObject e = find(season.getAsJsonObject().getAsJsonArray("episodes"), "id", id);
                if (e != null) return e;
            }
        return null;
    }

    /** /timeshift/user/pass/{duration}/{start}/id.m3u8 (the two middle parts are told apart by form, either order) and its .ts segments. */
    private Reply timeshift(List<String> seg) {
        if (seg.size() != 6) return text(404, "not found");
        JsonObject acc = account(seg.get(1), seg.get(2));
        if (acc == null || !"Active".equals(status(acc))) return text(403, "forbidden");
        boolean firstIsDuration = seg.get(3).matches("\\d+");
        String duration = firstIsDuration ? seg.get(3) : seg.get(4), start = firstIsDuration ? seg.get(4) : seg.get(3);
        if (!duration.matches("\\d+") || !start.matches("\\d{4}-\\d{2}-\\d{2}:\\d{2}-\\d{2}")) return text(400, "bad timeshift");
        String file = seg.get(5);
        int dot = file.lastIndexOf('.');
        String id = dot > 0 ? file.substring(0, dot) : file, ext = dot > 0 ? file.substring(dot + 1) : "";
        JsonObject ch = find(data.getAsJsonArray("live_streams"), "stream_id", id);
        if (ch == null || ch.get("tv_archive").getAsInt() != 1) return text(404, "no archive");
        if (ext.equals("m3u8")) return playlist(id, 3, Math.max(1, Integer.parseInt(duration) * 60 / 3));
        return ext.equals("ts") ? media(id, ext) : text(404, "not found");
    }

    /** A minimal HLS media playlist of {@code n} segments "id.ts?seg=k", relative to the playlist. */
    private static Reply playlist(String id, int n, int segSeconds) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + segSeconds
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int k = 0; k < n; k++) b.append("#EXTINF:").append(segSeconds).append(".0,\n").append(id).append(".ts?seg=").append(k).append('\n');
        return new Reply(200, "application/vnd.apple.mpegurl", bytes(b.append("#EXT-X-ENDLIST\n").toString()));
    }

    /** A few KB generated from the id: MPEG-TS null packets for .ts, an ftyp+free box pair for .mp4, plain bytes otherwise. */
    private static Reply media(String id, String ext) {
        byte[] b = new byte[ext.equals("ts") ? 188 * 22 : 4096];
        new Random(id.hashCode()).nextBytes(b);
        if (ext.equals("ts")) {
            for (int i = 0; i < b.length; i += 188) { b[i] = 0x47; b[i + 1] = 0x1F; b[i + 2] = (byte) 0xFF; b[i + 3] = 0x10; }
        } else if (ext.equals("mp4")) {
            byte[] headBytes = bytes("\0\0\0\u0018ftypisom\0\0\u0002\0isommp41\0\0\u000f\u00e8free");
            System.arraycopy(headBytes, 0, b, 0, headBytes.length);
        }
        String type = ext.equals("ts") ? "video/mp2t" : ext.equals("mp4") ? "video/mp4" : ext.equals("mkv") ? "video/x-matroska" : "application/octet-stream";
        return new Reply(200, type, b);
    }

    // ---- update check and file ----

    private Reply updateCheck(Map<String, String> p) {
        JsonObject u = data.getAsJsonObject("update"), r = new JsonObject();
        String name = p.get("name"), version = p.get("version");
        JsonObject app = name == null ? null : find(u.getAsJsonArray("apps"), "name", name);
        boolean newer = app != null && version != null && compareVersions(version, str(app, "latest_version")) < 0;
        r.addProperty("status", newer ? "success" : "error");
        r.addProperty("message", newer ? "http://127.0.0.1:" + port() + "/update/" + str(app, "file")
                : str(u, name == null || version == null ? "missing_params_message" : app == null ? "unknown_app_message" : "latest_message"));
        return json(r);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? versionPart(x[i]) : 0, i < y.length ? versionPart(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static int versionPart(String s) {
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() || digits.length() > 9 ? 0 : Integer.parseInt(digits);
    }

    /** A small zip (an apk is a zip) naming the app and its version. */
    private static byte[] apk(JsonObject app) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bos)) {
            zip.putNextEntry(new ZipEntry("META-INF/PANEL.txt"));
            zip.write(bytes(str(app, "name") + " " + str(app, "latest_version") + "\n"));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bos.toByteArray();
    }

    // ---- images ----

    /** A 32x32 PNG in one colour taken from the file name. */
    private static Reply png(String name) {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() & 0x7F7F7F) | 0x404040;
        for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", bos);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply(200, "image/png", bos.toByteArray());
    }

    // ---- helpers ----

    private static JsonObject find(JsonArray array, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : array) if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) to.add(k, from.has(k) ? from.get(k).deepCopy() : null);
    }

    private static double fiveBased(JsonObject o) {
        try { return Math.round(Double.parseDouble(str(o, "rating")) * 5) / 10.0; } catch (NumberFormatException e) { return 0; }
    }

    private String format(long epochSeconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone(str(data.getAsJsonObject("server"), "timezone")));
        return f.format(new Date(epochSeconds * 1000));
    }

    private static long now() { return System.currentTimeMillis() / 1000; }

    private static String b64(String s) { return Base64.getEncoder().encodeToString(bytes(s)); }

    private static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    private static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null) return m;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.putIfAbsent(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static Reply json(JsonElement e) { return new Reply(200, JSON, bytes(GSON.toJson(e))); }

    private static Reply text(int code, String s) { return new Reply(code, "text/plain; charset=utf-8", bytes(s)); }
}
