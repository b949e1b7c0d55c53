package com.zalnotec.androidx.videoplayer.database;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.util.List;

import unnamed.c6f;
import unnamed.njb;
import unnamed.ug5;
import unnamed.xz0;

/**
 * This class holds the DAO classes for LiveChannelModel and LiveChannelModel247.
 */
public class ChannelDaos {

  @xz0
  public abstract static class LiveChannelDao {

    @c6f
    public  void  updateVodList(List<LiveChannelModel> channelList) {
      // channelList must not be null, since its size is read here before the insert.
      UtilMethods.log("MovieSeriesActivity123_vod_list123_","updateVodList"+channelList.size());
      insertChannels(channelList);
    }


    @c6f
    public void replaceVodList(List<LiveChannelModel> channelList,long connectionID) {
      // Old rows of this connection are deleted before the new list is inserted, so the inserted
      // rows survive. Other connections' rows are kept. channelList must not be null, because its
      // size is read before the insert.
      deleteChannelsByConnection(connectionID);
      UtilMethods.log("MovieSeriesActivity123_vod_list123_","updateVodList"+channelList.size());
      insertChannels(channelList);
    }

    @c6f
    public void updateVodChannel(LiveChannelModel channelList, long connectionID) {
      // Only the channel entry is updated, and the log line does not depend on the arguments.
      UtilMethods.log("MovieSeriesActivity123_vod_list123_","updateVodList");
      updateChannelEntry(channelList);
    }

    @c6f
    public void updateChannel(LiveChannelModel channelList) {
      updateChannelEntry(channelList);
    }

    @ug5
    public abstract void updateChannelEntry(LiveChannelModel channel);

    /**
     * Both connection and category must match exactly. Other categories of the connection are
     * kept.
     */
    @njb("DELETE From LiveChannelModel WHERE connection_id = :connectionID AND category_id = :categoryID")
    public abstract void deleteChannelsInCategory(long connectionID, String categoryID);

    /**
     * The number carries no % or _, so LIKE here matches only rows whose connection_id equals
     * connectionID.
     */
    @njb("DELETE From LiveChannelModel WHERE connection_id LIKE :connectionID")
    public abstract void deleteChannelsByConnection(long connectionID);

    /**
     * With GROUP BY category_id, SELECT * yields one row per category. Its non-aggregated columns
     * come from one row of that group, and channel_count_per_group holds the group's size. The !=
     * 'null' test drops both the literal text 'null' and real NULLs, since a comparison with NULL
     * is never true.
     */
    @njb("SELECT *," +
            "COUNT(*) as channel_count_per_group FROM LiveChannelModel " +
            "WHERE connection_id = :connection_id AND category_id != 'null' " +
            "AND stream_type = :stream_type " +
            "AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel> getGroupsByParentalControl(long connection_id, String stream_type, boolean islock);

    /**
     * This is the same grouping as getGroupsByParentalControl, without the parental filter, so
     * locked and unlocked channels are counted together.
     */
    @njb("SELECT *," +
            "COUNT(*) as channel_count_per_group FROM LiveChannelModel " +
            "WHERE connection_id = :connection_id AND category_id != 'null' " +
            "AND stream_type = :stream_type GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel> getGroupsByStreamType(long connection_id, String stream_type);

    // "favourite" is 1 when the channel is in the favourites of the connection's active profile
    // (or in the profile-less favourites when no profile is active)
    @njb("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control," +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +

            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS   " +

            "FROM LiveChannelModel  " +
            "WHERE connection_id = :connectionId " +
            "AND stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  " +
            "WHERE connection_uid = connection_id AND content_type = 'live'  AND (  " +
            "(profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  " +
            "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) "
    )

    public abstract List<LiveChannelWithEpgModel> getFavouriteChannelsWithEpg(long connectionId);

    /**
     * Only favourites are returned, so favourite is 1 on every row. The archive filter is
     * tv_archive = '1', unlike the channelarchive filter in getFavouriteChannelsByArchive.
     */
    @njb("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +
            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel " +
            "WHERE connection_id =:connectionId AND tv_archive = '1' " +
            "AND stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  " +
            "WHERE connection_uid = connection_id AND content_type = 'live'  AND (  " +
            "(profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  " +
            "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) )")
    public abstract List<LiveChannelWithEpgModel> getFavouriteArchiveChannelsWithEpg(long connectionId);


    /**
     * There is no ORDER BY, so which 500 rows come back is not fixed when more than 500 match.
     */
    @njb("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control," +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +

            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel  WHERE connection_id = :connectionId AND parental_control =:isparent   "+
            "LIMIT 500")
    public abstract List<LiveChannelWithEpgModel> getChannelsByParentalControl(long connectionId, boolean isparent);

    /**
     * Both channelarchive and parental_control must equal the given flags.
     */
    @njb("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +
            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel " +
            "WHERE connection_id =:connectionId AND channelarchive=:archive AND parental_control=:islock")
    public abstract List<LiveChannelWithEpgModel> getChannelsByArchiveAndParental(long connectionId, boolean archive, boolean islock);

    /**
     * Because of the IN filter, favourite is 1 on every returned row.
     */
    @njb("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN (" +
            "SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live'  AND ( " +
                    " (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  " +
                    "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) " +
            ") THEN 1 ELSE 0 END) AS favourite, "+
            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id IN (" +
            "SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' " +
            "AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  " +
            "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) )")
    public abstract List<LiveChannelModel> getFavouriteChannels(long connectionId);


    /**
     * This is the favourites set further narrowed by channelarchive. The archive flag here is
     * channelarchive, not tv_archive.
     */
    @njb("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN (" +
                    "SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live'  AND ( " +
                    " (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  " +
                    "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) " +
                    ") THEN 1 ELSE 0 END) AS favourite, "+
            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel " +
            "WHERE connection_id =:connectionId AND stream_id IN (" +
            "SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id " +
            " AND content_type = 'live'  AND (  (profile_id = " +
            "(SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  " +
            "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid =" +
            " connection_id) IS NULL) ) ) AND channelarchive=:archive")
    public abstract List<LiveChannelModel> getFavouriteChannelsByArchive(long connectionId, boolean archive);

    /**
     * Empty epg_channel_id values and the text 'null' are excluded, as are NULLs. The islock and
     * isarchive flags must both match.
     */
    @njb("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel  WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=:islock  AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel> getGroupsWithEpg(long connection_id, boolean islock, boolean isarchive);


    /**
     * If no row of this connection has this stream_id, nothing is marked. Every row sharing that
     * stream_id in the connection gets marked.
     */
    @njb(
            "UPDATE LiveChannelModel SET set_as_default = '1' WHERE connection_id = :connectionId AND stream_id= :stream_id"
    )
    public abstract void  setDefaultChannel(long connectionId,String stream_id);

    @c6f
    public void replaceDefaultChannel(long connectionID,String stream_id) {
      // The clear step runs before the new mark is set, so it cannot undo that mark.
      // getDefaultChannel then returns a single row.
      clearDefaultCategories(connectionID);
      setDefaultChannel(connectionID,stream_id);
    }

    /**
     * This expects at most one marked row per connection. If several are marked, only one is
     * returned.
     */
    @njb("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +

            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId " +
            "AND set_as_default = '1'")
    public abstract LiveChannelWithEpgModel getDefaultChannel(long connectionId);

    /**
     * The match is on category_name, not category_id, so categories sharing a name are merged
     * here.
     */
    @njb("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +

            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId " +
            "AND category_name = :groupName AND channelarchive=:archive")
    public abstract List<LiveChannelModel> getChannelsByGroupAndArchive(long connectionId, String groupName, boolean archive);

    /**
     * The match is on category_name, so channels are selected by group name together with the
     * parental flag.
     */
    @njb("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +

            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId " +
            "AND category_name = :groupName AND parental_control=:parent")
    public abstract List<LiveChannelWithEpgModel> getChannelsByGroupAndParental(long connectionId, String groupName, boolean parent);

    /**
     * Only rows with stream_type 'radio_streams' in the named group are returned.
     */
    @njb("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +

            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId " +
            "AND category_name = :groupName AND stream_type='radio_streams'")
    public abstract List<LiveChannelModel> getRadioChannelsByGroup(long connectionId, String groupName);


    /**
     * At most 50 rows are returned, with no ORDER BY, so the choice of rows is not fixed.
     */
    @njb("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +

            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId " +
            " LIMIT 50 ")
    public abstract List<LiveChannelWithEpgModel> getFirstChannels(long connectionId);


    /**
     * There is no connection filter, so radio groups from every connection are grouped together by
     * category_id.
     */
    @njb("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel " +
            "WHERE  category_id != 'null' and stream_type = 'radio_streams' GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel> getRadioGroups();

    /**
     * This returns a single row. If stream_id repeats within a connection, only one of the
     * matching rows comes back.
     */
    @njb("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +

            "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel " +
            "WHERE connection_id =:connectionId AND stream_id = :streamId")
    public abstract LiveChannelWithEpgModel getChannelByStreamId(long connectionId, String streamId);



    /**
     * This returns every channel of the connection, with no limit or ordering.
     */
    @njb("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
            "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +


            "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel " +
            "WHERE connection_id =:connectionId")
    public abstract List<LiveChannelWithEpgModel> getAllChannelsWithEpg(long connectionId);

    /**
     * The flag is written to every channel of the category within this connection. The grouped
     * queries above filter on it.
     */
    @njb("UPDATE LiveChannelModel SET parental_control = :is_parental_control_on " +
            "WHERE connection_id = :connectionId AND category_id= :categoryID")
    public abstract void updateParentalControl(long connectionId, String categoryID, boolean is_parental_control_on);

    /**
     * This count is not limited to a connection, so rows of every connection with a matching
     * category_id are counted. A % or _ inside category_id acts as a wildcard.
     */
    @njb("SELECT COUNT(*) from LiveChannelModel WHERE category_id LIKE :category_id")
    public abstract int countChannelsInCategory(String category_id);

    /**
     * '%24%' matches any category_name that contains "24" anywhere. For example "Sports 24" and
     * "News 2024" both match, but "Sports" does not.
     */
    @njb("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel " +
            "WHERE connection_id = :connection_id AND category_id != 'null' " +
            "AND stream_type = :stream_type " +
            "AND parental_control=:islock AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel> getGroupsByParentalControlLike(long connection_id, String stream_type, boolean islock);

    /**
     * This is the same grouping as getGroupsByParentalControlLike, with an extra filter on the
     * archive column.
     */
    @njb("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel " +
            "WHERE connection_id = :connection_id AND category_id != 'null' " +
            "AND stream_type = :stream_type " +
            "AND parental_control=:islock " +
            "AND archive=:isarchive AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel> getGroupsByArchiveLike(
            long connection_id,
            String stream_type,
            boolean islock,
            boolean isarchive);

    /**
     * This query is the same as getGroupsByParentalControl, so both return the same groups for the
     * same arguments.
     */
    @njb("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel " +
            "WHERE connection_id = :connection_id AND category_id != 'null' " +
            "AND stream_type = :stream_type " +
            "AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel> getParentalGroupsByType(long connection_id, String stream_type, boolean islock);

    /**
     * This counts channels whose category_name contains "24", using the same pattern as the
     * grouped "%24%" queries.
     */
    @njb("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND category_name LIKE '%24%'")
    public abstract long countChannelsLike24(long connectionID);

    /**
     * tv_archive is compared with the text '1'. This filter uses tv_archive, not channelarchive or
     * archive.
     */
    @njb("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND tv_archive = '1'")
    public abstract long countArchiveChannels(long connectionID);
  }

  /**
   * Favourites here use content_type 'live247', so they are kept apart from the 'live' favourites
   * of LiveChannelModel.
   */
  @xz0
  public abstract static class LiveChannelDap2 {
    /**
     * Only favourites are returned, so favourite is 1 on every row. The favourite check reads the
     * active profile of the row's connection.
     */
    @njb("SELECT uid, connection_id, category_id, category_name, num, name, " +
            "stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, " +
            "tv_archive, direct_source, tv_archive_duration, parental_control, " +
                               "(CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  WHERE connection_uid = connection_id  AND content_type = 'live247' AND (  (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, " +


            "channel_count_per_group, default_category_index, set_as_default, archive, " +
            "channelarchive, linkM3u8, linkTS   " +
            "FROM LiveChannelModel247   " +
            "WHERE connection_id = :connectionId " +
            "AND stream_id IN ( SELECT content_id FROM ProfileFavouriteModel  " +
            "WHERE connection_uid = connection_id AND content_type = 'live247'  AND (  " +
            "(profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id))  " +
            "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) "
    )
    public abstract List<LiveChannelModel247> getFavouriteChannels247(long connectionId);

    /**
     * This returns one row per category_id, with channel_count_per_group holding that group's
     * size. The stream type, lock flag and archive flag must all match.
     */
    @njb("SELECT *,COUNT(*) as channel_count_per_group  " +
            "FROM LiveChannelModel247 " +
            "WHERE connection_id = :connection_id " +
            "AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock AND archive=:isarchive " +
            "GROUP BY category_id ORDER BY default_category_index")
    public abstract List<LiveChannelModel247> getGroups247(long connection_id, String stream_type, boolean islock, boolean isarchive);
  }
}
