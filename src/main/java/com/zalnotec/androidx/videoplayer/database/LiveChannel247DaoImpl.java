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
import unnamed.InsertAdapter;
import unnamed.SharedSqliteStatement;
import unnamed.SqlDatabase;
import unnamed.SqlQuery;
import unnamed.SqlStatement;
import unnamed.Unit;

/**
 * Room-style data access for LiveChannelModel247 rows. Every query filters by a connection id, so
 * rows from different connections never mix in one result. Channel lists are returned paired with
 * their EPG entries, and each EPG list is keyed by the channel's epg_channel_id.
 */
public final class LiveChannel247DaoImpl extends LiveChannelQueries.LiveChannelDao2 {
    public final SqlDatabase database;
    public final InsertAdapter<LiveChannelModel247> insertionAdapter2;
    public final SharedSqliteStatement deleteAllStatement;
    public final SharedSqliteStatement updateArchiveStatement;
    public final SharedSqliteStatement clearAsDefaultStatement;

    /**
     * Returns one row per category_id, not one per channel. With GROUP BY and SELECT *, SQLite
     * takes the bare per-channel columns (name, stream_id, links and so on) from one arbitrary row
     * of each group. Only the category fields and channel_count_per_group describe the group as a
     * whole.
     */
    @Override
    public List<LiveChannelModel247> getCategoriesByStreamType(final long connection_id, final String stream_type) {
        // LIKE '%24%' matches "24" anywhere in the name, so "Sports 24/7" and "Channel 124" both
        // qualify. The test category_id != 'null' drops rows holding the four-letter text 'null'.
        // It also drops SQL NULL category ids, because a comparison with NULL is never true.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index";
        final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // A null stream_type is bound as SQL NULL. "stream_type = NULL" never matches, so this
        // call returns an empty list instead of every stream type.
        if (stream_type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_type);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, false, null);
        try {
            // Columns are looked up by name because SELECT * fixes no column order. A renamed
            // column throws here before any row is read.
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
            // The list is sized from the cursor's row count, which for this query is the number of
            // matching categories.
            final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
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
                // Boolean columns count any non-zero integer as true, not only 1.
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
            // Runs even when mapping throws, so the cursor is always closed and the pooled query
            // always released.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every channel of the connection whose category_name equals groupName exactly. A null
     * groupName binds NULL, which matches nothing, so the list comes back empty. Each channel
     * carries the EPG list for its epg_channel_id.
     */
    @Override
    public List<LiveChannel247WithEpgModel> getGroupChannels(final long connectionId,
            final String groupName) {
        // Column positions are fixed by this SELECT list: 0 is uid, 9 is epg_channel_id, 17 is
        // favourite, 24 is linkTS. The mapping below reads by position, so reordering or inserting
        // a column here shifts every index. The favourite flag is 1 when the channel's stream_id
        // is a 'live247' favourite of the connection's active profile. When the active profile is
        // NULL, it is 1 for favourites stored with a NULL profile_id. The separate IS NULL branch
        // is needed because "profile_id = NULL" is never true. Unqualified connection_id inside
        // the subqueries refers to the outer channel row only while the inner tables have no
        // column of that name.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND category_name = ?";
        final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        if (groupName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupName);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, true, null);
        try {
            // First pass over the cursor: gather each distinct non-null epg_channel_id once. The
            // EPG data can then be loaded for all channels together, not queried per row.
            final EpgListMap<String, ArrayList<EPGModel>> _collectionEpg = new EpgListMap<String, ArrayList<EPGModel>>();
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                // Column 9 is epg_channel_id. NULL ids get no map entry.
                if (_cursor.isNull(9)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(9);
                }
                if (_tmpKey != null) {
                    if (!_collectionEpg.containsKey(_tmpKey)) {
                        _collectionEpg.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            // Rewinds to before the first row so the next moveToNext lands on row 0. Without it
            // the second loop would start at the end and return an empty list.
            _cursor.moveToPosition(-1);
            // The map must be filled before rows are built, since items below take their EPG lists
            // straight from it.
            attachEpgModels(_collectionEpg);
            final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannel247WithEpgModel _item;
                final LiveChannelModel247 _tmpLiveTVModel;
                // The model is left null only when all 25 columns are NULL. Any single non-null
                // column produces a full model.
                if (!(_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
                    _tmpLiveTVModel = new LiveChannelModel247();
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
                final ArrayList<EPGModel> _tmpEpg_list;
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                // Every non-null key was inserted in the first pass. Channels sharing an
                // epg_channel_id therefore receive the same list instance, and changing one
                // channel's epg_list changes it for the others.
                if (_tmpKey_1 != null) {
                    _tmpEpg_list = _collectionEpg.get(_tmpKey_1);
                } else {
                    // A channel without an epg_channel_id gets its own fresh empty list, never
                    // null and never shared.
                    _tmpEpg_list = new ArrayList<EPGModel>();
                }
                _item = new LiveChannel247WithEpgModel();
                _item.liveTVModel = _tmpLiveTVModel;
                _item.epg_list = _tmpEpg_list;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets the archive flag on the rows picked by updateArchiveStatement. The flag is bound as 1
     * or 0 in position 1, connectionId in 2 and categoryID in 3. This order must match the
     * placeholders in that statement's SQL. A null categoryID is bound as SQL NULL.
     */
    @Override
    public void updateVodArchive(final long connectionId, final String categoryID,
            final boolean is_archive) {
        database.assertNotSuspendingTransaction();
        // The statement is a shared, reusable one. It is returned to its holder in the outer
        // finally, whether the update succeeds or throws.
        final SqlStatement _stmt = updateArchiveStatement.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = is_archive ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        if (categoryID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, categoryID);
        }
        try {
            // setTransactionSuccessful is reached only if the update returns without throwing.
            // endTransaction runs in both cases.
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            updateArchiveStatement.release(_stmt);
        }
    }

    /**
     * Fills the given map the same way the list queries do, then returns the Unit singleton so it
     * can serve where a Unit result is expected.
     */
    public final Unit __fetchRelationshipepgAsccomMediaPlayerAndroidxVideoplayerModelsEPGModel1(
            EpgListMap _map) {
        attachEpgModels(_map);
        return Unit.INSTANCE;
    }

    /**
     * Returns channels of the connection whose parental_control equals 1 when islock is true, or 0
     * when false. A row storing another non-zero value matches neither call, even though the
     * mapping below would read it as true. Row mapping, column order and EPG pairing are the same
     * as in getGroupChannels.
     */
    @Override
    public List<LiveChannel247WithEpgModel> getChannelsByParentalLock(final long connectionId,
            final boolean islock) {
        // Same column list and favourite rule as getGroupChannels. Only the final filter differs.
        // Keep the two lists in step, because both methods read columns by position.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND parental_control=?";
        final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        final int _tmp;
        // Booleans are stored as integers, so the lock flag is compared as 1 or 0.
        _tmp = islock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, true, null);
        try {
            final EpgListMap<String, ArrayList<EPGModel>> _collectionEpg = new EpgListMap<String, ArrayList<EPGModel>>();
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(9)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(9);
                }
                if (_tmpKey != null) {
                    if (!_collectionEpg.containsKey(_tmpKey)) {
                        _collectionEpg.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            // Rewind after the key-gathering pass. Without it the mapping loop below would see no
            // rows.
            _cursor.moveToPosition(-1);
            attachEpgModels(_collectionEpg);
            final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannel247WithEpgModel _item;
                final LiveChannelModel247 _tmpLiveTVModel;
                // The model is null only when every column is NULL.
                if (!(_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
                    _tmpLiveTVModel = new LiveChannelModel247();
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
                final ArrayList<EPGModel> _tmpEpg_list;
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                // Channels with the same epg_channel_id share one list object taken from the map.
                // A NULL id gets a new empty list.
                if (_tmpKey_1 != null) {
                    _tmpEpg_list = _collectionEpg.get(_tmpKey_1);
                } else {
                    _tmpEpg_list = new ArrayList<EPGModel>();
                }
                _item = new LiveChannel247WithEpgModel();
                _item.liveTVModel = _tmpLiveTVModel;
                _item.epg_list = _tmpEpg_list;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The whole list is written inside one transaction, so either all of it is committed or none
     * of it is. It also avoids one commit per row.
     */
    @Override
    public void insertChannels(final List<LiveChannelModel247> channelList,
            final long connectionID) {
        // Opened before the try so that endTransaction in the finally always pairs with a begun
        // transaction.
        database.beginTransaction();
        try {
            invokeSuperUpdateList(this, channelList, connectionID);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the statement held in deleteAllStatement inside its own transaction. The statement is
     * released even if the delete throws.
     */
    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        final SqlStatement _stmt = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Counts the connection's channels that have a usable EPG id. Rows whose epg_channel_id is SQL
     * NULL, the text 'null', or empty are not counted.
     */
    @Override
    public long countWithEpg(final long connectionID) {
        // LIKE with a numeric argument compares text forms. A number contains no % or _ wildcards,
        // so this acts as text equality: 12 matches connection 12 but not 112. Any comparison
        // against a NULL epg_channel_id is not true, so NULL ids are excluded without an explicit
        // IS NULL.
        final String _sql = "SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE ? AND epg_channel_id != 'null' AND epg_channel_id != ''";
        final SqlQuery _statement = SqlQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) yields one row, holding 0 when nothing matches. The fallback also returns 0
            // if no row comes back.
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
}
