package com.zalnotec.androidx.videoplayer.database;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.util.List;

import unnamed.c6f;
import unnamed.njb;
import unnamed.ug5;
import unnamed.xz0;
import unnamed.ysf;

/**
 * Holds the VOD and series data-access classes. Every query that returns rows fills favourite from
 * ProfileFavouriteModel at read time instead of reading a stored flag.
 */
public class ChannelDaos {
    /**
     * VOD rows for all connections share one table, so most reads and deletes must filter on
     * connection_id.
     */
    @xz0
    public abstract static class VodDao {
        /**
         * Newest first by added, for one connection only. favourite is 1 when stream_id appears in
         * ProfileFavouriteModel as 'vod' for this connection under the active profile. It is also
         * 1 when the favourite has no profile and the connection has none active.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, " + "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id = :connectionId ORDER BY added desc")
        public abstract List<VodModel> getRecentVod(long connectionId);

        /**
         * Deletes before inserting so the connection ends up holding exactly vodList. Reversing
         * the two steps would delete the rows just added. An empty vodList leaves the connection
         * with no VOD.
         */
        @c6f
        public void replaceVodList(List<VodModel> vodList, long connectionID) {
            deleteVodByConnection(connectionID);
            UtilMethods.log("MovieSeriesActivity123_vod_list123_", "updateVodList");
            insertVodList(vodList);
        }

        /**
         * Appends without deleting anything, so calling it twice with the same list leaves
         * whatever the insert does with duplicate rows.
         */
        @c6f
        public void addVodList(List<VodModel> vodList) {
            UtilMethods.log("MovieSeriesActivity123_vod_list123_", "updateVodList");
            insertVodList(vodList);
        }

        @ug5
        public abstract void insertVodList(List<VodModel> vodList);

        /**
         * Clears VOD for every connection, not just one.
         */
        @njb("DELETE FROM VodModel")
        public abstract void deleteAllVod();

        /**
         * Not limited to a connection, so it counts matching rows across all of them. LIKE treats
         * % and _ in category_id as wildcards and compares ASCII letters without regard to case.
         */
        @njb("SELECT COUNT(*) from VodModel WHERE category_id LIKE :category_id")
        public abstract long countVodByCategoryId(String category_id);
    }

    // Matches favourites of the connection's active profile, or those without a profile when none is active.
    public static final String PROFILE_FAVOURITE_CLAUSE =
            "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId)) " +
            "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId) IS NULL)) ";

    /**
     * Series rows for all connections share one table. The favourite CASE repeated in the reads
     * below must stay identical across them, or the same series shows different favourite states
     * on different screens.
     */
    @xz0
    public abstract static class SeriesDao {
        /**
         * cast is an SQL keyword, so it is bracket-quoted to be read as a column name. The
         * explicit "profile_id IS NULL AND active_profile_id IS NULL" branch is needed because
         * profile_id = NULL is never true in SQL. Without it, a connection with no active profile
         * would never show favourites.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " +
                "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " +
                "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = :connectionId " + "ORDER BY last_modified DESC")
        public abstract List<SeriesModel> getRecentSeries(long connectionId);

        @njb("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = :connectionId")
        public abstract List<SeriesModel> getAllSeries(long connectionId);

        @ug5
        public abstract void insertSeries(SeriesModel series);

        @ysf
        public abstract void updateSeries(SeriesModel series);

        @njb("SELECT COUNT(*) From SeriesModel WHERE connection_id LIKE :connectionID")
        public abstract long countSeries(long connectionID);

        /**
         * Uses the same favourite rule as the CASE column, so this count matches the rows
         * getFavouriteSeries returns.
         */
        @njb("SELECT COUNT(*) From SeriesModel WHERE connection_id LIKE :connectionID " +
                "AND series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE " +
                "connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract long countFavouriteSeries(long connectionID);

        @njb("UPDATE SeriesModel SET favourite = :is_favourite WHERE connection_id = :connectionId" + " AND series_id = :series_id")
        public abstract void updateFavourite(long connectionId, String series_id, boolean is_favourite);

        @njb("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = :connectionId AND parental_control=:isparent")
        public abstract List<SeriesModel> getSeriesByParentalControlFilter(long connectionId, boolean isparent);

        /**
         * Keeps only series that are favourites and also have parental_control equal to isparent.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =:connectionId AND " + "series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND parental_control=:isparent")
        public abstract List<SeriesModel> getSeriesByParentalControl(long connectionId, boolean isparent);

        /**
         * Returns one row per category, with channel_count_per_group holding that category's row
         * count. The other columns come from one row of the group, so only category-level fields
         * are meaningful. category_id != 'null' drops rows whose id is the text 'null'. It also
         * drops SQL NULL, because a comparison with NULL is never true. Categories come back in
         * default_category_index order.
         */
        @njb("SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = :connectionId " + "AND category_id != 'null' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<com.zalnotec.androidx.videoplayer.models.SeriesModel> getCategoryCounts(long connectionId);

        /**
         * Same grouping as getCategoryCounts, counting only rows whose parental_control matches.
         */
        @njb("SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = :connectionId " + "AND category_id != 'null' AND parental_control =:isaparent GROUP BY category_id ORDER BY default_category_index")
        public abstract List<com.zalnotec.androidx.videoplayer.models.SeriesModel> getCategoryCountsByParentalControl(long connectionId, boolean isaparent);

        /**
         * Same grouping as getCategoryCounts, counting only rows whose archive matches.
         */
        @njb("SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = :connectionId " + "AND category_id != 'null' AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<com.zalnotec.androidx.videoplayer.models.SeriesModel> getCategoryCountsByArchive(long connectionId, boolean isarchive);

        /**
         * Both filters apply before grouping, so each count covers only rows matching both flags.
         */
        @njb("SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = :connectionId " + "AND category_id != 'null' AND parental_control =:isaparent  AND " + "archive=:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<com.zalnotec.androidx.videoplayer.models.SeriesModel> getCategoryCountsByParentalControlAndArchive(long connectionId, boolean isaparent, boolean isarchive);

        /**
         * category_id is a LIKE pattern. Pass it without % or _ for an exact, ASCII
         * case-insensitive match.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE category_id LIKE :category_id AND connection_id = :connectionId ORDER BY last_modified DESC")
        public abstract List<SeriesModel> getSeriesByCategoryIdOrdered(long connectionId, String category_id);

        /**
         * Not limited to a connection, so the list may hold one row per connection that has this
         * series_id. Each row's favourite is judged against its own connection.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE series_id = :series_id")
        public abstract List<SeriesModel> getSeriesBySeriesId(String series_id);

        /**
         * Same as getSeriesBySeriesId, restricted to one connection.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =:connectionId  AND series_id=:series_id")
        public abstract List<SeriesModel> getSeriesByConnectionAndSeriesId(long connectionId, String series_id);

        /**
         * Counts across all connections, as countVodByCategoryId does.
         */
        @njb("SELECT COUNT(*) from SeriesModel WHERE category_id LIKE :category_id")
        public abstract long countSeriesByCategoryId(String category_id);

        @njb("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE category_id LIKE :category_id AND connection_id = :connectionId")
        public abstract List<SeriesModel> getSeriesByCategoryId(long connectionId, String category_id);

        @njb("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = :connectionId AND parental_control=:isparent ORDER BY last_modified DESC")
        public abstract List<SeriesModel> getSeriesByParentalControlOrdered(long connectionId, boolean isparent);

        /**
         * Caps the newest-first list at 500 rows, so older series past that point are not
         * returned.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = :connectionId AND parental_control =:isparent ORDER BY last_modified DESC LIMIT 500")
        public abstract List<SeriesModel> getRecentSeriesByParentalControlTop500(long connectionId, boolean isparent);

        /**
         * Same ordering as the 500-row variant, capped at 50 rows.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =:connectionId AND  parental_control=:isparent ORDER BY last_modified DESC LIMIT 50")
        public abstract List<SeriesModel> getRecentSeriesByParentalControlTop50(long connectionId, boolean isparent);

        /**
         * Newest 500 for the connection, ignoring parental control.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = :connectionId " + "ORDER BY last_modified DESC LIMIT 500")
        public abstract List<SeriesModel> getRecentSeriesTop500(long connectionId);

        @njb("SELECT COUNT(*) From SeriesModel WHERE connection_id LIKE :connectionID " + "ORDER BY last_modified DESC LIMIT 50 ")
        public abstract long countSeriesLimited50(long connectionID);

        @njb("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =:connectionId  ORDER BY last_modified DESC LIMIT 50")
        public abstract List<SeriesModel> getRecentSeriesTop50(long connectionId);

        /**
         * Exact match on category_id, unlike the LIKE-based reads, so wildcards in categoryID are
         * not expanded.
         */
        @njb("DELETE From SeriesModel WHERE connection_id = :connectionID AND category_id = :categoryID")
        public abstract void deleteSeriesByCategory(long connectionID, String categoryID);

        /**
         * Changes the flag for every series in the category at once. Reads filtering on
         * parental_control see the change on their next run.
         */
        @njb("UPDATE SeriesModel SET parental_control = :is_parental_control_on WHERE connection_id = :connectionId" + " AND category_id = :categoryId")
        public abstract void updateParentalControlByCategory(long connectionId, String categoryId, boolean is_parental_control_on);


        /**
         * Clears series for every connection. Use deleteSeriesByConnection to clear a single one.
         */
        @njb("DELETE FROM SeriesModel")
        public abstract void deleteAllSeries();


        /**
         * Returns only favourites of the active profile, or favourites with no profile when none
         * is active. The favourite column is therefore always 1 in these rows.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " + "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, " + "channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =:connectionId AND series_id IN " + "(SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))")
        public abstract List<SeriesModel> getFavouriteSeries(long connectionId);

        /**
         * search_query is used as a LIKE pattern, so the caller supplies the wildcards. For
         * example, "%news%" matches any name containing news, ignoring ASCII case, while "news"
         * matches only that whole name.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, " + "series_id, stream_icon, plot, [cast], director, genre, releaseDate, " + "last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, " + "parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel " + "WHERE connection_uid = connection_id AND content_type = 'series' AND " + "((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " + "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) " + "THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, " + "epg_channel_id, user_agent, default_category_index, archive " + "FROM SeriesModel WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<SeriesModel> searchSeriesByName(long connectionId, String search_query);

        /**
         * category_name is a LIKE pattern, like search_query in searchSeriesByName.
         */
        @njb("SELECT uid, connection_id, category_id, category_name, num, name, " + "series_id, stream_icon, plot, [cast], director, genre, releaseDate, " + "last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, " + "parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel " + "WHERE connection_uid = connection_id AND content_type = 'series' AND " + "((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) " + "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) " + "THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, " + "epg_channel_id, user_agent, default_category_index, archive " + "FROM SeriesModel WHERE category_name LIKE :category_name AND connection_id = :connectionId")
        public abstract List<SeriesModel> getSeriesByCategoryName(long connectionId, String category_name);

        /**
         * Deletes before inserting so the connection holds exactly seriesList afterwards. Swapping
         * the calls would remove the new rows. An empty list leaves the connection with no series.
         */
        @c6f
        public void replaceSeriesList(List<SeriesModel> seriesList, long connectionId) {
            deleteSeriesByConnection(connectionId);
            insertSeriesList(seriesList);
        }

        /**
         * Appends only. Existing rows for the connection stay in place.
         */
        @c6f
        public void addSeriesList(List<SeriesModel> seriesList) {
            insertSeriesList(seriesList);
        }

        /**
         * Removes every series of one connection, and is the delete step of replaceSeriesList.
         */
        @njb("DELETE From SeriesModel WHERE connection_id LIKE :connectionID")
        public abstract void deleteSeriesByConnection(long connectionID);

        @ug5
        public abstract void insertSeriesList(List<SeriesModel> seriesList);
    }

}
