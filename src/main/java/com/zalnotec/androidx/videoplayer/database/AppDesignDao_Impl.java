package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.AppDesignModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.AppDesignDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class AppDesignDao_Impl extends ChannelDaos.AppDesignDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AppDesignModel> __insertionAdapterOfAppDesignModel;

    public AppDesignDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAppDesignModel = new EntityInsertionAdapter<AppDesignModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `AppDesignModel` (`uid`,`type`,`media_type`,`urls`,`byteArray`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final AppDesignModel entity) {
                statement.bindLong(1, entity.getUid());
                if (entity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getType());
                }
                if (entity.getMedia_type() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMedia_type());
                }
                if (entity.getUrls() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUrls());
                }
                if (entity.getByteArray() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, entity.getByteArray());
                }
            }
        };
    }

    @Override
    public void deleteAll() {
        final String _sql = "DELETE From AppDesignModel";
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

    @Override
    public void deleteByType(final String type) {
        final String _sql = "DELETE From AppDesignModel WHERE type = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex++;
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

    @Override
    public byte[] getByteArrayByType(final String type) {
        final String _sql = "SELECT byteArray From AppDesignModel WHERE type =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final byte[] _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.isNull(0) ? null : _cursor.getBlob(0);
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
    public String[] getUrls() {
        final String _sql = "SELECT urls From AppDesignModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _list = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _list.add(_cursor.isNull(0) ? null : _cursor.getString(0));
            }
            return _list.toArray(new String[0]);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertDesign(final AppDesignModel appDesignModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAppDesignModel.insert(appDesignModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
