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
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.EpgDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class EpgDao_Impl extends ChannelDaos.EpgDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<EPGModelDescription> __insertionAdapterOfEPGModelDescription;
    private final EntityDeletionOrUpdateAdapter<EPGModelDescription> __updateAdapterOfEPGModelDescription;

    public EpgDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEPGModelDescription = new EntityInsertionAdapter<EPGModelDescription>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `EPGModelDescription` (`uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final EPGModelDescription entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnection_id());
                if (entity.getProgramme_title() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getProgramme_title());
                }
                if (entity.getProgramme_desc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProgramme_desc());
                }
                if (entity.getEpg_channel_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEpg_channel_id());
                }
                statement.bindLong(6, entity.getStart_time());
                statement.bindLong(7, entity.getEnd_time());
            }
        };
        this.__updateAdapterOfEPGModelDescription = new EntityDeletionOrUpdateAdapter<EPGModelDescription>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR ABORT `EPGModelDescription` SET `uid` = ?,`connection_id` = ?,`programme_title` = ?,`programme_desc` = ?,`epg_channel_id` = ?,`start_time` = ?,`end_time` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final EPGModelDescription entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnection_id());
                if (entity.getProgramme_title() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getProgramme_title());
                }
                if (entity.getProgramme_desc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getProgramme_desc());
                }
                if (entity.getEpg_channel_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEpg_channel_id());
                }
                statement.bindLong(6, entity.getStart_time());
                statement.bindLong(7, entity.getEnd_time());
                statement.bindLong(8, entity.getUid());
            }
        };
    }

    @Override
    public void insertEpg(final EPGModelDescription epg) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfEPGModelDescription.insert(epg);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllEpg() {
        final String _sql = "DELETE FROM EPGModelDescription";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __closeStatement(_statement);
        }
    }

    @Override
    public List<EPGModelDescription> getEpgByChannelAndTimeRange(final String epg_channel_id, final long start, final long end) {
        final String _sql = "SELECT * From EPGModelDescription WHERE epg_channel_id = ? AND start_time=? AND end_time=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (epg_channel_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, epg_channel_id);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, start);
        _argIndex++;
        _statement.bindLong(_argIndex, end);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<EPGModelDescription> _result = new ArrayList<EPGModelDescription>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_EPGModelDescription(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public EPGModelDescription getLatestEpg() {
        final String _sql = "SELECT * From EPGModelDescription order by uid desc LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final EPGModelDescription _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_EPGModelDescription(_cursor);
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
    public List<EPGModelDescription> getAllEpg() {
        final String _sql = "SELECT * From EPGModelDescription";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<EPGModelDescription> _result = new ArrayList<EPGModelDescription>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_EPGModelDescription(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<EPGModelDescription> getFirstTenEpg() {
        final String _sql = "SELECT * From EPGModelDescription LIMIT 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<EPGModelDescription> _result = new ArrayList<EPGModelDescription>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_EPGModelDescription(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<EPGModelDescription> getEpgByChannel(final String epg_channel_id) {
        final String _sql = "SELECT * From EPGModelDescription WHERE epg_channel_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (epg_channel_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, epg_channel_id);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<EPGModelDescription> _result = new ArrayList<EPGModelDescription>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_EPGModelDescription(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteEpgByConnection(final long connectionID) {
        final String _sql = "DELETE From EPGModelDescription WHERE connection_id LIKE ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        _argIndex++;
        __db.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __closeStatement(_statement);
        }
    }

    @Override
    public EPGModelDescription getEpgByChannelAndStart(final String epg_channel_id, final long startTime) {
        final String _sql = "SELECT * From EPGModelDescription WHERE epg_channel_id = ? AND start_time= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (epg_channel_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, epg_channel_id);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, startTime);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final EPGModelDescription _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_EPGModelDescription(_cursor);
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
    public void updateEpg(final EPGModelDescription epgModelDescription) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfEPGModelDescription.handle(epgModelDescription);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateEpgList(final List<EPGModelDescription> epgModelDescription) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfEPGModelDescription.handleMultiple(epgModelDescription);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    private EPGModelDescription __entityCursorConverter_EPGModelDescription(Cursor cursor) {
        final EPGModelDescription _entity = new EPGModelDescription();
        final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "uid");
        if (_cursorIndexOfUid != -1) {
            _entity.setUid(cursor.getLong(_cursorIndexOfUid));
        }
        final int _cursorIndexOfConnection_id = CursorUtil.getColumnIndex(cursor, "connection_id");
        if (_cursorIndexOfConnection_id != -1) {
            _entity.setConnection_id(cursor.getLong(_cursorIndexOfConnection_id));
        }
        final int _cursorIndexOfProgramme_title = CursorUtil.getColumnIndex(cursor, "programme_title");
        if (_cursorIndexOfProgramme_title != -1) {
            _entity.setProgramme_title(cursor.isNull(_cursorIndexOfProgramme_title) ? null : cursor.getString(_cursorIndexOfProgramme_title));
        }
        final int _cursorIndexOfProgramme_desc = CursorUtil.getColumnIndex(cursor, "programme_desc");
        if (_cursorIndexOfProgramme_desc != -1) {
            _entity.setProgramme_desc(cursor.isNull(_cursorIndexOfProgramme_desc) ? null : cursor.getString(_cursorIndexOfProgramme_desc));
        }
        final int _cursorIndexOfEpg_channel_id = CursorUtil.getColumnIndex(cursor, "epg_channel_id");
        if (_cursorIndexOfEpg_channel_id != -1) {
            _entity.setEpg_channel_id(cursor.isNull(_cursorIndexOfEpg_channel_id) ? null : cursor.getString(_cursorIndexOfEpg_channel_id));
        }
        final int _cursorIndexOfStart_time = CursorUtil.getColumnIndex(cursor, "start_time");
        if (_cursorIndexOfStart_time != -1) {
            _entity.setStart_time(cursor.getLong(_cursorIndexOfStart_time));
        }
        final int _cursorIndexOfEnd_time = CursorUtil.getColumnIndex(cursor, "end_time");
        if (_cursorIndexOfEnd_time != -1) {
            _entity.setEnd_time(cursor.getLong(_cursorIndexOfEnd_time));
        }
        return _entity;
    }

    private static void __closeStatement(final SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (IOException ignored) {
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertEpgDescriptions(final List<EPGModelDescription> epgList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfEPGModelDescription.insert(epgList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
