package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.NotificationidstoreModel;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.NotificationIdDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class NotificationIdDao_Impl extends ChannelDaos.NotificationIdDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<NotificationidstoreModel> __insertionAdapterOfNotificationidstoreModel;

    public NotificationIdDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationidstoreModel = new EntityInsertionAdapter<NotificationidstoreModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `NotificationidstoreModel` (`uid`,`notificationid`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final NotificationidstoreModel entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getNotificationid());
            }
        };
    }

    @Override
    public void insert(final NotificationidstoreModel stream) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNotificationidstoreModel.insert(stream);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long getNotificationId(final long connectionId) {
        final String _sql = "SELECT notificationid From NotificationidstoreModel WHERE notificationid =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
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
}
