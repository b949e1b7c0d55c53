package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * The legacy online accounts (data/online.json): login and register with a user id and a numeric
 * password, the account's playlist lists, activation codes that name a provider account, and the
 * QR login: a one-time code the user confirms at {base}/online/pair/CODE with the account.
 */
final class OnlineApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final StubServer server;

    OnlineApi(StubServer server) {
        this.server = server;
        for (JsonElement e : server.data.object("online.json").getAsJsonArray("users")) {
            JsonObject u = Data.withBase(e, server.baseUrl()).getAsJsonObject();
            int n = 0;
            for (String kind : new String[]{"xstream", "m3u"}) {
                for (JsonElement item : u.getAsJsonArray(kind)) {
                    item.getAsJsonObject().addProperty("_id", u.get("userid").getAsString() + "-" + (++n));
                    item.getAsJsonObject().addProperty("userid", u.get("userid").getAsString());
                }
            }
            server.state.onlineUsers.put(u.get("userid").getAsString(), u);
        }
    }

    private static JsonObject status(boolean error, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("status", status);
        return o;
    }

    private JsonObject account(Req r) {
        JsonObject u = server.state.onlineUsers.get(r.p("userid", ""));
        return u != null && u.get("pwd").getAsString().equals(r.p("pwd")) ? u : null;
    }

    /** login: userid + pwd → the account's flags; code → the QR code's lists, or an activation code's account. */
    Res login(Req r) {
        String code = r.p("code");
        if (code != null) return code(code);
        JsonObject u = account(r);
        if (u == null) {
            JsonObject o = status(true, "Invalid user id or password");
            o.addProperty("http_code", "401");
            return Res.json(o);
        }
        JsonObject o = status(false, "Login successful");
        o.addProperty("private_access", u.get("private_access").getAsInt());
        o.addProperty("premuim", u.get("premium").getAsInt());
        o.addProperty("http_code", "200");
        return Res.json(o);
    }

    /** register: is_code=True → a new QR code and the page that confirms it; userid + pwd → a new account. */
    Res register(Req r) {
        if ("true".equalsIgnoreCase(r.p("is_code"))) {
            String code;
            do {
                code = String.valueOf(100000 + RANDOM.nextInt(900000));
            } while (server.state.onlineCodes.putIfAbsent(code, "") != null);
            JsonObject o = new JsonObject();
            o.addProperty("url", server.baseUrl() + "/online/pair");
            o.addProperty("code", code);
            return Res.json(o);
        }
        String userid = r.p("userid", "");
        String pwd = r.p("pwd", "");
        if (userid.isEmpty() || !pwd.matches("\\d{4,}")) return Res.json(status(true, "A user id and a numeric password of at least 4 digits are required"));
        JsonObject u = new JsonObject();
        u.addProperty("userid", userid);
        u.addProperty("pwd", pwd);
        u.addProperty("private_access", 0);
        u.addProperty("premium", 0);
        u.add("xstream", new JsonArray());
        u.add("m3u", new JsonArray());
        if (server.state.onlineUsers.putIfAbsent(userid, u) != null) return Res.json(status(true, "User id already registered"));
        JsonObject o = status(false, "Registered");
        o.addProperty("private_access", 0);
        o.addProperty("premuim", 0);
        return Res.json(o);
    }

    private Res code(String code) {
        String owner = server.state.onlineCodes.get(code);
        if (owner != null) {
            if (owner.isEmpty()) return Res.json(status(true, "Waiting for the code to be confirmed"));
            JsonObject u = server.state.onlineUsers.get(owner);
            JsonObject o = status(false, "success");
            o.add("xstream", u.getAsJsonArray("xstream").deepCopy());
            o.add("m3u", u.getAsJsonArray("m3u").deepCopy());
            return Res.json(o);
        }
        JsonObject codes = server.data.object("online.json").getAsJsonObject("activation_codes");
        if (!codes.has(code)) {
            JsonObject o = status(true, "failed");
            o.addProperty("message", "Code not found");
            return Res.json(o);
        }
        JsonObject entry = codes.getAsJsonObject(code);
        Catalog c = new Catalog(server);
        JsonObject account = c.user(entry.get("username").getAsString(), entry.get("password").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("user_info", c.userInfo(account));
        JsonObject info = new JsonObject();
        boolean xtream = entry.get("type").getAsString().equalsIgnoreCase("Xtream");
        for (String section : new String[]{"livetv", "movie", "show", "24_7"}) {
            JsonObject s = new JsonObject();
            s.addProperty("type", entry.get("type").getAsString());
            s.addProperty("status", true);
            s.addProperty("url", server.baseUrl());
            s.addProperty("username", entry.get("username").getAsString());
            s.addProperty("password", entry.get("password").getAsString());
            String creds = "username=" + XtreamApi.enc(entry.get("username").getAsString()) + "&password=" + XtreamApi.enc(entry.get("password").getAsString());
            s.addProperty("m3url", xtream ? "" : server.baseUrl() + "/get.php?" + creds + "&output=ts");
            s.addProperty("epgurl", server.baseUrl() + "/xmltv.php?" + creds);
            info.add(section, s);
        }
        o.add("server_info", info);
        return Res.json(o);
    }

    /** The page the QR code opens: GET shows a form, POST userid + pwd confirms the code for that account. */
    Res pair(Req r) {
        String code = r.rest("/online/pair");
        if (!server.state.onlineCodes.containsKey(code)) return Res.notFound("code " + code);
        if (r.method.equals("GET")) {
            return Res.text(200, "text/html; charset=utf-8", "<html><body><form method=\"post\">"
                    + "<p>Code " + Catalog.xml(code) + "</p><input name=\"userid\"/><input name=\"pwd\" type=\"password\"/>"
                    + "<button>Sign in</button></form></body></html>");
        }
        JsonObject u = account(r);
        if (u == null) return Res.json(401, status(true, "Invalid user id or password"));
        server.state.onlineCodes.put(code, u.get("userid").getAsString());
        return Res.json(status(false, "Code confirmed"));
    }

    /** list_get: userid → the account's Xtream and M3U lists. */
    Res listGet(Req r) {
        JsonObject u = server.state.onlineUsers.get(r.p("userid", ""));
        if (u == null) return Res.json(status(true, "Unknown user id"));
        JsonObject o = status(false, "success");
        o.add("xstream", u.getAsJsonArray("xstream").deepCopy());
        o.add("m3u", u.getAsJsonArray("m3u").deepCopy());
        return Res.json(o);
    }

    /** list_m3u_update / list_xstream_update: userid + name + url (+ username, pwd, epg, useragent) adds or replaces an entry. */
    Res listUpdate(Req r) {
        JsonObject u = server.state.onlineUsers.get(r.p("userid", ""));
        if (u == null) return Res.json(status(true, "Unknown user id"));
        String kind = r.path.endsWith("list_m3u_update") ? "m3u" : "xstream";
        String url = r.p("url", "");
        if (url.isEmpty() || r.p("name", "").isEmpty()) return Res.json(status(true, "name and url are required"));
        synchronized (u) {
            JsonArray list = u.getAsJsonArray(kind);
            JsonObject item = null;
            for (JsonElement e : list) {
                if (e.getAsJsonObject().get("url").getAsString().equals(url)) item = e.getAsJsonObject();
            }
            if (item == null) {
                item = new JsonObject();
                item.addProperty("_id", u.get("userid").getAsString() + "-" + System.nanoTime());
                item.addProperty("userid", u.get("userid").getAsString());
                list.add(item);
            }
            item.addProperty("name", r.p("name"));
            item.addProperty("url", url);
            if (kind.equals("xstream")) {
                item.addProperty("username", r.p("username", ""));
                item.addProperty("pwd", r.p("pwd", r.p("password", "")));
            } else {
                item.addProperty("epg", r.p("epg", ""));
            }
            item.addProperty("useragent", r.p("useragent", ""));
        }
        return Res.json(status(false, "Playlist saved"));
    }

    /** list_update_epg: userid + url (or _id) + epg sets an M3U entry's guide. */
    Res listUpdateEpg(Req r) {
        JsonObject u = server.state.onlineUsers.get(r.p("userid", ""));
        if (u == null) return Res.json(status(true, "Unknown user id"));
        for (JsonElement e : u.getAsJsonArray("m3u")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("_id").getAsString().equals(r.p("_id")) || item.get("url").getAsString().equals(r.p("url"))) {
                item.addProperty("epg", r.p("epg", ""));
                return Res.json(status(false, "EPG saved"));
            }
        }
        return Res.json(status(true, "Playlist not found"));
    }

    /** deleteurl: userid + type (m3u|xstream) + url (or _id) removes an entry. */
    Res delete(Req r) {
        JsonObject u = server.state.onlineUsers.get(r.p("userid", ""));
        if (u == null) return Res.json(status(true, "Unknown user id"));
        String kind = "m3u".equalsIgnoreCase(r.p("type")) ? "m3u" : "xstream";
        synchronized (u) {
            JsonArray list = u.getAsJsonArray(kind);
            for (int i = 0; i < list.size(); i++) {
                JsonObject item = list.get(i).getAsJsonObject();
                if (item.get("_id").getAsString().equals(r.p("_id")) || item.get("url").getAsString().equals(r.p("url"))) {
                    list.remove(i);
                    return Res.json(status(false, "Deleted"));
                }
            }
        }
        return Res.json(status(true, "Playlist not found"));
    }
}
