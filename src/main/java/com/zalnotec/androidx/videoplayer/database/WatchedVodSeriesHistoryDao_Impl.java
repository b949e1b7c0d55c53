package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.WatchedVodSeriesHistoryDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class WatchedVodSeriesHistoryDao_Impl extends ChannelDaos.WatchedVodSeriesHistoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<WatchedVodSeriesHistoryTimeModel> __insertionAdapterOfWatchedVodSeriesHistoryTimeModel;

    public WatchedVodSeriesHistoryDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWatchedVodSeriesHistoryTimeModel = new EntityInsertionAdapter<WatchedVodSeriesHistoryTimeModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `WatchedVodSeriesHistoryTimeModel` (`uid`,`connection_id`,`stream_id`,`stream_type`,`firstwatcheddatetime`,`playname`,`totallength`,`currentlyplayedlength`,`isvod`,`isseriesepisode`,`playingurl`,`isvlc`,`profile_id`,`cloud_history_id`,`cloud_skip_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final WatchedVodSeriesHistoryTimeModel entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnection_id());
                if (entity.getStream_id() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getStream_id());
                }
                if (entity.getStream_type() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getStream_type());
                }
                if (entity.getFirstwatcheddatetime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFirstwatcheddatetime());
                }
                if (entity.getPlayname() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getPlayname());
                }
                if (entity.getTotallength() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getTotallength());
                }
                if (entity.getCurrentlyplayedlength() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCurrentlyplayedlength());
                }
                if (entity.getIsvod() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getIsvod());
                }
                if (entity.getIsseriesepisode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getIsseriesepisode());
                }
                if (entity.getPlayingurl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getPlayingurl());
                }
                if (entity.getIsvlc() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getIsvlc());
                }
                if (entity.getProfileId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getProfileId());
                }
                if (entity.getCloudHistoryId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getCloudHistoryId());
                }
                if (entity.getCloudSkipTime() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getCloudSkipTime());
                }
            }
        };
    }

    @Override
    public WatchedVodSeriesHistoryTimeModel findByUid(final long uid) {
        final String _sql = "SELECT * From WatchedVodSeriesHistoryTimeModel WHERE uid = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final WatchedVodSeriesHistoryTimeModel _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_WatchedVodSeriesHistoryTimeModel(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<WatchedVodSeriesHistoryTimeModel> findByConnectionAndStream(final long connectionId, final String sid) {
        final String _sql = "SELECT * From WatchedVodSeriesHistoryTimeModel WHERE connection_id=? AND stream_id=? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL)) LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        if (sid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sid);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<WatchedVodSeriesHistoryTimeModel> _result = new ArrayList<WatchedVodSeriesHistoryTimeModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_WatchedVodSeriesHistoryTimeModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByUid(final long uid) {
        final String _sql = "DELETE FROM WatchedVodSeriesHistoryTimeModel WHERE uid = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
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
    public void updatePlayedLength(final long uid, final String currentlyplayedlength) {
        final String _sql = "UPDATE WatchedVodSeriesHistoryTimeModel SET currentlyplayedlength = ? WHERE uid = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (currentlyplayedlength == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, currentlyplayedlength);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, uid);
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
    public void updateCloudHistory(final long uid, final String cloudHistoryId, final String cloudSkipTime) {
        final String _sql = "UPDATE WatchedVodSeriesHistoryTimeModel SET cloud_history_id = ?, cloud_skip_time = ? WHERE uid = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (cloudHistoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cloudHistoryId);
        }
        _argIndex++;
        if (cloudSkipTime == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cloudSkipTime);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, uid);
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
    public List<WatchedVodSeriesHistoryTimeModel> findByConnection(final long connectionId) {
        final String _sql = "SELECT * From WatchedVodSeriesHistoryTimeModel WHERE connection_id=? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<WatchedVodSeriesHistoryTimeModel> _result = new ArrayList<WatchedVodSeriesHistoryTimeModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_WatchedVodSeriesHistoryTimeModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public WatchedVodSeriesHistoryTimeModel findByConnectionProfileAndStream(final long connectionId, final long profileId, final String streamId) {
        final String _sql = "SELECT * From WatchedVodSeriesHistoryTimeModel WHERE connection_id = ? AND profile_id = ? AND stream_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, profileId);
        _argIndex++;
        if (streamId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, streamId);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final WatchedVodSeriesHistoryTimeModel _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_WatchedVodSeriesHistoryTimeModel(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insertHistory(final WatchedVodSeriesHistoryTimeModel watchedVodSeriesHistoryTimeModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfWatchedVodSeriesHistoryTimeModel.insertAndReturnId(watchedVodSeriesHistoryTimeModel);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    private WatchedVodSeriesHistoryTimeModel __entityCursorConverter_WatchedVodSeriesHistoryTimeModel(Cursor cursor) {
        final WatchedVodSeriesHistoryTimeModel _entity = new WatchedVodSeriesHistoryTimeModel();
        final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "uid");
        if (_cursorIndexOfUid != -1) {
            _entity.setUid(cursor.getLong(_cursorIndexOfUid));
        }
        final int _cursorIndexOfConnection_id = CursorUtil.getColumnIndex(cursor, "connection_id");
        if (_cursorIndexOfConnection_id != -1) {
            _entity.setConnection_id(cursor.getLong(_cursorIndexOfConnection_id));
        }
        final int _cursorIndexOfStream_id = CursorUtil.getColumnIndex(cursor, "stream_id");
        if (_cursorIndexOfStream_id != -1) {
            _entity.setStream_id(cursor.isNull(_cursorIndexOfStream_id) ? null : cursor.getString(_cursorIndexOfStream_id));
        }
        final int _cursorIndexOfStream_type = CursorUtil.getColumnIndex(cursor, "stream_type");
        if (_cursorIndexOfStream_type != -1) {
            _entity.setStream_type(cursor.isNull(_cursorIndexOfStream_type) ? null : cursor.getString(_cursorIndexOfStream_type));
        }
        final int _cursorIndexOfFirstwatcheddatetime = CursorUtil.getColumnIndex(cursor, "firstwatcheddatetime");
        if (_cursorIndexOfFirstwatcheddatetime != -1) {
            _entity.setFirstwatcheddatetime(cursor.isNull(_cursorIndexOfFirstwatcheddatetime) ? null : cursor.getString(_cursorIndexOfFirstwatcheddatetime));
        }
        final int _cursorIndexOfPlayname = CursorUtil.getColumnIndex(cursor, "playname");
        if (_cursorIndexOfPlayname != -1) {
            _entity.setPlayname(cursor.isNull(_cursorIndexOfPlayname) ? null : cursor.getString(_cursorIndexOfPlayname));
        }
        final int _cursorIndexOfTotallength = CursorUtil.getColumnIndex(cursor, "totallength");
        if (_cursorIndexOfTotallength != -1) {
            _entity.setTotallength(cursor.isNull(_cursorIndexOfTotallength) ? null : cursor.getString(_cursorIndexOfTotallength));
        }
        final int _cursorIndexOfCurrentlyplayedlength = CursorUtil.getColumnIndex(cursor, "currentlyplayedlength");
        if (_cursorIndexOfCurrentlyplayedlength != -1) {
            _entity.setCurrentlyplayedlength(cursor.isNull(_cursorIndexOfCurrentlyplayedlength) ? null : cursor.getString(_cursorIndexOfCurrentlyplayedlength));
        }
        final int _cursorIndexOfIsvod = CursorUtil.getColumnIndex(cursor, "isvod");
        if (_cursorIndexOfIsvod != -1) {
            _entity.setIsvod(cursor.isNull(_cursorIndexOfIsvod) ? null : cursor.getString(_cursorIndexOfIsvod));
        }
        final int _cursorIndexOfIsseriesepisode = CursorUtil.getColumnIndex(cursor, "isseriesepisode");
        if (_cursorIndexOfIsseriesepisode != -1) {
            _entity.setIsseriesepisode(cursor.isNull(_cursorIndexOfIsseriesepisode) ? null : cursor.getString(_cursorIndexOfIsseriesepisode));
        }
        final int _cursorIndexOfPlayingurl = CursorUtil.getColumnIndex(cursor, "playingurl");
        if (_cursorIndexOfPlayingurl != -1) {
            _entity.setPlayingurl(cursor.isNull(_cursorIndexOfPlayingurl) ? null : cursor.getString(_cursorIndexOfPlayingurl));
        }
        final int _cursorIndexOfIsvlc = CursorUtil.getColumnIndex(cursor, "isvlc");
        if (_cursorIndexOfIsvlc != -1) {
            _entity.setIsvlc(cursor.isNull(_cursorIndexOfIsvlc) ? null : cursor.getString(_cursorIndexOfIsvlc));
        }
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndex(cursor, "profile_id");
        if (_cursorIndexOfProfileId != -1) {
            _entity.setProfileId(cursor.isNull(_cursorIndexOfProfileId) ? null : cursor.getLong(_cursorIndexOfProfileId));
        }
        final int _cursorIndexOfCloudHistoryId = CursorUtil.getColumnIndex(cursor, "cloud_history_id");
        if (_cursorIndexOfCloudHistoryId != -1) {
            _entity.setCloudHistoryId(cursor.isNull(_cursorIndexOfCloudHistoryId) ? null : cursor.getString(_cursorIndexOfCloudHistoryId));
        }
        final int _cursorIndexOfCloudSkipTime = CursorUtil.getColumnIndex(cursor, "cloud_skip_time");
        if (_cursorIndexOfCloudSkipTime != -1) {
            _entity.setCloudSkipTime(cursor.isNull(_cursorIndexOfCloudSkipTime) ? null : cursor.getString(_cursorIndexOfCloudSkipTime));
        }
        return _entity;
    }

    private static void closeStatement(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (Exception ignored) {
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
