package com.zalnotec.androidx.videoplayer.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;

/**
 * Per-connection details of the profile last used with it, kept under the connection uid.
 */
public class ConnectionDetailsStore {
    public static final String PREFS_NAME = "connection_details";
    public final SharedPreferences prefs;

    public ConnectionDetailsStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static ConnectionDetailsStore getInstance(Context context) {
        return new ConnectionDetailsStore(context.getApplicationContext());
    }

    public void saveProfile(ConnectionInfoModel connection, ProfileModel profile) {
        long uid = connection.getUid();
        prefs.edit()
                .putLong(uid + "_profile_id", profile.getId())
                .putString(uid + "_profile_name", profile.getProfileName())
                .putString(uid + "_profile_image", profile.getProfileImage())
                .apply();
    }

    public void clearDetails(long uid) {
        prefs.edit()
                .remove(uid + "_profile_id")
                .remove(uid + "_profile_name")
                .remove(uid + "_profile_image")
                .apply();
    }
}
