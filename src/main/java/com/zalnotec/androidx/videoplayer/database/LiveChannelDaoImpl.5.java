package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;
import unnamed.CursorColumns;
import unnamed.CursorQueryHelper;
import unnamed.EpgListMap;
import unnamed.SharedSqliteStatement;
import unnamed.SqlDatabase;
import unnamed.SqlQuery;
import unnamed.SqlStatement;

/**
 * Room-style data access for LiveChannelModel rows. The channel queries read columns by fixed
 * position, while the group query looks them up by name.
 */
@SuppressWarnings("unchecked")
public final class LiveChannelDaoImpl extends AppDaos.LiveChannelDao {

    public final SqlDatabase database;

    public final SharedSqliteStatement insertionAdapter;

    public final SharedSqliteStatement deleteByConnection;

    public final SharedSqliteStatement updateAdapter;

    @Override
    public List<LiveChannelWithEpgModel> getChannelsWithEpgByArchive(final long connectionId,
            final boolean archive, final boolean islock) {
        // Column positions 0 to 24 follow this SELECT list exactly, and the reads below depend on
        // that order. Index 9 is epg_channel_id, 17 is the computed favourite flag, and 24 is
        // linkTS. Adding, removing or reordering a column here means renumbering every read below.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND channelarchive=? AND parental_control=?";
        // The 3 must equal the number of ? placeholders in the SQL.
        final SqlQuery _statement = SqlQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // Booleans are bound as 1 or 0. They filter channelarchive here, not the archive column.
        final int _tmp = archive ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        final int _tmp_1 = islock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_1);
        database.checkNotSuspended();
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, true, null);
        try {
            // First pass collects the EPG channel ids, the second builds the items with their EPG lists.
            final EpgListMap<String, ArrayList<EPGModel>> _collectionEpgList = new EpgListMap<String, ArrayList<EPGModel>>();
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(9)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(9);
                }
                // Each distinct non-null EPG id gets one empty list. Repeated ids are skipped, so
                // channels that share an id share one list.
                if (_tmpKey != null && !_collectionEpgList.containsKey(_tmpKey)) {
                    _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
                }
            }
            // Rewinds to before the first row so the second loop sees every row again. Without it,
            // the second moveToNext would return false and the result would be empty.
            _cursor.moveToPosition(-1);
            // Must run before the second pass. The items keep references to these lists, so the
            // lists have to be filled before the items are built.
            fetchEpgRelationship(_collectionEpgList);
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _tmpLiveTVModel;
                // A row counts as absent only when all 25 columns are NULL. Then liveTVModel is
                // null, but the item is still added with an EPG list.
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4)
                        && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8)
                        && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12)
                        && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16)
                        && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20)
                        && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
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
                    // Integer flags are read as booleans, so any nonzero value is true.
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
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                // Channels without an EPG id get a fresh empty list rather than null. Channels
                // with an id get the shared list from the map, so two channels with id "x" hold
                // the same list object.
                final ArrayList _tmpEpgList = _tmpKey_1 != null ? _collectionEpgList.get(_tmpKey_1) : new ArrayList<>();
                final LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
                _item.liveTVModel = _tmpLiveTVModel;
                _item.epg_list = _tmpEpgList;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelWithEpgModel> getChannelsWithEpg(final long connectionId, final boolean isparent) {
        // Same column order and favourite rule as the archive query, so the same positional reads
        // apply. This query has no channelarchive filter.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id = ? AND parental_control =?   LIMIT 500";
        final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // Bound as 1 or 0 against parental_control.
        final int _tmp = isparent ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        database.checkNotSuspended();
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, true, null);
        try {
            // First pass collects the EPG channel ids, the second builds the items with their EPG lists.
            final EpgListMap<String, ArrayList<EPGModel>> _collectionEpgList = new EpgListMap<String, ArrayList<EPGModel>>();
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(9)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(9);
                }
                if (_tmpKey != null && !_collectionEpgList.containsKey(_tmpKey)) {
                    _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
                }
            }
            // Rewinds so the second pass starts at the first row again.
            _cursor.moveToPosition(-1);
            // Fills the per-id lists before any item takes a reference to them.
            fetchEpgRelationship(_collectionEpgList);
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _tmpLiveTVModel;
                // Only an all-NULL row yields a null liveTVModel. The item is added either way.
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4)
                        && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8)
                        && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12)
                        && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16)
                        && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20)
                        && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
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
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                // A NULL EPG id gives its own empty list. Equal ids share one list instance.
                final ArrayList _tmpEpgList = _tmpKey_1 != null ? _collectionEpgList.get(_tmpKey_1) : new ArrayList<>();
                final LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
                _item.liveTVModel = _tmpLiveTVModel;
                _item.epg_list = _tmpEpgList;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByConnectionId(final long connectionID) {
        // Checked before a statement is taken from the shared pool, so a suspended database gives
        // nothing out that would need to be returned.
        database.checkNotSuspended();
        // The compiled delete is shared, and it is returned in the outer finally even if binding
        // or the transaction throws.
        final SqlStatement _stmt = deleteByConnection.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, connectionID);
        try {
            // The commit is marked only after executeUpdateDelete returns. If it throws,
            // endTransaction runs without setTransactionSuccessful.
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteByConnection.release(_stmt);
        }
    }

    @Override
    public List<LiveChannelModel> getGroupsWithEpg(final long connection_id,
            final boolean is_parental_enable, final boolean fromArchiveCategory) {
        // Rows with epg_channel_id equal to the text 'null' or to '' are excluded. SQL NULL values
        // are excluded too, because NULL != 'null' is not true.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND epg_channel_id != 'null' "
                + " AND epg_channel_id != '' AND parental_control=?  AND archive =? GROUP BY category_id ORDER BY default_category_index";
        final SqlQuery _statement = SqlQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        final int _tmp = is_parental_enable ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        // Bound as 1 or 0 against the archive column.
        final int _tmp_1 = fromArchiveCategory ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_1);
        database.checkNotSuspended();
        // Columns are found by name here because SELECT * returns them in table order, which this
        // code does not fix.
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorColumns.columnIndex(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorColumns.columnIndex(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorColumns.columnIndex(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorColumns.columnIndex(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorColumns.columnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorColumns.columnIndex(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorColumns.columnIndex(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorColumns.columnIndex(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorColumns.columnIndex(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorColumns.columnIndex(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorColumns.columnIndex(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorColumns.columnIndex(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorColumns.columnIndex(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorColumns.columnIndex(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorColumns.columnIndex(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorColumns.columnIndex(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorColumns.columnIndex(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorColumns.columnIndex(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorColumns.columnIndex(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorColumns.columnIndex(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorColumns.columnIndex(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorColumns.columnIndex(_cursor, "archive");
            final int _cursorIndexOfChannelArchive = CursorColumns.columnIndex(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorColumns.columnIndex(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorColumns.columnIndex(_cursor, "linkTS");
            // The list is sized to the group count, not to the channel count.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                if (_cursor.isNull(_cursorIndexOfTvArchive)) {
                    _tmpTv_archive = null;
                } else {
                    _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
                }
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                    _tmpTv_archive_duration = null;
                } else {
                    _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
                }
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                final boolean _tmpParental_control;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp_2 != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_3 != 0;
                _item.setFavourite(_tmpFavourite);
                // This value is the COUNT(*) of the group, not a per-channel figure.
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp_4 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_5 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfChannelArchive);
                _tmpChannelarchive = _tmp_6 != 0;
                _item.setChannelarchive(_tmpChannelarchive);
                final String _tmpLinkM3u8;
                if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
                    _tmpLinkM3u8 = null;
                } else {
                    _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3u8);
                }
                _item.setLinkM3u8(_tmpLinkM3u8);
                final String _tmpLinkTS;
                if (_cursor.isNull(_cursorIndexOfLinkTS)) {
                    _tmpLinkTS = null;
                } else {
                    _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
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
}
