package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.PUserModel;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.PUserDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class PUserDao_Impl implements ChannelDaos.PUserDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PUserModel> __insertionAdapterOfPUserModel_REPLACE;

    public PUserDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPUserModel_REPLACE = new EntityInsertionAdapter<PUserModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PUserModel` (`userId`,`token`,`customerId`,`userType`,`firstName`,`lastName`,`email`,`profilePicture`,`phoneNo`,`credits`,`unlimitedCredits`,`isUnlimitedCredit`,`creditExpireDate`,`trialExpire`,`lastLogin`,`status`,`isVerified`,`isMultiDns`,`addedBy`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final PUserModel entity) {
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                if (entity.getToken() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getToken());
                }
                if (entity.getCustomerId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCustomerId());
                }
                statement.bindLong(4, entity.getUserType());
                if (entity.getFirstName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getLastName());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getEmail());
                }
                if (entity.getProfilePicture() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getProfilePicture());
                }
                if (entity.getPhoneNo() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPhoneNo());
                }
                statement.bindLong(10, entity.getCredits());
                statement.bindLong(11, entity.getUnlimitedCredits());
                statement.bindLong(12, entity.isUnlimitedCredit() ? 1 : 0);
                if (entity.getCreditExpireDate() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getCreditExpireDate());
                }
                if (entity.getTrialExpire() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getTrialExpire());
                }
                if (entity.getLastLogin() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getLastLogin());
                }
                statement.bindLong(16, entity.getStatus());
                statement.bindLong(17, entity.isVerified() ? 1 : 0);
                statement.bindLong(18, entity.isMultiDns() ? 1 : 0);
                if (entity.getAddedBy() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getAddedBy());
                }
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getCreatedAt());
                }
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getUpdatedAt());
                }
                if (entity.getDeletedAt() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getDeletedAt());
                }
            }
        };
    }

    @Override
    public void clear() {
        final String _sql = "DELETE From PUserModel";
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
    public PUserModel getUser() {
        final String _sql = "SELECT * From PUserModel LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final PUserModel _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_PUserModel(_cursor);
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
    public void insertUser(final PUserModel user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPUserModel_REPLACE.insert(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    private PUserModel __entityCursorConverter_PUserModel(Cursor cursor) {
        final PUserModel _entity = new PUserModel();
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
        if (_cursorIndexOfUserId != -1) {
            _entity.setUserId(cursor.isNull(_cursorIndexOfUserId) ? null : cursor.getString(_cursorIndexOfUserId));
        }
        final int _cursorIndexOfToken = CursorUtil.getColumnIndex(cursor, "token");
        if (_cursorIndexOfToken != -1) {
            _entity.setToken(cursor.isNull(_cursorIndexOfToken) ? null : cursor.getString(_cursorIndexOfToken));
        }
        final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndex(cursor, "customerId");
        if (_cursorIndexOfCustomerId != -1) {
            _entity.setCustomerId(cursor.isNull(_cursorIndexOfCustomerId) ? null : cursor.getString(_cursorIndexOfCustomerId));
        }
        final int _cursorIndexOfUserType = CursorUtil.getColumnIndex(cursor, "userType");
        if (_cursorIndexOfUserType != -1) {
            _entity.setUserType(cursor.getInt(_cursorIndexOfUserType));
        }
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(cursor, "firstName");
        if (_cursorIndexOfFirstName != -1) {
            _entity.setFirstName(cursor.isNull(_cursorIndexOfFirstName) ? null : cursor.getString(_cursorIndexOfFirstName));
        }
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(cursor, "lastName");
        if (_cursorIndexOfLastName != -1) {
            _entity.setLastName(cursor.isNull(_cursorIndexOfLastName) ? null : cursor.getString(_cursorIndexOfLastName));
        }
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
        if (_cursorIndexOfEmail != -1) {
            _entity.setEmail(cursor.isNull(_cursorIndexOfEmail) ? null : cursor.getString(_cursorIndexOfEmail));
        }
        final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndex(cursor, "profilePicture");
        if (_cursorIndexOfProfilePicture != -1) {
            _entity.setProfilePicture(cursor.isNull(_cursorIndexOfProfilePicture) ? null : cursor.getString(_cursorIndexOfProfilePicture));
        }
        final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndex(cursor, "phoneNo");
        if (_cursorIndexOfPhoneNo != -1) {
            _entity.setPhoneNo(cursor.isNull(_cursorIndexOfPhoneNo) ? null : cursor.getString(_cursorIndexOfPhoneNo));
        }
        final int _cursorIndexOfCredits = CursorUtil.getColumnIndex(cursor, "credits");
        if (_cursorIndexOfCredits != -1) {
            _entity.setCredits(cursor.getLong(_cursorIndexOfCredits));
        }
        final int _cursorIndexOfUnlimitedCredits = CursorUtil.getColumnIndex(cursor, "unlimitedCredits");
        if (_cursorIndexOfUnlimitedCredits != -1) {
            _entity.setUnlimitedCredits(cursor.getLong(_cursorIndexOfUnlimitedCredits));
        }
        final int _cursorIndexOfIsUnlimitedCredit = CursorUtil.getColumnIndex(cursor, "isUnlimitedCredit");
        if (_cursorIndexOfIsUnlimitedCredit != -1) {
            _entity.setUnlimitedCredit(cursor.getInt(_cursorIndexOfIsUnlimitedCredit) != 0);
        }
        final int _cursorIndexOfCreditExpireDate = CursorUtil.getColumnIndex(cursor, "creditExpireDate");
        if (_cursorIndexOfCreditExpireDate != -1) {
            _entity.setCreditExpireDate(cursor.isNull(_cursorIndexOfCreditExpireDate) ? null : cursor.getString(_cursorIndexOfCreditExpireDate));
        }
        final int _cursorIndexOfTrialExpire = CursorUtil.getColumnIndex(cursor, "trialExpire");
        if (_cursorIndexOfTrialExpire != -1) {
            _entity.setTrialExpire(cursor.isNull(_cursorIndexOfTrialExpire) ? null : cursor.getString(_cursorIndexOfTrialExpire));
        }
        final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndex(cursor, "lastLogin");
        if (_cursorIndexOfLastLogin != -1) {
            _entity.setLastLogin(cursor.isNull(_cursorIndexOfLastLogin) ? null : cursor.getString(_cursorIndexOfLastLogin));
        }
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
        if (_cursorIndexOfStatus != -1) {
            _entity.setStatus(cursor.getInt(_cursorIndexOfStatus));
        }
        final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndex(cursor, "isVerified");
        if (_cursorIndexOfIsVerified != -1) {
            _entity.setVerified(cursor.getInt(_cursorIndexOfIsVerified) != 0);
        }
        final int _cursorIndexOfIsMultiDns = CursorUtil.getColumnIndex(cursor, "isMultiDns");
        if (_cursorIndexOfIsMultiDns != -1) {
            _entity.setMultiDns(cursor.getInt(_cursorIndexOfIsMultiDns) != 0);
        }
        final int _cursorIndexOfAddedBy = CursorUtil.getColumnIndex(cursor, "addedBy");
        if (_cursorIndexOfAddedBy != -1) {
            _entity.setAddedBy(cursor.isNull(_cursorIndexOfAddedBy) ? null : cursor.getString(_cursorIndexOfAddedBy));
        }
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, "createdAt");
        if (_cursorIndexOfCreatedAt != -1) {
            _entity.setCreatedAt(cursor.isNull(_cursorIndexOfCreatedAt) ? null : cursor.getString(_cursorIndexOfCreatedAt));
        }
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
        if (_cursorIndexOfUpdatedAt != -1) {
            _entity.setUpdatedAt(cursor.isNull(_cursorIndexOfUpdatedAt) ? null : cursor.getString(_cursorIndexOfUpdatedAt));
        }
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndex(cursor, "deletedAt");
        if (_cursorIndexOfDeletedAt != -1) {
            _entity.setDeletedAt(cursor.isNull(_cursorIndexOfDeletedAt) ? null : cursor.getString(_cursorIndexOfDeletedAt));
        }
        return _entity;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
