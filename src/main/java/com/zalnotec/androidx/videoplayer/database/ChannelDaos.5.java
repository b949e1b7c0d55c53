package com.zalnotec.androidx.videoplayer.database;

import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.SortVodSeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import java.util.List;

import unnamed.c6f;
import unnamed.njb;
import unnamed.ug5;
import unnamed.xz0;
import unnamed.ysf;

/**
 * Holds the VOD and EPG data-access definitions for the video player. The SQL strings key rows by
 * a connection id, so rows from different connections never mix unless a query drops that filter.
 */
public class ChannelDaos {

    // Restricts favourites to the connection's active profile, or to profile-less rows when none is active
    public static final String PROFILE_FAVOURITE_CLAUSE =
            "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId)) "
            + "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId) IS NULL)) ";

    /**
     * VOD queries. Queries that list columns one by one compute favourite from
     * ProfileFavouriteModel for the active profile of each row's own connection, so the stored
     * favourite column is not what they return.
     */
    @xz0
    public abstract static class VodDao {
        //Vod
        @ysf
        public abstract void insertVod(VodModel vodModel);

        @ug5
        public abstract void updateVod(VodModel vodModel);

        /**
         * Flags or unflags every VOD in the category for this connection at once, not a single
         * stream.
         */
        @njb("UPDATE VodModel SET parental_control = :is_parental_control_on WHERE connection_id = :connectionId AND category_id = :categoryId")
        public abstract void setCategoryParentalControl(long connectionId, String categoryId, boolean is_parental_control_on);

        // Updates the VodModel.favourite column.
        @njb("UPDATE VodModel SET favourite = :is_favourite WHERE connection_id = :connectionId AND stream_id = :stream_id")
        public abstract void setStreamFavourite(long connectionId, String stream_id, boolean is_favourite);

        /**
         * Newest first by the added column. favourite is 1 only when ProfileFavouriteModel has a
         * 'vod' entry for this stream and connection under the active profile, or a profile-less
         * entry when no profile is active.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId ORDER BY added DESC")
        public abstract List<VodModel> getAllVodOrderedByAdded(long connectionId);

        /**
         * No ORDER BY, so callers must not rely on the row order.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId")
        public abstract List<VodModel> getVodByConnection(long connectionId);

        /**
         * Same SQL as getVodByConnection, so the results are identical and the row order is
         * unspecified.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId")
        public abstract List<VodModel> getAllVod(long connectionId);

        // All favourite VODs for a connection (no search, no category filter)
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract List<VodModel> getFavouriteVods(long connectionId);

        //Channel Groups
        @njb("SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = :connectionId AND category_id != 'null' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<VodModel> getCategoryGroups(long connectionId);

        /**
         * category_id != 'null' drops rows holding the text 'null', and SQL NULL category ids fail
         * the comparison too. With GROUP BY, the columns pulled in by * come from one row of each
         * group, so only category-level fields are meaningful.
         */
        @njb("SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = :connectionId AND category_id != 'null' AND archive=:isarchive AND parental_control =:isparent GROUP BY category_id ORDER BY default_category_index")
        public abstract List<VodModel> getCategoryGroupsByArchiveAndParental(long connectionId, boolean isarchive, boolean isparent);

        /**
         * Filters on archive only. Grouping and the 'null' category exclusion work as in
         * getCategoryGroupsByArchiveAndParental.
         */
        @njb("SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = :connectionId AND category_id != 'null' AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<VodModel> getCategoryGroupsByArchive(long connectionId, boolean isarchive);

        /**
         * Whatever the parameter name, the bound value is compared with parental_control, not
         * archive.
         */
        @njb("SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = :connectionId AND category_id != 'null' AND parental_control =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<VodModel> getCategoryGroupsByParental(long connectionId, boolean isarchive);

        /**
         * Capped at the 50 most recently added rows. For example, 80 VODs give back the newest 50.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId ORDER BY added DESC LIMIT 50")
        public abstract List<VodModel> getRecentVodTop50(long connectionId);

        /**
         * Same 50-row cap as getRecentVodTop50, applied after the parental_control filter.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id =:connectionId AND   parental_control =:isparent ORDER BY added DESC LIMIT 50")
        public abstract List<VodModel> getVodByParentalControlTop50(long connectionId, boolean isparent);

        /**
         * Capped at the 500 newest rows for the connection.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId ORDER BY added DESC LIMIT 500")
        public abstract List<VodModel> getRecentVodTop500(long connectionId);

        /**
         * The parental_control filter runs before the 500-row cap.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId AND parental_control =:isparent ORDER BY added DESC LIMIT 500 ")
        public abstract List<VodModel> getVodByParentalControlTop500(long connectionId, boolean isparent);

        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId AND parental_control =:isparent")
        public abstract List<VodModel> getVodByParentalControlUnordered(long connectionId, boolean isparent);

        /**
         * Removes only rows where both the connection and the category id match exactly.
         */
        @njb("DELETE From VodModel WHERE connection_id = :connectionID AND category_id = :categoryID")
        public abstract void deleteVodByCategory(long connectionID, String categoryID);

        /**
         * LIKE against a plain number has no wildcards to expand, so this matches the connection
         * id as text equality.
         */
        @njb("DELETE From VodModel WHERE connection_id LIKE :connectionID")
        public abstract void deleteVodByConnection(long connectionID);

        /**
         * LIKE lets callers pass % or _ wildcards. Without them it is an exact match that ignores
         * ASCII case.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE category_name LIKE :category_name AND connection_id = :connectionId")
        public abstract List<VodModel> getVodByCategoryName(long connectionId, String category_name);

        /**
         * A row is returned only when it is a favourite under the same profile rule as the
         * favourite column and also matches the parental_control value.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id =:connectionId AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND parental_control =:isparent")
        public abstract List<VodModel> getFavouriteVodsByParental(long connectionId, boolean isparent);

        /**
         * Counts every VOD of the connection. Favourite and parental filters do not apply.
         */
        @njb("SELECT COUNT(*) From VodModel WHERE connection_id LIKE :connectionID")
        public abstract long countVodByConnection(long connectionID);

        /**
         * Uses the same profile rule as the favourite column. With active profile 3, only entries
         * stored with profile_id 3 count. With no active profile, only profile-less entries count.
         */
        @njb("SELECT COUNT(*) From VodModel WHERE connection_id LIKE :connectionID AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract long countFavouriteVods(long connectionID);

        @njb("SELECT COUNT(*) From VodModel WHERE connection_id LIKE :connectionID ORDER BY added DESC LIMIT 50")
        public abstract long countRecentVodTop50(long connectionID);

        /**
         * Same rows as getVodByParentalControlUnordered, but newest first and without a cap.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId AND parental_control =:isparent ORDER BY added DESC")
        public abstract List<VodModel> getVodByParentalControl(long connectionId, boolean isparent);

        //Search for Vod
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<VodModel> searchVodByName(long connectionId, String search_query);

        /**
         * Matches the category id with LIKE, so a % in the argument widens the match across
         * categories.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE category_id LIKE :category_id AND connection_id = :connectionId")
        public abstract List<VodModel> getVodByCategoryId(long connectionId, String category_id);

        /**
         * Same filter as getVodByCategoryId, newest first.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE category_id LIKE :category_id AND connection_id = :connectionId ORDER BY added DESC")
        public abstract List<VodModel> getVodByCategoryIdOrdered(long connectionId, String category_id);

        /**
         * Same SQL as getVodByCategoryIdOrdered apart from the case of desc, which SQL ignores.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE category_id LIKE :category_id AND connection_id = :connectionId ORDER BY added desc")
        public abstract List<VodModel> getVodByCategoryIdSorted(long connectionId, String category_id);

        /**
         * SELECT * returns the stored favourite column rather than the computed one. This is where
         * setStreamFavourite's value shows up.
         */
        @njb("Select * from VodModel WHERE connection_id = :connectionId AND stream_id = :stream_id")
        public abstract List<VodModel> getVodByStreamId(long connectionId, String stream_id);

        // Lookup across all connections by stream_id alone
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE stream_id = :stream_id")
        public abstract List<VodModel> getVodByStreamIdOnly(String stream_id);

        //*************SORT only according to added time *****//
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId   ORDER BY added DESC LIMIT 50")
        public abstract List<VodModel> getRecentVodTop50Sort(long connectionId);

        /**
         * Returns only added, stream_id and category_name for each VOD of the connection, under
         * the same names.
         */
        @njb("SELECT added AS added,stream_id AS stream_id,category_name AS category_name From VodModel WHERE connection_id = :connectionId")
        public abstract List<SortVodSeriesModel> getVodSortInfo(long connectionId);
    }

    /**
     * EPG queries. Apart from deleteEpgByConnection, none filter by connection, so rows from every
     * connection are read together.
     */
    @xz0
    public abstract static class EpgDao {
        /**
         * EPG rows go in one at a time through this method.
         */
        @ysf
        public abstract void insertEpg(EPGModelDescription epg);

        /**
         * Clears EPG data for all connections, not only the current one.
         */
        @njb("DELETE FROM EPGModelDescription")
        public abstract void deleteAllEpg();

        /**
         * Needs exact equality on both start and end times. A programme that only overlaps the
         * given range is not returned.
         */
        @njb("SELECT * From EPGModelDescription WHERE epg_channel_id = :epg_channel_id AND start_time=:start AND end_time=:end")
        public abstract List<EPGModelDescription> getEpgByChannelAndTimeRange(String epg_channel_id, long start, long end);

        /**
         * "Latest" means the highest uid, that is the most recently inserted row, not the latest
         * start_time.
         */
        @njb("SELECT * From EPGModelDescription order by uid desc LIMIT 1")
        public abstract EPGModelDescription getLatestEpg();


        /**
         * Loads the whole table for every connection, which can be large.
         */
        @njb("SELECT * From EPGModelDescription ")
        public abstract List<EPGModelDescription> getAllEpg();

        /**
         * No ORDER BY, so which ten rows come back is unspecified.
         */
        @njb("SELECT * From EPGModelDescription LIMIT 10")
        public abstract List<EPGModelDescription> getFirstTenEpg();

        /**
         * Returns every programme for the channel id across all connections, in no stated order.
         */
        @njb("SELECT * From EPGModelDescription WHERE epg_channel_id = :epg_channel_id ")
        public abstract List<EPGModelDescription> getEpgByChannel(String epg_channel_id);



        /**
         * LIKE with a numeric id has no wildcards, so it deletes the rows whose connection_id
         * equals the value.
         */
        @njb("DELETE From EPGModelDescription WHERE connection_id LIKE :connectionID")
        public abstract void deleteEpgByConnection(long connectionID);

        /**
         * Returns a single row. If several rows share the channel and start time, which one comes
         * back is unspecified.
         */
        @njb("SELECT * From EPGModelDescription WHERE epg_channel_id = :epg_channel_id AND start_time= :startTime")
        public abstract EPGModelDescription getEpgByChannelAndStart(String epg_channel_id, long startTime);

        @ug5
        public abstract void updateEpg(EPGModelDescription epgModelDescription);

        @ug5
        public abstract void updateEpgList(List<EPGModelDescription> epgModelDescription);

        //Fetch Epgs of multiple channels
        @c6f
        public void getEpgForDescriptions(List<EPGModelDescription> epgList) {
            for (int i = 0; i < epgList.size(); i++) {
                EPGModelDescription epg = epgList.get(i);
                // The returned row is not stored or compared anywhere in this loop.
                getEpgByChannelAndStart(epg.getEpg_channel_id(), epg.getStart_time());
            }
        }
    }


}
