package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.LiveChannelScDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class LiveChannelScDao_Impl extends ChannelDaos.LiveChannelScDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<LiveChannelModelforsc> __insertionAdapterOfLiveChannelModelforsc;

    public LiveChannelScDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLiveChannelModelforsc = new EntityInsertionAdapter<LiveChannelModelforsc>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `LiveChannelModelforsc` (`ids`,`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`user_agent`,`added`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`parental_control`,`favourite`,`channel_count_per_group`,`default_category_index`,`set_as_default`,`archive`,`programme_title`,`programme_desc`,`start_time`,`end_time`,`channelstatus`,`linkM3u8`,`linkTS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final LiveChannelModelforsc entity) {
                statement.bindLong(1, entity.getIds());
                statement.bindLong(2, entity.getUid());
                statement.bindLong(3, entity.getConnection_id());
                if (entity.getCategory_id() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCategory_id());
                }
                if (entity.getCategory_name() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCategory_name());
                }
                statement.bindLong(6, entity.getNum());
                if (entity.getName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getName());
                }
                if (entity.getStream_type() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getStream_type());
                }
                if (entity.getStream_id() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStream_id());
                }
                if (entity.getStream_icon() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getStream_icon());
                }
                if (entity.getEpg_channel_id() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getEpg_channel_id());
                }
                if (entity.getUser_agent() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getUser_agent());
                }
                if (entity.getAdded() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getAdded());
                }
                if (entity.getCustom_sid() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getCustom_sid());
                }
                if (entity.getTv_archive() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getTv_archive());
                }
                if (entity.getDirect_source() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getDirect_source());
                }
                if (entity.getTv_archive_duration() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getTv_archive_duration());
                }
                statement.bindLong(18, entity.isParental_control() ? 1 : 0);
                statement.bindLong(19, entity.isFavourite() ? 1 : 0);
                statement.bindLong(20, entity.getChannel_count_per_group());
                statement.bindLong(21, entity.getDefault_category_index());
                statement.bindLong(22, entity.isSet_as_default() ? 1 : 0);
                statement.bindLong(23, entity.isArchive() ? 1 : 0);
                if (entity.getProgramme_title() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getProgramme_title());
                }
                if (entity.getProgramme_desc() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getProgramme_desc());
                }
                statement.bindLong(26, entity.getStart_time());
                statement.bindLong(27, entity.getEnd_time());
                if (entity.getChannelstatus() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getChannelstatus());
                }
                if (entity.getLinkM3u8() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getLinkM3u8());
                }
                if (entity.getLinkTS() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.getLinkTS());
                }
            }
        };
    }

    @Override
    public void insert(final LiveChannelModelforsc stream) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLiveChannelModelforsc.insert(stream);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<LiveChannelModelforsc> getAll() {
        final String _sql = "SELECT * From LiveChannelModelforsc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        int _argIndex = 1;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<LiveChannelModelforsc> _result = new ArrayList<LiveChannelModelforsc>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_LiveChannelModelforsc(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getIdByProgramme(final long connectionId, final String url, final String title, final long starttime, final long endtime) {
        final String _sql = "SELECT ids From LiveChannelModelforsc WHERE connection_id =? AND stream_id=? AND programme_title=? AND start_time=? AND end_time=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        _argIndex++;
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, starttime);
        _argIndex++;
        _statement.bindLong(_argIndex, endtime);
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

    @Override
    public void deleteByUid(final long uid) {
        final String _sql = "DELETE From LiveChannelModelforsc WHERE uid = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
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
    public void deleteById(final long ids) {
        final String _sql = "DELETE From LiveChannelModelforsc WHERE ids = ?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ids);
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
    public void updateChannelStatus(final long connectionId, final String url) {
        final String _sql = "UPDATE LiveChannelModelforsc SET channelstatus=? WHERE ids=?";
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, connectionId);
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

    private LiveChannelModelforsc __entityCursorConverter_LiveChannelModelforsc(Cursor cursor) {
        final LiveChannelModelforsc _entity = new LiveChannelModelforsc();
        final int _cursorIndexOfIds = CursorUtil.getColumnIndex(cursor, "ids");
        if (_cursorIndexOfIds != -1) {
            _entity.setIds(cursor.getLong(_cursorIndexOfIds));
        }
        final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "uid");
        if (_cursorIndexOfUid != -1) {
            _entity.setUid(cursor.getLong(_cursorIndexOfUid));
        }
        final int _cursorIndexOfConnection_id = CursorUtil.getColumnIndex(cursor, "connection_id");
        if (_cursorIndexOfConnection_id != -1) {
            _entity.setConnection_id(cursor.getLong(_cursorIndexOfConnection_id));
        }
        final int _cursorIndexOfCategory_id = CursorUtil.getColumnIndex(cursor, "category_id");
        if (_cursorIndexOfCategory_id != -1) {
            _entity.setCategory_id(cursor.isNull(_cursorIndexOfCategory_id) ? null : cursor.getString(_cursorIndexOfCategory_id));
        }
        final int _cursorIndexOfCategory_name = CursorUtil.getColumnIndex(cursor, "category_name");
        if (_cursorIndexOfCategory_name != -1) {
            _entity.setCategory_name(cursor.isNull(_cursorIndexOfCategory_name) ? null : cursor.getString(_cursorIndexOfCategory_name));
        }
        final int _cursorIndexOfNum = CursorUtil.getColumnIndex(cursor, "num");
        if (_cursorIndexOfNum != -1) {
            _entity.setNum(cursor.getLong(_cursorIndexOfNum));
        }
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
        if (_cursorIndexOfName != -1) {
            _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
        }
        final int _cursorIndexOfStream_type = CursorUtil.getColumnIndex(cursor, "stream_type");
        if (_cursorIndexOfStream_type != -1) {
            _entity.setStream_type(cursor.isNull(_cursorIndexOfStream_type) ? null : cursor.getString(_cursorIndexOfStream_type));
        }
        final int _cursorIndexOfStream_id = CursorUtil.getColumnIndex(cursor, "stream_id");
        if (_cursorIndexOfStream_id != -1) {
            _entity.setStream_id(cursor.isNull(_cursorIndexOfStream_id) ? null : cursor.getString(_cursorIndexOfStream_id));
        }
        final int _cursorIndexOfStream_icon = CursorUtil.getColumnIndex(cursor, "stream_icon");
        if (_cursorIndexOfStream_icon != -1) {
            _entity.setStream_icon(cursor.isNull(_cursorIndexOfStream_icon) ? null : cursor.getString(_cursorIndexOfStream_icon));
        }
        final int _cursorIndexOfEpg_channel_id = CursorUtil.getColumnIndex(cursor, "epg_channel_id");
        if (_cursorIndexOfEpg_channel_id != -1) {
            _entity.setEpg_channel_id(cursor.isNull(_cursorIndexOfEpg_channel_id) ? null : cursor.getString(_cursorIndexOfEpg_channel_id));
        }
        final int _cursorIndexOfUser_agent = CursorUtil.getColumnIndex(cursor, "user_agent");
        if (_cursorIndexOfUser_agent != -1) {
            _entity.setUser_agent(cursor.isNull(_cursorIndexOfUser_agent) ? null : cursor.getString(_cursorIndexOfUser_agent));
        }
        final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(cursor, "added");
        if (_cursorIndexOfAdded != -1) {
            _entity.setAdded(cursor.isNull(_cursorIndexOfAdded) ? null : cursor.getString(_cursorIndexOfAdded));
        }
        final int _cursorIndexOfCustom_sid = CursorUtil.getColumnIndex(cursor, "custom_sid");
        if (_cursorIndexOfCustom_sid != -1) {
            _entity.setCustom_sid(cursor.isNull(_cursorIndexOfCustom_sid) ? null : cursor.getString(_cursorIndexOfCustom_sid));
        }
        final int _cursorIndexOfTv_archive = CursorUtil.getColumnIndex(cursor, "tv_archive");
        if (_cursorIndexOfTv_archive != -1) {
            _entity.setTv_archive(cursor.isNull(_cursorIndexOfTv_archive) ? null : cursor.getString(_cursorIndexOfTv_archive));
        }
        final int _cursorIndexOfDirect_source = CursorUtil.getColumnIndex(cursor, "direct_source");
        if (_cursorIndexOfDirect_source != -1) {
            _entity.setDirect_source(cursor.isNull(_cursorIndexOfDirect_source) ? null : cursor.getString(_cursorIndexOfDirect_source));
        }
        final int _cursorIndexOfTv_archive_duration = CursorUtil.getColumnIndex(cursor, "tv_archive_duration");
        if (_cursorIndexOfTv_archive_duration != -1) {
            _entity.setTv_archive_duration(cursor.isNull(_cursorIndexOfTv_archive_duration) ? null : cursor.getString(_cursorIndexOfTv_archive_duration));
        }
        final int _cursorIndexOfParental_control = CursorUtil.getColumnIndex(cursor, "parental_control");
        if (_cursorIndexOfParental_control != -1) {
            _entity.setParental_control(cursor.getInt(_cursorIndexOfParental_control) != 0);
        }
        final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(cursor, "favourite");
        if (_cursorIndexOfFavourite != -1) {
            _entity.setFavourite(cursor.getInt(_cursorIndexOfFavourite) != 0);
        }
        final int _cursorIndexOfChannel_count_per_group = CursorUtil.getColumnIndex(cursor, "channel_count_per_group");
        if (_cursorIndexOfChannel_count_per_group != -1) {
            _entity.setChannel_count_per_group(cursor.getInt(_cursorIndexOfChannel_count_per_group));
        }
        final int _cursorIndexOfDefault_category_index = CursorUtil.getColumnIndex(cursor, "default_category_index");
        if (_cursorIndexOfDefault_category_index != -1) {
            _entity.setDefault_category_index(cursor.getInt(_cursorIndexOfDefault_category_index));
        }
        final int _cursorIndexOfSet_as_default = CursorUtil.getColumnIndex(cursor, "set_as_default");
        if (_cursorIndexOfSet_as_default != -1) {
            _entity.setSet_as_default(cursor.getInt(_cursorIndexOfSet_as_default) != 0);
        }
        final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(cursor, "archive");
        if (_cursorIndexOfArchive != -1) {
            _entity.setArchive(cursor.getInt(_cursorIndexOfArchive) != 0);
        }
        final int _cursorIndexOfProgramme_title = CursorUtil.getColumnIndex(cursor, "programme_title");
        if (_cursorIndexOfProgramme_title != -1) {
            _entity.setProgramme_title(cursor.isNull(_cursorIndexOfProgramme_title) ? null : cursor.getString(_cursorIndexOfProgramme_title));
        }
        final int _cursorIndexOfProgramme_desc = CursorUtil.getColumnIndex(cursor, "programme_desc");
        if (_cursorIndexOfProgramme_desc != -1) {
            _entity.setProgramme_desc(cursor.isNull(_cursorIndexOfProgramme_desc) ? null : cursor.getString(_cursorIndexOfProgramme_desc));
        }
        final int _cursorIndexOfStart_time = CursorUtil.getColumnIndex(cursor, "start_time");
        if (_cursorIndexOfStart_time != -1) {
            _entity.setStart_time(cursor.getLong(_cursorIndexOfStart_time));
        }
        final int _cursorIndexOfEnd_time = CursorUtil.getColumnIndex(cursor, "end_time");
        if (_cursorIndexOfEnd_time != -1) {
            _entity.setEnd_time(cursor.getLong(_cursorIndexOfEnd_time));
        }
        final int _cursorIndexOfChannelstatus = CursorUtil.getColumnIndex(cursor, "channelstatus");
        if (_cursorIndexOfChannelstatus != -1) {
            _entity.setChannelstatus(cursor.isNull(_cursorIndexOfChannelstatus) ? null : cursor.getString(_cursorIndexOfChannelstatus));
        }
        final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndex(cursor, "linkM3u8");
        if (_cursorIndexOfLinkM3u8 != -1) {
            _entity.setLinkM3u8(cursor.isNull(_cursorIndexOfLinkM3u8) ? null : cursor.getString(_cursorIndexOfLinkM3u8));
        }
        final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndex(cursor, "linkTS");
        if (_cursorIndexOfLinkTS != -1) {
            _entity.setLinkTS(cursor.isNull(_cursorIndexOfLinkTS) ? null : cursor.getString(_cursorIndexOfLinkTS));
        }
        return _entity;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
