package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.ResponseModelFordb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.ResponseDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class ResponseDao_Impl implements ChannelDaos.ResponseDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ResponseModelFordb> __insertionAdapterOfResponseModelFordb;

    public ResponseDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfResponseModelFordb = new EntityInsertionAdapter<ResponseModelFordb>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `ResponseModelFordb` (`uid`,`responseModelFordb`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ResponseModelFordb entity) {
                statement.bindLong(1, entity.getUid());
                if (entity.getResponseModelFordb() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getResponseModelFordb());
                }
            }
        };
    }

    @Override
    public void insertResponses(final ResponseModelFordb[] responses) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfResponseModelFordb.insert(responses);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ResponseModelFordb> getAllResponses() {
        final String _sql = "SELECT * From ResponseModelFordb";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ResponseModelFordb> _result = new ArrayList<ResponseModelFordb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_ResponseModelFordb(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ResponseModelFordb getResponseByUid(final long connectionID) {
        final String _sql = "SELECT * From ResponseModelFordb WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ResponseModelFordb _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_ResponseModelFordb(_cursor);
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
    public void deleteAllResponses() {
        final String _sql = "DELETE From ResponseModelFordb";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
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

    private ResponseModelFordb __entityCursorConverter_ResponseModelFordb(Cursor cursor) {
        final ResponseModelFordb _entity = new ResponseModelFordb();
        final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "uid");
        if (_cursorIndexOfUid != -1) {
            _entity.setUid(cursor.getLong(_cursorIndexOfUid));
        }
        final int _cursorIndexOfResponseModelFordb = CursorUtil.getColumnIndex(cursor, "responseModelFordb");
        if (_cursorIndexOfResponseModelFordb != -1) {
            _entity.setResponseModelFordb(cursor.isNull(_cursorIndexOfResponseModelFordb) ? null : cursor.getString(_cursorIndexOfResponseModelFordb));
        }
        return _entity;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
