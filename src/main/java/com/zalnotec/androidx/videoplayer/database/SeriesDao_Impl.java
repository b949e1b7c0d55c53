package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ProfileFavouriteModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.SeriesDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class SeriesDao_Impl extends ChannelDaos.SeriesDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SeriesModel> __insertionAdapterOfSeriesModel;
    private final EntityDeletionOrUpdateAdapter<SeriesModel> __updateAdapterOfSeriesModel;

    public SeriesDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSeriesModel = new EntityInsertionAdapter<SeriesModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `SeriesModel` (`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`series_id`,`stream_icon`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`last_modified`,`rating`,`rating_5based`,`backdrop_image`,`youtube_trailer`,`episode_run_time`,`parental_control`,`favourite`,`channel_count_per_group`,`epg_channel_id`,`user_agent`,`default_category_index`,`archive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final SeriesModel entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnection_id());
                if (entity.getCategory_id() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCategory_id());
                }
                if (entity.getCategory_name() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCategory_name());
                }
                statement.bindLong(5, entity.getNum());
                if (entity.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getName());
                }
                if (entity.getSeries_id() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSeries_id());
                }
                if (entity.getStream_icon() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getStream_icon());
                }
                if (entity.getPlot() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPlot());
                }
                if (entity.getCast() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCast());
                }
                if (entity.getDirector() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDirector());
                }
                if (entity.getGenre() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getGenre());
                }
                if (entity.getReleaseDate() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getReleaseDate());
                }
                if (entity.getLast_modified() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getLast_modified());
                }
                statement.bindLong(15, entity.getRating());
                statement.bindLong(16, entity.getRating_5based());
                if (entity.getBackdrop_path() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getBackdrop_path());
                }
                if (entity.getYoutube_trailer() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getYoutube_trailer());
                }
                if (entity.getEpisode_run_time() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getEpisode_run_time());
                }
                statement.bindLong(20, entity.isParental_control() ? 1 : 0);
                statement.bindLong(21, entity.isFavourite() ? 1 : 0);
                statement.bindLong(22, entity.getChannel_count_per_group());
                if (entity.getEpg_channel_id() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getEpg_channel_id());
                }
                if (entity.getUser_agent() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getUser_agent());
                }
                statement.bindLong(25, entity.getDefault_category_index());
                statement.bindLong(26, entity.isArchive() ? 1 : 0);
            }
        };
        this.__updateAdapterOfSeriesModel = new EntityDeletionOrUpdateAdapter<SeriesModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR ABORT `SeriesModel` SET `uid` = ?,`connection_id` = ?,`category_id` = ?,`category_name` = ?,`num` = ?,`name` = ?,`series_id` = ?,`stream_icon` = ?,`plot` = ?,`cast` = ?,`director` = ?,`genre` = ?,`releaseDate` = ?,`last_modified` = ?,`rating` = ?,`rating_5based` = ?,`backdrop_image` = ?,`youtube_trailer` = ?,`episode_run_time` = ?,`parental_control` = ?,`favourite` = ?,`channel_count_per_group` = ?,`epg_channel_id` = ?,`user_agent` = ?,`default_category_index` = ?,`archive` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final SeriesModel entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnection_id());
                if (entity.getCategory_id() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCategory_id());
                }
                if (entity.getCategory_name() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCategory_name());
                }
                statement.bindLong(5, entity.getNum());
                if (entity.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getName());
                }
                if (entity.getSeries_id() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSeries_id());
                }
                if (entity.getStream_icon() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getStream_icon());
                }
                if (entity.getPlot() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPlot());
                }
                if (entity.getCast() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCast());
                }
                if (entity.getDirector() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDirector());
                }
                if (entity.getGenre() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getGenre());
                }
                if (entity.getReleaseDate() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getReleaseDate());
                }
                if (entity.getLast_modified() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getLast_modified());
                }
                statement.bindLong(15, entity.getRating());
                statement.bindLong(16, entity.getRating_5based());
                if (entity.getBackdrop_path() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getBackdrop_path());
                }
                if (entity.getYoutube_trailer() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getYoutube_trailer());
                }
                if (entity.getEpisode_run_time() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getEpisode_run_time());
                }
                statement.bindLong(20, entity.isParental_control() ? 1 : 0);
                statement.bindLong(21, entity.isFavourite() ? 1 : 0);
                statement.bindLong(22, entity.getChannel_count_per_group());
                if (entity.getEpg_channel_id() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getEpg_channel_id());
                }
                if (entity.getUser_agent() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getUser_agent());
                }
                statement.bindLong(25, entity.getDefault_category_index());
                statement.bindLong(26, entity.isArchive() ? 1 : 0);
                statement.bindLong(27, entity.getUid());
            }
        };
    }

    @Override
    public List<SeriesModel> getRecentSeries(final long connectionId) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = ? ORDER BY last_modified DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SeriesModel> getAllSeries(final long connectionId) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertSeries(final SeriesModel series) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSeriesModel.insert(series);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateSeries(final SeriesModel series) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfSeriesModel.handle(series);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long countSeries(final long connectionID) {
        final String _sql = "SELECT COUNT(*) From SeriesModel WHERE connection_id LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long countFavouriteSeries(final long connectionID) {
        final String _sql = "SELECT COUNT(*) From SeriesModel WHERE connection_id LIKE ? AND series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateFavourite(final long connectionId, final String series_id, final boolean is_favourite) {
        final String _sql = "UPDATE SeriesModel SET favourite = ? WHERE connection_id = ? AND series_id = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, is_favourite ? 1 : 0);
        _argIndex++;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        if (series_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, series_id);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public List<SeriesModel> getSeriesByParentalControlFilter(final long connectionId, final boolean isparent) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = ? AND parental_control=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, isparent ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SeriesModel> getSeriesByParentalControl(final long connectionId, final boolean isparent) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =? AND series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND parental_control=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, isparent ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<com.zalnotec.androidx.videoplayer.models.SeriesModel> getCategoryCounts(final long connectionId) {
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = ? AND category_id != 'null' GROUP BY category_id ORDER BY default_category_index";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<com.zalnotec.androidx.videoplayer.models.SeriesModel> getCategoryCountsByParentalControl(final long connectionId, final boolean isaparent) {
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = ? AND category_id != 'null' AND parental_control =? GROUP BY category_id ORDER BY default_category_index";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, isaparent ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<com.zalnotec.androidx.videoplayer.models.SeriesModel> getCategoryCountsByArchive(final long connectionId, final boolean isarchive) {
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = ? AND category_id != 'null' AND archive =? GROUP BY category_id ORDER BY default_category_index";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, isarchive ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<com.zalnotec.androidx.videoplayer.models.SeriesModel> getCategoryCountsByParentalControlAndArchive(final long connectionId, final boolean isaparent, final boolean isarchive) {
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = ? AND category_id != 'null' AND parental_control =? AND archive=? GROUP BY category_id ORDER BY default_category_index";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, isaparent ? 1 : 0);
        _argIndex++;
        _statement.bindLong(_argIndex, isarchive ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SeriesModel> getSeriesByCategoryIdOrdered(final long connectionId, final String category_id) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE category_id LIKE ? AND connection_id = ? ORDER BY last_modified DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (category_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_id);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SeriesModel> getSeriesBySeriesId(final String series_id) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE series_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (series_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, series_id);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SeriesModel> getSeriesByConnectionAndSeriesId(final long connectionId, final String series_id) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =? AND series_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        if (series_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, series_id);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long countSeriesByCategoryId(final String category_id) {
        final String _sql = "SELECT COUNT(*) from SeriesModel WHERE category_id LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (category_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_id);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SeriesModel> getSeriesByCategoryId(final long connectionId, final String category_id) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE category_id LIKE ? AND connection_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (category_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_id);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SeriesModel> getSeriesByParentalControlOrdered(final long connectionId, final boolean isparent) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = ? AND parental_control=? ORDER BY last_modified DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, isparent ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SeriesModel> getRecentSeriesByParentalControlTop500(final long connectionId, final boolean isparent) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = ? AND parental_control =? ORDER BY last_modified DESC LIMIT 500";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, isparent ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SeriesModel> getRecentSeriesByParentalControlTop50(final long connectionId, final boolean isparent) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =? AND parental_control=? ORDER BY last_modified DESC LIMIT 50";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, isparent ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SeriesModel> getRecentSeriesTop500(final long connectionId) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id = ? ORDER BY last_modified DESC LIMIT 500";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long countSeriesLimited50(final long connectionID) {
        final String _sql = "SELECT COUNT(*) From SeriesModel WHERE connection_id LIKE ? ORDER BY last_modified DESC LIMIT 50";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SeriesModel> getRecentSeriesTop50(final long connectionId) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =? ORDER BY last_modified DESC LIMIT 50";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteSeriesByCategory(final long connectionID, final String categoryID) {
        final String _sql = "DELETE From SeriesModel WHERE connection_id = ? AND category_id = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        _argIndex++;
        if (categoryID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryID);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void updateParentalControlByCategory(final long connectionId, final String categoryId, final boolean is_parental_control_on) {
        final String _sql = "UPDATE SeriesModel SET parental_control = ? WHERE connection_id = ? AND category_id = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, is_parental_control_on ? 1 : 0);
        _argIndex++;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void deleteAllSeries() {
        final String _sql = "DELETE FROM SeriesModel";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public List<SeriesModel> getFavouriteSeries(final long connectionId) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =? AND series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SeriesModel> searchSeriesByName(final long connectionId, final String search_query) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE name LIKE ? AND connection_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (search_query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search_query);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SeriesModel> getSeriesByCategoryName(final long connectionId, final String category_name) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE category_name LIKE ? AND connection_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (category_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_name);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteSeriesByConnection(final long connectionID) {
        final String _sql = "DELETE From SeriesModel WHERE connection_id LIKE ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            closeStatement(_statement);
        }
    }

    @Override
    public void insertSeriesList(final List<SeriesModel> seriesList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSeriesModel.insert(seriesList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    private SeriesModel __entityCursorConverter_SeriesModel(Cursor cursor) {
        final SeriesModel _entity = new SeriesModel();
        final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "uid");
        if (_cursorIndexOfUid != -1) {
            _entity.setUid(cursor.getLong(_cursorIndexOfUid));
        }
        final int _cursorIndexOfConnection_id = CursorUtil.getColumnIndex(cursor, "connection_id");
        if (_cursorIndexOfConnection_id != -1) {
            _entity.setConnection_id(cursor.getLong(_cursorIndexOfConnection_id));
        }
        final int _cursorIndexOfCategory_id = CursorUtil.getColumnIndex(cursor, "category_id");
        if (_cursorIndexOfCategory_id != -1) {
            _entity.setCategory_id(cursor.isNull(_cursorIndexOfCategory_id) ? null : cursor.getString(_cursorIndexOfCategory_id));
        }
        final int _cursorIndexOfCategory_name = CursorUtil.getColumnIndex(cursor, "category_name");
        if (_cursorIndexOfCategory_name != -1) {
            _entity.setCategory_name(cursor.isNull(_cursorIndexOfCategory_name) ? null : cursor.getString(_cursorIndexOfCategory_name));
        }
        final int _cursorIndexOfNum = CursorUtil.getColumnIndex(cursor, "num");
        if (_cursorIndexOfNum != -1) {
            _entity.setNum(cursor.getLong(_cursorIndexOfNum));
        }
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
        if (_cursorIndexOfName != -1) {
            _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
        }
        final int _cursorIndexOfSeries_id = CursorUtil.getColumnIndex(cursor, "series_id");
        if (_cursorIndexOfSeries_id != -1) {
            _entity.setSeries_id(cursor.isNull(_cursorIndexOfSeries_id) ? null : cursor.getString(_cursorIndexOfSeries_id));
        }
        final int _cursorIndexOfStream_icon = CursorUtil.getColumnIndex(cursor, "stream_icon");
        if (_cursorIndexOfStream_icon != -1) {
            _entity.setStream_icon(cursor.isNull(_cursorIndexOfStream_icon) ? null : cursor.getString(_cursorIndexOfStream_icon));
        }
        final int _cursorIndexOfPlot = CursorUtil.getColumnIndex(cursor, "plot");
        if (_cursorIndexOfPlot != -1) {
            _entity.setPlot(cursor.isNull(_cursorIndexOfPlot) ? null : cursor.getString(_cursorIndexOfPlot));
        }
        final int _cursorIndexOfCast = CursorUtil.getColumnIndex(cursor, "cast");
        if (_cursorIndexOfCast != -1) {
            _entity.setCast(cursor.isNull(_cursorIndexOfCast) ? null : cursor.getString(_cursorIndexOfCast));
        }
        final int _cursorIndexOfDirector = CursorUtil.getColumnIndex(cursor, "director");
        if (_cursorIndexOfDirector != -1) {
            _entity.setDirector(cursor.isNull(_cursorIndexOfDirector) ? null : cursor.getString(_cursorIndexOfDirector));
        }
        final int _cursorIndexOfGenre = CursorUtil.getColumnIndex(cursor, "genre");
        if (_cursorIndexOfGenre != -1) {
            _entity.setGenre(cursor.isNull(_cursorIndexOfGenre) ? null : cursor.getString(_cursorIndexOfGenre));
        }
        final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndex(cursor, "releaseDate");
        if (_cursorIndexOfReleaseDate != -1) {
            _entity.setReleaseDate(cursor.isNull(_cursorIndexOfReleaseDate) ? null : cursor.getString(_cursorIndexOfReleaseDate));
        }
        final int _cursorIndexOfLast_modified = CursorUtil.getColumnIndex(cursor, "last_modified");
        if (_cursorIndexOfLast_modified != -1) {
            _entity.setLast_modified(cursor.isNull(_cursorIndexOfLast_modified) ? null : cursor.getString(_cursorIndexOfLast_modified));
        }
        final int _cursorIndexOfRating = CursorUtil.getColumnIndex(cursor, "rating");
        if (_cursorIndexOfRating != -1) {
            _entity.setRating(cursor.getInt(_cursorIndexOfRating));
        }
        final int _cursorIndexOfRating_5based = CursorUtil.getColumnIndex(cursor, "rating_5based");
        if (_cursorIndexOfRating_5based != -1) {
            _entity.setRating_5based(cursor.getInt(_cursorIndexOfRating_5based));
        }
        final int _cursorIndexOfBackdrop_path = CursorUtil.getColumnIndex(cursor, "backdrop_image");
        if (_cursorIndexOfBackdrop_path != -1) {
            _entity.setBackdrop_path(cursor.isNull(_cursorIndexOfBackdrop_path) ? null : cursor.getString(_cursorIndexOfBackdrop_path));
        }
        final int _cursorIndexOfYoutube_trailer = CursorUtil.getColumnIndex(cursor, "youtube_trailer");
        if (_cursorIndexOfYoutube_trailer != -1) {
            _entity.setYoutube_trailer(cursor.isNull(_cursorIndexOfYoutube_trailer) ? null : cursor.getString(_cursorIndexOfYoutube_trailer));
        }
        final int _cursorIndexOfEpisode_run_time = CursorUtil.getColumnIndex(cursor, "episode_run_time");
        if (_cursorIndexOfEpisode_run_time != -1) {
            _entity.setEpisode_run_time(cursor.isNull(_cursorIndexOfEpisode_run_time) ? null : cursor.getString(_cursorIndexOfEpisode_run_time));
        }
        final int _cursorIndexOfParental_control = CursorUtil.getColumnIndex(cursor, "parental_control");
        if (_cursorIndexOfParental_control != -1) {
            _entity.setParental_control(cursor.getInt(_cursorIndexOfParental_control) != 0);
        }
        final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(cursor, "favourite");
        if (_cursorIndexOfFavourite != -1) {
            _entity.setFavourite(cursor.getInt(_cursorIndexOfFavourite) != 0);
        }
        final int _cursorIndexOfChannel_count_per_group = CursorUtil.getColumnIndex(cursor, "channel_count_per_group");
        if (_cursorIndexOfChannel_count_per_group != -1) {
            _entity.setChannel_count_per_group(cursor.getInt(_cursorIndexOfChannel_count_per_group));
        }
        final int _cursorIndexOfEpg_channel_id = CursorUtil.getColumnIndex(cursor, "epg_channel_id");
        if (_cursorIndexOfEpg_channel_id != -1) {
            _entity.setEpg_channel_id(cursor.isNull(_cursorIndexOfEpg_channel_id) ? null : cursor.getString(_cursorIndexOfEpg_channel_id));
        }
        final int _cursorIndexOfUser_agent = CursorUtil.getColumnIndex(cursor, "user_agent");
        if (_cursorIndexOfUser_agent != -1) {
            _entity.setUser_agent(cursor.isNull(_cursorIndexOfUser_agent) ? null : cursor.getString(_cursorIndexOfUser_agent));
        }
        final int _cursorIndexOfDefault_category_index = CursorUtil.getColumnIndex(cursor, "default_category_index");
        if (_cursorIndexOfDefault_category_index != -1) {
            _entity.setDefault_category_index(cursor.getInt(_cursorIndexOfDefault_category_index));
        }
        final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(cursor, "archive");
        if (_cursorIndexOfArchive != -1) {
            _entity.setArchive(cursor.getInt(_cursorIndexOfArchive) != 0);
        }
        return _entity;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static void closeStatement(final SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (Exception ignored) {
        }
    }
}
