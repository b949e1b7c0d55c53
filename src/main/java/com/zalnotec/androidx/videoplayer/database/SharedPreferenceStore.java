package com.zalnotec.androidx.videoplayer.database;

import android.content.Context;

import com.zalnotec.androidx.videoplayer.models.ProfileFavouriteModel;

/**
 * Favourites of the connection's active profile, by content type ("live", "live247", "vod",
 * "series") and content id. The channel, movie and series queries read their favourite flag
 * from these rows.
 */
public class SharedPreferenceStore {
    public final AppDatabase database;
    public final Context context;

    public SharedPreferenceStore(Context context) {
        this.context = context;
        database = AppDatabase.getInstance(context);
    }

    public static SharedPreferenceStore getInstance(Context context) {
        return new SharedPreferenceStore(context.getApplicationContext());
    }

    public void setFavourite(long connectionId, String contentType, String contentId, boolean isFavourite) {
        if (!isFavourite) {
            database.profileFavouriteDao().deleteFavourite(connectionId, contentType, contentId);
        } else if (database.profileFavouriteDao().countFavourite(connectionId, contentType, contentId) == 0) {
            ProfileFavouriteModel favourite = new ProfileFavouriteModel();
            favourite.setProfileId(ConnectionProfileDao.getInstance(context).getActiveProfileId(connectionId));
            favourite.setConnectionUid(connectionId);
            favourite.setContentType(contentType);
            favourite.setContentId(contentId);
            favourite.setCreatedAt(System.currentTimeMillis());
            database.profileFavouriteDao().insertFavourite(favourite);
        }
    }

    /**
     * Removes the favourites of one content type for every connection and profile.
     */
    public void clear(String contentType) {
        database.profileFavouriteDao().deleteByContentType(contentType);
    }
}
