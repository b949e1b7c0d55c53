package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;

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
 * Data access for the LiveChannelModel247 table. Every read releases its cursor and query in a
 * finally block, and every write runs inside a transaction on the shared database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveChannelDaoImpl extends ChannelDaos.LiveChannel247Dao {
    public final SqlDatabase database;

    public final SharedSqliteStatement deleteByConnectionStatement;

    public final SharedSqliteStatement deleteByConnectionAndCategoryStatement;

    public final SharedSqliteStatement insertionAdapter;

    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    public void replaceChannels(final LiveChannelModel247 channelList, final long connectionID) {
        // The inherited insert runs inside one transaction. If it throws, the successful mark is
        // never set and endTransaction closes without committing.
        this.database.beginTransaction();
        try {
            LiveChannelDaoImpl.invokeSuperInsertWithId(this, channelList, connectionID);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    public List<LiveChannel247WithEpgModel> getChannelsWithEpg(final long connectionId,
            final String groupName, final boolean archive) {
        // favourite is 1 when this row's stream_id appears among live247 favourites for the
        // connection, and either the favourite's profile_id equals the connection's active profile
        // or both are NULL. The IS NULL branch is needed because "= NULL" is never true in SQL. If
        // stream_id is NULL, IN yields NULL and the CASE falls to 0. A null groupName is bound as
        // NULL, and "category_name = NULL" matches no row, so the list is then empty.
        final String sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND category_name = ? AND channelarchive=?";
        // The argument count 3 must equal the placeholders in sql. They are bound in order:
        // connection_id, category_name, channelarchive.
        final SqlQuery _statement = SqlQuery.acquire(sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        if (groupName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupName);
        }
        _argIndex++;
        // The archive argument filters the channelarchive column, not the archive column. true
        // binds 1 and false binds 0.
        _statement.bindLong(_argIndex, archive ? 1L : 0L);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(this.database, _statement, true, null);
        try {
            // Column positions follow the order of the SELECT list above.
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
            // Index 17 is the computed CASE column, not a stored one. Adding a column to the
            // SELECT list before any position shifts that index and every later one.
            final int _cursorIndexOfFavourite = 17;
            final int _cursorIndexOfChannelCountPerGroup = 18;
            final int _cursorIndexOfDefaultCategoryIndex = 19;
            final int _cursorIndexOfSetAsDefault = 20;
            final int _cursorIndexOfArchive = 21;
            final int _cursorIndexOfChannelarchive = 22;
            final int _cursorIndexOfLinkM3u8 = 23;
            final int _cursorIndexOfLinkTS = 24;
            // Collect the distinct EPG channel ids of the result before loading their EPG entries.
            final EpgListMap<String, ArrayList<EPGModel>> _collectionEpgList = new EpgListMap<>();
            // First pass: collect the EPG channel ids of the result. Rows with a NULL id add no
            // key, and a repeated id keeps its first entry and list.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                if (_tmpKey != null) {
                    if (!_collectionEpgList.containsKey(_tmpKey)) {
                        _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            // Rewinds to before the first row so the second pass starts at the beginning. Without
            // this, the second loop would see no rows and the method would return an empty list.
            _cursor.moveToPosition(-1);
            // attachEpgModels receives the map with one empty list per id. The second pass reads
            // the lists from this map after the call returns.
            attachEpgModels(_collectionEpgList);
            // Sized from the row count, since each row adds exactly one item.
            final List<LiveChannel247WithEpgModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ArrayList<EPGModel> _tmpEpgListCollection;
                final LiveChannelModel247 _tmpChannelModel;
                // For the model to stay null, every column would have to be NULL. But favourite is
                // a CASE that always yields 0 or 1 and is never NULL, so this query always builds
                // a model and liveTVModel is never null here.
                if (!((((((((((((((((((((((((_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId)) && _cursor.isNull(_cursorIndexOfCategoryId)) && _cursor.isNull(_cursorIndexOfCategoryName)) && _cursor.isNull(_cursorIndexOfNum)) && _cursor.isNull(_cursorIndexOfName)) && _cursor.isNull(_cursorIndexOfStreamType)) && _cursor.isNull(_cursorIndexOfStreamId)) && _cursor.isNull(_cursorIndexOfStreamIcon)) && _cursor.isNull(_cursorIndexOfEpgChannelId)) && _cursor.isNull(_cursorIndexOfUserAgent)) && _cursor.isNull(_cursorIndexOfAdded)) && _cursor.isNull(_cursorIndexOfCustomSid)) && _cursor.isNull(_cursorIndexOfTvArchive)) && _cursor.isNull(_cursorIndexOfDirectSource)) && _cursor.isNull(_cursorIndexOfTvArchiveDuration)) && _cursor.isNull(_cursorIndexOfParentalControl)) && _cursor.isNull(_cursorIndexOfFavourite)) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup)) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex)) && _cursor.isNull(_cursorIndexOfSetAsDefault)) && _cursor.isNull(_cursorIndexOfArchive)) && _cursor.isNull(_cursorIndexOfChannelarchive)) && _cursor.isNull(_cursorIndexOfLinkM3u8)) && _cursor.isNull(_cursorIndexOfLinkTS))) {
                    _tmpChannelModel = new LiveChannelModel247();
                    final long _tmpUid;
                    // uid and num are read as primitives with no null check. A NULL there reads as
                    // 0 from an SQLite cursor.
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    _tmpChannelModel.setUid(_tmpUid);
                    final long _tmpConnection_id;
                    _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                    _tmpChannelModel.setConnection_id(_tmpConnection_id);
                    final String _tmpCategory_id;
                    if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                        _tmpCategory_id = null;
                    } else {
                        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                    }
                    _tmpChannelModel.setCategory_id(_tmpCategory_id);
                    final String _tmpCategory_name;
                    if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategory_name = null;
                    } else {
                        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                    }
                    _tmpChannelModel.setCategory_name(_tmpCategory_name);
                    final long _tmpNum;
                    _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                    _tmpChannelModel.setNum(_tmpNum);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    _tmpChannelModel.setName(_tmpName);
                    final String _tmpStream_type;
                    if (_cursor.isNull(_cursorIndexOfStreamType)) {
                        _tmpStream_type = null;
                    } else {
                        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                    }
                    _tmpChannelModel.setStream_type(_tmpStream_type);
                    final String _tmpStream_id;
                    if (_cursor.isNull(_cursorIndexOfStreamId)) {
                        _tmpStream_id = null;
                    } else {
                        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                    }
                    _tmpChannelModel.setStream_id(_tmpStream_id);
                    final String _tmpStream_icon;
                    if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                        _tmpStream_icon = null;
                    } else {
                        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                    }
                    _tmpChannelModel.setStream_icon(_tmpStream_icon);
                    final String _tmpEpg_channel_id;
                    if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                        _tmpEpg_channel_id = null;
                    } else {
                        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                    }
                    _tmpChannelModel.setEpg_channel_id(_tmpEpg_channel_id);
                    final String _tmpUser_agent;
                    if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                        _tmpUser_agent = null;
                    } else {
                        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                    }
                    _tmpChannelModel.setUser_agent(_tmpUser_agent);
                    final String _tmpAdded;
                    if (_cursor.isNull(_cursorIndexOfAdded)) {
                        _tmpAdded = null;
                    } else {
                        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                    }
                    _tmpChannelModel.setAdded(_tmpAdded);
                    final String _tmpCustom_sid;
                    if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                        _tmpCustom_sid = null;
                    } else {
                        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                    }
                    _tmpChannelModel.setCustom_sid(_tmpCustom_sid);
                    final String _tmpTv_archive;
                    if (_cursor.isNull(_cursorIndexOfTvArchive)) {
                        _tmpTv_archive = null;
                    } else {
                        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
                    }
                    _tmpChannelModel.setTv_archive(_tmpTv_archive);
                    final String _tmpDirect_source;
                    if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                        _tmpDirect_source = null;
                    } else {
                        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                    }
                    _tmpChannelModel.setDirect_source(_tmpDirect_source);
                    final String _tmpTv_archive_duration;
                    if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                        _tmpTv_archive_duration = null;
                    } else {
                        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
                    }
                    _tmpChannelModel.setTv_archive_duration(_tmpTv_archive_duration);
                    final boolean _tmpParental_control;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                    // Any nonzero value, such as 2, reads as true. Only 0 reads as false.
                    _tmpParental_control = _tmp != 0;
                    _tmpChannelModel.setParental_control(_tmpParental_control);
                    final boolean _tmpFavourite;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                    _tmpFavourite = _tmp_1 != 0;
                    _tmpChannelModel.setFavourite(_tmpFavourite);
                    final int _tmpChannel_count_per_group;
                    // channel_count_per_group is taken from the stored column here, not counted as
                    // in the grouped queries.
                    _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                    _tmpChannelModel.setChannel_count_per_group(_tmpChannel_count_per_group);
                    final int _tmpDefault_category_index;
                    _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                    _tmpChannelModel.setDefault_category_index(_tmpDefault_category_index);
                    final boolean _tmpSet_as_default;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                    _tmpSet_as_default = _tmp_2 != 0;
                    _tmpChannelModel.setSet_as_default(_tmpSet_as_default);
                    final boolean _tmpArchive;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                    _tmpArchive = _tmp_3 != 0;
                    _tmpChannelModel.setArchive(_tmpArchive);
                    final boolean _tmpChannelarchive;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
                    _tmpChannelarchive = _tmp_4 != 0;
                    _tmpChannelModel.setChannelarchive(_tmpChannelarchive);
                    final String _tmpLinkM3u8;
                    if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
                        _tmpLinkM3u8 = null;
                    } else {
                        _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3u8);
                    }
                    _tmpChannelModel.setLinkM3u8(_tmpLinkM3u8);
                    final String _tmpLinkTS;
                    if (_cursor.isNull(_cursorIndexOfLinkTS)) {
                        _tmpLinkTS = null;
                    } else {
                        _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
                    }
                    _tmpChannelModel.setLinkTS(_tmpLinkTS);
                } else {
                    _tmpChannelModel = null;
                }
                final String _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                if (_tmpKey_1 != null) {
                    // Rows that share an epg_channel_id get the same ArrayList instance from the
                    // map. Changing one item's epg_list therefore changes it for every other item
                    // with that id.
                    final ArrayList<EPGModel> _epgModelsCollection = _collectionEpgList.get(_tmpKey_1);
                    _tmpEpgListCollection = _epgModelsCollection;
                } else {
                    // A row without an epg_channel_id gets its own fresh empty list, so such rows
                    // never carry a null epg_list.
                    _tmpEpgListCollection = new ArrayList<EPGModel>();
                }
                final LiveChannel247WithEpgModel _item;
                _item = new LiveChannel247WithEpgModel();
                _item.liveTVModel = _tmpChannelModel;
                _item.epg_list = _tmpEpgListCollection;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on exception alike. The cursor is closed before the query is
            // released.
            _cursor.close();
            _statement.release();
        }
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    public long countChannelsByConnection(final long connectionID) {
        // connection_id is matched with LIKE against the text form of the bound long. Digits
        // contain no wildcard, so 12 counts rows with 12 but not 120 or 112.
        final String sql = "SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE ?";
        final SqlQuery _statement = SqlQuery.acquire(sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(this.database, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) always returns exactly one row. The 0 branch only covers a cursor that
            // comes back empty.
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

    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    public void deleteByCategory(final long connectionID, final String categoryID) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts. Arguments are bound
        // in order: connection id first, then category id.
        final SqlStatement _stmt = this.deleteByConnectionAndCategoryStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, connectionID);
        _argIndex++;
        // A null categoryID is bound as SQL NULL rather than skipped, keeping the placeholder
        // count at two.
        if (categoryID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, categoryID);
        }
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped. endTransaction
            // then closes the transaction without committing, so no rows are deleted.
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // The release sits in the outer finally, so the shared statement goes back to its
            // holder even when the delete or the transaction throws.
            this.deleteByConnectionAndCategoryStatement.release(_stmt);
        }
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    public List<LiveChannelModel247> getFilteredGroupedChannels(final long connection_id,
            final String stream_type, final boolean islock, final boolean isarchive) {
        // "category_id != 'null'" drops rows whose id is the text 'null'. Rows whose id is SQL
        // NULL drop too, since a comparison with NULL is never true. LIKE '%24%' keeps names with
        // "24" anywhere, so "Sports 24" and "124 Movies" both pass. Each category_id becomes one
        // row, with COUNT(*) exposed as channel_count_per_group. The other columns of that row
        // come from a single row of the group chosen by SQLite. A null stream_type matches nothing
        // and gives an empty list.
        final String sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? AND archive=? AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index";
        // Four placeholders, bound in order: connection_id, stream_type, parental_control,
        // archive.
        final SqlQuery _statement = SqlQuery.acquire(sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex++;
        if (stream_type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_type);
        }
        _argIndex++;
        // islock filters parental_control and isarchive filters archive, each bound as 1 for true
        // and 0 for false.
        _statement.bindLong(_argIndex, islock ? 1L : 0L);
        _argIndex++;
        _statement.bindLong(_argIndex, isarchive ? 1L : 0L);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(this.database, _statement, false, null);
        try {
            // Columns are looked up by name, because the position of each column under SELECT *
            // follows the table definition.
            final int _cursorIndexOfUid = CursorColumns.getColumnIndex(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorColumns.getColumnIndex(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorColumns.getColumnIndex(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorColumns.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorColumns.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorColumns.getColumnIndex(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorColumns.getColumnIndex(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorColumns.getColumnIndex(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorColumns.getColumnIndex(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorColumns.getColumnIndex(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorColumns.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorColumns.getColumnIndex(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorColumns.getColumnIndex(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorColumns.getColumnIndex(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorColumns.getColumnIndex(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorColumns.getColumnIndex(_cursor, "parental_control");
            // favourite is read from the stored row as returned by SELECT *. This query has no
            // favourites subquery like getChannelsWithEpg.
            final int _cursorIndexOfFavourite = CursorColumns.getColumnIndex(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorColumns.getColumnIndex(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorColumns.getColumnIndex(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorColumns.getColumnIndex(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorColumns.getColumnIndex(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorColumns.getColumnIndex(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorColumns.getColumnIndex(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorColumns.getColumnIndex(_cursor, "linkTS");
            final List<LiveChannelModel247> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel247 _item;
                _item = new LiveChannelModel247();
                final long _tmpUid;
                // Like every non-aggregate column in this query, uid comes from the single row
                // SQLite picked for the group.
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
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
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
            _cursor.close();
            _statement.release();
        }
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    public List<LiveChannelModel247> getGroupedChannels(final long connection_id,
            final String stream_type, final boolean archivehided) {
        // The same grouping as getFilteredGroupedChannels, without the parental_control and
        // category name filters. One row comes back per category_id, ordered by
        // default_category_index. Rows whose id is NULL or the text 'null' are excluded. A null
        // stream_type gives an empty list.
        final String sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND archive =? GROUP BY category_id ORDER BY default_category_index";
        // Three placeholders, bound in order: connection_id, stream_type, archive.
        final SqlQuery _statement = SqlQuery.acquire(sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex++;
        if (stream_type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_type);
        }
        _argIndex++;
        // archivehided filters the archive column. true keeps only rows with archive 1, and false
        // keeps only rows with archive 0.
        _statement.bindLong(_argIndex, archivehided ? 1L : 0L);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorColumns.getColumnIndex(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorColumns.getColumnIndex(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorColumns.getColumnIndex(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorColumns.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorColumns.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorColumns.getColumnIndex(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorColumns.getColumnIndex(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorColumns.getColumnIndex(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorColumns.getColumnIndex(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorColumns.getColumnIndex(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorColumns.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorColumns.getColumnIndex(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorColumns.getColumnIndex(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorColumns.getColumnIndex(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorColumns.getColumnIndex(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorColumns.getColumnIndex(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorColumns.getColumnIndex(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorColumns.getColumnIndex(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorColumns.getColumnIndex(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorColumns.getColumnIndex(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorColumns.getColumnIndex(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorColumns.getColumnIndex(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorColumns.getColumnIndex(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorColumns.getColumnIndex(_cursor, "linkTS");
            // One item per group row, so the list size equals the number of categories that pass
            // the filters.
            final List<LiveChannelModel247> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel247 _item;
                _item = new LiveChannelModel247();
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
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                // The count here is the number of table rows in this category that passed the
                // WHERE clause.
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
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
            _cursor.close();
            _statement.release();
        }
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    public int countChannelsInCategory(final String category_id) {
        // The bound category_id is a LIKE pattern, not a literal. '%' and '_' inside it act as
        // wildcards, and ASCII letters match regardless of case, so "ab" also counts rows with
        // "AB". A null category_id makes LIKE yield NULL for every row, so the count is 0.
        final String sql = "SELECT COUNT(*) from LiveChannelModel247 WHERE category_id LIKE ?";
        final SqlQuery _statement = SqlQuery.acquire(sql, 1);
        int _argIndex = 1;
        if (category_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // The count is narrowed to int to fit the return type.
                _result = _cursor.getInt(0);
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
