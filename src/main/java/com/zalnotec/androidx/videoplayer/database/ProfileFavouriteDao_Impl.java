package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ProfileFavouriteModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.ProfileFavouriteDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class ProfileFavouriteDao_Impl implements ChannelDaos.ProfileFavouriteDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ProfileFavouriteModel> __insertionAdapterOfProfileFavouriteModel_REPLACE;

    public ProfileFavouriteDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfileFavouriteModel_REPLACE = new EntityInsertionAdapter<ProfileFavouriteModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ProfileFavouriteModel` (`id`,`profile_id`,`connection_uid`,`content_type`,`content_id`,`content_url`,`episode`,`season`,`cloud_favourite_id`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ProfileFavouriteModel entity) {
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
                if (entity.getContentId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getContentId());
                }
                if (entity.getContentUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getContentUrl());
                }
                if (entity.getEpisode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getEpisode());
                }
                if (entity.getSeason() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSeason());
                }
                if (entity.getCloudFavouriteId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCloudFavouriteId());
                }
                statement.bindLong(10, entity.getCreatedAt());
            }
        };
    }

    @Override
    public List<String> getCloudFavouriteIds(final long connectionUid, final String contentType) {
        final String _sql = "SELECT cloud_favourite_id FROM ProfileFavouriteModel WHERE connection_uid = ? AND content_type = ? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL)) AND cloud_favourite_id IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteMissingFavourites(final long connectionUid, final long profileId, final List<String> currentCloudFavouriteIds) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM ProfileFavouriteModel WHERE connection_uid = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND profile_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND cloud_favourite_id IS NOT NULL AND cloud_favourite_id NOT IN (");
        StringUtil.appendPlaceholders(_stringBuilder, currentCloudFavouriteIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        _statement.bindLong(_argIndex, profileId);
        _argIndex++;
        for (String _item : currentCloudFavouriteIds) {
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
    public void setCloudFavouriteId(final long connectionUid, final String contentType, final String contentId, final String cloudFavouriteId) {
        final String _sql = "UPDATE ProfileFavouriteModel SET cloud_favourite_id = ? WHERE connection_uid = ? AND content_type = ? AND content_id = ? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL))";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (cloudFavouriteId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cloudFavouriteId);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
        }
        _argIndex++;
        if (contentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentId);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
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
    public void setCloudFavouriteIdForProfile(final long connectionUid, final long profileId, final String contentType, final String contentId, final String cloudFavouriteId) {
        final String _sql = "UPDATE ProfileFavouriteModel SET cloud_favourite_id = ? WHERE connection_uid = ? AND profile_id = ? AND content_type = ? AND content_id = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (cloudFavouriteId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cloudFavouriteId);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        _statement.bindLong(_argIndex, profileId);
        _argIndex++;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
        }
        _argIndex++;
        if (contentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentId);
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
    public long insertFavourite(final ProfileFavouriteModel favourite) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfProfileFavouriteModel_REPLACE.insertAndReturnId(favourite);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteFavourite(final long connectionUid, final String contentType, final String contentId) {
        final String _sql = "DELETE FROM ProfileFavouriteModel WHERE connection_uid = ? AND content_type = ? AND content_id = ? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL))";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
        }
        _argIndex++;
        if (contentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentId);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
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
    public void deleteLiveAndMovieFavourites(final long connectionUid, final long profileId) {
        final String _sql = "DELETE FROM ProfileFavouriteModel WHERE connection_uid = ? AND profile_id = ? AND content_type IN ('livetv', 'movie')";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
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
    public void deleteByContentType(final String contentType) {
        final String _sql = "DELETE FROM ProfileFavouriteModel WHERE content_type = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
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
    public int countFavourite(final long connectionUid, final String contentType, final String contentId) {
        final String _sql = "SELECT COUNT(*) FROM ProfileFavouriteModel WHERE connection_uid = ? AND content_type = ? AND content_id = ? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL))";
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
        if (contentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentId);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countProfileFavourite(final long connectionUid, final long profileId, final String contentType, final String contentId) {
        final String _sql = "SELECT COUNT(*) FROM ProfileFavouriteModel WHERE connection_uid = ? AND profile_id = ? AND content_type = ? AND content_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        _statement.bindLong(_argIndex, profileId);
        _argIndex++;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
        }
        _argIndex++;
        if (contentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentId);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String getCloudFavouriteId(final long connectionUid, final String contentType, final String contentId) {
        final String _sql = "SELECT cloud_favourite_id FROM ProfileFavouriteModel WHERE connection_uid = ? AND content_type = ? AND content_id = ? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL)) LIMIT 1";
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
        if (contentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentId);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        _statement.bindLong(_argIndex, connectionUid);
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

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static void closeStatement(final SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void deleteByConnection(final long connectionUid) {
        final String _sql = "DELETE FROM ProfileFavouriteModel WHERE connection_uid = ?";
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
        final String _sql = "DELETE FROM ProfileFavouriteModel WHERE profile_id = ?";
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
}
