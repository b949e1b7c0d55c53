package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;
import unnamed.SqlDatabase;
import unnamed.SqlQuery;
import unnamed.SqlStatement;
import unnamed.CursorColumns;
import unnamed.SharedSqliteStatement;
import unnamed.CursorQueryHelper;
import unnamed.EpgListMap;

/**
 * Data access for LiveChannelModel rows. Each query reads its cursor into new model objects. The
 * one update goes through the shared statement in updateStatement, acquiring and releasing it on
 * every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveChannelDaoImpl extends ChannelDaos.LiveChannelDao {
    // All queries and the update in this class run against this database.
    public final SqlDatabase database;
    // Holds the reusable update statement that updateChannelArchive binds and executes.
    public final SharedSqliteStatement updateStatement;

    // Returns every channel of one connection whose parental_control flag matches locked. Each
    // channel carries a favourite flag resolved against the connection's active profile.
    @Override
    public List<LiveChannelModel> getChannelsByParentalControl2(long connectionId, boolean locked) {
        // favourite is computed per row: 1 when stream_id is among the 'live' favourites for the
        // connection's active profile, else 0. The second OR branch is needed because profile_id =
        // NULL is never true in SQL. Without it, favourites saved with no profile would never
        // match when the connection has no active profile.
        final SqlQuery _sql = SqlQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND parental_control=?", 2);
        // Parameter indexes are 1-based: 1 is connection_id and 2 is the parental flag.
        _sql.bindLong(1, connectionId);

        // Booleans are stored as integers, so true binds 1 and false binds 0. A stored flag with
        // any other value matches neither call.
        _sql.bindLong(2, locked ? 1 : 0);


        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(this.database, _sql, false, null);
        try {
            // The list is sized from the cursor's row count, so an empty result returns an empty
            // list, never null.
            final List<LiveChannelModel> _list = new ArrayList<LiveChannelModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                // Columns are read by position, so the indexes must follow the SELECT list
                // exactly, from 0 for uid to 24 for linkTS. Adding or moving a column in the SQL
                // shifts every later index.
                final long _tmpUid; // _col0
                // uid, connection_id and num are read without an isNull check, unlike the text
                // columns. How a NULL there is read is left to the Cursor.
                _tmpUid = _cursor.getLong(0);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id; // _col1
                _tmpConnection_id = _cursor.getLong(1);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id; // _col2
                if (_cursor.isNull(2)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(2);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name; // _col3
                if (_cursor.isNull(3)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(3);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum; // _col4
                _tmpNum = _cursor.getLong(4);
                _item.setNum(_tmpNum);
                final String _tmpName; // _col5
                if (_cursor.isNull(5)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(5);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type; // _col6
                if (_cursor.isNull(6)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(6);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id; // _col7
                if (_cursor.isNull(7)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(7);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon; // _col8
                if (_cursor.isNull(8)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(8);
                }
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id; // _col9
                if (_cursor.isNull(9)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(9);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent; // _col10
                if (_cursor.isNull(10)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(10);
                }
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded; // _col11
                if (_cursor.isNull(11)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(11);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid; // _col12
                if (_cursor.isNull(12)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(12);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive; // _col13
                if (_cursor.isNull(13)) {
                    _tmpTv_archive = null;
                } else {
                    _tmpTv_archive = _cursor.getString(13);
                }
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source; // _col14
                if (_cursor.isNull(14)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(14);
                }
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration; // _col15
                if (_cursor.isNull(15)) {
                    _tmpTv_archive_duration = null;
                } else {
                    _tmpTv_archive_duration = _cursor.getString(15);
                }
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                final boolean _tmpParental_control; // _col16
                final int _tmp;
                _tmp = _cursor.getInt(16);
                // Any nonzero integer counts as true, so a stored 2 reads as true. Only 0 is
                // false.
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite; // _col17
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(17);
                // This is the CASE result from the query, so it is always 0 or 1.
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group; // _col18
                // channel_count_per_group and default_category_index are taken as stored. This
                // query does not recompute them.
                _tmpChannel_count_per_group = _cursor.getInt(18);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index; // _col19
                _tmpDefault_category_index = _cursor.getInt(19);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default; // _col20
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(20);
                _tmpSet_as_default = _tmp_2 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive; // _col21
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(21);
                _tmpArchive = _tmp_3 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive; // _col22
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(22);
                _tmpChannelarchive = _tmp_4 != 0;
                _item.setChannelarchive(_tmpChannelarchive);
                final String _tmpLinkM3u8; // _col23
                if (_cursor.isNull(23)) {
                    _tmpLinkM3u8 = null;
                } else {
                    _tmpLinkM3u8 = _cursor.getString(23);
                }
                _item.setLinkM3u8(_tmpLinkM3u8);
                final String _tmpLinkTS; // _col24
                if (_cursor.isNull(24)) {
                    _tmpLinkTS = null;
                } else {
                    _tmpLinkTS = _cursor.getString(24);
                }
                _item.setLinkTS(_tmpLinkTS);
                _list.add(_item);
            }
            return _list;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }


    // Sets the archive flag through the shared update statement inside a single transaction.
    @Override
    public void updateChannelArchive(final long connection_id, final String stream_id, boolean archive, final String names) {
        this.database.assertNotSuspendingTransaction();
        // The statement is shared through updateStatement, so it is acquired for this call only.
        // It must not be used once it has been released below.
        final SqlStatement _stmt = this.updateStatement.acquire();
        // Binding order is archive, connection_id, stream_id, names. This order must match the
        // placeholders of the statement held in updateStatement.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, archive ? 1 : 0);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connection_id);
        _argIndex = 3;
        // A null stream_id or names binds SQL NULL instead of a string.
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
            // setTransactionSuccessful is reached only if executeUpdateDelete returns normally. If
            // it throws, endTransaction closes the transaction without marking success, so the
            // change is not kept. The returned row count is discarded.
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // The release sits in the outer finally so the statement is returned even if
            // beginTransaction throws.
            this.updateStatement.release(_stmt);
        }
    }


    // Lists the archive-capable categories of one connection whose archive flag matches, ordered
    // by default_category_index.
    @Override
    public List<LiveChannelModel> getArchiveCategories(long connection_id, boolean archive) {
        // Returns one row per category_id, with COUNT(*) giving the number of matching channels in
        // it. For example, three archived channels in one category yield a single item whose
        // channel_count_per_group is 3. The other columns come from one row of the group, so uid,
        // name and stream_id describe a single channel only. Rows with a NULL category_id are
        // grouped together. tv_archive is compared as the text '1'.
        final SqlQuery _sql = SqlQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND tv_archive = '1' AND archive=? GROUP BY category_id ORDER BY default_category_index", 2);
        _sql.bindLong(1, connection_id);

        // archive binds as 1 or 0, so true selects rows stored with 1.
        _sql.bindLong(2, archive ? 1 : 0);


        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(this.database, _sql, false, null);
        try {
            // Columns are looked up by name because SELECT * leaves their order to the table
            // definition, not to this query.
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
            // Here favourite is the stored column returned by SELECT *. It is not the per-profile
            // value that the explicit column lists compute with CASE.
            final int _cursorIndexOfFavourite = CursorColumns.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorColumns.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorColumns.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorColumns.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorColumns.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorColumns.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorColumns.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorColumns.getColumnIndexOrThrow(_cursor, "linkTS");
            final List<LiveChannelModel> _list = new ArrayList<LiveChannelModel>(_cursor.getCount());
            // An empty result gives an empty list. Each row becomes one category entry, not one
            // channel.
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
                _list.add(_item);
            }
            return _list;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }


    // Returns every channel of one connection that has a usable epg_channel_id, each paired with
    // the EPG list for that id.
    @Override
    public List<LiveChannelWithEpgModel> getChannelsWithEpg(long connection_id) {
        // epg_channel_id != 'null' compares against the four-letter text, not SQL NULL. A SQL NULL
        // id still drops out, because a comparison with NULL is never true. Empty ids are excluded
        // as well, so every returned row carries a non-empty column 9.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != ''";
        final SqlQuery _statement = SqlQuery.acquire(_sql, 1);
        // The query has a single parameter: the connection id.
        _statement.bindLong(1, connection_id);

        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(this.database, _statement, true, null);
        try {
            // First pass: collect the distinct EPG channel ids, then load their EPG lists in one go
            final EpgListMap<String, ArrayList<EPGModel>> _collection_epg_list = new EpgListMap<String, ArrayList<EPGModel>>();
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                // Column 9 is epg_channel_id, which is the key used to share EPG lists between
                // channels.
                if (_cursor.isNull(9)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(9);
                }
                if (_tmpKey != null) {
                    // Only the first occurrence of each epg_channel_id creates a list, so channels
                    // that share an id also share one ArrayList instance. For example, ids "a",
                    // "a", "b" give two map entries, and the first two result items point at the
                    // same list. Changing one item's epg_list therefore changes the other.
                    if (!_collection_epg_list.containsKey(_tmpKey)) {
                        _collection_epg_list.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            // Rewinds to before the first row so that the second loop's first moveToNext lands on
            // row 0. Without it the second pass would see no rows and return an empty list.
            _cursor.moveToPosition(-1);
            // This must run after the first pass has registered every key and before the second
            // pass, because the items take their list objects straight out of this map.
            this.fillEpgLists(_collection_epg_list);
            // The size comes from the same cursor, so it equals the number of items the second
            // pass adds.
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            // Each row is read a second time here, now to build the result items.
            while (_cursor.moveToNext()) {
                final LiveChannelWithEpgModel _item;
                final LiveChannelModel _tmpLiveTVModel;
                // The wrapped channel is null only when all 25 columns are NULL. A row with any
                // non-NULL column, even just uid, gets a LiveChannelModel, with its NULL text
                // fields left null.
                final boolean _isNull1 = _cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24);
                if (_isNull1) {
                    _tmpLiveTVModel = null;
                } else {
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
                }
                // For a non-null key, the list is the one that fillEpgLists received for that key,
                // not a copy.
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                // A null key would get its own fresh empty list rather than one taken from the
                // map.
                if (_tmpKey_1 != null) {
                    _tmpEpg_listCollection = _collection_epg_list.get(_tmpKey_1);
                } else {
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }
                // Every row produces exactly one item, even when its channel part is null.
                _item = new LiveChannelWithEpgModel();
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


    // Lists, per category, the archive-capable channels of one connection whose parental_control
    // matches parental.
    @Override
    public List<LiveChannelModel> getParentalCategories(long connection_id, boolean parental) {
        // Uses the same grouping as getArchiveCategories, but filters on parental_control. Only
        // channels whose tv_archive is the text '1' are counted, so channels without that value
        // never appear here whatever their parental flag.
        final SqlQuery _sql = SqlQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND tv_archive = '1' AND parental_control=? GROUP BY category_id ORDER BY default_category_index", 2);
        _sql.bindLong(1, connection_id);

        // parental binds as 1 or 0, matching how the flag is stored.
        _sql.bindLong(2, parental ? 1 : 0);


        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(this.database, _sql, false, null);
        try {
            // Lookups are by name for the same reason as in getArchiveCategories: SELECT * fixes
            // no column order.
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
            final int _cursorIndexOfChannelCountPerGroup = CursorColumns.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorColumns.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorColumns.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorColumns.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorColumns.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorColumns.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorColumns.getColumnIndexOrThrow(_cursor, "linkTS");
            final List<LiveChannelModel> _list = new ArrayList<LiveChannelModel>(_cursor.getCount());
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
                _list.add(_item);
            }
            return _list;
        } finally {
            // The cursor is closed and the query released even if building an item throws.
            _cursor.close();
            _sql.release();
        }
    }


}
