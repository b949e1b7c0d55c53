// Stand-in for the cloud SDK's profile repository: a client of the profile service under {host}/media/ (host: purple.config.host).
package com.libsdk.networking.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PSMediaManagementApiRepository {

    private static final PSMediaManagementApiRepository INSTANCE = new PSMediaManagementApiRepository();

    public static PSMediaManagementApiRepository getInstance() {
        return INSTANCE;
    }

    private static PSApiCloudInterface api() {
        return RetrofitClient.getApiCloudInterface();
    }

    private static Map<String, String> profileFields(String name, String pin, String image) {
        Map<String, String> out = new HashMap<>();
        if (name != null) out.put("name", name);
        if (pin != null) out.put("pin", pin);
        if (image != null) out.put("image", image);
        return out;
    }

    private static ProfileModel profile(JsonObject p, long connectionUid) {
        ProfileModel m = new ProfileModel();
        m.setCloudProfileId(CloudCall.text(p, "id"));
        m.setConnectionUid(connectionUid);
        m.setProfileName(CloudCall.text(p, "name"));
        m.setPin(CloudCall.text(p, "pin"));
        m.setProfileImage(CloudCall.text(p, "image"));
        m.setKidsProfile(p.has("is_kids") && p.get("is_kids").getAsBoolean());
        return m;
    }

    public void callGetAllProfiles(ConnectionInfoModel connection, PSCloudApiCallback callback) {
        CloudCall.run(api().getProfiles(connection.getPlaylistId()), body -> {
            List<ProfileModel> out = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray("data")) out.add(profile(e.getAsJsonObject(), connection.getUid()));
            return out;
        }, callback);
    }

    public void callAccessProfile(String cloudProfileId, String pin, PSCloudApiCallback callback) {
        Map<String, String> fields = new HashMap<>();
        if (pin != null) fields.put("pin", pin);
        CloudCall.run(api().profile("profiles/" + cloudProfileId + "/access", fields),
                body -> profile(body.getAsJsonObject("data"), 0), callback);
    }

    /** Creates a profile for the connection's cloud playlist; the result is the new profile's id. */
    public void callCreateProfile(ConnectionInfoModel connection, String name, String pin, String profileImage, PSCloudApiCallback callback) {
        Map<String, String> fields = profileFields(name, pin, profileImage);
        fields.put("playlist_id", connection.getPlaylistId());
        CloudCall.run(api().profile("profiles", fields), body -> CloudCall.text(body.getAsJsonObject("data"), "id"), callback);
    }

    public void callEditProfile(String cloudProfileId, String name, String pin, String profileImage, ProfileModel profile, PSCloudApiCallback callback) {
        CloudCall.run(api().profile("profiles/" + cloudProfileId, profileFields(name, pin, profileImage)),
                body -> profile(body.getAsJsonObject("data"), profile.getConnectionUid()), callback);
    }

    public void callDeleteProfile(String cloudProfileId, PSCloudApiCallback callback) {
        CloudCall.run(api().profile("profiles/" + cloudProfileId + "/delete", new HashMap<>()), JsonElement::toString, callback);
    }
}
