package com.zalnotec.androidx.videoplayer.database;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import android.database.Cursor;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Room-style data access for LiveChannelModel247 rows. Every query filters by a connection id, so
 * rows from different connections never mix in one result. Channel lists are returned paired with
 * their EPG entries, and each EPG list is keyed by the channel's epg_channel_id.
 */
public final class LiveChannel247DaoImpl extends ChannelDaos.LiveChannelDao2 {
    public final RoomDatabase database;
    public EntityInsertionAdapter<LiveChannelModel247> insertionAdapter2;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement updateArchiveStatement;
    public final SharedSQLiteStatement clearAsDefaultStatement;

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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are looked up by name because SELECT * fixes no column order. A renamed
            // column throws here before any row is read.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        if (groupName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupName);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            // First pass over the cursor: gather each distinct non-null epg_channel_id once. The
            // EPG data can then be loaded for all channels together, not queried per row.
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg = new ArrayMap<String, ArrayList<EPGModel>>();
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
     * Sets the archive flag on the rows picked by updateVodArchiveStatement. The flag is bound as
     * 1 or 0 in position 1, connectionId in 2 and categoryID in 3. This order must match the
     * placeholders in that statement's SQL. A null categoryID is bound as SQL NULL.
     */
    @Override
    public void updateVodArchive(final long connectionId, final String categoryID,
            final boolean is_archive) {
        database.assertNotSuspendingTransaction();
        // The statement is a shared, reusable one. It is returned to its holder in the outer
        // finally, whether the update succeeds or throws.
        final SupportSQLiteStatement _stmt = updateVodArchiveStatement.acquire();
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
            updateVodArchiveStatement.release(_stmt);
        }
    }

    /**
     * Fills the given map the same way the list queries do, then returns the Unit singleton so it
     * can serve where a Unit result is expected.
     */
    public final Unit __fetchRelationshipepgAsccomMediaPlayerAndroidxVideoplayerModelsEPGModel1(
            ArrayMap _map) {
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        final int _tmp;
        // Booleans are stored as integers, so the lock flag is compared as 1 or 0.
        _tmp = islock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg = new ArrayMap<String, ArrayList<EPGModel>>();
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
    public void replaceChannelList(final List<LiveChannelModel247> channelList,
            final long connectionID) {
        // Opened before the try so that endTransaction in the finally always pairs with a begun
        // transaction.
        database.beginTransaction();
        try {
            callSuperApplyChannelList(this, channelList, connectionID);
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
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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

  public final EntityInsertionAdapter<LiveChannelModel247> insertionAdapter;

  public final SharedSQLiteStatement updateStreamTypeStatement;

  public final SharedSQLiteStatement updateCategoryNameStatement;

  public final SharedSQLiteStatement deleteByConnectionAndCategoryStatement;

  public final SharedSQLiteStatement deleteByConnectionStatement;

  public final SharedSQLiteStatement updateChannelArchiveStatement;

  public final SharedSQLiteStatement updateFavouriteStatement;

  public final SharedSQLiteStatement updateParentalControlStatement;

  public final SharedSQLiteStatement updateSeriesArchiveStatement;

  public final SharedSQLiteStatement setAsDefaultStatement;

  public final SharedSQLiteStatement updateVodArchiveStatement;

  public LiveChannel247DaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<LiveChannelModel247>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so a model whose uid was never set is not stored with
        // 0 as its key. INSERT OR ABORT makes a constraint conflict fail the statement and throw;
        // the existing row is not replaced.
        return "INSERT OR ABORT INTO `LiveChannelModel247` (`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`user_agent`,`added`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`parental_control`,`favourite`,`channel_count_per_group`,`default_category_index`,`set_as_default`,`archive`,`channelarchive`,`linkM3u8`,`linkTS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final LiveChannelModel247 value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getConnection_id());
        if (value.getCategory_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory_id());
        }
        if (value.getCategory_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory_name());
        }
        stmt.bindLong(5, value.getNum());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getStream_type() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStream_type());
        }
        if (value.getStream_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStream_id());
        }
        if (value.getStream_icon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStream_icon());
        }
        if (value.getEpg_channel_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEpg_channel_id());
        }
        if (value.getUser_agent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUser_agent());
        }
        if (value.getAdded() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAdded());
        }
        if (value.getCustom_sid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCustom_sid());
        }
        if (value.getTv_archive() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTv_archive());
        }
        if (value.getDirect_source() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDirect_source());
        }
        if (value.getTv_archive_duration() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTv_archive_duration());
        }
        // Booleans are stored as 1 or 0. The read paths below turn any non-zero value back into
        // true.
        final int _tmp;
        _tmp = value.isParental_control() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFavourite() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        stmt.bindLong(19, value.getChannel_count_per_group());
        stmt.bindLong(20, value.getDefault_category_index());
        final int _tmp_2;
        _tmp_2 = value.isSet_as_default() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isArchive() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isChannelarchive() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        if (value.getLinkM3u8() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLinkM3u8());
        }
        if (value.getLinkTS() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLinkTS());
        }
      }
    };
    this.updateStreamTypeStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unlike the delete by connection and category, this matches connection_id with LIKE, so
        // '%' and '_' in the bound value act as wildcards. Text comparison under LIKE ignores
        // ASCII case.
        final String _query = "UPDATE LiveChannelModel247 SET stream_type = ? WHERE connection_id LIKE ? AND category_id = ?";
        return _query;
      }
    };
    this.updateCategoryNameStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE clause filters only on category_id, so matching rows are renamed across every
        // connection, not just one.
        final String _query = "UPDATE LiveChannelModel247 SET category_name = ? WHERE category_id LIKE ?";
        return _query;
      }
    };
    this.deleteByConnectionAndCategoryStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Exact match on both keys. Compare deleteByConnectionStatement, which uses LIKE.
        final String _query = "DELETE From LiveChannelModel247 WHERE connection_id = ? AND category_id = ?";
        return _query;
      }
    };
    this.deleteByConnectionStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE From LiveChannelModel247 WHERE connection_id LIKE ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every channel of every connection.
        final String _query = "DELETE FROM LiveChannelModel247";
        return _query;
      }
    };
    this.updateChannelArchiveStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A row changes only when connection, stream_id and name all match. A different name for
        // the same stream leaves it untouched.
        final String _query = "UPDATE LiveChannelModel247 SET channelarchive = ? WHERE connection_id = ? AND stream_id = ? AND name=?";
        return _query;
      }
    };
    this.updateFavouriteStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel247 SET favourite = ? WHERE connection_id = ? AND stream_id = ? AND name=?";
        return _query;
      }
    };
    this.updateParentalControlStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Applies to every channel of the category in that connection, not to a single channel.
        final String _query = "UPDATE LiveChannelModel247 SET parental_control = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.updateArchiveStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel247 SET archive = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.updateVodArchiveStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE VodModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.updateSeriesArchiveStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This statement and the VodModel one update other tables, not LiveChannelModel247,
        // although this DAO holds them.
        final String _query = "UPDATE SeriesModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.setAsDefaultStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the matching row is marked here; defaults already set on other rows of the
        // connection stay set. To keep a single default per connection, run
        // clearAsDefaultStatement for that connection first.
        final String _query = "UPDATE LiveChannelModel247 SET set_as_default = '1' WHERE connection_id = ? AND stream_id= ?";
        return _query;
      }
    };
    this.clearAsDefaultStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Resets the flag on every channel of the connection. setAsDefaultStatement then marks the
        // chosen one.
        final String _query = "UPDATE LiveChannelModel247 SET set_as_default = '0' WHERE connection_id = ?";
        return _query;
      }
    };
      this.__db = __db;
    this.__insertionAdapterOfLiveChannelModel247 = insertionAdapter;
    this.__preparedStmtOfClearAsDefault = clearAsDefaultStatement;
    this.__preparedStmtOfUpdateCategoryArchive = updateArchiveStatement;
    this.__preparedStmtOfUpdateCategoryName = updateCategoryNameStatement;
    this.__preparedStmtOfUpdateSeriesArchive = updateSeriesArchiveStatement;
    this.sharedStatement = updateStreamTypeStatement;
    this.statementPool = updateChannelArchiveStatement;
    this.statements = updateFavouriteStatement;
}

  // Forwards to the superclass implementation.
  public static void callSuperApplyChannel(LiveChannel247DaoImpl dao, LiveChannelModel247 model) {
    dao.superApplyChannel(model);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a primitive or a String.
    return Collections.emptyList();
  }

  // Forwards to the superclass implementation.
  public static void callSuperApplyChannelWithId(LiveChannel247DaoImpl dao, LiveChannelModel247 model,
      long id) {
    dao.superApplyChannelForConnection(model, id);
  }

  // Forwards to the superclass implementation.
  public static void callSuperApplyIdAndText(LiveChannel247DaoImpl dao, long id, String text) {
    dao.superApplyForConnection(id, text);
  }

  // Forwards to the superclass implementation.
  public static void callSuperApplyChannelList(LiveChannel247DaoImpl dao, List list, long id) {
    dao.superApplyChannelListForConnection(list, id);
  }

  @Override
  public void setDefaultChannel(final long connection_id, final String stream_id) {
    // Blocking call. It must not run on a thread that currently holds a suspending transaction.
    database.assertNotSuspendingTransaction();
    // The statement comes from the shared pool and must be given back in the finally below, or it
    // stays held.
    final SupportSQLiteStatement _stmt = setAsDefaultStatement.acquire();
    _stmt.bindLong(1, connection_id);
    // A null stream_id is bound as NULL. "stream_id = NULL" matches no row, so nothing gets
    // marked.
    if (stream_id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, stream_id);
    }
    // The outer finally always returns the statement to the shared pool. The inner finally ends
    // the transaction, so an update that throws is rolled back instead of committed.
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      setAsDefaultStatement.release(_stmt);
    }
  }

  @Override
  public List<LiveChannel247WithEpgModel> getLiveChannelsForConnection(final long connection_id) {
    // The stored favourite column is not read here. favourite is computed per row as 1 when
    // stream_id appears in ProfileFavouriteModel as 'live247' content for the connection's active
    // profile. The IS NULL branch is needed because "profile_id = NULL" never matches, so
    // favourites saved with no profile would otherwise be dropped when the active profile is also
    // NULL.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =?";
    // The 1 is the number of bound arguments. It must equal the count of '?' in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    database.assertNotSuspendingTransaction();
    // The query is bound to connection_id, so only channels of that connection are returned. An
    // unknown connection gives an empty list.
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      // These fixed indexes depend on the exact column order of the SELECT above: uid is 0 and
      // linkTS is 24. Reordering or inserting a column in the query shifts every index after it.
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
      // First pass: collect each distinct non-null epg_channel_id once. This lets all EPG entries
      // be loaded in one batch instead of one query per channel.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg = new ArrayMap<String, ArrayList<EPGModel>>();
      // Only keys are registered here; the models themselves are built in the second pass.
      while (_cursor.moveToNext()) {
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        // Rows without an EPG id add no key, so they trigger no EPG lookup.
        if (_tmpChannelId != null) {
          if (!_collectionEpg.containsKey(_tmpChannelId)) {
            _collectionEpg.put(_tmpChannelId, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewind to before the first row so the second loop's moveToNext starts again at row 0.
      // Without this, the second pass would see no rows and the result would be empty.
      _cursor.moveToPosition(-1);
      // Fills the lists registered above. Channels that share an epg_channel_id get the same
      // ArrayList instance, so changing one channel's epg_list changes the others.
      attachEpgModels(_collectionEpg);
      // Capacity equals the row count, so one wrapper is added per row in cursor order.
      final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _item;
        // A null model is produced only when every selected column is NULL. Any single non-null
        // column yields a populated model.
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS)) {
          _item = null;
        } else {
          _item = new LiveChannelModel247();
          final long _tmpUid;
          // Primitive fields are read without a null check, so a NULL uid, num or flag arrives as
          // 0 or false rather than as a missing value.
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
        }
        final String _tmpChannelId_1;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpChannelId_1 = null;
        } else {
          _tmpChannelId_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        final ArrayList<EPGModel> _tmpEpg_ArrayList;
        // A channel without an epg_channel_id gets its own empty list, never null and never
        // shared.
        if (_tmpChannelId_1 != null) {
          _tmpEpg_ArrayList = _collectionEpg.get(_tmpChannelId_1);
        } else {
          _tmpEpg_ArrayList = new ArrayList<EPGModel>();
        }
        // Each row yields one wrapper even when its model is null, so the list length always
        // equals the row count.
        final LiveChannel247WithEpgModel _item_1 = new LiveChannel247WithEpgModel();
        _item_1.liveTVModel = _item;
        _item_1.epg_list = _tmpEpg_ArrayList;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveChannelModel247> getRadioCategories() {
    // GROUP BY category_id yields one row per category, with COUNT(*) giving the number of radio
    // channels in it. The other columns come from one row of that group, not from a specific
    // channel. The comparison with 'null' tests the text "null", not SQL NULL. Rows whose
    // category_id is SQL NULL are excluded anyway, because != against NULL is never true.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE  category_id != 'null' AND stream_type = 'radio_streams' GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * does not fix their positions. A column
      // missing from the table throws here, before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      // Sized to the number of categories returned. An empty table gives an empty list, not null.
      final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
      // Unlike the EPG query, every row becomes a model, even one whose columns are all NULL.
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
        // This holds the per-category count from the query, not the value stored on the row.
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

  /**
   * Returns every channel of one connection and category, each with a per-row favourite flag. A
   * null categoryId is bound as SQL NULL, and "category_id = NULL" is never true, so null yields
   * an empty list.
   */
  @Override
  public List<LiveChannelModel247> getChannelsByCategory(final long connection_id,
      final String categoryId) {
    // The favourite column is 1 when stream_id is among the 'live247' favourites of the
    // connection's active profile. When the connection has no active profile, favourites saved
    // with a NULL profile_id count instead. The rows are read by position below, so this column
    // order must stay in step with the getters' indexes 0 to 24.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id = ? AND category_id = ?";
    // The 2 is the number of '?' placeholders in the SQL above and must change with them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    final List<LiveChannelModel247> _result;
    try {
      // Sized to the row count so the list does not regrow while the rows are read.
      _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 liveChannelModel247;
        liveChannelModel247 = new LiveChannelModel247();
        final long _tmpUid;
        // Index 0 is uid. These fixed indexes are only right while the SELECT list keeps its
        // current order.
        _tmpUid = _cursor.getLong(0);
        liveChannelModel247.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        liveChannelModel247.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(2)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(2);
        }
        liveChannelModel247.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(3)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(3);
        }
        liveChannelModel247.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        liveChannelModel247.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(5)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(5);
        }
        liveChannelModel247.setName(_tmpName);
        final String _tmpStream_type;
        if (_cursor.isNull(6)) {
          _tmpStream_type = null;
        } else {
          _tmpStream_type = _cursor.getString(6);
        }
        liveChannelModel247.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        if (_cursor.isNull(7)) {
          _tmpStream_id = null;
        } else {
          _tmpStream_id = _cursor.getString(7);
        }
        liveChannelModel247.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(8)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(8);
        }
        liveChannelModel247.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(9)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(9);
        }
        liveChannelModel247.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(10)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(10);
        }
        liveChannelModel247.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        if (_cursor.isNull(11)) {
          _tmpAdded = null;
        } else {
          _tmpAdded = _cursor.getString(11);
        }
        liveChannelModel247.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        if (_cursor.isNull(12)) {
          _tmpCustom_sid = null;
        } else {
          _tmpCustom_sid = _cursor.getString(12);
        }
        liveChannelModel247.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        if (_cursor.isNull(13)) {
          _tmpTv_archive = null;
        } else {
          _tmpTv_archive = _cursor.getString(13);
        }
        liveChannelModel247.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        if (_cursor.isNull(14)) {
          _tmpDirect_source = null;
        } else {
          _tmpDirect_source = _cursor.getString(14);
        }
        liveChannelModel247.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        if (_cursor.isNull(15)) {
          _tmpTv_archive_duration = null;
        } else {
          _tmpTv_archive_duration = _cursor.getString(15);
        }
        liveChannelModel247.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp;
        // The favourite and flag columns are stored as integers. Any nonzero value reads as true.
        _tmp = _cursor.getInt(16);
        _tmpParental_control = _tmp != 0;
        liveChannelModel247.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        // Column 17 is the computed favourite value from the CASE expression, not a stored column.
        _tmp_1 = _cursor.getInt(17);
        _tmpFavourite = _tmp_1 != 0;
        liveChannelModel247.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(18);
        liveChannelModel247.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(19);
        liveChannelModel247.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(20);
        _tmpSet_as_default = _tmp_2 != 0;
        liveChannelModel247.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(21);
        _tmpArchive = _tmp_3 != 0;
        liveChannelModel247.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(22);
        _tmpChannelarchive = _tmp_4 != 0;
        liveChannelModel247.setChannelarchive(_tmpChannelarchive);
        final String _tmpLinkM3u8;
        if (_cursor.isNull(23)) {
          _tmpLinkM3u8 = null;
        } else {
          _tmpLinkM3u8 = _cursor.getString(23);
        }
        liveChannelModel247.setLinkM3u8(_tmpLinkM3u8);
        final String _tmpLinkTS;
        if (_cursor.isNull(24)) {
          _tmpLinkTS = null;
        } else {
          _tmpLinkTS = _cursor.getString(24);
        }
        liveChannelModel247.setLinkTS(_tmpLinkTS);
        _result.add(liveChannelModel247);
      }
    } finally {
      // Closing the cursor comes before releasing the statement, and both run on success and on
      // failure.
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  /**
   * Returns one row per category_id for the connection, stream type and lock state, ordered by
   * default_category_index.
   */
  @Override
  public List<LiveChannelModel247> getGroupsByParentalControl(final long connection_id,
      final String stream_type, final boolean islock) {
    // channel_count_per_group is the COUNT(*) of channels in each group. The other columns come
    // from one row of the group, and SQLite does not say which. "category_id != 'null'" drops rows
    // holding the literal text null. It also drops rows whose category_id is SQL NULL, because a
    // comparison with NULL is never true.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    if (stream_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stream_type);
    }
    _argIndex = 3;
    // parental_control is compared as an integer, so the boolean is bound as 1 or 0. Only rows
    // whose stored flag matches exactly are returned.
    final int _islockValue = islock ? 1 : 0;
    _statement.bindLong(_argIndex, _islockValue);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    final List<LiveChannelModel247> _result;
    try {
      // This query uses SELECT *, so columns are found by name rather than by position. A missing
      // column throws here, before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      // The favourite column only exists if the table itself has it, because this query does not
      // compute it. getColumnIndexOrThrow fails on a schema without it.
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      // Through SELECT * this name also matches the table's stored column of the same name, next
      // to the COUNT(*) alias.
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 liveChannelModel247;
        liveChannelModel247 = new LiveChannelModel247();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        liveChannelModel247.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        liveChannelModel247.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        liveChannelModel247.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        liveChannelModel247.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        liveChannelModel247.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        liveChannelModel247.setName(_tmpName);
        final String _tmpStream_type;
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _tmpStream_type = null;
        } else {
          _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        }
        liveChannelModel247.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStream_id = null;
        } else {
          _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        }
        liveChannelModel247.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        }
        liveChannelModel247.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        liveChannelModel247.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        liveChannelModel247.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        if (_cursor.isNull(_cursorIndexOfAdded)) {
          _tmpAdded = null;
        } else {
          _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        }
        liveChannelModel247.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        if (_cursor.isNull(_cursorIndexOfCustomSid)) {
          _tmpCustom_sid = null;
        } else {
          _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        }
        liveChannelModel247.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTv_archive = null;
        } else {
          _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        }
        liveChannelModel247.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _tmpDirect_source = null;
        } else {
          _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        }
        liveChannelModel247.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTv_archive_duration = null;
        } else {
          _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        }
        liveChannelModel247.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        liveChannelModel247.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        liveChannelModel247.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        liveChannelModel247.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        liveChannelModel247.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_2 != 0;
        liveChannelModel247.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_3 != 0;
        liveChannelModel247.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_4 != 0;
        liveChannelModel247.setChannelarchive(_tmpChannelarchive);
        final String _tmpLinkM3u8;
        if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
          _tmpLinkM3u8 = null;
        } else {
          _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3u8);
        }
        liveChannelModel247.setLinkM3u8(_tmpLinkM3u8);
        final String _tmpLinkTS;
        if (_cursor.isNull(_cursorIndexOfLinkTS)) {
          _tmpLinkTS = null;
        } else {
          _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
        }
        liveChannelModel247.setLinkTS(_tmpLinkTS);
        _result.add(liveChannelModel247);
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  /**
   * Sets the parental-control flag for one category of a connection. It returns nothing, so
   * callers cannot tell how many rows changed.
   */
  @Override
  public void setCategoryParentalControl(final long connectionId, final String categoryID,
      final boolean is_parental_control_on) {
    database.assertNotSuspendingTransaction();
    // The bind order below is flag, connection id, category id, and it must match the placeholder
    // order in the statement's SQL.
    final SupportSQLiteStatement _stmt = updateParentalControlStatement.acquire();
    int _argIndex = 1;
    // Stored as 1 or 0, which is the form the read queries compare against.
    final int _parentalValue = is_parental_control_on ? 1 : 0;
    _stmt.bindLong(_argIndex, _parentalValue);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, connectionId);
    _argIndex = 3;
    if (categoryID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryID);
    }
    try {
      // The update runs in its own transaction. If executeUpdateDelete throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the change back.
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        // endTransaction sits in finally so the transaction is closed on every path, before the
        // statement is released in the outer finally.
        database.endTransaction();
      }
    } finally {
      updateParentalControlStatement.release(_stmt);
    }
  }

  /**
   * Returns only favourited channels of the connection, those in the active profile's 'live247'
   * favourites, whose channelarchive flag equals the argument. Each channel comes with its EPG
   * list.
   */
  @Override
  public List<LiveChannel247WithEpgModel> getArchivedChannelsWithEpg(final long connectionId,
      final boolean archived) {
    // The favourite test appears twice: once as the computed favourite column and once as a filter
    // in WHERE. Every row returned therefore has favourite = 1.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // channelarchive is stored as an integer, so the boolean is bound as 1 or 0.
    final int _archivedValue = archived ? 1 : 0;
    _statement.bindLong(_argIndex, _archivedValue);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    final List<LiveChannel247WithEpgModel> _result;
    try {
      // Maps each distinct epg_channel_id to one list. Rows that share an id end up holding the
      // same list instance.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<>();
      // First pass: only collects the distinct non-null epg_channel_id values from column 9 so the
      // EPG lists can be loaded in one step.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(9);
        }
        // Rows with a null epg_channel_id add no key. They get a fresh empty list in the second
        // pass.
        if (_tmpKey != null) {
          // The containsKey check keeps a repeated id from replacing a list that is already in the
          // map.
          if (!_collectionEpg_list.containsKey(_tmpKey)) {
            _collectionEpg_list.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewinds to before the first row so the second pass's moveToNext starts again at row 0.
      // Without this the second loop would read nothing.
      _cursor.moveToPosition(-1);
      // Every key must be in the map before this call, which is why the first pass runs to the end
      // before the rows are built.
      attachEpgModels(_collectionEpg_list);
      // Uses the cursor's count, which does not change between the two passes.
      _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannel247WithEpgModel _item;
        final LiveChannelModel247 _tmpLiveTVModel_1;
        // liveTVModel is left null only when all 25 columns are NULL. A row with any non-null
        // column gets a full model.
        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
          _tmpLiveTVModel_1 = null;
        } else {
          // The same positional mapping as getLiveChannelsByCategory. Indexes 0 to 24 follow the
          // SELECT list order.
          _tmpLiveTVModel_1 = new LiveChannelModel247();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(0);
          _tmpLiveTVModel_1.setUid(_tmpUid);
          final long _tmpConnection_id;
          _tmpConnection_id = _cursor.getLong(1);
          _tmpLiveTVModel_1.setConnection_id(_tmpConnection_id);
          final String _tmpCategory_id;
          if (_cursor.isNull(2)) {
            _tmpCategory_id = null;
          } else {
            _tmpCategory_id = _cursor.getString(2);
          }
          _tmpLiveTVModel_1.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          if (_cursor.isNull(3)) {
            _tmpCategory_name = null;
          } else {
            _tmpCategory_name = _cursor.getString(3);
          }
          _tmpLiveTVModel_1.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(4);
          _tmpLiveTVModel_1.setNum(_tmpNum);
          final String _tmpName;
          if (_cursor.isNull(5)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(5);
          }
          _tmpLiveTVModel_1.setName(_tmpName);
          final String _tmpStream_type;
          if (_cursor.isNull(6)) {
            _tmpStream_type = null;
          } else {
            _tmpStream_type = _cursor.getString(6);
          }
          _tmpLiveTVModel_1.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          if (_cursor.isNull(7)) {
            _tmpStream_id = null;
          } else {
            _tmpStream_id = _cursor.getString(7);
          }
          _tmpLiveTVModel_1.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          if (_cursor.isNull(8)) {
            _tmpStream_icon = null;
          } else {
            _tmpStream_icon = _cursor.getString(8);
          }
          _tmpLiveTVModel_1.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          if (_cursor.isNull(9)) {
            _tmpEpg_channel_id = null;
          } else {
            _tmpEpg_channel_id = _cursor.getString(9);
          }
          _tmpLiveTVModel_1.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          if (_cursor.isNull(10)) {
            _tmpUser_agent = null;
          } else {
            _tmpUser_agent = _cursor.getString(10);
          }
          _tmpLiveTVModel_1.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          if (_cursor.isNull(11)) {
            _tmpAdded = null;
          } else {
            _tmpAdded = _cursor.getString(11);
          }
          _tmpLiveTVModel_1.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          if (_cursor.isNull(12)) {
            _tmpCustom_sid = null;
          } else {
            _tmpCustom_sid = _cursor.getString(12);
          }
          _tmpLiveTVModel_1.setCustom_sid(_tmpCustom_sid);
          final String _tmpTv_archive;
          if (_cursor.isNull(13)) {
            _tmpTv_archive = null;
          } else {
            _tmpTv_archive = _cursor.getString(13);
          }
          _tmpLiveTVModel_1.setTv_archive(_tmpTv_archive);
          final String _tmpDirect_source;
          if (_cursor.isNull(14)) {
            _tmpDirect_source = null;
          } else {
            _tmpDirect_source = _cursor.getString(14);
          }
          _tmpLiveTVModel_1.setDirect_source(_tmpDirect_source);
          final String _tmpTv_archive_duration;
          if (_cursor.isNull(15)) {
            _tmpTv_archive_duration = null;
          } else {
            _tmpTv_archive_duration = _cursor.getString(15);
          }
          _tmpLiveTVModel_1.setTv_archive_duration(_tmpTv_archive_duration);
          final boolean _tmpParental_control;
          final int _tmp;
          _tmp = _cursor.getInt(16);
          _tmpParental_control = _tmp != 0;
          _tmpLiveTVModel_1.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(17);
          _tmpFavourite = _tmp_1 != 0;
          _tmpLiveTVModel_1.setFavourite(_tmpFavourite);
          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(18);
          _tmpLiveTVModel_1.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursor.getInt(19);
          _tmpLiveTVModel_1.setDefault_category_index(_tmpDefault_category_index);
          final boolean _tmpSet_as_default;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(20);
          _tmpSet_as_default = _tmp_2 != 0;
          _tmpLiveTVModel_1.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(21);
          _tmpArchive = _tmp_3 != 0;
          _tmpLiveTVModel_1.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(22);
          _tmpChannelarchive = _tmp_4 != 0;
          _tmpLiveTVModel_1.setChannelarchive(_tmpChannelarchive);
          final String _tmpLinkM3u8;
          if (_cursor.isNull(23)) {
            _tmpLinkM3u8 = null;
          } else {
            _tmpLinkM3u8 = _cursor.getString(23);
          }
          _tmpLiveTVModel_1.setLinkM3u8(_tmpLinkM3u8);
          final String _tmpLinkTS;
          if (_cursor.isNull(24)) {
            _tmpLinkTS = null;
          } else {
            _tmpLinkTS = _cursor.getString(24);
          }
          _tmpLiveTVModel_1.setLinkTS(_tmpLinkTS);
        }
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        final String _tmpKey_1;
        // Column 9 is epg_channel_id, the same key the first pass stored in the map.
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(9);
        }
        if (_tmpKey_1 != null) {
          // Returns the shared list filled by loadEpgLists for this key.
          _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
        } else {
          // A new list per row, so rows without an EPG id never share or change each other's list.
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
        _item = new LiveChannel247WithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel_1;
        _item.epg_list = _tmpEpg_listCollection;
        _result.add(_item);
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  /**
   * Like getArchivedChannelsWithEpg, but filters by category_name instead of favourites, so
   * channels that are not favourites are returned too. A null groupName binds NULL, and
   * "category_name = NULL" matches nothing, so the list is empty.
   */
  @Override
  public List<LiveChannel247WithEpgModel> getChannelsByGroupAndArchiveFlag(
      final long connectionId, final String groupName, final boolean isarchive) {
    // Here the favourite test only feeds the computed column, so each channel's favourite flag can
    // be true or false.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND category_name = ? AND channelarchive=?";
    // Three placeholders: connection id, group name and archive flag, bound in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    _argIndex = 3;
    // Bound as 1 or 0 to match how channelarchive is stored.
    final int _isarchiveValue = isarchive ? 1 : 0;
    _statement.bindLong(_argIndex, _isarchiveValue);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    final List<LiveChannel247WithEpgModel> _result;
    try {
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<>();
      // First pass collects the distinct epg_channel_id keys. The reasoning is the same as in
      // getArchivedChannelsWithEpg.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(9);
        }
        if (_tmpKey != null) {
          if (!_collectionEpg_list.containsKey(_tmpKey)) {
            _collectionEpg_list.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewinding is required so the second pass sees every row again from the start.
      _cursor.moveToPosition(-1);
      // Runs after all keys are gathered and before any item reads its list from the map.
      attachEpgModels(_collectionEpg_list);
      _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannel247WithEpgModel _item;
        final LiveChannelModel247 _tmpLiveTVModel_1;
        // The model is null only if every selected column is NULL.
        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
          _tmpLiveTVModel_1 = null;
        } else {
          _tmpLiveTVModel_1 = new LiveChannelModel247();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(0);
          _tmpLiveTVModel_1.setUid(_tmpUid);
          final long _tmpConnection_id;
          _tmpConnection_id = _cursor.getLong(1);
          _tmpLiveTVModel_1.setConnection_id(_tmpConnection_id);
          final String _tmpCategory_id;
          if (_cursor.isNull(2)) {
            _tmpCategory_id = null;
          } else {
            _tmpCategory_id = _cursor.getString(2);
          }
          _tmpLiveTVModel_1.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          if (_cursor.isNull(3)) {
            _tmpCategory_name = null;
          } else {
            _tmpCategory_name = _cursor.getString(3);
          }
          _tmpLiveTVModel_1.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(4);
          _tmpLiveTVModel_1.setNum(_tmpNum);
          final String _tmpName;
          if (_cursor.isNull(5)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(5);
          }
          _tmpLiveTVModel_1.setName(_tmpName);
          final String _tmpStream_type;
          if (_cursor.isNull(6)) {
            _tmpStream_type = null;
          } else {
            _tmpStream_type = _cursor.getString(6);
          }
          _tmpLiveTVModel_1.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          if (_cursor.isNull(7)) {
            _tmpStream_id = null;
          } else {
            _tmpStream_id = _cursor.getString(7);
          }
          _tmpLiveTVModel_1.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          if (_cursor.isNull(8)) {
            _tmpStream_icon = null;
          } else {
            _tmpStream_icon = _cursor.getString(8);
          }
          _tmpLiveTVModel_1.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          if (_cursor.isNull(9)) {
            _tmpEpg_channel_id = null;
          } else {
            _tmpEpg_channel_id = _cursor.getString(9);
          }
          _tmpLiveTVModel_1.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          if (_cursor.isNull(10)) {
            _tmpUser_agent = null;
          } else {
            _tmpUser_agent = _cursor.getString(10);
          }
          _tmpLiveTVModel_1.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          if (_cursor.isNull(11)) {
            _tmpAdded = null;
          } else {
            _tmpAdded = _cursor.getString(11);
          }
          _tmpLiveTVModel_1.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          if (_cursor.isNull(12)) {
            _tmpCustom_sid = null;
          } else {
            _tmpCustom_sid = _cursor.getString(12);
          }
          _tmpLiveTVModel_1.setCustom_sid(_tmpCustom_sid);
          final String _tmpTv_archive;
          if (_cursor.isNull(13)) {
            _tmpTv_archive = null;
          } else {
            _tmpTv_archive = _cursor.getString(13);
          }
          _tmpLiveTVModel_1.setTv_archive(_tmpTv_archive);
          final String _tmpDirect_source;
          if (_cursor.isNull(14)) {
            _tmpDirect_source = null;
          } else {
            _tmpDirect_source = _cursor.getString(14);
          }
          _tmpLiveTVModel_1.setDirect_source(_tmpDirect_source);
          final String _tmpTv_archive_duration;
          if (_cursor.isNull(15)) {
            _tmpTv_archive_duration = null;
          } else {
            _tmpTv_archive_duration = _cursor.getString(15);
          }
          _tmpLiveTVModel_1.setTv_archive_duration(_tmpTv_archive_duration);
          final boolean _tmpParental_control;
          final int _tmp;
          _tmp = _cursor.getInt(16);
          _tmpParental_control = _tmp != 0;
          _tmpLiveTVModel_1.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(17);
          _tmpFavourite = _tmp_1 != 0;
          _tmpLiveTVModel_1.setFavourite(_tmpFavourite);
          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(18);
          _tmpLiveTVModel_1.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursor.getInt(19);
          _tmpLiveTVModel_1.setDefault_category_index(_tmpDefault_category_index);
          final boolean _tmpSet_as_default;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(20);
          _tmpSet_as_default = _tmp_2 != 0;
          _tmpLiveTVModel_1.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(21);
          _tmpArchive = _tmp_3 != 0;
          _tmpLiveTVModel_1.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(22);
          _tmpChannelarchive = _tmp_4 != 0;
          _tmpLiveTVModel_1.setChannelarchive(_tmpChannelarchive);
          final String _tmpLinkM3u8;
          if (_cursor.isNull(23)) {
            _tmpLinkM3u8 = null;
          } else {
            _tmpLinkM3u8 = _cursor.getString(23);
          }
          _tmpLiveTVModel_1.setLinkM3u8(_tmpLinkM3u8);
          final String _tmpLinkTS;
          if (_cursor.isNull(24)) {
            _tmpLinkTS = null;
          } else {
            _tmpLinkTS = _cursor.getString(24);
          }
          _tmpLiveTVModel_1.setLinkTS(_tmpLinkTS);
        }
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        final String _tmpKey_1;
        // Column 9 is epg_channel_id. Rows without one get their own empty list below.
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(9);
        }
        if (_tmpKey_1 != null) {
          _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
        } else {
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
        _item = new LiveChannel247WithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel_1;
        _item.epg_list = _tmpEpg_listCollection;
        _result.add(_item);
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }
    /**
     * Holder of the single prepared update used by updateFavourite. Each acquire must be paired
     * with a release.
     */
    public final SharedSQLiteStatement statements;


    @Override
    public List<LiveChannel247WithEpgModel> getFavouriteChannelsWithEpg(final long connectionId) {
        // The favourite test matches a favourite row when its profile_id equals the connection's
        // active_profile_id, or when both are NULL. The second branch is required because NULL =
        // NULL is not true in SQL. Without it, a connection with no active profile would never see
        // any favourites. The same subquery appears twice: once to compute the favourite column
        // and once to keep only favourite rows. Both copies must stay identical, or a returned row
        // could report favourite = 0.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        // Runs before the cursor is opened, so the check applies to the whole read.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            // First pass over the cursor. It collects each distinct non-null epg_channel_id
            // (column 9) as a key mapped to an empty list. Each key is added once, so channels
            // that share an EPG id also share one list.
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList=new ArrayMap<String, ArrayList<EPGModel>>();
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
    public long countArchiveChannels(final long connectionID) {
        final String _sql = "SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE ? AND tv_archive = '1'";
        // The query object is acquired with one argument slot, matching the single placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
    public List<LiveChannelModel247> getFavouriteChannels(final long connectionId, final boolean archived) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=?";
        // Two argument slots: connection id first, archive flag second, in placeholder order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // The boolean is bound as 1 or 0 because channelarchive holds its flag as an integer. A
        // row storing any other non-zero value will not match true.
        final int _tmp = archived ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
    public long countFavouritesWithEpg(final long connectionID) {
        // This favourite subquery must match the one used by the list queries, or this count and
        // the favourites list can disagree.
        final String _sql = "SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE ? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND epg_channel_id != 'null' AND epg_channel_id != ''";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
    public List<LiveChannel247WithEpgModel> getChannelsByParentalControl(final long connectionId,
            final boolean islock) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND parental_control=?";
        // Two argument slots: connection id first, lock flag second.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        final int _tmp = islock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            // First pass: collect each distinct non-null epg_channel_id before any model is built.
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList=new ArrayMap<String, ArrayList<EPGModel>>();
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
    public void updateChannelFavourite(final long connectionId, final String stream_id,
            final boolean is_favourite, final String names) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = statements.acquire();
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

    public final SharedSQLiteStatement sharedStatement;

    /**
     * Returns one row per category_id for the given connection, and only channels that have a
     * usable epg_channel_id. The parental_control flag selects locked or unlocked channels only;
     * the two sets are never mixed.
     */
    @Override
    public List<LiveChannelModel247> getDefaultChannelGroups(long connection_id, boolean islock) {
        // The comparison with 'null' matches the four-letter text, not SQL NULL. Rows whose
        // epg_channel_id is SQL NULL are still dropped, because NULL != x is never true. With
        // GROUP BY, the plain columns from * come from one row of each group that SQLite picks, so
        // name, stream_id and the other channel fields describe a single member of the category.
        // The result has two columns named channel_count_per_group: the stored one from * and the
        // COUNT(*) alias.
        final String sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=?  GROUP BY category_id ORDER BY default_category_index";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // Booleans are stored as integers, so true binds 1 and false binds 0. Any other stored
        // value in parental_control matches neither.
        _statement.bindLong(_argIndex, islock ? 1 : 0);
        // Fails when called inside a suspending transaction, before any cursor is opened.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Each lookup throws if the column is missing, so a schema change breaks here before
            // any row is read.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
            // Sized from the row count so the list does not grow while rows are added; an empty
            // cursor yields an empty list, never null.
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
                // Text columns are checked for NULL so a missing value reaches the model as null.
                // Numeric columns below are read with no such check.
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
                // Integer flags become booleans by non-zero test: 0 is false, and 1 or any other
                // value is true.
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
            // Runs on both return and exception. The statement must not be touched after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Adds EPGModel rows to the lists already held in the map, keyed by epg_channel_id. The caller
     * owns the map and its lists. Nothing is returned, and rows are appended to whatever the lists
     * already contain.
     */
    public final void attachEpgModels(@NonNull final ArrayMap<String, ArrayList<EPGModel>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // An empty key set would build "IN ()", so no query is run at all.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one SQL statement: handle the map in chunks
        if (_map.size() > 999) {
            // One bound parameter is needed per key, and 999 is the count used as the limit for a
            // single statement. For example, 2500 keys are handled in several smaller batches,
            // each going through this same path.
            RelationUtil.recursiveFetchArrayMap(_map, true, chunk -> LiveChannel247DaoImpl.this.__fetchRelationshipepgAsccomMediaPlayerAndroidxVideoplayerModelsEPGModel1(chunk));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN (");
        final int _inputSize = __mapKeySet.size();
        // Writes exactly _inputSize "?" marks, matching the argument count passed to acquire just
        // below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        // Parameters are bound in key-set iteration order. Order does not matter for IN, but the
        // count must equal the placeholders.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
            // Without the key column no row can be matched to a list, so the method returns with
            // every list unchanged. The finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions follow the column order in the SELECT text above. Reordering or
            // adding a column there requires renumbering these. epg_channel_id sits at 4, the same
            // column read as the key.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfProgrammeTitle = 2;
            final int _cursorIndexOfProgrammeDesc = 3;
            final int _cursorIndexOfEpgChannelId = 4;
            final int _cursorIndexOfStartTime = 5;
            final int _cursorIndexOfEndTime = 6;
            while (_cursor.moveToNext()) {
                final String _key;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _key = null;
                } else {
                    _key = _cursor.getString(_itemKeyIndex);
                }
                // A row is added only when its key is non-null and the map holds a non-null list
                // for it. Keys that map to null are skipped rather than given a new list.
                if (_key != null) {
                    final ArrayList<EPGModel> _tmpRelation = _map.get(_key);
                    if (_tmpRelation != null) {
                        final EPGModel _item_1;
                        _item_1 = new EPGModel();
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        _item_1.setUid(_tmpUid);
                        final long _tmpConnection_id;
                        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                        _item_1.setConnection_id(_tmpConnection_id);
                        final String _tmpProgramme_title;
                        if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
                            _tmpProgramme_title = null;
                        } else {
                            _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
                        }
                        _item_1.setProgramme_title(_tmpProgramme_title);
                        final String _tmpProgramme_desc;
                        if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
                            _tmpProgramme_desc = null;
                        } else {
                            _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
                        }
                        _item_1.setProgramme_desc(_tmpProgramme_desc);
                        final String _tmpEpg_channel_id;
                        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                            _tmpEpg_channel_id = null;
                        } else {
                            _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                        }
                        _item_1.setEpg_channel_id(_tmpEpg_channel_id);
                        final long _tmpStart_time;
                        _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
                        _item_1.setStart_time(_tmpStart_time);
                        final long _tmpEnd_time;
                        _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
                        _item_1.setEnd_time(_tmpEnd_time);
                        // Several programmes for one channel accumulate in the same list. The
                        // query has no ORDER BY, so their order is whatever the cursor returns.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Like getGroupedCategories, but filtered by stream_type and by category name instead of by
     * EPG id. It still returns one row per category_id.
     */
    @Override
    public List<LiveChannelModel247> getRadioGroupsByParentalControl(long connection_id, String stream_type, boolean islock) {
        // category_id != 'null' excludes the literal text, and SQL NULL ids fail the test as well.
        // LIKE '%24%' matches "24" anywhere in the name, so both "24/7 Movies" and "Channel 124"
        // pass. The notes on GROUP BY and the duplicate channel_count_per_group column in
        // getGroupedCategories apply here too.
        final String sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // A null stream_type binds SQL NULL. Then "stream_type = ?" is never true, and the result
        // is an empty list.
        if (stream_type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_type);
        }
        _argIndex = 3;
        // The same 1/0 encoding as the stored parental_control column.
        _statement.bindLong(_argIndex, islock ? 1 : 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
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

    /**
     * Returns every channel whose category_id matches the pattern, with favourite computed for the
     * connection's active profile instead of read from the stored column. No grouping is done
     * here, so channel_count_per_group is the stored value, not a count.
     */
    @Override
    public List<LiveChannelModel247> getChannelsByCategoryLike(String category_id) {
        // favourite is 1 when stream_id appears among content_id values for this connection with
        // content_type 'live247', under the active profile. The separate IS NULL branch is
        // required because NULL = NULL is not true in SQL; without it, favourites saved with no
        // profile would never match while no profile is active.
        final String sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE category_id LIKE ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // The argument is a LIKE pattern, not an exact id. "%" and "_" inside it act as wildcards,
        // and ASCII letters match regardless of case. A null argument matches nothing and gives an
        // empty list.
        if (category_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_id);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Fixed positions follow the explicit column list in the SQL, 0 through 24. Any change
            // to that list must be mirrored here, or fields will be read from the wrong columns
            // without an error.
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
            // Position 17 is the computed CASE expression aliased as favourite, not the stored
            // favourite column.
            final int _cursorIndexOfFavourite = 17;
            final int _cursorIndexOfChannelCountPerGroup = 18;
            final int _cursorIndexOfDefaultCategoryIndex = 19;
            final int _cursorIndexOfSetAsDefault = 20;
            final int _cursorIndexOfArchive = 21;
            final int _cursorIndexOfChannelarchive = 22;
            final int _cursorIndexOfLinkM3u8 = 23;
            final int _cursorIndexOfLinkTS = 24;
            // An empty match yields an empty list, never null.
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
    public void replaceChannel(final LiveChannelModel247 channelList, final long connectionID) {
        // The inherited insert runs inside one transaction. If it throws, the successful mark is
        // never set and endTransaction closes without committing.
        this.database.beginTransaction();
        try {
            LiveChannel247DaoImpl.callSuperApplyChannelWithId(this, channelList, connectionID);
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 3);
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
        final Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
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
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<>();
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
    public long countArchiveChannelsAll(final long connectionID) {
        // connection_id is matched with LIKE against the text form of the bound long. Digits
        // contain no wildcard, so 12 counts rows with 12 but not 120 or 112.
        final String sql = "SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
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
    public void deleteCategoryChannels(final long connectionID, final String categoryID) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts. Arguments are bound
        // in order: connection id first, then category id.
        final SupportSQLiteStatement _stmt = this.deleteByConnectionAndCategoryStatement.acquire();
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
    public List<LiveChannelModel247> getGroupsByArchiveAndParental(final long connection_id,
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 4);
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
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are looked up by name, because the position of each column under SELECT *
            // follows the table definition.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndex(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndex(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndex(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndex(_cursor, "parental_control");
            // favourite is read from the stored row as returned by SELECT *. This query has no
            // favourites subquery like getChannelsWithEpg.
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndex(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndex(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndex(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndex(_cursor, "linkTS");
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
    public List<LiveChannelModel247> getGroupsByArchive(final long connection_id,
            final String stream_type, final boolean archivehided) {
        // The same grouping as getFilteredGroupedChannels, without the parental_control and
        // category name filters. One row comes back per category_id, ordered by
        // default_category_index. Rows whose id is NULL or the text 'null' are excluded. A null
        // stream_type gives an empty list.
        final String sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND archive =? GROUP BY category_id ORDER BY default_category_index";
        // Three placeholders, bound in order: connection_id, stream_type, archive.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 3);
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
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndex(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndex(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndex(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndex(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndex(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndex(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndex(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndex(_cursor, "linkTS");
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
    public int countCategoryChannels(final String category_id) {
        // The bound category_id is a LIKE pattern, not a literal. '%' and '_' inside it act as
        // wildcards, and ASCII letters match regardless of case, so "ab" also counts rows with
        // "AB". A null category_id makes LIKE yield NULL for every row, so the count is 0.
        final String sql = "SELECT COUNT(*) from LiveChannelModel247 WHERE category_id LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        if (category_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
  public final RoomDatabase __db;

  /**
   * Shared prepared statements are handed out with acquire() and must be returned with release()
   * after each use.
   */
  public SharedSQLiteStatement clearStatement;

  public SharedSQLiteStatement channelUpdateStatement;

  @Override
  public List<LiveChannel247WithEpgModel> getGroupChannelsWithEpg(final long connectionId,
      final String groupName) {
    // The mapping below reads columns 0 to 24 by position, so this SELECT list must keep its
    // order. Inserting or moving a column shifts every index, including the EPG key at 9.
    // favourite is 1 when stream_id is among this connection's 'live247' favourites for the active
    // profile. When the active profile is NULL, only favourites with a NULL profile_id count,
    // because "profile_id = NULL" never matches. A row whose epg_channel_id is NULL is also
    // dropped, since "NULL != 'null'" gives NULL rather than true.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND category_name = ? AND epg_channel_id != 'null' AND epg_channel_id != ''";
    // The 2 is the number of ? placeholders in the SQL and must change with them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // A null group binds NULL. "category_name = NULL" matches no row, so a null groupName returns
    // an empty list.
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // First pass: collect each distinct epg_channel_id with an empty list, so attachEpgModels
      // can fill them all at once before any result item is built.
      final ArrayMap<String, ArrayList<EPGModel>> _epgMap = new ArrayMap<String, ArrayList<EPGModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        }
        else {
          _tmpKey = _cursor.getString(9);
        }
        // The containsKey check keeps one list per key. Channels sharing an epg_channel_id are
        // later given the list stored under that key, not copies of it.
        if (_tmpKey != null && !_epgMap.containsKey(_tmpKey)) {
          _epgMap.put(_tmpKey, new ArrayList<EPGModel>());
        }
      }
      // Rewind to before the first row. Without this, the second loop's moveToNext finds no row
      // and the result is empty.
      _cursor.moveToPosition(-1);
      // This runs after every key is in the map and before any row is built. The lists held in the
      // map at this point are the ones attached to the items.
      attachEpgModels(_epgMap);
      // getCount only presizes the list. The result holds one item per cursor row.
      final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _tmpLiveTVModel;
        // The model is left null only if all 25 columns are NULL. The item is still added, with
        // its EPG list.
        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
          _tmpLiveTVModel = null;
        }
        else {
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
          }
          else {
            _tmpCategory_id = _cursor.getString(2);
          }
          _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          if (_cursor.isNull(3)) {
            _tmpCategory_name = null;
          }
          else {
            _tmpCategory_name = _cursor.getString(3);
          }
          _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(4);
          _tmpLiveTVModel.setNum(_tmpNum);
          final String _tmpName;
          if (_cursor.isNull(5)) {
            _tmpName = null;
          }
          else {
            _tmpName = _cursor.getString(5);
          }
          _tmpLiveTVModel.setName(_tmpName);
          final String _tmpStream_type;
          if (_cursor.isNull(6)) {
            _tmpStream_type = null;
          }
          else {
            _tmpStream_type = _cursor.getString(6);
          }
          _tmpLiveTVModel.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          if (_cursor.isNull(7)) {
            _tmpStream_id = null;
          }
          else {
            _tmpStream_id = _cursor.getString(7);
          }
          _tmpLiveTVModel.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          if (_cursor.isNull(8)) {
            _tmpStream_icon = null;
          }
          else {
            _tmpStream_icon = _cursor.getString(8);
          }
          _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          if (_cursor.isNull(9)) {
            _tmpEpg_channel_id = null;
          }
          else {
            _tmpEpg_channel_id = _cursor.getString(9);
          }
          _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          if (_cursor.isNull(10)) {
            _tmpUser_agent = null;
          }
          else {
            _tmpUser_agent = _cursor.getString(10);
          }
          _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          if (_cursor.isNull(11)) {
            _tmpAdded = null;
          }
          else {
            _tmpAdded = _cursor.getString(11);
          }
          _tmpLiveTVModel.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          if (_cursor.isNull(12)) {
            _tmpCustom_sid = null;
          }
          else {
            _tmpCustom_sid = _cursor.getString(12);
          }
          _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
          final String _tmpTv_archive;
          if (_cursor.isNull(13)) {
            _tmpTv_archive = null;
          }
          else {
            _tmpTv_archive = _cursor.getString(13);
          }
          _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
          final String _tmpDirect_source;
          if (_cursor.isNull(14)) {
            _tmpDirect_source = null;
          }
          else {
            _tmpDirect_source = _cursor.getString(14);
          }
          _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
          final String _tmpTv_archive_duration;
          if (_cursor.isNull(15)) {
            _tmpTv_archive_duration = null;
          }
          else {
            _tmpTv_archive_duration = _cursor.getString(15);
          }
          _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
          final boolean _tmpParental_control;
          final int _tmp;
          _tmp = _cursor.getInt(16);
          // Booleans are stored as integers. Any non-zero value reads as true.
          _tmpParental_control = _tmp != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_1;
          // favourite is the 0/1 computed by the CASE in the query, not a stored column.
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
          }
          else {
            _tmpLinkM3u8 = _cursor.getString(23);
          }
          _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3u8);
          final String _tmpLinkTS;
          if (_cursor.isNull(24)) {
            _tmpLinkTS = null;
          }
          else {
            _tmpLinkTS = _cursor.getString(24);
          }
          _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
        }
        // The EPG key is read again from column 9 here, because the model may be null and cannot
        // supply it.
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        }
        else {
          _tmpKey_1 = _cursor.getString(9);
        }
        final ArrayList<EPGModel> _tmpepg_list;
        // A row with a NULL key gets a fresh empty list, so epg_list is never null on that path.
        // Example: keys "a", "a", NULL yield two items sharing the "a" list and one item with its
        // own empty list.
        if (_tmpKey_1 != null) {
          _tmpepg_list = _epgMap.get(_tmpKey_1);
        }
        else {
          _tmpepg_list = new ArrayList<EPGModel>();
        }
        final LiveChannel247WithEpgModel _item = new LiveChannel247WithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpepg_list;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every channel of a connection whose parental_control equals islock, each paired with
   * its EPG list. Unlike the group query, the EPG key is not filtered here, so NULL or empty
   * epg_channel_id values can reach the map step.
   */
  @Override
  public List<LiveChannel247WithEpgModel> getChannelsByParental(final long connectionId,
      final boolean islock) {
    // The column order must match the positional reads 0 to 24 below. The favourite CASE is the
    // same as in getChannelsWithEpgByGroup.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND parental_control=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    final int _tmp;
    // parental_control is compared as an integer: true binds 1 and false binds 0. A stored value
    // other than 0 or 1 matches neither.
    _tmp = islock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Two-pass build: gather the distinct non-null EPG keys, fill their lists, then rewind and
      // map each row.
      final ArrayMap<String, ArrayList<EPGModel>> _epgMap = new ArrayMap<String, ArrayList<EPGModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        }
        else {
          _tmpKey = _cursor.getString(9);
        }
        if (_tmpKey != null && !_epgMap.containsKey(_tmpKey)) {
          _epgMap.put(_tmpKey, new ArrayList<EPGModel>());
        }
      }
      // Rewind so the mapping loop starts again at the first row.
      _cursor.moveToPosition(-1);
      attachEpgModels(_epgMap);
      final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _tmpLiveTVModel;
        // A null model comes only from a row that is NULL in all 25 columns.
        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
          _tmpLiveTVModel = null;
        }
        else {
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
          }
          else {
            _tmpCategory_id = _cursor.getString(2);
          }
          _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          if (_cursor.isNull(3)) {
            _tmpCategory_name = null;
          }
          else {
            _tmpCategory_name = _cursor.getString(3);
          }
          _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(4);
          _tmpLiveTVModel.setNum(_tmpNum);
          final String _tmpName;
          if (_cursor.isNull(5)) {
            _tmpName = null;
          }
          else {
            _tmpName = _cursor.getString(5);
          }
          _tmpLiveTVModel.setName(_tmpName);
          final String _tmpStream_type;
          if (_cursor.isNull(6)) {
            _tmpStream_type = null;
          }
          else {
            _tmpStream_type = _cursor.getString(6);
          }
          _tmpLiveTVModel.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          if (_cursor.isNull(7)) {
            _tmpStream_id = null;
          }
          else {
            _tmpStream_id = _cursor.getString(7);
          }
          _tmpLiveTVModel.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          if (_cursor.isNull(8)) {
            _tmpStream_icon = null;
          }
          else {
            _tmpStream_icon = _cursor.getString(8);
          }
          _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          if (_cursor.isNull(9)) {
            _tmpEpg_channel_id = null;
          }
          else {
            _tmpEpg_channel_id = _cursor.getString(9);
          }
          _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          if (_cursor.isNull(10)) {
            _tmpUser_agent = null;
          }
          else {
            _tmpUser_agent = _cursor.getString(10);
          }
          _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          if (_cursor.isNull(11)) {
            _tmpAdded = null;
          }
          else {
            _tmpAdded = _cursor.getString(11);
          }
          _tmpLiveTVModel.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          if (_cursor.isNull(12)) {
            _tmpCustom_sid = null;
          }
          else {
            _tmpCustom_sid = _cursor.getString(12);
          }
          _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
          final String _tmpTv_archive;
          if (_cursor.isNull(13)) {
            _tmpTv_archive = null;
          }
          else {
            _tmpTv_archive = _cursor.getString(13);
          }
          _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
          final String _tmpDirect_source;
          if (_cursor.isNull(14)) {
            _tmpDirect_source = null;
          }
          else {
            _tmpDirect_source = _cursor.getString(14);
          }
          _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
          final String _tmpTv_archive_duration;
          if (_cursor.isNull(15)) {
            _tmpTv_archive_duration = null;
          }
          else {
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
          }
          else {
            _tmpLinkM3u8 = _cursor.getString(23);
          }
          _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3u8);
          final String _tmpLinkTS;
          if (_cursor.isNull(24)) {
            _tmpLinkTS = null;
          }
          else {
            _tmpLinkTS = _cursor.getString(24);
          }
          _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
        }
        // A NULL key yields a new empty list. A non-null key yields the list gathered for it in
        // the first pass, shared by every row with that key.
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        }
        else {
          _tmpKey_1 = _cursor.getString(9);
        }
        final ArrayList<EPGModel> _tmpepg_list;
        if (_tmpKey_1 != null) {
          _tmpepg_list = _epgMap.get(_tmpKey_1);
        }
        else {
          _tmpepg_list = new ArrayList<EPGModel>();
        }
        final LiveChannel247WithEpgModel _item = new LiveChannel247WithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpepg_list;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a connection's channels filtered by both channelarchive and parental_control, each
   * with its EPG list.
   */
  @Override
  public List<LiveChannel247WithEpgModel> getChannelsByArchiveAndParental(final long connectionId,
      final boolean archive, final boolean islock) {
    // There are three placeholders, in order: connection_id, channelarchive, parental_control. The
    // positional reads below depend on this column order.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND channelarchive=? AND parental_control=?";
    // The 3 must equal the number of ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    final int _tmp;
    // archive=true matches channelarchive=1 and islock=true matches parental_control=1. Both
    // columns are compared as 0/1 integers.
    _tmp = archive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1;
    _tmp_1 = islock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // The map step matches the other EPG queries: distinct non-null keys first, then
      // attachEpgModels, then a second pass over the rewound cursor.
      final ArrayMap<String, ArrayList<EPGModel>> _epgMap = new ArrayMap<String, ArrayList<EPGModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        }
        else {
          _tmpKey = _cursor.getString(9);
        }
        if (_tmpKey != null && !_epgMap.containsKey(_tmpKey)) {
          _epgMap.put(_tmpKey, new ArrayList<EPGModel>());
        }
      }
      // Without this rewind, the second loop would build nothing.
      _cursor.moveToPosition(-1);
      attachEpgModels(_epgMap);
      final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _tmpLiveTVModel;
        // The model is null only when every selected column is NULL. The row still produces an
        // item.
        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
          _tmpLiveTVModel = null;
        }
        else {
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
          }
          else {
            _tmpCategory_id = _cursor.getString(2);
          }
          _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          if (_cursor.isNull(3)) {
            _tmpCategory_name = null;
          }
          else {
            _tmpCategory_name = _cursor.getString(3);
          }
          _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(4);
          _tmpLiveTVModel.setNum(_tmpNum);
          final String _tmpName;
          if (_cursor.isNull(5)) {
            _tmpName = null;
          }
          else {
            _tmpName = _cursor.getString(5);
          }
          _tmpLiveTVModel.setName(_tmpName);
          final String _tmpStream_type;
          if (_cursor.isNull(6)) {
            _tmpStream_type = null;
          }
          else {
            _tmpStream_type = _cursor.getString(6);
          }
          _tmpLiveTVModel.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          if (_cursor.isNull(7)) {
            _tmpStream_id = null;
          }
          else {
            _tmpStream_id = _cursor.getString(7);
          }
          _tmpLiveTVModel.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          if (_cursor.isNull(8)) {
            _tmpStream_icon = null;
          }
          else {
            _tmpStream_icon = _cursor.getString(8);
          }
          _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          if (_cursor.isNull(9)) {
            _tmpEpg_channel_id = null;
          }
          else {
            _tmpEpg_channel_id = _cursor.getString(9);
          }
          _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          if (_cursor.isNull(10)) {
            _tmpUser_agent = null;
          }
          else {
            _tmpUser_agent = _cursor.getString(10);
          }
          _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          if (_cursor.isNull(11)) {
            _tmpAdded = null;
          }
          else {
            _tmpAdded = _cursor.getString(11);
          }
          _tmpLiveTVModel.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          if (_cursor.isNull(12)) {
            _tmpCustom_sid = null;
          }
          else {
            _tmpCustom_sid = _cursor.getString(12);
          }
          _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
          final String _tmpTv_archive;
          if (_cursor.isNull(13)) {
            _tmpTv_archive = null;
          }
          else {
            _tmpTv_archive = _cursor.getString(13);
          }
          _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
          final String _tmpDirect_source;
          if (_cursor.isNull(14)) {
            _tmpDirect_source = null;
          }
          else {
            _tmpDirect_source = _cursor.getString(14);
          }
          _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
          final String _tmpTv_archive_duration;
          if (_cursor.isNull(15)) {
            _tmpTv_archive_duration = null;
          }
          else {
            _tmpTv_archive_duration = _cursor.getString(15);
          }
          _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
          final boolean _tmpParental_control;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(16);
          _tmpParental_control = _tmp_2 != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(17);
          _tmpFavourite = _tmp_3 != 0;
          _tmpLiveTVModel.setFavourite(_tmpFavourite);
          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(18);
          _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursor.getInt(19);
          _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
          final boolean _tmpSet_as_default;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(20);
          _tmpSet_as_default = _tmp_4 != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(21);
          _tmpArchive = _tmp_5 != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(22);
          _tmpChannelarchive = _tmp_6 != 0;
          _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
          final String _tmpLinkM3u8;
          if (_cursor.isNull(23)) {
            _tmpLinkM3u8 = null;
          }
          else {
            _tmpLinkM3u8 = _cursor.getString(23);
          }
          _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3u8);
          final String _tmpLinkTS;
          if (_cursor.isNull(24)) {
            _tmpLinkTS = null;
          }
          else {
            _tmpLinkTS = _cursor.getString(24);
          }
          _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
        }
        // Rows with the same epg_channel_id share one list instance, so changing one item's
        // epg_list changes the others.
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        }
        else {
          _tmpKey_1 = _cursor.getString(9);
        }
        final ArrayList<EPGModel> _tmpepg_list;
        if (_tmpKey_1 != null) {
          _tmpepg_list = _epgMap.get(_tmpKey_1);
        }
        else {
          _tmpepg_list = new ArrayList<EPGModel>();
        }
        final LiveChannel247WithEpgModel _item = new LiveChannel247WithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpepg_list;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one LiveChannelModel247 per category_id for the connection, limited to tv_archive =
   * '1' and the given parental_control, ordered by default_category_index.
   */
  @Override
  public List<LiveChannelModel247> getTvArchiveGroups(final long connection_id, final boolean isparent) {
    // GROUP BY collapses each category to one row. The non-aggregated columns from "SELECT *" come
    // from one row of that group, as SQLite allows. tv_archive is compared to the text '1', so a
    // stored integer 1 compares unequal. COUNT(*) is labelled channel_count_per_group. Example:
    // four matching rows in category "7" give one row with a count of 4.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND tv_archive = '1' AND parental_control=? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    final int _tmp;
    // isparent binds 1 for true and 0 for false, against parental_control.
    _tmp = isparent ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because "SELECT *" order follows the table definition. Each
      // lookup throws if the column is absent, so every name listed must exist in the result,
      // including favourite.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      // An empty result yields an empty list, not null.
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
        }
        else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategory_name = null;
        }
        else {
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        }
        else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpStream_type;
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _tmpStream_type = null;
        }
        else {
          _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        }
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStream_id = null;
        }
        else {
          _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        }
        _item.setStream_id(_tmpStream_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _tmpStream_icon = null;
        }
        else {
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        }
        else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUser_agent = null;
        }
        else {
          _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        if (_cursor.isNull(_cursorIndexOfAdded)) {
          _tmpAdded = null;
        }
        else {
          _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        }
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        if (_cursor.isNull(_cursorIndexOfCustomSid)) {
          _tmpCustom_sid = null;
        }
        else {
          _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        }
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTv_archive = null;
        }
        else {
          _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        }
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _tmpDirect_source = null;
        }
        else {
          _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        }
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTv_archive_duration = null;
        }
        else {
          _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        }
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpParental_control;
        final int _tmp_1;
        // 0/1 integers become booleans. Any non-zero value is true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_3 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_4 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_5 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        final String _tmpLinkM3u8;
        if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
          _tmpLinkM3u8 = null;
        }
        else {
          _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3u8);
        }
        _item.setLinkM3u8(_tmpLinkM3u8);
        final String _tmpLinkTS;
        if (_cursor.isNull(_cursorIndexOfLinkTS)) {
          _tmpLinkTS = null;
        }
        else {
          _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
        }
        _item.setLinkTS(_tmpLinkTS);
        _result.add(_item);
      }
      // Every cursor row becomes a non-null item. This method has no all-NULL check.
      return _result;
    } finally {
      // The cursor is closed and the query released whether or not mapping succeeds.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every LiveChannelModel247 row for the given connection through the shared delete
   * statement, inside a transaction.
   */
  @Override
  public void deleteChannelsByConnection(final long connectionID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByConnectionStatement.acquire();
    int _argIndex = 1;
    // The connection id is the statement's only parameter, at index 1.
    _stmt.bindLong(_argIndex, connectionID);
    try {
      __db.beginTransaction();
      try {
        // setTransactionSuccessful is reached only if the delete returns normally. endTransaction
        // runs in every case.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The shared statement is returned even when the delete or the transaction throws, so the
      // next caller can acquire it.
      deleteByConnectionStatement.release(_stmt);
    }
  }

    /**
     * Writes LiveChannelModel247 entities; insertChannels calls it only inside a transaction.
     */
    public final EntityInsertionAdapter<LiveChannelModel247> __insertionAdapterOfLiveChannelModel247;

    @Override
    public void updateChannels(final List<LiveChannelModel247> channelList) {
        // Checked before beginTransaction, so a call on the main thread is caught before any
        // transaction is open.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
            // so either the whole list is written or none of it. An empty list commits a
            // transaction that writes nothing.
            __insertionAdapterOfLiveChannelModel247.insert(channelList);
            database.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure, so the transaction is always closed.
            database.endTransaction();
        }
    }

    /**
     * Returns the radio streams of one category of a connection, each paired with its EPG list. It
     * makes two passes over one cursor: the first collects EPG ids and the second builds the
     * items.
     */
    @Override
    public List<LiveChannel247WithEpgModel> getRadioChannelsByGroup(final long connection_id,
            final String category_name) {
        // Only rows with stream_type 'radio_streams' in the given category are returned. Binding a
        // null category_name gives "category_name = NULL", which SQL never treats as true, so a
        // null argument returns an empty list. The CASE sets favourite to 1 when stream_id is
        // among the live247 favourites of the connection's active profile. The IS NULL branch is
        // needed because "profile_id = NULL" never matches, so without it favourites stored with
        // no profile would be lost when no profile is active.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND category_name = ? AND stream_type='radio_streams'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        if (category_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_name);
        }
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            // First pass: collect the EPG channel ids so their EPG lists can be loaded together
            final ArrayMap<String, ArrayList<EPGModel>> _collectionepg_list = new ArrayMap<String, ArrayList<EPGModel>>();
            // Column 9 is epg_channel_id. Only non-null ids become keys. The containsKey check
            // keeps the first list when several channels share an id, so each id has one entry.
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
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0. Without it the second loop would see no rows and return an empty list.
            _cursor.moveToPosition(-1);
            // Runs once for all collected ids, after the first pass and before any item is built.
            // The lists picked up below are whatever the map holds when it returns.
            attachEpgModels(_collectionepg_list);
            // Sized from getCount so the list does not regrow; an empty cursor gives an empty
            // list, never null.
            final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel247 _tmpLiveTVModel;
                // Positions 0 to 24 follow the SELECT list order exactly. Adding, removing or
                // reordering a selected column means renumbering every index here and the
                // epg_channel_id reads at 9. The model stays null only when all 25 columns are
                // NULL; the row is still added, with a null liveTVModel.
                if (!(_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
                    _tmpLiveTVModel = new LiveChannelModel247();
                    // uid, connection_id and num are read without a null check; a NULL there comes
                    // back as 0 on Android's SQLite cursors.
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
                    final boolean _tmpParental_control;
                    // Flags are stored as integers and any non-zero value reads as true, so 2
                    // gives true as well as 1. A NULL reads as 0 on Android's SQLite cursors and
                    // so gives false.
                    final int _tmp = _cursor.getInt(16);
                    _tmpParental_control = _tmp != 0;
                    _tmpLiveTVModel.setParental_control(_tmpParental_control);
                    final boolean _tmpFavourite;
                    final int _tmp_1 = _cursor.getInt(17);
                    _tmpFavourite = _tmp_1 != 0;
                    _tmpLiveTVModel.setFavourite(_tmpFavourite);
                    final int _tmpChannel_count_per_group;
                    _tmpChannel_count_per_group = _cursor.getInt(18);
                    _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
                    final int _tmpDefault_category_index;
                    _tmpDefault_category_index = _cursor.getInt(19);
                    _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
                    final boolean _tmpSet_as_default;
                    final int _tmp_2 = _cursor.getInt(20);
                    _tmpSet_as_default = _tmp_2 != 0;
                    _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
                    final boolean _tmpArchive;
                    final int _tmp_3 = _cursor.getInt(21);
                    _tmpArchive = _tmp_3 != 0;
                    _tmpLiveTVModel.setArchive(_tmpArchive);
                    final boolean _tmpChannelArchive;
                    final int _tmp_4 = _cursor.getInt(22);
                    _tmpChannelArchive = _tmp_4 != 0;
                    _tmpLiveTVModel.setChannelarchive(_tmpChannelArchive);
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
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                // Every non-null id was added as a key in the first pass, so the lookup reads the
                // list stored under it, and channels sharing an epg_channel_id get the list under
                // that same key. A null id gets a fresh empty list, so epg_list is not null for
                // those rows.
                if (_tmpKey_1 != null) {
                    _tmpEpg_listCollection = _collectionepg_list.get(_tmpKey_1);
                } else {
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }

                final LiveChannel247WithEpgModel _item;
                _item = new LiveChannel247WithEpgModel();
                _item.liveTVModel = _tmpLiveTVModel;
                _item.epg_list = _tmpEpg_listCollection;
                _result.add(_item);
            }

            return _result;
        } finally {
            // Runs on return and on any exception, so the cursor is closed and the statement
            // released on every path. The statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns plain channel models of a connection filtered by the parental_control flag; no EPG
     * lists are loaded.
     */
    @Override
    public List<LiveChannelModel247> getChannelModelsByParentalLock(final long connection_id,
            final boolean isparental) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND parental_control=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // The flag is bound as 1 or 0, so only rows storing exactly that value match. A row with
        // parental_control 2 reads as true in the models but is not returned for isparental true.
        // There is no stream_type filter, so every stream type of the connection comes back.
        final int _tmp = isparental ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel247 _item;
                _item = new LiveChannelModel247();
                // Every row yields a model here; unlike the EPG queries, there is no all-NULL
                // check.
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
                final long _tmpNum;
                _tmpNum = _cursor.getLong(4);
                _item.setNum(_tmpNum);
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
                final boolean _tmpParental_control;
                final int _tmp_1 = _cursor.getInt(16);
                _tmpParental_control = _tmp_1 != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_2 = _cursor.getInt(17);
                _tmpFavourite = _tmp_2 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(18);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(19);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_3 = _cursor.getInt(20);
                _tmpSet_as_default = _tmp_3 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_4 = _cursor.getInt(21);
                _tmpArchive = _tmp_4 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelArchive;
                final int _tmp_5 = _cursor.getInt(22);
                _tmpChannelArchive = _tmp_5 != 0;
                _item.setChannelarchive(_tmpChannelArchive);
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
     * Counts a connection's channels that are favourites of its active profile.
     */
    @Override
    public long countFavourites(final long connection_id) {
        // LIKE with a bound number and no % or _ wildcards matches only the equal value:
        // connection_id 5 matches 5, not 15 or 50. Only channels whose stream_id is among the
        // active profile's live247 favourites are counted, with the same no-profile rule as the
        // favourite CASE.
        final String _sql = "SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE ? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) yields exactly one row, so the 0 fallback applies only when the cursor has
            // no row at all.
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
     * Returns a connection's favourite channels with the given archive flag, each paired with its
     * EPG list. It uses the same two passes as getChannelsWithEpgByGroup2.
     */
    @Override
    public List<LiveChannel247WithEpgModel> getFavouriteChannelsByArchive(final long connection_id,
            final boolean isarchive) {
        // Only favourites of the active profile are returned, so the favourite column reads 1 on
        // every row. archive is bound as 1 or 0, so a row storing any other non-zero value is
        // never matched. Unlike getChannelsWithEpgByGroup2, there is no stream_type filter.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND archive=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        final int _tmp = isarchive ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            // First pass: collect the EPG channel ids so their EPG lists can be loaded together
            final ArrayMap<String, ArrayList<EPGModel>> _collectionepg_list = new ArrayMap<String, ArrayList<EPGModel>>();
            // Same EPG id collection as getChannelsWithEpgByGroup2; the two must stay in step with
            // the column positions.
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
            // Rewinds so the building loop starts again at row 0.
            _cursor.moveToPosition(-1);
            attachEpgModels(_collectionepg_list);
            final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel247 _tmpLiveTVModel;
                // Same positional layout and all-NULL rule as in getChannelsWithEpgByGroup2.
                if (!(_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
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
                    final boolean _tmpParental_control;
                    final int _tmp_1 = _cursor.getInt(16);
                    _tmpParental_control = _tmp_1 != 0;
                    _tmpLiveTVModel.setParental_control(_tmpParental_control);
                    final boolean _tmpFavourite;
                    final int _tmp_2 = _cursor.getInt(17);
                    _tmpFavourite = _tmp_2 != 0;
                    _tmpLiveTVModel.setFavourite(_tmpFavourite);
                    final int _tmpChannel_count_per_group;
                    _tmpChannel_count_per_group = _cursor.getInt(18);
                    _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
                    final int _tmpDefault_category_index;
                    _tmpDefault_category_index = _cursor.getInt(19);
                    _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
                    final boolean _tmpSet_as_default;
                    final int _tmp_3 = _cursor.getInt(20);
                    _tmpSet_as_default = _tmp_3 != 0;
                    _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
                    final boolean _tmpArchive;
                    final int _tmp_4 = _cursor.getInt(21);
                    _tmpArchive = _tmp_4 != 0;
                    _tmpLiveTVModel.setArchive(_tmpArchive);
                    final boolean _tmpChannelArchive;
                    final int _tmp_5 = _cursor.getInt(22);
                    _tmpChannelArchive = _tmp_5 != 0;
                    _tmpLiveTVModel.setChannelarchive(_tmpChannelArchive);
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
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                // A non-null id was keyed in the first pass; a null id gets its own empty list.
                if (_tmpKey_1 != null) {
                    _tmpEpg_listCollection = _collectionepg_list.get(_tmpKey_1);
                } else {
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }

                final LiveChannel247WithEpgModel _item;
                _item = new LiveChannel247WithEpgModel();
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
     * Returns one representative channel row per category that has an EPG id and the given archive
     * flag.
     */
    @Override
    public List<LiveChannelModel247> getCategoriesWithEpgByArchive(final long connection_id,
            final boolean isarchive) {
        // One row comes back per category_id, not per channel. COUNT(*) counts the matching
        // channels in that category. The other columns are SQLite bare columns taken from one row
        // of the group, so uid, name, stream_id and the like describe a single channel of the
        // category. For example, three matching channels in category "7" give one row with
        // channel_count_per_group 3. Rows are sorted by default_category_index, also taken from
        // that one row.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND epg_channel_id != 'null'  AND epg_channel_id != '' AND archive =? GROUP BY category_id ORDER BY default_category_index";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        final int _tmp = isarchive ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are looked up by name because SELECT * follows the table's column order, not
            // a list written here. SELECT * already carries a stored channel_count_per_group
            // column beside the COUNT(*) alias, so the result has two columns by that name.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            // Here favourite is the stored column that SELECT * brings in, not the per-profile
            // CASE that the other queries compute.
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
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
                final boolean _tmpParental_control;
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp_1 != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_2 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp_3 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_4 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp_5 != 0;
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
    // A single prepared update statement shared across calls. Each call acquires it and must
    // release it when done, as updateCategoryName does in its finally block.
    public final SharedSQLiteStatement __preparedStmtOfUpdateCategoryName;

    // Returns one model per category that has archive channels for the given connection, ordered
    // by default_category_index. Returns an empty list when nothing matches.
    @Override
    public List<LiveChannelModel247> getArchiveCategories(final long connection_id) {
        // GROUP BY category_id returns one row per category, so each returned model stands for a
        // category rather than a single channel. The non-aggregated columns taken through * come
        // from one channel of that group. COUNT(*) counts the group's rows; for example, three
        // archive channels in one category give one row with a count of 3. tv_archive is compared
        // with the text '1', not the number 1.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND tv_archive = '1' GROUP BY category_id ORDER BY default_category_index";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Placeholders are numbered from 1, in the order the ? marks appear in the SQL.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow
            // makes the whole call fail if the result lacks any of these names.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
            // The list is pre-sized to the row count, so it does not grow while rows are added.
            final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel247 _item;
                _item = new LiveChannelModel247();
                // Numeric columns are read with no null check. Per the Android cursor, a SQL NULL
                // here reads as 0.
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
                // Any non-zero stored value means true. A NULL flag reads as 0 and so becomes
                // false.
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
            // The cursor is closed before the query is released. Both steps run even if a column
            // lookup or a setter throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Updates the category name through the shared prepared statement. The name is bound at
    // position 1 and the ID at position 2, so the statement's placeholders must keep that order. A
    // null argument is bound as SQL NULL.
    @Override
    public void updateCategoryName(final String categoryName, final String categoryID) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryName.acquire();
        int _argIndex = 1;
        if (categoryName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, categoryName);
        }
        _argIndex = 2;
        if (categoryID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, categoryID);
        }
        try {
            // The write runs in its own transaction. setTransactionSuccessful is reached only if
            // executeUpdateDelete returns normally, so an exception ends the transaction without
            // committing.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The shared statement is handed back even when the update throws, so later calls can
            // acquire it again.
            __preparedStmtOfUpdateCategoryName.release(_stmt);
        }
    }


    // Same category listing as getArchiveCategories, but only for channels whose parental_control
    // and archive flags match the two arguments.
    @Override
    public List<LiveChannelModel247> getArchiveCategoriesByParentalControl(final long connection_id,
            final boolean isparent, final boolean isarchive) {
        // This is the same per-category grouping as getArchiveCategories, narrowed to rows whose
        // parental_control and archive flags equal the bound 1 or 0.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND tv_archive = '1' AND parental_control=? AND archive =? GROUP BY category_id ORDER BY default_category_index";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // Boolean arguments are bound as 1 for true and 0 for false, which matches how the flags
        // are read back below as non-zero meaning true.
        final int _tmp = isparent ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        final int _tmp_1 = isarchive ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_1);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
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
                _tmp_6 = _cursor.getInt(_cursorIndexOfChannelarchive);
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

    // Counts this connection's archive channels whose stream_id is a live247 favourite of the
    // connection's active profile. Returns 0 when none match.
    @Override
    public long countFavouriteArchive(final long connectionID) {
        // A favourite counts when its profile_id equals the connection's active_profile_id. When
        // the connection has no active profile, a favourite counts only if its profile_id is NULL.
        // The IS NULL branch is needed because NULL = NULL is not true in SQL, so the first branch
        // alone would never match.
        final String _sql = "SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE ? AND tv_archive = '1' AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) without GROUP BY always yields exactly one row. The 0 fallback therefore
            // applies only if the cursor has no row at all.
            if (_cursor.moveToFirst()) {
                final long _tmp;
                _tmp = _cursor.getLong(0);
                _result = _tmp;
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns this connection's archive channels that are favourites of the active profile. Each
    // channel is paired with the EPG list for its epg_channel_id.
    @Override
    public List<LiveChannel247WithEpgModel> getFavouriteArchiveChannels(final long connectionId) {
        // The positions 0 to 24 read below follow this SELECT list exactly: 9 is epg_channel_id
        // and 17 is the computed favourite. Adding, removing or reordering a column here shifts
        // every index in the method. Because the WHERE clause already keeps only favourites, the
        // CASE evaluates to 1 on every row this query returns.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND tv_archive = '1' AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
            // The first pass only collects the distinct epg_channel_id values from column 9 as map
            // keys, each with an empty list. This lets the EPG entries for every returned channel
            // be loaded in one step before any model is built.
            while (_cursor.moveToNext()) {
                final String _item_1;
                if (_cursor.isNull(9)) {
                    _item_1 = null;
                } else {
                    _item_1 = _cursor.getString(9);
                }
                if (_item_1 != null) {
                    // containsKey keeps the first list for a repeated key, so duplicate
                    // epg_channel_id values produce one map entry and one shared list.
                    if (!_collectionEpg_list.containsKey(_item_1)) {
                        _collectionEpg_list.put(_item_1, new ArrayList<EPGModel>());
                    }
                }
            }
            // Rewinds to before the first row so the second pass starts again at row 0. Without
            // it, moveToNext would already be past the last row and the method would return an
            // empty list even when channels matched.
            _cursor.moveToPosition(-1);
            // Fills the lists already in the map in place. It must run after the first pass has
            // collected every key and before the second pass, which hands out those same list
            // objects.
            attachEpgModels(_collectionEpg_list);
            // The row count is the same after the rewind, so it still sizes the list correctly.
            final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannel247WithEpgModel _item_2;
                final LiveChannelModel247 _tmpLiveTVModel;
                // A channel model is built only when at least one of the 25 columns is non-null.
                // If a row is null in every column, liveTVModel stays null, but the row still adds
                // an entry holding its EPG list.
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
                // The key is read from column 9 again because the model above may be null while
                // the EPG lookup still needs the id.
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                final String _tmpKey;
                if (_cursor.isNull(9)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(9);
                }
                // Channels with the same epg_channel_id all receive the same list instance from
                // the map, so changing one channel's epg_list changes it for the others too. A
                // null key gets its own new empty list, which is never shared.
                if (_tmpKey != null) {
                    _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey);
                } else {
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }
                _item_2 = new LiveChannel247WithEpgModel();
                _item_2.liveTVModel = _tmpLiveTVModel;
                _item_2.epg_list = _tmpEpg_listCollection;
                _result.add(_item_2);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every channel of the connection whose category_name equals group. The favourite flag
    // is worked out per row against the active profile, rather than taken from the stored column.
    @Override
    public List<LiveChannelModel247> getChannelsByGroup(final long connectionId, final String group) {
        // If category_name = ? is bound to NULL, it never matches because = NULL is never true in
        // SQL. A null group therefore yields an empty list, not the channels with no category
        // name.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND category_name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // Passing null here leads to the empty result described above.
        if (group == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, group);
        }
        // Column positions are fixed by the SELECT list above, so no lookup by name is made.
        // Reordering that list shifts every index read below.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel247 _item;
                _item = new LiveChannelModel247();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(0);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(1);
                _item.setConnection_id(_tmpConnection_id);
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
                final long _tmpNum;
                _tmpNum = _cursor.getLong(4);
                _item.setNum(_tmpNum);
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
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(16);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(17);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(18);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(19);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(20);
                _tmpSet_as_default = _tmp_2 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(21);
                _tmpArchive = _tmp_3 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(22);
                _tmpChannelarchive = _tmp_4 != 0;
                _item.setChannelarchive(_tmpChannelarchive);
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
   * Lists every channel in one category of a connection, each with its EPG list. The favourite
   * flag marks channels but does not filter them.
   */
  @Override
  public List<LiveChannel247WithEpgModel> getFavouriteChannelsByGroup(final long connectionId,
      final String groupName) {
    // The column order fixes the cursor indices read below: 9 is epg_channel_id, 17 is the
    // computed favourite flag and 24 is linkTS. Adding or moving a column here shifts every index.
    // The CASE has two branches because "profile_id = (active profile)" is never true when the
    // connection has no active profile. In that case the OR branch matches only favourites saved
    // with a NULL profile_id.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND category_name = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // In SQL, category_name = NULL is never true, so a null groupName yields an empty list rather
    // than the channels without a category.
    if (groupName == null) {
      _stmt.bindNull(_argIndex);
    } 
    else {
      _stmt.bindString(_argIndex, groupName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      // First pass collects the EPG channel ids so their EPG lists can be loaded together.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        } 
        else {
          _tmpKey = _cursor.getString(9);
        }
        if (_tmpKey != null) {
          if (!_collectionEpgList.containsKey(_tmpKey)) {
            _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewinds to before the first row so the second pass starts again at row 0. Without it, the
      // next moveToNext would return false and the result would be empty.
      _cursor.moveToPosition(-1);
      // This runs after every key is in the map and before the second pass. The lists handed out
      // below are the same instances stored in the map, so whatever this call places in them is
      // what callers see.
      attachEpgModels(_collectionEpgList);
      // The capacity is the row count, since exactly one item is added per row, including rows
      // whose model is null.
      final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _tmpLiveTVModel;
        // The model is left null only when all 25 columns are NULL. Otherwise the numeric and
        // boolean columns are read without null checks.
        if (!(_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
          _tmpLiveTVModel = new LiveChannelModel247();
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
          // Column 17 is the CASE result, not a stored value. It reflects the connection's active
          // profile at the moment the query runs.
          _tmpLiveTVModel.setFavourite(_cursor.getInt(17) != 0);
          _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(18));
          _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(19));
          _tmpLiveTVModel.setSet_as_default(_cursor.getInt(20) != 0);
          _tmpLiveTVModel.setArchive(_cursor.getInt(21) != 0);
          _tmpLiveTVModel.setChannelarchive(_cursor.getInt(22) != 0);
          _tmpLiveTVModel.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
          _tmpLiveTVModel.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
        } 
        else {
          _tmpLiveTVModel = null;
        }
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        } 
        else {
          _tmpKey_1 = _cursor.getString(9);
        }
        // Rows sharing an epg_channel_id get the same list instance from the map, so changing one
        // item's epg_list changes the others' as well.
        if (_tmpKey_1 != null) {
          _tmpEpg_listCollection = _collectionEpgList.get(_tmpKey_1);
        } 
        else {
          // A row without an EPG id still gets a fresh empty list, so epg_list is never null from
          // this branch.
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
        final LiveChannel247WithEpgModel _item = new LiveChannel247WithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpEpg_listCollection;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement here covers exceptions from attachEpgModels
      // and the column reads, as well as normal returns.
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Returns the channel with the given number on the connection, or null when no row matches.
   */
  @Override
  public LiveChannel247WithEpgModel getChannelByNumber(final long connectionId, final long channel_no) {
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND num = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, channel_no);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      // First pass collects the EPG channel ids so their EPG lists can be loaded together.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        } 
        else {
          _tmpKey = _cursor.getString(9);
        }
        if (_tmpKey != null) {
          if (!_collectionEpgList.containsKey(_tmpKey)) {
            _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      _cursor.moveToPosition(-1);
      attachEpgModels(_collectionEpgList);
      final LiveChannel247WithEpgModel _result;
      // Only the first row becomes a result. If several channels share the number, the rest are
      // dropped, though the first pass has already gathered EPG ids for all of them.
      if (_cursor.moveToFirst()) {
        final LiveChannelModel247 _tmpLiveTVModel;
        if (!(_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
          _tmpLiveTVModel = new LiveChannelModel247();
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
        else {
          _tmpLiveTVModel = null;
        }
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        } 
        else {
          _tmpKey_1 = _cursor.getString(9);
        }
        if (_tmpKey_1 != null) {
          _tmpEpg_listCollection = _collectionEpgList.get(_tmpKey_1);
        } 
        else {
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
        _result = new LiveChannel247WithEpgModel();
        _result.liveTVModel = _tmpLiveTVModel;
        _result.epg_list = _tmpEpg_listCollection;
      } 
      else {
        // An empty cursor gives null here, not an item with a null model.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Returns the channels favourited under the connection's active profile that have a non-empty
   * EPG id other than the text 'null'.
   */
  @Override
  public List<LiveChannel247WithEpgModel> getFavouriteEpgChannels(final long connectionId) {
    // Rows whose epg_channel_id is NULL are also excluded, since "!= 'null'" against NULL is not
    // true. So every row here has a non-null key at column 9. The favourite column is always 1,
    // because the same subquery filters the rows.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != '' AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, connectionId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      // First pass collects the EPG channel ids so their EPG lists can be loaded together.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        } 
        else {
          _tmpKey = _cursor.getString(9);
        }
        if (_tmpKey != null) {
          if (!_collectionEpgList.containsKey(_tmpKey)) {
            _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      _cursor.moveToPosition(-1);
      attachEpgModels(_collectionEpgList);
      final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _tmpLiveTVModel;
        if (!(_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
          _tmpLiveTVModel = new LiveChannelModel247();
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
        else {
          _tmpLiveTVModel = null;
        }
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        } 
        else {
          _tmpKey_1 = _cursor.getString(9);
        }
        if (_tmpKey_1 != null) {
          _tmpEpg_listCollection = _collectionEpgList.get(_tmpKey_1);
        } 
        else {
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
      _stmt.release();
    }
  }

  /**
   * Same selection as getFavouriteEpgChannels, narrowed to channels whose channelarchive equals
   * the given flag.
   */
  @Override
  public List<LiveChannel247WithEpgModel> getFavouriteEpgChannelsByArchive(final long connectionId,
      final boolean archive) {
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != '' AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // The flag is bound as 1 or 0, so only rows holding exactly that value in channelarchive
    // match. Column 22 is read back as true for any non-zero value.
    final int _tmp = archive ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      // First pass collects the EPG channel ids so their EPG lists can be loaded together.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        } 
        else {
          _tmpKey = _cursor.getString(9);
        }
        if (_tmpKey != null) {
          if (!_collectionEpgList.containsKey(_tmpKey)) {
            _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      _cursor.moveToPosition(-1);
      attachEpgModels(_collectionEpgList);
      final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _tmpLiveTVModel;
        if (!(_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
          _tmpLiveTVModel = new LiveChannelModel247();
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
        else {
          _tmpLiveTVModel = null;
        }
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        } 
        else {
          _tmpKey_1 = _cursor.getString(9);
        }
        if (_tmpKey_1 != null) {
          _tmpEpg_listCollection = _collectionEpgList.get(_tmpKey_1);
        } 
        else {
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
      _stmt.release();
    }
  }
    /**
     * Pooled statement that clearDefaultChannel acquires and then releases. Its first placeholder
     * takes the connection id.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearAsDefault;

    /**
     * Returns every channel of one connection in one category whose channelarchive flag equals
     * archive, as plain models without EPG data. An empty list means no row matched. A null
     * categoryName also gives an empty list, because SQL "category_name = NULL" is never true.
     */
    @Override
    public List<LiveChannelModel247> getChannelsByGroupAndArchive(final long connectionId, final String categoryName, final boolean archive) {
        // The favourite column is computed for each row, not stored. It is 1 when stream_id
        // appears as a content_id in ProfileFavouriteModel for this connection with content_type
        // 'live247' and a profile matching the active profile of the connection. "profile_id =
        // NULL" is never true in SQL, so the OR branch lets favourites saved without a profile
        // count when no profile is active. Changing the SELECT list shifts every column index
        // below.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND category_name = ? AND channelarchive=?";
        // The argument count must equal the number of "?" placeholders in _sql, which is three
        // here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // A null name binds SQL NULL instead of throwing, but the equality test then matches no
        // row.
        if (categoryName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryName);
        }
        _argIndex = 3;
        // The flag is stored as an integer, so true binds 1 and false binds 0 against
        // channelarchive.
        _statement.bindLong(_argIndex, archive ? 1L : 0L);
        // Must run before the query and reads nothing from the rows. The check comes first so a
        // call made from the wrong context fails before any cursor is opened.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions follow the order of the SELECT list above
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
            // Position 17 is the computed favourite value from the CASE expression. It is not a
            // column of LiveChannelModel247.
            final int _cursorIndexOfFavourite = 17;
            final int _cursorIndexOfChannelCountPerGroup = 18;
            final int _cursorIndexOfDefaultCategoryIndex = 19;
            final int _cursorIndexOfSetAsDefault = 20;
            final int _cursorIndexOfArchive = 21;
            final int _cursorIndexOfChannelarchive = 22;
            final int _cursorIndexOfLinkM3u8 = 23;
            final int _cursorIndexOfLinkTS = 24;
            // Presized to the row count so the list does not grow while rows are added. A count of
            // zero is a valid capacity and yields an empty list.
            final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
            // Rows are mapped in the order the database returns them. The SQL has no ORDER BY, so
            // callers must not rely on any particular order.
            while (_cursor.moveToNext()) {
                final LiveChannelModel247 _item;
                _item = new LiveChannelModel247();
                final long _tmpUid;
                // uid, connection_id and num are read with no null check. Only the text columns
                // are checked with isNull and mapped to a Java null.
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
                // Integer flags become booleans by testing against zero, so any non-zero stored
                // value reads as true, not just 1.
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
            // The finally block below still runs after this return, so the cursor is closed before
            // the caller gets the list.
            return _result;
        } finally {
            // The cursor is closed before the statement is released. Neither may be used after
            // this block.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first connection row with set_as_default equal to '1', together with the EPG
     * list for its epg_channel_id. Returns null when no row matches. If several rows are marked,
     * only the first one the cursor yields is returned, and without ORDER BY that choice is not
     * fixed.
     */
    @Override
    public LiveChannel247WithEpgModel getDefaultChannel(final long connectionId) {
        // Same column list and favourite expression as the other queries. Only the WHERE clause
        // differs, so the fixed indices 0 to 24 below still apply.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND set_as_default = '1'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        __db.assertNotSuspendingTransaction();
        // This call passes true where the plain list query passes false. The three EPG-attaching
        // queries all pass true.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            // Gather the EPG channel ids first so their EPG lists are loaded in one pass
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
            // First pass over the cursor. It only collects distinct non-null epg_channel_id values
            // from column 9 as map keys, each with a new empty list, so attachEpgModels sees every
            // key before any row is turned into a model.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(9)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(9);
                }
                // Rows with a null epg_channel_id add no key. They get their own empty list later
                // instead of a map lookup.
                if (_tmpKey != null) {
                    // Duplicate ids across rows keep the first list, so rows that share an id
                    // later share one list instance.
                    if (!_collectionEpgList.containsKey(_tmpKey)) {
                        _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            // Rewinds to before the first row. Without it the second pass would start at the end
            // of the cursor and map nothing.
            _cursor.moveToPosition(-1);
            // Fills the collected keys from the EPG side. It has to run before the lookups below,
            // which read the lists back from the same map.
            attachEpgModels(_collectionEpgList);
            final LiveChannel247WithEpgModel _result;
            // Only the first row is mapped even though the first pass collected EPG keys from all
            // rows.
            if (_cursor.moveToFirst()) {
                final LiveChannelModel247 _tmpLiveTVModel;
                // The channel model is left null only when every one of the 25 columns is NULL. A
                // single non-null column is enough to build the model, and the missing fields then
                // stay null.
                if ((_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
                    _tmpLiveTVModel = null;
                } else {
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
                }
                // The EPG list is resolved even when the channel model is null, reading column 9
                // directly from the cursor.
                final ArrayList<EPGModel> _tmpEpg_list;
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                // The list returned here is the one stored in the map, not a copy, so it holds
                // whatever attachEpgModels put under this key.
                if (_tmpKey_1 != null) {
                    _tmpEpg_list = _collectionEpgList.get(_tmpKey_1);
                } else {
                    // A channel without an epg_channel_id gets a fresh empty list, so callers see
                    // an empty list for such a channel, not null.
                    _tmpEpg_list = new ArrayList<EPGModel>();
                }
                final LiveChannel247WithEpgModel _tmpItemClass = new LiveChannel247WithEpgModel();
                _tmpItemClass.liveTVModel = _tmpLiveTVModel;
                _tmpItemClass.epg_list = _tmpEpg_list;
                _result = _tmpItemClass;
            } else {
                // An empty result gives null rather than a wrapper with a null model.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the channel of one connection whose stream_id equals streamId, with its EPG list, or
     * null when none matches. When several rows share the stream id, only the first is returned. A
     * null streamId binds NULL, and since "stream_id = NULL" never matches, the result is null.
     */
    @Override
    public LiveChannel247WithEpgModel getChannelByStreamId(final long connectionId, final String streamId) {
        // Same 25-column layout as the other queries, keyed on connection_id and stream_id.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND stream_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // A null id is bound as SQL NULL, so the lookup finds nothing rather than failing.
        if (streamId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, streamId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            // Gather the EPG channel ids first so their EPG lists are loaded in one pass
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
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
            _cursor.moveToPosition(-1);
            attachEpgModels(_collectionEpgList);
            final LiveChannel247WithEpgModel _result;
            // Same single-row mapping as getDefaultChannel. EPG keys were gathered from every
            // matching row, but only the first row is returned.
            if (_cursor.moveToFirst()) {
                final LiveChannelModel247 _tmpLiveTVModel;
                if ((_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
                    _tmpLiveTVModel = null;
                } else {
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
                }
                final ArrayList<EPGModel> _tmpEpg_list;
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                // A non-null id always has a key in the map, because the first pass added one for
                // every non-null value in column 9.
                if (_tmpKey_1 != null) {
                    _tmpEpg_list = _collectionEpgList.get(_tmpKey_1);
                } else {
                    _tmpEpg_list = new ArrayList<EPGModel>();
                }
                final LiveChannel247WithEpgModel _tmpItemClass = new LiveChannel247WithEpgModel();
                _tmpItemClass.liveTVModel = _tmpLiveTVModel;
                _tmpItemClass.epg_list = _tmpEpg_list;
                _result = _tmpItemClass;
            } else {
                // No matching stream gives null, the same as in getDefaultChannel.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the pooled clear statement for one connection inside its own transaction. The statement
     * text is held by the prepared statement, and its only bound argument is connection_id.
     */
    @Override
    public void clearDefaultChannel(final long connection_id) {
        // Checked before acquiring the statement, so a failing check leaves the pool untouched.
        __db.assertNotSuspendingTransaction();
        // The acquired statement is exclusive to this call until it is released in the outer
        // finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAsDefault.acquire();
        int _argIndex = 1;
        // Bound before the transaction starts, so the bind is not part of the rollback.
        _stmt.bindLong(_argIndex, connection_id);
        try {
            // The transaction makes the update all or nothing. If executeUpdateDelete throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the change back.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Marks the transaction to commit only after the update returned normally. The
                // count of changed rows is discarded, so zero matching rows is not an error.
                __db.setTransactionSuccessful();
            } finally {
                // Always ends the transaction, committing or rolling back according to the flag
                // set above.
                __db.endTransaction();
            }
        } finally {
            // The outer finally returns the statement even when beginTransaction or endTransaction
            // throws. Without it a failure would leave the statement acquired.
            __preparedStmtOfClearAsDefault.release(_stmt);
        }
    }

    /**
     * Like getChannelsByGroupAndArchive, but limited to rows with stream_type 'radio_streams', and
     * each row is paired with an EPG list. A null categoryName gives an empty list.
     */
    @Override
    public List<LiveChannel247WithEpgModel> getRadioChannelsByGroup(final long connectionId, final String categoryName,
            final boolean archive) {
        // The stream_type filter is a literal in the SQL, so only the connection, category and
        // archive flag are bound.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND category_name = ? AND channelarchive=? AND stream_type='radio_streams'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // A null category binds NULL and the query then returns no rows.
        if (categoryName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryName);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, archive ? 1L : 0L);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            // Gather the EPG channel ids first so their EPG lists are loaded in one pass
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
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
            _cursor.moveToPosition(-1);
            attachEpgModels(_collectionEpgList);
            // getCount comes after the rewind and stays the full row count, so the capacity
            // matches the number of rows added below.
            final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
            // Second pass: unlike the single-row lookups, every row becomes an entry, in cursor
            // order.
            while (_cursor.moveToNext()) {
                final LiveChannelModel247 _tmpLiveTVModel;
                // A row that is NULL in every column still adds an entry, with a null liveTVModel
                // and an EPG list.
                if ((_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
                    _tmpLiveTVModel = null;
                } else {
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
                }
                final ArrayList<EPGModel> _tmpEpg_list;
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                if (_tmpKey_1 != null) {
                    // Rows with the same epg_channel_id receive the same list object from the map,
                    // so changing one entry's list changes it for all of those entries.
                    _tmpEpg_list = _collectionEpgList.get(_tmpKey_1);
                } else {
                    // Each row without an epg_channel_id gets its own new empty list, not one
                    // shared between rows.
                    _tmpEpg_list = new ArrayList<EPGModel>();
                }
                final LiveChannel247WithEpgModel _item;
                _item = new LiveChannel247WithEpgModel();
                _item.liveTVModel = _tmpLiveTVModel;
                _item.epg_list = _tmpEpg_list;
                // Entries are added in cursor order, so an empty cursor returns an empty list,
                // never null.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  public SharedSQLiteStatement __deleteAdapter;

  @Override
  public List<LiveChannel247WithEpgModel> getEpgChannelsByArchive(final long connection_id,
      final boolean isarchive) {
    // Column positions 0 to 24 in this select list are read by index below, so any reorder or
    // insertion here must be mirrored in every getX(n) call. The favourite flag is computed per
    // row from ProfileFavouriteModel for the active profile. When the connection has no active
    // profile, only favourites with a NULL profile_id count. A SQL NULL epg_channel_id also fails
    // the != tests, so only non-empty ids that are not the literal text 'null' come back.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != '' AND channelarchive=?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);

    _statement.bindLong(1, connection_id);
    // SQLite has no boolean type, so the flag is matched as 1 or 0.
    _statement.bindLong(2, (isarchive ? 1 : 0));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // First pass over the cursor: collect each distinct EPG id once, so the EPG lookup runs one
      // time for the whole result instead of once per row.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>() ;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(9);
        }
        // Rows with a NULL EPG id contribute no key; they get their own empty list in the second
        // pass.
        if (_tmpKey != null) {
          if (!_collectionEpg_list.containsKey(_tmpKey)) {
            _collectionEpg_list.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewind to before the first row so the second loop's moveToNext starts at row 0 again.
      _cursor.moveToPosition(-1);
      // Must run after every key is collected and before items are built, because the lists placed
      // in the map are the ones handed to the items.
      attachEpgModels(_collectionEpg_list);
      // Sized from the row count so the list never grows while filling.
      final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveChannel247WithEpgModel _item;
        final LiveChannelModel247 _tmpLiveTVModel;
        // A null model is produced only when all 25 columns are NULL. Here epg_channel_id is never
        // NULL, so every item gets a model.
        if (! (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
          _tmpLiveTVModel = new LiveChannelModel247();
          // uid, connection_id and num are read as primitives with no NULL check.
          _tmpLiveTVModel.setUid(_cursor.getLong(0));
          _tmpLiveTVModel.setConnection_id(_cursor.getLong(1));
          if (_cursor.isNull(2)) {
            _tmpLiveTVModel.setCategory_id(null);
          } else {
            _tmpLiveTVModel.setCategory_id(_cursor.getString(2));
          }
          if (_cursor.isNull(3)) {
            _tmpLiveTVModel.setCategory_name(null);
          } else {
            _tmpLiveTVModel.setCategory_name(_cursor.getString(3));
          }
          _tmpLiveTVModel.setNum(_cursor.getLong(4));
          if (_cursor.isNull(5)) {
            _tmpLiveTVModel.setName(null);
          } else {
            _tmpLiveTVModel.setName(_cursor.getString(5));
          }
          if (_cursor.isNull(6)) {
            _tmpLiveTVModel.setStream_type(null);
          } else {
            _tmpLiveTVModel.setStream_type(_cursor.getString(6));
          }
          if (_cursor.isNull(7)) {
            _tmpLiveTVModel.setStream_id(null);
          } else {
            _tmpLiveTVModel.setStream_id(_cursor.getString(7));
          }
          if (_cursor.isNull(8)) {
            _tmpLiveTVModel.setStream_icon(null);
          } else {
            _tmpLiveTVModel.setStream_icon(_cursor.getString(8));
          }
          if (_cursor.isNull(9)) {
            _tmpLiveTVModel.setEpg_channel_id(null);
          } else {
            _tmpLiveTVModel.setEpg_channel_id(_cursor.getString(9));
          }
          if (_cursor.isNull(10)) {
            _tmpLiveTVModel.setUser_agent(null);
          } else {
            _tmpLiveTVModel.setUser_agent(_cursor.getString(10));
          }
          if (_cursor.isNull(11)) {
            _tmpLiveTVModel.setAdded(null);
          } else {
            _tmpLiveTVModel.setAdded(_cursor.getString(11));
          }
          if (_cursor.isNull(12)) {
            _tmpLiveTVModel.setCustom_sid(null);
          } else {
            _tmpLiveTVModel.setCustom_sid(_cursor.getString(12));
          }
          if (_cursor.isNull(13)) {
            _tmpLiveTVModel.setTv_archive(null);
          } else {
            _tmpLiveTVModel.setTv_archive(_cursor.getString(13));
          }
          if (_cursor.isNull(14)) {
            _tmpLiveTVModel.setDirect_source(null);
          } else {
            _tmpLiveTVModel.setDirect_source(_cursor.getString(14));
          }
          if (_cursor.isNull(15)) {
            _tmpLiveTVModel.setTv_archive_duration(null);
          } else {
            _tmpLiveTVModel.setTv_archive_duration(_cursor.getString(15));
          }
          // Integer flag columns map to true for any nonzero value, so 2 or -1 also read as true.
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(16);
          _tmpLiveTVModel.setParental_control(_tmp_1 != 0);
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(17);
          _tmpLiveTVModel.setFavourite(_tmp_2 != 0);
          // Read without a NULL check; a NULL count or index comes back as a plain int.
          _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(18));
          _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(19));
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(20);
          _tmpLiveTVModel.setSet_as_default(_tmp_3 != 0);
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(21);
          _tmpLiveTVModel.setArchive(_tmp_4 != 0);
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(22);
          _tmpLiveTVModel.setChannelarchive(_tmp_5 != 0);
          if (_cursor.isNull(23)) {
            _tmpLiveTVModel.setLinkM3u8(null);
          } else {
            _tmpLiveTVModel.setLinkM3u8(_cursor.getString(23));
          }
          if (_cursor.isNull(24)) {
            _tmpLiveTVModel.setLinkTS(null);
          } else {
            _tmpLiveTVModel.setLinkTS(_cursor.getString(24));
          }
        } else {
          _tmpLiveTVModel = null;
        }
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(9);
        }
        // Channels sharing an EPG id receive the same ArrayList instance from the map. Changing
        // one item's epg_list changes it for every item with that id.
        if (_tmpKey_1 != null) {
          _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
        } else {
          // A fresh list per row keeps NULL-id rows from sharing state.
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
        _item = new LiveChannel247WithEpgModel();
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
  public List<LiveChannel247WithEpgModel> getFavouriteChannels(final long connection_id) {
    // The WHERE clause repeats the same favourite test as the CASE, so favourite is 1 for every
    // row returned. Unlike getEpgChannelsByArchive there is no EPG id filter, so NULL, empty and
    // 'null' ids can appear. Positions 0 to 24 are read by index below.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    _statement.bindLong(1, connection_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>() ;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(9);
        }
        // NULL ids are skipped here. An empty or 'null' string id is still a map key, and is
        // passed to attachEpgModels like any other.
        if (_tmpKey != null) {
          if (!_collectionEpg_list.containsKey(_tmpKey)) {
            _collectionEpg_list.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewind so the second pass sees every row again.
      _cursor.moveToPosition(-1);
      // Fills the lists for all collected ids before any item takes a reference to one.
      attachEpgModels(_collectionEpg_list);
      final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveChannel247WithEpgModel _item;
        final LiveChannelModel247 _tmpLiveTVModel;
        // All 25 columns NULL yields an item whose liveTVModel is null but which is still added to
        // the result.
        if (! (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
          _tmpLiveTVModel = new LiveChannelModel247();
          _tmpLiveTVModel.setUid(_cursor.getLong(0));
          _tmpLiveTVModel.setConnection_id(_cursor.getLong(1));
          if (_cursor.isNull(2)) {
            _tmpLiveTVModel.setCategory_id(null);
          } else {
            _tmpLiveTVModel.setCategory_id(_cursor.getString(2));
          }
          if (_cursor.isNull(3)) {
            _tmpLiveTVModel.setCategory_name(null);
          } else {
            _tmpLiveTVModel.setCategory_name(_cursor.getString(3));
          }
          _tmpLiveTVModel.setNum(_cursor.getLong(4));
          if (_cursor.isNull(5)) {
            _tmpLiveTVModel.setName(null);
          } else {
            _tmpLiveTVModel.setName(_cursor.getString(5));
          }
          if (_cursor.isNull(6)) {
            _tmpLiveTVModel.setStream_type(null);
          } else {
            _tmpLiveTVModel.setStream_type(_cursor.getString(6));
          }
          if (_cursor.isNull(7)) {
            _tmpLiveTVModel.setStream_id(null);
          } else {
            _tmpLiveTVModel.setStream_id(_cursor.getString(7));
          }
          if (_cursor.isNull(8)) {
            _tmpLiveTVModel.setStream_icon(null);
          } else {
            _tmpLiveTVModel.setStream_icon(_cursor.getString(8));
          }
          if (_cursor.isNull(9)) {
            _tmpLiveTVModel.setEpg_channel_id(null);
          } else {
            _tmpLiveTVModel.setEpg_channel_id(_cursor.getString(9));
          }
          if (_cursor.isNull(10)) {
            _tmpLiveTVModel.setUser_agent(null);
          } else {
            _tmpLiveTVModel.setUser_agent(_cursor.getString(10));
          }
          if (_cursor.isNull(11)) {
            _tmpLiveTVModel.setAdded(null);
          } else {
            _tmpLiveTVModel.setAdded(_cursor.getString(11));
          }
          if (_cursor.isNull(12)) {
            _tmpLiveTVModel.setCustom_sid(null);
          } else {
            _tmpLiveTVModel.setCustom_sid(_cursor.getString(12));
          }
          if (_cursor.isNull(13)) {
            _tmpLiveTVModel.setTv_archive(null);
          } else {
            _tmpLiveTVModel.setTv_archive(_cursor.getString(13));
          }
          if (_cursor.isNull(14)) {
            _tmpLiveTVModel.setDirect_source(null);
          } else {
            _tmpLiveTVModel.setDirect_source(_cursor.getString(14));
          }
          if (_cursor.isNull(15)) {
            _tmpLiveTVModel.setTv_archive_duration(null);
          } else {
            _tmpLiveTVModel.setTv_archive_duration(_cursor.getString(15));
          }
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(16);
          _tmpLiveTVModel.setParental_control(_tmp_1 != 0);
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(17);
          _tmpLiveTVModel.setFavourite(_tmp_2 != 0);
          _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(18));
          _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(19));
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(20);
          _tmpLiveTVModel.setSet_as_default(_tmp_3 != 0);
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(21);
          _tmpLiveTVModel.setArchive(_tmp_4 != 0);
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(22);
          _tmpLiveTVModel.setChannelarchive(_tmp_5 != 0);
          if (_cursor.isNull(23)) {
            _tmpLiveTVModel.setLinkM3u8(null);
          } else {
            _tmpLiveTVModel.setLinkM3u8(_cursor.getString(23));
          }
          if (_cursor.isNull(24)) {
            _tmpLiveTVModel.setLinkTS(null);
          } else {
            _tmpLiveTVModel.setLinkTS(_cursor.getString(24));
          }
        } else {
          _tmpLiveTVModel = null;
        }
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(9);
        }
        // Non-null ids take the shared list from the map, so favourites with the same EPG id share
        // one list object.
        if (_tmpKey_1 != null) {
          _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
        } else {
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
        _item = new LiveChannel247WithEpgModel();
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
  public void insertChannel(final LiveChannelModel247 channelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, the transaction is never marked successful. endTransaction still runs in
      // the finally block.
      __insertionAdapterOfLiveChannelModel247.insert(channelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LiveChannelModel247> getChannelsByParentalLock2(final long connection_id,
      final boolean islock) {
    // Same column order as the EPG queries. Positions 0 to 24 are read by index below, so keep the
    // list and the reads in step.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND parental_control=?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    _statement.bindLong(1, connection_id);
    // islock true matches parental_control = 1, false matches 0. Other nonzero stored values match
    // neither.
    _statement.bindLong(2, (islock ? 1 : 0));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No null-model check here: every row always becomes a non-null LiveChannelModel247.
      final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveChannelModel247 _item;
        _item = new LiveChannelModel247();
        _item.setUid(_cursor.getLong(0));
        _item.setConnection_id(_cursor.getLong(1));
        if (_cursor.isNull(2)) {
          _item.setCategory_id(null);
        } else {
          _item.setCategory_id(_cursor.getString(2));
        }
        if (_cursor.isNull(3)) {
          _item.setCategory_name(null);
        } else {
          _item.setCategory_name(_cursor.getString(3));
        }
        _item.setNum(_cursor.getLong(4));
        if (_cursor.isNull(5)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(5));
        }
        if (_cursor.isNull(6)) {
          _item.setStream_type(null);
        } else {
          _item.setStream_type(_cursor.getString(6));
        }
        if (_cursor.isNull(7)) {
          _item.setStream_id(null);
        } else {
          _item.setStream_id(_cursor.getString(7));
        }
        if (_cursor.isNull(8)) {
          _item.setStream_icon(null);
        } else {
          _item.setStream_icon(_cursor.getString(8));
        }
        if (_cursor.isNull(9)) {
          _item.setEpg_channel_id(null);
        } else {
          _item.setEpg_channel_id(_cursor.getString(9));
        }
        if (_cursor.isNull(10)) {
          _item.setUser_agent(null);
        } else {
          _item.setUser_agent(_cursor.getString(10));
        }
        if (_cursor.isNull(11)) {
          _item.setAdded(null);
        } else {
          _item.setAdded(_cursor.getString(11));
        }
        if (_cursor.isNull(12)) {
          _item.setCustom_sid(null);
        } else {
          _item.setCustom_sid(_cursor.getString(12));
        }
        if (_cursor.isNull(13)) {
          _item.setTv_archive(null);
        } else {
          _item.setTv_archive(_cursor.getString(13));
        }
        if (_cursor.isNull(14)) {
          _item.setDirect_source(null);
        } else {
          _item.setDirect_source(_cursor.getString(14));
        }
        if (_cursor.isNull(15)) {
          _item.setTv_archive_duration(null);
        } else {
          _item.setTv_archive_duration(_cursor.getString(15));
        }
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
        if (_cursor.isNull(23)) {
          _item.setLinkM3u8(null);
        } else {
          _item.setLinkM3u8(_cursor.getString(23));
        }
        if (_cursor.isNull(24)) {
          _item.setLinkTS(null);
        } else {
          _item.setLinkTS(_cursor.getString(24));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void resetAndSetDefault(final long connectionID, final String stream_id) {
    __db.beginTransaction();
    try {
      callSuperApplyIdAndText(this, connectionID, stream_id);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LiveChannelModel247> getCategoriesByStreamTypeAndParentalLock(
      final long connection_id, final String stream_type, final boolean islock) {
    // GROUP BY category_id collapses each category to one row, and COUNT(*) gives its channel
    // total. Example: 3 locked channels in category "5" return one row with count 3. Non-grouped
    // columns from SELECT * take their values from some row in the group, per SQLite's handling of
    // bare columns. category_id != 'null' also drops SQL NULL ids, since a comparison with NULL is
    // never true.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? GROUP BY category_id ORDER BY default_category_index";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    _statement.bindLong(1, connection_id);
    // A NULL stream_type makes stream_type = NULL, which matches no row, so the result is empty.
    if (stream_type == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, stream_type);
    }
    _statement.bindLong(3, (islock ? 1 : 0));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * returns columns in table-definition order, so positions are looked up by name
      // here instead of being hard-coded.
      final int _cursorIndexOfUid_channel = CursorUtil.getColumnIndex(_cursor, "uid");
      final int _cursorIndexOfConnectionId_channel = CursorUtil.getColumnIndex(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
      final int _cursorIndexOfNum_channel = CursorUtil.getColumnIndex(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndex(_cursor, "user_agent");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndex(_cursor, "tv_archive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndex(_cursor, "tv_archive_duration");
      final int _cursorIndexOfParentalControl_channel = CursorUtil.getColumnIndex(_cursor, "parental_control");
      final int _cursorIndexOfFavourite_channel = CursorUtil.getColumnIndex(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndex(_cursor, "set_as_default");
      final int _cursorIndexOfArchive_channel = CursorUtil.getColumnIndex(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndex(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndex(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndex(_cursor, "linkTS");
      // An empty match returns an empty list, not null.
      final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveChannelModel247 _item;
        _item = new LiveChannelModel247();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid_channel);
        // uid, connection_id and num are stored as read, with no NULL check.
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId_channel);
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
        _tmpNum = _cursor.getLong(_cursorIndexOfNum_channel);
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
        final int _tmpParental_control;
        _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl_channel);
        _item.setParental_control(_tmpParental_control != 0);
        final int _tmpFavourite;
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite_channel);
        _item.setFavourite(_tmpFavourite != 0);
        final int _tmpChannel_count_per_group;
        // The value read depends on which column the name lookup resolves to.
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final int _tmpSet_as_default;
        _tmpSet_as_default = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _item.setSet_as_default(_tmpSet_as_default != 0);
        final int _tmpArchive;
        _tmpArchive = _cursor.getInt(_cursorIndexOfArchive_channel);
        _item.setArchive(_tmpArchive != 0);
        final int _tmpChannelarchive;
        _tmpChannelarchive = _cursor.getInt(_cursorIndexOfChannelarchive);
        _item.setChannelarchive(_tmpChannelarchive != 0);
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

  public SharedSQLiteStatement profileDao;

  // Returns this connection's channels that have a usable EPG id, each paired with the EPG list
  // for that id. A connection with no matching rows yields an empty list.
  @Override
  public List<LiveChannel247WithEpgModel> getChannelsWithEpg(final long connection_id) {
    // The favourite column is 1 when stream_id is among this connection's 'live247' favourites for
    // the active profile. The separate IS NULL branch is needed because profile_id = NULL is never
    // true in SQL. Favourites saved with no profile therefore match only while the connection has
    // no active profile. The != 'null' and != '' tests drop both the literal text "null" and empty
    // ids. A SQL NULL epg_channel_id also fails them, so every row returned here has a non-null
    // key.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != ''";
    // The 1 passed to acquire matches the single ? placeholder bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, connection_id);
    database.assertNotSuspendingTransaction();
    // Column indices below follow the SELECT list order exactly: 9 is epg_channel_id, 17 the
    // computed favourite flag and 24 linkTS. Reordering the SELECT without updating every index
    // shifts values into the wrong setters without any error.
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      // Build relation map (Map<String, List<EPGModel>>) first
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
      // First pass: collect each distinct non-null epg_channel_id once, so EPG data is loaded per
      // id rather than per channel. Ten channels sharing two ids give a map with two keys.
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
      // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
      // Without it the second loop would see no rows.
      _cursor.moveToPosition(-1);
      // Load the EPG lists into the map
      attachEpgModels(_collectionEpgList);
      // Sized by getCount because exactly one item is added per row.
      final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _tmpLiveTVModel;
        // A row maps to a null channel model only when all 25 columns are null. Any single
        // non-null column produces a model.
        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel247();

          // getLong and getInt give 0 for a SQL NULL, so uid, connection_id and num read as 0
          // rather than failing.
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

          final boolean _tmpParental_control;
          // Flags are stored as integers: any non-zero value reads as true, and NULL reads as
          // false.
          _tmpParental_control = _cursor.getInt(16) != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);

          final boolean _tmpFavourite;
          _tmpFavourite = _cursor.getInt(17) != 0;
          _tmpLiveTVModel.setFavourite(_tmpFavourite);

          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(18);
          _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);

          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursor.getInt(19);
          _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);

          final boolean _tmpSet_as_default;
          _tmpSet_as_default = _cursor.getInt(20) != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);

          final boolean _tmpArchive;
          _tmpArchive = _cursor.getInt(21) != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);

          final boolean _tmpChannelarchive;
          _tmpChannelarchive = _cursor.getInt(22) != 0;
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
        final ArrayList<EPGModel> _tmpEpg_list;
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(9);
        }
        // Every non-null key was put in the map during the first pass, so this lookup returns that
        // key's list. Channels with the same epg_channel_id receive the same ArrayList instance,
        // so changing one item's epg_list changes the others.
        if (_tmpKey_1 != null) {
          _tmpEpg_list = _collectionEpgList.get(_tmpKey_1);
        } else {
          // A row with a null id gets its own fresh empty list, so epg_list is never null for such
          // rows.
          _tmpEpg_list = new ArrayList<EPGModel>();
        }
        final LiveChannel247WithEpgModel _item = new LiveChannel247WithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpEpg_list;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exceptions alike. The cursor is closed before the statement is
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  // Same two-pass shape as getChannelsWithEpg, limited to one category and to rows whose
  // tv_archive equals the text '1'. Unlike that query it does not exclude empty or missing EPG
  // ids.
  @Override
  public List<LiveChannel247WithEpgModel> getArchivedChannelsByGroup(final long connection_id,
      final String category_name) {
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND category_name = ? AND tv_archive = '1'";
    // Two placeholders: the connection id and the category name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, connection_id);
    // A null category binds SQL NULL, and category_name = NULL is never true, so the call then
    // returns an empty list rather than channels without a category.
    if (category_name == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, category_name);
    }
    database.assertNotSuspendingTransaction();
    // Read twice below, so the cursor must stay open until both loops finish.
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      // Build relation map (Map<String, List<EPGModel>>) first
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
      // First pass, as in getChannelsWithEpg: one map entry per distinct non-null epg_channel_id,
      // added only if absent, so duplicates keep a single list.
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
      // Rewinds so the second loop reads the same rows again from the start.
      _cursor.moveToPosition(-1);
      // Load the EPG lists into the map
      attachEpgModels(_collectionEpgList);
      // One item per row, including rows whose EPG id is null.
      final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _tmpLiveTVModel;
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

          final boolean _tmpParental_control;
          _tmpParental_control = _cursor.getInt(16) != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);

          final boolean _tmpFavourite;
          _tmpFavourite = _cursor.getInt(17) != 0;
          _tmpLiveTVModel.setFavourite(_tmpFavourite);

          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(18);
          _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);

          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursor.getInt(19);
          _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);

          final boolean _tmpSet_as_default;
          _tmpSet_as_default = _cursor.getInt(20) != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);

          final boolean _tmpArchive;
          _tmpArchive = _cursor.getInt(21) != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);

          final boolean _tmpChannelarchive;
          _tmpChannelarchive = _cursor.getInt(22) != 0;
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
        final ArrayList<EPGModel> _tmpEpg_list;
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(9);
        }
        // This query does not filter on epg_channel_id, so both branches occur here. Rows with a
        // null id get an empty list, and rows sharing an id share one list instance.
        if (_tmpKey_1 != null) {
          _tmpEpg_list = _collectionEpgList.get(_tmpKey_1);
        } else {
          _tmpEpg_list = new ArrayList<EPGModel>();
        }
        final LiveChannel247WithEpgModel _item = new LiveChannel247WithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpEpg_list;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed even if building a model throws, so no cursor outlives the call.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns plain channel models for one category whose channelarchive flag equals the argument.
  // No EPG lists are attached, and the cursor is read only once.
  @Override
  public List<LiveChannelModel247> getChannelsByGroupAndArchive2(final long connection_id,
      final String category_name, final boolean channelarchive) {
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND category_name = ? AND channelarchive=?";
    // Three placeholders: connection id, category name and the channelarchive flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, connection_id);
    // A null category binds SQL NULL, which never equals any category_name, so the result is then
    // empty.
    if (category_name == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, category_name);
    }
    // The boolean is bound as 1 or 0, matching how flag columns are read back, where non-zero is
    // true.
    _statement.bindLong(3, channelarchive ? 1 : 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // One model per row. Each row always yields a non-null model because no all-null check is
      // made here.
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

        final boolean _tmpParental_control;
        // Stored as an integer; non-zero reads as true.
        _tmpParental_control = _cursor.getInt(16) != 0;
        _item.setParental_control(_tmpParental_control);

        final boolean _tmpFavourite;
        // Comes from the CASE expression, so it is always 0 or 1 for this row.
        _tmpFavourite = _cursor.getInt(17) != 0;
        _item.setFavourite(_tmpFavourite);

        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(18);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);

        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(19);
        _item.setDefault_category_index(_tmpDefault_category_index);

        final boolean _tmpSet_as_default;
        _tmpSet_as_default = _cursor.getInt(20) != 0;
        _item.setSet_as_default(_tmpSet_as_default);

        final boolean _tmpArchive;
        _tmpArchive = _cursor.getInt(21) != 0;
        _item.setArchive(_tmpArchive);

        final boolean _tmpChannelarchive;
        _tmpChannelarchive = _cursor.getInt(22) != 0;
        _item.setChannelarchive(_tmpChannelarchive);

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
      // Runs whether or not reading the rows throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only channels favourited under the active profile, or under no profile when none is
  // active, that also have the given channelarchive flag. Because the WHERE repeats the favourite
  // subquery, every returned model has favourite set to true.
  @Override
  public List<LiveChannelModel247> getFavouriteChannelsByArchive2(final long connection_id,
      final boolean channelarchive) {
    // The favourite condition appears twice, once to compute the column and once to filter rows.
    // Both copies must change together, or the returned flag and the filter disagree.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=?";
    // Two placeholders: the connection id and the channelarchive flag as 1 or 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, connection_id);
    // false binds 0 and true binds 1. A stored value other than 0 or 1 matches neither.
    _statement.bindLong(2, channelarchive ? 1 : 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // One model per matching row. A connection with no favourites gives an empty list.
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

        final boolean _tmpParental_control;
        _tmpParental_control = _cursor.getInt(16) != 0;
        _item.setParental_control(_tmpParental_control);

        final boolean _tmpFavourite;
        // Always true here, since the same favourite condition already filtered the rows.
        _tmpFavourite = _cursor.getInt(17) != 0;
        _item.setFavourite(_tmpFavourite);

        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(18);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);

        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(19);
        _item.setDefault_category_index(_tmpDefault_category_index);

        final boolean _tmpSet_as_default;
        _tmpSet_as_default = _cursor.getInt(20) != 0;
        _item.setSet_as_default(_tmpSet_as_default);

        final boolean _tmpArchive;
        _tmpArchive = _cursor.getInt(21) != 0;
        _item.setArchive(_tmpArchive);

        final boolean _tmpChannelarchive;
        _tmpChannelarchive = _cursor.getInt(22) != 0;
        _item.setChannelarchive(_tmpChannelarchive);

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
      // Closed before the statement is released, on success and on exceptions alike.
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Shared compiled statements. Each acquire in this class is paired with a release in a finally
     * block, so the statement can be handed out again.
     */
    public SharedSQLiteStatement __preparedStmtOfClearAll;

    public final SharedSQLiteStatement __preparedStmtOfUpdateCategoryArchive;

    public final SharedSQLiteStatement __preparedStmtOfUpdateSeriesArchive;

    /**
     * Lists the categories of one connection whose names contain "24", one row per category. Only
     * channels with the given stream type and archive flag are counted, and rows are ordered by
     * default_category_index.
     */
    @Override
    public List<LiveChannelModel247> getCategoriesByStreamTypeAndArchiveLike(long connection_id,
            String stream_type, boolean archivehided) {
        // Each result row stands for one category, not one channel: GROUP BY category_id folds the
        // matching channels together and COUNT(*) gives how many there were. SQLite fills the
        // other selected columns, such as uid, name, stream_id and default_category_index, from
        // one row of the group, so they describe a single member channel. The ordering also uses
        // that row's index. The test category_id != 'null' drops rows holding the text 'null'.
        // Rows whose category_id is SQL NULL are dropped too, because a comparison with NULL is
        // never true. LIKE '%24%' keeps categories whose name contains "24" anywhere, so both
        // "24/7" and "Sport 24" pass.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND archive =? AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index";
        // The 3 is the number of placeholders in _sql, filled at positions 1 to 3 below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // A null stream_type is bound as SQL NULL, and stream_type = NULL is never true. In that
        // case the call returns an empty list rather than ignoring the filter.
        if (stream_type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_type);
        }
        _argIndex = 3;
        // archive is compared as an integer, so the flag is bound as 1 or 0. The filter applies
        // before grouping: only channels whose archive matches are grouped and counted.
        final int _tmp = archivehided ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Positions are looked up by name once, before the loop, because SELECT * leaves the
            // column order to the table definition.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            // favourite here is the stored column, not the per-profile value computed in
            // getAllChannels.
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
            // Sized from the row count up front. An empty result gives an empty list, never null.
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
                // Text columns keep SQL NULL as Java null instead of reading it through getString.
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
                // num is read without an isNull check, unlike the text columns, so a NULL here is
                // not kept as a missing value.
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
                // Boolean columns are stored as integers and any nonzero value reads as true, so 2
                // gives true just as 1 does.
                final boolean _tmpParental_control;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp_1 != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_2 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp_3 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_4 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp_5 != 0;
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
            // Returning from inside try still runs the finally block. The cursor is closed and the
            // query released on every path, including when mapping a row throws.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets the archive flag on the rows selected by connection and category in a single write. The
     * arguments are bound in the order flag, connection, category, which has to match the
     * placeholder order of the shared statement's SQL.
     */
    @Override
    public void updateSeriesArchive(long connectionId, String categoryID, boolean is_archive) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeriesArchive.acquire();
        int _argIndex = 1;
        // The flag is stored as an integer, 1 for true and 0 for false.
        final int _tmp = is_archive ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        // A null categoryID is bound as SQL NULL rather than skipped, so position 3 is always
        // filled.
        if (categoryID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, categoryID);
        }
        try {
            // The update runs in its own transaction. Success is marked only after
            // executeUpdateDelete returns, so if it throws, endTransaction closes the transaction
            // without committing the change.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Released in the outer finally so the shared statement goes back for reuse even when
            // the transaction fails.
            __preparedStmtOfUpdateSeriesArchive.release(_stmt);
        }
    }

    /**
     * Lists categories that have channels flagged tv_archive = '1' with the given parental lock
     * state, one row per category, ordered by default_category_index.
     */
    @Override
    public List<LiveChannelModel247> getTvArchiveCategoriesByParentalLock(long connection_id,
            boolean islock) {
        // parental_control must equal the flag, so islock = false lists only unlocked channels and
        // islock = true only locked ones. Counts cover just those channels: a category with 10
        // archived channels, 3 of them locked, reports 7 when islock is false and 3 when it is
        // true. Channels with a NULL category_id are not filtered out here, so they all fall into
        // a single group. As with the other grouped queries, non-aggregate columns come from one
        // channel of the group.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND tv_archive = '1' AND parental_control=? GROUP BY category_id ORDER BY default_category_index";
        // Two placeholders: the connection id at 1 and the lock flag at 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        final int _tmp = islock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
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
                final boolean _tmpParental_control;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp_1 != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_2 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp_3 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_4 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp_5 != 0;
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

    /**
     * Returns every channel row of every connection, ungrouped and unfiltered.
     */
    @Override
    public List<LiveChannelModel247> getAllChannels() {
        // favourite is computed per row here instead of read from the table. It is 1 when the
        // channel's stream_id appears in ProfileFavouriteModel with content type 'live247', for
        // the same connection and for that connection's active profile. The second branch of the
        // OR is needed because profile_id = NULL is never true. Without it, favourites saved with
        // no profile would never match when the connection has no active profile.
        // channel_count_per_group here is the stored column, not a count.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 ";
        // The SQL has no placeholders, so nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // These fixed positions follow the explicit column list above, 0 for uid through 24
            // for linkTS. Adding, removing or reordering a column in the SELECT means renumbering
            // every index after it, or values land in the wrong fields.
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

    /**
     * Lists categories that have at least one channel with an EPG channel id, one row per
     * category.
     */
    @Override
    public List<LiveChannelModel247> getEpgCategories(long connection_id) {
        // Keeps channels whose epg_channel_id is neither the text 'null' nor empty. SQL NULL
        // values drop out as well, since comparing NULL with != is never true. A category with no
        // such channel does not appear at all, and channel_count_per_group counts only the
        // channels that have an EPG id. NULL category_ids are not excluded and group together into
        // one row.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND epg_channel_id != 'null'  AND epg_channel_id != '' GROUP BY category_id ORDER BY default_category_index";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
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

    /**
     * Same shape as updateSeriesArchive, but it uses the category archive statement. The argument
     * order is again flag, connection, category, and it must match that statement's placeholders.
     */
    @Override
    public void updateCategoryArchive(long connectionId, String categoryID, boolean is_archive) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryArchive.acquire();
        int _argIndex = 1;
        final int _tmp = is_archive ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        // A null categoryID is bound as SQL NULL so that position 3 is never left unbound.
        if (categoryID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, categoryID);
        }
        try {
            // Success is marked only after the update returns, so a thrown update leaves nothing
            // committed.
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The statement is returned to its shared holder whether or not the transaction
            // committed.
            __preparedStmtOfUpdateCategoryArchive.release(_stmt);
        }
    }


  /**
   * Returns the channels of one connection that are favourites of its active profile, or of no
   * profile when the connection has none. The list is empty, never null, when nothing matches.
   */
  @Override
  public List<LiveChannelModel247> getFavouriteChannels2(final long uid) {
    // The CASE column and the WHERE filter use the same favourite predicate, so every row returned
    // here has favourite set to true. A favourite row matches when its profile_id equals the
    // connection's active_profile_id, or when both are NULL. The explicit IS NULL branch is needed
    // because NULL = NULL is not true in SQL. Without it, a connection with no active profile
    // would match no favourites at all.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))";
    // The second argument is the number of ? placeholders in the SQL. It must change whenever a
    // parameter is added or removed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind positions start at 1, not 0, as SQLite numbers its parameters.
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front. Zero rows gives an empty list, never null.
      final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _item;
        _item = new LiveChannelModel247();
        final long _tmpUid;
        // Column positions follow the SELECT list: 0 is uid through 24 is linkTS. Adding or
        // reordering a selected column means shifting every index after it in all five methods.
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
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
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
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
        final boolean _tmpParental_control;
        // Boolean columns are stored as integers, and any nonzero value reads as true.
        _tmpParental_control = _cursor.getInt(16) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        // favourite comes from the CASE expression, which only ever yields 1 or 0.
        _tmpFavourite = _cursor.getInt(17) != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(18);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(19);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        _tmpSet_as_default = _cursor.getInt(20) != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        _tmpArchive = _cursor.getInt(21) != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        _tmpChannelarchive = _cursor.getInt(22) != 0;
        _item.setChannelarchive(_tmpChannelarchive);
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
      // The cursor is closed and then the statement released on every path, including when mapping
      // throws. The list is built in full first, so no open cursor leaves this method.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one connection's channels whose parental_control and channelarchive flags both equal
   * the given booleans. It also carries the per-row favourite flag.
   */
  @Override
  public List<LiveChannelModel247> getChannelsByParentalLockAndChannelArchive(final long uid,
      final boolean islock, final boolean israchive) {
    // This method filters on the channelarchive column. getEpgChannelsByParentalLockAndArchive
    // filters on the separate archive column, so the two methods are not interchangeable.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND parental_control=? AND channelarchive=?";
    // Three placeholders: connection id, parental_control and channelarchive, bound in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    // Booleans are bound as 1 or 0. A stored value such as 2 reads back as true through the != 0
    // test, yet it never matches parental_control = 1 here.
    final int _tmp = islock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1 = israchive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _item;
        _item = new LiveChannelModel247();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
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
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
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
        final boolean _tmpParental_control;
        _tmpParental_control = _cursor.getInt(16) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(17) != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(18);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(19);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        _tmpSet_as_default = _cursor.getInt(20) != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        _tmpArchive = _cursor.getInt(21) != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        _tmpChannelarchive = _cursor.getInt(22) != 0;
        _item.setChannelarchive(_tmpChannelarchive);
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
   * Returns one connection's channels in the named category. Matching is exact equality on
   * category_name.
   */
  @Override
  public List<LiveChannelModel247> getChannelsByGroup2(final long uid, final String category_name) {
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND category_name = ?";
    // Two placeholders: connection id, then category_name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    // A null category_name is bound as NULL, and category_name = NULL is never true in SQL. So
    // null returns an empty list rather than the channels that have no category.
    if (category_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _item;
        _item = new LiveChannelModel247();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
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
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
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
        final boolean _tmpParental_control;
        _tmpParental_control = _cursor.getInt(16) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(17) != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(18);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(19);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        _tmpSet_as_default = _cursor.getInt(20) != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        _tmpArchive = _cursor.getInt(21) != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        _tmpChannelarchive = _cursor.getInt(22) != 0;
        _item.setChannelarchive(_tmpChannelarchive);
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
   * Returns one connection's channels matching the parental_control and archive flags, each paired
   * with its EPG list. The list is looked up by epg_channel_id.
   */
  @Override
  public List<LiveChannel247WithEpgModel> getEpgChannelsByParentalLockAndArchive(final long uid,
      final boolean islock, final boolean isarchive) {
    // This filters on the archive column, not channelarchive as
    // getChannelsByParentalLockAndChannelArchive does. The two columns are read into separate
    // fields.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND parental_control=? AND archive =?";
    // Three placeholders: connection id, parental_control and archive, in the order they appear in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    final int _tmp = islock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1 = isarchive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    // This cursor is walked twice, once to collect EPG keys and once to build results, so it must
    // support moving back to position -1.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Fixed positions that mirror the SELECT list order, shared by both passes over the cursor.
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
      // First pass: collect the distinct EPG channel ids, then load their EPG lists in one go
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
      // First pass. Only non-null epg_channel_id values become keys, and each key is stored once
      // however many rows carry it. For example, three rows with ids "a", "a" and NULL leave one
      // key, "a", mapped to an empty list.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey != null) {
          if (!_collectionEpg_list.containsKey(_tmpKey)) {
            _collectionEpg_list.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewinds to before the first row so the second loop starts again at row 0. Without this,
      // the second moveToNext would return false at once and the method would return an empty list
      // even when rows matched.
      _cursor.moveToPosition(-1);
      // This must run after the first pass has seeded every key and before the second pass reads
      // the lists back out of the map. Moving it later would hand out the lists before they are
      // filled.
      attachEpgModels(_collectionEpg_list);
      // getCount is read after the rewind and still reports every row, so the list capacity
      // matches the number of items added.
      final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _tmpLiveTVModel;
        // liveTVModel is left null only when all 25 selected columns are NULL. Otherwise a model
        // is built even if most columns are NULL, and primitive fields are then read without an
        // isNull check.
        if (_cursor.isNull(_cursorIndexOfUid)
            && _cursor.isNull(_cursorIndexOfConnectionId)
            && _cursor.isNull(_cursorIndexOfCategoryId)
            && _cursor.isNull(_cursorIndexOfCategoryName)
            && _cursor.isNull(_cursorIndexOfNum)
            && _cursor.isNull(_cursorIndexOfName)
            && _cursor.isNull(_cursorIndexOfStreamType)
            && _cursor.isNull(_cursorIndexOfStreamId)
            && _cursor.isNull(_cursorIndexOfStreamIcon)
            && _cursor.isNull(_cursorIndexOfEpgChannelId)
            && _cursor.isNull(_cursorIndexOfUserAgent)
            && _cursor.isNull(_cursorIndexOfAdded)
            && _cursor.isNull(_cursorIndexOfCustomSid)
            && _cursor.isNull(_cursorIndexOfTvArchive)
            && _cursor.isNull(_cursorIndexOfDirectSource)
            && _cursor.isNull(_cursorIndexOfTvArchiveDuration)
            && _cursor.isNull(_cursorIndexOfParentalControl)
            && _cursor.isNull(_cursorIndexOfFavourite)
            && _cursor.isNull(_cursorIndexOfChannelCountPerGroup)
            && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex)
            && _cursor.isNull(_cursorIndexOfSetAsDefault)
            && _cursor.isNull(_cursorIndexOfArchive)
            && _cursor.isNull(_cursorIndexOfChannelarchive)
            && _cursor.isNull(_cursorIndexOfLinkM3u8)
            && _cursor.isNull(_cursorIndexOfLinkTS)) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel247();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
          _tmpLiveTVModel.setUid(_tmpUid);
          final long _tmpConnection_id;
          _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
          _tmpLiveTVModel.setConnection_id(_tmpConnection_id);
          final String _tmpCategory_id;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategory_id = null;
          } else {
            _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
          }
          _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          if (_cursor.isNull(_cursorIndexOfCategoryName)) {
            _tmpCategory_name = null;
          } else {
            _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
          }
          _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(_cursorIndexOfNum);
          _tmpLiveTVModel.setNum(_tmpNum);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpLiveTVModel.setName(_tmpName);
          final String _tmpStream_type;
          if (_cursor.isNull(_cursorIndexOfStreamType)) {
            _tmpStream_type = null;
          } else {
            _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
          }
          _tmpLiveTVModel.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          if (_cursor.isNull(_cursorIndexOfStreamId)) {
            _tmpStream_id = null;
          } else {
            _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
          }
          _tmpLiveTVModel.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
            _tmpStream_icon = null;
          } else {
            _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
          }
          _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
            _tmpEpg_channel_id = null;
          } else {
            _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
          }
          _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          if (_cursor.isNull(_cursorIndexOfUserAgent)) {
            _tmpUser_agent = null;
          } else {
            _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
          }
          _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          if (_cursor.isNull(_cursorIndexOfAdded)) {
            _tmpAdded = null;
          } else {
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
          }
          _tmpLiveTVModel.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          if (_cursor.isNull(_cursorIndexOfCustomSid)) {
            _tmpCustom_sid = null;
          } else {
            _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
          }
          _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
          final String _tmpTv_archive;
          if (_cursor.isNull(_cursorIndexOfTvArchive)) {
            _tmpTv_archive = null;
          } else {
            _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
          }
          _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
          final String _tmpDirect_source;
          if (_cursor.isNull(_cursorIndexOfDirectSource)) {
            _tmpDirect_source = null;
          } else {
            _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
          }
          _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
          final String _tmpTv_archive_duration;
          if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
            _tmpTv_archive_duration = null;
          } else {
            _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
          }
          _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
          final boolean _tmpParental_control;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp_2 != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_3 != 0;
          _tmpLiveTVModel.setFavourite(_tmpFavourite);
          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
          _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
          _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
          final boolean _tmpSet_as_default;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_4 != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_5 != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_6 != 0;
          _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
          final String _tmpLinkM3u8;
          if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
            _tmpLinkM3u8 = null;
          } else {
            _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3u8);
          }
          _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3u8);
          final String _tmpLinkTS;
          if (_cursor.isNull(_cursorIndexOfLinkTS)) {
            _tmpLinkTS = null;
          } else {
            _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
          }
          _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
        }
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        final String _tmpKey_1;
        // The key is read again from the current row, because the first pass kept only the map and
        // not a per-row key.
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey_1 != null) {
          // Rows that share an epg_channel_id get the same ArrayList instance from the map.
          // Changing one channel's epg_list therefore changes it for every other channel with that
          // id.
          _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
        } else {
          // A channel whose epg_channel_id is NULL gets its own fresh empty list, so epg_list is
          // not null on this path.
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
        final LiveChannel247WithEpgModel _item;
        // One item is added per cursor row, including rows whose liveTVModel ended up null.
        _item = new LiveChannel247WithEpgModel();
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
   * Returns one connection's favourite channels whose channelarchive flag equals the argument,
   * each with its EPG list. It uses the same favourite predicate as getFavouriteChannels2.
   */
  @Override
  public List<LiveChannel247WithEpgModel> getFavouriteArchivedChannelsWithEpg(final long uid,
      final boolean channelarchive) {
    // The WHERE filter repeats the favourite predicate from the CASE column, so every returned
    // channel reports favourite as true. The extra channelarchive test narrows the list further.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=?";
    // Two placeholders: connection id, then channelarchive as 1 or 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    // The flag is bound as 1 or 0, so only stored values of exactly 1 or 0 can match, even though
    // any nonzero value reads as true.
    final int _tmp = channelarchive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // As in getEpgChannelsByParentalLockAndArchive, the cursor is read twice, so it must be able
    // to rewind.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Positions follow the SELECT list: 9 is epg_channel_id, which keys the EPG map, and 17 is
      // the computed favourite column.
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
      // First pass: collect the distinct EPG channel ids, then load their EPG lists in one go
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
      // First pass over the same cursor. NULL ids are skipped and repeated ids are added once,
      // each with an empty list for the fetch to fill.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey != null) {
          if (!_collectionEpg_list.containsKey(_tmpKey)) {
            _collectionEpg_list.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewinds to before the first row so the second loop reads every row again. Skipping it
      // leaves the cursor at its end and yields an empty result.
      _cursor.moveToPosition(-1);
      // This must sit between the two passes: after every distinct key has been seeded and before
      // any channel picks up its list.
      attachEpgModels(_collectionEpg_list);
      final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _tmpLiveTVModel;
        // The model stays null only if every one of the 25 columns is NULL. Any single non-NULL
        // column makes the row mapped in full.
        if (_cursor.isNull(_cursorIndexOfUid)
            && _cursor.isNull(_cursorIndexOfConnectionId)
            && _cursor.isNull(_cursorIndexOfCategoryId)
            && _cursor.isNull(_cursorIndexOfCategoryName)
            && _cursor.isNull(_cursorIndexOfNum)
            && _cursor.isNull(_cursorIndexOfName)
            && _cursor.isNull(_cursorIndexOfStreamType)
            && _cursor.isNull(_cursorIndexOfStreamId)
            && _cursor.isNull(_cursorIndexOfStreamIcon)
            && _cursor.isNull(_cursorIndexOfEpgChannelId)
            && _cursor.isNull(_cursorIndexOfUserAgent)
            && _cursor.isNull(_cursorIndexOfAdded)
            && _cursor.isNull(_cursorIndexOfCustomSid)
            && _cursor.isNull(_cursorIndexOfTvArchive)
            && _cursor.isNull(_cursorIndexOfDirectSource)
            && _cursor.isNull(_cursorIndexOfTvArchiveDuration)
            && _cursor.isNull(_cursorIndexOfParentalControl)
            && _cursor.isNull(_cursorIndexOfFavourite)
            && _cursor.isNull(_cursorIndexOfChannelCountPerGroup)
            && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex)
            && _cursor.isNull(_cursorIndexOfSetAsDefault)
            && _cursor.isNull(_cursorIndexOfArchive)
            && _cursor.isNull(_cursorIndexOfChannelarchive)
            && _cursor.isNull(_cursorIndexOfLinkM3u8)
            && _cursor.isNull(_cursorIndexOfLinkTS)) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel247();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
          _tmpLiveTVModel.setUid(_tmpUid);
          final long _tmpConnection_id;
          _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
          _tmpLiveTVModel.setConnection_id(_tmpConnection_id);
          final String _tmpCategory_id;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategory_id = null;
          } else {
            _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
          }
          _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          if (_cursor.isNull(_cursorIndexOfCategoryName)) {
            _tmpCategory_name = null;
          } else {
            _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
          }
          _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(_cursorIndexOfNum);
          _tmpLiveTVModel.setNum(_tmpNum);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpLiveTVModel.setName(_tmpName);
          final String _tmpStream_type;
          if (_cursor.isNull(_cursorIndexOfStreamType)) {
            _tmpStream_type = null;
          } else {
            _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
          }
          _tmpLiveTVModel.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          if (_cursor.isNull(_cursorIndexOfStreamId)) {
            _tmpStream_id = null;
          } else {
            _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
          }
          _tmpLiveTVModel.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
            _tmpStream_icon = null;
          } else {
            _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
          }
          _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
            _tmpEpg_channel_id = null;
          } else {
            _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
          }
          _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          if (_cursor.isNull(_cursorIndexOfUserAgent)) {
            _tmpUser_agent = null;
          } else {
            _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
          }
          _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          if (_cursor.isNull(_cursorIndexOfAdded)) {
            _tmpAdded = null;
          } else {
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
          }
          _tmpLiveTVModel.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          if (_cursor.isNull(_cursorIndexOfCustomSid)) {
            _tmpCustom_sid = null;
          } else {
            _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
          }
          _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
          final String _tmpTv_archive;
          if (_cursor.isNull(_cursorIndexOfTvArchive)) {
            _tmpTv_archive = null;
          } else {
            _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
          }
          _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
          final String _tmpDirect_source;
          if (_cursor.isNull(_cursorIndexOfDirectSource)) {
            _tmpDirect_source = null;
          } else {
            _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
          }
          _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
          final String _tmpTv_archive_duration;
          if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
            _tmpTv_archive_duration = null;
          } else {
            _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
          }
          _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
          final boolean _tmpParental_control;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp_1 != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_2 != 0;
          _tmpLiveTVModel.setFavourite(_tmpFavourite);
          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
          _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
          _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
          final boolean _tmpSet_as_default;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_3 != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_4 != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_5 != 0;
          _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
          final String _tmpLinkM3u8;
          if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
            _tmpLinkM3u8 = null;
          } else {
            _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3u8);
          }
          _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3u8);
          final String _tmpLinkTS;
          if (_cursor.isNull(_cursorIndexOfLinkTS)) {
            _tmpLinkTS = null;
          } else {
            _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
          }
          _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
        }
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey_1 != null) {
          // Channels with the same epg_channel_id share one ArrayList from the map, so a change
          // made through one item shows up in the others.
          _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
        } else {
          // A NULL epg_channel_id gives the item a new empty list of its own rather than a map
          // lookup.
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
        final LiveChannel247WithEpgModel _item;
        // Exactly one item is produced per cursor row. The result keeps the row order the query
        // returns, which has no ORDER BY.
        _item = new LiveChannel247WithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpEpg_listCollection;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement happens on every exit, so an exception
      // in either pass still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs one update in its own transaction. Parameters bind as stream_type at 1, connectionId at 2
   * and category_id at 3. This order has to match the placeholders of the shared statement's SQL,
   * or values land in the wrong columns. A null string binds SQL NULL rather than the text "null".
   */
  @Override
  public void updateCategoryStreamType(final long connectionId, final String stream_type,
      final String category_id) {
    // This check comes before the statement is acquired, so a call from a suspending transaction
    // fails before anything is bound or opened.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = sharedStatement.acquire();
    int _argIndex = 1;
    if (stream_type == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, stream_type);
    }
    _argIndex = 2;
    statement.bindLong(_argIndex, connectionId);
    _argIndex = 3;
    if (category_id == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, category_id);
    }
    // The outer finally returns the statement to the pool even if beginTransaction itself throws.
    try {
      database.beginTransaction();
      try {
        // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // change back.
        statement.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        // Runs on success and on failure, so the transaction is never left open on this
        // connection.
        database.endTransaction();
      }
    } finally {
      sharedStatement.release(statement);
    }
  }

  /**
   * Returns one row per category for the given connection and stream type. Each row is a
   * representative channel of that category.
   */
  @Override
  public List<LiveChannelModel247> getCategoriesByStreamType2(final long connection_id,
      final String stream_type) {
    // category_id != 'null' compares with the four-letter text, not with SQL NULL. A row whose
    // category_id is SQL NULL also drops out, because NULL != 'null' is not true. The
    // non-aggregated columns of each group come from one row of that group. COUNT(*) holds the
    // group size: 12 matching channels in one category give a single row with 12 under
    // channel_count_per_group. Ordering uses the default_category_index of that representative
    // row.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? GROUP BY category_id ORDER BY default_category_index", 2);
    int _argIndex = 1;
    _sql.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // A null stream_type binds SQL NULL. stream_type = NULL is never true, so the result is then
    // an empty list.
    if (stream_type == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, stream_type);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _sql, false, null);
    try {
      // Each lookup throws if the column is absent. A renamed or dropped table column therefore
      // fails here, before any row is mapped.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      // In this query favourite is the value stored in the table. getRadioChannels instead
      // computes it from the active profile's favourites.
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfChannelArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      // Sized from the row count. An empty result gives an empty list, never null.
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
        // num is read without a null check, so a NULL num becomes 0.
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
        // Flags are stored as integers. Any non-zero value reads as true, and a NULL reads as 0
        // and so as false.
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpIsFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpIsFavourite);
        final int _tmpChannel_count_per_group;
        // Unlike the flags, this count is kept as an int, not turned into a boolean.
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCount);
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
        _tmp_4 = _cursor.getInt(_cursorIndexOfChannelArchive);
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
      // Runs on every exit, including an exception from a column lookup. The cursor is closed
      // before the query is released.
      _cursor.close();
      _sql.release();
    }
  }

  /**
   * Returns one row per category for channels that carry an EPG id and match both flags exactly.
   * Grouping, counting and ordering work as in getCategoriesByStreamType2.
   */
  @Override
  public List<LiveChannelModel247> getEpgCategoriesByParentalLockAndArchive(final long connection_id,
      final boolean islock, final boolean isarchive) {
    // Rows whose epg_channel_id is SQL NULL, the text 'null' or the empty string are all excluded.
    // The flags must equal exactly 1 or 0. A row holding 2 in parental_control matches neither
    // true nor false, although it would read back as true.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=?  AND archive =? GROUP BY category_id ORDER BY default_category_index", 3);
    int _argIndex = 1;
    _sql.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // Booleans bind as 1 for true and 0 for false, matching how the flags are stored and read
    // back.
    final int _tmp = islock ? 1 : 0;
    _sql.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1 = isarchive ? 1 : 0;
    _sql.bindLong(_argIndex, _tmp_1);
    // This check runs after binding but before the cursor is opened, so a rejected call never
    // leaves a cursor to close.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _sql, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfChannelArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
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
        final boolean _tmpParental_control;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_2 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpIsFavourite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp_3 != 0;
        _item.setFavourite(_tmpIsFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCount);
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
      _sql.release();
    }
  }

  /**
   * Returns every radio stream row, with no connection_id filter and no grouping. Rows from all
   * connections are included, one item per stored row.
   */
  @Override
  public List<LiveChannelModel247> getRadioChannels() {
    // favourite is worked out per row. It is 1 when the row's stream_id appears as a content_id in
    // ProfileFavouriteModel with connection_uid = connection_id, content_type 'live247' and a
    // profile_id equal to the active_profile_id looked up in ConnectionInfoModel by uid =
    // connection_id. The second branch exists because profile_id = NULL is never true. A favourite
    // with no profile matches only when that active_profile_id is also NULL. The query has no
    // parameters, so the acquire count is 0.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE stream_type = 'radio_streams'", 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _sql, false, null);
    try {
      // Columns are read by fixed position, 0 to 24, following the order of the SELECT list.
      // Adding, removing or moving a selected column shifts every later index.
      final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _item;
        _item = new LiveChannelModel247();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(0);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(1);
        _item.setConnection_id(_tmpConnection_id);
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
        final long _tmpNum;
        _tmpNum = _cursor.getLong(4);
        _item.setNum(_tmpNum);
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
        final boolean _tmpParental_control;
        final int _tmp;
        _tmp = _cursor.getInt(16);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpIsFavourite;
        final int _tmp_1;
        // The computed favourite is always 0 or 1, so this reads true exactly when the CASE
        // matched.
        _tmp_1 = _cursor.getInt(17);
        _tmpIsFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpIsFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(18);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(19);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(20);
        _tmpSet_as_default = _tmp_2 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(21);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(22);
        _tmpChannelarchive = _tmp_4 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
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
      _sql.release();
    }
  }

  /**
   * Returns one row per category for archive-enabled channels of a connection, filtered by the
   * archive flag. Ordering is by default_category_index.
   */
  @Override
  public List<LiveChannelModel247> getArchiveCategoriesByArchive(final long connection_id,
      final boolean isarchive) {
    // tv_archive is compared with the text '1', so only rows whose tv_archive equals '1' are
    // counted. archive must equal the bound 1 or 0 exactly. COUNT(*) gives the number of such
    // channels in each category: 5 qualifying channels in one category_id give one row with 5.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND tv_archive = '1' AND archive=? GROUP BY category_id ORDER BY default_category_index", 2);
    int _argIndex = 1;
    _sql.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // true binds 1 and false binds 0. A stored archive value other than 0 or 1 matches neither.
    final int _tmp = isarchive ? 1 : 0;
    _sql.bindLong(_argIndex, _tmp);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _sql, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfChannelArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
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
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpIsFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpIsFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCount);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_3 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_4 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfChannelArchive);
        _tmpChannelarchive = _tmp_5 != 0;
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
      _sql.release();
    }
  }
    /**
     * Shared statement used by updateChannelArchive. Each acquire is paired with a release.
     */
    public final SharedSQLiteStatement statementPool;

    @Override
    public List<LiveChannel247WithEpgModel> getEpgChannelsByGroupAndArchive2(final long connectionId,
                                                                                final String groupName, final boolean isarchive) {
        // The column order in this projection fixes every index read below: 9 is epg_channel_id,
        // 17 the computed favourite and 24 linkTS. Adding or moving a column means shifting those
        // indices. favourite is 1 when stream_id appears in ProfileFavouriteModel for this
        // connection under content_type 'live247' and the connection's active profile. When the
        // connection has no active profile, it matches under a null profile_id instead. Otherwise
        // it is 0.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND category_name = ? AND archive=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
        final Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
        try {
            // First pass: collect each distinct non-null epg_channel_id (column 9) once, mapped to
            // an empty list, so EPG data is gathered per key rather than per row. Two channels
            // sharing an id add one entry.
            final ArrayMap<String, ArrayList<EPGModel>> _map = new ArrayMap<String, ArrayList<EPGModel>>();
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindLong(1, connectionId);
        _statement.bindLong(2, islock ? 1 : 0);
        _statement.bindLong(3, israchive ? 1 : 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
        try {
            final ArrayMap<String, ArrayList<EPGModel>> _map = new ArrayMap<String, ArrayList<EPGModel>>();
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
    public void insertChannelEntry(final LiveChannelModel247 channel) {
        // The insert runs in its own transaction. setTransactionSuccessful is reached only if
        // insertChannelInternal returns normally, so on an exception endTransaction ends the
        // transaction without it being marked successful.
        this.database.beginTransaction();
        try {
            callSuperApplyChannel(this, channel);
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindLong(1, connectionId);
        _statement.bindLong(2, archive ? 1 : 0);
        _statement.bindLong(3, islock ? 1 : 0);
        this.database.assertNotSuspendingTransaction();
        // This is a single pass with no EPG map, so the cursor is only read forward. Every row
        // produces a model, and there is no all-null check.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, connectionId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
        try {
            final ArrayMap<String, ArrayList<EPGModel>> _map = new ArrayMap<String, ArrayList<EPGModel>>();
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
        final SupportSQLiteStatement _stmt = this.statementPool.acquire();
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

    @Override
    public List<LiveChannel247WithEpgModel> getEpgChannelsByGroupAndArchive(final long connectionId,
            final String groupName, final boolean isarchive) {
        // Favourite is not a stored value here. The CASE marks a row 1 when its stream_id is among
        // this connection's 'live247' favourites for the active profile, and 0 otherwise. The
        // profile test needs both branches because profile_id = NULL is never true in SQL. A
        // connection with no active profile therefore only finds favourites saved with a NULL
        // profile_id. The epg_channel_id filters drop the text 'null' and the empty string, and
        // they drop SQL NULL as well, since any comparison with NULL is not true. Rows are matched
        // on channelarchive, not on archive.
        final String query = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND category_name = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND  channelarchive=?";
        // The 3 is the number of ? placeholders in the query and must change with them.
        // Placeholders are bound 1-based, in the order they appear.
        final RoomSQLiteQuery _status = RoomSQLiteQuery.acquire(query, 3);
        int _argIndex = 1;
        _status.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // A null groupName binds NULL, and category_name = NULL is never true in SQL. The method
        // then returns an empty list, not all groups.
        if (groupName == null) {
            _status.bindNull(_argIndex);
        } else {
            _status.bindString(_argIndex, groupName);
        }
        _argIndex = 3;
        // Flags are stored as integers, so true binds 1 and false binds 0. Rows holding any other
        // value match neither.
        _status.bindLong(_argIndex, isarchive ? 1L : 0);
        // This is called before the cursor opens and outside the try, so if it throws there is no
        // cursor to close.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _status, true, null);
        try {
            // Keys are epg_channel_id values. Each starts as an empty list, which the second pass
            // hands to the channels carrying that id.
            final ArrayMap<String, ArrayList<EPGModel>> epgListMap = new ArrayMap<String, ArrayList<EPGModel>>();
            // First pass: collect the distinct EPG channel ids so their EPG lists can be loaded at once
            while (_cursor.moveToNext()) {
                final String _epgKey;
                // The WHERE clause already excludes NULL ids. A row without a key would simply get
                // no map entry.
                if (_cursor.isNull(9)) {
                    _epgKey = null;
                } else {
                    _epgKey = _cursor.getString(9);
                }
                if (_epgKey == null) {
                    continue;
                }
                // Each distinct key gets one list however many rows carry it. For example, 5
                // channels spread over 3 epg ids give 3 entries.
                if (!epgListMap.containsKey(_epgKey)) {
                    epgListMap.put(_epgKey, new ArrayList<EPGModel>());
                }
            }
            // The first pass left the cursor past the last row. Moving back to -1 makes the next
            // moveToNext land on row 0; without this the second loop would build an empty result.
            _cursor.moveToPosition(-1);
            // The map holds every key before this call, and the second pass only reads from it.
            // This runs once per query rather than once per channel.
            attachEpgModels(epgListMap);
            // The list is sized to the row count, one entry per row, including rows whose relation
            // is null.
            final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannel247WithEpgModel _item;
                final LiveChannelModel247 _relation;
                // A row maps to a null liveTVModel only when all 25 selected columns are NULL; any
                // other row builds a full model. The WHERE clause requires connection_id to equal
                // the bound value, so column 1 is never NULL in this result.
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
                    _relation = null;
                } else {
                    _relation = new LiveChannelModel247();
                    // Indices 0 to 24 follow the column order of the SELECT list above. Adding or
                    // moving a column there shifts every index that follows.
                    _relation.setUid(_cursor.getLong(0));
                    _relation.setConnection_id(_cursor.getLong(1));
                    if (_cursor.isNull(2)) {
                        _relation.setCategory_id(null);
                    } else {
                        _relation.setCategory_id(_cursor.getString(2));
                    }
                    if (_cursor.isNull(3)) {
                        _relation.setCategory_name(null);
                    } else {
                        _relation.setCategory_name(_cursor.getString(3));
                    }
                    _relation.setNum(_cursor.getLong(4));
                    if (_cursor.isNull(5)) {
                        _relation.setName(null);
                    } else {
                        _relation.setName(_cursor.getString(5));
                    }
                    if (_cursor.isNull(6)) {
                        _relation.setStream_type(null);
                    } else {
                        _relation.setStream_type(_cursor.getString(6));
                    }
                    if (_cursor.isNull(7)) {
                        _relation.setStream_id(null);
                    } else {
                        _relation.setStream_id(_cursor.getString(7));
                    }
                    if (_cursor.isNull(8)) {
                        _relation.setStream_icon(null);
                    } else {
                        _relation.setStream_icon(_cursor.getString(8));
                    }
                    if (_cursor.isNull(9)) {
                        _relation.setEpg_channel_id(null);
                    } else {
                        _relation.setEpg_channel_id(_cursor.getString(9));
                    }
                    if (_cursor.isNull(10)) {
                        _relation.setUser_agent(null);
                    } else {
                        _relation.setUser_agent(_cursor.getString(10));
                    }
                    if (_cursor.isNull(11)) {
                        _relation.setAdded(null);
                    } else {
                        _relation.setAdded(_cursor.getString(11));
                    }
                    if (_cursor.isNull(12)) {
                        _relation.setCustom_sid(null);
                    } else {
                        _relation.setCustom_sid(_cursor.getString(12));
                    }
                    if (_cursor.isNull(13)) {
                        _relation.setTv_archive(null);
                    } else {
                        _relation.setTv_archive(_cursor.getString(13));
                    }
                    if (_cursor.isNull(14)) {
                        _relation.setDirect_source(null);
                    } else {
                        _relation.setDirect_source(_cursor.getString(14));
                    }
                    if (_cursor.isNull(15)) {
                        _relation.setTv_archive_duration(null);
                    } else {
                        _relation.setTv_archive_duration(_cursor.getString(15));
                    }
                    final int _tmp;
                    // Any nonzero stored value reads as true.
                    _tmp = _cursor.getInt(16);
                    _relation.setParental_control(_tmp != 0);
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(17);
                    // Column 17 is the computed CASE result, 1 or 0, not a stored field.
                    _relation.setFavourite(_tmp_1 != 0);
                    _relation.setChannel_count_per_group(_cursor.getInt(18));
                    _relation.setDefault_category_index(_cursor.getInt(19));
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(20);
                    _relation.setSet_as_default(_tmp_2 != 0);
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(21);
                    _relation.setArchive(_tmp_3 != 0);
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(22);
                    _relation.setChannelarchive(_tmp_4 != 0);
                    if (_cursor.isNull(23)) {
                        _relation.setLinkM3u8(null);
                    } else {
                        _relation.setLinkM3u8(_cursor.getString(23));
                    }
                    if (_cursor.isNull(24)) {
                        _relation.setLinkTS(null);
                    } else {
                        _relation.setLinkTS(_cursor.getString(24));
                    }
                }
                final ArrayList<EPGModel> _tmpEpgCollection;
                // The key is read again from column 9 under the same null rule as the first pass,
                // so the lookup uses exactly the keys stored there.
                final String _epgKey = _cursor.isNull(9) ? null : _cursor.getString(9);
                if (_epgKey != null) {
                    // Channels that share an epg_channel_id get the same ArrayList instance from
                    // the map. Changing one channel's epg_list changes it for all of them.
                    _tmpEpgCollection = epgListMap.get(_epgKey);
                } else {
                    // A null key gets its own fresh empty list. Every non-null key was put in the
                    // map by the first pass, so the lookup above always finds an entry.
                    _tmpEpgCollection = new ArrayList<EPGModel>();
                }
                _item = new LiveChannel247WithEpgModel();
                _item.liveTVModel = _relation;
                _item.epg_list = _tmpEpgCollection;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both run in finally, so the cursor and the acquired query are given back even when
            // mapping throws. The query is released only after the cursor reading it is closed.
            _cursor.close();
            _status.release();
        }
    }

    @Override
    public List<LiveChannelModel247> getRadioCategoriesByParentalLock(final boolean islock) {
        // GROUP BY category_id returns one row per category, and SQLite fills the other columns
        // from one row of that category. So uid, name and the stream fields describe a single
        // sample channel. The COUNT(*) alias repeats the stored channel_count_per_group column
        // that * already brings in, so the result holds two columns with that name. There is no
        // connection_id filter, so categories from every connection are grouped together.
        // category_id != 'null' also drops SQL NULL ids.
        final String query = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE   category_id != 'null' AND stream_type = 'radio_streams' AND parental_control=? GROUP BY category_id ORDER BY default_category_index";
        final RoomSQLiteQuery _status = RoomSQLiteQuery.acquire(query, 1);
        int _argIndex = 1;
        _status.bindLong(_argIndex, islock ? 1L : 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _status, false, null);
        try {
            // The columns come from *, whose order follows the table definition. Each index is
            // therefore looked up by name once, before the loop, instead of being fixed as in the
            // queries with an explicit column list.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            // Here favourite is the stored column pulled in by *, not the profile-based CASE
            // computed by the queries with an explicit column list.
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            // This name occurs twice in the result: the stored column from * and the COUNT(*)
            // alias. The index found here decides which of the two values lands in the model.
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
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
                final int _tmpParental_control;
                _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl);
                _item.setParental_control(_tmpParental_control != 0);
                final boolean _tmpFavourite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp_1 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp_3 != 0;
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
            _status.release();
        }
    }

    @Override
    public List<LiveChannelModel247> getGroups247(final long connection_id, final String stream_type,
            final boolean islock, final boolean isarchive) {
        // This uses the same grouping as the radio query, limited to one connection and one stream
        // type. The archive flag is matched against the archive column, while
        // getEpgChannelsByGroupAndArchive matches channelarchive. A null stream_type binds NULL,
        // and stream_type = NULL is never true, so the result is then empty.
        final String query = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? AND archive=? GROUP BY category_id ORDER BY default_category_index";
        final RoomSQLiteQuery _status = RoomSQLiteQuery.acquire(query, 4);
        int _argIndex = 1;
        _status.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        if (stream_type == null) {
            _status.bindNull(_argIndex);
        } else {
            _status.bindString(_argIndex, stream_type);
        }
        _argIndex = 3;
        _status.bindLong(_argIndex, islock ? 1L : 0);
        _argIndex = 4;
        _status.bindLong(_argIndex, isarchive ? 1L : 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _status, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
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
                final int _tmpParental_control;
                _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl);
                _item.setParental_control(_tmpParental_control != 0);
                final boolean _tmpFavourite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp_1 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp_3 != 0;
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
            _status.release();
        }
    }

    @Override
    public List<LiveChannelModel247> getFavouriteChannels247(final long connectionId) {
        // The same favourites subquery appears in the CASE and in the WHERE clause, so every
        // returned row has favourite = 1. Keep the two copies identical or rows could come back
        // marked 0. There is no ORDER BY, so channel order is whatever SQLite yields.
        final String query = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))";
        final RoomSQLiteQuery _status = RoomSQLiteQuery.acquire(query, 1);
        int _argIndex = 1;
        // The connection is the only placeholder; the content type and the active profile are
        // resolved inside the query itself.
        _status.bindLong(_argIndex, connectionId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _status, false, null);
        try {
            final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel247 _item;
                _item = new LiveChannelModel247();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(0);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(1);
                _item.setConnection_id(_tmpConnection_id);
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
                final long _tmpNum;
                _tmpNum = _cursor.getLong(4);
                _item.setNum(_tmpNum);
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
                final int _tmpParental_control;
                _tmpParental_control = _cursor.getInt(16);
                _item.setParental_control(_tmpParental_control != 0);
                final boolean _tmpFavourite;
                final int _tmp;
                _tmp = _cursor.getInt(17);
                _tmpFavourite = _tmp != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(18);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(19);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(20);
                _tmpSet_as_default = _tmp_1 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(21);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(22);
                _tmpChannelarchive = _tmp_3 != 0;
                _item.setChannelarchive(_tmpChannelarchive);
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
            _status.release();
        }
    }

    // Direct calls into the superclass implementations
    private void superApplyChannel(LiveChannelModel247 model) {
        super.insertChannelEntry(model);
    }

    private void superApplyChannelForConnection(LiveChannelModel247 model, long connectionId) {
        super.replaceChannel(model, connectionId);
    }

    private void superApplyForConnection(long connectionId, String value) {
        super.resetAndSetDefault(connectionId, value);
    }

    // The raw List is passed through as is; its element type is not checked here.
    private void superApplyChannelListForConnection(List channels, long connectionId) {
        super.replaceChannelList(channels, connectionId);
    }

    @Override
    public void deleteChannel(final long connectionID, final String stream_id) {
        final String _sql = "DELETE From HistoryModel WHERE connection_id = ?1 AND stream_id = ?2 AND stream_type = '24_7'"
                + " AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?1)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?1) IS NULL))";
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _statement = database.compileStatement(_sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        _argIndex++;
        if (stream_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_id);
        }
        _argIndex++;
        database.beginTransaction();
        try {
            _statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            try {
                _statement.close();
            } catch (Exception ignored) {
            }
        }
    }
}
