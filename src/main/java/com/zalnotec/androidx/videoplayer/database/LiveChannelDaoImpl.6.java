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

/**
 * Room-style data access for LiveChannelModel rows. Every SELECT here lists the same 25 columns in
 * the same order, and each mapper reads them by fixed index (0 = uid ... 24 = linkTS). Adding,
 * removing or reordering a column in any query string shifts every getXxx(index) after it.
 */
public final class LiveChannelDaoImpl extends ChannelDaos.LiveChannelDao {
    public final SqlDatabase database;

    public final SharedSqliteStatement epgCache;

    /**
     * Returns the channels of one connection whose channelarchive flag equals isArchive, each
     * paired with its EPG list. The cursor is walked twice: once to gather EPG ids, once to build
     * the results.
     */
    @Override
    public List<LiveChannelWithEpgModel> getArchiveChannels(
            final long connectionId, final boolean isArchive) {
        // Column 17 (favourite) is computed, not stored. It is 1 when stream_id appears among the
        // connection's 'live' favourites for its active profile. The explicit IS NULL branch is
        // needed because profile_id = NULL is never true in SQL, so without it favourites saved
        // with no profile would never match a connection whose active profile is NULL.
        final SqlQuery _sql =
                SqlQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND channelarchive=?", 2);
        int _argIndex = 1;
        _sql.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // Booleans are bound as 1 or 0 because SQLite compares them as integers. Binding anything
        // else would make channelarchive=? match nothing.
        _sql.bindLong(_argIndex, isArchive ? 1L : 0L);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _sql, true, null);
        try {
            // Collect the distinct EPG channel ids from the cursor
            final EpgListMap<String, ArrayList<EPGModel>> _epgCollectionEpgList =
                    new EpgListMap<String, ArrayList<EPGModel>>();
            while (_cursor.moveToNext()) {
                final String _key;
                if (_cursor.isNull(9)) {
                    _key = null;
                } else {
                    _key = _cursor.getString(9);
                }
                if (_key != null) {
                    if (!_epgCollectionEpgList.containsKey(_key)) {
                        _epgCollectionEpgList.put(_key, new ArrayList<EPGModel>());
                    }
                }
            }
            // The first pass leaves the cursor after the last row. Rewinding to -1 lets the next
            // moveToNext() land on row 0; without it the second loop would run zero times and
            // return an empty list.
            _cursor.moveToPosition(-1);
            // Load the EPG entries into the collected lists
            fillEpgLists(_epgCollectionEpgList);
            // The EPG lists must be filled before this pass. Each item keeps a reference to the
            // map's list, not a copy, so channels with the same epg_channel_id share one ArrayList
            // instance.
            final List<LiveChannelWithEpgModel> _result =
                    new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _tmpliveTVModel;
                // liveTVModel is null only when all 25 columns of the row are NULL. Any single
                // non-null column produces a model, and the item is added to the result either
                // way.
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3)
                        && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6)
                        && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9)
                        && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12)
                        && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)
                        && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18)
                        && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21)
                        && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
                    _tmpliveTVModel = null;
                } else {
                    _tmpliveTVModel = new LiveChannelModel();
                    _tmpliveTVModel.setUid(_cursor.getLong(0));
                    _tmpliveTVModel.setConnection_id(_cursor.getLong(1));
                    _tmpliveTVModel.setCategory_id(_cursor.isNull(2) ? null : _cursor.getString(2));
                    _tmpliveTVModel.setCategory_name(_cursor.isNull(3) ? null : _cursor.getString(3));
                    _tmpliveTVModel.setNum(_cursor.getLong(4));
                    _tmpliveTVModel.setName(_cursor.isNull(5) ? null : _cursor.getString(5));
                    _tmpliveTVModel.setStream_type(_cursor.isNull(6) ? null : _cursor.getString(6));
                    _tmpliveTVModel.setStream_id(_cursor.isNull(7) ? null : _cursor.getString(7));
                    _tmpliveTVModel.setStream_icon(_cursor.isNull(8) ? null : _cursor.getString(8));
                    _tmpliveTVModel.setEpg_channel_id(
                            _cursor.isNull(9) ? null : _cursor.getString(9));
                    _tmpliveTVModel.setUser_agent(
                            _cursor.isNull(10) ? null : _cursor.getString(10));
                    _tmpliveTVModel.setAdded(_cursor.isNull(11) ? null : _cursor.getString(11));
                    _tmpliveTVModel.setCustom_sid(
                            _cursor.isNull(12) ? null : _cursor.getString(12));
                    _tmpliveTVModel.setTv_archive(
                            _cursor.isNull(13) ? null : _cursor.getString(13));
                    _tmpliveTVModel.setDirect_source(
                            _cursor.isNull(14) ? null : _cursor.getString(14));
                    _tmpliveTVModel.setTv_archive_duration(
                            _cursor.isNull(15) ? null : _cursor.getString(15));
                    // Columns 16, 17 and 20 to 22 hold 0/1 integers. Any non-zero value maps to
                    // true.
                    final int _tmp;
                    _tmp = _cursor.getInt(16);
                    _tmpliveTVModel.setParental_control(_tmp != 0);
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(17);
                    _tmpliveTVModel.setFavourite(_tmp_1 != 0);
                    _tmpliveTVModel.setChannel_count_per_group(_cursor.getInt(18));
                    _tmpliveTVModel.setDefault_category_index(_cursor.getInt(19));
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(20);
                    _tmpliveTVModel.setSet_as_default(_tmp_2 != 0);
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(21);
                    _tmpliveTVModel.setArchive(_tmp_3 != 0);
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(22);
                    _tmpliveTVModel.setChannelarchive(_tmp_4 != 0);
                    _tmpliveTVModel.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
                    _tmpliveTVModel.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
                }
                // Column 9 is read again, separately from the model, so the EPG lookup still works
                // when liveTVModel is null.
                final String _tmpepg_channel_id;
                if (_cursor.isNull(9)) {
                    _tmpepg_channel_id = null;
                } else {
                    _tmpepg_channel_id = _cursor.getString(9);
                }
                final ArrayList<EPGModel> _tmpepg_listCollection;
                // Every non-null id was put into the map in the first pass, so this lookup returns
                // the list registered there.
                if (_tmpepg_channel_id != null) {
                    _tmpepg_listCollection = _epgCollectionEpgList.get(_tmpepg_channel_id);
                } else {
                    // A row with no epg_channel_id gets its own fresh empty list, never a shared
                    // one. Callers can therefore rely on epg_list being non-null here.
                    _tmpepg_listCollection = new ArrayList<EPGModel>();
                }
                final LiveChannelWithEpgModel _item;
                _item = new LiveChannelWithEpgModel();
                _item.liveTVModel = _tmpliveTVModel;
                _item.epg_list = _tmpepg_listCollection;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if mapping throws. The cursor is closed first, then the query object is
            // released; _sql must not be touched after release.
            _cursor.close();
            _sql.release();
        }
    }

    /**
     * Counts the connection's channels marked favourite under the same active-profile rule as the
     * favourite column above.
     */
    @Override
    public long countFavourites(final long connectionID) {
        final SqlQuery _sql =
                SqlQuery.acquire("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))", 1);
        int _argIndex = 1;
        _sql.bindLong(_argIndex, connectionID);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _sql, false, null);
        try {
            final long _result;
            // Returns 0 if the cursor has no first row. With COUNT(*) a row is normally present,
            // so a zero count and an empty cursor look the same to callers.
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
            _sql.release();
        }
    }

    /**
     * Same two-pass flow and EPG sharing as getArchiveChannels, narrowed to one category_name.
     */
    @Override
    public List<LiveChannelWithEpgModel> getChannelsByGroupAndArchive2(final long connectionId,
                                                                       final String category_name, final boolean isarchive) {
        final SqlQuery _sql =
                SqlQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=?", 3);
        int _argIndex = 1;
        _sql.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // A null category_name is bound as SQL NULL. Since category_name = NULL is never true, a
        // null argument yields an empty list rather than the uncategorised channels.
        if (category_name == null) {
            _sql.bindNull(_argIndex);
        } else {
            _sql.bindString(_argIndex, category_name);
        }
        _argIndex = 3;
        _sql.bindLong(_argIndex, isarchive ? 1L : 0L);
        database.assertNotSuspendingTransaction();
        // Uses the same query flag as getArchiveChannels; the flag differs from the single-pass
        // methods below.
        final Cursor _cursor = CursorQueryHelper.query(database, _sql, true, null);
        try {
            // Collect the distinct EPG channel ids from the cursor
            final EpgListMap<String, ArrayList<EPGModel>> _epgCollectionEpgList =
                    new EpgListMap<String, ArrayList<EPGModel>>();
            while (_cursor.moveToNext()) {
                final String _key;
                if (_cursor.isNull(9)) {
                    _key = null;
                } else {
                    _key = _cursor.getString(9);
                }
                if (_key != null) {
                    if (!_epgCollectionEpgList.containsKey(_key)) {
                        _epgCollectionEpgList.put(_key, new ArrayList<EPGModel>());
                    }
                }
            }
            // Rewind so the mapping loop below starts at the first row again.
            _cursor.moveToPosition(-1);
            // Load the EPG entries into the collected lists
            fillEpgLists(_epgCollectionEpgList);
            final List<LiveChannelWithEpgModel> _result =
                    new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _tmpliveTVModel;
                // As above, an all-NULL row gives a null liveTVModel but still yields an item with
                // an EPG list.
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3)
                        && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6)
                        && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9)
                        && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12)
                        && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)
                        && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18)
                        && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21)
                        && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
                    _tmpliveTVModel = null;
                } else {
                    _tmpliveTVModel = new LiveChannelModel();
                    _tmpliveTVModel.setUid(_cursor.getLong(0));
                    _tmpliveTVModel.setConnection_id(_cursor.getLong(1));
                    _tmpliveTVModel.setCategory_id(_cursor.isNull(2) ? null : _cursor.getString(2));
                    _tmpliveTVModel.setCategory_name(_cursor.isNull(3) ? null : _cursor.getString(3));
                    _tmpliveTVModel.setNum(_cursor.getLong(4));
                    _tmpliveTVModel.setName(_cursor.isNull(5) ? null : _cursor.getString(5));
                    _tmpliveTVModel.setStream_type(_cursor.isNull(6) ? null : _cursor.getString(6));
                    _tmpliveTVModel.setStream_id(_cursor.isNull(7) ? null : _cursor.getString(7));
                    _tmpliveTVModel.setStream_icon(_cursor.isNull(8) ? null : _cursor.getString(8));
                    _tmpliveTVModel.setEpg_channel_id(
                            _cursor.isNull(9) ? null : _cursor.getString(9));
                    _tmpliveTVModel.setUser_agent(
                            _cursor.isNull(10) ? null : _cursor.getString(10));
                    _tmpliveTVModel.setAdded(_cursor.isNull(11) ? null : _cursor.getString(11));
                    _tmpliveTVModel.setCustom_sid(
                            _cursor.isNull(12) ? null : _cursor.getString(12));
                    _tmpliveTVModel.setTv_archive(
                            _cursor.isNull(13) ? null : _cursor.getString(13));
                    _tmpliveTVModel.setDirect_source(
                            _cursor.isNull(14) ? null : _cursor.getString(14));
                    _tmpliveTVModel.setTv_archive_duration(
                            _cursor.isNull(15) ? null : _cursor.getString(15));
                    final int _tmp;
                    _tmp = _cursor.getInt(16);
                    _tmpliveTVModel.setParental_control(_tmp != 0);
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(17);
                    _tmpliveTVModel.setFavourite(_tmp_1 != 0);
                    _tmpliveTVModel.setChannel_count_per_group(_cursor.getInt(18));
                    _tmpliveTVModel.setDefault_category_index(_cursor.getInt(19));
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(20);
                    _tmpliveTVModel.setSet_as_default(_tmp_2 != 0);
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(21);
                    _tmpliveTVModel.setArchive(_tmp_3 != 0);
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(22);
                    _tmpliveTVModel.setChannelarchive(_tmp_4 != 0);
                    _tmpliveTVModel.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
                    _tmpliveTVModel.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
                }
                final String _tmpepg_channel_id;
                if (_cursor.isNull(9)) {
                    _tmpepg_channel_id = null;
                } else {
                    _tmpepg_channel_id = _cursor.getString(9);
                }
                final ArrayList<EPGModel> _tmpepg_listCollection;
                if (_tmpepg_channel_id != null) {
                    _tmpepg_listCollection = _epgCollectionEpgList.get(_tmpepg_channel_id);
                } else {
                    _tmpepg_listCollection = new ArrayList<EPGModel>();
                }
                final LiveChannelWithEpgModel _item;
                _item = new LiveChannelWithEpgModel();
                _item.liveTVModel = _tmpliveTVModel;
                _item.epg_list = _tmpepg_listCollection;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }

    /**
     * Single pass with no EPG join: returns plain models filtered on both channelarchive and
     * parental_control. Both flags are bound as 1 or 0.
     */
    @Override
    public List<LiveChannelModel> getChannelsByArchiveAndLock(final long connectionId,
                                                              final boolean isarchive, final boolean islock) {
        final SqlQuery _sql =
                SqlQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND channelarchive=? AND parental_control=?", 3);
        int _argIndex = 1;
        _sql.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        _sql.bindLong(_argIndex, isarchive ? 1L : 0L);
        _argIndex = 3;
        _sql.bindLong(_argIndex, islock ? 1L : 0L);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _sql, false, null);
        try {
            // Sized from getCount() because exactly one model is added per row.
            final List<LiveChannelModel> _result =
                    new ArrayList<LiveChannelModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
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
                final int _tmp;
                _tmp = _cursor.getInt(16);
                _item.setParental_control(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(17);
                _item.setFavourite(_tmp_1 != 0);
                _item.setChannel_count_per_group(_cursor.getInt(18));
                _item.setDefault_category_index(_cursor.getInt(19));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(20);
                _item.setSet_as_default(_tmp_2 != 0);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(21);
                _item.setArchive(_tmp_3 != 0);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(22);
                _item.setChannelarchive(_tmp_4 != 0);
                _item.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
                _item.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }

    /**
     * Like getChannelsByGroupAndArchive2 but single-pass and without EPG data, and limited to rows
     * whose stream_type is exactly 'radio_streams'. Any other spelling or case of the type is
     * excluded.
     */
    @Override
    public List<LiveChannelModel> getRadioChannelsByGroupAndArchive(final long connectionId,
                                                                    final String category_name, final boolean isarchive) {
        final SqlQuery _sql =
                SqlQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=? AND stream_type='radio_streams'", 3);
        int _argIndex = 1;
        _sql.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // A null category_name matches no row, for the same SQL NULL reason as in
        // getChannelsByGroupAndArchive2.
        if (category_name == null) {
            _sql.bindNull(_argIndex);
        } else {
            _sql.bindString(_argIndex, category_name);
        }
        _argIndex = 3;
        _sql.bindLong(_argIndex, isarchive ? 1L : 0L);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _sql, false, null);
        try {
            final List<LiveChannelModel> _result =
                    new ArrayList<LiveChannelModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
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
                final int _tmp;
                _tmp = _cursor.getInt(16);
                _item.setParental_control(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(17);
                _item.setFavourite(_tmp_1 != 0);
                _item.setChannel_count_per_group(_cursor.getInt(18));
                _item.setDefault_category_index(_cursor.getInt(19));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(20);
                _item.setSet_as_default(_tmp_2 != 0);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(21);
                _item.setArchive(_tmp_3 != 0);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(22);
                _item.setChannelarchive(_tmp_4 != 0);
                _item.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
                _item.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }
}
