package com.zalnotec.androidx.videoplayer.database;

import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import java.util.List;
import unnamed.ClassTargetMarker;
import unnamed.SqlQuery;

// Live channel query methods, covering lookups by connection, group, archive, parental lock and favourite status.
public class ChannelDaos {

    /**
     * All methods are abstract; each one's behaviour is the SQL in its annotation. Row queries
     * list columns explicitly so favourite can be replaced by the per-profile computed value.
     */
    @ClassTargetMarker
    public abstract static class LiveChannelDao {

        /**
         * The favourite column here is computed, not read from the table. A channel counts as
         * favourite when its stream_id is a content_id in ProfileFavouriteModel for the same
         * connection, with content_type 'live' and profile_id equal to the connection's
         * active_profile_id. The IS NULL branch is needed because NULL = NULL is never true in
         * SQL. Without it, a connection with no active profile would never show favourites. For
         * example, with active profile 7 only rows with profile_id 7 match; with no active profile
         * only rows with a NULL profile_id match. The outer WHERE repeats the same subquery, so
         * only those favourites are returned, further filtered by channelarchive.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=:archived")
        public abstract List<LiveChannelModel> getFavouriteChannelsByChannelArchive(long connectionId, boolean archived);

        /**
         * COUNT(*) yields 0, not null, when no row matches.
         */
        @SqlQuery("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID")
        public abstract long countChannels(long connectionId);

        /**
         * Filters on the archive column, while getFavouriteChannelsByChannelArchive tests
         * channelarchive. The two flags are separate columns.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND archive=:isarchive")
        public abstract List<LiveChannelWithEpgModel> getChannelsByGroupAndArchive3(long connectionId, String groupName, boolean isarchive);

        /**
         * The epg_channel_id checks drop the literal text 'null', the empty string and SQL NULL
         * alike, since a comparison against NULL is never true.
         */
        @SqlQuery(value = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND epg_channel_id != 'null' AND epg_channel_id != '' AND channelarchive=:isarchive")
        public abstract List<LiveChannelWithEpgModel> getEpgChannelsByArchive(long connectionId, boolean isarchive);

        /**
         * Keeps only channels that are favourites of the active profile and have a usable
         * epg_channel_id.
         */
        @SqlQuery(value = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND epg_channel_id != 'null' AND epg_channel_id != '' AND stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract List<LiveChannelWithEpgModel> getFavouriteEpgChannels(long connectionId);

        /**
         * Counts favourites of the active profile that are archive-capable (tv_archive = '1');
         * returns 0 when none match.
         */
        @SqlQuery("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND tv_archive = '1' AND stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract long countFavouriteArchiveChannels(long connectionId);

        /**
         * Same filter as getChannelsByParentalLock.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannelModel> getChannelsByParentalControl2(long connectionId, boolean islock);

        /**
         * A row is updated only when connection_id, stream_id and name all match. A channel whose
         * name differs from names keeps its old channelarchive value.
         */
        @SqlQuery("UPDATE LiveChannelModel SET channelarchive = :isarchive WHERE connection_id = :connectionId AND stream_id = :stream_id AND name=:names")
        public abstract void updateChannelArchive(long connectionId, String stream_id, boolean isarchive,String names);

        /**
         * Groups archive-capable channels (tv_archive = '1') by category_id, one row per category.
         * channel_count_per_group counts that category's matching channels, and the remaining
         * columns come from one row of the group.
         */
        @SqlQuery("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND tv_archive = '1' " +
                "AND archive=:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getArchiveCategories(long connection_id, boolean isarchive);

        /**
         * Only channels with a usable epg_channel_id are returned: not 'null', not empty and not
         * SQL NULL. Favourite is computed as in getFavouriteChannelsByChannelArchive.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract List<LiveChannelWithEpgModel> getChannelsWithEpg(long connectionId);

        /**
         * One row per category of archive-capable channels with the given parental_control value,
         * ordered by default_category_index.
         */
        @SqlQuery(value = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND tv_archive = '1' " +
                "AND parental_control=:isparent GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getParentalCategories(long connection_id, boolean isparent);

        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName")
        public abstract List<LiveChannelModel> getChannelsByGroup(long connectionId, String groupName);

        /**
         * Same favourite filter as getFavouriteChannelsByChannelArchive, but it tests the archive
         * column rather than channelarchive.
         */
        @SqlQuery(value = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND archive=:isarchive")
        public abstract List<LiveChannelWithEpgModel> getFavouriteChannelsByArchive2(long connectionId, boolean isarchive);

        /**
         * Each category_id gives one row, and channel_count_per_group holds how many channels
         * matched in it. For example, three matching channels in one category yield one row with a
         * count of 3. The other columns come from one row of that group. category_id != 'null'
         * also drops SQL NULL ids, because that comparison yields NULL. Only names containing "24"
         * are kept: "News 24" matches, "Sport" does not.
         */
        @SqlQuery("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id != 'null' " +
                "AND stream_type = :stream_type AND archive =:archivehided AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getCategoryGroups(long connection_id, String stream_type, boolean archivehided);

        /**
         * There is no ORDER BY, so the query does not fix which 500 rows come back. Fewer than 500
         * rows are returned when the connection has fewer channels.
         */
        @SqlQuery(value = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id = :connectionId " +
                "  LIMIT 500")
        public abstract List<LiveChannelWithEpgModel> getFirst500Channels(long connectionId);

        /**
         * Counts channels whose epg_channel_id is not 'null', not empty and not SQL NULL.
         */
        @SqlQuery("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract long countEpgChannels(long connectionId);

        /**
         * Same grouping and counting as getCategoryGroups, but without the category_name filter.
         */
        @SqlQuery("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id != 'null' " +
                "AND stream_type = :stream_type AND archive =:archivehided GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getCategoryGroupsByStreamType(long connection_id, String stream_type, boolean archivehided);

        /**
         * The SELECTs in this class derive favourite from ProfileFavouriteModel rather than
         * reading this stored column, so a value written here does not change what they return. A
         * row is updated only when connection, stream_id and name all match; the same stream_id
         * under another name is left alone.
         */
        @SqlQuery("UPDATE LiveChannelModel SET favourite = :is_favourite WHERE connection_id = :connectionId AND stream_id = :stream_id AND name=:names")
        public abstract void updateFavourite(long connectionId, String stream_id, boolean is_favourite,String names);

        /**
         * Favourites of the active profile, further limited to the given parental_control value.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND parental_control=:parent")
        public abstract List<LiveChannelWithEpgModel> getFavouriteChannelsByParental(long connectionId, boolean parent);

        @SqlQuery(value = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannelModel> getChannelsByParentalLock(long connectionId, boolean islock);

        /**
         * Only channels whose stream_type is exactly 'radio_streams' within the named group.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND stream_type='radio_streams'")
        public abstract List<LiveChannelWithEpgModel> getRadioChannelsByGroup2(long connectionId, String groupName);

        /**
         * Same filter as getChannelsByParentalLock, mapped to LiveChannelWithEpgModel.
         */
        @SqlQuery(value = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannelWithEpgModel> getParentalChannelsWithEpg(long connectionId, boolean islock);

        /**
         * Writes to VodModel rather than LiveChannelModel, setting archive for a whole category of
         * one connection.
         */
        @SqlQuery(value = "UPDATE VodModel SET archive = :is_archive WHERE connection_id = :connectionId AND category_id= :categoryID")
        public abstract void updateVodArchive( long connectionId, String categoryID,boolean is_archive);

        /**
         * Same as getFavouriteEpgChannels, further limited to the given channelarchive value.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND epg_channel_id != 'null' AND epg_channel_id != '' AND stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=:archived")
        public abstract List<LiveChannelWithEpgModel> getFavouriteEpgChannelsByArchive(long connectionId,boolean archived);

        /**
         * The rename is not limited to one connection. Every row whose category_id matches the
         * pattern is changed, and % or _ inside categoryID act as LIKE wildcards.
         */
        @SqlQuery("UPDATE LiveChannelModel SET category_name = :name WHERE category_id LIKE :categoryID")
        public abstract void renameCategory(String categoryID, String name);

        /**
         * Combines the parental_control and archive filters over archive-capable channels, grouped
         * one row per category_id.
         */
        @SqlQuery("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND tv_archive = '1' " +
                "AND parental_control=:isparent AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getArchiveCategoriesByParental(long connection_id, boolean isparent, boolean isarchive);

        /**
         * Matches by LIKE pattern across all connections. A categoryID containing % or _ can
         * return channels from more than one category or connection.
         */
        @SqlQuery("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))" +
                ") THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE category_id LIKE :category_id")
        public abstract List<LiveChannelModel> getChannelsByCategoryId(String category_id);

        /**
         * Counts favourites of the active profile that have a usable epg_channel_id.
         */
        @SqlQuery("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND stream_id IN " +
                "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = " +
                "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract long countFavouriteEpgChannels(long connectionId);

        /**
         * Same filter and grouping as getParentalCategories.
         */
        @SqlQuery(value = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND tv_archive = '1' " +
                "AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getParentalCategoryGroups(long connection_id, boolean islock);
    }
}
