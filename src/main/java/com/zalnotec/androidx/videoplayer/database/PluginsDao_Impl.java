package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.PluginsDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class PluginsDao_Impl extends ChannelDaos.PluginsDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PluginsModel> __insertionAdapterOfPluginsModel;

    public PluginsDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPluginsModel = new EntityInsertionAdapter<PluginsModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `PluginsModel` (`ids`,`name`,`version`,`playstore_url`,`apk_url`,`status`,`pkg_name`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final PluginsModel entity) {
                statement.bindLong(1, entity.getIds());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getVersion() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getVersion());
                }
                if (entity.getPlaystore_url() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPlaystore_url());
                }
                if (entity.getApk_url() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getApk_url());
                }
                statement.bindLong(6, entity.isStatus() ? 1 : 0);
                if (entity.getPkg_name() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPkg_name());
                }
            }
        };
    }

    @Override
    public void insertAll(final List<PluginsModel> pluginsList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPluginsModel.insert(pluginsList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        final String _sql = "DELETE From PluginsModel";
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

    @Override
    public List<PluginsModel> getAllPlugins() {
        final String _sql = "SELECT * From PluginsModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<PluginsModel> _result = new ArrayList<PluginsModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_PluginsModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PluginsModel> getPluginsByStatus(final boolean status) {
        final String _sql = "SELECT * From PluginsModel WHERE status=? AND pkg_name!=''";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, status ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<PluginsModel> _result = new ArrayList<PluginsModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_PluginsModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private PluginsModel __entityCursorConverter_PluginsModel(Cursor cursor) {
        final PluginsModel _entity = new PluginsModel();
        final int _cursorIndexOfIds = CursorUtil.getColumnIndex(cursor, "ids");
        if (_cursorIndexOfIds != -1) {
            _entity.setIds(cursor.getLong(_cursorIndexOfIds));
        }
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
        if (_cursorIndexOfName != -1) {
            _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
        }
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(cursor, "version");
        if (_cursorIndexOfVersion != -1) {
            _entity.setVersion(cursor.isNull(_cursorIndexOfVersion) ? null : cursor.getLong(_cursorIndexOfVersion));
        }
        final int _cursorIndexOfPlaystore_url = CursorUtil.getColumnIndex(cursor, "playstore_url");
        if (_cursorIndexOfPlaystore_url != -1) {
            _entity.setPlaystore_url(cursor.isNull(_cursorIndexOfPlaystore_url) ? null : cursor.getString(_cursorIndexOfPlaystore_url));
        }
        final int _cursorIndexOfApk_url = CursorUtil.getColumnIndex(cursor, "apk_url");
        if (_cursorIndexOfApk_url != -1) {
            _entity.setApk_url(cursor.isNull(_cursorIndexOfApk_url) ? null : cursor.getString(_cursorIndexOfApk_url));
        }
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
        if (_cursorIndexOfStatus != -1) {
            _entity.setStatus(cursor.getInt(_cursorIndexOfStatus) != 0);
        }
        final int _cursorIndexOfPkg_name = CursorUtil.getColumnIndex(cursor, "pkg_name");
        if (_cursorIndexOfPkg_name != -1) {
            _entity.setPkg_name(cursor.isNull(_cursorIndexOfPkg_name) ? null : cursor.getString(_cursorIndexOfPkg_name));
        }
        return _entity;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
