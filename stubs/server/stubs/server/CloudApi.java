package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The cloud account service the cloud SDK talks to (data/cloud.json): accounts and sign-in under
 * /cloud/api/, devices authorised to an account, the account's playlists, and the playlists'
 * profiles under /media/. Signed-in calls carry "Authorization: Bearer TOKEN".
 */
final class CloudApi {

    private final StubServer server;
    private final AtomicLong ids = new AtomicLong(1000);
    private final int maxPlaylists;
    private final JsonArray avatars;

    CloudApi(StubServer server) {
        this.server = server;
        JsonObject data = Data.withBase(server.data.read("cloud.json"), server.baseUrl()).getAsJsonObject();
        maxPlaylists = data.get("max_playlists").getAsInt();
        avatars = data.getAsJsonArray("avatars");
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject u = account(seed.get("user_id").getAsString(), seed.get("first_name").getAsString(), seed.get("last_name").getAsString(),
                    seed.get("email").getAsString(), seed.get("password").getAsString());
            u.addProperty("device_limit", seed.get("device_limit").getAsInt());
            JsonArray lists = u.getAsJsonArray("playlists");
            int n = 0;
            for (JsonElement p : seed.getAsJsonArray("playlists")) {
                JsonObject list = p.getAsJsonObject().deepCopy();
                list.addProperty("id", String.valueOf(ids.incrementAndGet()));
                list.addProperty("created_at", Catalog.sqlTime(Catalog.now() - 10 * Catalog.DAY));
                JsonArray profiles = new JsonArray();
                JsonArray seeded = seed.getAsJsonObject("profiles").getAsJsonArray(String.valueOf(++n));
                if (seeded != null) {
                    for (JsonElement pr : seeded) profiles.add(profile(pr.getAsJsonObject()));
                }
                list.add("profiles", profiles);
                lists.add(list);
            }
            server.state.cloudUsers.put(u.get("email").getAsString().toLowerCase(), u);
        }
    }

    private JsonObject account(String userId, String first, String last, String email, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", userId);
        u.addProperty("first_name", first);
        u.addProperty("last_name", last);
        u.addProperty("email", email);
        u.addProperty("password", password);
        u.addProperty("device_limit", 5);
        u.addProperty("created_at", Catalog.sqlTime(Catalog.now()));
        u.add("devices", new JsonArray());
        u.add("playlists", new JsonArray());
        return u;
    }

    private JsonObject profile(JsonObject in) {
        JsonObject p = new JsonObject();
        p.addProperty("id", String.valueOf(ids.incrementAndGet()));
        p.addProperty("name", Data.str(in, "name", ""));
        p.addProperty("pin", Data.str(in, "pin", ""));
        p.addProperty("image", Data.str(in, "image", ""));
        p.addProperty("is_kids", Data.str(in, "name", "").equalsIgnoreCase("Kids"));
        p.addProperty("created_at", Catalog.sqlTime(Catalog.now()));
        return p;
    }

    // ── answers ───────────────────────────────────────────────────────────

    private static Res ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return Res.json(o);
    }

    private static Res fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return Res.json(code, o);
    }

    /** 422 with the failing field, the shape the app reads field errors from. */
    private static Res invalid(String field, String message) {
        JsonObject errors = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(message);
        errors.add(field, list);
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        o.add("errors", errors);
        return Res.json(422, o);
    }

    private JsonObject signedIn(Req r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String email = server.state.cloudTokens.get(auth.substring(7).trim());
        return email == null ? null : server.state.cloudUsers.get(email);
    }

    private static JsonObject publicUser(JsonObject u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.get("user_id").getAsString());
        if (token != null) o.addProperty("token", token);
        o.addProperty("first_name", u.get("first_name").getAsString());
        o.addProperty("last_name", u.get("last_name").getAsString());
        o.addProperty("email", u.get("email").getAsString());
        o.addProperty("status", 1);
        o.addProperty("is_verified", true);
        o.addProperty("created_at", u.get("created_at").getAsString());
        return o;
    }

    private static JsonObject wrapUser(JsonObject user) {
        JsonObject o = new JsonObject();
        o.add("user", user);
        return o;
    }

    // ── accounts ──────────────────────────────────────────────────────────

    Res account(Req r) {
        String action = r.rest("/cloud/api/");
        switch (action) {
            case "login": return login(r);
            case "register": return register(r);
            case "forgot-password": return forgot(r);
            case "check-device-status": return deviceStatus(r);
            case "devices/add": return addDevice(r);
            case "devices/remove": return removeDevice(r, signedIn(r));
            default: break;
        }
        JsonObject u = signedIn(r);
        if (u == null) return fail(401, "Unauthenticated");
        switch (action) {
            case "profile": return ok("Account", wrapUser(publicUser(u, null)));
            case "change-password": return changePassword(r, u);
            case "logout": return logout(r);
            case "delete-account": return deleteAccount(u);
            case "devices": return ok("Devices", u.getAsJsonArray("devices").deepCopy());
            case "playlists": return r.method.equals("GET") ? ok("Playlists", playlists(u)) : savePlaylist(r, u);
            case "playlists/delete": return deletePlaylist(r, u);
            default: return Res.notFound(r.path);
        }
    }

    private Res login(Req r) {
        JsonObject u = server.state.cloudUsers.get(r.p("email", "").toLowerCase());
        String deviceKey = r.p("key", r.p("device_id", ""));
        // Without a password, a TV signs in by the key the account confirmed (check-device-status).
        boolean confirmedKey = u != null && r.p("password", "").isEmpty() && hasDevice(u, deviceKey);
        if (u == null || !confirmedKey && !u.get("password").getAsString().equals(r.p("password"))) return fail(401, "Invalid email or password");
        if (!deviceKey.isEmpty()) {
            Res refused = bindDevice(u, deviceKey, r.p("name", r.p("device_name", "")), r.p("type", r.p("device_type", "")));
            if (refused != null) return refused;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        server.state.cloudTokens.put(token, u.get("email").getAsString().toLowerCase());
        return ok("Login successful", wrapUser(publicUser(u, token)));
    }

    private Res register(Req r) {
        String email = r.p("email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return invalid("email", "The email must be a valid email address.");
        String password = r.p("password", "");
        if (password.length() < 6) return invalid("password", "The password must be at least 6 characters.");
        JsonObject u = account(String.valueOf(ids.incrementAndGet()), r.p("first_name", ""), r.p("last_name", ""), email, password);
        if (server.state.cloudUsers.putIfAbsent(email.toLowerCase(), u) != null) return invalid("email", "The email has already been taken.");
        return ok("Account created", wrapUser(publicUser(u, null)));
    }

    private Res forgot(Req r) {
        JsonObject u = server.state.cloudUsers.get(r.p("email", "").toLowerCase());
        if (u == null) return invalid("email", "We can't find a user with that email address.");
        return ok("We have emailed your password reset link.", null);
    }

    private Res changePassword(Req r, JsonObject u) {
        if (!u.get("password").getAsString().equals(r.p("current_password"))) return invalid("password", "The current password is incorrect.");
        String next = r.p("new_password", "");
        if (next.length() < 6) return invalid("new_password", "The new password must be at least 6 characters.");
        u.addProperty("password", next);
        return ok("Password changed", null);
    }

    private Res logout(Req r) {
        server.state.cloudTokens.remove(r.header("Authorization").substring(7).trim());
        return ok("Logged out", null);
    }

    private Res deleteAccount(JsonObject u) {
        String email = u.get("email").getAsString().toLowerCase();
        server.state.cloudUsers.remove(email);
        server.state.cloudTokens.values().removeIf(email::equals);
        return ok("Account deleted", null);
    }

    // ── devices ───────────────────────────────────────────────────────────

    private Res bindDevice(JsonObject u, String key, String name, String type) {
        synchronized (u) {
            JsonArray devices = u.getAsJsonArray("devices");
            if (hasDevice(u, key)) return null;
            if (devices.size() >= u.get("device_limit").getAsInt()) return invalid("device_title", "Device limit reached for this account.");
            JsonObject d = new JsonObject();
            d.addProperty("device_id", key);
            d.addProperty("device_name", name);
            d.addProperty("device_type", type);
            d.addProperty("created_at", Catalog.sqlTime(Catalog.now()));
            devices.add(d);
            return null;
        }
    }

    private static boolean hasDevice(JsonObject u, String key) {
        synchronized (u) {
            for (JsonElement d : u.getAsJsonArray("devices")) {
                if (d.getAsJsonObject().get("device_id").getAsString().equals(key)) return true;
            }
            return false;
        }
    }

    /** devices/add: email, key, name, type, and the password or the signed-in account's token. */
    private Res addDevice(Req r) {
        JsonObject u = server.state.cloudUsers.get(r.p("email", "").toLowerCase());
        if (u == null) return invalid("email", "No account with this email.");
        String password = r.p("password");
        boolean allowed = password != null && !password.isEmpty()
                ? u.get("password").getAsString().equals(password)
                : u.equals(signedIn(r));
        if (!allowed) return fail(401, "Invalid email or password");
        String key = r.p("key", "");
        if (key.isEmpty()) return invalid("device_title", "The device key is required.");
        Res refused = bindDevice(u, key, r.p("name", ""), r.p("type", ""));
        return refused != null ? refused : ok("Device added", u.getAsJsonArray("devices").deepCopy());
    }

    /** devices/remove: a device of the signed-in account, or without a session the account a TV's key was added to. */
    private Res removeDevice(Req r, JsonObject signedIn) {
        String id = r.p("device_id", r.p("key", ""));
        for (JsonObject u : signedIn != null ? List.of(signedIn) : server.state.cloudUsers.values()) {
            synchronized (u) {
                JsonArray devices = u.getAsJsonArray("devices");
                for (int i = 0; i < devices.size(); i++) {
                    if (devices.get(i).getAsJsonObject().get("device_id").getAsString().equals(id)) {
                        devices.remove(i);
                        return ok("Device removed", devices.deepCopy());
                    }
                }
            }
        }
        return fail(404, "Device not found");
    }

    /** check-device-status: key → the account the device was added to, or not yet. */
    private Res deviceStatus(Req r) {
        String key = r.p("key", "");
        for (Map.Entry<String, JsonObject> e : server.state.cloudUsers.entrySet()) {
            if (hasDevice(e.getValue(), key)) {
                JsonObject user = new JsonObject();
                user.addProperty("email", e.getValue().get("email").getAsString());
                user.addProperty("user_id", e.getValue().get("user_id").getAsString());
                return ok("Device registered", wrapUser(user));
            }
        }
        return fail(404, "Device not registered yet");
    }

    // ── playlists ─────────────────────────────────────────────────────────

    private static JsonArray playlists(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("playlists")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.remove("profiles");
            out.add(p);
        }
        return out;
    }

    private JsonObject playlist(JsonObject u, String id) {
        for (JsonElement e : u.getAsJsonArray("playlists")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** playlists (POST): playlist_name, type (1 Xtream, 2 M3U, 4 OneStream, 5 code), credentials; playlist_id updates. */
    private Res savePlaylist(Req r, JsonObject u) {
        String type = r.p("type", "");
        if (!type.matches("[1245]")) return invalid("playlist_id", "Unknown playlist type " + type + ".");
        boolean m3u = type.equals("2");
        if (m3u ? r.p("m3u_url", "").isEmpty() : r.p("dns", "").isEmpty() || r.p("username", "").isEmpty()) {
            return invalid(m3u ? "dns" : "username", m3u ? "The M3U URL is required." : "The server and username are required.");
        }
        synchronized (u) {
            String id = r.p("playlist_id", "");
            JsonObject p = id.isEmpty() ? null : playlist(u, id);
            if (!id.isEmpty() && p == null) return invalid("playlist_id", "No playlist " + id + ".");
            if (p == null) {
                if (u.getAsJsonArray("playlists").size() >= maxPlaylists) return fail(422, "MAX_PLAYLIST_CREATION");
                p = new JsonObject();
                p.addProperty("id", String.valueOf(ids.incrementAndGet()));
                p.addProperty("created_at", Catalog.sqlTime(Catalog.now()));
                p.add("profiles", new JsonArray());
                u.getAsJsonArray("playlists").add(p);
            }
            p.addProperty("playlist_name", r.p("playlist_name", ""));
            p.addProperty("type", type);
            p.addProperty("username", r.p("username", ""));
            p.addProperty("password", r.p("password", ""));
            p.addProperty("dns", r.p("dns", ""));
            p.addProperty("m3u_url", r.p("m3u_url", ""));
            p.addProperty("reseller_code", r.p("reseller_code", ""));
            JsonObject out = p.deepCopy();
            out.remove("profiles");
            return ok(id.isEmpty() ? "Playlist added" : "Playlist updated", out);
        }
    }

    private Res deletePlaylist(Req r, JsonObject u) {
        String id = r.p("playlist_id", "");
        synchronized (u) {
            JsonArray lists = u.getAsJsonArray("playlists");
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                    lists.remove(i);
                    return ok("Playlist deleted", null);
                }
            }
        }
        return fail(404, "Playlist not found");
    }

    // ── profiles (/media/) ────────────────────────────────────────────────

    private static JsonObject publicProfile(JsonObject p, String playlistId) {
        JsonObject o = p.deepCopy();
        o.addProperty("has_pin", !p.get("pin").getAsString().isEmpty());
        o.addProperty("playlist_id", playlistId);
        return o;
    }

    /** GET avatars; GET profiles?playlist_id=; POST profiles (create); profiles/ID/access {pin}; profiles/ID (edit); profiles/ID/delete. */
    Res media(Req r) {
        if (r.rest("/media/").equals("avatars")) return ok("Avatars", avatars);
        JsonObject u = signedIn(r);
        if (u == null) return fail(401, "Unauthenticated");
        String[] parts = r.rest("/media/").split("/");
        if (!parts[0].equals("profiles")) return Res.notFound(r.path);
        synchronized (u) {
            if (parts.length == 1) {
                JsonObject list = playlist(u, r.p("playlist_id", ""));
                if (list == null) return fail(404, "Playlist not found");
                if (r.method.equals("GET")) {
                    JsonArray out = new JsonArray();
                    for (JsonElement p : list.getAsJsonArray("profiles")) out.add(publicProfile(p.getAsJsonObject(), list.get("id").getAsString()));
                    return ok("Profiles", out);
                }
                String name = r.p("name", "").trim();
                if (name.isEmpty()) return invalid("username", "The profile name is required.");
                String pin = r.p("pin", "");
                if (!pin.isEmpty() && !pin.matches("\\d{4}")) return invalid("password", "The PIN must be 4 digits.");
                JsonObject in = new JsonObject();
                in.addProperty("name", name);
                in.addProperty("pin", pin);
                in.addProperty("image", r.p("image", ""));
                JsonObject p = profile(in);
                list.getAsJsonArray("profiles").add(p);
                return ok("Profile created", publicProfile(p, list.get("id").getAsString()));
            }
            JsonObject owner = null;
            JsonObject p = null;
            for (JsonElement l : u.getAsJsonArray("playlists")) {
                for (JsonElement e : l.getAsJsonObject().getAsJsonArray("profiles")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(parts[1])) {
                        owner = l.getAsJsonObject();
                        p = e.getAsJsonObject();
                    }
                }
            }
            if (p == null) return fail(404, "Profile not found");
            String action = parts.length > 2 ? parts[2] : "";
            switch (action) {
                case "access":
                    if (!p.get("pin").getAsString().isEmpty() && !p.get("pin").getAsString().equals(r.p("pin"))) return fail(403, "Wrong PIN");
                    return ok("Profile opened", publicProfile(p, owner.get("id").getAsString()));
                case "delete":
                    owner.getAsJsonArray("profiles").remove(p);
                    return ok("Profile deleted", null);
                case "":
                    if (r.p("name") != null && !r.p("name").trim().isEmpty()) p.addProperty("name", r.p("name").trim());
                    if (r.p("pin") != null) {
                        if (!r.p("pin").isEmpty() && !r.p("pin").matches("\\d{4}")) return invalid("password", "The PIN must be 4 digits.");
                        p.addProperty("pin", r.p("pin"));
                    }
                    if (r.p("image") != null) p.addProperty("image", r.p("image"));
                    return ok("Profile updated", publicProfile(p, owner.get("id").getAsString()));
                default:
                    return Res.notFound(r.path);
            }
        }
    }
}
