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
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.ExternalPlayerDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class ExternalPlayerDao_Impl extends ChannelDaos.ExternalPlayerDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ExternalPlayerModel> __insertionAdapterOfExternalPlayerModel;
    private final EntityDeletionOrUpdateAdapter<ExternalPlayerModel> __updateAdapterOfExternalPlayerModel;

    public ExternalPlayerDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfExternalPlayerModel = new EntityInsertionAdapter<ExternalPlayerModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `ExternalPlayerModel` (`uid`,`player_name`,`player_package_name`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ExternalPlayerModel entity) {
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
            }
        };
        this.__updateAdapterOfExternalPlayerModel = new EntityDeletionOrUpdateAdapter<ExternalPlayerModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR ABORT `ExternalPlayerModel` SET `uid` = ?,`player_name` = ?,`player_package_name` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ExternalPlayerModel entity) {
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
                statement.bindLong(4, entity.getUid());
            }
        };
    }

    @Override
    public List<ExternalPlayerModel> getAll() {
        final String _sql = "SELECT * From ExternalPlayerModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ExternalPlayerModel> _result = new ArrayList<ExternalPlayerModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_ExternalPlayerModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ExternalPlayerModel getByPlayerPackageName(final String player_package_name) {
        final String _sql = "SELECT * From ExternalPlayerModel WHERE player_package_name = ?";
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
            final ExternalPlayerModel _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_ExternalPlayerModel(_cursor);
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
    public void insert(final ExternalPlayerModel app) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfExternalPlayerModel.insert(app);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ExternalPlayerModel player) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfExternalPlayerModel.handle(player);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    private ExternalPlayerModel __entityCursorConverter_ExternalPlayerModel(Cursor cursor) {
        final ExternalPlayerModel _entity = new ExternalPlayerModel();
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
        return _entity;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
