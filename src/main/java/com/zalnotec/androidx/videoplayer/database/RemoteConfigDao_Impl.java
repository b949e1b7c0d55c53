package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModelFordb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.RemoteConfigDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class RemoteConfigDao_Impl implements ChannelDaos.RemoteConfigDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<RemoteConfigModelFordb> __insertionAdapterOfRemoteConfigModelFordb;

    public RemoteConfigDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRemoteConfigModelFordb = new EntityInsertionAdapter<RemoteConfigModelFordb>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `RemoteConfigModelFordb` (`uid`,`remoteconfig`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final RemoteConfigModelFordb entity) {
                statement.bindLong(1, entity.getUid());
                if (entity.getRemoteconfig() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getRemoteconfig());
                }
            }
        };
    }

    @Override
    public void insertRemoteConfigs(final RemoteConfigModelFordb[] remoteConfig) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRemoteConfigModelFordb.insert(remoteConfig);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<RemoteConfigModelFordb> getAllRemoteConfigs() {
        final String _sql = "SELECT * From RemoteConfigModelFordb";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<RemoteConfigModelFordb> _result = new ArrayList<RemoteConfigModelFordb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_RemoteConfigModelFordb(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public RemoteConfigModelFordb getRemoteConfigByUid(final long connectionID) {
        final String _sql = "SELECT * From RemoteConfigModelFordb WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final RemoteConfigModelFordb _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_RemoteConfigModelFordb(_cursor);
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
    public void deleteAllRemoteConfigs() {
        final String _sql = "DELETE From RemoteConfigModelFordb";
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
            } catch (IOException ignored) {
            }
        }
    }

    private RemoteConfigModelFordb __entityCursorConverter_RemoteConfigModelFordb(Cursor cursor) {
        final RemoteConfigModelFordb _entity = new RemoteConfigModelFordb();
        final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "uid");
        if (_cursorIndexOfUid != -1) {
            _entity.setUid(cursor.getLong(_cursorIndexOfUid));
        }
        final int _cursorIndexOfRemoteconfig = CursorUtil.getColumnIndex(cursor, "remoteconfig");
        if (_cursorIndexOfRemoteconfig != -1) {
            _entity.setRemoteconfig(cursor.isNull(_cursorIndexOfRemoteconfig) ? null : cursor.getString(_cursorIndexOfRemoteconfig));
        }
        return _entity;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
