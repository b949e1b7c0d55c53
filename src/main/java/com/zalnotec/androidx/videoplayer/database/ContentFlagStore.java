package com.zalnotec.androidx.videoplayer.database;

import android.content.Context;

import com.zalnotec.androidx.videoplayer.models.ProfileHiddenModel;

/**
 * Hidden categories (setFlag) and hidden channels (updateFlag) of the connection's active
 * profile. onConnectionChanged writes the active profile's hidden items back into the archive
 * columns of the content tables.
 */
public class ContentFlagStore {
    public final AppDatabase database;
    public final Context context;

    public ContentFlagStore(Context context) {
        this.context = context;
        database = AppDatabase.getInstance(context);
    }

    public static ContentFlagStore getInstance(Context context) {
        return new ContentFlagStore(context.getApplicationContext());
    }

    public void setFlag(long connectionId, String contentType, String categoryId, boolean hidden) {
        saveHidden(connectionId, contentType, "category", categoryId, hidden);
    }

    public void updateFlag(long connectionId, String contentType, String streamId, boolean hidden) {
        saveHidden(connectionId, contentType, "channel", streamId, hidden);
    }

    public final void saveHidden(long connectionId, String contentType, String kind, String itemId, boolean hidden) {
        Long profileId = ConnectionProfileDao.getInstance(context).getActiveProfileId(connectionId);
        if (hidden) {
            ProfileHiddenModel model = new ProfileHiddenModel();
            model.setProfileId(profileId);
            model.setConnectionUid(connectionId);
            model.setContentType(contentType);
            model.setKind(kind);
            model.setItemId(itemId);
            database.profileHiddenDao().insertHidden(model);
        } else {
            database.profileHiddenDao().deleteHidden(connectionId, profileId, contentType, kind, itemId);
        }
    }

    public void onConnectionChanged(long connectionUid) {
        Long profileId = ConnectionProfileDao.getInstance(context).getActiveProfileId(connectionUid);
        ChannelDaos.ProfileHiddenDao dao = database.profileHiddenDao();
        dao.resetLiveArchive(connectionUid);
        dao.archiveLiveChannels(connectionUid, profileId, "live");
        dao.archiveLiveCategories(connectionUid, profileId, "live");
        dao.resetLive247Archive(connectionUid);
        dao.archiveLive247Channels(connectionUid, profileId, "live247");
        dao.archiveLive247Categories(connectionUid, profileId, "live247");
        dao.resetSeriesArchive(connectionUid);
        dao.archiveSeriesCategories(connectionUid, profileId, "series");
        dao.resetVodArchive(connectionUid);
        dao.archiveVodCategories(connectionUid, profileId, "vod");
    }
}
