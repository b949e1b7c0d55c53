package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.ExternalAppDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class ExternalAppDao_Impl extends ChannelDaos.ExternalAppDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ExternalAppModel> __insertionAdapterOfExternalAppModel;

    public ExternalAppDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfExternalAppModel = new EntityInsertionAdapter<ExternalAppModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `ExternalAppModel` (`uid`,`player_name`,`player_package_name`,`isadded`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ExternalAppModel entity) {
                statement.bindLong(1, entity.getUid());
                if (entity.getPlayer_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPlayer_name());
                }
                if (entity.getPlayer_package_name() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPlayer_package_name());
                }
                if (entity.getIsadded() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIsadded());
                }
            }
        };
    }

    @Override
    public List<ExternalAppModel> getAll() {
        final String _sql = "SELECT * From ExternalAppModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ExternalAppModel> _result = new ArrayList<ExternalAppModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_ExternalAppModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        final String _sql = "DELETE From ExternalAppModel";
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
    public void deleteByUid(final long uid) {
        final String _sql = "DELETE From ExternalAppModel WHERE uid = ?";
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

    private static void closeStatement(final SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void insert(final ExternalAppModel app) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfExternalAppModel.insert(app);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ExternalAppModel getByPlayerPackageName(final String player_package_name) {
        final String _sql = "SELECT * From ExternalAppModel WHERE player_package_name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (player_package_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, player_package_name);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ExternalAppModel _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_ExternalAppModel(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private ExternalAppModel __entityCursorConverter_ExternalAppModel(Cursor cursor) {
        final ExternalAppModel _entity = new ExternalAppModel();
        final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "uid");
        if (_cursorIndexOfUid != -1) {
            _entity.setUid(cursor.getLong(_cursorIndexOfUid));
        }
        final int _cursorIndexOfPlayer_name = CursorUtil.getColumnIndex(cursor, "player_name");
        if (_cursorIndexOfPlayer_name != -1) {
            _entity.setPlayer_name(cursor.isNull(_cursorIndexOfPlayer_name) ? null : cursor.getString(_cursorIndexOfPlayer_name));
        }
        final int _cursorIndexOfPlayer_package_name = CursorUtil.getColumnIndex(cursor, "player_package_name");
        if (_cursorIndexOfPlayer_package_name != -1) {
            _entity.setPlayer_package_name(cursor.isNull(_cursorIndexOfPlayer_package_name) ? null : cursor.getString(_cursorIndexOfPlayer_package_name));
        }
        final int _cursorIndexOfIsadded = CursorUtil.getColumnIndex(cursor, "isadded");
        if (_cursorIndexOfIsadded != -1) {
            _entity.setIsadded(cursor.isNull(_cursorIndexOfIsadded) ? null : cursor.getString(_cursorIndexOfIsadded));
        }
        return _entity;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
