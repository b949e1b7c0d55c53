package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.ProfileParentalControlModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.ProfileParentalControlDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class ProfileParentalControlDao_Impl implements ChannelDaos.ProfileParentalControlDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ProfileParentalControlModel> __insertionAdapterOfProfileParentalControlModel;
    private final EntityDeletionOrUpdateAdapter<ProfileParentalControlModel> __updateAdapterOfProfileParentalControlModel;

    public ProfileParentalControlDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfileParentalControlModel = new EntityInsertionAdapter<ProfileParentalControlModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `ProfileParentalControlModel` (`id`,`profile_id`,`connection_uid`,`content_type`,`category_id`,`category_name`,`is_locked`,`cloud_control_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ProfileParentalControlModel entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getProfileId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getProfileId());
                }
                statement.bindLong(3, entity.getConnectionUid());
                if (entity.getContentType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getContentType());
                }
                if (entity.getCategoryId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCategoryId());
                }
                if (entity.getCategoryName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCategoryName());
                }
                statement.bindLong(7, entity.isLocked() ? 1 : 0);
                if (entity.getCloudControlId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCloudControlId());
                }
            }
        };
        this.__updateAdapterOfProfileParentalControlModel = new EntityDeletionOrUpdateAdapter<ProfileParentalControlModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR ABORT `ProfileParentalControlModel` SET `id` = ?,`profile_id` = ?,`connection_uid` = ?,`content_type` = ?,`category_id` = ?,`category_name` = ?,`is_locked` = ?,`cloud_control_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ProfileParentalControlModel entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getProfileId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getProfileId());
                }
                statement.bindLong(3, entity.getConnectionUid());
                if (entity.getContentType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getContentType());
                }
                if (entity.getCategoryId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCategoryId());
                }
                if (entity.getCategoryName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCategoryName());
                }
                statement.bindLong(7, entity.isLocked() ? 1 : 0);
                if (entity.getCloudControlId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCloudControlId());
                }
                statement.bindLong(9, entity.getId());
            }
        };
    }

    @Override
    public List<ProfileParentalControlModel> getLockedControls(final long connectionUid, final Long profileId) {
        final String _sql = "SELECT * FROM ProfileParentalControlModel WHERE connection_uid = ? AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)) AND is_locked = 1 AND cloud_control_id IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, profileId);
        }
        _argIndex++;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, profileId);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ProfileParentalControlModel> _result = new ArrayList<ProfileParentalControlModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_ProfileParentalControlModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setCloudControlId(final long id, final String cloudControlId) {
        final String _sql = "UPDATE ProfileParentalControlModel SET cloud_control_id = ? WHERE id = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (cloudControlId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cloudControlId);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, id);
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
    public long insertControl(final ProfileParentalControlModel control) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfProfileParentalControlModel.insertAndReturnId(control);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByConnection(final long connectionUid) {
        final String _sql = "DELETE FROM ProfileParentalControlModel WHERE connection_uid = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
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
    public void deleteByProfile(final long profileId) {
        final String _sql = "DELETE FROM ProfileParentalControlModel WHERE profile_id = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, profileId);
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
    public void unlockMissingControls(final long connectionUid, final long profileId, final List<String> currentCloudControlIds) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE ProfileParentalControlModel SET is_locked = 0 WHERE connection_uid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND profile_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND cloud_control_id IS NOT NULL AND cloud_control_id NOT IN (");
        StringUtil.appendPlaceholders(_stringBuilder, currentCloudControlIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        _statement.bindLong(_argIndex, profileId);
        _argIndex++;
        for (String _item : currentCloudControlIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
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
    public ProfileParentalControlModel getControl(final long connectionUid, final Long profileId, final String contentType, final String categoryId) {
        final String _sql = "SELECT * FROM ProfileParentalControlModel WHERE connection_uid = ? AND content_type = ? AND category_id = ? AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)) LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
        }
        _argIndex++;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        _argIndex++;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, profileId);
        }
        _argIndex++;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, profileId);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ProfileParentalControlModel _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_ProfileParentalControlModel(_cursor);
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
    public String getLiveCategoryName(final long connectionUid, final String categoryId) {
        final String _sql = "SELECT category_name FROM LiveChannelModel WHERE connection_id = ? AND category_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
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
    public String getLive247CategoryName(final long connectionUid, final String categoryId) {
        final String _sql = "SELECT category_name FROM LiveChannelModel247 WHERE connection_id = ? AND category_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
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
    public String getSeriesCategoryName(final long connectionUid, final String categoryId) {
        final String _sql = "SELECT category_name FROM SeriesModel WHERE connection_id = ? AND category_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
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
    public String getVodCategoryName(final long connectionUid, final String categoryId) {
        final String _sql = "SELECT category_name FROM VodModel WHERE connection_id = ? AND category_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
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
    public void resetLiveParentalControl(final long connectionUid) {
        final String _sql = "UPDATE LiveChannelModel SET parental_control = 0 WHERE connection_id = ? AND parental_control = 1";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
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
    public void resetLive247ParentalControl(final long connectionUid) {
        final String _sql = "UPDATE LiveChannelModel247 SET parental_control = 0 WHERE connection_id = ? AND parental_control = 1";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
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
    public void resetSeriesParentalControl(final long connectionUid) {
        final String _sql = "UPDATE SeriesModel SET parental_control = 0 WHERE connection_id = ? AND parental_control = 1";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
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
    public void updateControl(final ProfileParentalControlModel control) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfProfileParentalControlModel.handle(control);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void resetVodParentalControl(final long connectionUid) {
        final String _sql = "UPDATE VodModel SET parental_control = 0 WHERE connection_id = ? AND parental_control = 1";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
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
    public void lockLiveCategories(final long connectionUid, final Long profileId, final String contentType) {
        final String _sql = "UPDATE LiveChannelModel SET parental_control = 1 WHERE connection_id = ? AND category_id IN (SELECT category_id FROM ProfileParentalControlModel WHERE connection_uid = ? AND content_type = ? AND is_locked = 1 AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
        }
        _argIndex++;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, profileId);
        }
        _argIndex++;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, profileId);
        }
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
    public void lockLive247Categories(final long connectionUid, final Long profileId, final String contentType) {
        final String _sql = "UPDATE LiveChannelModel247 SET parental_control = 1 WHERE connection_id = ? AND category_id IN (SELECT category_id FROM ProfileParentalControlModel WHERE connection_uid = ? AND content_type = ? AND is_locked = 1 AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
        }
        _argIndex++;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, profileId);
        }
        _argIndex++;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, profileId);
        }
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
    public void lockSeriesCategories(final long connectionUid, final Long profileId, final String contentType) {
        final String _sql = "UPDATE SeriesModel SET parental_control = 1 WHERE connection_id = ? AND category_id IN (SELECT category_id FROM ProfileParentalControlModel WHERE connection_uid = ? AND content_type = ? AND is_locked = 1 AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
        }
        _argIndex++;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, profileId);
        }
        _argIndex++;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, profileId);
        }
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
    public void lockVodCategories(final long connectionUid, final Long profileId, final String contentType) {
        final String _sql = "UPDATE VodModel SET parental_control = 1 WHERE connection_id = ? AND category_id IN (SELECT category_id FROM ProfileParentalControlModel WHERE connection_uid = ? AND content_type = ? AND is_locked = 1 AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
        }
        _argIndex++;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, profileId);
        }
        _argIndex++;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, profileId);
        }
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

    private ProfileParentalControlModel __entityCursorConverter_ProfileParentalControlModel(Cursor cursor) {
        final ProfileParentalControlModel _entity = new ProfileParentalControlModel();
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
        if (_cursorIndexOfId != -1) {
            _entity.setId(cursor.getLong(_cursorIndexOfId));
        }
        final int _cursorIndexOfProfileId = CursorUtil.getColumnIndex(cursor, "profile_id");
        if (_cursorIndexOfProfileId != -1) {
            _entity.setProfileId(cursor.isNull(_cursorIndexOfProfileId) ? null : cursor.getLong(_cursorIndexOfProfileId));
        }
        final int _cursorIndexOfConnectionUid = CursorUtil.getColumnIndex(cursor, "connection_uid");
        if (_cursorIndexOfConnectionUid != -1) {
            _entity.setConnectionUid(cursor.getLong(_cursorIndexOfConnectionUid));
        }
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(cursor, "content_type");
        if (_cursorIndexOfContentType != -1) {
            _entity.setContentType(cursor.isNull(_cursorIndexOfContentType) ? null : cursor.getString(_cursorIndexOfContentType));
        }
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(cursor, "category_id");
        if (_cursorIndexOfCategoryId != -1) {
            _entity.setCategoryId(cursor.isNull(_cursorIndexOfCategoryId) ? null : cursor.getString(_cursorIndexOfCategoryId));
        }
        final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(cursor, "category_name");
        if (_cursorIndexOfCategoryName != -1) {
            _entity.setCategoryName(cursor.isNull(_cursorIndexOfCategoryName) ? null : cursor.getString(_cursorIndexOfCategoryName));
        }
        final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndex(cursor, "is_locked");
        if (_cursorIndexOfIsLocked != -1) {
            _entity.setLocked(cursor.getInt(_cursorIndexOfIsLocked) != 0);
        }
        final int _cursorIndexOfCloudControlId = CursorUtil.getColumnIndex(cursor, "cloud_control_id");
        if (_cursorIndexOfCloudControlId != -1) {
            _entity.setCloudControlId(cursor.isNull(_cursorIndexOfCloudControlId) ? null : cursor.getString(_cursorIndexOfCloudControlId));
        }
        return _entity;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static void closeStatement(final SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (Exception ignored) {
        }
    }
}
