package com.zalnotec.androidx.videoplayer.database;

import android.content.Context;

import com.zalnotec.androidx.videoplayer.models.ProfileParentalControlModel;

/**
 * Category locks of the connection's active profile. Every change is written back into the
 * parental_control column of the content table of that type.
 */
public class ParentalControlStore {
    public final AppDatabase database;
    public final Context context;

    public ParentalControlStore(Context context) {
        this.context = context;
        database = AppDatabase.getInstance(context);
    }

    public static ParentalControlStore getInstance(Context context) {
        return new ParentalControlStore(context.getApplicationContext());
    }

    public void setParental(long connectionId, String contentType, String categoryId, boolean locked) {
        Long profileId = ConnectionProfileDao.getInstance(context).getActiveProfileId(connectionId);
        ChannelDaos.ProfileParentalControlDao dao = database.profileParentalControlDao();
        ProfileParentalControlModel control = dao.getControl(connectionId, profileId, contentType, categoryId);
        if (control == null) {
            control = new ProfileParentalControlModel();
            control.setProfileId(profileId);
            control.setConnectionUid(connectionId);
            control.setContentType(contentType);
            control.setCategoryId(categoryId);
            control.setCategoryName(getCategoryName(connectionId, contentType, categoryId));
            control.setLocked(locked);
            dao.insertControl(control);
        } else {
            control.setLocked(locked);
            dao.updateControl(control);
        }
        applyLocks(connectionId, profileId, contentType);
    }

    public final String getCategoryName(long connectionId, String contentType, String categoryId) {
        ChannelDaos.ProfileParentalControlDao dao = database.profileParentalControlDao();
        switch (contentType) {
            case "live":
                return dao.getLiveCategoryName(connectionId, categoryId);
            case "live247":
                return dao.getLive247CategoryName(connectionId, categoryId);
            case "series":
                return dao.getSeriesCategoryName(connectionId, categoryId);
            default:
                return dao.getVodCategoryName(connectionId, categoryId);
        }
    }

    public final void applyLocks(long connectionId, Long profileId, String contentType) {
        ChannelDaos.ProfileParentalControlDao dao = database.profileParentalControlDao();
        switch (contentType) {
            case "live":
                dao.resetLiveParentalControl(connectionId);
                dao.lockLiveCategories(connectionId, profileId, contentType);
                break;
            case "live247":
                dao.resetLive247ParentalControl(connectionId);
                dao.lockLive247Categories(connectionId, profileId, contentType);
                break;
            case "series":
                dao.resetSeriesParentalControl(connectionId);
                dao.lockSeriesCategories(connectionId, profileId, contentType);
                break;
            default:
                dao.resetVodParentalControl(connectionId);
                dao.lockVodCategories(connectionId, profileId, contentType);
                break;
        }
    }

    public void onConnectionChanged(long connectionUid) {
        Long profileId = ConnectionProfileDao.getInstance(context).getActiveProfileId(connectionUid);
        applyLocks(connectionUid, profileId, "live");
        applyLocks(connectionUid, profileId, "live247");
        applyLocks(connectionUid, profileId, "series");
        applyLocks(connectionUid, profileId, "vod");
    }
}
