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
import unnamed.InsertionAdapter;
import unnamed.SharedSqliteStatement;
import unnamed.SqlDatabase;
import unnamed.SqlQuery;
import unnamed.SqlStatement;

/**
 * Data access for LiveChannelModel rows. Each read builds a fresh SqlQuery and releases it with
 * its cursor in a finally block. Each write borrows one of the shared prepared statements in the
 * fields below and hands it back when it finishes.
 */
public final class LiveChannelDaoImpl extends ChannelDaos.LiveChannelDao {
    public final SqlDatabase __db;
    public final InsertionAdapter<LiveChannelModel> __insertionAdapterOfLiveChannelModel;
    public final SharedSqliteStatement __preparedStmtOfDeleteAll;
    public final SharedSqliteStatement __preparedStmtOfUpdateFavourite;
    public final SharedSqliteStatement __preparedStmtOfUpdateCategoryArchive;
    public final SharedSqliteStatement __preparedStmtOfUpdateSeriesArchive;
    public final SharedSqliteStatement __preparedStmtOfParentalControl;
    public final SharedSqliteStatement __preparedStmtOfClearDefaultStatement;

    @Override
    public List<LiveChannelModel> getCategoriesByStreamType(final long connection_id, final String stream_type) {
        // Only rows whose category_name contains "24" are returned, and category_id must differ
        // from the text 'null'. A SQL NULL category_id also fails that test, because comparing
        // NULL yields NULL rather than true. Rows are grouped by category_id, so each category
        // appears once, with channel_count_per_group holding the COUNT(*) of its matching rows.
        // For example, three matching channels in one category give a single row with a count of
        // 3. The other columns come from whichever row of the group SQLite picks, and groups are
        // sorted by default_category_index.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index";
        final SqlQuery _statement = SqlQuery.create(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // A null stream_type binds SQL NULL, and "stream_type = NULL" is never true. In that case
        // the query returns an empty list rather than channels of every type.
        if (stream_type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_type);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name here because SELECT * gives no fixed order. If a
            // column is missing, the lookup throws before any row is read.
            final int _cursorIndexOfUid = CursorColumns.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorColumns.getColumnIndexOrThrow(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorColumns.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorColumns.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorColumns.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorColumns.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorColumns.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorColumns.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorColumns.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorColumns.getColumnIndexOrThrow(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorColumns.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorColumns.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorColumns.getColumnIndexOrThrow(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorColumns.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorColumns.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorColumns.getColumnIndexOrThrow(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorColumns.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfChannelcountpergroup = CursorColumns.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorColumns.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorColumns.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorColumns.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorColumns.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorColumns.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorColumns.getColumnIndexOrThrow(_cursor, "linkTS");
            // The list is sized from the row count, so it does not grow while being filled.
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
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                // Integer flags become true for any non-zero value, so 2 or -1 also read as true.
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                // This is the per-category COUNT(*) from the grouped query, not a value stored on
                // one channel.
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelcountpergroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp_2 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_3 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp_4 != 0;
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
            // The cursor is closed and the query released on both the normal and the exception
            // path. The returned list is already fully built at this point.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveChannelWithEpgModel getChannelByNumber(final long connectionId,
            final long channel_no) {
        // This select list fixes the positional indices used below: 0 is uid, 9 is epg_channel_id,
        // 17 is favourite and 24 is linkTS. Adding, removing or reordering a column here shifts
        // every getXxx(n) and isNull(n) call in this method. The stored favourite column is not
        // read. Instead favourite is 1 when stream_id is among the 'live' entries in
        // ProfileFavouriteModel for the connection's active profile. When the connection has no
        // active profile, only entries with a NULL profile_id count. Otherwise favourite is 0.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND num = ?";
        final SqlQuery _statement = SqlQuery.create(_sql, 2);
        // The connection id fills the first placeholder and the channel number the second,
        // matching the order in the WHERE clause.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, channel_no);
        // Both arguments are numeric, so no null handling is needed here.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(__db, _statement, true, null);
        try {
            // Collect the EPG channel ids first, then load all their EPG lists in one go.
            final EpgListMap<String, ArrayList<EPGModel>> _collectionEpgList = new EpgListMap<String, ArrayList<EPGModel>>();
            // The first pass collects each non-null epg_channel_id once. Rows without one add
            // nothing, and repeated ids keep a single map entry.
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
            // The first pass leaves the cursor past the last row. Rewinding to -1 lets the
            // following moveToFirst or moveToNext start again from the first row.
            _cursor.moveToPosition(-1);
            // This runs after every EPG id has been collected and before any row is mapped. That
            // way each channel can take its list from the map, and all lists are loaded in one
            // step instead of one per row.
            fillEpgLists(_collectionEpgList);
            final LiveChannelWithEpgModel _result;
            // Only the first row is mapped. If several channels share this connection and number,
            // the rest are skipped, although their EPG ids were still collected above. When no row
            // matches, the result is null.
            if (_cursor.moveToFirst()) {
                final LiveChannelModel _tmpLiveTVModel;
                // The model is left null only when every one of the 25 selected columns is NULL.
                // Any row with at least one value gets a model.
                if (!(_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
                    _tmpLiveTVModel = new LiveChannelModel();
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(0);
                    _tmpLiveTVModel.setUid(_tmpUid);
                    final long _tmpConnection_id;
                    _tmpConnection_id = _cursor.getLong(1);
                    _tmpLiveTVModel.setConnection_id(_tmpConnection_id);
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
                    final long _tmpNum;
                    _tmpNum = _cursor.getLong(4);
                    _tmpLiveTVModel.setNum(_tmpNum);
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
                    final boolean _tmpParental_control;
                    final int _tmp;
                    _tmp = _cursor.getInt(16);
                    _tmpParental_control = _tmp != 0;
                    _tmpLiveTVModel.setParental_control(_tmpParental_control);
                    final boolean _tmpFavourite;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(17);
                    _tmpFavourite = _tmp_1 != 0;
                    _tmpLiveTVModel.setFavourite(_tmpFavourite);
                    final int _tmpChannel_count_per_group;
                    _tmpChannel_count_per_group = _cursor.getInt(18);
                    _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
                    final int _tmpDefault_category_index;
                    _tmpDefault_category_index = _cursor.getInt(19);
                    _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
                    final boolean _tmpSet_as_default;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(20);
                    _tmpSet_as_default = _tmp_2 != 0;
                    _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
                    final boolean _tmpArchive;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(21);
                    _tmpArchive = _tmp_3 != 0;
                    _tmpLiveTVModel.setArchive(_tmpArchive);
                    final boolean _tmpChannelarchive;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(22);
                    _tmpChannelarchive = _tmp_4 != 0;
                    _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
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
                } else {
                    _tmpLiveTVModel = null;
                }
                final ArrayList<EPGModel> _tmpEpg_list_1;
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                // A channel without an EPG id gets its own new empty list rather than a map
                // lookup.
                if (_tmpKey_1 != null) {
                    _tmpEpg_list_1 = _collectionEpgList.get(_tmpKey_1);
                } else {
                    _tmpEpg_list_1 = new ArrayList<EPGModel>();
                }
                _result = new LiveChannelWithEpgModel();
                _result.liveTVModel = _tmpLiveTVModel;
                _result.epg_list = _tmpEpg_list_1;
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
    public void updateFavourite(final long connectionId, final String stream_id,
            final boolean is_favourite) {
        __db.assertNotSuspendingTransaction();
        // The prepared statement is shared between calls. It is acquired here and handed back in
        // the outer finally, so it is returned even when the update throws.
        final SqlStatement _stmt = __preparedStmtOfUpdateFavourite.acquire();
        // The bind order is flag, connection id, stream id. It has to match the placeholder order
        // of the statement held in __preparedStmtOfUpdateFavourite.
        int _argIndex = 1;
        final int _tmp;
        // The flag is written as 1 or 0, matching how the readers above turn non-zero into true.
        _tmp = is_favourite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        // A null stream_id is bound as SQL NULL, not as the text "null".
        if (stream_id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, stream_id);
        }
        // The update runs in its own transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateFavourite.release(_stmt);
        }
    }

    @Override
    public void updateVodChannel(final LiveChannelModel channelList, final long connectionID) {
        // No statement is acquired here. The transaction only wraps the inherited work, so all of
        // its writes commit together or roll back together when it throws.
        __db.beginTransaction();
        try {
            // Runs the inherited implementation inside this transaction.
            superUpdateVodChannel(this, channelList, connectionID);
            // This is reached only when the inherited call returns normally. An exception skips it
            // and leads to a rollback.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateSeriesArchive(final long connectionId, final String categoryID,
            final boolean is_archive) {
        __db.assertNotSuspendingTransaction();
        // Same acquire, bind, transaction and release pattern as updateFavourite. Here the bind
        // order is flag, connection id, category id.
        final SqlStatement _stmt = __preparedStmtOfUpdateSeriesArchive.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = is_archive ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        // A null categoryID is bound as SQL NULL.
        if (categoryID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, categoryID);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateSeriesArchive.release(_stmt);
        }
    }

    @Override
    public List<LiveChannelWithEpgModel> getChannelsByLock(final long connectionId,
            final boolean islock) {
        // This uses the same select list and positional indices as getChannelByNumber, so the two
        // queries and their mapping code have to change together. islock is bound as 1 or 0 and
        // compared with parental_control.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND parental_control=? ";
        final SqlQuery _statement = SqlQuery.create(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        final int _tmp;
        _tmp = islock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // Both arguments are bound before the query runs. The cursor and the query are released in
        // the finally below.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(__db, _statement, true, null);
        try {
            // Collect the EPG channel ids first, then load all their EPG lists in one go.
            final EpgListMap<String, ArrayList<EPGModel>> _collectionEpgList = new EpgListMap<String, ArrayList<EPGModel>>();
            // Same first pass as in getChannelByNumber: each non-null epg_channel_id is collected
            // once before any row is mapped.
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
            // Rewind so the mapping loop below sees every row from the first.
            _cursor.moveToPosition(-1);
            fillEpgLists(_collectionEpgList);
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            // Every row becomes one item, in cursor order. An empty cursor gives an empty list,
            // never null.
            while (_cursor.moveToNext()) {
                final LiveChannelWithEpgModel _item;
                final LiveChannelModel _tmpLiveTVModel;
                // The channel model is null only for an all-NULL row. The item itself is still
                // added with an EPG list.
                if (!(_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
                    _tmpLiveTVModel = new LiveChannelModel();
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(0);
                    _tmpLiveTVModel.setUid(_tmpUid);
                    final long _tmpConnection_id;
                    _tmpConnection_id = _cursor.getLong(1);
                    _tmpLiveTVModel.setConnection_id(_tmpConnection_id);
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
                    final long _tmpNum;
                    _tmpNum = _cursor.getLong(4);
                    _tmpLiveTVModel.setNum(_tmpNum);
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
                    final boolean _tmpParental_control;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(16);
                    _tmpParental_control = _tmp_1 != 0;
                    _tmpLiveTVModel.setParental_control(_tmpParental_control);
                    final boolean _tmpFavourite;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(17);
                    _tmpFavourite = _tmp_2 != 0;
                    _tmpLiveTVModel.setFavourite(_tmpFavourite);
                    final int _tmpChannel_count_per_group;
                    _tmpChannel_count_per_group = _cursor.getInt(18);
                    _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
                    final int _tmpDefault_category_index;
                    _tmpDefault_category_index = _cursor.getInt(19);
                    _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
                    final boolean _tmpSet_as_default;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(20);
                    _tmpSet_as_default = _tmp_3 != 0;
                    _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
                    final boolean _tmpArchive;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(21);
                    _tmpArchive = _tmp_4 != 0;
                    _tmpLiveTVModel.setArchive(_tmpArchive);
                    final boolean _tmpChannelarchive;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(22);
                    _tmpChannelarchive = _tmp_5 != 0;
                    _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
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
                } else {
                    _tmpLiveTVModel = null;
                }
                final ArrayList<EPGModel> _tmpEpg_list_1;
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                // Rows without an EPG id get a new empty list. All other rows take the list filled
                // for their id.
                if (_tmpKey_1 != null) {
                    _tmpEpg_list_1 = _collectionEpgList.get(_tmpKey_1);
                } else {
                    _tmpEpg_list_1 = new ArrayList<EPGModel>();
                }
                _item = new LiveChannelWithEpgModel();
                _item.liveTVModel = _tmpLiveTVModel;
                _item.epg_list = _tmpEpg_list_1;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void clearDefaultCategories(final long connectionId) {
        __db.assertNotSuspendingTransaction();
        // Only the connection id is bound. The statement is returned in the outer finally,
        // whatever the outcome.
        final SqlStatement _stmt = __preparedStmtOfClearDefaultStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, connectionId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClearDefaultStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // No arguments are bound. The delete runs inside its own transaction, and the shared
        // statement is released afterwards even on failure.
        final SqlStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void updateCategoryArchive(final long connectionId, final String categoryID,
            final boolean is_archive) {
        __db.assertNotSuspendingTransaction();
        // Same pattern as updateSeriesArchive, using the category archive statement. The bind
        // order is flag, connection id, category id.
        final SqlStatement _stmt = __preparedStmtOfUpdateCategoryArchive.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = is_archive ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        // A null categoryID is bound as SQL NULL rather than as text.
        if (categoryID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, categoryID);
        }
        try {
            __db.beginTransaction();
            try {
                // If this throws, the transaction ends without being marked successful, so nothing
                // is kept.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateCategoryArchive.release(_stmt);
        }
    }
}
