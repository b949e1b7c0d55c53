package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.PrivateMenuDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class PrivateMenuDao_Impl extends ChannelDaos.PrivateMenuDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PrivateMenuModel> __insertionAdapterOfPrivateMenuModel;

    public PrivateMenuDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPrivateMenuModel = new EntityInsertionAdapter<PrivateMenuModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `PrivateMenuModel` (`uid`,`addition_app_icon`,`addition_app_name`,`addition_app_pkg`,`addition_app_url`,`addition_app_status`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final PrivateMenuModel entity) {
                statement.bindLong(1, entity.getUid());
                if (entity.getAddition_app_icon() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAddition_app_icon());
                }
                if (entity.getAddition_app_name() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAddition_app_name());
                }
                if (entity.getAddition_app_pkg() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAddition_app_pkg());
                }
                if (entity.getAddition_app_url() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAddition_app_url());
                }
                if (entity.getAddition_app_status() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getAddition_app_status());
                }
            }
        };
    }

    @Override
    public void deleteAll() {
        final String _sql = "DELETE From PrivateMenuModel";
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
    public List<PrivateMenuModel> getAll() {
        final String _sql = "SELECT * From PrivateMenuModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<PrivateMenuModel> _result = new ArrayList<PrivateMenuModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_PrivateMenuModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAll(final List<PrivateMenuModel> pmms) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPrivateMenuModel.insert(pmms);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    private PrivateMenuModel __entityCursorConverter_PrivateMenuModel(Cursor cursor) {
        final PrivateMenuModel _entity = new PrivateMenuModel();
        final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "uid");
        if (_cursorIndexOfUid != -1) {
            _entity.setUid(cursor.getLong(_cursorIndexOfUid));
        }
        final int _cursorIndexOfAddition_app_icon = CursorUtil.getColumnIndex(cursor, "addition_app_icon");
        if (_cursorIndexOfAddition_app_icon != -1) {
            _entity.setAddition_app_icon(cursor.isNull(_cursorIndexOfAddition_app_icon) ? null : cursor.getString(_cursorIndexOfAddition_app_icon));
        }
        final int _cursorIndexOfAddition_app_name = CursorUtil.getColumnIndex(cursor, "addition_app_name");
        if (_cursorIndexOfAddition_app_name != -1) {
            _entity.setAddition_app_name(cursor.isNull(_cursorIndexOfAddition_app_name) ? null : cursor.getString(_cursorIndexOfAddition_app_name));
        }
        final int _cursorIndexOfAddition_app_pkg = CursorUtil.getColumnIndex(cursor, "addition_app_pkg");
        if (_cursorIndexOfAddition_app_pkg != -1) {
            _entity.setAddition_app_pkg(cursor.isNull(_cursorIndexOfAddition_app_pkg) ? null : cursor.getString(_cursorIndexOfAddition_app_pkg));
        }
        final int _cursorIndexOfAddition_app_url = CursorUtil.getColumnIndex(cursor, "addition_app_url");
        if (_cursorIndexOfAddition_app_url != -1) {
            _entity.setAddition_app_url(cursor.isNull(_cursorIndexOfAddition_app_url) ? null : cursor.getString(_cursorIndexOfAddition_app_url));
        }
        final int _cursorIndexOfAddition_app_status = CursorUtil.getColumnIndex(cursor, "addition_app_status");
        if (_cursorIndexOfAddition_app_status != -1) {
            _entity.setAddition_app_status(cursor.isNull(_cursorIndexOfAddition_app_status) ? null : cursor.getString(_cursorIndexOfAddition_app_status));
        }
        return _entity;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
