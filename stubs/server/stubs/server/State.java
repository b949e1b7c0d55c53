package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** What the server remembers while it runs: bound devices, pairings, sessions, cloud accounts and their data. */
final class State {

    /** Device code → MAC addresses bound to it. */
    final Map<String, Set<String>> codeDevices = new ConcurrentHashMap<>();
    /** MAC id → {mac_id, mac_key, playlists, activated} as registered on the provider's portal. */
    final Map<String, JsonObject> macKeys = new ConcurrentHashMap<>();
    /** QR pairing sessions of the code login (generate-qr / check-status). */
    final Map<String, JsonObject> qrSessions = new ConcurrentHashMap<>();
    /** One-time codes of the online QR login (onlineRegister is_code) → the user id that confirmed it, or "". */
    final Map<String, String> onlineCodes = new ConcurrentHashMap<>();
    /** Online (legacy) accounts: user id → {userid, pwd, private_access, premium, lists}. */
    final Map<String, JsonObject> onlineUsers = new ConcurrentHashMap<>();
    /** Cloud accounts: e-mail → account. */
    final Map<String, JsonObject> cloudUsers = new ConcurrentHashMap<>();
    /** Cloud session tokens → e-mail. */
    final Map<String, String> cloudTokens = new ConcurrentHashMap<>();
    /** Favourites and history sent by the app: one list per user name and connection. */
    final Map<String, JsonArray> recentFav = new ConcurrentHashMap<>();
    /** Reports received, newest last. */
    final List<JsonObject> reports = new CopyOnWriteArrayList<>();
}
