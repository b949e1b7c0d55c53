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
import com.zalnotec.androidx.videoplayer.models.ProfileModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.ProfileDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class ProfileDao_Impl implements ChannelDaos.ProfileDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<ProfileModel> __updateAdapterOfProfileModel;
    private final EntityInsertionAdapter<ProfileModel> __insertionAdapterOfProfileModel;
    private final EntityDeletionOrUpdateAdapter<ProfileModel> __deletionAdapterOfProfileModel;

    public ProfileDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__updateAdapterOfProfileModel = new EntityDeletionOrUpdateAdapter<ProfileModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR ABORT `ProfileModel` SET `id` = ?,`connection_uid` = ?,`profile_name` = ?,`pin` = ?,`profile_image` = ?,`is_kids_profile` = ?,`parental_pin` = ?,`cloud_profile_id` = ?,`created_at` = ?,`last_used_at` = ?,`is_default` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ProfileModel entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getConnectionUid());
                if (entity.getProfileName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getProfileName());
                }
                if (entity.getPin() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPin());
                }
                if (entity.getProfileImage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProfileImage());
                }
                statement.bindLong(6, entity.isKidsProfile() ? 1 : 0);
                if (entity.getParentalPin() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getParentalPin());
                }
                if (entity.getCloudProfileId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCloudProfileId());
                }
                statement.bindLong(9, entity.getCreatedAt());
                statement.bindLong(10, entity.getLastUsedAt());
                statement.bindLong(11, entity.isDefault() ? 1 : 0);
                statement.bindLong(12, entity.getId());
            }
        };
        this.__insertionAdapterOfProfileModel = new EntityInsertionAdapter<ProfileModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `ProfileModel` (`id`,`connection_uid`,`profile_name`,`pin`,`profile_image`,`is_kids_profile`,`parental_pin`,`cloud_profile_id`,`created_at`,`last_used_at`,`is_default`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ProfileModel entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getConnectionUid());
                if (entity.getProfileName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getProfileName());
                }
                if (entity.getPin() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPin());
                }
                if (entity.getProfileImage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProfileImage());
                }
                statement.bindLong(6, entity.isKidsProfile() ? 1 : 0);
                if (entity.getParentalPin() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getParentalPin());
                }
                if (entity.getCloudProfileId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCloudProfileId());
                }
                statement.bindLong(9, entity.getCreatedAt());
                statement.bindLong(10, entity.getLastUsedAt());
                statement.bindLong(11, entity.isDefault() ? 1 : 0);
            }
        };
        this.__deletionAdapterOfProfileModel = new EntityDeletionOrUpdateAdapter<ProfileModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `ProfileModel` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final ProfileModel entity) {
                statement.bindLong(1, entity.getId());
            }
        };
    }

    @Override
    public List<ProfileModel> getProfiles(final long connectionUid) {
        final String _sql = "SELECT * From ProfileModel WHERE connection_uid = ? ORDER BY created_at ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ProfileModel> _result = new ArrayList<ProfileModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_ProfileModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateProfile(final ProfileModel profileModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfProfileModel.handle(profileModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertAndGetId(final ProfileModel profileModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfProfileModel.insertAndReturnId(profileModel);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteProfile(final ProfileModel profileModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfProfileModel.handle(profileModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ProfileModel getDefaultProfile(final long connectionUid) {
        final String _sql = "SELECT * From ProfileModel WHERE connection_uid = ? AND is_default = 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionUid);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ProfileModel _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_ProfileModel(_cursor);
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
    public ProfileModel getProfile(final long id) {
        final String _sql = "SELECT * From ProfileModel WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ProfileModel _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_ProfileModel(_cursor);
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
    public void clearDefaultFlag(final long connectionUid) {
        final String _sql = "UPDATE ProfileModel SET is_default = 0 WHERE connection_uid = ?";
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
            try {
                _statement.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void setDefaultProfile(final long id) {
        final String _sql = "UPDATE ProfileModel SET is_default = 1 WHERE id = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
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
    public void deleteByConnection(final long connectionUid) {
        final String _sql = "DELETE From ProfileModel WHERE connection_uid = ?";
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
            try {
                _statement.close();
            } catch (IOException ignored) {
            }
        }
    }

    private ProfileModel __entityCursorConverter_ProfileModel(Cursor cursor) {
        final ProfileModel _entity = new ProfileModel();
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
        if (_cursorIndexOfId != -1) {
            _entity.setId(cursor.getLong(_cursorIndexOfId));
        }
        final int _cursorIndexOfConnectionUid = CursorUtil.getColumnIndex(cursor, "connection_uid");
        if (_cursorIndexOfConnectionUid != -1) {
            _entity.setConnectionUid(cursor.getLong(_cursorIndexOfConnectionUid));
        }
        final int _cursorIndexOfProfileName = CursorUtil.getColumnIndex(cursor, "profile_name");
        if (_cursorIndexOfProfileName != -1) {
            _entity.setProfileName(cursor.isNull(_cursorIndexOfProfileName) ? null : cursor.getString(_cursorIndexOfProfileName));
        }
        final int _cursorIndexOfPin = CursorUtil.getColumnIndex(cursor, "pin");
        if (_cursorIndexOfPin != -1) {
            _entity.setPin(cursor.isNull(_cursorIndexOfPin) ? null : cursor.getString(_cursorIndexOfPin));
        }
        final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndex(cursor, "profile_image");
        if (_cursorIndexOfProfileImage != -1) {
            _entity.setProfileImage(cursor.isNull(_cursorIndexOfProfileImage) ? null : cursor.getString(_cursorIndexOfProfileImage));
        }
        final int _cursorIndexOfIsKidsProfile = CursorUtil.getColumnIndex(cursor, "is_kids_profile");
        if (_cursorIndexOfIsKidsProfile != -1) {
            _entity.setKidsProfile(cursor.getInt(_cursorIndexOfIsKidsProfile) != 0);
        }
        final int _cursorIndexOfParentalPin = CursorUtil.getColumnIndex(cursor, "parental_pin");
        if (_cursorIndexOfParentalPin != -1) {
            _entity.setParentalPin(cursor.isNull(_cursorIndexOfParentalPin) ? null : cursor.getString(_cursorIndexOfParentalPin));
        }
        final int _cursorIndexOfCloudProfileId = CursorUtil.getColumnIndex(cursor, "cloud_profile_id");
        if (_cursorIndexOfCloudProfileId != -1) {
            _entity.setCloudProfileId(cursor.isNull(_cursorIndexOfCloudProfileId) ? null : cursor.getString(_cursorIndexOfCloudProfileId));
        }
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "created_at");
        if (_cursorIndexOfCreatedAt != -1) {
            _entity.setCreatedAt(cursor.getLong(_cursorIndexOfCreatedAt));
        }
        final int _cursorIndexOfLastUsedAt = CursorUtil.getColumnIndex(cursor, "last_used_at");
        if (_cursorIndexOfLastUsedAt != -1) {
            _entity.setLastUsedAt(cursor.getLong(_cursorIndexOfLastUsedAt));
        }
        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndex(cursor, "is_default");
        if (_cursorIndexOfIsDefault != -1) {
            _entity.setDefault(cursor.getInt(_cursorIndexOfIsDefault) != 0);
        }
        return _entity;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteProfileById(final long id) {
        final String _sql = "DELETE From ProfileModel WHERE id = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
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
}
