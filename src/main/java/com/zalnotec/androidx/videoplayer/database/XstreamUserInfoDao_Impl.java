package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.XstreamUserInfoDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class XstreamUserInfoDao_Impl implements ChannelDaos.XstreamUserInfoDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<XstreamUserInfoModel> __insertionAdapterOfXstreamUserInfoModel;

    public XstreamUserInfoDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfXstreamUserInfoModel = new EntityInsertionAdapter<XstreamUserInfoModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `XstreamUserInfoModel` (`uid`,`connection_id`,`user_name`,`account_status`,`expiry_date`,`is_trial`,`active_connection`,`created_at`,`max_connection`,`timezone`,`port`,`https_port`,`server_protocol`,`rtmp_port`,`timestamp_now`,`time_now`,`url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final XstreamUserInfoModel entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnection_id());
                if (entity.getUser_name() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUser_name());
                }
                if (entity.getAccount_status() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAccount_status());
                }
                if (entity.getExpiry_date() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getExpiry_date());
                }
                if (entity.getIs_trial() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getIs_trial());
                }
                if (entity.getActive_connection() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getActive_connection());
                }
                if (entity.getCreated_at() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCreated_at());
                }
                if (entity.getMax_connection() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getMax_connection());
                }
                if (entity.getTimezone() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getTimezone());
                }
                if (entity.getPort() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getPort());
                }
                if (entity.getHttps_port() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getHttps_port());
                }
                if (entity.getServer_protocol() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getServer_protocol());
                }
                if (entity.getRtmp_port() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getRtmp_port());
                }
                if (entity.getTimestamp_now() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getTimestamp_now());
                }
                if (entity.getTime_now() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getTime_now());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getUrl());
                }
            }
        };
    }

    @Override
    public void insertXstreamUserInfo(final XstreamUserInfoModel[] infos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfXstreamUserInfoModel.insert(infos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<XstreamUserInfoModel> getAllXstreamUserInfo() {
        final String _sql = "SELECT * From XstreamUserInfoModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<XstreamUserInfoModel> _result = new ArrayList<XstreamUserInfoModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_XstreamUserInfoModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public XstreamUserInfoModel getXstreamUserInfoByConnectionId(final long connectionID) {
        final String _sql = "SELECT * From XstreamUserInfoModel WHERE connection_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final XstreamUserInfoModel _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_XstreamUserInfoModel(_cursor);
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
    public void deleteAllXstreamUserInfo() {
        final String _sql = "DELETE From XstreamUserInfoModel";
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

    private XstreamUserInfoModel __entityCursorConverter_XstreamUserInfoModel(Cursor cursor) {
        final XstreamUserInfoModel _entity = new XstreamUserInfoModel();
        final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "uid");
        if (_cursorIndexOfUid != -1) {
            _entity.setUid(cursor.getLong(_cursorIndexOfUid));
        }
        final int _cursorIndexOfConnection_id = CursorUtil.getColumnIndex(cursor, "connection_id");
        if (_cursorIndexOfConnection_id != -1) {
            _entity.setConnection_id(cursor.getLong(_cursorIndexOfConnection_id));
        }
        final int _cursorIndexOfUser_name = CursorUtil.getColumnIndex(cursor, "user_name");
        if (_cursorIndexOfUser_name != -1) {
            _entity.setUser_name(cursor.isNull(_cursorIndexOfUser_name) ? null : cursor.getString(_cursorIndexOfUser_name));
        }
        final int _cursorIndexOfAccount_status = CursorUtil.getColumnIndex(cursor, "account_status");
        if (_cursorIndexOfAccount_status != -1) {
            _entity.setAccount_status(cursor.isNull(_cursorIndexOfAccount_status) ? null : cursor.getString(_cursorIndexOfAccount_status));
        }
        final int _cursorIndexOfExpiry_date = CursorUtil.getColumnIndex(cursor, "expiry_date");
        if (_cursorIndexOfExpiry_date != -1) {
            _entity.setExpiry_date(cursor.isNull(_cursorIndexOfExpiry_date) ? null : cursor.getString(_cursorIndexOfExpiry_date));
        }
        final int _cursorIndexOfIs_trial = CursorUtil.getColumnIndex(cursor, "is_trial");
        if (_cursorIndexOfIs_trial != -1) {
            _entity.setIs_trial(cursor.isNull(_cursorIndexOfIs_trial) ? null : cursor.getString(_cursorIndexOfIs_trial));
        }
        final int _cursorIndexOfActive_connection = CursorUtil.getColumnIndex(cursor, "active_connection");
        if (_cursorIndexOfActive_connection != -1) {
            _entity.setActive_connection(cursor.isNull(_cursorIndexOfActive_connection) ? null : cursor.getString(_cursorIndexOfActive_connection));
        }
        final int _cursorIndexOfCreated_at = CursorUtil.getColumnIndex(cursor, "created_at");
        if (_cursorIndexOfCreated_at != -1) {
            _entity.setCreated_at(cursor.isNull(_cursorIndexOfCreated_at) ? null : cursor.getString(_cursorIndexOfCreated_at));
        }
        final int _cursorIndexOfMax_connection = CursorUtil.getColumnIndex(cursor, "max_connection");
        if (_cursorIndexOfMax_connection != -1) {
            _entity.setMax_connection(cursor.isNull(_cursorIndexOfMax_connection) ? null : cursor.getString(_cursorIndexOfMax_connection));
        }
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndex(cursor, "timezone");
        if (_cursorIndexOfTimezone != -1) {
            _entity.setTimezone(cursor.isNull(_cursorIndexOfTimezone) ? null : cursor.getString(_cursorIndexOfTimezone));
        }
        final int _cursorIndexOfPort = CursorUtil.getColumnIndex(cursor, "port");
        if (_cursorIndexOfPort != -1) {
            _entity.setPort(cursor.isNull(_cursorIndexOfPort) ? null : cursor.getString(_cursorIndexOfPort));
        }
        final int _cursorIndexOfHttps_port = CursorUtil.getColumnIndex(cursor, "https_port");
        if (_cursorIndexOfHttps_port != -1) {
            _entity.setHttps_port(cursor.isNull(_cursorIndexOfHttps_port) ? null : cursor.getString(_cursorIndexOfHttps_port));
        }
        final int _cursorIndexOfServer_protocol = CursorUtil.getColumnIndex(cursor, "server_protocol");
        if (_cursorIndexOfServer_protocol != -1) {
            _entity.setServer_protocol(cursor.isNull(_cursorIndexOfServer_protocol) ? null : cursor.getString(_cursorIndexOfServer_protocol));
        }
        final int _cursorIndexOfRtmp_port = CursorUtil.getColumnIndex(cursor, "rtmp_port");
        if (_cursorIndexOfRtmp_port != -1) {
            _entity.setRtmp_port(cursor.isNull(_cursorIndexOfRtmp_port) ? null : cursor.getString(_cursorIndexOfRtmp_port));
        }
        final int _cursorIndexOfTimestamp_now = CursorUtil.getColumnIndex(cursor, "timestamp_now");
        if (_cursorIndexOfTimestamp_now != -1) {
            _entity.setTimestamp_now(cursor.isNull(_cursorIndexOfTimestamp_now) ? null : cursor.getString(_cursorIndexOfTimestamp_now));
        }
        final int _cursorIndexOfTime_now = CursorUtil.getColumnIndex(cursor, "time_now");
        if (_cursorIndexOfTime_now != -1) {
            _entity.setTime_now(cursor.isNull(_cursorIndexOfTime_now) ? null : cursor.getString(_cursorIndexOfTime_now));
        }
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
        if (_cursorIndexOfUrl != -1) {
            _entity.setUrl(cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl));
        }
        return _entity;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
