package com.zalnotec.androidx.videoplayer.database;

import com.zalnotec.androidx.videoplayer.models.AppDesignModel;
import com.zalnotec.androidx.videoplayer.models.PUserModel;
import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;
import com.zalnotec.androidx.videoplayer.models.ProfileFavouriteModel;
import com.zalnotec.androidx.videoplayer.models.ProfileHiddenModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.models.ProfileParentalControlModel;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;
import java.util.List;

import unnamed.FunctionTargetMarker;
import unnamed.SqlQuery;
import unnamed.InsertEntity;
import unnamed.DeleteEntity;
import unnamed.ClassTargetMarker;
import unnamed.UpdateEntity;

/**
 * DAO interfaces and abstract classes for user, profile, favourite,
 * parental-control, hidden-content, private menu, app design and recording
 * data, together with shared column and clause constants.
 */
public class ChannelDaos {
    /** Matches rows of the active profile of the connection, or rows without a profile when none is active. */
    public static final String PROFILE_FAVOURITE_CLAUSE =
            "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId)) "
                    + "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId) IS NULL)) ";
    /**
     * Flags each row with favourite = 1 when its stream_id is a 'live' favourite of the active
     * profile of that row's own connection, else 0. The subquery uses the row's connection_id
     * column, not a :connectionId parameter, so it can be dropped into any SELECT over the live
     * table without binding anything. The IS NULL branch is needed because profile_id = NULL is
     * never true in SQL, so favourites saved with no profile would otherwise never match.
     */
    public static final String LIVE_SELECT_COLUMNS =
            "uid, connection_id, category_id, category_name, num, name, stream_type, " +
                    "stream_id, stream_icon, epg_channel_id, user_agent, added, " +
                    "custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                    "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel " +
                    "WHERE connection_uid = connection_id AND content_type = 'live' " +
                    "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                    "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                    ") THEN 1 ELSE 0 END) AS favourite, " +
                    "channel_count_per_group, default_category_index, set_as_default, " +
                    "archive, channelarchive, linkM3u8, linkTS";
    /**
     * Same favourite rule as the live columns, but it only counts favourites stored with
     * content_type 'live247'. A channel marked as a favourite under 'live' does not show here.
     */
    public static final String LIVE247_SELECT_COLUMNS =
            "uid, connection_id, category_id, category_name, num, name, stream_type, " +
                    "stream_id, stream_icon, epg_channel_id, user_agent, added, " +
                    "custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                    "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel " +
                    "WHERE connection_uid = connection_id AND content_type = 'live247' " +
                    "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                    "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                    ") THEN 1 ELSE 0 END) AS favourite, " +
                    "channel_count_per_group, default_category_index, set_as_default, " +
                    "archive, channelarchive, linkM3u8, linkTS";
    /**
     * Same favourite rule, limited to content_type 'vod'.
     */
    public static final String VOD_SELECT_COLUMNS =
            "uid, connection_id, category_id, category_name, num, name, stream_type, " +
                    "stream_id, stream_icon, rating, rating_5based, added, " +
                    "custom_sid, container_extension, direct_source, parental_control, " +
                    "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel " +
                    "WHERE connection_uid = connection_id AND content_type = 'vod' " +
                    "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                    "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                    ") THEN 1 ELSE 0 END) AS favourite, " +
                    "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive";
    /**
     * Favourites are matched on series_id here, not stream_id. cast is written as [cast] because
     * CAST is an SQL keyword and the bare name would not parse as a column.
     */
    public static final String SERIES_SELECT_COLUMNS =
            "uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, " +
                    "plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, " +
                    "backdrop_image, youtube_trailer, episode_run_time, parental_control, " +
                    "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel " +
                    "WHERE connection_uid = connection_id AND content_type = 'series' " +
                    "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " +
                    "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                    ") THEN 1 ELSE 0 END) AS favourite, " +
                    "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive";

    @ClassTargetMarker
    public interface PUserDao {
        @SqlQuery("DELETE From PUserModel")
        void clear();

        /**
         * Reads a single user row. clear removes all rows, so the table is treated as holding one
         * user.
         */
        @SqlQuery("SELECT * From PUserModel LIMIT 1")
        PUserModel getUser();

        @InsertEntity(onConflict = 1)
        void insertUser(PUserModel user);

    }

    @ClassTargetMarker
    public interface ProfileDao {
        /**
         * Oldest profile first.
         */
        @SqlQuery("SELECT * From ProfileModel WHERE connection_uid = :connectionUid ORDER BY created_at ASC")
        List<ProfileModel> getProfiles(long connectionUid);

        @UpdateEntity
        void updateProfile(ProfileModel profileModel);

        @InsertEntity
        long insertAndGetId(ProfileModel profileModel);

        @DeleteEntity
        void deleteProfile(ProfileModel profileModel);

        @SqlQuery("SELECT * From ProfileModel WHERE connection_uid = :connectionUid AND is_default = 1 LIMIT 1")
        ProfileModel getDefaultProfile(long connectionUid);

        @SqlQuery("SELECT * From ProfileModel WHERE id = :id")
        ProfileModel getProfile(long id);

        /**
         * Clears the flag on every profile of the connection. Call it before setDefaultProfile so
         * that only one profile stays default. getDefaultProfile uses LIMIT 1 to pick a single
         * profile if more than one is flagged.
         */
        @SqlQuery("UPDATE ProfileModel SET is_default = 0 WHERE connection_uid = :connectionUid")
        void clearDefaultFlag(long connectionUid);

        @SqlQuery("UPDATE ProfileModel SET is_default = 1 WHERE id = :id")
        void setDefaultProfile(long id);

        @SqlQuery("DELETE From ProfileModel WHERE connection_uid = :connectionUid")
        void deleteByConnection(long connectionUid);
    }

    @ClassTargetMarker
    public interface ProfileFavouriteDao {
        /**
         * Only favourites of the active profile that already carry a cloud id.
         */
        @SqlQuery("SELECT cloud_favourite_id FROM ProfileFavouriteModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel "
                + "WHERE uid = :connectionUid)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel "
                + "WHERE uid = :connectionUid) IS NULL)) AND cloud_favourite_id IS NOT NULL")
        List<String> getCloudFavouriteIds(long connectionUid, String contentType);

        /**
         * Removes cloud-linked favourites of the given profile whose ids are not in the current
         * list. Rows with a null cloud_favourite_id are never touched, so local favourites that
         * have not been uploaded survive. This uses the given profileId, not the active profile.
         */
        @SqlQuery("DELETE FROM ProfileFavouriteModel WHERE connection_uid = :connectionUid "
                + "AND profile_id = :profileId AND cloud_favourite_id IS NOT NULL "
                + "AND cloud_favourite_id NOT IN (:currentCloudFavouriteIds)")
        void deleteMissingFavourites(long connectionUid,
                                     long profileId,
                                     List<String> currentCloudFavouriteIds);

        /**
         * Targets the favourite in the connection's active profile. setCloudFavouriteIdForProfile
         * below takes an explicit profile id instead.
         */
        @SqlQuery("UPDATE ProfileFavouriteModel SET cloud_favourite_id = :cloudFavouriteId "
                + "WHERE connection_uid = :connectionUid AND content_type = :contentType "
                + "AND content_id = :contentId AND ((profile_id = (SELECT active_profile_id "
                + "FROM ConnectionInfoModel WHERE uid = :connectionUid)) OR (profile_id IS NULL "
                + "AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionUid) IS NULL))")
        void setCloudFavouriteId(long connectionUid, String contentType, String contentId, String cloudFavouriteId);

        @SqlQuery("UPDATE ProfileFavouriteModel SET cloud_favourite_id = :cloudFavouriteId "
                + "WHERE connection_uid = :connectionUid AND profile_id = :profileId "
                + "AND content_type = :contentType AND content_id = :contentId")
        void setCloudFavouriteIdForProfile(long connectionUid,
                                           long profileId,
                                           String contentType,
                                           String contentId,
                                           String cloudFavouriteId);

        @InsertEntity(onConflict = 1)
        long insertFavourite(ProfileFavouriteModel favourite);

        @SqlQuery("DELETE FROM ProfileFavouriteModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND content_id = :contentId "
                + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionUid)) "
                + "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionUid) IS NULL))")
        void deleteFavourite(long connectionUid, String contentType, String contentId);

        /**
         * Removes only the 'livetv' and 'movie' content types. Other types of the same profile are
         * kept.
         */
        @SqlQuery("DELETE FROM ProfileFavouriteModel WHERE connection_uid = :connectionUid "
                + "AND profile_id = :profileId AND content_type IN ('livetv', 'movie')")
        void deleteLiveAndMovieFavourites(long connectionUid, long profileId);

        /**
         * Affects every connection and every profile.
         */
        @SqlQuery("DELETE FROM ProfileFavouriteModel WHERE content_type = :contentType")
        void deleteByContentType(String contentType);

        /**
         * A result above 0 means the item is a favourite in the active profile. Without a unique
         * constraint the count can be more than 1.
         */
        @SqlQuery("SELECT COUNT(*) FROM ProfileFavouriteModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND content_id = :contentId "
                + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionUid)) "
                + "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionUid) IS NULL))")
        int countFavourite(long connectionUid, String contentType, String contentId);

        @SqlQuery("SELECT COUNT(*) FROM ProfileFavouriteModel WHERE connection_uid = :connectionUid "
                + "AND profile_id = :profileId AND content_type = :contentType "
                + "AND content_id = :contentId")
        int countProfileFavourite(long connectionUid, long profileId, String contentType, String contentId);

        /**
         * Returns null when the item is not a favourite or has not been uploaded yet.
         */
        @SqlQuery("SELECT cloud_favourite_id FROM ProfileFavouriteModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND content_id = :contentId "
                + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionUid)) "
                + "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionUid) IS NULL)) "
                + "LIMIT 1")
        String getCloudFavouriteId(long connectionUid, String contentType, String contentId);
    }

    @ClassTargetMarker
    public interface ProfileParentalControlDao {
        /**
         * Returns only locked controls that have no cloud_control_id yet. Passing null for
         * profileId selects controls stored with no profile, because of the :profileId IS NULL
         * branch.
         */
        @SqlQuery("SELECT * FROM ProfileParentalControlModel WHERE connection_uid = :connectionUid "
                + "AND (profile_id = :profileId OR (profile_id IS NULL AND :profileId IS NULL)) "
                + "AND is_locked = 1 AND cloud_control_id IS NULL")
        List<ProfileParentalControlModel> getLockedControls(long connectionUid, Long profileId);

        @SqlQuery("UPDATE ProfileParentalControlModel SET cloud_control_id = :cloudControlId WHERE id = :id")
        void setCloudControlId(long id, String cloudControlId);

        @InsertEntity(onConflict = 3)
        long insertControl(ProfileParentalControlModel control);

        @SqlQuery("DELETE FROM ProfileParentalControlModel WHERE connection_uid = :connectionUid")
        void deleteByConnection(long connectionUid);

        @SqlQuery("DELETE FROM ProfileParentalControlModel WHERE profile_id = :profileId")
        void deleteByProfile(long profileId);

        /**
         * Marks missing cloud controls as unlocked instead of deleting them, so the row and its
         * category stay known. Controls without a cloud_control_id are left as they are.
         */
        @SqlQuery("UPDATE ProfileParentalControlModel SET is_locked = 0 WHERE connection_uid = :connectionUid "
                + "AND profile_id = :profileId "
                + "AND cloud_control_id IS NOT NULL AND cloud_control_id NOT IN (:currentCloudControlIds)")
        void unlockMissingControls(long connectionUid,
                                   long profileId,
                                   List<String> currentCloudControlIds);

        /**
         * Returns at most one control per connection, profile, content type and category. A null
         * profileId selects controls with no profile.
         */
        @SqlQuery("SELECT * FROM ProfileParentalControlModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND category_id = :categoryId "
                + "AND (profile_id = :profileId OR (profile_id IS NULL AND :profileId IS NULL)) "
                + "LIMIT 1")
        ProfileParentalControlModel getControl(long connectionUid,
                                               Long profileId,
                                               String contentType,
                                               String categoryId);

        /**
         * category_name is repeated on every channel row of a category, so the first match is
         * enough. The result is null when no row has the category.
         */
        @SqlQuery("SELECT category_name FROM LiveChannelModel WHERE connection_id = :connectionUid "
                + "AND category_id = :categoryId LIMIT 1")
        String getLiveCategoryName(long connectionUid, String categoryId);

        @SqlQuery("SELECT category_name FROM LiveChannelModel247 WHERE connection_id = :connectionUid "
                + "AND category_id = :categoryId LIMIT 1")
        String getLive247CategoryName(long connectionUid, String categoryId);

        @SqlQuery("SELECT category_name FROM SeriesModel WHERE connection_id = :connectionUid "
                + "AND category_id = :categoryId LIMIT 1")
        String getSeriesCategoryName(long connectionUid, String categoryId);

        @SqlQuery("SELECT category_name FROM VodModel WHERE connection_id = :connectionUid "
                + "AND category_id = :categoryId LIMIT 1")
        String getVodCategoryName(long connectionUid, String categoryId);

        @SqlQuery("UPDATE LiveChannelModel SET parental_control = 0 WHERE connection_id = :connectionUid AND parental_control = 1")
        void resetLiveParentalControl(long connectionUid);

        @SqlQuery("UPDATE LiveChannelModel247 SET parental_control = 0 WHERE connection_id = :connectionUid AND parental_control = 1")
        void resetLive247ParentalControl(long connectionUid);

        @SqlQuery("UPDATE SeriesModel SET parental_control = 0 WHERE connection_id = :connectionUid AND parental_control = 1")
        void resetSeriesParentalControl(long connectionUid);

        @UpdateEntity
        void updateControl(ProfileParentalControlModel control);

        @SqlQuery("UPDATE VodModel SET parental_control = 0 WHERE connection_id = :connectionUid AND parental_control = 1")
        void resetVodParentalControl(long connectionUid);

        /**
         * Only ever sets parental_control to 1. Categories that were unlocked keep their old flag,
         * so the matching reset must run first. A null profileId matches controls stored without a
         * profile.
         */
        @SqlQuery("UPDATE LiveChannelModel SET parental_control = 1 WHERE connection_id = :connectionUid " +
                "AND category_id IN (" +
                "SELECT category_id FROM ProfileParentalControlModel " +
                "WHERE connection_uid = :connectionUid AND content_type = :contentType " +
                "AND is_locked = 1 AND (profile_id = :profileId OR (profile_id IS NULL AND :profileId IS NULL)))")
        void lockLiveCategories(long connectionUid, Long profileId, String contentType);

        @SqlQuery("UPDATE LiveChannelModel247 SET parental_control = 1 WHERE connection_id = :connectionUid " +
                "AND category_id IN (" +
                "SELECT category_id FROM ProfileParentalControlModel " +
                "WHERE connection_uid = :connectionUid AND content_type = :contentType " +
                "AND is_locked = 1 AND (profile_id = :profileId OR (profile_id IS NULL AND :profileId IS NULL)))")
        void lockLive247Categories(long connectionUid, Long profileId, String contentType);

        @SqlQuery("UPDATE SeriesModel SET parental_control = 1 WHERE connection_id = :connectionUid " +
                "AND category_id IN (" +
                "SELECT category_id FROM ProfileParentalControlModel " +
                "WHERE connection_uid = :connectionUid AND content_type = :contentType " +
                "AND is_locked = 1 AND (profile_id = :profileId OR (profile_id IS NULL AND :profileId IS NULL)))")
        void lockSeriesCategories(long connectionUid, Long profileId, String contentType);

        @SqlQuery("UPDATE VodModel SET parental_control = 1 WHERE connection_id = :connectionUid " +
                "AND category_id IN (" +
                "SELECT category_id FROM ProfileParentalControlModel " +
                "WHERE connection_uid = :connectionUid AND content_type = :contentType " +
                "AND is_locked = 1 AND (profile_id = :profileId OR (profile_id IS NULL AND :profileId IS NULL)))")
        void lockVodCategories(long connectionUid, Long profileId, String contentType);
    }

    @ClassTargetMarker
    public interface ProfileHiddenDao {
        /**
         * A null profileId returns items stored without a profile.
         */
        @SqlQuery("SELECT * FROM ProfileHiddenModel WHERE connection_uid = :connectionUid "
                + "AND (profile_id = :profileId OR (profile_id IS NULL AND :profileId IS NULL))")
        List<ProfileHiddenModel> getHiddenItems(long connectionUid, Long profileId);

        @InsertEntity(onConflict = 5)
        long insertHidden(ProfileHiddenModel hidden);

        /**
         * The item is identified by content type, kind and item_id together. The same item_id
         * under another kind is not removed.
         */
        @SqlQuery("DELETE FROM ProfileHiddenModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND kind = :kind AND item_id = :itemId "
                + "AND (profile_id = :profileId OR (profile_id IS NULL AND :profileId IS NULL))")
        void deleteHidden(long connectionUid, Long profileId, String contentType, String kind, String itemId);

        @SqlQuery("DELETE FROM ProfileHiddenModel WHERE connection_uid = :connectionUid")
        void deleteByConnection(long connectionUid);

        @SqlQuery("DELETE FROM ProfileHiddenModel WHERE profile_id = :profileId")
        void deleteByProfile(long profileId);

        /**
         * Clears both hide flags, but only on rows where one of them is set.
         */
        @SqlQuery("UPDATE LiveChannelModel SET archive = 0, channelarchive = 0 "
                + "WHERE connection_id = :connectionUid AND (archive = 1 OR channelarchive = 1)")
        void resetLiveArchive(long connectionUid);

        @SqlQuery("UPDATE LiveChannelModel247 SET archive = 0, channelarchive = 0 "
                + "WHERE connection_id = :connectionUid AND (archive = 1 OR channelarchive = 1)")
        void resetLive247Archive(long connectionUid);

        @SqlQuery("UPDATE SeriesModel SET archive = 0 WHERE connection_id = :connectionUid AND archive = 1")
        void resetSeriesArchive(long connectionUid);

        @SqlQuery("UPDATE VodModel SET archive = 0 WHERE connection_id = :connectionUid AND archive = 1")
        void resetVodArchive(long connectionUid);

        /**
         * Hidden channels set channelarchive and hidden categories set archive, so the two kinds
         * can be cleared or checked separately. Like the lock updates, these only set 1, so
         * resetLiveArchive must run first to drop items that are no longer hidden.
         */
        @SqlQuery("UPDATE LiveChannelModel SET channelarchive = 1 WHERE connection_id = :connectionUid "
                + "AND stream_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND kind = 'channel' AND (profile_id = :profileId "
                + "OR (profile_id IS NULL AND :profileId IS NULL)))")
        void archiveLiveChannels(long connectionUid, Long profileId, String contentType);

        @SqlQuery("UPDATE LiveChannelModel SET archive = 1 WHERE connection_id = :connectionUid "
                + "AND category_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND kind = 'category' AND (profile_id = :profileId "
                + "OR (profile_id IS NULL AND :profileId IS NULL)))")
        void archiveLiveCategories(long connectionUid, Long profileId, String contentType);

        @SqlQuery("UPDATE LiveChannelModel247 SET channelarchive = 1 WHERE connection_id = :connectionUid "
                + "AND stream_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND kind = 'channel' AND (profile_id = :profileId "
                + "OR (profile_id IS NULL AND :profileId IS NULL)))")
        void archiveLive247Channels(long connectionUid, Long profileId, String contentType);

        @SqlQuery("UPDATE LiveChannelModel247 SET archive = 1 WHERE connection_id = :connectionUid "
                + "AND category_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND kind = 'category' AND (profile_id = :profileId "
                + "OR (profile_id IS NULL AND :profileId IS NULL)))")
        void archiveLive247Categories(long connectionUid, Long profileId, String contentType);

        /**
         * Series and VOD can only hide categories. Rows of kind 'channel' are ignored for these
         * tables.
         */
        @SqlQuery("UPDATE SeriesModel SET archive = 1 WHERE connection_id = :connectionUid "
                + "AND category_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND kind = 'category' AND (profile_id = :profileId "
                + "OR (profile_id IS NULL AND :profileId IS NULL)))")
        void archiveSeriesCategories(long connectionUid, Long profileId, String contentType);
        @SqlQuery("UPDATE VodModel SET archive = 1 WHERE connection_id = :connectionUid "
                + "AND category_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = :connectionUid "
                + "AND content_type = :contentType AND kind = 'category' AND (profile_id = :profileId "
                + "OR (profile_id IS NULL AND :profileId IS NULL)))")
        void archiveVodCategories(long connectionUid, Long profileId, String contentType);
    }

    @ClassTargetMarker
    public abstract static class PrivateMenuDao {

        @SqlQuery("DELETE From PrivateMenuModel")
        public abstract void deleteAll();

        @SqlQuery("SELECT * From PrivateMenuModel")
        public abstract List<PrivateMenuModel> getAll();

        @InsertEntity
        public abstract void insertAll(List<PrivateMenuModel> pmms);
        /**
         * Deletes first so the table ends up holding exactly the given list. An empty list leaves
         * the table empty.
         */
        @FunctionTargetMarker
        public void replaceAll(List<PrivateMenuModel> private_menu_list){
            deleteAll();
            insertAll(private_menu_list);
        }
    }

    @ClassTargetMarker
    public abstract static class AppDesignDao {

        @SqlQuery("DELETE From AppDesignModel")
        public abstract void deleteAll();
        @SqlQuery("DELETE From AppDesignModel WHERE type = :type")
        public abstract void deleteByType(String type);

        /**
         * replaceDesign keeps at most one row per type, so this reads that single row.
         */
        @SqlQuery("SELECT byteArray From AppDesignModel WHERE type =:type")
        public abstract byte[] getByteArrayByType(String type);

        @SqlQuery("SELECT urls From AppDesignModel")
        public abstract String[] getUrls();

        @InsertEntity
        public abstract void insertDesign(AppDesignModel appDesignModel);
        /**
         * Replaces only the rows of the same type, so designs of other types are kept. A null type
         * matches no rows in type = :type, so nothing is deleted and the new row is added beside
         * any existing ones.
         */
        @FunctionTargetMarker
        public void replaceDesign(AppDesignModel appDesignModel){
            deleteByType(appDesignModel.getType());
            insertDesign(appDesignModel);
        }
    }

    @ClassTargetMarker
    public abstract static class RecordingScheduleDao {

        @SqlQuery("SELECT * From RecordingScheduleModel WHERE connection_id =:connectionId AND channelName = :channel_name AND showName = :show_name AND startTime = :start_time")
        public abstract RecordingScheduleModel getSchedule(long connectionId, String channel_name, String show_name, long start_time);

        /**
         * The selected value always equals the channel_name passed in. A non-null result only
         * tells that a schedule exists for this channel on the connection.
         */
        @SqlQuery("SELECT channelName From RecordingScheduleModel WHERE connection_id =:connectionId AND channelName = :channel_name")
        public abstract String getChannelName(long connectionId, String channel_name);

        /**
         * As getChannelName, but the match also needs the show and start time, so this checks for
         * one specific recording.
         */
        @SqlQuery("SELECT channelName From RecordingScheduleModel WHERE connection_id =:connectionId AND channelName = :channel_name AND showName = :show_name AND startTime = :start_time")
        public abstract String getChannelNameForShow(long connectionId, String channel_name, String show_name, long start_time);

        /**
         * Highest uid first.
         */
        @SqlQuery("SELECT * From RecordingScheduleModel WHERE connection_id =:connectionId ORDER BY uid DESC")
        public abstract List<RecordingScheduleModel> getSchedules(long connectionId);

        @SqlQuery("SELECT uid From RecordingScheduleModel WHERE connection_id =:connectionId AND url=:url")
        public abstract long getUidByUrl(long connectionId, String url);

        @SqlQuery("DELETE From RecordingScheduleModel WHERE uid = :uid")
        public abstract void deleteByUid(long uid);

        /**
         * Needs both the connection and the uid, so a uid from another connection updates nothing.
         */
        @SqlQuery("UPDATE RecordingScheduleModel SET status = :status WHERE connection_id = :connectionId AND uid = :uid")
        public abstract void updateStatus(long connectionId, long uid, String status);

        @InsertEntity
        public abstract void insertSchedule(RecordingScheduleModel recordingScheduleModel);
    }

}
