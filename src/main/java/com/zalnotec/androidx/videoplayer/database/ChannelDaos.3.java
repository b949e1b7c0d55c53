package com.zalnotec.androidx.videoplayer.database;

import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClassTargetMarker;
import unnamed.FunctionTargetMarker;
import unnamed.Insert;
import unnamed.Query;

/**
 * Holds the query sets for archived, parental-locked and watch-history rows. Every query is scoped
 * to one connection id.
 */
public class ChannelDaos {
    // Matches rows of the connection's active profile, or rows without a profile when none is active.
    public static final String PROFILE_FAVOURITE_CLAUSE =
            "AND " +
            "((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel " +
            "WHERE uid = :connectionId)) " +
            "OR (profile_id IS NULL " +
            "AND (SELECT active_profile_id FROM ConnectionInfoModel " +
            "WHERE uid = :connectionId) IS NULL)) ";

    @ClassTargetMarker
    public static abstract class ArchivedContentDao {

        public static final String DAO_NAME = "ArchivedModelDao";

        @FunctionTargetMarker
        public List<BaseModel> getArchivedModels(final long connectionId) {
            List<BaseModel> models = new ArrayList<>();
            models.addAll(getArchivedLiveChannels(connectionId, true));
            models.addAll(getArchivedLive247Channels(connectionId, true));
            models.addAll(getArchivedVods(connectionId, true));
            models.addAll(getArchivedSeries(connectionId, true));
            return models;
        }

        @FunctionTargetMarker
        public List<BaseModel> getArchivedChannels(final long connectionId) {
            List<BaseModel> models = new ArrayList<>();
            models.addAll(getTvArchivedLiveChannels(connectionId, true));
            models.addAll(getTvArchivedLive247Channels(connectionId, true));
            return models;
        }

        /**
         * The favourite column is computed per row, not stored. It is 1 when stream_id is among
         * the 'live' favourites of this row's connection and its active profile, and 0 otherwise.
         * The subquery mirrors PROFILE_FAVOURITE_CLAUSE but correlates on the row's connection_id
         * instead of binding :connectionId. The IS NULL branch is required because profile_id =
         * NULL is never true in SQL. Without it, a connection with no active profile would show no
         * favourites.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND archive =:p  ")
        public abstract List<LiveChannelModel> getArchivedLiveChannels(final long connectionId, final boolean p);

        /**
         * This query is the same as getArchivedLiveChannels except that it filters on
         * channelarchive rather than archive.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND channelarchive =:p  ")
        public abstract List<LiveChannelModel> getTvArchivedLiveChannels(
                final long connectionId, final boolean p
        );

        /**
         * The content type 'live247' keeps 24/7 favourites apart from 'live' ones, even when both
         * tables share a stream id.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND archive =:p  ")
        public abstract List<LiveChannelModel247> getArchivedLive247Channels(final long connectionId, final boolean p);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND channelarchive =:p  ")
        public abstract List<LiveChannelModel247> getTvArchivedLive247Channels(
                final long connectionId, final boolean p
        );

        /**
         * VOD rows carry their own column list and match favourites of type 'vod' by stream_id.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id =:connectionId AND archive =:p  ")
        public abstract List<VodModel> getArchivedVods(final long connectionId, final boolean p);

        /**
         * Series match favourites by series_id, not stream_id. The name cast is bracketed because
         * CAST is an SQL keyword.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =:connectionId AND archive =:p  ")
        public abstract List<SeriesModel> getArchivedSeries(final long connectionId, final boolean p);
    }

    @ClassTargetMarker
    public static abstract class ParentLockDao {
        public static final String DAO_NAME = "ParentLockModelDao";

        @FunctionTargetMarker
        public List<BaseModel> getParentLockedModels(final long connectionId) {
            List<BaseModel> models = new ArrayList<>();
            models.addAll(getParentLockedLiveChannels(connectionId, true));
            models.addAll(getParentLockedLive247Channels(connectionId, true));
            models.addAll(getParentLockedVods(connectionId, true));
            models.addAll(getParentLockedSeries(connectionId, true));
            return models;
        }

        /**
         * This has the same columns and favourite flag as getArchivedLiveChannels. Only the filter
         * column differs.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control =:p  ")
        public abstract List<LiveChannelModel> getParentLockedLiveChannels(
                final long connectionId, final boolean p
        );

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control =:p  ")
        public abstract List<LiveChannelModel247> getParentLockedLive247Channels(
                final long connectionId, final boolean p
        );

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id =:connectionId AND parental_control =:p  ")
        public abstract List<VodModel> getParentLockedVods(
                final long connectionId, final boolean p
        );

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =:connectionId AND parental_control =:p  ")
        public abstract List<SeriesModel> getParentLockedSeries(
                final long connectionId, final boolean p
        );
    }

    @ClassTargetMarker
    public static abstract class WatchedVodSeriesHistoryDao {
        @Query("SELECT * From WatchedVodSeriesHistoryTimeModel WHERE uid = :uid LIMIT 1")
        abstract public WatchedVodSeriesHistoryTimeModel findByUid(long uid);

        /**
         * PROFILE_FAVOURITE_CLAUSE starts with AND and binds :connectionId. It must therefore
         * follow a WHERE condition, sit before LIMIT, and be used only in methods with a parameter
         * named connectionId. Because of LIMIT 1, the returned list holds zero or one row.
         */
        @Query("SELECT * From WatchedVodSeriesHistoryTimeModel WHERE connection_id=:connectionId AND stream_id=:sid " + PROFILE_FAVOURITE_CLAUSE + " LIMIT 1")
        abstract public List<WatchedVodSeriesHistoryTimeModel> findByConnectionAndStream(final long connectionId,final String sid);


        @Query("DELETE FROM WatchedVodSeriesHistoryTimeModel WHERE uid = :uid")
        abstract public void deleteByUid(long uid);

        @Query("UPDATE WatchedVodSeriesHistoryTimeModel SET currentlyplayedlength = :currentlyplayedlength WHERE uid = :uid")
        abstract public void updatePlayedLength(long uid, String currentlyplayedlength);

        @Query("UPDATE WatchedVodSeriesHistoryTimeModel SET cloud_history_id = :cloudHistoryId, cloud_skip_time = :cloudSkipTime WHERE uid = :uid")
        abstract public void updateCloudHistory(long uid, String cloudHistoryId, String cloudSkipTime);

        /**
         * Returns history of the active profile only, or rows without a profile when none is
         * active. Rows of other profiles are never included.
         */
        @Query("SELECT * From WatchedVodSeriesHistoryTimeModel WHERE connection_id=:connectionId " + PROFILE_FAVOURITE_CLAUSE)
        abstract public List<WatchedVodSeriesHistoryTimeModel> findByConnection(final long connectionId);

        /**
         * This binds an explicit profile id instead of the active one. Rows whose profile_id is
         * NULL never match, since equality with NULL is not true.
         */
        @Query("SELECT * From WatchedVodSeriesHistoryTimeModel WHERE connection_id = :connectionId AND profile_id = :profileId AND stream_id = :streamId LIMIT 1")
        abstract public WatchedVodSeriesHistoryTimeModel findByConnectionProfileAndStream(long connectionId, long profileId, String streamId);

        @Insert
        abstract public long insertHistory(WatchedVodSeriesHistoryTimeModel watchedVodSeriesHistoryTimeModel);
    }


    @ClassTargetMarker
    public static abstract class WatchedEpisodeHistoryDao {
        /**
         * Episode history uses the same active-profile scoping as
         * WatchedVodSeriesHistoryDao.findByConnection.
         */
        @Query("SELECT * From WatchedEpisodeHistoryModel WHERE connection_id=:connectionId " + PROFILE_FAVOURITE_CLAUSE)
        abstract public List<WatchedEpisodeHistoryModel> getEpisodeHistoryByConnection(final long connectionId);

        @Insert
        abstract public void insertEpisodeHistory(WatchedEpisodeHistoryModel watchedEpisodeHistoryModel);
    }

}
