package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.RecordingScheduleDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class RecordingScheduleDao_Impl extends ChannelDaos.RecordingScheduleDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<RecordingScheduleModel> __insertionAdapterOfRecordingScheduleModel;

    public RecordingScheduleDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecordingScheduleModel = new EntityInsertionAdapter<RecordingScheduleModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `RecordingScheduleModel` (`uid`,`connection_id`,`showName`,`channelName`,`startTime`,`endTime`,`status`,`url`,`pkgname`,`recordpath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final RecordingScheduleModel entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnection_id());
                if (entity.getShowName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getShowName());
                }
                if (entity.getChannelName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getChannelName());
                }
                statement.bindLong(5, entity.getStartTime());
                statement.bindLong(6, entity.getEndTime());
                if (entity.getStatus() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getStatus());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getUrl());
                }
                if (entity.getPkgname() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPkgname());
                }
                if (entity.getRecordpath() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getRecordpath());
                }
            }
        };
    }

    @Override
    public RecordingScheduleModel getSchedule(final long connectionId, final String channel_name, final String show_name, final long start_time) {
        final String _sql = "SELECT * From RecordingScheduleModel WHERE connection_id =? AND channelName = ? AND showName = ? AND startTime = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        if (channel_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channel_name);
        }
        _argIndex++;
        if (show_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, show_name);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, start_time);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final RecordingScheduleModel _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_RecordingScheduleModel(_cursor);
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
    public String getChannelName(final long connectionId, final String channel_name) {
        final String _sql = "SELECT channelName From RecordingScheduleModel WHERE connection_id =? AND channelName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        if (channel_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channel_name);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.isNull(0) ? null : _cursor.getString(0);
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
    public String getChannelNameForShow(final long connectionId, final String channel_name, final String show_name, final long start_time) {
        final String _sql = "SELECT channelName From RecordingScheduleModel WHERE connection_id =? AND channelName = ? AND showName = ? AND startTime = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        if (channel_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channel_name);
        }
        _argIndex++;
        if (show_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, show_name);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, start_time);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.isNull(0) ? null : _cursor.getString(0);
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
    public List<RecordingScheduleModel> getSchedules(final long connectionId) {
        final String _sql = "SELECT * From RecordingScheduleModel WHERE connection_id =? ORDER BY uid DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<RecordingScheduleModel> _result = new ArrayList<RecordingScheduleModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_RecordingScheduleModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getUidByUrl(final long connectionId, final String url) {
        final String _sql = "SELECT uid From RecordingScheduleModel WHERE connection_id =? AND url=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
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
    public void deleteByUid(final long uid) {
        final String _sql = "DELETE From RecordingScheduleModel WHERE uid = ?";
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
            try {
                _statement.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void updateStatus(final long connectionId, final long uid, final String status) {
        final String _sql = "UPDATE RecordingScheduleModel SET status = ? WHERE connection_id = ? AND uid = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            try {
                _statement.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void insertSchedule(final RecordingScheduleModel recordingScheduleModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRecordingScheduleModel.insert(recordingScheduleModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    private RecordingScheduleModel __entityCursorConverter_RecordingScheduleModel(Cursor cursor) {
        final RecordingScheduleModel _entity = new RecordingScheduleModel();
        final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "uid");
        if (_cursorIndexOfUid != -1) {
            _entity.setUid(cursor.getLong(_cursorIndexOfUid));
        }
        final int _cursorIndexOfConnection_id = CursorUtil.getColumnIndex(cursor, "connection_id");
        if (_cursorIndexOfConnection_id != -1) {
            _entity.setConnection_id(cursor.getLong(_cursorIndexOfConnection_id));
        }
        final int _cursorIndexOfShowName = CursorUtil.getColumnIndex(cursor, "showName");
        if (_cursorIndexOfShowName != -1) {
            _entity.setShowName(cursor.isNull(_cursorIndexOfShowName) ? null : cursor.getString(_cursorIndexOfShowName));
        }
        final int _cursorIndexOfChannelName = CursorUtil.getColumnIndex(cursor, "channelName");
        if (_cursorIndexOfChannelName != -1) {
            _entity.setChannelName(cursor.isNull(_cursorIndexOfChannelName) ? null : cursor.getString(_cursorIndexOfChannelName));
        }
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(cursor, "startTime");
        if (_cursorIndexOfStartTime != -1) {
            _entity.setStartTime(cursor.getLong(_cursorIndexOfStartTime));
        }
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(cursor, "endTime");
        if (_cursorIndexOfEndTime != -1) {
            _entity.setEndTime(cursor.getLong(_cursorIndexOfEndTime));
        }
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
        if (_cursorIndexOfStatus != -1) {
            _entity.setStatus(cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus));
        }
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
        if (_cursorIndexOfUrl != -1) {
            _entity.setUrl(cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl));
        }
        final int _cursorIndexOfPkgname = CursorUtil.getColumnIndex(cursor, "pkgname");
        if (_cursorIndexOfPkgname != -1) {
            _entity.setPkgname(cursor.isNull(_cursorIndexOfPkgname) ? null : cursor.getString(_cursorIndexOfPkgname));
        }
        final int _cursorIndexOfRecordpath = CursorUtil.getColumnIndex(cursor, "recordpath");
        if (_cursorIndexOfRecordpath != -1) {
            _entity.setRecordpath(cursor.isNull(_cursorIndexOfRecordpath) ? null : cursor.getString(_cursorIndexOfRecordpath));
        }
        return _entity;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
