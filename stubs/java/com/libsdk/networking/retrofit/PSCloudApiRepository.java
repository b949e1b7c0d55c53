// Stand-in for the cloud SDK's account and playlist repository: a client of the cloud service under {host}/cloud/api/ (host: purple.config.host).
package com.libsdk.networking.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PUserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PSCloudApiRepository {

    private static final PSCloudApiRepository INSTANCE = new PSCloudApiRepository();

    public static PSCloudApiRepository getInstance() {
        return INSTANCE;
    }

    /** Where the device-code calls go (CheckDeviceCode and the like). */
    public static String cloudApiBase() {
        return RetrofitClient.host() + "/api/device/";
    }

    private static PSApiCloudInterface api() {
        return RetrofitClient.getApiCloudInterface();
    }

    private static Map<String, String> fields(String... pairs) {
        Map<String, String> out = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) out.put(pairs[i], pairs[i + 1]);
        }
        return out;
    }

    /** The call's JSON answer as a string. */
    private static void account(String action, Map<String, String> fields, PSCloudApiCallback callback) {
        CloudCall.run(api().account(action, fields), JsonElement::toString, callback);
    }

    private static boolean signedIn(PSCloudApiCallback callback) {
        if (RetrofitClient.token != null) return true;
        CloudCall.deliver(callback, null, CloudCall.error("{\"message\":\"Not signed in to the cloud account\"}"));
        return false;
    }

    // ── account ───────────────────────────────────────────────────────────

    /** Signs in and keeps the session; the result is the account as a PUserModel. */
    public void callLoginUser(UserLoginRequestModel model, PSCloudApiCallback callback) {
        CloudCall.run(api().account("login", fields("email", model.email, "password", model.password, "key", model.key,
                "name", model.name, "type", model.type, "token", model.token, "country", model.country)), body -> {
            JsonObject user = body.getAsJsonObject("data").getAsJsonObject("user");
            RetrofitClient.token = CloudCall.text(user, "token");
            PUserModel out = new PUserModel();
            out.setUserId(CloudCall.text(user, "user_id"));
            out.setToken(CloudCall.text(user, "token"));
            out.setFirstName(CloudCall.text(user, "first_name"));
            out.setLastName(CloudCall.text(user, "last_name"));
            out.setEmail(CloudCall.text(user, "email"));
            out.setStatus(user.get("status").getAsInt());
            out.setVerified(user.get("is_verified").getAsBoolean());
            out.setCreatedAt(CloudCall.text(user, "created_at"));
            return out;
        }, callback);
    }

    public void callRegisterUser(String firstName, String lastName, String email, String password, PSCloudApiCallback callback) {
        account("register", fields("first_name", firstName, "last_name", lastName, "email", email, "password", password), callback);
    }

    public void callForgotPassword(String email, PSCloudApiCallback callback) {
        account("forgot-password", fields("email", email), callback);
    }

    public void callChangePassword(String currentPassword, String newPassword, PSCloudApiCallback callback) {
        if (signedIn(callback)) account("change-password", fields("current_password", currentPassword, "new_password", newPassword), callback);
    }

    public void callLogoutUser(PSCloudApiCallback callback) {
        if (signedIn(callback)) CloudCall.run(api().account("logout", fields()), PSCloudApiRepository::endSession, callback);
    }

    public void callDeleteAccount(String deviceId, String packageName, PSCloudApiCallback callback) {
        if (signedIn(callback)) {
            CloudCall.run(api().account("delete-account", fields("device_id", deviceId, "pkg", packageName)), PSCloudApiRepository::endSession, callback);
        }
    }

    private static Object endSession(JsonObject body) {
        RetrofitClient.token = null;
        return body.toString();
    }

    // ── devices ───────────────────────────────────────────────────────────

    /** Whether a TV's key was added to an account: data.user {email, user_id} once it was. */
    public void callCheckDeviceStatus(String key, String deviceId, String packageName, PSCloudApiCallback callback) {
        account("check-device-status", fields("key", key, "device_id", deviceId, "pkg", packageName), callback);
    }

    public void callGetDevices(PSCloudApiCallback callback) {
        if (signedIn(callback)) account("devices", fields(), callback);
    }

    /** Adds a device key to the account (with the password, or the signed-in session when it is null). */
    public void callAddDevice(UserLoginRequestModel model, PSCloudApiCallback callback) {
        account("devices/add", fields("email", model.email, "password", model.password, "key", model.key, "name", model.name,
                "type", model.type, "country", model.country), callback);
    }

    /** Removes a device from the account: the signed-in session's, or (a TV without one) the account its key was added to. */
    public void callRemoveDevice(String deviceId, PSCloudApiCallback callback) {
        account("devices/remove", fields("device_id", deviceId), callback);
    }

    // ── playlists ─────────────────────────────────────────────────────────

    /** Adds (or, with playlist_id, updates) a cloud playlist; the result is the saved playlist as JSON. */
    public void callAddPlaylistCloudUser(Long uid, Map<String, String> params, PSCloudApiCallback callback) {
        if (signedIn(callback)) {
            CloudCall.run(api().account("playlists", new HashMap<>(params)), body -> body.get("data").toString(), callback);
        }
    }

    /** The account's cloud playlists as connections (not yet stored on the device). */
    public void callGetPlaylistCloudUser(PSCloudApiCallback callback) {
        if (!signedIn(callback)) return;
        CloudCall.run(api().getPlaylists(), body -> {
            List<ConnectionInfoModel> out = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray("data")) {
                JsonObject p = e.getAsJsonObject();
                String type = CloudCall.text(p, "type");
                ConnectionInfoModel c = new ConnectionInfoModel();
                c.setFriendly_name(CloudCall.text(p, "playlist_name"));
                c.setType(type.equals("2") ? "playlist" : type.equals("4") ? "onestream" : "portal");
                c.setOneStream(type.equals("4"));
                c.setDomain_url(type.equals("2") ? CloudCall.text(p, "m3u_url") : CloudCall.text(p, "dns"));
                c.setUsername(CloudCall.text(p, "username"));
                c.setPassword(CloudCall.text(p, "password"));
                c.setPlaylistId(CloudCall.text(p, "id"));
                c.setResellerCode(CloudCall.text(p, "reseller_code"));
                c.setUserPlaylistType(type);
                if (type.equals("5")) {
                    c.setAppCode(CloudCall.text(p, "reseller_code"));
                    c.setLoginType("LOGIN_WITH_CODE");
                }
                c.setLocal(false);
                out.add(c);
            }
            return out;
        }, callback);
    }

    /** Deletes a cloud playlist; a playlist that only lives on the device (no id) needs no call. */
    public void callDeletePlaylistCloudUser(Long uid, String playlistId, PSCloudApiCallback callback) {
        if (playlistId == null || playlistId.isEmpty()) {
            CloudCall.deliver(callback, "{\"status\":true,\"message\":\"Playlist removed\"}", null);
            return;
        }
        if (signedIn(callback)) account("playlists/delete", fields("playlist_id", playlistId), callback);
    }
}
