package com.zalnotec.androidx.videoplayer.database;

import android.content.Context;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;

import unnamed.PreferenceStore;

/**
 * The active profile as the preferences know it: its name, and its id with its parental pin for
 * the PIN checks.
 */
public class ActiveProfileStore {
    public final PreferenceStore prefs;

    public ActiveProfileStore(Context context) {
        prefs = MyApplication.getInstance().getPrefManager();
    }

    public static ActiveProfileStore getInstance(Context context) {
        return new ActiveProfileStore(context.getApplicationContext());
    }

    public void saveProfile(ConnectionInfoModel connection, ProfileModel profile) {
        prefs.setActiveProfile(profile.getProfileName());
        prefs.setParentalActiveProfile(profile.getId(), profile.getParentalPin());
    }
}
