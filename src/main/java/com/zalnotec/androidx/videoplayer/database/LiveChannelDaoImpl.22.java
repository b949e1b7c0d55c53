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
 * Reads live 24/7 channels for one connection from LiveChannelModel247 and writes their favourite
 * flag. Every query computes "favourite" from ProfileFavouriteModel rows for the connection's
 * active profile, so the flag follows whichever profile is active when the query runs.
 */
public final class LiveChannelDaoImpl extends ChannelDaos.LiveChannel247Dao {
    /**
     * Database that every query and update here runs against.
     */
    public final SqlDatabase database;
    /**
     * Holder of the single prepared update used by updateFavourite. Each acquire must be paired
     * with a release.
     */
    public final SharedSqliteStatement statements;


    @Override
    public List<LiveChannel247WithEpgModel> getFavouriteChannelsWithEpg(final long connectionId) {
        // The favourite test matches a favourite row when its profile_id equals the connection's
        // active_profile_id, or when both are NULL. The second branch is required because NULL =
        // NULL is not true in SQL. Without it, a connection with no active profile would never see
        // any favourites. The same subquery appears twice: once to compute the favourite column
        // and once to keep only favourite rows. Both copies must stay identical, or a returned row
        // could report favourite = 0.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))";
        final SqlQuery _statement = SqlQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        // Runs before the cursor is opened, so the check applies to the whole read.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, true, null);
        try {
            // First pass over the cursor. It collects each distinct non-null epg_channel_id
            // (column 9) as a key mapped to an empty list. Each key is added once, so channels
            // that share an EPG id also share one list.
            final EpgListMap<String, ArrayList<EPGModel>> _collectionEpgList=new EpgListMap<String, ArrayList<EPGModel>>();
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(9)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(9);
                }
                if (_tmpKey != null) {
                    if (!_collectionEpgList.containsKey(_tmpKey)) {
                        _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            // Position -1 puts the cursor before the first row, so the next moveToNext starts the
            // second pass at row 0. Without this rewind, the second loop would see no rows and the
            // method would return an empty list.
            _cursor.moveToPosition(-1);
            // The map is handed to attachEpgModels before any row is built. The lists read in the
            // second pass are therefore whatever that call left in them.
            attachEpgModels(_collectionEpgList);
            final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel247 _tmpLiveTVModel;
                final boolean _tmp;
                // The channel object is left null only when all 25 selected columns are NULL. Any
                // single non-null column produces a populated model.
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
                    _tmpLiveTVModel = null;
                } else {
                    _tmpLiveTVModel = new LiveChannelModel247();
                    // Numeric columns are read with getLong or getInt without a null check. On
                    // Android's SQLite cursor, a NULL reads as 0 here.
                    _tmpLiveTVModel.setUid(_cursor.getLong(0));
                    _tmpLiveTVModel.setConnection_id(_cursor.getLong(1));
                    final String _tmpCategory_id;
                    if (_cursor.isNull(2)) {
                        _tmpCategory_id = null;
                    } else {
                        _tmpCategory_id = _cursor.getString(2);
                    }
                    _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
                    final String _tmpCategory_name;
                    if (_cursor.isNull(3)) {
                        _tmpCategory_name = null;
                    } else {
                        _tmpCategory_name = _cursor.getString(3);
                    }
                    _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
                    _tmpLiveTVModel.setNum(_cursor.getLong(4));
                    final String _tmpName;
                    if (_cursor.isNull(5)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(5);
                    }
                    _tmpLiveTVModel.setName(_tmpName);
                    final String _tmpStream_type;
                    if (_cursor.isNull(6)) {
                        _tmpStream_type = null;
                    } else {
                        _tmpStream_type = _cursor.getString(6);
                    }
                    _tmpLiveTVModel.setStream_type(_tmpStream_type);
                    final String _tmpStream_id;
                    if (_cursor.isNull(7)) {
                        _tmpStream_id = null;
                    } else {
                        _tmpStream_id = _cursor.getString(7);
                    }
                    _tmpLiveTVModel.setStream_id(_tmpStream_id);
                    final String _tmpStream_icon;
                    if (_cursor.isNull(8)) {
                        _tmpStream_icon = null;
                    } else {
                        _tmpStream_icon = _cursor.getString(8);
                    }
                    _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
                    final String _tmpEpg_channel_id;
                    if (_cursor.isNull(9)) {
                        _tmpEpg_channel_id = null;
                    } else {
                        _tmpEpg_channel_id = _cursor.getString(9);
                    }
                    _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
                    final String _tmpUser_agent;
                    if (_cursor.isNull(10)) {
                        _tmpUser_agent = null;
                    } else {
                        _tmpUser_agent = _cursor.getString(10);
                    }
                    _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
                    final String _tmpAdded;
                    if (_cursor.isNull(11)) {
                        _tmpAdded = null;
                    } else {
                        _tmpAdded = _cursor.getString(11);
                    }
                    _tmpLiveTVModel.setAdded(_tmpAdded);
                    final String _tmpCustom_sid;
                    if (_cursor.isNull(12)) {
                        _tmpCustom_sid = null;
                    } else {
                        _tmpCustom_sid = _cursor.getString(12);
                    }
                    _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
                    final String _tmpTv_archive;
                    if (_cursor.isNull(13)) {
                        _tmpTv_archive = null;
                    } else {
                        _tmpTv_archive = _cursor.getString(13);
                    }
                    _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
                    final String _tmpDirect_source;
                    if (_cursor.isNull(14)) {
                        _tmpDirect_source = null;
                    } else {
                        _tmpDirect_source = _cursor.getString(14);
                    }
                    _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
                    final String _tmpTv_archive_duration;
                    if (_cursor.isNull(15)) {
                        _tmpTv_archive_duration = null;
                    } else {
                        _tmpTv_archive_duration = _cursor.getString(15);
                    }
                    _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
                    // Integer columns hold flags as numbers. Any non-zero value maps to true.
                    _tmp = _cursor.getInt(16) != 0;
                    _tmpLiveTVModel.setParental_control(_tmp);
                    final boolean _tmp_1;
                    // Column 17 is the computed "favourite" alias, not a stored column. Indexes 0
                    // to 24 follow the SELECT list order, so every index below must shift if that
                    // list changes.
                    _tmp_1 = _cursor.getInt(17) != 0;
                    _tmpLiveTVModel.setFavourite(_tmp_1);
                    _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(18));
                    _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(19));
                    final boolean _tmp_2;
                    _tmp_2 = _cursor.getInt(20) != 0;
                    _tmpLiveTVModel.setSet_as_default(_tmp_2);
                    final boolean _tmp_3;
                    _tmp_3 = _cursor.getInt(21) != 0;
                    _tmpLiveTVModel.setArchive(_tmp_3);
                    final boolean _tmp_4;
                    _tmp_4 = _cursor.getInt(22) != 0;
                    _tmpLiveTVModel.setChannelarchive(_tmp_4);
                    final String _tmpLinkM3u8;
                    if (_cursor.isNull(23)) {
                        _tmpLinkM3u8 = null;
                    } else {
                        _tmpLinkM3u8 = _cursor.getString(23);
                    }
                    _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3u8);
                    final String _tmpLinkTS;
                    if (_cursor.isNull(24)) {
                        _tmpLinkTS = null;
                    } else {
                        _tmpLinkTS = _cursor.getString(24);
                    }
                    _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
                }
                // The EPG key is re-read from column 9 for every row, even when the channel object
                // is null. This keeps each result item paired with its EPG list.
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                if (_tmpKey_1 != null) {
                    _tmpEpg_listCollection = _collectionEpgList.get(_tmpKey_1);
                } else {
                    // A channel with no EPG id gets a fresh empty list, so this branch never
                    // leaves epg_list null.
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }
                final LiveChannel247WithEpgModel _item = new LiveChannel247WithEpgModel();
                _item.liveTVModel = _tmpLiveTVModel;
                _item.epg_list = _tmpEpg_listCollection;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released, on both normal return and
            // exception.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows for the connection whose tv_archive holds the text '1'. Because the column is
     * compared as text, a stored value such as '01' or 1.0 would not be counted.
     */
    @Override
    public long countArchivedChannels(final long connectionID) {
        final String _sql = "SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE ? AND tv_archive = '1'";
        // The query object is acquired with one argument slot, matching the single placeholder.
        final SqlQuery _statement = SqlQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) yields one row even when nothing matches. The 0 fallback only covers a
            // cursor with no rows at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns favourite channels of the connection, filtered by channelarchive. Each row maps
     * straight to a LiveChannelModel247, with no EPG lookup and no all-null check.
     */
    @Override
    public List<LiveChannelModel247> getFavouriteChannelsByArchive3(final long connectionId, final boolean archived) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=?";
        // Two argument slots: connection id first, archive flag second, in placeholder order.
        final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // The boolean is bound as 1 or 0 because channelarchive holds its flag as an integer. A
        // row storing any other non-zero value will not match true.
        final int _tmp = archived ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, false, null);
        try {
            // The list is sized by getCount, which runs the query to the end once. An empty result
            // gives an empty list, never null.
            final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel247 _item;
                _item = new LiveChannelModel247();
                _item.setUid(_cursor.getLong(0));
                _item.setConnection_id(_cursor.getLong(1));
                final String _tmpCategory_id;
                if (_cursor.isNull(2)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(2);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(3)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(3);
                }
                _item.setCategory_name(_tmpCategory_name);
                _item.setNum(_cursor.getLong(4));
                final String _tmpName;
                if (_cursor.isNull(5)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(5);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(6)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(6);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(7)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(7);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(8)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(8);
                }
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(9)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(9);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(10)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(10);
                }
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                if (_cursor.isNull(11)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(11);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(12)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(12);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                if (_cursor.isNull(13)) {
                    _tmpTv_archive = null;
                } else {
                    _tmpTv_archive = _cursor.getString(13);
                }
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                if (_cursor.isNull(14)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(14);
                }
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                if (_cursor.isNull(15)) {
                    _tmpTv_archive_duration = null;
                } else {
                    _tmpTv_archive_duration = _cursor.getString(15);
                }
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                final boolean _tmp_1;
                _tmp_1 = _cursor.getInt(16) != 0;
                _item.setParental_control(_tmp_1);
                final boolean _tmp_2;
                _tmp_2 = _cursor.getInt(17) != 0;
                _item.setFavourite(_tmp_2);
                _item.setChannel_count_per_group(_cursor.getInt(18));
                _item.setDefault_category_index(_cursor.getInt(19));
                final boolean _tmp_3;
                _tmp_3 = _cursor.getInt(20) != 0;
                _item.setSet_as_default(_tmp_3);
                final boolean _tmp_4;
                _tmp_4 = _cursor.getInt(21) != 0;
                _item.setArchive(_tmp_4);
                final boolean _tmp_5;
                _tmp_5 = _cursor.getInt(22) != 0;
                _item.setChannelarchive(_tmp_5);
                final String _tmpLinkM3u8;
                if (_cursor.isNull(23)) {
                    _tmpLinkM3u8 = null;
                } else {
                    _tmpLinkM3u8 = _cursor.getString(23);
                }
                _item.setLinkM3u8(_tmpLinkM3u8);
                final String _tmpLinkTS;
                if (_cursor.isNull(24)) {
                    _tmpLinkTS = null;
                } else {
                    _tmpLinkTS = _cursor.getString(24);
                }
                _item.setLinkTS(_tmpLinkTS);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts favourite channels of the connection that have a usable EPG id. Rows whose
     * epg_channel_id is empty or holds the text 'null' are excluded. A SQL NULL epg_channel_id is
     * also excluded, because != against NULL is never true.
     */
    @Override
    public long countFavouriteChannelsWithEpg(final long connectionID) {
        // This favourite subquery must match the one used by the list queries, or this count and
        // the favourites list can disagree.
        final String _sql = "SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE ? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND epg_channel_id != 'null' AND epg_channel_id != ''";
        final SqlQuery _statement = SqlQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all channels of the connection whose parental_control equals islock (bound as 1 or
     * 0), each paired with its EPG list. It uses the same two-pass cursor walk as
     * getFavouriteChannelsWithEpg.
     */
    @Override
    public List<LiveChannel247WithEpgModel> getChannelsWithEpgByParentalControl(final long connectionId,
            final boolean islock) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND parental_control=?";
        // Two argument slots: connection id first, lock flag second.
        final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        final int _tmp = islock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, true, null);
        try {
            // First pass: collect each distinct non-null epg_channel_id before any model is built.
            final EpgListMap<String, ArrayList<EPGModel>> _collectionEpgList=new EpgListMap<String, ArrayList<EPGModel>>();
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(9)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(9);
                }
                if (_tmpKey != null) {
                    if (!_collectionEpgList.containsKey(_tmpKey)) {
                        _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            // Rewind so the second pass starts again from row 0.
            _cursor.moveToPosition(-1);
            attachEpgModels(_collectionEpgList);
            final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel247 _tmpLiveTVModel;
                final boolean _tmp_1;
                // A null channel object results only when every selected column is NULL.
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
                    _tmpLiveTVModel = null;
                } else {
                    _tmpLiveTVModel = new LiveChannelModel247();
                    _tmpLiveTVModel.setUid(_cursor.getLong(0));
                    _tmpLiveTVModel.setConnection_id(_cursor.getLong(1));
                    final String _tmpCategory_id;
                    if (_cursor.isNull(2)) {
                        _tmpCategory_id = null;
                    } else {
                        _tmpCategory_id = _cursor.getString(2);
                    }
                    _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
                    final String _tmpCategory_name;
                    if (_cursor.isNull(3)) {
                        _tmpCategory_name = null;
                    } else {
                        _tmpCategory_name = _cursor.getString(3);
                    }
                    _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
                    _tmpLiveTVModel.setNum(_cursor.getLong(4));
                    final String _tmpName;
                    if (_cursor.isNull(5)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(5);
                    }
                    _tmpLiveTVModel.setName(_tmpName);
                    final String _tmpStream_type;
                    if (_cursor.isNull(6)) {
                        _tmpStream_type = null;
                    } else {
                        _tmpStream_type = _cursor.getString(6);
                    }
                    _tmpLiveTVModel.setStream_type(_tmpStream_type);
                    final String _tmpStream_id;
                    if (_cursor.isNull(7)) {
                        _tmpStream_id = null;
                    } else {
                        _tmpStream_id = _cursor.getString(7);
                    }
                    _tmpLiveTVModel.setStream_id(_tmpStream_id);
                    final String _tmpStream_icon;
                    if (_cursor.isNull(8)) {
                        _tmpStream_icon = null;
                    } else {
                        _tmpStream_icon = _cursor.getString(8);
                    }
                    _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
                    final String _tmpEpg_channel_id;
                    if (_cursor.isNull(9)) {
                        _tmpEpg_channel_id = null;
                    } else {
                        _tmpEpg_channel_id = _cursor.getString(9);
                    }
                    _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
                    final String _tmpUser_agent;
                    if (_cursor.isNull(10)) {
                        _tmpUser_agent = null;
                    } else {
                        _tmpUser_agent = _cursor.getString(10);
                    }
                    _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
                    final String _tmpAdded;
                    if (_cursor.isNull(11)) {
                        _tmpAdded = null;
                    } else {
                        _tmpAdded = _cursor.getString(11);
                    }
                    _tmpLiveTVModel.setAdded(_tmpAdded);
                    final String _tmpCustom_sid;
                    if (_cursor.isNull(12)) {
                        _tmpCustom_sid = null;
                    } else {
                        _tmpCustom_sid = _cursor.getString(12);
                    }
                    _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
                    final String _tmpTv_archive;
                    if (_cursor.isNull(13)) {
                        _tmpTv_archive = null;
                    } else {
                        _tmpTv_archive = _cursor.getString(13);
                    }
                    _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
                    final String _tmpDirect_source;
                    if (_cursor.isNull(14)) {
                        _tmpDirect_source = null;
                    } else {
                        _tmpDirect_source = _cursor.getString(14);
                    }
                    _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
                    final String _tmpTv_archive_duration;
                    if (_cursor.isNull(15)) {
                        _tmpTv_archive_duration = null;
                    } else {
                        _tmpTv_archive_duration = _cursor.getString(15);
                    }
                    _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
                    // Column 16 is parental_control. It is decoded as non-zero means true,
                    // matching the 1/0 bound above.
                    _tmp_1 = _cursor.getInt(16) != 0;
                    _tmpLiveTVModel.setParental_control(_tmp_1);
                    final boolean _tmp_2;
                    _tmp_2 = _cursor.getInt(17) != 0;
                    _tmpLiveTVModel.setFavourite(_tmp_2);
                    _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(18));
                    _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(19));
                    final boolean _tmp_3;
                    _tmp_3 = _cursor.getInt(20) != 0;
                    _tmpLiveTVModel.setSet_as_default(_tmp_3);
                    final boolean _tmp_4;
                    _tmp_4 = _cursor.getInt(21) != 0;
                    _tmpLiveTVModel.setArchive(_tmp_4);
                    final boolean _tmp_5;
                    _tmp_5 = _cursor.getInt(22) != 0;
                    _tmpLiveTVModel.setChannelarchive(_tmp_5);
                    final String _tmpLinkM3u8;
                    if (_cursor.isNull(23)) {
                        _tmpLinkM3u8 = null;
                    } else {
                        _tmpLinkM3u8 = _cursor.getString(23);
                    }
                    _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3u8);
                    final String _tmpLinkTS;
                    if (_cursor.isNull(24)) {
                        _tmpLinkTS = null;
                    } else {
                        _tmpLinkTS = _cursor.getString(24);
                    }
                    _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
                }
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                if (_tmpKey_1 != null) {
                    // Channels sharing an epg_channel_id receive the same list instance from the
                    // map.
                    _tmpEpg_listCollection = _collectionEpgList.get(_tmpKey_1);
                } else {
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }
                final LiveChannel247WithEpgModel _item = new LiveChannel247WithEpgModel();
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
     * Sets the favourite flag through the shared prepared statement. The bind order is 1 = flag, 2
     * = connectionId, 3 = stream_id, 4 = names, and must match the placeholders in that
     * statement's SQL.
     */
    @Override
    public void updateFavourite(final long connectionId, final String stream_id,
            final boolean is_favourite, final String names) {
        database.assertNotSuspendingTransaction();
        final SqlStatement _stmt = statements.acquire();
        int _argIndex = 1;
        // The flag is stored as 1 or 0.
        final int _tmp = is_favourite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        // A null stream_id or names is bound as SQL NULL rather than as text.
        if (stream_id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, stream_id);
        }
        _argIndex = 4;
        if (names == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, names);
        }
        try {
            // Binding happens before the transaction begins, so a binding failure never leaves a
            // transaction open.
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Without setTransactionSuccessful before endTransaction, the update is rolled
                // back. If executeUpdateDelete throws, this line is skipped and nothing is kept.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // The statement goes back to the shared holder in the outer finally. It is returned
            // even when beginTransaction or the update throws, so the next acquire is not blocked
            // by a leaked statement.
            statements.release(_stmt);
        }
    }
}
