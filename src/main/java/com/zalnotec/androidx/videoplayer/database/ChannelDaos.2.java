package com.zalnotec.androidx.videoplayer.database;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.NotificationidstoreModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

import unnamed.Dao;
import unnamed.Insert;
import unnamed.Query;
import unnamed.Transaction;
import unnamed.Update;

public class ChannelDaos {

    // Restricts a query to the active profile of the connection, or to rows without a profile when none is active.
    public static final String PROFILE_FAVOURITE_CLAUSE =
            "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId))" +
                    " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel" +
                    " WHERE uid = :connectionId) IS NULL)) ";

    @Dao
    public static abstract class LiveChannelScDao {
        @Insert
        public abstract void insert(LiveChannelModelforsc stream);

        @Query("SELECT * From LiveChannelModelforsc")
        public abstract List<LiveChannelModelforsc> getAll();

        /**
         * stream_id is matched against url. All five values must match exactly for a row to be
         * found.
         */
        @Query("SELECT ids From LiveChannelModelforsc WHERE connection_id =:connectionId AND stream_id=:url AND programme_title=:title AND start_time=:starttime AND end_time=:endtime")
        public abstract long getIdByProgramme(long connectionId, String url, String title, long starttime, long endtime);

        @Query("DELETE From LiveChannelModelforsc WHERE uid = :uid")
        public abstract void deleteByUid(long uid);

        /**
         * connectionId is matched against the ids column, and url is the value written to
         * channelstatus.
         */
        @Query("UPDATE LiveChannelModelforsc SET channelstatus=:url WHERE ids=:connectionId")
        public abstract void updateChannelStatus(long connectionId, String url);

    }

    @Dao
    public static abstract class NotificationIdDao {
        @Insert
        public abstract void insert(NotificationidstoreModel stream);

        /**
         * The query selects the same value it filters on, so it only tells whether that
         * notification id is stored.
         */
        @Query("SELECT notificationid From NotificationidstoreModel WHERE notificationid =:connectionId")
        public abstract long getNotificationId(long connectionId);


    }


    @Dao
    public static abstract class ExternalAppDao {
        @Query("SELECT * From ExternalAppModel")
        public abstract List<ExternalAppModel> getAll();

        @Query("DELETE From ExternalAppModel")
        public abstract void deleteAll();

        @Query("DELETE From ExternalAppModel WHERE uid = :uid")
        public abstract void deleteByUid(long uid);

        @Insert
        public abstract void insert(ExternalAppModel app);

        @Query("SELECT * From ExternalAppModel WHERE player_package_name = :player_package_name")
        public abstract ExternalAppModel getByPlayerPackageName(String player_package_name);

        @Transaction
        public void insertIfAbsent(ExternalAppModel app) {
            // Lookup and insert share one transaction. An app whose package name is already stored
            // is left as it is and is not updated.
            ExternalAppModel existing = getByPlayerPackageName(app.getPlayer_package_name());
            if (existing == null) {
                insert(app);
            }
        }

    }

    @Dao
    public static abstract class ExternalPlayerDao {
        @Query("SELECT * From ExternalPlayerModel")
        public abstract List<ExternalPlayerModel> getAll();

        @Query("SELECT * From ExternalPlayerModel WHERE player_package_name = :player_package_name")
        public abstract ExternalPlayerModel getByPlayerPackageName(String player_package_name);

        @Insert
        public abstract void insert(ExternalPlayerModel app);

        @Transaction
        public void insertIfAbsent(ExternalPlayerModel player) {
            // A player whose package name is already stored is left unchanged. Changes to an
            // existing player go through update instead.
            ExternalPlayerModel existing = getByPlayerPackageName(player.getPlayer_package_name());
            if (existing == null) {
                insert(player);
            }
        }

        @Update
        public abstract void update(ExternalPlayerModel player);
    }

    @Dao
    public static abstract class PluginsDao {

        @Insert
        public abstract void insertAll(List<PluginsModel> pluginsList);

        @Query("DELETE From PluginsModel")
        public abstract void deleteAll();

        @Query("SELECT * From PluginsModel")
        public abstract List<PluginsModel> getAllPlugins();

        /**
         * Rows with an empty pkg_name are excluded even when their status matches.
         */
        @Query("SELECT * From PluginsModel WHERE status=:status AND pkg_name!=''")
        public abstract List<PluginsModel> getPluginsByStatus(boolean status);

        @Transaction
        public void replaceAll(List<PluginsModel> pluginsList) {
            insertAll(pluginsList);
        }


    }

    @Dao
    public static abstract class SearchDao {
        /**
         * The caller must put any LIKE wildcards into search_query, such as "%news%" to match
         * anywhere in the name, because the query adds none. The favourite column is computed per
         * row. It is 1 when a ProfileFavouriteModel row holds this stream_id with content_type
         * 'live' for the row's own connection. That row must belong to the connection's active
         * profile, or have no profile when none is active.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'live' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " + "FROM LiveChannelModel WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<LiveChannelWithEpgModel> searchLive(long connectionId, String search_query);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'live247' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " + "FROM LiveChannelModel247 WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<LiveChannel247WithEpgModel> searchLive247(long connectionId, String search_query);

        /**
         * [cast] is bracketed because CAST is an SQL keyword. Series rows are matched to
         * favourites by series_id, not stream_id.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " +
                "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'series' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive " + "FROM SeriesModel WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<SeriesModel> searchSeries(long connectionId, String search_query);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'vod' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive " + "FROM VodModel WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<VodModel> searchVod(long connectionId, String search_query);

        /**
         * Results are joined in the order live, 24/7, VOD, series, with no cap on any type. One
         * transaction gives all four reads the same database state.
         */
        @Transaction
        public List<BaseModel> search(long connectionId, String search_query) {

            UtilMethods.logDebug("search123_search_query11111", String.valueOf(search_query));


            List<BaseModel> list = new ArrayList<>();
            list.addAll(searchLive(connectionId, search_query));
            list.addAll(searchLive247(connectionId, search_query));
            list.addAll(searchVod(connectionId, search_query));
            list.addAll(searchSeries(connectionId, search_query));

            return list;
        }
    }

    @Dao
    public static abstract class HistoryDao {
        @Query("SELECT DISTINCT * FROM HistoryModel WHERE connection_id =:connectionId " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId))" + " OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId) IS NULL)) " +
                "ORDER BY uid DESC")
        public abstract List<HistoryModel> getAllHistory(long connectionId);

        /**
         * History stream types ("movie", "24_7") differ from the favourite content types used in
         * these subqueries ('vod', 'live247'). Keep each mapping in its own place. Only a single
         * object is returned, so when a stream_id repeats, just one match is used.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'live' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " + "FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id =:stream_id limit 500")
        public abstract LiveChannelWithEpgModel getLiveChannel(long connectionId, String stream_id);

        @Insert
        public abstract void insert(HistoryModel historyModel);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'live247' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " + "FROM LiveChannelModel247 WHERE connection_id =:connectionId AND stream_id =:stream_id limit 500")
        public abstract LiveChannel247WithEpgModel getLive247Channel(long connectionId, String stream_id);

        /**
         * Deletes the matching entries for every connection and every profile, not only the active
         * one.
         */
        @Query("DELETE From HistoryModel WHERE stream_type =:stream_type")
        public abstract void deleteByStreamType(String stream_type);

        @Query("DELETE From HistoryModel WHERE connection_id = :connectionId AND stream_id = :stream_id AND stream_type =:stream_type " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId) IS NULL)) ")
        public abstract void deleteHistory(long connectionId, String stream_id, String stream_type);

        /**
         * connectionId is compared with LIKE. A plain number with no wildcards matches only that
         * exact id. Only entries of the active profile, or profile-less entries when none is
         * active, are removed.
         */
        @Query("DELETE From HistoryModel WHERE connection_id LIKE :connectionId " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId) IS NULL)) ")
        public abstract void deleteAll(long connectionId);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " +
                "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'series' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive " + "FROM SeriesModel WHERE connection_id =:connectionId AND series_id =:series_id limit 500")
        public abstract SeriesModel getSeries(long connectionId, String series_id);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'vod' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive " + "FROM VodModel WHERE connection_id =:connectionId AND stream_id =:stream_id limit 500")
        public abstract VodModel getVod(long connectionId, String stream_id);

        @Query("SELECT * FROM HistoryModel WHERE connection_id =:connectionId AND stream_id =:stream_id AND stream_type =:stream_type " +
                "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId)) " +
                "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = :connectionId) IS NULL)) ")
        public abstract HistoryModel getHistoryEntry(long connectionId, String stream_id, String stream_type);

        // Moves an already watched entry to the top by deleting it before inserting it again.
        @Transaction
        public void saveHistory(long connectionId, HistoryModel history_model) {

            // Check, delete and insert run in one transaction, so readers never see the entry
            // removed but not yet added again.
            if (getHistoryEntry(connectionId, history_model.getStream_id(), history_model.getStream_type()) != null) {
                deleteHistory(connectionId, history_model.getStream_id(), history_model.getStream_type());
            }

            insert(history_model);
        }

        @Transaction
        public List<BaseModel> getHistory(long connectionId) {


            List<BaseModel> list = new ArrayList<>();

            // Rows arrive with the highest uid first, and the returned list keeps that order.
            List<HistoryModel> history_items = getAllHistory(connectionId);
            if (history_items != null) {
                for (int i = 0; i < history_items.size(); i++) {
                    HistoryModel model = history_items.get(i);
                    // stream_type must not be null, because a switch on a null String throws
                    // NullPointerException. Types other than "movie", "series", "live" and "24_7"
                    // are skipped and add nothing.
                    switch (model.getStream_type()) {
                        case "movie":
                            // A lookup that finds no content row yields null, and that null is
                            // still added, so the returned list can hold null entries that callers
                            // must check.
                            list.add(getVod(connectionId, model.getStream_id()));
                            break;
                        case "series":
                            list.add(getSeries(connectionId, model.getStream_id()));
                            break;
                        case "live":
                            list.add(getLiveChannel(connectionId, model.getStream_id()));
                            break;
                        case "24_7":
                            list.add(getLive247Channel(connectionId, model.getStream_id()));
                            break;
                    }
                }
            }

            return list;
        }

    }

    @Dao
    public static abstract class FavouriteDao {

        public static final String TAG = "FavouriteModelDao";


        /**
         * Each favourite list is capped at 500 rows, so getAllFavourites returns at most 4 × 500 =
         * 2000 items.
         */
        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'live' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " + "FROM LiveChannelModel WHERE connection_id =:connectionId AND favourite ='1' LIMIT 500")
        public abstract List<LiveChannelWithEpgModel> getLiveFavourites(long connectionId);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'live247' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS " + "FROM LiveChannelModel247 WHERE connection_id =:connectionId AND favourite ='1' LIMIT 500")
        public abstract List<LiveChannel247WithEpgModel> getLive247Favourites(long connectionId);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, " +
                "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'vod' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive " + "FROM VodModel WHERE connection_id =:connectionId AND favourite ='1' LIMIT 500")
        public abstract List<VodModel> getVodFavourites(long connectionId);

        @Query("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, " +
                "(CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id " + "AND content_type = 'series' " + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive " + "FROM SeriesModel WHERE connection_id =:connectionId AND favourite ='1' LIMIT 500")
        public abstract List<SeriesModel> getSeriesFavourites(long connectionId);

        /**
         * Resets the stored flag in every connection at once. The per-profile rows in
         * ProfileFavouriteModel are not touched.
         */
        @Query("UPDATE   LiveChannelModel SET favourite='0' WHERE favourite ='1'  ")
        public abstract void clearLiveFavourites();

        @Query("UPDATE   LiveChannelModel247 SET favourite='0' WHERE favourite ='1'  ")
        public abstract void clearLive247Favourites();

        @Query("UPDATE   VodModel SET favourite='0' WHERE favourite ='1'  ")
        public abstract void clearVodFavourites();

        @Query("UPDATE   SeriesModel SET favourite='0' WHERE favourite ='1'  ")
        public abstract void clearSeriesFavourites();

        /**
         * The lists are joined in the order live, 24/7, VOD, series. One transaction gives all
         * four reads the same database state.
         */
        @Transaction
        public List<BaseModel> getAllFavourites(long connectionId) {


            List<BaseModel> list = new ArrayList<>();
            list.addAll(getLiveFavourites(connectionId));
            list.addAll(getLive247Favourites(connectionId));
            list.addAll(getVodFavourites(connectionId));
            list.addAll(getSeriesFavourites(connectionId));

            return list;
        }


    }
}
