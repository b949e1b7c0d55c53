package com.zalnotec.androidx.videoplayer.database;

import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import java.util.List;
import unnamed.ClassTargetMarker;
import unnamed.InsertOperation;
import unnamed.SqlQuery;

/**
 * The profile-favourite rule also appears written out inside each query below, in a per-row form
 * that matches on the row's own connection_id. A change to the rule has to be made in every copy,
 * or the favourite flags, the favourite lists and the favourite counts stop agreeing.
 */
public class ChannelDaos {
    // Limits favourites to the connection's active profile, or to rows without a profile when none is active.
    public static final String PROFILE_FAVOURITE_CLAUSE =
            "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId))"
                    + " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId) IS NULL)) ";

    /**
     * Every query is limited to one connection except deleteAll and updateCategoryName, which act
     * on all connections. updateVodArchive writes to VodModel rather than to the channel table.
     */
    @ClassTargetMarker
    public  abstract static class LiveChannelDao2 {
        @InsertOperation
        public abstract void insertChannel(LiveChannelModel247 channel);

        /**
         * The favourite test is both the CASE and the WHERE filter, so every row returned here has
         * favourite = 1. Comparing profile_id to a NULL active profile is never true in SQL, which
         * is why the separate IS NULL branch exists. With no active profile, only favourites
         * stored with a NULL profile_id count.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract List<LiveChannel247WithEpgModel> getFavouriteChannels(long connectionId);

        /**
         * Same as getFavouriteChannels but also filtered on the archive column. That is a
         * different column from tv_archive and channelarchive, which other queries filter on.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))" +
                " AND archive=:isarchive")
        public abstract List<LiveChannel247WithEpgModel> getFavouriteChannelsByArchive(long connectionId, boolean isarchive);

        /**
         * One row per category_id, with COUNT(*) as the number of matching channels, for example 3
         * channels in one category give one row with channel_count_per_group = 3. The other
         * columns come from one of the group's rows, not a chosen one. != 'null' removes the
         * literal text 'null'. Rows whose epg_channel_id is SQL NULL are dropped as well, because
         * a comparison with NULL is never true.
         */
        @SqlQuery("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND epg_channel_id != 'null' " +
                " AND epg_channel_id != '' AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesWithEpgByArchive(long connectionId, boolean isarchive);

        /**
         * Groups only channels with tv_archive = '1', ordered by the default_category_index taken
         * from one row of each group.
         */
        @SqlQuery("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND tv_archive = '1'" +
                " GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getArchiveCategories(long connectionId);

        /**
         * Matched with LIKE, so '%' or '_' inside categoryID act as wildcards. Renames matching
         * rows in every connection, because there is no connection_id condition.
         */
        @SqlQuery("UPDATE LiveChannelModel247 SET category_name = :name WHERE category_id LIKE :categoryID")
        public abstract void updateCategoryName(String name,String categoryID);

        /**
         * Archive categories further narrowed by parental_control and by the archive column. It is
         * grouped and counted the same way as getArchiveCategories.
         */
        @SqlQuery("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND tv_archive = '1'" +
                " AND parental_control=:isparent AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getArchiveCategoriesByParentalControl(long connectionId, boolean isparent,boolean isarchive);

        /**
         * Favourites restricted to tv_archive = '1'. countFavouriteArchive uses the same
         * predicate, so its result equals this list's size.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND tv_archive = '1' AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract List<LiveChannel247WithEpgModel> getFavouriteArchiveChannels(long connectionId);

        /**
         * Returns every channel in the group, not only favourites. Group membership is by
         * category_name, so categories that share a name are merged.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id" +
                " AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247" +
                " WHERE connection_id =:connectionId AND category_name = :groupName")
        public abstract List<LiveChannelModel247> getChannelsByGroup(long connectionId, String groupName);

        /**
         * Favourites that have a usable EPG id, filtered on channelarchive (not archive). Rows
         * with an SQL NULL or empty epg_channel_id, or the text 'null', are excluded.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND epg_channel_id != 'null' AND epg_channel_id != '' AND stream_id IN" +
                " (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=:archived")
        public abstract List<LiveChannel247WithEpgModel> getFavouriteEpgChannelsByArchive(long connectionId, boolean archived);

        /**
         * Same as getFavouriteEpgChannelsByArchive without the channelarchive filter.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id" +
                " AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND epg_channel_id != 'null' AND epg_channel_id != '' AND stream_id IN" +
                " (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract List<LiveChannel247WithEpgModel> getFavouriteEpgChannels(long connectionId);

        /**
         * Returns a single channel. The query does not make num unique and has no ORDER BY, so if
         * several rows share the number, which one comes first is unspecified.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND num = :channel_no")
        public abstract LiveChannel247WithEpgModel getChannelByNumber(long connectionId, long channel_no);

        /**
         * Despite the name, this does not filter on favourites. It returns every channel whose
         * category_name matches, and the favourite column marks which ones are favourites.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS" +
                " FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName")
        public abstract List<LiveChannel247WithEpgModel> getFavouriteChannelsByGroup(long connectionId, String groupName);

        /**
         * LIKE '%24%' keeps categories whose name contains "24" anywhere, for example "News 24"
         * and also "2024 Events". The category_id != 'null' test also drops rows where category_id
         * is SQL NULL.
         */
        @SqlQuery("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id" +
                " AND category_id != 'null' AND stream_type = :stream_type AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesByStreamType(long connectionId, String stream_type);

        /**
         * Same SQL as getFavouriteChannelsByGroup, so all channels of the group are returned.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, " +
                "epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE" +
                " connection_id =:connectionId AND category_name = :groupName")
        public abstract List<LiveChannel247WithEpgModel> getGroupChannels(long connectionId, String groupName);

        /**
         * Changes the archive flag of VodModel rows in one category of one connection. No channel
         * rows are touched.
         */
        @SqlQuery("UPDATE VodModel SET archive = :is_archive WHERE connection_id = :connectionId AND category_id= :categoryID")
        public abstract void updateVodArchive(long connectionId, String categoryID,boolean is_archive);

        /**
         * Same SQL as getChannelsByParentalLock, differing only in the returned model type.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS" +
                " FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannelModel247> getChannelModelsByParentalLock(long connectionId, boolean islock);

        /**
         * Filters on parental_control alone, with no archive or stream-type condition.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS" +
                " FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannel247WithEpgModel> getChannelsByParentalLock(long connectionId, boolean islock);

        /**
         * Removes channels of every connection. ProfileFavouriteModel rows are not touched by this
         * statement, so stored favourites remain.
         */
        @SqlQuery("DELETE FROM LiveChannelModel247")
        public abstract void deleteAll();

        /**
         * connection_id is compared with LIKE, so a numeric id without wildcard characters matches
         * only the equal id. Uses the same EPG filter as the EPG channel queries.
         */
        @SqlQuery("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID" +
                " AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract long countWithEpg(long connectionID);

        /**
         * Uses the same predicate as getFavouriteChannels, so the count equals that list's size.
         */
        @SqlQuery("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID" +
                " AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract long countFavourites(long connectionID);

        /**
         * Counts favourites with tv_archive = '1', matching getFavouriteArchiveChannels.
         */
        @SqlQuery("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID AND tv_archive = '1'" +
                " AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract long countFavouriteArchive(long connectionID);

        /**
         * Group channels filtered on channelarchive, and not limited to favourites.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247'" +
                " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND category_name = :groupName AND channelarchive=:archive")
        public abstract List<LiveChannelModel247> getChannelsByGroupAndArchive(long connectionId, String groupName, boolean archive);

        /**
         * Expects at most one row flagged with '1'. With no ORDER BY, which row comes first is
         * unspecified when several are flagged. Calling clearDefaultChannel before flagging a new
         * default keeps a single flagged row.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id" +
                " AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND set_as_default = '1'")
        public abstract LiveChannel247WithEpgModel getDefaultChannel(long connectionId);

        /**
         * stream_id is passed as a String, and this returns a single channel.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id" +
                " AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND stream_id = :streamId")
        public abstract LiveChannel247WithEpgModel getChannelByStreamId(long connectionId, String streamId);

        /**
         * Resets the flag for every channel of the connection. Run it before marking a new default
         * so that getDefaultChannel sees only one flagged row.
         */
        @SqlQuery("UPDATE LiveChannelModel247 SET set_as_default = '0' WHERE connection_id = :connectionId")
        public abstract void clearDefaultChannel(long connectionId);

        /**
         * Only rows with stream_type exactly 'radio_streams', and filtered on channelarchive.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id" +
                " AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247" +
                " WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive AND stream_type='radio_streams'")
        public abstract List<LiveChannel247WithEpgModel> getRadioChannelsByGroup(long connectionId, String groupName, boolean isarchive);

        /**
         * All channels with a usable EPG id, favourites or not, filtered on channelarchive.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon," +
                " epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control," +
                " (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id" +
                " AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))" +
                " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite," +
                " channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId" +
                " AND epg_channel_id != 'null' AND epg_channel_id != '' AND channelarchive=:isarchive")
        public abstract List<LiveChannel247WithEpgModel> getEpgChannelsByArchive(long connectionId, boolean isarchive);
    }
}
