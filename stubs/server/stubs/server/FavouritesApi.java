package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Cloud favourites and history (cloud_recent_fav_url): one store per provider account (url, user,
 * pass). reqtype add | del | clear | select; type favorite | history | defaultplay; items grouped
 * by stream type (live, movie, series).
 */
final class FavouritesApi {

    private static final String[] TYPES = {"favorite", "history", "defaultplay"};
    private static final int HISTORY_LIMIT = 50;

    private final StubServer server;

    FavouritesApi(StubServer server) {
        this.server = server;
    }

    private static String group(String streamType) {
        if (streamType == null) return "live";
        return streamType.equals("movie") || streamType.equals("series") ? streamType : "live";
    }

    Res handle(Req r) {
        String url = r.p("url", "");
        String user = r.p("user", "");
        if (url.isEmpty() || user.isEmpty()) return Res.json(400, message("url and user are required"));
        String type = r.p("type", "favorite");
        String reqtype = r.p("reqtype", "select");
        String key = url + "|" + user + "|" + r.p("pass", "");
        JsonArray items = server.state.recentFav.computeIfAbsent(key, k -> new JsonArray());
        synchronized (items) {
            switch (reqtype) {
                case "add": {
                    String streamId = r.p("stream_id", "");
                    if (streamId.isEmpty()) return Res.json(400, message("stream_id is required"));
                    remove(items, type, streamId);
                    JsonObject item = new JsonObject();
                    for (String f : new String[]{"fbname", "friendlyname", "url", "user", "pass", "type", "fav", "history", "stream_type",
                            "connectionId", "stream_id", "series_id", "operation", "current_time", "total_time"}) {
                        if (r.p(f) != null) item.addProperty(f, r.p(f));
                    }
                    item.addProperty("type", type);
                    item.addProperty("updated_at", Catalog.now());
                    items.add(item);
                    if (type.equals("history") || type.equals("defaultplay")) trim(items, type, type.equals("history") ? HISTORY_LIMIT : 1);
                    break;
                }
                case "del":
                    remove(items, type, r.p("stream_id", ""));
                    break;
                case "clear":
                    for (int i = items.size() - 1; i >= 0; i--) {
                        JsonObject it = items.get(i).getAsJsonObject();
                        if (it.get("type").getAsString().equals(type) && group(Data.str(it, "stream_type", null)).equals(group(r.p("stream_type")))) items.remove(i);
                    }
                    break;
                case "select":
                    break;
                default:
                    return Res.json(400, message("unknown reqtype " + reqtype));
            }
            return Res.json(grouped(items));
        }
    }

    private static void remove(JsonArray items, String type, String streamId) {
        for (int i = items.size() - 1; i >= 0; i--) {
            JsonObject it = items.get(i).getAsJsonObject();
            if (it.get("type").getAsString().equals(type) && Data.str(it, "stream_id", "").equals(streamId)) items.remove(i);
        }
    }

    /** Keeps the newest entries of one type per stream-type group. */
    private static void trim(JsonArray items, String type, int limit) {
        for (String g : new String[]{"live", "movie", "series"}) {
            int seen = 0;
            for (int i = items.size() - 1; i >= 0; i--) {
                JsonObject it = items.get(i).getAsJsonObject();
                if (!it.get("type").getAsString().equals(type) || !group(Data.str(it, "stream_type", null)).equals(g)) continue;
                if (++seen > limit) items.remove(i);
            }
        }
    }

    private static JsonObject grouped(JsonArray items) {
        JsonObject out = new JsonObject();
        for (String g : new String[]{"live", "movie", "series"}) {
            JsonObject byType = new JsonObject();
            for (String t : TYPES) byType.add(t, new JsonArray());
            out.add(g, byType);
        }
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            out.getAsJsonObject(group(Data.str(it, "stream_type", null))).getAsJsonArray(it.get("type").getAsString()).add(it.deepCopy());
        }
        return out;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("message", text);
        return o;
    }
}
