package com.zalnotec.androidx.videoplayer.database;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.util.List;

import unnamed.c6f;
import unnamed.njb;
import unnamed.ug5;
import unnamed.xz0;
import unnamed.ysf;

/**
 * This holds the EPG and 24/7 channel data access classes. Every channel query keys on
 * connection_id, except the category LIKE lookups and getRadioCategories.
 */
public class ChannelDaos {
    // SQL fragment that limits rows to the active profile of the given connection
    public static final String PROFILE_FAVOURITE_CLAUSE =
            "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId)) OR " +
            "(profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId) IS NULL)) ";

    @xz0
    public static abstract class EpgChannelDao {
        @njb("SELECT * From EPGModel ")
        public abstract List<EPGModel> getAllEpg();

        @ug5
        public abstract void insertEpg(EPGModel epgModel);

        /**
         * BETWEEN includes both ends, so entries starting exactly at threeDayBefore or
         * threeDayAfter are returned. The filter is on start_time only, so a programme that began
         * before the window is left out even if it is still running.
         */
        @njb("SELECT * From EPGModel WHERE epg_channel_id = :epg_channel_id AND start_time BETWEEN :threeDayBefore AND :threeDayAfter ")
        public abstract List<EPGModel> getEpgByChannelAndTimeRange(
                String epg_channel_id,
                long threeDayBefore,
                long threeDayAfter);

        /**
         * The match is on channel and exact start time, so a different start time is a separate
         * entry.
         */
        @njb("SELECT * From EPGModel WHERE epg_channel_id = :epg_channel_id AND start_time= :startTime")
        public abstract EPGModel getEpgByChannelAndStart(String epg_channel_id, long startTime);

        @njb("DELETE FROM EPGModel")
        public abstract void deleteAllEpg();

        // ✅ Retrieve the EPG entry with the highest uid
        @njb("SELECT * From EPGModel order by uid desc LIMIT 1")
        public abstract EPGModel getLatestEpg();

        @ug5
        public abstract void updateEpgList(List<EPGModel> epgModelList);

        @ysf
        public abstract void updateEpg(EPGModel categoryEpg);
        /**
         * A long bound to LIKE is compared as text. A number holds no % or _, so this only matches
         * rows with the same digits.
         */
        @njb("DELETE From EPGModel WHERE connection_id LIKE :connectionID")
        public abstract void deleteEpgByConnection(long connectionID);
        // ✅ Retrieve up to 10 EPG entries
        @njb("SELECT * From EPGModel LIMIT 10")
        public abstract List<EPGModel> getFirstTenEpg();
        @c6f
        public void refreshEpgEntries(List<EPGModel> epg_list) {
            // An empty list makes no lookups.
            for (int i = 0; i < epg_list.size(); i++) {
                EPGModel epg_model = epg_list.get(i);
                // Looks up each entry by channel and start time; the result is not used
                getEpgByChannelAndStart(epg_model.getEpg_channel_id(), epg_model.getStart_time());
            }
        }
    }

    @xz0
    public static abstract class LiveChannelDao2 {
        /**
         * The favourite column is computed here, not read from the table. It is 1 when this
         * stream_id appears in ProfileFavouriteModel for the same connection, with content_type
         * 'live247' and the connection's active profile. The second OR branch is needed because
         * profile_id = NULL never matches in SQL, so without it a connection with no active
         * profile would show no favourites.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId")
        public abstract List<LiveChannel247WithEpgModel> getLiveChannelsForConnection(long connectionId);

        /**
         * No connection filter here, so groups from every connection are mixed. With SELECT * and
         * GROUP BY, the non-aggregated columns come from one row of each group, and which row that
         * is is not defined.
         */
        @njb("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE  category_id != 'null' AND stream_type = 'radio_streams' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getRadioCategories();

        @c6f
        public void replaceChannel(LiveChannelModel247 channelexist, long connectionId) {
            UtilMethods.log("MovieSeriesActivity123_vod_list123_", "updateVodList");
            insertChannel(channelexist);
        }

        /**
         * set_as_default is written as the text '1'. Only rows of this connection with the given
         * stream_id change.
         */
        @njb("UPDATE LiveChannelModel247 SET set_as_default = '1' WHERE connection_id = :connectionId AND stream_id= :stream_id")
        public abstract void setDefaultChannel(long connectionId, String stream_id);

        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id = :categoryId")
        public abstract List<LiveChannelModel247> getChannelsByCategory(long connection_id, String categoryId);

        @njb("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getGroupsByParentalControl(long connection_id, String stream_type, boolean islock);

        @njb("UPDATE LiveChannelModel247 SET parental_control = :is_parental_control_on WHERE connection_id = :connectionId AND category_id= :categoryID")
        public abstract void setCategoryParentalControl(long connectionId, String categoryID, boolean is_parental_control_on);

        /**
         * The favourite filter in WHERE repeats the profile rule used for the favourite column.
         * This means every row returned also has favourite = 1.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=:archived")
        public abstract List<LiveChannel247WithEpgModel> getFavouriteChannelsByArchive(long connectionId, boolean archived);

        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive")
        public abstract List<LiveChannel247WithEpgModel> getChannelsByGroupAndArchive(
                long connectionId,
                String groupName,
                boolean isarchive);

        /**
         * Same favourite filter as getFavouriteChannelsByArchive, but without the channelarchive
         * condition, so both archived and non-archived favourites come back.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract List<LiveChannel247WithEpgModel> getFavouriteChannelsWithEpg(long connectionId);

        /**
         * tv_archive is compared with the text '1'. The connection id goes through LIKE, which
         * gives an exact match on its digits.
         */
        @njb("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID AND tv_archive = '1'")
        public abstract long countArchiveChannels(long connectionID);

        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=:archived")
        public abstract List<LiveChannelModel247> getFavouriteChannels(long connectionId, boolean archived);

        /**
         * Rows whose epg_channel_id is the text 'null', an empty string or SQL NULL are all left
         * out. A NULL fails != just as a match would.
         */
        @njb("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract long countFavouritesWithEpg(long connectionID);

        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannel247WithEpgModel> getChannelsByParentalControl(long connectionId, boolean islock);

        /**
         * This writes the stored favourite column. The explicit-column SELECTs in this DAO replace
         * that column with the value worked out from ProfileFavouriteModel, so they never show
         * this change. Only the SELECT * queries return the stored value.
         */
        @njb("UPDATE LiveChannelModel247 SET favourite = :is_favourite WHERE connection_id = :connectionId AND stream_id = :stream_id AND name=:names")
        public abstract void updateChannelFavourite(long connectionId, String stream_id, boolean is_favourite, String names);

        /**
         * There is no category or stream_type filter. Each group counts only the channels that
         * carry an EPG id and match the parental_control flag.
         */
        @njb("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=:islock  GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getDefaultChannelGroups(long connection_id, boolean islock);

        /**
         * LIKE '%24%' matches "24" anywhere in the name. For example, both "Sports 24/7" and
         * "Channel 124" qualify.
         */
        @njb("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getRadioGroupsByParentalControl(long connection_id, String stream_type, boolean islock);

        /**
         * There is no connection filter, so channels from all connections are returned. A % or _
         * in category_id acts as a wildcard.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE category_id LIKE :category_id")
        public abstract List<LiveChannelModel247> getChannelsByCategoryLike(String category_id);

        /**
         * Groups are restricted by the archive column here, not by channelarchive, which the
         * channel-level queries use.
         */
        @njb("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND archive =:archivehided GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getGroupsByArchive(long connection_id, String stream_type, boolean archivehided);
        /**
         * LIKE applies to the caller's string, so % or _ in category_id widen the match. There is
         * no connection filter, so the count spans all connections.
         */
        @njb("SELECT COUNT(*) from LiveChannelModel247 WHERE category_id LIKE :category_id")
        public abstract int countCategoryChannels(String category_id);

        /**
         * This combines getRadioGroupsByParentalControl with an archive filter. The same "24
         * anywhere in the name" match applies.
         */
        @njb("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock AND archive=:isarchive AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getGroupsByArchiveAndParental(
                long connection_id,
                String stream_type,
                boolean islock,
                boolean isarchive);

        /**
         * This uses exact equality on both ids, unlike the LIKE used by the connection-wide
         * deletes.
         */
        @njb("DELETE From LiveChannelModel247 WHERE connection_id = :connectionID AND category_id = :categoryID")
        public abstract void deleteCategoryChannels(long connectionID, String categoryID);

        /**
         * This counts every channel of the connection. Unlike countArchiveChannels, there is no
         * tv_archive filter despite the name.
         */
        @njb("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID")
        public abstract long countArchiveChannelsAll(long connectionID);

        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:archive")
        public abstract List<LiveChannel247WithEpgModel> getChannelsByGroupAndArchiveFlag(long connectionId, String groupName, boolean archive);

        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND channelarchive=:archive AND parental_control=:islock")
        public abstract List<LiveChannel247WithEpgModel> getChannelsByArchiveAndParental(long connectionId, boolean archive, boolean islock);

        /**
         * Only channels with tv_archive set to the text '1' form groups. Each group's count covers
         * just those rows.
         */
        @njb("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND tv_archive = '1' AND parental_control=:isparent GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getTvArchiveGroups(long connection_id, boolean isparent);

        @c6f
        public void resetAndSetDefault(long connectionId, String streamId) {
            resetDefaultCategory(connectionId);
            setDefaultChannel(connectionId, streamId);
        }

        @c6f
        public void insertChannelEntry(LiveChannelModel247 liveChannelModel) {
            insertChannel(liveChannelModel);
        }

        /**
         * This removes every channel of the connection. replaceChannelList calls it before writing
         * the new list.
         */
        @njb("DELETE From LiveChannelModel247 WHERE connection_id LIKE :connectionID")
        public abstract void deleteChannelsByConnection(long connectionID);

        /**
         * Channels without a usable EPG id are excluded in the same way as in
         * countFavouritesWithEpg.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract List<LiveChannel247WithEpgModel> getGroupChannelsWithEpg(long connectionId, String groupName);

        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannel247WithEpgModel> getChannelsByParental(long connectionId, boolean islock);

        @ug5
        public abstract void updateChannels(List<LiveChannelModel247> liveChannelModelList);

        @c6f
        public void replaceChannelList(List<LiveChannelModel247> categoryList, long connectionId) {
            deleteChannelsByConnection(connectionId);
            UtilMethods.log("MovieSeriesActivity123_vod_list123_", "updateVodList" + categoryList.size());
            updateChannels(categoryList);
        }

        /**
         * stream_type is fixed to 'radio_streams'. The group is matched by category_name, not
         * category_id.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND stream_type='radio_streams'")
        public abstract List<LiveChannel247WithEpgModel> getRadioChannelsByGroup(long connectionId, String groupName);
    }

}
