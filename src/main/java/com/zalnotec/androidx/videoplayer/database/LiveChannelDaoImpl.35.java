package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;

import java.util.ArrayList;
import java.util.List;
import unnamed.CursorQueryHelper;
import unnamed.EpgListMap;
import unnamed.SharedSqliteStatement;
import unnamed.SqlDatabase;
import unnamed.SqlQuery;
import unnamed.SqlStatement;

/**
 * Data access for LiveChannelModel247 rows. Queries that return EPG lists read their cursor twice:
 * first to collect EPG keys, then to build one result per row.
 */
public final class LiveChannelDaoImpl extends LiveChannelQueries.LiveChannelDao2 {
    public final SqlDatabase database;
    /**
     * Shared statement used by updateChannelArchive. Each acquire is paired with a release.
     */
    public final SharedSqliteStatement statementPool;

    @Override
    public List<LiveChannel247WithEpgModel> getChannelsByGroupAndArchiveWithEpg(final long connectionId,
                                                                                final String groupName, final boolean isarchive) {
        // The column order in this projection fixes every index read below: 9 is epg_channel_id,
        // 17 the computed favourite and 24 linkTS. Adding or moving a column means shifting those
        // indices. favourite is 1 when stream_id appears in ProfileFavouriteModel for this
        // connection under content_type 'live247' and the connection's active profile. When the
        // connection has no active profile, it matches under a null profile_id instead. Otherwise
        // it is 0.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND category_name = ? AND archive=?";
        final SqlQuery _statement = SqlQuery.create(_sql, 3);
        _statement.bindLong(1, connectionId);
        // A null group binds SQL NULL. Since category_name = NULL is never true, a null groupName
        // returns an empty list rather than the rows with no category.
        if (groupName == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, groupName);
        }
        _statement.bindLong(3, isarchive ? 1 : 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(this.database, _statement, true, null);
        try {
            // First pass: collect each distinct non-null epg_channel_id (column 9) once, mapped to
            // an empty list, so EPG data is gathered per key rather than per row. Two channels
            // sharing an id add one entry.
            final EpgListMap<String, ArrayList<EPGModel>> _map = new EpgListMap<String, ArrayList<EPGModel>>();
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(9)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(9);
                }
                if (_tmpKey != null) {
                    if (!_map.containsKey(_tmpKey)) {
                        _map.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            // Rewinds to before the first row. Without it the second loop would start past the end
            // and return an empty list, so the cursor must allow moving backwards.
            _cursor.moveToPosition(-1);
            // This must run before the second pass, because that pass hands out the map's lists as
            // they stand. Whatever attachEpgModels puts in them is what the returned items carry.
            attachEpgModels(_map);
            // Sized to the row count. There is one item per row, including rows whose model is
            // null.
            final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel247 _tmpLiveChannelModel2472;
                // Only a row with all 25 columns null yields a null liveTVModel. The item is still
                // added, together with its EPG list.
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
                    _tmpLiveChannelModel2472 = null;
                } else {
                    _tmpLiveChannelModel2472 = new LiveChannelModel247();
                    _tmpLiveChannelModel2472.setUid(_cursor.getLong(0));
                    _tmpLiveChannelModel2472.setConnection_id(_cursor.getLong(1));
                    _tmpLiveChannelModel2472.setCategory_id(_cursor.isNull(2) ? null : _cursor.getString(2));
                    _tmpLiveChannelModel2472.setCategory_name(_cursor.isNull(3) ? null : _cursor.getString(3));
                    _tmpLiveChannelModel2472.setNum(_cursor.getLong(4));
                    _tmpLiveChannelModel2472.setName(_cursor.isNull(5) ? null : _cursor.getString(5));
                    _tmpLiveChannelModel2472.setStream_type(_cursor.isNull(6) ? null : _cursor.getString(6));
                    _tmpLiveChannelModel2472.setStream_id(_cursor.isNull(7) ? null : _cursor.getString(7));
                    _tmpLiveChannelModel2472.setStream_icon(_cursor.isNull(8) ? null : _cursor.getString(8));
                    _tmpLiveChannelModel2472.setEpg_channel_id(_cursor.isNull(9) ? null : _cursor.getString(9));
                    _tmpLiveChannelModel2472.setUser_agent(_cursor.isNull(10) ? null : _cursor.getString(10));
                    _tmpLiveChannelModel2472.setAdded(_cursor.isNull(11) ? null : _cursor.getString(11));
                    _tmpLiveChannelModel2472.setCustom_sid(_cursor.isNull(12) ? null : _cursor.getString(12));
                    _tmpLiveChannelModel2472.setTv_archive(_cursor.isNull(13) ? null : _cursor.getString(13));
                    _tmpLiveChannelModel2472.setDirect_source(_cursor.isNull(14) ? null : _cursor.getString(14));
                    _tmpLiveChannelModel2472.setTv_archive_duration(_cursor.isNull(15) ? null : _cursor.getString(15));
                    // Integer flags become booleans by a nonzero test, so any stored value other
                    // than 0 reads as true.
                    _tmpLiveChannelModel2472.setParental_control(_cursor.getInt(16) != 0);
                    _tmpLiveChannelModel2472.setFavourite(_cursor.getInt(17) != 0);
                    _tmpLiveChannelModel2472.setChannel_count_per_group(_cursor.getInt(18));
                    _tmpLiveChannelModel2472.setDefault_category_index(_cursor.getInt(19));
                    _tmpLiveChannelModel2472.setSet_as_default(_cursor.getInt(20) != 0);
                    _tmpLiveChannelModel2472.setArchive(_cursor.getInt(21) != 0);
                    _tmpLiveChannelModel2472.setChannelarchive(_cursor.getInt(22) != 0);
                    _tmpLiveChannelModel2472.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
                    _tmpLiveChannelModel2472.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
                }
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                // Rows with the same epg_channel_id get the very same list instance from the map,
                // so changing one item's epg_list changes it for all of them. Rows without an EPG
                // id each get their own empty list. The first pass put every non-null key in the
                // map.
                if (_tmpKey_1 != null) {
                    _tmpEpg_listCollection = _map.get(_tmpKey_1);
                } else {
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }
                final LiveChannel247WithEpgModel _item = new LiveChannel247WithEpgModel();
                _item.liveTVModel = _tmpLiveChannelModel2472;
                _item.epg_list = _tmpEpg_listCollection;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannel247WithEpgModel> getEpgChannelsByParentalLockAndChannelArchive(final long connectionId, final boolean islock, final boolean israchive) {
        // Same projection and column indices as getChannelsByGroupAndArchiveWithEpg. Here islock
        // filters parental_control and israchive filters channelarchive.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND parental_control=? AND channelarchive=?";
        final SqlQuery _statement = SqlQuery.create(_sql, 3);
        _statement.bindLong(1, connectionId);
        _statement.bindLong(2, islock ? 1 : 0);
        _statement.bindLong(3, israchive ? 1 : 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(this.database, _statement, true, null);
        try {
            final EpgListMap<String, ArrayList<EPGModel>> _map = new EpgListMap<String, ArrayList<EPGModel>>();
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(9)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(9);
                }
                if (_tmpKey != null) {
                    if (!_map.containsKey(_tmpKey)) {
                        _map.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            // Same rewind as in the group query. The second loop depends on it to see any rows.
            _cursor.moveToPosition(-1);
            attachEpgModels(_map);
            final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel247 _tmpLiveChannelModel2474;
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
                    _tmpLiveChannelModel2474 = null;
                } else {
                    _tmpLiveChannelModel2474 = new LiveChannelModel247();
                    _tmpLiveChannelModel2474.setUid(_cursor.getLong(0));
                    _tmpLiveChannelModel2474.setConnection_id(_cursor.getLong(1));
                    _tmpLiveChannelModel2474.setCategory_id(_cursor.isNull(2) ? null : _cursor.getString(2));
                    _tmpLiveChannelModel2474.setCategory_name(_cursor.isNull(3) ? null : _cursor.getString(3));
                    _tmpLiveChannelModel2474.setNum(_cursor.getLong(4));
                    _tmpLiveChannelModel2474.setName(_cursor.isNull(5) ? null : _cursor.getString(5));
                    _tmpLiveChannelModel2474.setStream_type(_cursor.isNull(6) ? null : _cursor.getString(6));
                    _tmpLiveChannelModel2474.setStream_id(_cursor.isNull(7) ? null : _cursor.getString(7));
                    _tmpLiveChannelModel2474.setStream_icon(_cursor.isNull(8) ? null : _cursor.getString(8));
                    _tmpLiveChannelModel2474.setEpg_channel_id(_cursor.isNull(9) ? null : _cursor.getString(9));
                    _tmpLiveChannelModel2474.setUser_agent(_cursor.isNull(10) ? null : _cursor.getString(10));
                    _tmpLiveChannelModel2474.setAdded(_cursor.isNull(11) ? null : _cursor.getString(11));
                    _tmpLiveChannelModel2474.setCustom_sid(_cursor.isNull(12) ? null : _cursor.getString(12));
                    _tmpLiveChannelModel2474.setTv_archive(_cursor.isNull(13) ? null : _cursor.getString(13));
                    _tmpLiveChannelModel2474.setDirect_source(_cursor.isNull(14) ? null : _cursor.getString(14));
                    _tmpLiveChannelModel2474.setTv_archive_duration(_cursor.isNull(15) ? null : _cursor.getString(15));
                    _tmpLiveChannelModel2474.setParental_control(_cursor.getInt(16) != 0);
                    _tmpLiveChannelModel2474.setFavourite(_cursor.getInt(17) != 0);
                    _tmpLiveChannelModel2474.setChannel_count_per_group(_cursor.getInt(18));
                    _tmpLiveChannelModel2474.setDefault_category_index(_cursor.getInt(19));
                    _tmpLiveChannelModel2474.setSet_as_default(_cursor.getInt(20) != 0);
                    _tmpLiveChannelModel2474.setArchive(_cursor.getInt(21) != 0);
                    _tmpLiveChannelModel2474.setChannelarchive(_cursor.getInt(22) != 0);
                    _tmpLiveChannelModel2474.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
                    _tmpLiveChannelModel2474.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
                }
                final ArrayList<EPGModel> _tmpEpg_listCollection_1;
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                if (_tmpKey_1 != null) {
                    _tmpEpg_listCollection_1 = _map.get(_tmpKey_1);
                } else {
                    _tmpEpg_listCollection_1 = new ArrayList<EPGModel>();
                }
                final LiveChannel247WithEpgModel _item = new LiveChannel247WithEpgModel();
                _item.liveTVModel = _tmpLiveChannelModel2474;
                _item.epg_list = _tmpEpg_listCollection_1;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertChannel2(final LiveChannelModel247 channel) {
        // The insert runs in its own transaction. setTransactionSuccessful is reached only if
        // insertChannelInternal returns normally, so on an exception endTransaction ends the
        // transaction without it being marked successful.
        this.database.beginTransaction();
        try {
            insertChannelInternal(this, channel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<LiveChannelModel247> getChannelsByArchiveAndParentalLock(final long connectionId,
                                                                         final boolean archive,
                                                                         final boolean islock) {
        // Argument order differs from the EPG query above. Here archive filters the channelarchive
        // column, not the archive column, and islock filters parental_control. Booleans are bound
        // as 1 or 0 to match how those flags are read back.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND channelarchive=? AND parental_control=?";
        final SqlQuery _statement = SqlQuery.create(_sql, 3);
        _statement.bindLong(1, connectionId);
        _statement.bindLong(2, archive ? 1 : 0);
        _statement.bindLong(3, islock ? 1 : 0);
        this.database.assertNotSuspendingTransaction();
        // This is a single pass with no EPG map, so the cursor is only read forward. Every row
        // produces a model, and there is no all-null check.
        final Cursor _cursor = CursorQueryHelper.query(this.database, _statement, false, null);
        try {
            // Sized to the row count, one model per row.
            final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel247 _item;
                _item = new LiveChannelModel247();
                _item.setUid(_cursor.getLong(0));
                _item.setConnection_id(_cursor.getLong(1));
                _item.setCategory_id(_cursor.isNull(2) ? null : _cursor.getString(2));
                _item.setCategory_name(_cursor.isNull(3) ? null : _cursor.getString(3));
                _item.setNum(_cursor.getLong(4));
                _item.setName(_cursor.isNull(5) ? null : _cursor.getString(5));
                _item.setStream_type(_cursor.isNull(6) ? null : _cursor.getString(6));
                _item.setStream_id(_cursor.isNull(7) ? null : _cursor.getString(7));
                _item.setStream_icon(_cursor.isNull(8) ? null : _cursor.getString(8));
                _item.setEpg_channel_id(_cursor.isNull(9) ? null : _cursor.getString(9));
                _item.setUser_agent(_cursor.isNull(10) ? null : _cursor.getString(10));
                _item.setAdded(_cursor.isNull(11) ? null : _cursor.getString(11));
                _item.setCustom_sid(_cursor.isNull(12) ? null : _cursor.getString(12));
                _item.setTv_archive(_cursor.isNull(13) ? null : _cursor.getString(13));
                _item.setDirect_source(_cursor.isNull(14) ? null : _cursor.getString(14));
                _item.setTv_archive_duration(_cursor.isNull(15) ? null : _cursor.getString(15));
                _item.setParental_control(_cursor.getInt(16) != 0);
                _item.setFavourite(_cursor.getInt(17) != 0);
                _item.setChannel_count_per_group(_cursor.getInt(18));
                _item.setDefault_category_index(_cursor.getInt(19));
                _item.setSet_as_default(_cursor.getInt(20) != 0);
                _item.setArchive(_cursor.getInt(21) != 0);
                _item.setChannelarchive(_cursor.getInt(22) != 0);
                _item.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
                _item.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannel247WithEpgModel> getTvArchiveChannelsWithEpg(final long connectionId) {
        // tv_archive is read as text, so this filter matches the string '1'. The projection and
        // indices are the same as in the other EPG queries.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND tv_archive = '1'";
        final SqlQuery _statement = SqlQuery.create(_sql, 1);
        _statement.bindLong(1, connectionId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(this.database, _statement, true, null);
        try {
            final EpgListMap<String, ArrayList<EPGModel>> _map = new EpgListMap<String, ArrayList<EPGModel>>();
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(9)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(9);
                }
                if (_tmpKey != null) {
                    if (!_map.containsKey(_tmpKey)) {
                        _map.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            // Same rewind as above. Without it the result would be empty.
            _cursor.moveToPosition(-1);
            attachEpgModels(_map);
            final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel247 _tmpLiveChannelModel2477;
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
                    _tmpLiveChannelModel2477 = null;
                } else {
                    _tmpLiveChannelModel2477 = new LiveChannelModel247();
                    _tmpLiveChannelModel2477.setUid(_cursor.getLong(0));
                    _tmpLiveChannelModel2477.setConnection_id(_cursor.getLong(1));
                    _tmpLiveChannelModel2477.setCategory_id(_cursor.isNull(2) ? null : _cursor.getString(2));
                    _tmpLiveChannelModel2477.setCategory_name(_cursor.isNull(3) ? null : _cursor.getString(3));
                    _tmpLiveChannelModel2477.setNum(_cursor.getLong(4));
                    _tmpLiveChannelModel2477.setName(_cursor.isNull(5) ? null : _cursor.getString(5));
                    _tmpLiveChannelModel2477.setStream_type(_cursor.isNull(6) ? null : _cursor.getString(6));
                    _tmpLiveChannelModel2477.setStream_id(_cursor.isNull(7) ? null : _cursor.getString(7));
                    _tmpLiveChannelModel2477.setStream_icon(_cursor.isNull(8) ? null : _cursor.getString(8));
                    _tmpLiveChannelModel2477.setEpg_channel_id(_cursor.isNull(9) ? null : _cursor.getString(9));
                    _tmpLiveChannelModel2477.setUser_agent(_cursor.isNull(10) ? null : _cursor.getString(10));
                    _tmpLiveChannelModel2477.setAdded(_cursor.isNull(11) ? null : _cursor.getString(11));
                    _tmpLiveChannelModel2477.setCustom_sid(_cursor.isNull(12) ? null : _cursor.getString(12));
                    _tmpLiveChannelModel2477.setTv_archive(_cursor.isNull(13) ? null : _cursor.getString(13));
                    _tmpLiveChannelModel2477.setDirect_source(_cursor.isNull(14) ? null : _cursor.getString(14));
                    _tmpLiveChannelModel2477.setTv_archive_duration(_cursor.isNull(15) ? null : _cursor.getString(15));
                    _tmpLiveChannelModel2477.setParental_control(_cursor.getInt(16) != 0);
                    _tmpLiveChannelModel2477.setFavourite(_cursor.getInt(17) != 0);
                    _tmpLiveChannelModel2477.setChannel_count_per_group(_cursor.getInt(18));
                    _tmpLiveChannelModel2477.setDefault_category_index(_cursor.getInt(19));
                    _tmpLiveChannelModel2477.setSet_as_default(_cursor.getInt(20) != 0);
                    _tmpLiveChannelModel2477.setArchive(_cursor.getInt(21) != 0);
                    _tmpLiveChannelModel2477.setChannelarchive(_cursor.getInt(22) != 0);
                    _tmpLiveChannelModel2477.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
                    _tmpLiveChannelModel2477.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
                }
                final ArrayList<EPGModel> _tmpEpg_listCollection_2;
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                if (_tmpKey_1 != null) {
                    _tmpEpg_listCollection_2 = _map.get(_tmpKey_1);
                } else {
                    _tmpEpg_listCollection_2 = new ArrayList<EPGModel>();
                }
                final LiveChannel247WithEpgModel _item = new LiveChannel247WithEpgModel();
                _item.liveTVModel = _tmpLiveChannelModel2477;
                _item.epg_list = _tmpEpg_listCollection_2;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * The four bindings follow the placeholder order of the statement held by statementPool: 1 is
     * the archive flag as 1 or 0, 2 the connection id, 3 stream_id and 4 names. Null strings are
     * bound as SQL NULL.
     */
    @Override
    public void updateChannelArchive(final long connectionId, final String stream_id,
                                     final boolean isarchive, final String names) {
        this.database.assertNotSuspendingTransaction();
        // The pooled statement is acquired once per call and must be handed back. The outer
        // finally releases it even when the update or the transaction throws.
        final SqlStatement _stmt = this.statementPool.acquire();
        _stmt.bindLong(1, isarchive ? 1 : 0);
        _stmt.bindLong(2, connectionId);
        if (stream_id == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, stream_id);
        }
        if (names == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, names);
        }
        try {
            // The update runs inside a transaction that is marked successful only after
            // executeUpdateDelete returns.
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.statementPool.release(_stmt);
        }
    }
}
