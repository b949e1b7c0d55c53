package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.MenuModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.MenuDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class MenuDao_Impl extends ChannelDaos.MenuDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MenuModel> __insertionAdapterOfMenuModel;

    public MenuDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMenuModel = new EntityInsertionAdapter<MenuModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `MenuModel` (`uid`,`menuName`,`menuIcon`,`menuConstant`,`isMenuShown`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final MenuModel entity) {
                statement.bindLong(1, entity.getUid());
                if (entity.getMenuName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getMenuName());
                }
                statement.bindLong(3, entity.getMenuIcon());
                statement.bindLong(4, entity.getMenuConstant());
                statement.bindLong(5, entity.isMenuShown() ? 1 : 0);
            }
        };
    }

    @Override
    public void insertMenus(final MenuModel[] menus) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMenuModel.insert(menus);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void setMenuShown(final boolean isEnabled, final long uid) {
        final String _sql = "UPDATE MenuModel set isMenuShown =? where uid =?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, isEnabled ? 1 : 0);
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
    public void deleteAllMenus() {
        final String _sql = "DELETE From MenuModel";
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
    public List<MenuModel> getMenusByShown(final boolean b) {
        final String _sql = "SELECT * From MenuModel WHERE isMenuShown =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, b ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<MenuModel> _result = new ArrayList<MenuModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_MenuModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MenuModel getMenuByUid(final long uid) {
        final String _sql = "SELECT * From MenuModel where uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final MenuModel _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_MenuModel(_cursor);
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
    public void insertMenuList(final List<MenuModel> menus) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMenuModel.insert(menus);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<MenuModel> getAllMenus() {
        final String _sql = "SELECT * From MenuModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<MenuModel> _result = new ArrayList<MenuModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_MenuModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private MenuModel __entityCursorConverter_MenuModel(Cursor cursor) {
        final MenuModel _entity = new MenuModel();
        final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "uid");
        if (_cursorIndexOfUid != -1) {
            _entity.setUid(cursor.getLong(_cursorIndexOfUid));
        }
        final int _cursorIndexOfMenuName = CursorUtil.getColumnIndex(cursor, "menuName");
        if (_cursorIndexOfMenuName != -1) {
            _entity.setMenuName(cursor.isNull(_cursorIndexOfMenuName) ? null : cursor.getString(_cursorIndexOfMenuName));
        }
        final int _cursorIndexOfMenuIcon = CursorUtil.getColumnIndex(cursor, "menuIcon");
        if (_cursorIndexOfMenuIcon != -1) {
            _entity.setMenuIcon(cursor.getInt(_cursorIndexOfMenuIcon));
        }
        final int _cursorIndexOfMenuConstant = CursorUtil.getColumnIndex(cursor, "menuConstant");
        if (_cursorIndexOfMenuConstant != -1) {
            _entity.setMenuConstant(cursor.getInt(_cursorIndexOfMenuConstant));
        }
        final int _cursorIndexOfMenuShown = CursorUtil.getColumnIndex(cursor, "isMenuShown");
        if (_cursorIndexOfMenuShown != -1) {
            _entity.setMenuShown(cursor.getInt(_cursorIndexOfMenuShown) != 0);
        }
        return _entity;
    }

    private static void closeStatement(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (IOException ignored) {
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
