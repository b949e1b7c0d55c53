package com.zalnotec.androidx.videoplayer.database;

import android.content.Context;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;

/**
 * History rows written under the connection's active profile, so the profile-scoped history
 * queries return them to that profile only.
 */
public class ConnectionProfileDao {
    public final AppDatabase database;

    public ConnectionProfileDao(Context context) {
        database = AppDatabase.getInstance(context);
    }

    public static ConnectionProfileDao getInstance(Context context) {
        return new ConnectionProfileDao(context.getApplicationContext());
    }

    /**
     * Null when the connection is unknown or has no active profile.
     */
    public Long getActiveProfileId(long connectionUid) {
        ConnectionInfoModel connection = database.connectionInfoDao().getConnectionByUid(connectionUid);
        return connection == null ? null : connection.getActiveProfileId();
    }

    public void insertHistory(long connectionId, HistoryModel history) {
        history.setProfileId(getActiveProfileId(connectionId));
        database.historyDao().saveHistory(connectionId, history);
    }

    public void deleteHistory(long connectionId) {
        database.historyDao().deleteAll(connectionId);
    }

    public void insertWatchedTime(WatchedVodSeriesHistoryTimeModel model) {
        model.setProfileId(getActiveProfileId(model.getConnection_id()));
        database.watchedVodSeriesHistoryDao().insertHistory(model);
    }

    public void insertWatchedEpisode(WatchedEpisodeHistoryModel model) {
        model.setProfileId(getActiveProfileId(model.getConnection_id()));
        database.watchedEpisodeHistoryDao().insertEpisodeHistory(model);
    }

    public void updateWatched(long uid, String currentlyPlayedLength) {
        database.watchedVodSeriesHistoryDao().updatePlayedLength(uid, currentlyPlayedLength);
    }

    public void saveProfile(ConnectionInfoModel connection, ProfileModel profile) {
        database.connectionInfoDao().setActiveProfile(connection.getUid(), profile.getId());
        connection.setActiveProfileId(profile.getId());
    }
}
