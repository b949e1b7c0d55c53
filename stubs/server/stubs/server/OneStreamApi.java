package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * The OneStream portal (/play/b2c/v1): auth gives a token derived from the account, which every
 * other call carries as ?token=; lists come under "content".
 */
final class OneStreamApi {

    static final String PREFIX = "/play/b2c/v1/";
    private static final DateTimeFormatter EXP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.000000'Z'").withZone(ZoneOffset.UTC);

    private final StubServer server;

    OneStreamApi(StubServer server) {
        this.server = server;
    }

    Res handle(Req r) {
        String rest = r.rest(PREFIX);
        Catalog c = new Catalog(server);
        if (rest.equals("auth")) return auth(c, r);
        JsonObject user = byToken(c, r.p("token"));
        if (user == null) return Res.json(401, message("Invalid or missing token"));
        if (!Catalog.status(user).equals("Active")) return Res.json(403, message("Account " + Catalog.status(user)));
        XtreamApi xtream = new XtreamApi(server);
        String[] p = rest.split("/");
        switch (p[0]) {
            case "categories":
                if (p.length == 2 && (p[1].equals("live") || p[1].equals("vod") || p[1].equals("series"))) {
                    return content(c.categories(p[1]));
                }
                break;
            case "content":
                if (p.length == 2 && p[1].equals("live")) return content(withCategories(Catalog.filter(c.liveRows(), r.p("category_id"))));
                if (p.length == 2 && p[1].equals("vod")) return content(withCategories(Catalog.filter(c.vodRows(), r.p("category_id"))));
                if (p.length == 2 && p[1].equals("series")) return content(withCategories(Catalog.filter(c.seriesRows(), r.p("category_id"))));
                if (p.length == 3 && p[1].equals("vod")) return xtream.vodInfo(c, p[2]);
                if (p.length == 3 && p[1].equals("series")) return xtream.seriesInfo(c, p[2]);
                break;
            case "xml-epg":
                return Res.text(200, "application/xml; charset=utf-8", c.xmltv());
            default:
                break;
        }
        return Res.notFound(r.path);
    }

    private Res auth(Catalog c, Req r) {
        JsonObject user = c.user(r.p("username"), r.p("password"));
        if (user == null) return Res.json(401, message("Invalid username or password"));
        if (Catalog.status(user).equals("Banned")) return Res.json(403, message("Account Banned"));
        JsonObject out = new JsonObject();
        out.addProperty("auth_token", token(user));
        out.addProperty("exp", EXP.format(Instant.ofEpochSecond(Catalog.expiry(user))));
        return Res.json(out);
    }

    private static JsonObject byToken(Catalog c, String token) {
        if (token == null) return null;
        for (JsonElement e : c.data.getAsJsonArray("users")) {
            if (token(e.getAsJsonObject()).equals(token)) return e.getAsJsonObject();
        }
        return null;
    }

    static String token(JsonObject user) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(
                    ("onestream:" + user.get("username").getAsString() + ":" + user.get("password").getAsString()).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 16; i++) s.append(String.format("%02x", d[i]));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** OneStream rows name their categories in a "categories" array. */
    private static JsonArray withCategories(JsonArray rows) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonArray categories = new JsonArray();
            categories.add(row.get("category_id"));
            row.add("categories", categories);
        }
        return rows;
    }

    private static Res content(JsonArray items) {
        JsonObject out = new JsonObject();
        out.add("content", items);
        return Res.json(out);
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }
}
