package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The Xtream portal: player_api.php, xmltv.php and the M3U playlist of an account. */
final class XtreamApi {

    private final StubServer server;

    XtreamApi(StubServer server) {
        this.server = server;
    }

    static Res rejected() {
        JsonObject info = new JsonObject();
        info.addProperty("auth", 0);
        JsonObject out = new JsonObject();
        out.add("user_info", info);
        return Res.json(401, out);
    }

    /** The refusal for an account that is not active. */
    static Res inactive(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("auth", 1);
        info.addProperty("status", Catalog.status(user));
        JsonObject out = new JsonObject();
        out.add("user_info", info);
        return Res.json(403, out);
    }

    Res playerApi(Req r) {
        Catalog c = new Catalog(server);
        JsonObject user = c.user(r.p("username"), r.p("password"));
        if (user == null) return rejected();
        String action = r.p("action", "");
        if (action.isEmpty()) {
            JsonObject out = new JsonObject();
            out.add("user_info", c.userInfo(user));
            out.add("server_info", c.serverInfo());
            return Res.json(out);
        }
        if (!Catalog.status(user).equals("Active")) return inactive(user);
        String category = r.p("category_id");
        switch (action) {
            case "get_live_categories":
                return Res.json(c.categories("live"));
            case "get_vod_categories":
                return Res.json(c.categories("vod"));
            case "get_series_categories":
                return Res.json(c.categories("series"));
            case "get_live_streams":
                return Res.json(Catalog.filter(c.liveRows(), category));
            case "get_vod_streams":
                return Res.json(Catalog.filter(c.vodRows(), category));
            case "get_series":
                return Res.json(Catalog.filter(c.seriesRows(), category));
            case "get_vod_info":
                return vodInfo(c, r.p("vod_id", r.p("stream_id", "")));
            case "get_series_info":
                return seriesInfo(c, r.p("series_id", ""));
            case "get_simple_data_table":
            case "get_short_epg": {
                JsonObject channel = c.liveStream(number(r.p("stream_id")));
                if (channel == null) return Res.notFound("stream " + r.p("stream_id"));
                JsonObject table = c.epgTable(channel);
                if (action.equals("get_short_epg")) table = upcoming(table, (int) number(r.p("limit", "4")));
                return Res.json(table);
            }
            default:
                return Res.text(400, "text/plain; charset=utf-8", "unknown action " + action);
        }
    }

    private static JsonObject upcoming(JsonObject table, int limit) {
        JsonArray next = new JsonArray();
        for (JsonElement e : table.getAsJsonArray("epg_listings")) {
            if (next.size() >= limit) break;
            if (e.getAsJsonObject().get("stop_timestamp").getAsLong() > Catalog.now()) next.add(e);
        }
        JsonObject out = new JsonObject();
        out.add("epg_listings", next);
        return out;
    }

    static long number(String s) {
        try {
            return Long.parseLong(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    Res vodInfo(Catalog c, String id) {
        JsonObject v = c.vod(number(id));
        if (v == null) return Res.notFound("vod " + id);
        long sid = v.get("stream_id").getAsLong();
        JsonObject info = new JsonObject();
        info.addProperty("tmdb_id", v.get("tmdb_id").getAsString());
        info.addProperty("name", v.get("name").getAsString());
        info.addProperty("o_name", v.get("name").getAsString());
        info.addProperty("movie_image", c.icon("vod", sid));
        info.addProperty("cover_big", c.icon("vod", sid));
        for (String k : new String[]{"plot", "cast", "director", "genre", "releasedate", "youtube_trailer"}) {
            info.addProperty(k, v.get(k).getAsString());
        }
        info.addProperty("rating", v.get("rating").getAsString());
        long secs = v.get("duration_secs").getAsLong();
        info.addProperty("duration_secs", secs);
        info.addProperty("duration", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
        JsonArray backdrop = new JsonArray();
        backdrop.add(c.icon("backdrop", sid));
        info.add("backdrop_path", backdrop);
        JsonObject data = new JsonObject();
        data.addProperty("stream_id", sid);
        data.addProperty("name", v.get("name").getAsString());
        data.addProperty("added", String.valueOf(Catalog.now() - 20 * Catalog.DAY + sid));
        data.addProperty("category_id", v.get("category_id").getAsString());
        data.addProperty("container_extension", v.get("container_extension").getAsString());
        data.addProperty("custom_sid", "");
        data.addProperty("direct_source", "");
        JsonObject out = new JsonObject();
        out.add("info", info);
        out.add("movie_data", data);
        return Res.json(out);
    }

    Res seriesInfo(Catalog c, String id) {
        JsonObject s = c.series(number(id));
        if (s == null) return Res.notFound("series " + id);
        long seriesId = s.get("series_id").getAsLong();
        JsonObject info = new JsonObject();
        info.addProperty("name", s.get("name").getAsString());
        info.addProperty("cover", c.icon("series", seriesId));
        for (String k : new String[]{"plot", "cast", "director", "genre", "releaseDate", "youtube_trailer", "episode_run_time", "category_id"}) {
            info.addProperty(k, s.get(k).getAsString());
        }
        info.addProperty("rating", s.get("rating").getAsString());
        JsonArray backdrop = new JsonArray();
        backdrop.add(c.icon("backdrop", seriesId));
        info.add("backdrop_path", backdrop);
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (JsonElement se : s.getAsJsonArray("seasons")) {
            JsonObject so = se.getAsJsonObject();
            int number = so.get("season_number").getAsInt();
            JsonArray eps = so.getAsJsonArray("episodes");
            JsonObject season = new JsonObject();
            season.addProperty("air_date", so.get("air_date").getAsString());
            season.addProperty("episode_count", eps.size());
            season.addProperty("id", seriesId * 10 + number);
            season.addProperty("name", "Season " + number);
            season.addProperty("overview", s.get("name").getAsString() + ", season " + number + ".");
            season.addProperty("season_number", number);
            season.addProperty("cover", c.icon("season", seriesId * 10 + number));
            season.addProperty("cover_big", c.icon("season", seriesId * 10 + number));
            seasons.add(season);
            JsonArray list = new JsonArray();
            for (int i = 0; i < eps.size(); i++) {
                JsonObject e = eps.get(i).getAsJsonObject();
                long epId = Catalog.episodeId(seriesId, number, i + 1);
                JsonObject ep = new JsonObject();
                ep.addProperty("id", String.valueOf(epId));
                ep.addProperty("episode_num", i + 1);
                ep.addProperty("title", s.get("name").getAsString() + " - S" + number + "E" + (i + 1) + " - " + e.get("title").getAsString());
                ep.addProperty("container_extension", e.get("container_extension").getAsString());
                ep.addProperty("season", number);
                ep.addProperty("custom_sid", "");
                ep.addProperty("added", String.valueOf(Catalog.now() - 10 * Catalog.DAY));
                ep.addProperty("direct_source", "");
                JsonObject epInfo = new JsonObject();
                epInfo.addProperty("movie_image", c.icon("episode", epId));
                epInfo.addProperty("plot", e.get("plot").getAsString());
                epInfo.addProperty("releasedate", so.get("air_date").getAsString());
                long secs = e.get("duration_secs").getAsLong();
                epInfo.addProperty("duration_secs", secs);
                epInfo.addProperty("duration", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
                epInfo.addProperty("rating", s.get("rating").getAsString());
                ep.add("info", epInfo);
                list.add(ep);
            }
            episodes.add(String.valueOf(number), list);
        }
        JsonObject out = new JsonObject();
        out.add("seasons", seasons);
        out.add("info", info);
        out.add("episodes", episodes);
        return Res.json(out);
    }

    Res xmltv(Req r) {
        Catalog c = new Catalog(server);
        JsonObject user = c.user(r.p("username"), r.p("password"));
        if (user == null) return rejected();
        if (!Catalog.status(user).equals("Active")) return inactive(user);
        Res res = Res.text(200, "application/xml; charset=utf-8", c.xmltv());
        if (r.path.endsWith(".gz") || "1".equals(r.p("gz"))) {
            res = Res.text(200, "application/gzip", c.xmltv());
            res.encoding = "gzip";
        }
        return res;
    }

    /** get.php?username=&password=[&output=ts|m3u8]: the account's channels, movies and episodes as M3U. */
    Res m3u(Req r) {
        return m3u(r.p("username"), r.p("password"), r.p("output", "ts"));
    }

    /** /live/maxx-USER-PASS.m3u and /live/xml/maxx-USER-PASS.xml(.gz), the app's M3U-mode addresses. */
    Res maxx(Req r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        boolean xml = r.path.startsWith("/live/xml/");
        String stem = name.replaceFirst("^maxx-", "").replaceFirst("\\.(m3u|xml|xml\\.gz)$", "");
        Catalog c = new Catalog(server);
        for (int i = stem.indexOf('-'); i > 0; i = stem.indexOf('-', i + 1)) {
            String u = Req.decode(stem.substring(0, i));
            String p = Req.decode(stem.substring(i + 1));
            if (c.user(u, p) == null) continue;
            if (!xml) return m3u(u, p, "ts");
            JsonObject user = c.user(u, p);
            if (!Catalog.status(user).equals("Active")) return inactive(user);
            Res res = Res.text(200, "application/xml; charset=utf-8", c.xmltv());
            if (name.endsWith(".gz")) res.encoding = "gzip";
            return res;
        }
        return rejected();
    }

    private Res m3u(String username, String password, String output) {
        Catalog c = new Catalog(server);
        JsonObject user = c.user(username, password);
        if (user == null) return rejected();
        if (!Catalog.status(user).equals("Active")) return inactive(user);
        String ext = output.equals("m3u8") || output.equals("hls") ? "m3u8" : "ts";
        String creds = enc(username) + "/" + enc(password);
        String base = server.baseUrl();
        StringBuilder m = new StringBuilder("#EXTM3U url-tvg=\"").append(base).append("/xmltv.php?username=")
                .append(enc(username)).append("&password=").append(enc(password)).append("\"\n");
        java.util.Map<String, String> groups = new java.util.HashMap<>();
        for (String kind : new String[]{"live", "vod", "series"}) {
            for (JsonElement e : c.categories(kind)) {
                groups.put(kind + e.getAsJsonObject().get("category_id").getAsString(), e.getAsJsonObject().get("category_name").getAsString());
            }
        }
        for (JsonObject row : c.liveRows()) {
            m.append("#EXTINF:-1 tvg-id=\"").append(row.get("epg_channel_id").getAsString())
                    .append("\" tvg-name=\"").append(row.get("name").getAsString())
                    .append("\" tvg-logo=\"").append(row.get("stream_icon").getAsString())
                    .append("\" group-title=\"").append(groups.get("live" + row.get("category_id").getAsString()))
                    .append("\",").append(row.get("name").getAsString()).append('\n')
                    .append(base).append("/live/").append(creds).append('/').append(row.get("stream_id").getAsLong()).append('.').append(ext).append('\n');
        }
        for (JsonObject row : c.vodRows()) {
            m.append("#EXTINF:-1 tvg-id=\"\" tvg-name=\"").append(row.get("name").getAsString())
                    .append("\" tvg-logo=\"").append(row.get("stream_icon").getAsString())
                    .append("\" group-title=\"").append(groups.get("vod" + row.get("category_id").getAsString()))
                    .append("\",").append(row.get("name").getAsString()).append('\n')
                    .append(base).append("/movie/").append(creds).append('/').append(row.get("stream_id").getAsLong())
                    .append('.').append(row.get("container_extension").getAsString()).append('\n');
        }
        for (JsonElement se : c.data.getAsJsonArray("series")) {
            JsonObject s = se.getAsJsonObject();
            long seriesId = s.get("series_id").getAsLong();
            for (JsonElement sn : s.getAsJsonArray("seasons")) {
                int season = sn.getAsJsonObject().get("season_number").getAsInt();
                JsonArray eps = sn.getAsJsonObject().getAsJsonArray("episodes");
                for (int i = 0; i < eps.size(); i++) {
                    String title = s.get("name").getAsString() + " S" + String.format("%02d", season) + " E" + String.format("%02d", i + 1);
                    m.append("#EXTINF:-1 tvg-id=\"\" tvg-name=\"").append(title)
                            .append("\" tvg-logo=\"").append(c.icon("series", seriesId))
                            .append("\" group-title=\"").append(groups.get("series" + s.get("category_id").getAsString()))
                            .append("\",").append(title).append('\n')
                            .append(base).append("/series/").append(creds).append('/').append(Catalog.episodeId(seriesId, season, i + 1))
                            .append('.').append(eps.get(i).getAsJsonObject().get("container_extension").getAsString()).append('\n');
                }
            }
        }
        return Res.text(200, "audio/x-mpegurl; charset=utf-8", m.toString());
    }

    static String enc(String s) {
        return java.net.URLEncoder.encode(s, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20");
    }
}
