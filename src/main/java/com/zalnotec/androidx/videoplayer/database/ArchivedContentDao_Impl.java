package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.ProfileFavouriteModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ChannelDaos.ArchivedContentDao: each query runs on the shared database and
 * releases its cursor and statement before returning.
 */
public final class ArchivedContentDao_Impl extends ChannelDaos.ArchivedContentDao {
    private final RoomDatabase __db;

    public ArchivedContentDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<LiveChannelModel> getArchivedLiveChannels(final long connectionId, final boolean p) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND archive =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, p ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_LiveChannelModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelModel> getTvArchivedLiveChannels(final long connectionId, final boolean p) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND channelarchive =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, p ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_LiveChannelModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelModel247> getArchivedLive247Channels(final long connectionId, final boolean p) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND archive =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, p ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_LiveChannelModel247(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelModel247> getTvArchivedLive247Channels(final long connectionId, final boolean p) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND channelarchive =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, p ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_LiveChannelModel247(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<VodModel> getArchivedVods(final long connectionId, final boolean p) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id =? AND archive =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, p ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_VodModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SeriesModel> getArchivedSeries(final long connectionId, final boolean p) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =? AND archive =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        _statement.bindLong(_argIndex, p ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_SeriesModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private LiveChannelModel __entityCursorConverter_LiveChannelModel(Cursor cursor) {
        final LiveChannelModel _entity = new LiveChannelModel();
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
        final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndex(cursor, "channelarchive");
        if (_cursorIndexOfChannelarchive != -1) {
            _entity.setChannelarchive(cursor.getInt(_cursorIndexOfChannelarchive) != 0);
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

    private LiveChannelModel247 __entityCursorConverter_LiveChannelModel247(Cursor cursor) {
        final LiveChannelModel247 _entity = new LiveChannelModel247();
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
        final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndex(cursor, "channelarchive");
        if (_cursorIndexOfChannelarchive != -1) {
            _entity.setChannelarchive(cursor.getInt(_cursorIndexOfChannelarchive) != 0);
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

    private SeriesModel __entityCursorConverter_SeriesModel(Cursor cursor) {
        final SeriesModel _entity = new SeriesModel();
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
        final int _cursorIndexOfSeries_id = CursorUtil.getColumnIndex(cursor, "series_id");
        if (_cursorIndexOfSeries_id != -1) {
            _entity.setSeries_id(cursor.isNull(_cursorIndexOfSeries_id) ? null : cursor.getString(_cursorIndexOfSeries_id));
        }
        final int _cursorIndexOfStream_icon = CursorUtil.getColumnIndex(cursor, "stream_icon");
        if (_cursorIndexOfStream_icon != -1) {
            _entity.setStream_icon(cursor.isNull(_cursorIndexOfStream_icon) ? null : cursor.getString(_cursorIndexOfStream_icon));
        }
        final int _cursorIndexOfPlot = CursorUtil.getColumnIndex(cursor, "plot");
        if (_cursorIndexOfPlot != -1) {
            _entity.setPlot(cursor.isNull(_cursorIndexOfPlot) ? null : cursor.getString(_cursorIndexOfPlot));
        }
        final int _cursorIndexOfCast = CursorUtil.getColumnIndex(cursor, "cast");
        if (_cursorIndexOfCast != -1) {
            _entity.setCast(cursor.isNull(_cursorIndexOfCast) ? null : cursor.getString(_cursorIndexOfCast));
        }
        final int _cursorIndexOfDirector = CursorUtil.getColumnIndex(cursor, "director");
        if (_cursorIndexOfDirector != -1) {
            _entity.setDirector(cursor.isNull(_cursorIndexOfDirector) ? null : cursor.getString(_cursorIndexOfDirector));
        }
        final int _cursorIndexOfGenre = CursorUtil.getColumnIndex(cursor, "genre");
        if (_cursorIndexOfGenre != -1) {
            _entity.setGenre(cursor.isNull(_cursorIndexOfGenre) ? null : cursor.getString(_cursorIndexOfGenre));
        }
        final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndex(cursor, "releaseDate");
        if (_cursorIndexOfReleaseDate != -1) {
            _entity.setReleaseDate(cursor.isNull(_cursorIndexOfReleaseDate) ? null : cursor.getString(_cursorIndexOfReleaseDate));
        }
        final int _cursorIndexOfLast_modified = CursorUtil.getColumnIndex(cursor, "last_modified");
        if (_cursorIndexOfLast_modified != -1) {
            _entity.setLast_modified(cursor.isNull(_cursorIndexOfLast_modified) ? null : cursor.getString(_cursorIndexOfLast_modified));
        }
        final int _cursorIndexOfRating = CursorUtil.getColumnIndex(cursor, "rating");
        if (_cursorIndexOfRating != -1) {
            _entity.setRating(cursor.getInt(_cursorIndexOfRating));
        }
        final int _cursorIndexOfRating_5based = CursorUtil.getColumnIndex(cursor, "rating_5based");
        if (_cursorIndexOfRating_5based != -1) {
            _entity.setRating_5based(cursor.getInt(_cursorIndexOfRating_5based));
        }
        final int _cursorIndexOfBackdrop_path = CursorUtil.getColumnIndex(cursor, "backdrop_image");
        if (_cursorIndexOfBackdrop_path != -1) {
            _entity.setBackdrop_path(cursor.isNull(_cursorIndexOfBackdrop_path) ? null : cursor.getString(_cursorIndexOfBackdrop_path));
        }
        final int _cursorIndexOfYoutube_trailer = CursorUtil.getColumnIndex(cursor, "youtube_trailer");
        if (_cursorIndexOfYoutube_trailer != -1) {
            _entity.setYoutube_trailer(cursor.isNull(_cursorIndexOfYoutube_trailer) ? null : cursor.getString(_cursorIndexOfYoutube_trailer));
        }
        final int _cursorIndexOfEpisode_run_time = CursorUtil.getColumnIndex(cursor, "episode_run_time");
        if (_cursorIndexOfEpisode_run_time != -1) {
            _entity.setEpisode_run_time(cursor.isNull(_cursorIndexOfEpisode_run_time) ? null : cursor.getString(_cursorIndexOfEpisode_run_time));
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
        final int _cursorIndexOfEpg_channel_id = CursorUtil.getColumnIndex(cursor, "epg_channel_id");
        if (_cursorIndexOfEpg_channel_id != -1) {
            _entity.setEpg_channel_id(cursor.isNull(_cursorIndexOfEpg_channel_id) ? null : cursor.getString(_cursorIndexOfEpg_channel_id));
        }
        final int _cursorIndexOfUser_agent = CursorUtil.getColumnIndex(cursor, "user_agent");
        if (_cursorIndexOfUser_agent != -1) {
            _entity.setUser_agent(cursor.isNull(_cursorIndexOfUser_agent) ? null : cursor.getString(_cursorIndexOfUser_agent));
        }
        final int _cursorIndexOfDefault_category_index = CursorUtil.getColumnIndex(cursor, "default_category_index");
        if (_cursorIndexOfDefault_category_index != -1) {
            _entity.setDefault_category_index(cursor.getInt(_cursorIndexOfDefault_category_index));
        }
        final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(cursor, "archive");
        if (_cursorIndexOfArchive != -1) {
            _entity.setArchive(cursor.getInt(_cursorIndexOfArchive) != 0);
        }
        return _entity;
    }

    private VodModel __entityCursorConverter_VodModel(Cursor cursor) {
        final VodModel _entity = new VodModel();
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
        final int _cursorIndexOfRating = CursorUtil.getColumnIndex(cursor, "rating");
        if (_cursorIndexOfRating != -1) {
            _entity.setRating(cursor.getInt(_cursorIndexOfRating));
        }
        final int _cursorIndexOfRating_5based = CursorUtil.getColumnIndex(cursor, "rating_5based");
        if (_cursorIndexOfRating_5based != -1) {
            _entity.setRating_5based(cursor.getInt(_cursorIndexOfRating_5based));
        }
        final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(cursor, "added");
        if (_cursorIndexOfAdded != -1) {
            _entity.setAdded(cursor.isNull(_cursorIndexOfAdded) ? null : cursor.getString(_cursorIndexOfAdded));
        }
        final int _cursorIndexOfCustom_sid = CursorUtil.getColumnIndex(cursor, "custom_sid");
        if (_cursorIndexOfCustom_sid != -1) {
            _entity.setCustom_sid(cursor.isNull(_cursorIndexOfCustom_sid) ? null : cursor.getString(_cursorIndexOfCustom_sid));
        }
        final int _cursorIndexOfContainer_extension = CursorUtil.getColumnIndex(cursor, "container_extension");
        if (_cursorIndexOfContainer_extension != -1) {
            _entity.setContainer_extension(cursor.isNull(_cursorIndexOfContainer_extension) ? null : cursor.getString(_cursorIndexOfContainer_extension));
        }
        final int _cursorIndexOfDirect_source = CursorUtil.getColumnIndex(cursor, "direct_source");
        if (_cursorIndexOfDirect_source != -1) {
            _entity.setDirect_source(cursor.isNull(_cursorIndexOfDirect_source) ? null : cursor.getString(_cursorIndexOfDirect_source));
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
        final int _cursorIndexOfEpg_channel_id = CursorUtil.getColumnIndex(cursor, "epg_channel_id");
        if (_cursorIndexOfEpg_channel_id != -1) {
            _entity.setEpg_channel_id(cursor.isNull(_cursorIndexOfEpg_channel_id) ? null : cursor.getString(_cursorIndexOfEpg_channel_id));
        }
        final int _cursorIndexOfUser_agent = CursorUtil.getColumnIndex(cursor, "user_agent");
        if (_cursorIndexOfUser_agent != -1) {
            _entity.setUser_agent(cursor.isNull(_cursorIndexOfUser_agent) ? null : cursor.getString(_cursorIndexOfUser_agent));
        }
        final int _cursorIndexOfDefault_category_index = CursorUtil.getColumnIndex(cursor, "default_category_index");
        if (_cursorIndexOfDefault_category_index != -1) {
            _entity.setDefault_category_index(cursor.getInt(_cursorIndexOfDefault_category_index));
        }
        final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(cursor, "archive");
        if (_cursorIndexOfArchive != -1) {
            _entity.setArchive(cursor.getInt(_cursorIndexOfArchive) != 0);
        }
        return _entity;
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
