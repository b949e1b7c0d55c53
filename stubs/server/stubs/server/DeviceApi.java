package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device API under /api/device/ (data/devices.json): device codes with their state, expiry,
 * device limit and playlists; MAC + key pairs registered on the provider's portal.
 */
final class DeviceApi {

    private final StubServer server;

    DeviceApi(StubServer server) {
        this.server = server;
        for (JsonElement e : server.data.object("devices.json").getAsJsonArray("mac_keys")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("activated", false);
            server.state.macKeys.put(m.get("mac_id").getAsString().toUpperCase(), m);
        }
    }

    private JsonObject data() {
        return server.data.object("devices.json");
    }

    private JsonObject code(String code) {
        JsonObject codes = data().getAsJsonObject("codes");
        return code != null && codes.has(code) ? codes.getAsJsonObject(code) : null;
    }

    /** Why a code cannot be used, or null when it can. */
    private static String refusal(JsonObject code) {
        if (code == null) return "Code not found";
        if (!code.get("status").getAsString().equals("Active")) return "Code is Inactive";
        long expiry = (Catalog.now() / Catalog.DAY + code.get("exp_days").getAsLong()) * Catalog.DAY;
        if (expiry <= Catalog.now()) return "Code is Expired";
        return null;
    }

    private Set<String> devices(String code) {
        return server.state.codeDevices.computeIfAbsent(code, k -> ConcurrentHashMap.newKeySet());
    }

    /** CheckDeviceCode: device_code, mac_address → {status: 0, is_fresh_device} or {status: "error", message}. */
    Res checkDeviceCode(Req r) {
        String code = r.p("device_code");
        String why = refusal(code(code));
        JsonObject out = new JsonObject();
        if (why != null) {
            out.addProperty("status", "error");
            out.addProperty("message", why);
            return Res.json(out);
        }
        Set<String> bound = devices(code);
        String mac = r.p("mac_address", "").toUpperCase();
        boolean fresh = bound.isEmpty() || bound.contains(mac);
        out.addProperty("status", 0);
        out.addProperty("is_fresh_device", fresh ? 1 : 0);
        out.addProperty("message", fresh ? "Code is free for this device" : "Code is in use on another device");
        return Res.json(out);
    }

    /**
     * verifyDevice: with device_code, binds the MAC to the code (a code for one device moves to the
     * new device; others take devices up to their limit). With mac_id and mac_key only, succeeds once
     * the pair is registered (the key is checked until the first success).
     */
    Res verifyDevice(Req r) {
        String codeValue = r.p("device_code");
        String mac = r.p("mac_address", r.p("mac_id", "")).toUpperCase();
        if (codeValue == null || codeValue.isEmpty()) {
            JsonObject pair = server.state.macKeys.get(r.p("mac_id", "").toUpperCase());
            if (pair == null || !(pair.get("activated").getAsBoolean()
                    || pair.get("mac_key").getAsString().equals(r.p("mac_key")))) {
                return error("Device is Inactive");
            }
            pair.addProperty("activated", true);
            return success(null);
        }
        JsonObject code = code(codeValue);
        String why = refusal(code);
        if (why != null) return error(why);
        if (mac.isEmpty()) return error("Device is Inactive");
        Set<String> bound = devices(codeValue);
        int limit = code.get("device_limit").getAsInt();
        synchronized (bound) {
            if (!bound.contains(mac)) {
                if (limit == 1) {
                    bound.clear();
                } else if (bound.size() >= limit) {
                    return error("Device code limit reached");
                }
                bound.add(mac);
            }
            return success(limit - bound.size());
        }
    }

    /** playlist: device_code → the code's playlists. */
    Res playlist(Req r) {
        String codeValue = r.p("device_code");
        JsonObject code = code(codeValue);
        String why = refusal(code);
        if (why != null) return error(why);
        return playlists(code.getAsJsonArray("playlists"), codeValue);
    }

    /** mackey: mac_id, mac_key → the pair's playlists, once it is active. */
    Res mackey(Req r) {
        JsonObject pair = server.state.macKeys.get(r.p("mac_id", "").toUpperCase());
        if (pair == null) return error("Device is Inactive");
        if (!pair.get("activated").getAsBoolean() && !pair.get("mac_key").getAsString().equals(r.p("mac_key"))) {
            return error("Device is Inactive");
        }
        return playlists(pair.getAsJsonArray("playlists"), pair.get("mac_id").getAsString());
    }

    /** The provider's portal: registers a MAC + key pair (what the user types there) with playlists. */
    Res registerMacKey(Req r) {
        String mac = r.p("mac_id");
        String key = r.p("mac_key");
        if (mac == null || mac.isEmpty() || key == null || key.isEmpty()) return error("mac_id and mac_key are required");
        JsonObject pair = new JsonObject();
        pair.addProperty("mac_id", mac);
        pair.addProperty("mac_key", key);
        JsonArray lists = new JsonArray();
        for (String id : r.p("playlists", "1").split(",")) lists.add(Integer.parseInt(id.trim()));
        pair.add("playlists", lists);
        pair.addProperty("activated", false);
        server.state.macKeys.put(mac.toUpperCase(), pair);
        return success(null);
    }

    private Res playlists(JsonArray ids, String device) {
        JsonArray out = new JsonArray();
        String created = Catalog.sqlTime(Catalog.now() - 30 * Catalog.DAY);
        for (JsonElement idElement : ids) {
            JsonObject p = playlistById(idElement.getAsInt());
            if (p == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(device.hashCode() & 0xFFFF) + p.get("id").getAsString());
            row.addProperty("user_id", p.get("user_id").getAsString());
            row.addProperty("playlist_id", p.get("id").getAsString());
            row.addProperty("device_id", device);
            row.addProperty("created_at", created);
            row.addProperty("updated_at", created);
            row.add("deleted_at", com.google.gson.JsonNull.INSTANCE);
            row.add("playlist", p);
            out.add(row);
        }
        JsonObject res = new JsonObject();
        res.addProperty("success", "true");
        res.add("data", out);
        return Res.json(res);
    }

    JsonObject playlistById(int id) {
        for (JsonElement e : data().getAsJsonArray("playlists")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsInt() != id) continue;
            JsonObject out = Data.withBase(p, server.baseUrl()).getAsJsonObject();
            String created = Catalog.sqlTime(Catalog.now() - 60 * Catalog.DAY);
            out.addProperty("created_at", created);
            out.addProperty("updated_at", created);
            out.add("deleted_at", com.google.gson.JsonNull.INSTANCE);
            String dns = out.get("dns").getAsString();
            for (String k : new String[]{"live_dns", "movie_dns", "series_dns", "epg_dns", "catchup_dns", "sport_guide_dns"}) {
                out.addProperty(k, dns);
            }
            return out;
        }
        return null;
    }

    private static Res success(Integer pendingLimit) {
        JsonObject out = new JsonObject();
        out.addProperty("success", "true");
        if (pendingLimit != null) out.addProperty("pending_device_limit", pendingLimit);
        return Res.json(out);
    }

    private static Res error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("success", "false");
        out.addProperty("error", message);
        return Res.json(out);
    }
}
