package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The base config (plain JSON, the same at /app/rb/v8.json and /main/rb/v8.json) and the licence of
 * each app code at {base}/api/code/{code}: the licence JSON Base64-encoded four times.
 */
final class ConfigApi {

    static final int BASE64_ROUNDS = 4;

    private final StubServer server;

    ConfigApi(StubServer server) {
        this.server = server;
    }

    Res baseConfig(Req r) {
        return Res.json(Data.withBase(server.data.read("base-config.json"), server.baseUrl()));
    }

    Res licence(Req r) {
        String code = r.rest("/api/code/");
        JsonObject licence = licenceJson(code);
        if (licence == null) return Res.notFound("code " + code);
        return Res.text(200, "text/plain; charset=utf-8", encode(Res.GSON.toJson(licence)));
    }

    /** The decoded licence of an app code, or null for an unknown code. */
    JsonObject licenceJson(String code) {
        JsonObject codes = server.data.object("licences.json");
        if (!codes.has(code)) return null;
        JsonObject entry = codes.getAsJsonObject(code);
        String state = Data.str(entry, "licence", "Active");
        JsonObject out = new JsonObject();
        out.addProperty("licence", state);
        out.addProperty("Msg", Data.str(entry, "Msg", ""));
        if (state.equalsIgnoreCase("Expired")) return out;
        for (java.util.Map.Entry<String, JsonElement> e
                : Data.withBase(server.data.read("app-config.json"), server.baseUrl()).getAsJsonObject().entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        if (entry.has("app_conf")) {
            for (java.util.Map.Entry<String, JsonElement> e : entry.getAsJsonObject("app_conf").entrySet()) {
                out.getAsJsonObject("app_conf").add(e.getKey(), e.getValue());
            }
        }
        out.addProperty("app_mode", Data.str(entry, "app_mode", "Xstream"));
        JsonArray dns = new JsonArray();
        for (JsonElement d : entry.getAsJsonArray("dns")) {
            JsonObject in = d.getAsJsonObject();
            JsonObject o = new JsonObject();
            String base = server.baseUrl();
            o.addProperty("url", base);
            o.addProperty("dns_title", Data.str(in, "dns_title", ""));
            o.addProperty("dns_id", Data.str(in, "dns_id", ""));
            for (String key : new String[]{"auth_dns", "live_dns", "epg_dns", "movie_dns", "series_dns", "catchup_dns", "sport_guide_dns", "main_dns"}) {
                o.addProperty(key, base);
            }
            dns.add(o);
        }
        out.add("app_dns", dns);
        out.add("app_announce", Data.withBase(server.data.read("announcements.json"), server.baseUrl()));
        out.addProperty("plugin_list", Res.GSON.toJson(Data.withBase(server.data.read("plugins.json"), server.baseUrl())));
        return out;
    }

    static String encode(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < BASE64_ROUNDS; i++) {
            bytes = Base64.getEncoder().encode(bytes);
        }
        return new String(bytes, StandardCharsets.US_ASCII);
    }
}
