package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * The provider's accounts and catalogue (data/xtream.json): accounts with their state, the live,
 * VOD and series lists, and each live channel's programme guide, laid out in repeating slots from
 * two days back to two days ahead of now (UTC).
 */
final class Catalog {

    static final DateTimeFormatter SQL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter XMLTV_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z").withZone(ZoneOffset.UTC);
    static final long DAY = 86400L;

    final JsonObject data;
    final String base;

    Catalog(StubServer server) {
        this.data = server.data.object("xtream.json");
        this.base = server.baseUrl();
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    // ── accounts ──────────────────────────────────────────────────────────

    /** The account with these credentials, or null. */
    JsonObject user(String username, String password) {
        if (username == null || password == null) return null;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("username").getAsString().equals(username) && u.get("password").getAsString().equals(password)) {
                return u;
            }
        }
        return null;
    }

    static long expiry(JsonObject user) {
        long days = user.get("exp_days").getAsLong();
        return (now() / DAY + days) * DAY;
    }

    /** "Active", or "Expired" once the expiry date has passed, or the account's own state. */
    static String status(JsonObject user) {
        String status = user.get("status").getAsString();
        if (status.equals("Active") && expiry(user) <= now()) return "Expired";
        return status;
    }

    JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("username", user.get("username").getAsString());
        info.addProperty("password", user.get("password").getAsString());
        info.addProperty("message", "");
        info.addProperty("auth", 1);
        info.addProperty("status", status(user));
        info.addProperty("exp_date", String.valueOf(expiry(user)));
        info.addProperty("is_trial", user.get("is_trial").getAsString());
        info.addProperty("active_cons", user.get("active_cons").getAsString());
        info.addProperty("created_at", String.valueOf((now() / DAY + user.get("created_days").getAsLong()) * DAY));
        info.addProperty("max_connections", user.get("max_connections").getAsString());
        JsonArray formats = new JsonArray();
        formats.add("m3u8");
        formats.add("ts");
        info.add("allowed_output_formats", formats);
        return info;
    }

    JsonObject serverInfo() {
        JsonObject s = data.getAsJsonObject("server").deepCopy();
        java.net.URI uri = java.net.URI.create(base);
        s.addProperty("url", uri.getHost());
        s.addProperty("port", String.valueOf(uri.getPort()));
        s.addProperty("https_port", String.valueOf(uri.getPort()));
        s.addProperty("timestamp_now", now());
        s.addProperty("time_now", SQL_TIME.format(Instant.ofEpochSecond(now())));
        return s;
    }

    // ── catalogue ─────────────────────────────────────────────────────────

    JsonArray categories(String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(kind + "_categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("parent_id", 0);
            out.add(c);
        }
        return out;
    }

    String icon(String kind, long id) {
        return base + "/img/" + kind + "-" + id + ".png";
    }

    List<JsonObject> liveRows() {
        List<JsonObject> out = new ArrayList<>();
        int num = 1;
        for (JsonElement e : data.getAsJsonArray("live_streams")) {
            JsonObject s = e.getAsJsonObject();
            long id = s.get("stream_id").getAsLong();
            JsonObject row = new JsonObject();
            row.addProperty("num", num++);
            row.addProperty("name", s.get("name").getAsString());
            row.addProperty("stream_type", Data.str(s, "stream_type", "live"));
            row.addProperty("stream_id", id);
            row.addProperty("stream_icon", icon("live", id));
            row.addProperty("epg_channel_id", s.get("epg_channel_id").getAsString());
            row.addProperty("added", String.valueOf(now() - 30 * DAY));
            row.addProperty("category_id", s.get("category_id").getAsString());
            row.addProperty("custom_sid", "");
            row.addProperty("tv_archive", s.get("tv_archive").getAsInt());
            row.addProperty("direct_source", "");
            row.addProperty("tv_archive_duration", s.get("tv_archive_duration").getAsInt());
            out.add(row);
        }
        return out;
    }

    List<JsonObject> vodRows() {
        List<JsonObject> out = new ArrayList<>();
        int num = 1;
        for (JsonElement e : data.getAsJsonArray("vod_streams")) {
            JsonObject s = e.getAsJsonObject();
            long id = s.get("stream_id").getAsLong();
            JsonObject row = new JsonObject();
            row.addProperty("num", num++);
            row.addProperty("name", s.get("name").getAsString());
            row.addProperty("stream_type", "movie");
            row.addProperty("stream_id", id);
            row.addProperty("stream_icon", icon("vod", id));
            row.addProperty("rating", s.get("rating").getAsString());
            row.addProperty("rating_5based", Math.round(s.get("rating").getAsDouble() / 2 * 10) / 10.0);
            row.addProperty("added", String.valueOf(now() - 20 * DAY + id));
            row.addProperty("category_id", s.get("category_id").getAsString());
            row.addProperty("container_extension", s.get("container_extension").getAsString());
            row.addProperty("custom_sid", "");
            row.addProperty("direct_source", "");
            out.add(row);
        }
        return out;
    }

    List<JsonObject> seriesRows() {
        List<JsonObject> out = new ArrayList<>();
        int num = 1;
        for (JsonElement e : data.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            long id = s.get("series_id").getAsLong();
            JsonObject row = new JsonObject();
            row.addProperty("num", num++);
            row.addProperty("name", s.get("name").getAsString());
            row.addProperty("series_id", id);
            row.addProperty("cover", icon("series", id));
            for (String k : new String[]{"plot", "cast", "director", "genre", "releaseDate", "rating", "youtube_trailer", "episode_run_time", "category_id"}) {
                row.addProperty(k, s.get(k).getAsString());
            }
            row.addProperty("last_modified", String.valueOf(now() - 5 * DAY));
            row.addProperty("rating_5based", Math.round(s.get("rating").getAsDouble() / 2 * 10) / 10.0);
            JsonArray backdrop = new JsonArray();
            backdrop.add(icon("backdrop", id));
            row.add("backdrop_path", backdrop);
            out.add(row);
        }
        return out;
    }

    static JsonArray filter(List<JsonObject> rows, String categoryId) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            if (categoryId == null || categoryId.isEmpty() || categoryId.equals(row.get("category_id").getAsString())) {
                out.add(row);
            }
        }
        return out;
    }

    JsonObject liveStream(long id) {
        return find("live_streams", "stream_id", id);
    }

    JsonObject vod(long id) {
        return find("vod_streams", "stream_id", id);
    }

    JsonObject series(long id) {
        return find("series", "series_id", id);
    }

    private JsonObject find(String list, String key, long id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Episode ids are series_id * 1000 + season * 100 + episode number. */
    static long episodeId(long seriesId, int season, int episode) {
        return seriesId * 1000 + season * 100L + episode;
    }

    /** The episode with this id, with its series and season, or null. */
    JsonObject episode(long episodeId) {
        JsonObject s = series(episodeId / 1000);
        if (s == null) return null;
        int season = (int) (episodeId % 1000 / 100);
        int number = (int) (episodeId % 100);
        for (JsonElement se : s.getAsJsonArray("seasons")) {
            JsonObject so = se.getAsJsonObject();
            if (so.get("season_number").getAsInt() != season) continue;
            JsonArray eps = so.getAsJsonArray("episodes");
            if (number >= 1 && number <= eps.size()) return eps.get(number - 1).getAsJsonObject();
        }
        return null;
    }

    // ── programme guide ───────────────────────────────────────────────────

    /** One channel's programmes from two days back to two days ahead: start, stop, title, description. */
    List<long[]> slots(JsonObject channel) {
        List<long[]> out = new ArrayList<>();
        long slot = channel.get("slot_minutes").getAsLong() * 60;
        long from = LocalDate.now(ZoneOffset.UTC).minusDays(2).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        long to = from + 5 * DAY;
        int n = channel.getAsJsonArray("programmes").size();
        for (long t = from; t < to; t += slot) {
            out.add(new long[]{t, t + slot, (t / slot) % n});
        }
        return out;
    }

    static String programmeTitle(JsonObject channel, long index) {
        return channel.getAsJsonArray("programmes").get((int) index).getAsString();
    }

    static String programmeDescription(JsonObject channel, long index, long start) {
        return programmeTitle(channel, index) + " on " + channel.get("name").getAsString() + ", "
                + DateTimeFormatter.ofPattern("EEEE HH:mm").withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond(start)) + " UTC.";
    }

    /** Whether a programme can be watched again: past, and inside the channel's archive days. */
    static boolean archived(JsonObject channel, long start, long stop) {
        int days = channel.get("tv_archive").getAsInt() == 1 ? channel.get("tv_archive_duration").getAsInt() : 0;
        return days > 0 && stop <= now() && start >= now() - days * DAY;
    }

    JsonObject epgTable(JsonObject channel) {
        JsonArray listings = new JsonArray();
        long id = channel.get("stream_id").getAsLong();
        for (long[] s : slots(channel)) {
            JsonObject p = new JsonObject();
            p.addProperty("id", String.valueOf(id * 100000 + s[0] / 60 % 100000));
            p.addProperty("epg_id", String.valueOf(id));
            p.addProperty("title", b64(programmeTitle(channel, s[2])));
            p.addProperty("lang", "en");
            p.addProperty("start", SQL_TIME.format(Instant.ofEpochSecond(s[0])));
            p.addProperty("end", SQL_TIME.format(Instant.ofEpochSecond(s[1])));
            p.addProperty("description", b64(programmeDescription(channel, s[2], s[0])));
            p.addProperty("channel_id", channel.get("epg_channel_id").getAsString());
            p.addProperty("start_timestamp", String.valueOf(s[0]));
            p.addProperty("stop_timestamp", String.valueOf(s[1]));
            p.addProperty("now_playing", s[0] <= now() && now() < s[1] ? 1 : 0);
            p.addProperty("has_archive", archived(channel, s[0], s[1]) ? 1 : 0);
            listings.add(p);
        }
        JsonObject out = new JsonObject();
        out.add("epg_listings", listings);
        return out;
    }

    /** XMLTV for every channel (tvg ids = epg_channel_id). */
    String xmltv() {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"stub\">\n");
        for (JsonElement e : data.getAsJsonArray("live_streams")) {
            JsonObject c = e.getAsJsonObject();
            x.append("  <channel id=\"").append(xml(c.get("epg_channel_id").getAsString())).append("\"><display-name>")
                    .append(xml(c.get("name").getAsString())).append("</display-name></channel>\n");
        }
        for (JsonElement e : data.getAsJsonArray("live_streams")) {
            JsonObject c = e.getAsJsonObject();
            for (long[] s : slots(c)) {
                x.append("  <programme start=\"").append(XMLTV_TIME.format(Instant.ofEpochSecond(s[0])))
                        .append("\" stop=\"").append(XMLTV_TIME.format(Instant.ofEpochSecond(s[1])))
                        .append("\" channel=\"").append(xml(c.get("epg_channel_id").getAsString())).append("\">")
                        .append("<title lang=\"en\">").append(xml(programmeTitle(c, s[2]))).append("</title>")
                        .append("<desc lang=\"en\">").append(xml(programmeDescription(c, s[2], s[0]))).append("</desc>")
                        .append("</programme>\n");
            }
        }
        return x.append("</tv>\n").toString();
    }

    static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String sqlTime(long epoch) {
        return SQL_TIME.format(Instant.ofEpochSecond(epoch));
    }

    static ZonedDateTime utc(long epoch) {
        return Instant.ofEpochSecond(epoch).atZone(ZoneOffset.UTC);
    }
}
