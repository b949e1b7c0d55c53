package com.zalnotec.androidx.videoplayer.database;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import java.util.List;
import unnamed.Dao;
import unnamed.Query;

/**
 * Holds the DAOs for channel data. PROFILE_FAVOURITE_CLAUSE begins with AND, so it must follow an
 * existing WHERE condition, and the query it joins must bind :connectionId.
 */
public class ChannelDaos {

    // Matches favourites of the connection's active profile, or unprofiled ones when no profile is active.
    public static final String PROFILE_FAVOURITE_CLAUSE =
            "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId))" +
                    " OR (profile_id IS NULL" +
                    " AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId) IS NULL)) ";

    /**
     * Room DAO for LiveChannelModel. Favourite state in the explicit-column selects always comes
     * from ProfileFavouriteModel and the connection's active profile.
     */
    @Dao
    public abstract static class LiveChannelDao {

       /**
        * SELECT * with GROUP BY yields one row per category. The non-aggregated columns come from
        * one arbitrary channel of that category, and COUNT(*) gives its channel total. The !=
        * tests drop rows holding the text 'null' or an empty id, and SQL NULL ids also fail a !=
        * comparison, so they are excluded too.
        */
       @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' GROUP BY category_id ORDER BY default_category_index")
       public abstract List<LiveChannelModel> getCategoriesWithEpg(long connection_id);

       /**
        * Archive-capable categories are found with the text value '1' in tv_archive. This is a
        * separate column from the boolean archive flag used elsewhere.
        */
       @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND tv_archive = '1' GROUP BY category_id ORDER BY default_category_index")
       public abstract List<LiveChannelModel> getArchiveCategories(long connection_id);

       /**
        * This uses the same EPG and grouping rules as getCategoriesWithEpg, restricted further to
        * categories whose archive flag equals isarchive.
        */
       @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
       public abstract List<LiveChannelModel> getCategoriesWithEpgByArchive(long connection_id ,boolean isarchive);

       /**
        * There is no connection_id filter, so radio categories from every connection are grouped
        * together.
        */
       @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE   category_id != 'null' AND stream_type = 'radio_streams' AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
       public abstract List<LiveChannelModel> getRadioCategoriesByLock(boolean islock);

       /**
        * Besides the stream type, only categories whose name contains the characters 24 are
        * returned. SQLite LIKE ignores ASCII case, although that does not matter for digits.
        */
       @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
       public abstract List<LiveChannelModel> getCategoriesByStreamType(long connection_id, String stream_type);

       /**
        * Only favourite channels are returned. A channel counts as a favourite when its stream_id
        * is among the live favourites of the connection's active profile, or among the unprofiled
        * ones when no profile is active. The favourite column is computed with the same test, so
        * it is always 1 here. Inside the subqueries the bare connection_id binds to the outer
        * channel row only as long as ProfileFavouriteModel and ConnectionInfoModel have no column
        * of that name.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=:archive")
       public abstract List<LiveChannelWithEpgModel> getFavouriteArchiveChannels(long connectionId, boolean archive);


       /**
        * Groups are matched by category_name, so categories that share a name are merged.
        * getGroupEpgChannelsByArchive runs the same query.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:archive")
       public abstract List<LiveChannelWithEpgModel> getChannelsByGroupAndArchive2(long connectionId, String groupName, boolean archive);

       /**
        * The category is matched by id, and the archive and lock flags are not checked.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id = :categoryId")
        public abstract List<LiveChannelModel> getChannelsByCategory(long connection_id, String categoryId);

       /**
        * The favourite column is computed per row from ProfileFavouriteModel, not read from the
        * stored column. A separate OR branch covers the no-profile case, because profile_id = NULL
        * never matches: with active profile 3, only favourites with profile_id 3 count; with no
        * active profile, only favourites whose profile_id IS NULL count.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND channelarchive=:archive")
       public abstract List<LiveChannelWithEpgModel> getArchiveChannels(long connectionId, boolean archive);

       /**
        * The parameter order is (archive, islock). getChannelsByLockAndArchive applies the same
        * filter with the order swapped.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND channelarchive=:archive AND parental_control=:islock")
       public abstract List<LiveChannelModel> getChannelsByArchiveAndLock(long connectionId, boolean archive, boolean islock);

       /**
        * The parameter order is (islock, israchive). The filter is the same as in
        * getChannelsByArchiveAndLock.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock AND channelarchive=:israchive")
       public abstract List<LiveChannelModel> getChannelsByLockAndArchive(long connectionId,boolean islock, boolean israchive);

       /**
        * This spans all connections and ignores both the lock and archive flags.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE stream_type = 'radio_streams'")
       public abstract List<LiveChannelModel> getRadioChannels();

       /**
        * This is the same filter as getGroupEpgChannelsByArchive, mapped to LiveChannelModel.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive")
       public abstract List<LiveChannelModel> getGroupChannelsByArchive(long connectionId,String groupName,boolean isarchive);

       /**
        * Room binds the boolean isarchive as 1 or 0 for comparison with channelarchive.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive")
       public abstract List<LiveChannelWithEpgModel> getGroupEpgChannelsByArchive(long connectionId,String groupName,boolean isarchive);


       /**
        * Only channels carrying a usable EPG id are kept, using the same exclusions as the
        * category queries.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND epg_channel_id != 'null' AND epg_channel_id != '' AND  channelarchive=:isarchive")
       public abstract List<LiveChannelWithEpgModel> getEpgChannelsByGroupAndArchive(long connectionId,String groupName,boolean isarchive);



       /**
        * This does not filter on the archive flag, so archived and unarchived channels are both
        * returned.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND epg_channel_id != 'null' AND epg_channel_id != ''")
       public abstract List<LiveChannelWithEpgModel> getEpgChannelsByGroup(long connectionId,String groupName);

       /**
        * There is no EPG id filter, so radio channels without guide ids are included.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive AND stream_type='radio_streams'")
       public abstract List<LiveChannelWithEpgModel> getRadioEpgChannelsByGroupAndArchive(long connectionId,String groupName,boolean isarchive);

       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive AND stream_type='radio_streams'")
       public abstract List<LiveChannelModel> getRadioChannelsByGroupAndArchive(long connectionId,String groupName,boolean isarchive);



       /**
        * If no row has this number, Room returns null. If several rows share it, only the first
        * row is returned.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND num = :channel_no")
       public abstract LiveChannelWithEpgModel getChannelByNumber(long connectionId, long channel_no);

       /**
        * This writes the stored favourite column. The explicit-column selects in this DAO
        * recompute favourite from ProfileFavouriteModel, so they do not see this value; only the
        * SELECT * category queries return it.
        */
       @Query("UPDATE LiveChannelModel SET favourite = :is_favourite WHERE connection_id = :connectionId AND stream_id = :stream_id ")
       public abstract void updateFavourite(long connectionId, String stream_id, boolean is_favourite);

       /**
        * This clears channels of every connection, not only one.
        */
       @Query("DELETE FROM LiveChannelModel")
       public abstract void deleteAll();

       /**
        * The flag is set on every channel in the category. The category queries then read it from
        * whichever row represents the group.
        */
       @Query("UPDATE LiveChannelModel SET archive = :is_archive WHERE connection_id = :connectionId AND category_id= :categoryID")
       public abstract void updateCategoryArchive(long connectionId,String categoryID, boolean is_archive);

       /**
        * This updates SeriesModel rows, not live channels, matching them by connection and
        * category id.
        */
       @Query("UPDATE SeriesModel SET archive = :is_archive WHERE connection_id = :connectionId AND category_id= :categoryID")
       public abstract void updateSeriesArchive(long connectionId,String categoryID, boolean is_archive);

       /**
        * The numeric id is matched with LIKE and no wildcards, so it compares the text forms
        * exactly: 12 matches 12 but not 123.
        */
       @Query("UPDATE LiveChannelModel SET stream_type = :stream_type WHERE connection_id LIKE :connectionId AND category_id = :category_id")
       public abstract void updateStreamTypeByCategory(long connectionId, String stream_type, String category_id);

    /**
     * LIKE without wildcards acts as an exact text match on the id. Each channel row whose
     * stream_id is a favourite of the active profile, or an unprofiled favourite when no profile
     * is active, is counted once. A stream that appears in several channel rows is counted once
     * per row.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
    public abstract long countFavourites(long connectionID);

       /**
        * The value is written as the text '0' for every channel of the connection.
        */
       @Query("UPDATE LiveChannelModel SET set_as_default = '0' WHERE connection_id = :connectionId")
       public abstract void clearAllSetAsDefault(long connectionId);

       /**
        * All channels of the connection are filtered by the lock flag, whatever their archive
        * state.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock ")
       public abstract List<LiveChannelWithEpgModel> getChannelsByLock(long connectionId,boolean islock );

       /**
        * The group is matched by name and filtered by the parental lock flag only.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND parental_control=:parent")
       public abstract List<LiveChannelModel> getChannelsByGroupAndLock(long connectionId,String groupName,boolean parent);

       /**
        * These are favourites of the active profile, or unprofiled favourites when no profile is
        * active, further filtered by the lock flag.
        */
       @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND parental_control=:parent")
       public abstract List<LiveChannelModel> getFavouriteChannelsByLock(long connectionId,boolean parent);
    }
}
