package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.CursorColumns;
import unnamed.CursorQueryHelper;
import unnamed.EpgListMap;
import unnamed.MapChunkFetcher;
import unnamed.NonNull2;
import unnamed.QueryStrings;
import unnamed.SharedSqliteStatement;
import unnamed.SqlDatabase;
import unnamed.SqlQuery;

/**
 * Reads live channels for one connection and attaches the EPG programmes stored under each
 * channel's epg_channel_id. The three list queries share one shape. A first cursor pass collects
 * keys, fillEpgLists loads the programmes for them, and a second pass builds one result item per
 * row.
 */
public final class LiveChannelDaoImpl extends ChannelDaos.LiveChannelDao {

    public final SqlDatabase database;

    public final SharedSqliteStatement deleteStatement;

    public final SharedSqliteStatement deleteByConnectionAndCategoryStatement;

    public final SharedSqliteStatement clearStatement;

    @Override
    public List<LiveChannelWithEpgModel> getChannelsByGroupAndArchive(final long connectionId,
                                                                      final String groupName, final boolean isarchive) {
        // favourite is computed per row, not stored. It is 1 when stream_id is among the
        // connection's 'live' favourites for its active profile. When the connection has no active
        // profile, it is 1 for favourites saved without a profile. The IS NULL branch is needed
        // because profile_id = NULL never matches in SQL.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND archive=?";
        final SqlQuery _statement = SqlQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);

        _argIndex = 2;
        // A null groupName binds NULL, and category_name = NULL matches no row. The call then
        // returns an empty list, not the channels that lack a category.
        if (groupName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupName);
        }

        _argIndex = 3;
        // Booleans are stored as integers, so true binds 1 and false binds 0. This query filters
        // on archive, while getEpgChannelsByArchive filters on channelarchive.
        _statement.bindLong(_argIndex, isarchive ? 1 : 0);

        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, true, null);

        try {
            final EpgListMap<String, ArrayList<EPGModel>> _collectionepg_list =
                    new EpgListMap<>();
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(9)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(9);
                }

                if (_tmpKey != null) {
                    if (!_collectionepg_list.containsKey(_tmpKey)) {
                        _collectionepg_list.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            // The first pass only gathers the distinct epg_channel_id keys. Rewinding to -1 puts
            // the cursor before the first row, so the mapping loop below starts from row 0 again.
            // Without it, moveToNext would already be past the end and the method would return an
            // empty list.
            _cursor.moveToPosition(-1);
            fillEpgLists(_collectionepg_list);

            final List<LiveChannelWithEpgModel> _result =
                    new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _tmpLiveTVModel;
                // liveTVModel is null only when all 25 columns are null; any non-null column
                // yields a model. The indices here and below must follow the SELECT column order,
                // where 9 is epg_channel_id and 17 is the computed favourite flag.
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2)
                        && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5)
                        && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8)
                        && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11)
                        && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14)
                        && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17)
                        && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20)
                        && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23)
                        && _cursor.isNull(24) ) {
                    _tmpLiveTVModel = null;
                } else {
                    _tmpLiveTVModel = new LiveChannelModel();
                    _tmpLiveTVModel.setUid(_cursor.getLong(0));
                    _tmpLiveTVModel.setConnection_id(_cursor.getLong(1));
                    _tmpLiveTVModel.setCategory_id(_cursor.isNull(2) ? null : _cursor.getString(2));
                    _tmpLiveTVModel.setCategory_name(_cursor.isNull(3) ? null : _cursor.getString(3));
                    _tmpLiveTVModel.setNum(_cursor.getLong(4));
                    _tmpLiveTVModel.setName(_cursor.isNull(5) ? null : _cursor.getString(5));
                    _tmpLiveTVModel.setStream_type(_cursor.isNull(6) ? null : _cursor.getString(6));
                    _tmpLiveTVModel.setStream_id(_cursor.isNull(7) ? null : _cursor.getString(7));
                    _tmpLiveTVModel.setStream_icon(_cursor.isNull(8) ? null : _cursor.getString(8));
                    _tmpLiveTVModel.setEpg_channel_id(_cursor.isNull(9) ? null : _cursor.getString(9));
                    _tmpLiveTVModel.setUser_agent(_cursor.isNull(10) ? null : _cursor.getString(10));
                    _tmpLiveTVModel.setAdded(_cursor.isNull(11) ? null : _cursor.getString(11));
                    _tmpLiveTVModel.setCustom_sid(_cursor.isNull(12) ? null : _cursor.getString(12));
                    _tmpLiveTVModel.setTv_archive(_cursor.isNull(13) ? null : _cursor.getString(13));
                    _tmpLiveTVModel.setDirect_source(_cursor.isNull(14) ? null : _cursor.getString(14));
                    _tmpLiveTVModel.setTv_archive_duration(_cursor.isNull(15) ? null : _cursor.getString(15));
                    _tmpLiveTVModel.setParental_control(_cursor.getInt(16) != 0);
                    _tmpLiveTVModel.setFavourite(_cursor.getInt(17) != 0);
                    _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(18));
                    _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(19));
                    _tmpLiveTVModel.setSet_as_default(_cursor.getInt(20) != 0);
                    _tmpLiveTVModel.setArchive(_cursor.getInt(21) != 0);
                    _tmpLiveTVModel.setChannelarchive(_cursor.getInt(22) != 0);
                    _tmpLiveTVModel.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
                    _tmpLiveTVModel.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
                }
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                if (_tmpKey_1 != null) {
                    // The first pass put every non-null key in the map, so this lookup never
                    // returns null here. Channels that share an epg_channel_id get the very same
                    // ArrayList instance, so changing one channel's epg_list changes it for all of
                    // them.
                    _tmpEpg_listCollection = _collectionepg_list.get(_tmpKey_1);
                } else {
                    // A channel without an epg_channel_id still gets an empty, unshared list
                    // rather than null.
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }
                final LiveChannelWithEpgModel _item =
                        new LiveChannelWithEpgModel();
                _item.liveTVModel = _tmpLiveTVModel;
                _item.epg_list = _tmpEpg_listCollection;
                _result.add(_item);
            }

            return _result;
        } finally {
            // Closing and releasing sit in finally, so an exception while mapping rows still frees
            // the cursor and the query acquired above.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelWithEpgModel> getEpgChannelsByArchive(final long connectionId,
                                                                 final boolean isarchive) {
        // The two epg_channel_id tests drop empty ids and the literal text 'null'. A SQL NULL id
        // also fails them, since a comparison with NULL is never true. Every returned channel
        // therefore has a key in the EPG map.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != '' AND channelarchive=?";
        final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, isarchive ? 1 : 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, true, null);

        try {
            final EpgListMap<String, ArrayList<EPGModel>> _collectionepg_list =
                    new EpgListMap<>();
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(9)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(9);
                }

                if (_tmpKey != null) {
                    if (!_collectionepg_list.containsKey(_tmpKey)) {
                        _collectionepg_list.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            _cursor.moveToPosition(-1);
            fillEpgLists(_collectionepg_list);

            final List<LiveChannelWithEpgModel> _result =
                    new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _tmpLiveTVModel;
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2)
                        && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5)
                        && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8)
                        && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11)
                        && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14)
                        && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17)
                        && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20)
                        && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23)
                        && _cursor.isNull(24) ) {
                    _tmpLiveTVModel = null;
                } else {
                    _tmpLiveTVModel = new LiveChannelModel();
                    _tmpLiveTVModel.setUid(_cursor.getLong(0));
                    _tmpLiveTVModel.setConnection_id(_cursor.getLong(1));
                    _tmpLiveTVModel.setCategory_id(_cursor.isNull(2) ? null : _cursor.getString(2));
                    _tmpLiveTVModel.setCategory_name(_cursor.isNull(3) ? null : _cursor.getString(3));
                    _tmpLiveTVModel.setNum(_cursor.getLong(4));
                    _tmpLiveTVModel.setName(_cursor.isNull(5) ? null : _cursor.getString(5));
                    _tmpLiveTVModel.setStream_type(_cursor.isNull(6) ? null : _cursor.getString(6));
                    _tmpLiveTVModel.setStream_id(_cursor.isNull(7) ? null : _cursor.getString(7));
                    _tmpLiveTVModel.setStream_icon(_cursor.isNull(8) ? null : _cursor.getString(8));
                    _tmpLiveTVModel.setEpg_channel_id(_cursor.isNull(9) ? null : _cursor.getString(9));
                    _tmpLiveTVModel.setUser_agent(_cursor.isNull(10) ? null : _cursor.getString(10));
                    _tmpLiveTVModel.setAdded(_cursor.isNull(11) ? null : _cursor.getString(11));
                    _tmpLiveTVModel.setCustom_sid(_cursor.isNull(12) ? null : _cursor.getString(12));
                    _tmpLiveTVModel.setTv_archive(_cursor.isNull(13) ? null : _cursor.getString(13));
                    _tmpLiveTVModel.setDirect_source(_cursor.isNull(14) ? null : _cursor.getString(14));
                    _tmpLiveTVModel.setTv_archive_duration(_cursor.isNull(15) ? null : _cursor.getString(15));
                    _tmpLiveTVModel.setParental_control(_cursor.getInt(16) != 0);
                    _tmpLiveTVModel.setFavourite(_cursor.getInt(17) != 0);
                    _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(18));
                    _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(19));
                    _tmpLiveTVModel.setSet_as_default(_cursor.getInt(20) != 0);
                    _tmpLiveTVModel.setArchive(_cursor.getInt(21) != 0);
                    _tmpLiveTVModel.setChannelarchive(_cursor.getInt(22) != 0);
                    _tmpLiveTVModel.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
                    _tmpLiveTVModel.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
                }
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                if (_tmpKey_1 != null) {
                    _tmpEpg_listCollection = _collectionepg_list.get(_tmpKey_1);
                } else {
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }
                final LiveChannelWithEpgModel _item =
                        new LiveChannelWithEpgModel();
                _item.liveTVModel = _tmpLiveTVModel;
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
    public List<LiveChannelWithEpgModel> getFavouriteEpgChannels(final long connectionId) {
        // The WHERE clause repeats the favourite subquery, so the favourite column is always 1 for
        // the rows this query returns.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != '' AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))";
        final SqlQuery _statement = SqlQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);

        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, true, null);

        try {
            final EpgListMap<String, ArrayList<EPGModel>> _collectionepg_list =
                    new EpgListMap<>();
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(9)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(9);
                }

                if (_tmpKey != null) {
                    if (!_collectionepg_list.containsKey(_tmpKey)) {
                        _collectionepg_list.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            _cursor.moveToPosition(-1);
            fillEpgLists(_collectionepg_list);

            final List<LiveChannelWithEpgModel> _result =
                    new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _tmpLiveTVModel;
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2)
                        && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5)
                        && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8)
                        && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11)
                        && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14)
                        && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17)
                        && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20)
                        && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23)
                        && _cursor.isNull(24) ) {
                    _tmpLiveTVModel = null;
                } else {
                    _tmpLiveTVModel = new LiveChannelModel();
                    _tmpLiveTVModel.setUid(_cursor.getLong(0));
                    _tmpLiveTVModel.setConnection_id(_cursor.getLong(1));
                    _tmpLiveTVModel.setCategory_id(_cursor.isNull(2) ? null : _cursor.getString(2));
                    _tmpLiveTVModel.setCategory_name(_cursor.isNull(3) ? null : _cursor.getString(3));
                    _tmpLiveTVModel.setNum(_cursor.getLong(4));
                    _tmpLiveTVModel.setName(_cursor.isNull(5) ? null : _cursor.getString(5));
                    _tmpLiveTVModel.setStream_type(_cursor.isNull(6) ? null : _cursor.getString(6));
                    _tmpLiveTVModel.setStream_id(_cursor.isNull(7) ? null : _cursor.getString(7));
                    _tmpLiveTVModel.setStream_icon(_cursor.isNull(8) ? null : _cursor.getString(8));
                    _tmpLiveTVModel.setEpg_channel_id(_cursor.isNull(9) ? null : _cursor.getString(9));
                    _tmpLiveTVModel.setUser_agent(_cursor.isNull(10) ? null : _cursor.getString(10));
                    _tmpLiveTVModel.setAdded(_cursor.isNull(11) ? null : _cursor.getString(11));
                    _tmpLiveTVModel.setCustom_sid(_cursor.isNull(12) ? null : _cursor.getString(12));
                    _tmpLiveTVModel.setTv_archive(_cursor.isNull(13) ? null : _cursor.getString(13));
                    _tmpLiveTVModel.setDirect_source(_cursor.isNull(14) ? null : _cursor.getString(14));
                    _tmpLiveTVModel.setTv_archive_duration(_cursor.isNull(15) ? null : _cursor.getString(15));
                    _tmpLiveTVModel.setParental_control(_cursor.getInt(16) != 0);
                    _tmpLiveTVModel.setFavourite(_cursor.getInt(17) != 0);
                    _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(18));
                    _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(19));
                    _tmpLiveTVModel.setSet_as_default(_cursor.getInt(20) != 0);
                    _tmpLiveTVModel.setArchive(_cursor.getInt(21) != 0);
                    _tmpLiveTVModel.setChannelarchive(_cursor.getInt(22) != 0);
                    _tmpLiveTVModel.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
                    _tmpLiveTVModel.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
                }
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                if (_tmpKey_1 != null) {
                    _tmpEpg_listCollection = _collectionepg_list.get(_tmpKey_1);
                } else {
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }
                final LiveChannelWithEpgModel _item =
                        new LiveChannelWithEpgModel();
                _item.liveTVModel = _tmpLiveTVModel;
                _item.epg_list = _tmpEpg_listCollection;
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fills each list in map, in place, with the EPGModel rows whose epg_channel_id equals its
     * key. Keys with no programmes keep their empty list. An empty map runs no query at all.
     */
    public final void fillEpgLists(
            @NonNull2 final EpgListMap<String, ArrayList<EPGModel>> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are fetched in chunks.
        if (map.size() > 999) {
            // 999 keeps every IN list within SQLite's classic default limit of 999 bound
            // parameters. The method returns after the chunked fetch, so the single-query path
            // below only runs for 1 to 999 keys.
            MapChunkFetcher.fetchInChunks(map, true, (_tmpMap) -> fillEpgMap(_tmpMap));
            return;
        }
        StringBuilder _stringBuilder = QueryStrings.newStringBuilder();
        _stringBuilder.append("SELECT `uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN (");
        final int _inputSize = keySet.size();
        // Adds one placeholder per key. The binding loop below walks the same key set in the same
        // order, so parameter n gets the nth key; for 3 keys, parameters 1 to 3 are bound.
        QueryStrings.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per key and no others; for 500 keys the statement is acquired for 500
        // parameters.
        final int _argCount = 0 + _inputSize;
        final SqlQuery _stmt = SqlQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : keySet) {
            // A null key binds NULL, which an IN list never matches, so such a key keeps an empty
            // list.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = CursorQueryHelper.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorColumns.getColumnIndex(_cursor, "epg_channel_id");
            // Without an epg_channel_id column no row can be matched, so every list stays empty.
            // The finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }

                if (_tmpKey != null) {
                    ArrayList<EPGModel> _tmpRelation = map.get(_tmpKey);
                    // Rows whose id is not a key of map are skipped. Programmes are appended in
                    // cursor order, and the query has no ORDER BY, so a list is not guaranteed to
                    // be sorted by start_time.
                    if (_tmpRelation != null) {
                        EPGModel _item_1;

                        final long _tmpUid;
                        // Indices 0 to 6 follow the column order of the SELECT built above.
                        _tmpUid = _cursor.getLong(0);
                        final long _tmpConnection_id;
                        _tmpConnection_id = _cursor.getLong(1);
                        final String _tmpProgramme_title;
                        if (_cursor.isNull(2)) {
                            _tmpProgramme_title = null;
                        } else {
                            _tmpProgramme_title = _cursor.getString(2);
                        }
                        final String _tmpProgramme_desc;
                        if (_cursor.isNull(3)) {
                            _tmpProgramme_desc = null;
                        } else {
                            _tmpProgramme_desc = _cursor.getString(3);
                        }
                        final String _tmpEpg_channel_id;
                        if (_cursor.isNull(4)) {
                            _tmpEpg_channel_id = null;
                        } else {
                            _tmpEpg_channel_id = _cursor.getString(4);
                        }
                        final long _tmpStart_time;
                        _tmpStart_time = _cursor.getLong(5);

                        final long _tmpEnd_time;
                        _tmpEnd_time = _cursor.getLong(6);

                        _item_1 = new EPGModel();
                        _item_1.setUid(_tmpUid);
                        _item_1.setConnection_id(_tmpConnection_id);
                        _item_1.setProgramme_title(_tmpProgramme_title);
                        _item_1.setProgramme_desc(_tmpProgramme_desc);
                        _item_1.setEpg_channel_id(_tmpEpg_channel_id);
                        _item_1.setStart_time(_tmpStart_time);
                        _item_1.setEnd_time(_tmpEnd_time);

                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @Override
    public long countFavouriteArchiveChannels(final long connectionID) {
        // connection_id is matched with LIKE against the bound number, and tv_archive is compared
        // with the text '1'. Only favourites of the active profile, or profile-less favourites
        // when there is none, are counted.
        final String _sql = "SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ? AND tv_archive = '1' AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))";
        final SqlQuery _statement = SqlQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) yields a row even when nothing matches, so 0 is returned that way too. The
            // else branch only covers a cursor with no rows.
            if (_cursor.moveToFirst()) {
                final long _tmp;
                _tmp = _cursor.getLong(0);
                _result = _tmp;
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
