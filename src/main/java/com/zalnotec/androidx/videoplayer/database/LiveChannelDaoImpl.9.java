package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;
import unnamed.CursorQueryHelper;
import unnamed.EpgListMap;
import unnamed.SharedSqliteStatement;
import unnamed.SqlDatabase;
import unnamed.SqlQuery;
import unnamed.SqlStatement;
import unnamed.VoidResult;

/**
 * Room-style DAO for LiveChannelModel rows. Every query selects the same 25 columns in the same
 * order, and each method maps them by fixed position.
 */
public final class LiveChannelDaoImpl extends ChannelDaos.LiveChannelDao {
    public final SqlDatabase database;
    /**
     * Held for the lifetime of the DAO. Each call to updateStreamTypeByCategory acquires it and
     * must release it afterwards.
     */
    public final SharedSqliteStatement deleteStatement;

    /**
     * Returns the channels of one connection and category that have a usable EPG id and whose
     * channelarchive flag equals isarchive. Each channel is paired with the EPG list for its
     * epg_channel_id. The cursor is walked twice: once to gather the EPG keys, and once to build
     * the items.
     */
    @Override
    public List<LiveChannelWithEpgModel> getEpgChannelsByGroupAndArchive(final long connection_id, final String category_name, final boolean isarchive) {
        // Rows with epg_channel_id equal to the text 'null' or to '' are excluded. Rows where the
        // column is NULL are excluded too, because comparing NULL with != is never true in SQL.
        // The favourite column is 1 when stream_id is among the 'live' favourites of the
        // connection's active profile. For example, active profile 5 matches favourites saved with
        // profile_id 5. When the connection has no active profile, only favourites saved with a
        // NULL profile_id match. Otherwise the column is 0. The ? placeholders are bound in the
        // order connection_id, category_name, channelarchive.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND  channelarchive=?";
        // The argument count passed to acquire must equal the number of ? placeholders in the SQL,
        // which is three here.
        final SqlQuery _statement = SqlQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // A null category_name binds SQL NULL. A comparison of the form category_name = NULL is
        // never true, so the query then returns an empty list rather than the channels without a
        // category.
        if (category_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_name);
        }
        _argIndex = 3;
        // SQL has no boolean type here, so the flag is bound as the integer 1 or 0 to compare with
        // channelarchive.
        _statement.bindLong(_argIndex, isarchive ? 1L : 0L);
        database.assertNotSuspendingTransaction();
        final Cursor _cursorIndices = CursorQueryHelper.query(database, _statement, true, null);
        try {
            // These positions follow the column order of the SELECT above. Adding, removing or
            // reordering a column in the SQL means every index from that point on must shift with
            // it.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfEpgChannelId = 9;
            final int _cursorIndexOfUserAgent = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfTvArchive = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfTvArchiveDuration = 15;
            final int _cursorIndexOfParentalControl = 16;
            final int _cursorIndexOfFavourite = 17;
            final int _cursorIndexOfChannelCountPerGroup = 18;
            final int _cursorIndexOfDefaultCategoryIndex = 19;
            final int _cursorIndexOfSetAsDefault = 20;
            final int _cursorIndexOfArchive = 21;
            final int _cursorIndexOfChannelarchive = 22;
            final int _cursorIndexOfLinkM3u8 = 23;
            final int _cursorIndexOfLinkTS = 24;
            // First pass collects the EPG channel ids, whose EPG lists are then loaded together
            final EpgListMap<String, ArrayList<EPGModel>> _collectionEpgList = new EpgListMap<>();
            // The first pass reads only epg_channel_id and builds no models.
            while (_cursorIndices.moveToNext()) {
                final String _tmpKey;
                if (_cursorIndices.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursorIndices.getString(_cursorIndexOfEpgChannelId);
                }
                // Channels that share an epg_channel_id share one key and one list. The map holds
                // a single ArrayList per distinct id, and each of those rows later gets that same
                // list object. Changing one channel's epg_list therefore changes it for every
                // channel with the same id.
                if (_tmpKey != null && !_collectionEpgList.containsKey(_tmpKey)) {
                    _collectionEpgList.put(_tmpKey, new ArrayList<>());
                }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0. Without this the cursor stays past the last row after the first pass, and the
            // result comes back empty.
            _cursorIndices.moveToPosition(-1);
            // Runs after the first pass so it sees every key at once, and before the second pass
            // reads the lists back out by key. Moving it after the second loop would leave the
            // items holding lists that were never filled.
            fillEpgLists(_collectionEpgList);
            // The list is sized to the row count, because exactly one item is added per row.
            final List<LiveChannelWithEpgModel> _result = new ArrayList<>(_cursorIndices.getCount());
            // The second pass builds one item per row, in cursor order.
            while (_cursorIndices.moveToNext()) {
                final LiveChannelWithEpgModel _item;
                final LiveChannelModel _tmpLiveTVModel;
                // liveTVModel is null only when all 25 selected columns are NULL in this row. In
                // that case the item is still added, with a null model but with the EPG list for
                // the row's key. One item is produced per row, so duplicate channel rows give
                // duplicate items.
                if (!(_cursorIndices.isNull(_cursorIndexOfUid) && _cursorIndices.isNull(_cursorIndexOfConnectionId) && _cursorIndices.isNull(_cursorIndexOfCategoryId) && _cursorIndices.isNull(_cursorIndexOfCategoryName) && _cursorIndices.isNull(_cursorIndexOfNum) && _cursorIndices.isNull(_cursorIndexOfName) && _cursorIndices.isNull(_cursorIndexOfStreamType) && _cursorIndices.isNull(_cursorIndexOfStreamId) && _cursorIndices.isNull(_cursorIndexOfStreamIcon) && _cursorIndices.isNull(_cursorIndexOfEpgChannelId) && _cursorIndices.isNull(_cursorIndexOfUserAgent) && _cursorIndices.isNull(_cursorIndexOfAdded) && _cursorIndices.isNull(_cursorIndexOfCustomSid) && _cursorIndices.isNull(_cursorIndexOfTvArchive) && _cursorIndices.isNull(_cursorIndexOfDirectSource) && _cursorIndices.isNull(_cursorIndexOfTvArchiveDuration) && _cursorIndices.isNull(_cursorIndexOfParentalControl) && _cursorIndices.isNull(_cursorIndexOfFavourite) && _cursorIndices.isNull(_cursorIndexOfChannelCountPerGroup) && _cursorIndices.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursorIndices.isNull(_cursorIndexOfSetAsDefault) && _cursorIndices.isNull(_cursorIndexOfArchive) && _cursorIndices.isNull(_cursorIndexOfChannelarchive) && _cursorIndices.isNull(_cursorIndexOfLinkM3u8) && _cursorIndices.isNull(_cursorIndexOfLinkTS))) {
                    _tmpLiveTVModel = new LiveChannelModel();
                    _tmpLiveTVModel.setUid(_cursorIndices.getLong(_cursorIndexOfUid));
                    _tmpLiveTVModel.setConnection_id(_cursorIndices.getLong(_cursorIndexOfConnectionId));
                    final String _tmpCategory_id;
                    if (_cursorIndices.isNull(_cursorIndexOfCategoryId)) {
                        _tmpCategory_id = null;
                    } else {
                        _tmpCategory_id = _cursorIndices.getString(_cursorIndexOfCategoryId);
                    }
                    _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
                    final String _tmpCategory_name;
                    if (_cursorIndices.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategory_name = null;
                    } else {
                        _tmpCategory_name = _cursorIndices.getString(_cursorIndexOfCategoryName);
                    }
                    _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
                    _tmpLiveTVModel.setNum(_cursorIndices.getLong(_cursorIndexOfNum));
                    final String _tmpName;
                    if (_cursorIndices.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursorIndices.getString(_cursorIndexOfName);
                    }
                    _tmpLiveTVModel.setName(_tmpName);
                    final String _tmpStream_type;
                    if (_cursorIndices.isNull(_cursorIndexOfStreamType)) {
                        _tmpStream_type = null;
                    } else {
                        _tmpStream_type = _cursorIndices.getString(_cursorIndexOfStreamType);
                    }
                    _tmpLiveTVModel.setStream_type(_tmpStream_type);
                    final String _tmpStream_id;
                    if (_cursorIndices.isNull(_cursorIndexOfStreamId)) {
                        _tmpStream_id = null;
                    } else {
                        _tmpStream_id = _cursorIndices.getString(_cursorIndexOfStreamId);
                    }
                    _tmpLiveTVModel.setStream_id(_tmpStream_id);
                    final String _tmpStream_icon;
                    if (_cursorIndices.isNull(_cursorIndexOfStreamIcon)) {
                        _tmpStream_icon = null;
                    } else {
                        _tmpStream_icon = _cursorIndices.getString(_cursorIndexOfStreamIcon);
                    }
                    _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
                    final String _tmpEpg_channel_id;
                    if (_cursorIndices.isNull(_cursorIndexOfEpgChannelId)) {
                        _tmpEpg_channel_id = null;
                    } else {
                        _tmpEpg_channel_id = _cursorIndices.getString(_cursorIndexOfEpgChannelId);
                    }
                    _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
                    final String _tmpUser_agent;
                    if (_cursorIndices.isNull(_cursorIndexOfUserAgent)) {
                        _tmpUser_agent = null;
                    } else {
                        _tmpUser_agent = _cursorIndices.getString(_cursorIndexOfUserAgent);
                    }
                    _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
                    final String _tmpAdded;
                    if (_cursorIndices.isNull(_cursorIndexOfAdded)) {
                        _tmpAdded = null;
                    } else {
                        _tmpAdded = _cursorIndices.getString(_cursorIndexOfAdded);
                    }
                    _tmpLiveTVModel.setAdded(_tmpAdded);
                    final String _tmpCustom_sid;
                    if (_cursorIndices.isNull(_cursorIndexOfCustomSid)) {
                        _tmpCustom_sid = null;
                    } else {
                        _tmpCustom_sid = _cursorIndices.getString(_cursorIndexOfCustomSid);
                    }
                    _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
                    final String _tmpTv_archive;
                    if (_cursorIndices.isNull(_cursorIndexOfTvArchive)) {
                        _tmpTv_archive = null;
                    } else {
                        _tmpTv_archive = _cursorIndices.getString(_cursorIndexOfTvArchive);
                    }
                    _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
                    final String _tmpDirect_source;
                    if (_cursorIndices.isNull(_cursorIndexOfDirectSource)) {
                        _tmpDirect_source = null;
                    } else {
                        _tmpDirect_source = _cursorIndices.getString(_cursorIndexOfDirectSource);
                    }
                    _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
                    final String _tmpTv_archive_duration;
                    if (_cursorIndices.isNull(_cursorIndexOfTvArchiveDuration)) {
                        _tmpTv_archive_duration = null;
                    } else {
                        _tmpTv_archive_duration = _cursorIndices.getString(_cursorIndexOfTvArchiveDuration);
                    }
                    _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
                    // Integer columns become booleans by comparing with zero, so any nonzero value
                    // counts as true, not only 1.
                    final int _tmp;
                    _tmp = _cursorIndices.getInt(_cursorIndexOfParentalControl);
                    _tmpLiveTVModel.setParental_control(_tmp != 0);
                    final int _tmp_1;
                    // This column comes from the CASE expression, so it is always 0 or 1.
                    _tmp_1 = _cursorIndices.getInt(_cursorIndexOfFavourite);
                    _tmpLiveTVModel.setFavourite(_tmp_1 != 0);
                    _tmpLiveTVModel.setChannel_count_per_group(_cursorIndices.getInt(_cursorIndexOfChannelCountPerGroup));
                    _tmpLiveTVModel.setDefault_category_index(_cursorIndices.getInt(_cursorIndexOfDefaultCategoryIndex));
                    final int _tmp_2;
                    _tmp_2 = _cursorIndices.getInt(_cursorIndexOfSetAsDefault);
                    _tmpLiveTVModel.setSet_as_default(_tmp_2 != 0);
                    final int _tmp_3;
                    _tmp_3 = _cursorIndices.getInt(_cursorIndexOfArchive);
                    _tmpLiveTVModel.setArchive(_tmp_3 != 0);
                    final int _tmp_4;
                    _tmp_4 = _cursorIndices.getInt(_cursorIndexOfChannelarchive);
                    _tmpLiveTVModel.setChannelarchive(_tmp_4 != 0);
                    final String _tmpLinkM3u8;
                    if (_cursorIndices.isNull(_cursorIndexOfLinkM3u8)) {
                        _tmpLinkM3u8 = null;
                    } else {
                        _tmpLinkM3u8 = _cursorIndices.getString(_cursorIndexOfLinkM3u8);
                    }
                    _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3u8);
                    final String _tmpLinkTS;
                    if (_cursorIndices.isNull(_cursorIndexOfLinkTS)) {
                        _tmpLinkTS = null;
                    } else {
                        _tmpLinkTS = _cursorIndices.getString(_cursorIndexOfLinkTS);
                    }
                    _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
                } else {
                    _tmpLiveTVModel = null;
                }
                // The key is read again here, separately from the model, so the EPG list is
                // attached even when liveTVModel is null.
                final String _tmpKey_1;
                if (_cursorIndices.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursorIndices.getString(_cursorIndexOfEpgChannelId);
                }
                // Every non-null key was put in the map during the first pass, so the lookup finds
                // the shared list. A null key gets a new empty list of its own instead of a shared
                // one.
                final ArrayList<EPGModel> _tmpEpg_list = _tmpKey_1 != null ? _collectionEpgList.get(_tmpKey_1) : new ArrayList<>();
                _item = new LiveChannelWithEpgModel();
                _item.liveTVModel = _tmpLiveTVModel;
                _item.epg_list = _tmpEpg_list;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursorIndices.close();
            _statement.release();
        }
    }

    /**
     * Same as getEpgChannelsByGroupAndArchive, but without the channelarchive filter, so archived
     * and non-archived channels both come back. The query therefore binds two arguments instead of
     * three.
     */
    @Override
    public List<LiveChannelWithEpgModel> getEpgChannelsByGroup(final long connection_id, final String category_name) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND epg_channel_id != 'null' AND epg_channel_id != ''";
        // Two placeholders this time: connection_id and category_name.
        final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        if (category_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_name);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursorIndices = CursorQueryHelper.query(database, _statement, true, null);
        try {
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfEpgChannelId = 9;
            final int _cursorIndexOfUserAgent = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfTvArchive = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfTvArchiveDuration = 15;
            final int _cursorIndexOfParentalControl = 16;
            final int _cursorIndexOfFavourite = 17;
            final int _cursorIndexOfChannelCountPerGroup = 18;
            final int _cursorIndexOfDefaultCategoryIndex = 19;
            final int _cursorIndexOfSetAsDefault = 20;
            final int _cursorIndexOfArchive = 21;
            final int _cursorIndexOfChannelarchive = 22;
            final int _cursorIndexOfLinkM3u8 = 23;
            final int _cursorIndexOfLinkTS = 24;
            // First pass collects the EPG channel ids, whose EPG lists are then loaded together
            final EpgListMap<String, ArrayList<EPGModel>> _collectionEpgList = new EpgListMap<>();
            while (_cursorIndices.moveToNext()) {
                final String _tmpKey;
                if (_cursorIndices.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursorIndices.getString(_cursorIndexOfEpgChannelId);
                }
                if (_tmpKey != null && !_collectionEpgList.containsKey(_tmpKey)) {
                    _collectionEpgList.put(_tmpKey, new ArrayList<>());
                }
            }
            // Rewinds to before the first row so the second loop starts again at row 0. Without
            // it, the second loop would find the cursor already past the end.
            _cursorIndices.moveToPosition(-1);
            // Runs after all keys are gathered and before the items read their lists by key.
            fillEpgLists(_collectionEpgList);
            final List<LiveChannelWithEpgModel> _result = new ArrayList<>(_cursorIndices.getCount());
            while (_cursorIndices.moveToNext()) {
                final LiveChannelWithEpgModel _item;
                final LiveChannelModel _tmpLiveTVModel;
                // liveTVModel is null only when all 25 columns are NULL. The item is still added,
                // with the EPG list for its key.
                if (!(_cursorIndices.isNull(_cursorIndexOfUid) && _cursorIndices.isNull(_cursorIndexOfConnectionId) && _cursorIndices.isNull(_cursorIndexOfCategoryId) && _cursorIndices.isNull(_cursorIndexOfCategoryName) && _cursorIndices.isNull(_cursorIndexOfNum) && _cursorIndices.isNull(_cursorIndexOfName) && _cursorIndices.isNull(_cursorIndexOfStreamType) && _cursorIndices.isNull(_cursorIndexOfStreamId) && _cursorIndices.isNull(_cursorIndexOfStreamIcon) && _cursorIndices.isNull(_cursorIndexOfEpgChannelId) && _cursorIndices.isNull(_cursorIndexOfUserAgent) && _cursorIndices.isNull(_cursorIndexOfAdded) && _cursorIndices.isNull(_cursorIndexOfCustomSid) && _cursorIndices.isNull(_cursorIndexOfTvArchive) && _cursorIndices.isNull(_cursorIndexOfDirectSource) && _cursorIndices.isNull(_cursorIndexOfTvArchiveDuration) && _cursorIndices.isNull(_cursorIndexOfParentalControl) && _cursorIndices.isNull(_cursorIndexOfFavourite) && _cursorIndices.isNull(_cursorIndexOfChannelCountPerGroup) && _cursorIndices.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursorIndices.isNull(_cursorIndexOfSetAsDefault) && _cursorIndices.isNull(_cursorIndexOfArchive) && _cursorIndices.isNull(_cursorIndexOfChannelarchive) && _cursorIndices.isNull(_cursorIndexOfLinkM3u8) && _cursorIndices.isNull(_cursorIndexOfLinkTS))) {
                    _tmpLiveTVModel = new LiveChannelModel();
                    _tmpLiveTVModel.setUid(_cursorIndices.getLong(_cursorIndexOfUid));
                    _tmpLiveTVModel.setConnection_id(_cursorIndices.getLong(_cursorIndexOfConnectionId));
                    final String _tmpCategory_id;
                    if (_cursorIndices.isNull(_cursorIndexOfCategoryId)) {
                        _tmpCategory_id = null;
                    } else {
                        _tmpCategory_id = _cursorIndices.getString(_cursorIndexOfCategoryId);
                    }
                    _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
                    final String _tmpCategory_name;
                    if (_cursorIndices.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategory_name = null;
                    } else {
                        _tmpCategory_name = _cursorIndices.getString(_cursorIndexOfCategoryName);
                    }
                    _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
                    _tmpLiveTVModel.setNum(_cursorIndices.getLong(_cursorIndexOfNum));
                    final String _tmpName;
                    if (_cursorIndices.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursorIndices.getString(_cursorIndexOfName);
                    }
                    _tmpLiveTVModel.setName(_tmpName);
                    final String _tmpStream_type;
                    if (_cursorIndices.isNull(_cursorIndexOfStreamType)) {
                        _tmpStream_type = null;
                    } else {
                        _tmpStream_type = _cursorIndices.getString(_cursorIndexOfStreamType);
                    }
                    _tmpLiveTVModel.setStream_type(_tmpStream_type);
                    final String _tmpStream_id;
                    if (_cursorIndices.isNull(_cursorIndexOfStreamId)) {
                        _tmpStream_id = null;
                    } else {
                        _tmpStream_id = _cursorIndices.getString(_cursorIndexOfStreamId);
                    }
                    _tmpLiveTVModel.setStream_id(_tmpStream_id);
                    final String _tmpStream_icon;
                    if (_cursorIndices.isNull(_cursorIndexOfStreamIcon)) {
                        _tmpStream_icon = null;
                    } else {
                        _tmpStream_icon = _cursorIndices.getString(_cursorIndexOfStreamIcon);
                    }
                    _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
                    final String _tmpEpg_channel_id;
                    if (_cursorIndices.isNull(_cursorIndexOfEpgChannelId)) {
                        _tmpEpg_channel_id = null;
                    } else {
                        _tmpEpg_channel_id = _cursorIndices.getString(_cursorIndexOfEpgChannelId);
                    }
                    _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
                    final String _tmpUser_agent;
                    if (_cursorIndices.isNull(_cursorIndexOfUserAgent)) {
                        _tmpUser_agent = null;
                    } else {
                        _tmpUser_agent = _cursorIndices.getString(_cursorIndexOfUserAgent);
                    }
                    _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
                    final String _tmpAdded;
                    if (_cursorIndices.isNull(_cursorIndexOfAdded)) {
                        _tmpAdded = null;
                    } else {
                        _tmpAdded = _cursorIndices.getString(_cursorIndexOfAdded);
                    }
                    _tmpLiveTVModel.setAdded(_tmpAdded);
                    final String _tmpCustom_sid;
                    if (_cursorIndices.isNull(_cursorIndexOfCustomSid)) {
                        _tmpCustom_sid = null;
                    } else {
                        _tmpCustom_sid = _cursorIndices.getString(_cursorIndexOfCustomSid);
                    }
                    _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
                    final String _tmpTv_archive;
                    if (_cursorIndices.isNull(_cursorIndexOfTvArchive)) {
                        _tmpTv_archive = null;
                    } else {
                        _tmpTv_archive = _cursorIndices.getString(_cursorIndexOfTvArchive);
                    }
                    _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
                    final String _tmpDirect_source;
                    if (_cursorIndices.isNull(_cursorIndexOfDirectSource)) {
                        _tmpDirect_source = null;
                    } else {
                        _tmpDirect_source = _cursorIndices.getString(_cursorIndexOfDirectSource);
                    }
                    _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
                    final String _tmpTv_archive_duration;
                    if (_cursorIndices.isNull(_cursorIndexOfTvArchiveDuration)) {
                        _tmpTv_archive_duration = null;
                    } else {
                        _tmpTv_archive_duration = _cursorIndices.getString(_cursorIndexOfTvArchiveDuration);
                    }
                    _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
                    final int _tmp;
                    _tmp = _cursorIndices.getInt(_cursorIndexOfParentalControl);
                    _tmpLiveTVModel.setParental_control(_tmp != 0);
                    final int _tmp_1;
                    _tmp_1 = _cursorIndices.getInt(_cursorIndexOfFavourite);
                    _tmpLiveTVModel.setFavourite(_tmp_1 != 0);
                    _tmpLiveTVModel.setChannel_count_per_group(_cursorIndices.getInt(_cursorIndexOfChannelCountPerGroup));
                    _tmpLiveTVModel.setDefault_category_index(_cursorIndices.getInt(_cursorIndexOfDefaultCategoryIndex));
                    final int _tmp_2;
                    _tmp_2 = _cursorIndices.getInt(_cursorIndexOfSetAsDefault);
                    _tmpLiveTVModel.setSet_as_default(_tmp_2 != 0);
                    final int _tmp_3;
                    _tmp_3 = _cursorIndices.getInt(_cursorIndexOfArchive);
                    _tmpLiveTVModel.setArchive(_tmp_3 != 0);
                    final int _tmp_4;
                    _tmp_4 = _cursorIndices.getInt(_cursorIndexOfChannelarchive);
                    _tmpLiveTVModel.setChannelarchive(_tmp_4 != 0);
                    final String _tmpLinkM3u8;
                    if (_cursorIndices.isNull(_cursorIndexOfLinkM3u8)) {
                        _tmpLinkM3u8 = null;
                    } else {
                        _tmpLinkM3u8 = _cursorIndices.getString(_cursorIndexOfLinkM3u8);
                    }
                    _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3u8);
                    final String _tmpLinkTS;
                    if (_cursorIndices.isNull(_cursorIndexOfLinkTS)) {
                        _tmpLinkTS = null;
                    } else {
                        _tmpLinkTS = _cursorIndices.getString(_cursorIndexOfLinkTS);
                    }
                    _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
                } else {
                    _tmpLiveTVModel = null;
                }
                final String _tmpKey_1;
                if (_cursorIndices.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursorIndices.getString(_cursorIndexOfEpgChannelId);
                }
                // Every non-null key was added in the first pass, so the lookup finds the shared
                // list. A null key gets a fresh, unshared empty list.
                final ArrayList<EPGModel> _tmpEpg_list = _tmpKey_1 != null ? _collectionEpgList.get(_tmpKey_1) : new ArrayList<>();
                _item = new LiveChannelWithEpgModel();
                _item.liveTVModel = _tmpLiveTVModel;
                _item.epg_list = _tmpEpg_list;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursorIndices.close();
            _statement.release();
        }
    }

    /**
     * Delegates to fillEpgLists with the given map and then returns the shared VoidResult
     * instance, so a caller receives a value instead of void.
     */
    public final VoidResult fillEpgMap(EpgListMap _fillCollectionEpgList) {
        fillEpgLists(_fillCollectionEpgList);
        return VoidResult.INSTANCE;
    }

    /**
     * Returns the favourite channels of one connection, filtered by their parental_control flag.
     * Favourites are resolved against the connection's active profile. No EPG lists are loaded
     * here, and every returned model is non-null.
     */
    @Override
    public List<LiveChannelModel> getFavouriteChannelsByLock(final long connection_id, final boolean parent) {
        // The WHERE clause keeps only rows whose stream_id is in the favourites set. It uses the
        // same active-profile rule as the CASE expression, so the favourite column reads 1 on
        // every row returned. A row with a NULL stream_id is never returned, because NULL IN (...)
        // is not true. parental_control is compared with the bound 1 or 0.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND parental_control=?";
        // Two placeholders: connection_id and the parental_control value.
        final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // The flag is bound as 1 or 0 to compare with the stored parental_control value.
        _statement.bindLong(_argIndex, parent ? 1L : 0L);
        database.assertNotSuspendingTransaction();
        final Cursor _cursorIndices = CursorQueryHelper.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfEpgChannelId = 9;
            final int _cursorIndexOfUserAgent = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfTvArchive = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfTvArchiveDuration = 15;
            final int _cursorIndexOfParentalControl = 16;
            final int _cursorIndexOfFavourite = 17;
            final int _cursorIndexOfChannelCountPerGroup = 18;
            final int _cursorIndexOfDefaultCategoryIndex = 19;
            final int _cursorIndexOfSetAsDefault = 20;
            final int _cursorIndexOfArchive = 21;
            final int _cursorIndexOfChannelarchive = 22;
            final int _cursorIndexOfLinkM3u8 = 23;
            final int _cursorIndexOfLinkTS = 24;
            // The list is sized to the row count; each row becomes one model and no row is
            // skipped.
            final List<LiveChannelModel> _result = new ArrayList<>(_cursorIndices.getCount());
            while (_cursorIndices.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                _item.setUid(_cursorIndices.getLong(_cursorIndexOfUid));
                _item.setConnection_id(_cursorIndices.getLong(_cursorIndexOfConnectionId));
                final String _tmpCategory_id;
                if (_cursorIndices.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursorIndices.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursorIndices.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursorIndices.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                _item.setNum(_cursorIndices.getLong(_cursorIndexOfNum));
                final String _tmpName;
                if (_cursorIndices.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursorIndices.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursorIndices.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursorIndices.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursorIndices.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursorIndices.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursorIndices.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursorIndices.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                if (_cursorIndices.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursorIndices.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursorIndices.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursorIndices.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                if (_cursorIndices.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursorIndices.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursorIndices.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursorIndices.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                if (_cursorIndices.isNull(_cursorIndexOfTvArchive)) {
                    _tmpTv_archive = null;
                } else {
                    _tmpTv_archive = _cursorIndices.getString(_cursorIndexOfTvArchive);
                }
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                if (_cursorIndices.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursorIndices.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                if (_cursorIndices.isNull(_cursorIndexOfTvArchiveDuration)) {
                    _tmpTv_archive_duration = null;
                } else {
                    _tmpTv_archive_duration = _cursorIndices.getString(_cursorIndexOfTvArchiveDuration);
                }
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                final int _tmp;
                _tmp = _cursorIndices.getInt(_cursorIndexOfParentalControl);
                _item.setParental_control(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursorIndices.getInt(_cursorIndexOfFavourite);
                _item.setFavourite(_tmp_1 != 0);
                _item.setChannel_count_per_group(_cursorIndices.getInt(_cursorIndexOfChannelCountPerGroup));
                _item.setDefault_category_index(_cursorIndices.getInt(_cursorIndexOfDefaultCategoryIndex));
                final int _tmp_2;
                _tmp_2 = _cursorIndices.getInt(_cursorIndexOfSetAsDefault);
                _item.setSet_as_default(_tmp_2 != 0);
                final int _tmp_3;
                _tmp_3 = _cursorIndices.getInt(_cursorIndexOfArchive);
                _item.setArchive(_tmp_3 != 0);
                final int _tmp_4;
                _tmp_4 = _cursorIndices.getInt(_cursorIndexOfChannelarchive);
                _item.setChannelarchive(_tmp_4 != 0);
                final String _tmpLinkM3u8;
                if (_cursorIndices.isNull(_cursorIndexOfLinkM3u8)) {
                    _tmpLinkM3u8 = null;
                } else {
                    _tmpLinkM3u8 = _cursorIndices.getString(_cursorIndexOfLinkM3u8);
                }
                _item.setLinkM3u8(_tmpLinkM3u8);
                final String _tmpLinkTS;
                if (_cursorIndices.isNull(_cursorIndexOfLinkTS)) {
                    _tmpLinkTS = null;
                } else {
                    _tmpLinkTS = _cursorIndices.getString(_cursorIndexOfLinkTS);
                }
                _item.setLinkTS(_tmpLinkTS);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both run on every exit, including an exception thrown while mapping a row.
            _cursorIndices.close();
            _statement.release();
        }
    }

    /**
     * Returns every channel of one connection whose category_id matches, favourite or not. A null
     * category_id matches no rows, for the same reason as a null category_name above.
     */
    @Override
    public List<LiveChannelModel> getChannelsByCategory(final long connection_id, final String category_id) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id = ? AND category_id = ?";
        // Two placeholders: connection_id and category_id.
        final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        if (category_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_id);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursorIndices = CursorQueryHelper.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfCategoryName = 3;
            final int _cursorIndexOfNum = 4;
            final int _cursorIndexOfName = 5;
            final int _cursorIndexOfStreamType = 6;
            final int _cursorIndexOfStreamId = 7;
            final int _cursorIndexOfStreamIcon = 8;
            final int _cursorIndexOfEpgChannelId = 9;
            final int _cursorIndexOfUserAgent = 10;
            final int _cursorIndexOfAdded = 11;
            final int _cursorIndexOfCustomSid = 12;
            final int _cursorIndexOfTvArchive = 13;
            final int _cursorIndexOfDirectSource = 14;
            final int _cursorIndexOfTvArchiveDuration = 15;
            final int _cursorIndexOfParentalControl = 16;
            final int _cursorIndexOfFavourite = 17;
            final int _cursorIndexOfChannelCountPerGroup = 18;
            final int _cursorIndexOfDefaultCategoryIndex = 19;
            final int _cursorIndexOfSetAsDefault = 20;
            final int _cursorIndexOfArchive = 21;
            final int _cursorIndexOfChannelarchive = 22;
            final int _cursorIndexOfLinkM3u8 = 23;
            final int _cursorIndexOfLinkTS = 24;
            // The list is sized to the row count; each row becomes one model and no row is
            // skipped.
            final List<LiveChannelModel> _result = new ArrayList<>(_cursorIndices.getCount());
            while (_cursorIndices.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                _item.setUid(_cursorIndices.getLong(_cursorIndexOfUid));
                _item.setConnection_id(_cursorIndices.getLong(_cursorIndexOfConnectionId));
                final String _tmpCategory_id;
                if (_cursorIndices.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursorIndices.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursorIndices.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursorIndices.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                _item.setNum(_cursorIndices.getLong(_cursorIndexOfNum));
                final String _tmpName;
                if (_cursorIndices.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursorIndices.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursorIndices.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursorIndices.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursorIndices.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursorIndices.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursorIndices.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursorIndices.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                if (_cursorIndices.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursorIndices.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursorIndices.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursorIndices.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                if (_cursorIndices.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursorIndices.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursorIndices.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursorIndices.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                if (_cursorIndices.isNull(_cursorIndexOfTvArchive)) {
                    _tmpTv_archive = null;
                } else {
                    _tmpTv_archive = _cursorIndices.getString(_cursorIndexOfTvArchive);
                }
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                if (_cursorIndices.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursorIndices.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                if (_cursorIndices.isNull(_cursorIndexOfTvArchiveDuration)) {
                    _tmpTv_archive_duration = null;
                } else {
                    _tmpTv_archive_duration = _cursorIndices.getString(_cursorIndexOfTvArchiveDuration);
                }
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                final int _tmp;
                _tmp = _cursorIndices.getInt(_cursorIndexOfParentalControl);
                _item.setParental_control(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursorIndices.getInt(_cursorIndexOfFavourite);
                _item.setFavourite(_tmp_1 != 0);
                _item.setChannel_count_per_group(_cursorIndices.getInt(_cursorIndexOfChannelCountPerGroup));
                _item.setDefault_category_index(_cursorIndices.getInt(_cursorIndexOfDefaultCategoryIndex));
                final int _tmp_2;
                _tmp_2 = _cursorIndices.getInt(_cursorIndexOfSetAsDefault);
                _item.setSet_as_default(_tmp_2 != 0);
                final int _tmp_3;
                _tmp_3 = _cursorIndices.getInt(_cursorIndexOfArchive);
                _item.setArchive(_tmp_3 != 0);
                final int _tmp_4;
                _tmp_4 = _cursorIndices.getInt(_cursorIndexOfChannelarchive);
                _item.setChannelarchive(_tmp_4 != 0);
                final String _tmpLinkM3u8;
                if (_cursorIndices.isNull(_cursorIndexOfLinkM3u8)) {
                    _tmpLinkM3u8 = null;
                } else {
                    _tmpLinkM3u8 = _cursorIndices.getString(_cursorIndexOfLinkM3u8);
                }
                _item.setLinkM3u8(_tmpLinkM3u8);
                final String _tmpLinkTS;
                if (_cursorIndices.isNull(_cursorIndexOfLinkTS)) {
                    _tmpLinkTS = null;
                } else {
                    _tmpLinkTS = _cursorIndices.getString(_cursorIndexOfLinkTS);
                }
                _item.setLinkTS(_tmpLinkTS);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both run on every exit, including an exception thrown while mapping a row.
            _cursorIndices.close();
            _statement.release();
        }
    }

    /**
     * Runs the shared statement inside its own transaction for one connection and category,
     * binding stream_type, connection_id and category_id in that order. The SQL held by
     * deleteStatement must list its placeholders in that same order, or the values land in the
     * wrong columns.
     */
    @Override
    public void updateStreamTypeByCategory(final long connection_id, final String stream_type,
            final String category_id) {
        // The check comes before the statement is acquired, so a failing check leaves nothing to
        // release.
        database.assertNotSuspendingTransaction();
        final SqlStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        if (stream_type == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, stream_type);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connection_id);
        _argIndex = 3;
        if (category_id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, category_id);
        }
        try {
            // endTransaction always runs. setTransactionSuccessful is reached only if
            // executeUpdateDelete returns without throwing, so a failed update is never marked
            // successful before the transaction ends.
            database.beginTransaction();
            try {
                // The count of affected rows is not used; the method returns nothing to show
                // whether any row matched.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // This outer finally hands the statement back on every path, including a failed
            // transaction. Without it, the acquire on the next call would not get the shared
            // statement back.
            deleteStatement.release(_stmt);
        }
    }
}
