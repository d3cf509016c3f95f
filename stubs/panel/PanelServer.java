// Stand-in for the IPTV provider's panel server (player_api.php, stream files, update check and update file), since the real one can't be had.
package panel;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BiFunction;
import java.util.zip.*;

/**
 * Serves an Xtream-codes-style panel from stubs/panel.json (or the file named by system property {@code panel.data}).
 * Requests may come in proxy form (absolute URI) or as plain paths; the host is ignored, routing is by path.
 * Every answer is computed from the data and the request.
 */
public final class PanelServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";

    private final HttpServer server;
    private final ExecutorService pool;
    private final JsonObject data;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private static final class Reply {
        final int code; final String type; final byte[] body;
        Reply(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    private PanelServer(HttpServer server, ExecutorService pool, JsonObject data) { this.server = server; this.pool = pool; this.data = data; }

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
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int port() { return server.getAddress().getPort(); }
    public void stop() { server.stop(0); pool.shutdownNow(); }
    /** Path and query of every request seen, in order. */
    public List<String> requests() { synchronized (requests) { return new ArrayList<>(requests); } }
    public String updateUrl() { return "http://127.0.0.1:" + port() + "/update/check"; }

    public static void main(String[] args) { System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).port()); }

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
        for (String s : rawPath.split("/")) if (!s.isEmpty()) seg.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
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
        if (action == null || action.isEmpty()) {   // account info; unknown user or wrong password: auth 0
            return json(acc == null ? obj("user_info", obj("auth", 0)) : obj("user_info", userInfo(acc), "server_info", serverInfo()));
        }
        if (!active(acc)) return new Reply(401, JSON, bytes("[]"));
        String category = p.get("category_id");
        switch (action) {
            case "get_live_categories": case "get_vod_categories": case "get_series_categories":
                return json(list(action.substring(4), null, (c, num) -> obj("category_id", c.get("category_id"),
                        "category_name", c.get("category_name"), "parent_id", c.get("parent_id"))));
            case "get_live_streams": return json(list("live_streams", category, this::liveItem));
            case "get_vod_streams": return json(list("vod_streams", category, this::vodItem));
            case "get_series": return json(list("series", category, this::seriesItem));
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
        String s = str(a, "status"), exp = str(a, "exp_date");
        return "Active".equals(s) && !exp.isEmpty() && Long.parseLong(exp) < now() ? "Expired" : s;
    }

    private static boolean active(JsonObject acc) { return acc != null && "Active".equals(status(acc)); }

    private static JsonObject userInfo(JsonObject a) {
        return obj("username", a.get("username"), "password", a.get("password"), "message", a.get("message"), "auth", "1",
                "status", status(a), "exp_date", a.get("exp_date"), "is_trial", a.get("is_trial"), "active_cons", a.get("active_cons"),
                "created_at", a.get("created_at"), "max_connections", a.get("max_connections"));
    }

    private JsonObject serverInfo() {
        JsonObject s = data.getAsJsonObject("server");
        return obj("url", s.get("url"), "port", s.get("port"), "https_port", s.get("https_port"), "server_protocol", s.get("server_protocol"),
                "timezone", s.get("timezone"), "timestamp_now", now(), "time_now", format(now()));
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
        return obj("num", num, "name", s.get("name"), "stream_type", "live", "stream_id", s.get("stream_id"), "stream_icon", s.get("stream_icon"),
                "epg_channel_id", s.get("epg_channel_id"), "added", s.get("added"), "category_id", s.get("category_id"), "custom_sid", "",
                "tv_archive", s.get("tv_archive"), "direct_source", "", "tv_archive_duration", s.get("tv_archive_duration"));
    }

    private JsonObject vodItem(JsonObject s, int num) {
        return obj("num", num, "name", s.get("name"), "stream_type", "movie", "stream_id", s.get("stream_id"), "stream_icon", s.get("stream_icon"),
                "rating", s.get("rating"), "rating_5based", fiveBased(s), "added", s.get("added"), "category_id", s.get("category_id"),
                "container_extension", s.get("container_extension"), "custom_sid", "", "direct_source", "");
    }

    private JsonObject seriesItem(JsonObject s, int num) { return put(obj("num", num), seriesFields(s)); }

    /** Fields shared by a get_series item and get_series_info's "info" (which has backdrop_path besides). */
    private static Object[] seriesFields(JsonObject s) {
        return new Object[]{"name", s.get("name"), "series_id", s.get("series_id"), "cover", s.get("cover"), "plot", s.get("plot"),
                "cast", s.get("cast"), "director", s.get("director"), "genre", s.get("genre"), "releaseDate", s.get("releaseDate"),
                "last_modified", s.get("last_modified"), "rating", s.get("rating"), "rating_5based", fiveBased(s),
                "youtube_trailer", s.get("youtube_trailer"), "episode_run_time", s.get("episode_run_time"), "category_id", s.get("category_id")};
    }

    private JsonObject vodInfo(String id) {
        JsonObject m = find(data.getAsJsonArray("vod_streams"), "stream_id", id);
        // not found: arrays where objects are expected (as Xtream panels answer), so the app's failure path runs
        if (m == null) return obj("info", new JsonArray(), "movie_data", new JsonArray());
        JsonObject i = m.getAsJsonObject("info");
        JsonObject info = obj("name", m.get("name"), "cover_big", m.get("stream_icon"), "movie_image", m.get("stream_icon"),
                "releasedate", i.get("releasedate"), "youtube_trailer", i.get("youtube_trailer"), "director", i.get("director"),
                "actors", i.get("actors"), "cast", i.get("cast"), "description", i.get("description"), "plot", i.get("plot"),
                "age", i.get("age"), "rating_mpaa", i.get("rating_mpaa"), "genre", i.get("genre"), "rating", m.get("rating"),
                "backdrop_path", i.get("backdrop"));
        return obj("info", info, "movie_data", obj("stream_id", m.get("stream_id"), "name", m.get("name"), "added", m.get("added"),
                "category_id", m.get("category_id"), "container_extension", m.get("container_extension"), "custom_sid", "", "direct_source", ""));
    }

    private JsonObject seriesInfo(String id) {
        JsonObject s = find(data.getAsJsonArray("series"), "series_id", id);
        if (s == null) return obj("seasons", new JsonArray(), "info", new JsonArray(), "episodes", new JsonArray());
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (JsonElement e : s.getAsJsonArray("seasons")) {
            JsonObject src = e.getAsJsonObject();
            int number = src.get("season_number").getAsInt();
            JsonArray eps = src.getAsJsonArray("episodes"), list = new JsonArray();
            seasons.add(obj("air_date", src.get("air_date"), "episode_count", eps.size(), "id", s.get("series_id").getAsInt() * 100 + number,
                    "name", src.get("name"), "overview", src.get("overview"), "season_number", number,
                    "cover", s.get("cover"), "cover_big", s.get("cover")));
            for (int i = 0; i < eps.size(); i++) {
                JsonObject ep = eps.get(i).getAsJsonObject();
                long secs = ep.get("duration_secs").getAsLong();
                JsonObject info = obj("movie_image", s.get("cover"), "plot", ep.get("plot"), "releasedate", src.get("air_date"),
                        "rating", s.get("rating"), "duration_secs", secs,
                        "duration", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
                list.add(obj("id", ep.get("id"), "episode_num", i + 1, "title", ep.get("title"), "container_extension", ep.get("container_extension"),
                        "info", info, "custom_sid", "", "added", s.get("last_modified"), "season", number, "direct_source", ""));
            }
            episodes.add(String.valueOf(number), list);
        }
        return obj("seasons", seasons, "info", put(put(new JsonObject(), seriesFields(s)), "backdrop_path", s.get("backdrop")), "episodes", episodes);
    }

    /** Programmes not yet ended (at most {@code limit}, default 4); data slots are minutes from the start of the current hour. */
    private JsonObject shortEpg(String id, String limit) {
        JsonObject ch = find(data.getAsJsonArray("live_streams"), "stream_id", id);
        JsonArray out = new JsonArray(), slots = ch == null ? new JsonArray() : ch.getAsJsonArray("epg");
        int max = limit != null && limit.matches("\\d{1,4}") ? Integer.parseInt(limit) : 4;
        // A panel takes listings from the channel's guide data at their real air times. Here each
        // slot is placed from the start of the current hour: at 14:25, offset_min 30 and
        // length_min 60 give 14:30 to 15:30, while offset_min -60 with length_min 60 ends at 14:00
        // and is skipped.
        long now = now(), base = now / 3600 * 3600;
        for (int i = 0; i < slots.size() && out.size() < max; i++) {
            JsonObject slot = slots.get(i).getAsJsonObject();
            long start = base + slot.get("offset_min").getAsLong() * 60, end = start + slot.get("length_min").getAsLong() * 60;
            if (end <= now) continue;
            out.add(obj("id", String.valueOf(ch.get("stream_id").getAsLong() * 100 + i + 1), "epg_id", str(ch, "stream_id"),
                    "title", b64(str(slot, "title")), "lang", "en", "start", format(start), "end", format(end),
                    "description", b64(str(slot, "description")), "channel_id", ch.get("epg_channel_id"),
                    "start_timestamp", String.valueOf(start), "stop_timestamp", String.valueOf(end)));
        }
        return obj("epg_listings", out);
    }

    // ---- stream files ----
    /** /{live|movie|series}/user/pass/id.ext; live also answers id.m3u8 with a playlist of id.ts. */
    private Reply streamFile(List<String> seg) {
        if (seg.size() != 4) return text(404, "not found");
        if (!active(account(seg.get(1), seg.get(2)))) return text(403, "forbidden");
        String file = seg.get(3);
        int dot = file.lastIndexOf('.');
        if (dot <= 0) return text(404, "not found");
        String id = file.substring(0, dot), ext = file.substring(dot + 1);
        if (seg.get(0).equals("live")) {
            if (find(data.getAsJsonArray("live_streams"), "stream_id", id) == null) return text(404, "not found");
            return ext.equals("m3u8") ? playlist(id, 3, 10) : ext.equals("ts") ? withTables(media(id)) : text(404, "not found");
        }
        JsonObject item = seg.get(0).equals("movie") ? find(data.getAsJsonArray("vod_streams"), "stream_id", id) : findEpisode(id);
        return item != null && ext.equals(str(item, "container_extension")) ? mp3(id) : text(404, "not found");
    }

    private JsonObject findEpisode(String id) {
        JsonObject e = null;
        for (JsonElement s : data.getAsJsonArray("series"))
            for (JsonElement season : s.getAsJsonObject().getAsJsonArray("seasons"))
                if (e == null) e = find(season.getAsJsonObject().getAsJsonArray("episodes"), "id", id);
        return e;
    }

    /**
     * /timeshift/user/pass/{duration minutes}/{start yyyy-MM-dd:HH-mm}/id.m3u8 (the two middle parts are told apart by
     * their form, so either order works) and the playlist's id.ts segments; only channels with tv_archive 1.
     */
    private Reply timeshift(List<String> seg) {
        if (seg.size() != 6) return text(404, "not found");
        if (!active(account(seg.get(1), seg.get(2)))) return text(403, "forbidden");
        boolean durationFirst = seg.get(3).matches("\\d+");
        String duration = seg.get(durationFirst ? 3 : 4), start = seg.get(durationFirst ? 4 : 3), file = seg.get(5);
        if (!duration.matches("\\d{1,6}") || !start.matches("\\d{4}-\\d{2}-\\d{2}:\\d{2}-\\d{2}")) return text(400, "bad timeshift");
        int dot = file.lastIndexOf('.');
        String id = dot > 0 ? file.substring(0, dot) : file, ext = dot > 0 ? file.substring(dot + 1) : "";
        JsonObject ch = find(data.getAsJsonArray("live_streams"), "stream_id", id);
        if (ch == null || ch.get("tv_archive").getAsInt() != 1) return text(404, "no archive");
        if (ext.equals("m3u8")) return playlist(id, 3, Math.max(1, Integer.parseInt(duration) * 60 / 3));
        return ext.equals("ts") ? media(id) : text(404, "not found");
    }

    /** A minimal HLS media playlist of {@code n} segments "id.ts?seg=k", relative to the playlist. */
    private static Reply playlist(String id, int n, int segSeconds) {
        // Every playlist, live ones included, is typed VOD and closed with EXT-X-ENDLIST, so a
        // player plays its n segments once and stops. A live channel on a panel gives an open
        // playlist that keeps growing. Live gets 3 segments of 10 s; a 30-minute timeshift gets 3
        // segments of 600 s each.
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + segSeconds
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int k = 0; k < n; k++) b.append("#EXTINF:").append(segSeconds).append(".0,\n").append(id).append(".ts?seg=").append(k).append('\n');
        return new Reply(200, "application/vnd.apple.mpegurl", bytes(b.append("#EXT-X-ENDLIST\n").toString()));
    }

    /** A few KB of MPEG-TS null packets generated from the id. */
    private static Reply media(String id) {
        // A panel relays the channel's broadcast; this gives 22 packets of 188 bytes on PID
        // 0x1FFF. Their payload is pseudo-random bytes seeded by id.hashCode(), so one id always
        // yields the same body, with no picture or sound in it.
        byte[] b = new byte[188 * 22];
        new Random(id.hashCode()).nextBytes(b);
        for (int i = 0; i < b.length; i += 188) { b[i] = 0x47; b[i + 1] = 0x1F; b[i + 2] = (byte) 0xFF; b[i + 3] = 0x10; }
        return new Reply(200, "video/mp2t", b);
    }

    /**
     * A movie or episode file: 60 s of MPEG-1 Layer III mono frames (48 kHz, 32 kbit/s, 96 bytes each) that decode to
     * silence, their ancillary bytes generated from the id; a player reads it whatever the file's extension.
     */
    private static Reply mp3(String id) {
        // A panel sends the uploaded movie or episode in its stated container. This always sends
        // 2500 frames of 96 bytes (240 000 bytes) of audio-only MP3, labelled audio/mpeg whatever
        // the extension, so no video track is ever present.
        byte[] b = new byte[96 * 2500];
        new Random(id.hashCode()).nextBytes(b);
        for (int i = 0; i < b.length; i += 96) {
            b[i] = (byte) 0xFF; b[i + 1] = (byte) 0xFB; b[i + 2] = 0x14; b[i + 3] = (byte) 0xC0;
            Arrays.fill(b, i + 4, i + 21, (byte) 0);   // side information: no main data
        }
        return new Reply(200, "audio/mpeg", b);
    }

    /**
     * A live channel's .ts with its program tables in front: a PAT naming program 1 and a PMT with one DVB subtitle
     * stream in two languages (eng, deu), so that a player finds selectable tracks in it.
     */
    private static Reply withTables(Reply ts) {
        section(ts.body, 0, 0x000, new int[]{0x00, 0xB0, 13, 0, 1, 0xC1, 0, 0, 0, 1, 0xE1, 0x00});
        section(ts.body, 188, 0x100, new int[]{0x02, 0xB0, 36, 0, 1, 0xC1, 0, 0, 0xE1, 0x01, 0xF0, 0, 0x06, 0xE1, 0x01, 0xF0, 18,
                0x59, 16, 'e', 'n', 'g', 0x10, 0, 1, 0, 1, 'd', 'e', 'u', 0x10, 0, 2, 0, 2});
        return ts;
    }

    /** Writes one TS packet at {@code at}: the header for {@code pid}, a pointer field, the section and its MPEG CRC32, then stuffing. */
    private static void section(byte[] b, int at, int pid, int[] section) {
        Arrays.fill(b, at, at + 188, (byte) 0xFF);
        b[at] = 0x47; b[at + 1] = (byte) (0x40 | pid >> 8); b[at + 2] = (byte) pid; b[at + 3] = 0x10; b[at + 4] = 0;
        int crc = -1;
        for (int i = 0; i < section.length; i++) {
            b[at + 5 + i] = (byte) section[i];
            crc ^= section[i] << 24;
            for (int k = 0; k < 8; k++) crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
        }
        for (int k = 0; k < 4; k++) b[at + 5 + section.length + k] = (byte) (crc >>> 24 - 8 * k);
    }

    // ---- update check and file ----
    private Reply updateCheck(Map<String, String> p) {
        JsonObject u = data.getAsJsonObject("update");
        String name = p.get("name"), version = p.get("version");
        JsonObject app = find(u.getAsJsonArray("apps"), "name", name);
        if (app != null && version != null && compareVersions(version, str(app, "latest_version")) < 0)
            return json(obj("status", "success", "message", "http://127.0.0.1:" + port() + "/update/" + str(app, "file")));
        String why = name == null || version == null ? "missing_params_message" : app == null ? "unknown_app_message" : "latest_message";
        return json(obj("status", "error", "message", u.get(why)));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(versionPart(x, i), versionPart(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() || digits.length() > 9 ? 0 : Integer.parseInt(digits);
    }

    /** A small zip (an apk is a zip) naming the app and its version. */
    private static byte[] apk(JsonObject app) {
        // A real apk needs a manifest and a signature to install. This zip holds only one text
        // entry, so it tests the download, not an installation.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bos)) {
            zip.putNextEntry(new ZipEntry("META-INF/PANEL.txt"));
            zip.write(bytes(str(app, "name") + " " + str(app, "latest_version") + "\n"));
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return bos.toByteArray();
    }

    // ---- images ----
    /** A 32x32 PNG in one colour taken from the file name. */
    private static Reply png(String name) {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() & 0x7F7F7F) | 0x404040;
        for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", bos); } catch (IOException e) { throw new UncheckedIOException(e); }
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

    /** A JSON object from key/value pairs; a value is a JsonElement (copied), Number, String, or null (JSON null). */
    private static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

    private static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? ((JsonElement) v).deepCopy()
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(v.toString()));
        }
        return o;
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

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) m.putIfAbsent(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static Reply json(JsonElement e) { return new Reply(200, JSON, bytes(GSON.toJson(e))); }
    private static Reply text(int code, String s) { return new Reply(code, "text/plain; charset=utf-8", bytes(s)); }
}
