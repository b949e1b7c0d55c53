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
import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.WatchedEpisodeHistoryDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class WatchedEpisodeHistoryDao_Impl extends ChannelDaos.WatchedEpisodeHistoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<WatchedEpisodeHistoryModel> __insertionAdapterOfWatchedEpisodeHistoryModel;

    public WatchedEpisodeHistoryDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWatchedEpisodeHistoryModel = new EntityInsertionAdapter<WatchedEpisodeHistoryModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `WatchedEpisodeHistoryModel` (`uid`,`connection_id`,`stream_id`,`stream_type`,`timedate`,`episodename`,`profile_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final WatchedEpisodeHistoryModel entity) {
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
                if (entity.getTimedate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTimedate());
                }
                if (entity.getEpisodename() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEpisodename());
                }
                if (entity.getProfileId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getProfileId());
                }
            }
        };
    }

    @Override
    public List<WatchedEpisodeHistoryModel> getEpisodeHistoryByConnection(final long connectionId) {
        final String _sql = "SELECT * From WatchedEpisodeHistoryModel WHERE connection_id=? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL))";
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
            final List<WatchedEpisodeHistoryModel> _result = new ArrayList<WatchedEpisodeHistoryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_WatchedEpisodeHistoryModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertEpisodeHistory(final WatchedEpisodeHistoryModel watchedEpisodeHistoryModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfWatchedEpisodeHistoryModel.insert(watchedEpisodeHistoryModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    private WatchedEpisodeHistoryModel __entityCursorConverter_WatchedEpisodeHistoryModel(Cursor cursor) {
        final WatchedEpisodeHistoryModel _entity = new WatchedEpisodeHistoryModel();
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
        final int _cursorIndexOfTimedate = CursorUtil.getColumnIndex(cursor, "timedate");
        if (_cursorIndexOfTimedate != -1) {
            _entity.setTimedate(cursor.isNull(_cursorIndexOfTimedate) ? null : cursor.getString(_cursorIndexOfTimedate));
        }
        final int _cursorIndexOfEpisodename = CursorUtil.getColumnIndex(cursor, "episodename");
        if (_cursorIndexOfEpisodename != -1) {
            _entity.setEpisodename(cursor.isNull(_cursorIndexOfEpisodename) ? null : cursor.getString(_cursorIndexOfEpisodename));
        }
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndex(cursor, "profile_id");
        if (_cursorIndexOfProfileId != -1) {
            _entity.setProfileId(cursor.isNull(_cursorIndexOfProfileId) ? null : cursor.getLong(_cursorIndexOfProfileId));
        }
        return _entity;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
