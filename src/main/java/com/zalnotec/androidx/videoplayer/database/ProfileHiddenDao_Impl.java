package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.ProfileHiddenModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.ProfileHiddenDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class ProfileHiddenDao_Impl implements ChannelDaos.ProfileHiddenDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ProfileHiddenModel> __insertionAdapterOfProfileHiddenModel_IGNORE;

    public ProfileHiddenDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfileHiddenModel_IGNORE = new EntityInsertionAdapter<ProfileHiddenModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR IGNORE INTO `ProfileHiddenModel` (`id`,`profile_id`,`connection_uid`,`content_type`,`kind`,`item_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ProfileHiddenModel entity) {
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
                if (entity.getKind() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getKind());
                }
                if (entity.getItemId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getItemId());
                }
            }
        };
    }

    @Override
    public List<ProfileHiddenModel> getHiddenItems(final long connectionUid, final Long profileId) {
        final String _sql = "SELECT * FROM ProfileHiddenModel WHERE connection_uid = ? AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL))";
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
            final List<ProfileHiddenModel> _result = new ArrayList<ProfileHiddenModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_ProfileHiddenModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insertHidden(final ProfileHiddenModel hidden) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfProfileHiddenModel_IGNORE.insertAndReturnId(hidden);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteHidden(final long connectionUid, final Long profileId, final String contentType, final String kind, final String itemId) {
        final String _sql = "DELETE FROM ProfileHiddenModel WHERE connection_uid = ? AND content_type = ? AND kind = ? AND item_id = ? AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL))";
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
        if (kind == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, kind);
        }
        _argIndex++;
        if (itemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemId);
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
    public void deleteByConnection(final long connectionUid) {
        final String _sql = "DELETE FROM ProfileHiddenModel WHERE connection_uid = ?";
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
        final String _sql = "DELETE FROM ProfileHiddenModel WHERE profile_id = ?";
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
    public void resetLiveArchive(final long connectionUid) {
        final String _sql = "UPDATE LiveChannelModel SET archive = 0, channelarchive = 0 WHERE connection_id = ? AND (archive = 1 OR channelarchive = 1)";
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
    public void resetLive247Archive(final long connectionUid) {
        final String _sql = "UPDATE LiveChannelModel247 SET archive = 0, channelarchive = 0 WHERE connection_id = ? AND (archive = 1 OR channelarchive = 1)";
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
    public void resetSeriesArchive(final long connectionUid) {
        final String _sql = "UPDATE SeriesModel SET archive = 0 WHERE connection_id = ? AND archive = 1";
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
    public void resetVodArchive(final long connectionUid) {
        final String _sql = "UPDATE VodModel SET archive = 0 WHERE connection_id = ? AND archive = 1";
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
    public void archiveLiveChannels(final long connectionUid, final Long profileId, final String contentType) {
        final String _sql = "UPDATE LiveChannelModel SET channelarchive = 1 WHERE connection_id = ? AND stream_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = ? AND content_type = ? AND kind = 'channel' AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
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
    public void archiveLiveCategories(final long connectionUid, final Long profileId, final String contentType) {
        final String _sql = "UPDATE LiveChannelModel SET archive = 1 WHERE connection_id = ? AND category_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = ? AND content_type = ? AND kind = 'category' AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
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
    public void archiveLive247Channels(final long connectionUid, final Long profileId, final String contentType) {
        final String _sql = "UPDATE LiveChannelModel247 SET channelarchive = 1 WHERE connection_id = ? AND stream_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = ? AND content_type = ? AND kind = 'channel' AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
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
    public void archiveLive247Categories(final long connectionUid, final Long profileId, final String contentType) {
        final String _sql = "UPDATE LiveChannelModel247 SET archive = 1 WHERE connection_id = ? AND category_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = ? AND content_type = ? AND kind = 'category' AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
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
    public void archiveSeriesCategories(final long connectionUid, final Long profileId, final String contentType) {
        final String _sql = "UPDATE SeriesModel SET archive = 1 WHERE connection_id = ? AND category_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = ? AND content_type = ? AND kind = 'category' AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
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
    public void archiveVodCategories(final long connectionUid, final Long profileId, final String contentType) {
        final String _sql = "UPDATE VodModel SET archive = 1 WHERE connection_id = ? AND category_id IN (SELECT item_id FROM ProfileHiddenModel WHERE connection_uid = ? AND content_type = ? AND kind = 'category' AND (profile_id = ? OR (profile_id IS NULL AND ? IS NULL)))";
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

    private static void closeStatement(final SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (IOException ignored) {
        }
    }

    private ProfileHiddenModel __entityCursorConverter_ProfileHiddenModel(Cursor cursor) {
        final ProfileHiddenModel _entity = new ProfileHiddenModel();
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
        final int _cursorIndexOfKind = CursorUtil.getColumnIndex(cursor, "kind");
        if (_cursorIndexOfKind != -1) {
            _entity.setKind(cursor.isNull(_cursorIndexOfKind) ? null : cursor.getString(_cursorIndexOfKind));
        }
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(cursor, "item_id");
        if (_cursorIndexOfItemId != -1) {
            _entity.setItemId(cursor.isNull(_cursorIndexOfItemId) ? null : cursor.getString(_cursorIndexOfItemId));
        }
        return _entity;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
