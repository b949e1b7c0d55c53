package com.zalnotec.androidx.videoplayer.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import kotlin.Unit;
import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * DAO over the LiveChannelModel table. Each SharedSQLiteStatement field holds one fixed SQL text,
 * so read its createQuery to see which table and columns it touches.
 */
public final class LiveChannelDaoImpl extends ChannelDaos.LiveChannelDao
{

    public final RoomDatabase database;
    public final EntityInsertionAdapter<LiveChannelModel> insertionAdapter2;

    public final SharedSQLiteStatement insertionAdapter;

    public final SharedSQLiteStatement deleteStatement;

    public final SharedSQLiteStatement deleteAll;

    public final SharedSQLiteStatement deleteByConnectionAndCategory;

    public final SharedSQLiteStatement deleteByConnection;

    public final SharedSQLiteStatement invalidationTracker;

    public final SharedSQLiteStatement connectionInfoHelper;

    public final SharedSQLiteStatement updateChannelArchiveByName;

    public final SharedSQLiteStatement clearStatement;

    public final SharedSQLiteStatement updateArchive;

    public final SharedSQLiteStatement epgCache;

    public final SharedSQLiteStatement updateAdapter;

    public final SharedSQLiteStatement parentalControlStatement;

    public final SharedSQLiteStatement clearDefaultStatement;

    public LiveChannelDaoImpl(@NonNull final RoomDatabase db)
    {
        this.database = db;
        // Writes whole LiveChannelModel rows. bind() fills positions 1 to 25 in the column order
        // of createQuery, and null strings are stored as SQL NULL.
        this.insertionAdapter2 = new EntityInsertionAdapter<LiveChannelModel>(db)
        {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, final LiveChannelModel entity)
            {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnection_id());
                if (entity.getCategory_id() == null)
                {
                    statement.bindNull(3);
                }
                else
                {
                    statement.bindString(3, entity.getCategory_id());
                }
                if (entity.getCategory_name() == null)
                {
                    statement.bindNull(4);
                }
                else
                {
                    statement.bindString(4, entity.getCategory_name());
                }
                statement.bindLong(5, entity.getNum());
                if (entity.getName() == null)
                {
                    statement.bindNull(6);
                }
                else
                {
                    statement.bindString(6, entity.getName());
                }
                if (entity.getStream_type() == null)
                {
                    statement.bindNull(7);
                }
                else
                {
                    statement.bindString(7, entity.getStream_type());
                }
                if (entity.getStream_id() == null)
                {
                    statement.bindNull(8);
                }
                else
                {
                    statement.bindString(8, entity.getStream_id());
                }
                if (entity.getStream_icon() == null)
                {
                    statement.bindNull(9);
                }
                else
                {
                    statement.bindString(9, entity.getStream_icon());
                }
                if (entity.getEpg_channel_id() == null)
                {
                    statement.bindNull(10);
                }
                else
                {
                    statement.bindString(10, entity.getEpg_channel_id());
                }
                if (entity.getUser_agent() == null)
                {
                    statement.bindNull(11);
                }
                else
                {
                    statement.bindString(11, entity.getUser_agent());
                }
                if (entity.getAdded() == null)
                {
                    statement.bindNull(12);
                }
                else
                {
                    statement.bindString(12, entity.getAdded());
                }
                if (entity.getCustom_sid() == null)
                {
                    statement.bindNull(13);
                }
                else
                {
                    statement.bindString(13, entity.getCustom_sid());
                }
                if (entity.getTv_archive() == null)
                {
                    statement.bindNull(14);
                }
                else
                {
                    statement.bindString(14, entity.getTv_archive());
                }
                if (entity.getDirect_source() == null)
                {
                    statement.bindNull(15);
                }
                else
                {
                    statement.bindString(15, entity.getDirect_source());
                }
                if (entity.getTv_archive_duration() == null)
                {
                    statement.bindNull(16);
                }
                else
                {
                    statement.bindString(16, entity.getTv_archive_duration());
                }
                // Boolean flags are stored as 1 or 0, and the queries in this class read them back
                // as value != 0.
                final int _tmp = entity.isParental_control() ? 1 : 0;
                statement.bindLong(17, _tmp);
                final int _tmp_1 = entity.isFavourite() ? 1 : 0;
                statement.bindLong(18, _tmp_1);
                statement.bindLong(19, entity.getChannel_count_per_group());
                statement.bindLong(20, entity.getDefault_category_index());
                final int _tmp_2 = entity.isSet_as_default() ? 1 : 0;
                statement.bindLong(21, _tmp_2);
                final int _tmp_3 = entity.isArchive() ? 1 : 0;
                statement.bindLong(22, _tmp_3);
                final int _tmp_4 = entity.isChannelarchive() ? 1 : 0;
                statement.bindLong(23, _tmp_4);
                if (entity.getLinkM3u8() == null)
                {
                    statement.bindNull(24);
                }
                else
                {
                    statement.bindString(24, entity.getLinkM3u8());
                }
                if (entity.getLinkTS() == null)
                {
                    statement.bindNull(25);
                }
                else
                {
                    statement.bindString(25, entity.getLinkTS());
                }
            }

            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) turns a uid of 0 into NULL, so a model whose uid is still 0 is
                // written without an explicit uid. INSERT OR ABORT makes a constraint conflict
                // fail the statement rather than replace or skip the row. The bind positions 1 to
                // 25 in bind() follow this column list, so any change must be made to both
                // together.
                return "INSERT OR ABORT INTO `LiveChannelModel` (`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`user_agent`,`added`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`parental_control`,`favourite`,`channel_count_per_group`,`default_category_index`,`set_as_default`,`archive`,`channelarchive`,`linkM3u8`,`linkTS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.insertionAdapter = new SharedSQLiteStatement(db)
        {
            @NonNull
            @Override
            public String createQuery()
            {
                // Sets category_name on every row whose category_id matches the bound pattern.
                // LIKE treats % and _ in the argument as wildcards and ignores ASCII case.
                final String _query = "UPDATE LiveChannelModel SET category_name = ? WHERE category_id LIKE ?";
                return _query;
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db)
        {
            @NonNull
            @Override
            public String createQuery()
            {
                // Sets stream_type on the matching rows and deletes nothing. connection_id is
                // matched with LIKE against its text form, while category_id must be equal.
                final String _query = "UPDATE LiveChannelModel SET stream_type = ? WHERE connection_id LIKE ? AND category_id = ?";
                return _query;
            }
        };
        this.deleteAll = new SharedSQLiteStatement(db)
        {
            @NonNull
            @Override
            public String createQuery()
            {
                final String _query = "DELETE FROM LiveChannelModel";
                return _query;
            }
        };
        this.deleteByConnectionAndCategory = new SharedSQLiteStatement(db)
        {
            @NonNull
            @Override
            public String createQuery()
            {
                final String _query = "DELETE From LiveChannelModel WHERE connection_id = ? AND category_id = ?";
                return _query;
            }
        };
        this.deleteByConnection = new SharedSQLiteStatement(db)
        {
            @NonNull
            @Override
            public String createQuery()
            {
                // connection_id is matched with LIKE against its text form, so an argument holding
                // % or _ can remove the rows of more than one connection.
                final String _query = "DELETE From LiveChannelModel WHERE connection_id LIKE ?";
                return _query;
            }
        };
        this.invalidationTracker = new SharedSQLiteStatement(db)
        {
            @NonNull
            @Override
            public String createQuery()
            {
                // Sets favourite only on the row that matches connection, stream and name. The
                // next statement does the same without the name condition, so it touches every row
                // of the connection with that stream_id.
                final String _query = "UPDATE LiveChannelModel SET favourite = ? WHERE connection_id = ? AND stream_id = ? AND name=?";
                return _query;
            }
        };
        this.connectionInfoHelper = new SharedSQLiteStatement(db)
        {
            @NonNull
            @Override
            public String createQuery()
            {
                final String _query = "UPDATE LiveChannelModel SET favourite = ? WHERE connection_id = ? AND stream_id = ? ";
                return _query;
            }
        };
        this.updateChannelArchiveByName = new SharedSQLiteStatement(db)
        {
            @NonNull
            @Override
            public String createQuery()
            {
                // Sets channelarchive using the same key as the favourite update that also checks
                // name.
                final String _query = "UPDATE LiveChannelModel SET channelarchive = ? WHERE connection_id = ? AND stream_id = ? AND name=?";
                return _query;
            }
        };
        this.clearStatement = new SharedSQLiteStatement(db)
        {
            @NonNull
            @Override
            public String createQuery()
            {
                // Sets parental_control for every channel in one category of one connection.
                final String _query = "UPDATE LiveChannelModel SET parental_control = ? WHERE connection_id = ? AND category_id= ?";
                return _query;
            }
        };
        this.updateArchive = new SharedSQLiteStatement(db)
        {
            @NonNull
            @Override
            public String createQuery()
            {
                // Sets archive for every live channel in one category of one connection.
                final String _query = "UPDATE LiveChannelModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
                return _query;
            }
        };
        this.epgCache = new SharedSQLiteStatement(db)
        {
            @NonNull
            @Override
            public String createQuery()
            {
                // Updates the VodModel table rather than the live table, using the same connection
                // and category key.
                final String _query = "UPDATE VodModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
                return _query;
            }
        };
        this.updateAdapter = new SharedSQLiteStatement(db)
        {
            @NonNull
            @Override
            public String createQuery()
            {
                // Updates the SeriesModel table rather than the live table, using the same
                // connection and category key.
                final String _query = "UPDATE SeriesModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
                return _query;
            }
        };
        this.parentalControlStatement = new SharedSQLiteStatement(db)
        {
            @NonNull
            @Override
            public String createQuery()
            {
                // Sets set_as_default on one stream of one connection. It never clears the flag on
                // other rows, so the statement below must run first if only one default per
                // connection is wanted.
                final String _query = "UPDATE LiveChannelModel SET set_as_default = '1' WHERE connection_id = ? AND stream_id= ?";
                return _query;
            }
        };
        this.clearDefaultStatement = new SharedSQLiteStatement(db)
        {
            @NonNull
            @Override
            public String createQuery()
            {
                // Clears set_as_default on every row of the connection. The '0' and '1' literals
                // are text, and getInt reads them back as 0 and 1.
                final String _query = "UPDATE LiveChannelModel SET set_as_default = '0' WHERE connection_id = ?";
                return _query;
            }
        };
            this.__db = db;
        this.__database = db;
        this.__insertionAdapter2 = insertionAdapter2;
        this.__preparedStmtOfClearDefaultStatement = clearDefaultStatement;
        this.__preparedStmtOfDeleteAll = deleteAll;
        this.__preparedStmtOfRenameCategory = insertionAdapter;
        this.__preparedStmtOfUpdateCategoryArchive = updateArchive;
        this.__preparedStmtOfUpdateFavourite = connectionInfoHelper;
        this.__preparedStmtOfUpdateSeriesArchive = updateAdapter;
        this.__preparedStmtOfUpdateVodArchive = epgCache;
        this.updateStatement = updateChannelArchiveByName;
}

    // Static bridges to the superclass implementations.
    public static void accessSuperForConnectionKey(LiveChannelDaoImpl dao, long connectionId, String key)
    {
        dao.super$replaceDefaultChannel(connectionId, key);
    }

    public static void accessSuperForList(LiveChannelDaoImpl dao, List list)
    {
        dao.super$insertChannelList(list);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters()
    {
        // No type converters are used: every column maps to a string, a long, or a boolean stored
        // as an integer.
        return Collections.<Class<?>>emptyList();
    }

    public static void accessSuperForChannel(LiveChannelDaoImpl dao, LiveChannelModel model)
    {
        dao.super$saveChannel(model);
    }

    public static void accessSuperForListAndConnection(LiveChannelDaoImpl dao, List list, long connectionId)
    {
        dao.super$replaceChannelList(list, connectionId);
    }

    public static void accessSuperForChannelAndConnection(LiveChannelDaoImpl dao, LiveChannelModel model, long connectionId)
    {
        dao.super$saveChannelForConnection(model, connectionId);
    }

    @Override
    public List<LiveChannelWithEpgModel> getAllChannelsWithEpg(final long connectionId)
    {
        // The favourite column is computed for each row rather than read from the stored flag. It
        // is 1 when the stream_id appears in ProfileFavouriteModel as a 'live' entry for this
        // connection and its active profile. The IS NULL branch is needed because profile_id =
        // NULL is never true in SQL. With it, favourites saved without a profile count only while
        // the connection has no active profile. All reads below are positional: index 9 is
        // epg_channel_id and index 17 is this computed favourite, so the order of the select list
        // must stay as it is.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, "
            + "stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, "
            + "tv_archive_duration, parental_control, "
            + "(CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel "
            + "WHERE connection_uid = connection_id AND content_type = 'live' "
            + "AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) "
            + "OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) "
            + "THEN 1 ELSE 0 END) AS favourite, "
            + "channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS "
            + "FROM LiveChannelModel WHERE connection_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        // The cursor is closed and the query released in the finally below, even when mapping a
        // row throws.
        try
        {
            // Collect the EPG channel ids first so their EPG lists can be loaded in one pass.
            final ArrayMap<String, ArrayList<EPGModel>> _epgMap = new ArrayMap<>();
            // 9 is the position of epg_channel_id in the select list above. Both passes read the
            // key from this index.
            final int _epgChannelIdIndex = 9;
            while (_cursor.moveToNext())
            {
                final String _epgKey;
                if (_cursor.isNull(_epgChannelIdIndex))
                {
                    _epgKey = null;
                }
                else
                {
                    _epgKey = _cursor.getString(_epgChannelIdIndex);
                }
                // Only distinct non-null keys get a list. A repeated epg_channel_id keeps the list
                // already stored, so every channel with that id later looks up the same key.
                if (_epgKey != null && !_epgMap.containsKey(_epgKey))
                {
                    _epgMap.put(_epgKey, new ArrayList<>());
                }
            }
            // Rewinds to before the first row so the second loop starts again at row 0. Without
            // this, moveToNext would return false at once and the result would be empty.
            _cursor.moveToPosition(-1);
            // The map is handed over with one empty list per distinct EPG id before any result
            // object is built. The lookups in the second pass therefore see whatever fillEpgLists
            // leaves in the map.
            fillEpgLists(_epgMap);
            // The capacity is the row count, because each row yields exactly one entry even when
            // its model is null.
            final List<LiveChannelWithEpgModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext())
            {
                final LiveChannelModel _item;
                // The model is left null only when all 25 columns are null, so a
                // LiveChannelWithEpgModel in the result may carry a null liveTVModel.
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4)
                        && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8)
                        && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12)
                        && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16)
                        && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20)
                        && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))
                {
                    _item = null;
                }
                else
                {
                    _item = new LiveChannelModel();
                    // getLong and getInt return 0 for a NULL column, so a missing number reads as
                    // 0 and a missing flag reads as false.
                    _item.setUid(_cursor.getLong(0));
                    _item.setConnection_id(_cursor.getLong(1));
                    final String _tmpCategory_id;
                    if (_cursor.isNull(2))
                    {
                        _tmpCategory_id = null;
                    }
                    else
                    {
                        _tmpCategory_id = _cursor.getString(2);
                    }
                    _item.setCategory_id(_tmpCategory_id);
                    final String _tmpCategory_name;
                    if (_cursor.isNull(3))
                    {
                        _tmpCategory_name = null;
                    }
                    else
                    {
                        _tmpCategory_name = _cursor.getString(3);
                    }
                    _item.setCategory_name(_tmpCategory_name);
                    _item.setNum(_cursor.getLong(4));
                    final String _tmpName;
                    if (_cursor.isNull(5))
                    {
                        _tmpName = null;
                    }
                    else
                    {
                        _tmpName = _cursor.getString(5);
                    }
                    _item.setName(_tmpName);
                    final String _tmpStream_type;
                    if (_cursor.isNull(6))
                    {
                        _tmpStream_type = null;
                    }
                    else
                    {
                        _tmpStream_type = _cursor.getString(6);
                    }
                    _item.setStream_type(_tmpStream_type);
                    final String _tmpStream_id;
                    if (_cursor.isNull(7))
                    {
                        _tmpStream_id = null;
                    }
                    else
                    {
                        _tmpStream_id = _cursor.getString(7);
                    }
                    _item.setStream_id(_tmpStream_id);
                    final String _tmpStream_icon;
                    if (_cursor.isNull(8))
                    {
                        _tmpStream_icon = null;
                    }
                    else
                    {
                        _tmpStream_icon = _cursor.getString(8);
                    }
                    _item.setStream_icon(_tmpStream_icon);
                    final String _tmpEpg_channel_id;
                    if (_cursor.isNull(9))
                    {
                        _tmpEpg_channel_id = null;
                    }
                    else
                    {
                        _tmpEpg_channel_id = _cursor.getString(9);
                    }
                    _item.setEpg_channel_id(_tmpEpg_channel_id);
                    final String _tmpUser_agent;
                    if (_cursor.isNull(10))
                    {
                        _tmpUser_agent = null;
                    }
                    else
                    {
                        _tmpUser_agent = _cursor.getString(10);
                    }
                    _item.setUser_agent(_tmpUser_agent);
                    final String _tmpAdded;
                    if (_cursor.isNull(11))
                    {
                        _tmpAdded = null;
                    }
                    else
                    {
                        _tmpAdded = _cursor.getString(11);
                    }
                    _item.setAdded(_tmpAdded);
                    final String _tmpCustom_sid;
                    if (_cursor.isNull(12))
                    {
                        _tmpCustom_sid = null;
                    }
                    else
                    {
                        _tmpCustom_sid = _cursor.getString(12);
                    }
                    _item.setCustom_sid(_tmpCustom_sid);
                    final String _tmpTv_archive;
                    if (_cursor.isNull(13))
                    {
                        _tmpTv_archive = null;
                    }
                    else
                    {
                        _tmpTv_archive = _cursor.getString(13);
                    }
                    _item.setTv_archive(_tmpTv_archive);
                    final String _tmpDirect_source;
                    if (_cursor.isNull(14))
                    {
                        _tmpDirect_source = null;
                    }
                    else
                    {
                        _tmpDirect_source = _cursor.getString(14);
                    }
                    _item.setDirect_source(_tmpDirect_source);
                    final String _tmpTv_archive_duration;
                    if (_cursor.isNull(15))
                    {
                        _tmpTv_archive_duration = null;
                    }
                    else
                    {
                        _tmpTv_archive_duration = _cursor.getString(15);
                    }
                    _item.setTv_archive_duration(_tmpTv_archive_duration);
                    final int _tmpParental_control;
                    _tmpParental_control = _cursor.getInt(16);
                    _item.setParental_control(_tmpParental_control != 0);
                    final int _tmpFavourite;
                    // This is the favourite value computed in the query for the active profile,
                    // not the favourite column stored on the row.
                    _tmpFavourite = _cursor.getInt(17);
                    _item.setFavourite(_tmpFavourite != 0);
                    _item.setChannel_count_per_group(_cursor.getInt(18));
                    _item.setDefault_category_index(_cursor.getInt(19));
                    final int _tmpSet_as_default;
                    _tmpSet_as_default = _cursor.getInt(20);
                    _item.setSet_as_default(_tmpSet_as_default != 0);
                    final int _tmpArchive;
                    _tmpArchive = _cursor.getInt(21);
                    _item.setArchive(_tmpArchive != 0);
                    final int _tmpChannelarchive;
                    _tmpChannelarchive = _cursor.getInt(22);
                    _item.setChannelarchive(_tmpChannelarchive != 0);
                    final String _tmpLinkM3u8;
                    if (_cursor.isNull(23))
                    {
                        _tmpLinkM3u8 = null;
                    }
                    else
                    {
                        _tmpLinkM3u8 = _cursor.getString(23);
                    }
                    _item.setLinkM3u8(_tmpLinkM3u8);
                    final String _tmpLinkTS;
                    if (_cursor.isNull(24))
                    {
                        _tmpLinkTS = null;
                    }
                    else
                    {
                        _tmpLinkTS = _cursor.getString(24);
                    }
                    _item.setLinkTS(_tmpLinkTS);
                }
                final ArrayList<EPGModel> epgListTmp;
                final String _epgKey2;
                if (_cursor.isNull(_epgChannelIdIndex))
                {
                    _epgKey2 = null;
                }
                else
                {
                    _epgKey2 = _cursor.getString(_epgChannelIdIndex);
                }
                if (_epgKey2 != null)
                {
                    epgListTmp = _epgMap.get(_epgKey2);
                }
                else
                {
                    // A channel without an epg_channel_id still gets its own empty list rather
                    // than null.
                    epgListTmp = new ArrayList<>();
                }
                final LiveChannelWithEpgModel _item_1 = new LiveChannelWithEpgModel();
                _item_1.liveTVModel = _item;
                _item_1.epg_list = epgListTmp;
                _result.add(_item_1);
            }
            return _result;
        }
        finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelModel> getGroupsByStreamType(final long connection_id,
            final String stream_type)
    {
        // GROUP BY category_id returns one row per category, and COUNT(*) gives the number of
        // channels of this stream type in that category. The other columns come from one row of
        // the group chosen by SQLite. category_id != 'null' drops rows holding the text 'null'. It
        // also drops rows where category_id is SQL NULL, since a comparison with NULL is never
        // true. Groups are ordered by default_category_index.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? GROUP BY category_id ORDER BY default_category_index";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // A null stream_type is bound as NULL, and stream_type = NULL matches no row, so the
        // result is then an empty list.
        if (stream_type == null)
        {
            _statement.bindNull(_argIndex);
        }
        else
        {
            _statement.bindString(_argIndex, stream_type);
        }
        // This is a plain read run outside any transaction of its own.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try
        {
            // Columns are found by name here, so the column order that SELECT * produces does not
            // matter, unlike the positional reads in getAllChannelsWithEpg.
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
            // One model is built per category group, and channel_count_per_group carries the size
            // of that group.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
            while (_cursor.moveToNext())
            {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                if (_cursor.isNull(_cursorIndexOfCategoryId))
                {
                    _tmpCategory_id = null;
                }
                else
                {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName))
                {
                    _tmpCategory_name = null;
                }
                else
                {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName))
                {
                    _tmpName = null;
                }
                else
                {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType))
                {
                    _tmpStream_type = null;
                }
                else
                {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId))
                {
                    _tmpStream_id = null;
                }
                else
                {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon))
                {
                    _tmpStream_icon = null;
                }
                else
                {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId))
                {
                    _tmpEpg_channel_id = null;
                }
                else
                {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent))
                {
                    _tmpUser_agent = null;
                }
                else
                {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded))
                {
                    _tmpAdded = null;
                }
                else
                {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid))
                {
                    _tmpCustom_sid = null;
                }
                else
                {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                if (_cursor.isNull(_cursorIndexOfTvArchive))
                {
                    _tmpTv_archive = null;
                }
                else
                {
                    _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
                }
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource))
                {
                    _tmpDirect_source = null;
                }
                else
                {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                if (_cursor.isNull(_cursorIndexOfTvArchiveDuration))
                {
                    _tmpTv_archive_duration = null;
                }
                else
                {
                    _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
                }
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                final int _tmpParental_control;
                _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl);
                _item.setParental_control(_tmpParental_control != 0);
                final int _tmpFavourite;
                _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite);
                _item.setFavourite(_tmpFavourite != 0);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final int _tmpSet_as_default;
                _tmpSet_as_default = _cursor.getInt(_cursorIndexOfSetAsDefault);
                _item.setSet_as_default(_tmpSet_as_default != 0);
                final int _tmpArchive;
                _tmpArchive = _cursor.getInt(_cursorIndexOfArchive);
                _item.setArchive(_tmpArchive != 0);
                final int _tmpChannelarchive;
                _tmpChannelarchive = _cursor.getInt(_cursorIndexOfChannelarchive);
                _item.setChannelarchive(_tmpChannelarchive != 0);
                final String _tmpLinkM3u8;
                if (_cursor.isNull(_cursorIndexOfLinkM3u8))
                {
                    _tmpLinkM3u8 = null;
                }
                else
                {
                    _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3u8);
                }
                _item.setLinkM3u8(_tmpLinkM3u8);
                final String _tmpLinkTS;
                if (_cursor.isNull(_cursorIndexOfLinkTS))
                {
                    _tmpLinkTS = null;
                }
                else
                {
                    _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
                }
                _item.setLinkTS(_tmpLinkTS);
                _result.add(_item);
            }
            return _result;
        }
        finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Marks one stream as the default inside its own transaction. A null stream_id is bound as
     * NULL and matches no row. The outer finally returns the shared statement even when the update
     * throws. In that case endTransaction runs without setTransactionSuccessful, which rolls the
     * update back.
     */
    @Override
    public void setDefaultChannel(final long connectionId, final String stream_id)
    {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = parentalControlStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        if (stream_id == null)
        {
            _stmt.bindNull(_argIndex);
        }
        else
        {
            _stmt.bindString(_argIndex, stream_id);
        }
        try
        {
            database.beginTransaction();
            try
            {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            }
            finally
            {
                database.endTransaction();
            }
        }
        finally
        {
            parentalControlStatement.release(_stmt);
        }
    }
    /**
     * Database every query here runs against. Each method acquires its own statement and cursor
     * from it and closes both before returning.
     */
    public final RoomDatabase __db;

    /**
     * Returns the live channels of a connection that are favourites of the connection's active
     * profile, filtered on channelarchive. Returns an empty list when nothing matches.
     */
    @Override
    public List<LiveChannelModel> getFavouriteChannelsByArchive(long connection_id, boolean archive) {
        // A channel counts as a favourite when its stream_id appears as a 'live' content_id in
        // ProfileFavouriteModel for the same connection, and the profile matches. The profile
        // matches when profile_id equals the connection's active_profile_id. When the connection
        // has no active profile, only favourites saved with a null profile_id count. The second OR
        // branch is needed because profile_id = NULL is never true in SQL. The same condition
        // appears once in the CASE and once in the WHERE, so a change to one should be copied to
        // the other.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=?", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // The archive flag is stored as an integer. Only rows holding exactly 1 match true and
        // only rows holding exactly 0 match false.
        _statement.bindLong(_argIndex, archive ? 1 : 0);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Fixed positions are used because the SELECT names its columns explicitly. These
            // numbers must follow the column order in the query string: uid is 0 and linkTS is 24.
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
            // The WHERE clause repeats the CASE condition, so every row returned here has
            // favourite = 1.
            final int _cursorIndexOfFavourite = 17;
            final int _cursorIndexOfChannelCountPerGroup = 18;
            final int _cursorIndexOfDefaultCategoryIndex = 19;
            final int _cursorIndexOfSetAsDefault = 20;
            final int _cursorIndexOfArchive = 21;
            final int _cursorIndexOfChannelarchive = 22;
            final int _cursorIndexOfLinkM3u8 = 23;
            final int _cursorIndexOfLinkTS = 24;
            // The list is presized to the row count. The loop adds exactly one model per row, in
            // cursor order.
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
                // Text columns keep SQL NULL as a Java null rather than converting it to an empty
                // string. The same pattern repeats for every String field below.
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
                // Integer flag columns become booleans by comparing with zero. For example, 0
                // gives false, while 1 or 2 give true.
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
            // Runs even if mapping a row throws. The cursor is closed first and the statement
            // released after, matching the acquire at the top.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one row per category_id among the connection's channels of the given stream type and
     * lock state. Each row carries the number of channels in that category in
     * channel_count_per_group. Groups are ordered by default_category_index.
     */
    @Override
    public List<LiveChannelModel> getGroupsByParentalControl(long connection_id, String stream_type,
                                                             boolean islock) {
        // category_id != 'null' drops rows whose category_id is the four-letter text 'null'. It
        // also drops rows whose category_id is SQL NULL, because a comparison with NULL is never
        // true. With GROUP BY, SQLite fills the non-aggregated columns from one row of each group.
        // The name, stream_id, uid and similar fields therefore describe one channel of the
        // category, not the category itself.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? GROUP BY category_id ORDER BY default_category_index", 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // A null stream_type is bound as SQL NULL. stream_type = NULL matches no row, so a null
        // argument returns an empty list.
        if (stream_type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_type);
        }
        _argIndex = 3;
        // parental_control must equal 1 when islock is true and 0 when it is false.
        _statement.bindLong(_argIndex, islock ? 1 : 0);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name because SELECT * yields the table's own column order,
            // which this method does not fix.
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
            // The query returns both the table's stored channel_count_per_group column and the
            // COUNT(*) alias under the same name. The value read depends on which one this lookup
            // resolves to.
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndex(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndex(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndex(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndex(_cursor, "linkTS");
            // One model per group row. An empty result yields an empty list, never null.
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
     * Counts LiveChannelModel rows whose category_id matches the argument, across all connections.
     */
    @Override
    public int countChannelsInCategory(String category_id) {
        // The match uses LIKE, not =. A % or _ inside category_id acts as a wildcard. SQLite's
        // LIKE also ignores case for ASCII letters, so 'abc' matches 'ABC'.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from LiveChannelModel WHERE category_id LIKE ?", 1);
        int _argIndex = 1;
        // A null argument binds SQL NULL. LIKE NULL is never true, so the count is 0.
        if (category_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) returns a single row. The 0 branch only covers a cursor that has no first
            // row.
            if (_cursor.moveToFirst()) {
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

    /**
     * Returns every favourite live channel of the connection, with the same favourite rule as
     * getFavouriteChannelsByArchive. Each channel is wrapped together with the EPG list stored
     * under its epg_channel_id.
     */
    @Override
    public List<LiveChannelWithEpgModel> getFavouriteChannelsWithEpg(long connection_id) {
        // Same column list and favourite condition as the archive variant, minus the
        // channelarchive filter. Column 9 is epg_channel_id, which the EPG lookup below keys on.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        __db.assertNotSuspendingTransaction();
        // Passed true here, where the cursor is walked twice, and false in the single-pass
        // queries.
        Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            // First pass collects each distinct non-null epg_channel_id as a key with an empty
            // list. The EPG rows can then be loaded for all channels at once instead of once per
            // channel.
            ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
            while (_cursor.moveToNext()) {
                final String _key;
                if (_cursor.isNull(9)) {
                    _key = null;
                } else {
                    _key = _cursor.getString(9);
                }
                // Channels without an epg_channel_id add no key. They get their own empty list in
                // the second pass.
                if (_key!=null) {
                    if (!_collectionEpgList.containsKey(_key)) {
                        _collectionEpgList.put(_key, new ArrayList<EPGModel>());
                    }
                }
            }
            // Moves back before the first row so that the next moveToNext starts at row 0. Without
            // this, the second loop would find no rows and return an empty list.
            _cursor.moveToPosition(-1);
            // Called after every key has been entered and before any wrapper is built, so that the
            // lists handed out below are the ones this call receives.
            fillEpgLists(_collectionEpgList);
            // Second pass builds one wrapper per cursor row, in cursor order.
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                // The channel model is left null only when all 25 selected columns are null.
                // Column 17 is a CASE that always yields 0 or 1, so with this query every wrapper
                // gets a non-null model.
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
                    _item = null;
                } else {
                    _item = new LiveChannelModel();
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
                }
                // epg_channel_id is read again here instead of reusing the model's field, because
                // the model may be null.
                final ArrayList<EPGModel> _tmpEpg_list;
                final String _key_1;
                if (_cursor.isNull(9)) {
                    _key_1 = null;
                } else {
                    _key_1 = _cursor.getString(9);
                }
                // Every non-null key was entered in the first pass, so the list comes from the
                // map. Channels sharing an epg_channel_id receive the list stored under that key.
                // A null key gets a fresh empty list, so epg_list is a list even for channels
                // without EPG ids.
                if(_key_1 != null) {
                    _tmpEpg_list = _collectionEpgList.get(_key_1);
                } else {
                    _tmpEpg_list = new ArrayList<EPGModel>();
                }
                final LiveChannelWithEpgModel _item_1 = new LiveChannelWithEpgModel();
                // The wrapper is added even when the channel model is null, so the result has
                // exactly one entry per cursor row.
                _item_1.liveTVModel = _item;
                _item_1.epg_list = _tmpEpg_list;
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the connection's channels in the named category that have the given parental_control
     * state. Each carries its favourite flag and the EPG list for its epg_channel_id.
     */
    @Override
    public List<LiveChannelWithEpgModel> getChannelsByGroupAndParental(long connection_id,
                                                                       String groupName, boolean parent) {
        // Unlike the favourite queries, the CASE here does not filter rows. favourite is 1 for
        // channels in the active profile's favourites and 0 for all others.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND parental_control=?", 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // groupName is compared with = against category_name, so the match is exact and
        // case-sensitive. A null name binds SQL NULL and matches no row.
        if (groupName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupName);
        }
        _argIndex = 3;
        // parent selects channels whose parental_control is 1 when true and 0 when false.
        _statement.bindLong(_argIndex, parent ? 1 : 0);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            // First pass gathers the distinct non-null epg_channel_id values (column 9) as keys
            // with empty lists, so EPG data can be fetched in one batch.
            ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
            while (_cursor.moveToNext()) {
                final String _key;
                if (_cursor.isNull(9)) {
                    _key = null;
                } else {
                    _key = _cursor.getString(9);
                }
                if (_key!=null) {
                    if (!_collectionEpgList.containsKey(_key)) {
                        _collectionEpgList.put(_key, new ArrayList<EPGModel>());
                    }
                }
            }
            // Rewinds to before the first row. Otherwise the second loop would start past the end
            // and return no channels.
            _cursor.moveToPosition(-1);
            fillEpgLists(_collectionEpgList);
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                // Column 17 is always 0 or 1, so this all-null branch does not occur for this
                // query's rows.
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
                    _item = null;
                } else {
                    _item = new LiveChannelModel();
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
                }
                // The EPG list is chosen from column 9 directly, independent of whether a model
                // was built.
                final ArrayList<EPGModel> _tmpEpg_list;
                final String _key_1;
                if (_cursor.isNull(9)) {
                    _key_1 = null;
                } else {
                    _key_1 = _cursor.getString(9);
                }
                // Non-null keys were all entered in the first pass. Null keys get a new empty list
                // rather than a shared one.
                if(_key_1 != null) {
                    _tmpEpg_list = _collectionEpgList.get(_key_1);
                } else {
                    _tmpEpg_list = new ArrayList<EPGModel>();
                }
                final LiveChannelWithEpgModel _item_1 = new LiveChannelWithEpgModel();
                _item_1.liveTVModel = _item;
                _item_1.epg_list = _tmpEpg_list;
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  public SharedSQLiteStatement sharedStatement;

  @Override
  public void updateChannelEntry(final LiveChannelModel channelList) {
    // The check runs before the transaction opens, so a call from the wrong context fails before
    // anything is written.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back instead of committing it.
      this.insertionAdapter2.insert(channelList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveChannelWithEpgModel getDefaultChannel(final long connectionId) {
    // The column order here fixes the cursor indexes read below: 0 is uid, 9 is epg_channel_id, 17
    // is the computed favourite and 24 is linkTS. Inserting or reordering a column shifts every
    // index after it. favourite is 1 when stream_id is in the connection's 'live' favourites for
    // its active profile. It also counts a favourite with a null profile_id when the connection
    // has no active profile.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND set_as_default = '1'";
    // One placeholder, for connection_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    this.database.assertNotSuspendingTransaction();
    // The cursor and the query are both closed in the finally block, even when the mapping throws.
    final Cursor _cursor  = DBUtil.query(this.database,  _statement,  true, null );
    try {
      // EPG lists are keyed by the epg_channel_id value, which is column 9. Each key gets one list
      // no matter how many rows share it.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<>();

      // First pass over all rows, only to collect the distinct EPG keys so the lists can be filled
      // in one batch.
      while (_cursor.moveToNext()) {
        final String _cursorIndexOfStreamId;
        if (_cursor.isNull(9)) {
          _cursorIndexOfStreamId = null;
        } else {
          _cursorIndexOfStreamId = _cursor.getString(9);
        }
        // A null epg_channel_id gets no map entry. Such a row later receives a fresh empty list
        // instead.
        if (_cursorIndexOfStreamId != null) {
          if (!_collectionEpgList.containsKey(_cursorIndexOfStreamId)) {
            _collectionEpgList.put(_cursorIndexOfStreamId, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewinds the cursor so the second pass can read rows from the start. fillEpgLists runs
      // between the passes, so the lists are filled before they are attached.
      _cursor.moveToPosition(-1);
      // Fills the map's lists in place. Each list read back below is the same object that was
      // filled here.
      fillEpgLists(_collectionEpgList);
      final LiveChannelWithEpgModel _result;
      // Only the first row is mapped, even though EPG keys were collected from every row.
      if (_cursor.moveToFirst()) {
        final LiveChannelModel _tmpLiveTVModel;
        // A row with all 25 columns null yields a null liveTVModel rather than a model of
        // defaults. The wrapper object is still returned and still gets an EPG list.
        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel();
          final long _tmpUid;
          // Non-null primitives are read directly. A SQL NULL in these columns comes back as 0 or
          // false rather than null.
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
          // Integer flags map to booleans as non-zero = true. A stored 2, for example, reads as
          // true.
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
        final String _cursorIndexOfStreamId_1;
        // The same column 9 value is read again to find this row's list in the map filled above.
        if (_cursor.isNull(9)) {
          _cursorIndexOfStreamId_1 = null;
        } else {
          _cursorIndexOfStreamId_1 = _cursor.getString(9);
        }
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        if (_cursorIndexOfStreamId_1 != null) {
          _tmpEpg_listCollection = _collectionEpgList.get(_cursorIndexOfStreamId_1);
        } else {
          // A null key gets an empty list, so epg_list is never null for a returned result.
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
        _result = new LiveChannelWithEpgModel();
        _result.liveTVModel = _tmpLiveTVModel;
        _result.epg_list = _tmpEpg_listCollection;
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
  public void updateParentalControl(final long connectionID, final String categoryID, final boolean is_parental_control_on) {
    this.database.assertNotSuspendingTransaction();
    // The acquired statement is released in the outer finally, so it goes back to the shared pool
    // even if the update or the transaction throws.
    final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
    int _argIndex = 1;
    // The flag is stored as 1 or 0. The bind order (flag, connection, category) must match the
    // placeholder order of the shared statement's SQL.
    final int _tmp = is_parental_control_on ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, connectionID);
    _argIndex = 3;
    // A null categoryID is bound as SQL NULL rather than the text "null".
    if (categoryID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryID);
    }
    try {
      this.database.beginTransaction();
      try {
        // The number of affected rows is discarded. If the update throws, the transaction is not
        // marked successful and is rolled back.
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.clearStatement.release(_stmt);
    }
  }

  @Override
  public List<LiveChannelModel> getGroupsByParentalControlLike(final long CID, final String stream_type,
      final boolean islock) {
    // '%24%' matches "24" anywhere in category_name. category_id != 'null' compares with the
    // four-letter text, so rows whose category_id is SQL NULL also fail the test, because any
    // comparison with NULL is not true. Columns taken by SELECT * in a GROUP BY come from one row
    // of each group, so only the grouping and count values describe the whole group.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index";
    // Three placeholders: connection_id, stream_type and parental_control, bound in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, CID);
    _argIndex = 2;
    // A null stream_type binds SQL NULL. Because "= NULL" is never true, the query then returns no
    // rows.
    if (stream_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stream_type);
    }
    _argIndex = 3;
    // The lock flag is compared as 1 or 0, the same form updateParentalControl stores.
    final int _tmp = islock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor  = DBUtil.query(this.database,  _statement,  false, null );
    try {
      // SELECT * has no fixed column order, so indexes are looked up by name. A missing column
      // throws here, before any row is read.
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
      // Sized from the row count. An empty result gives an empty list, never null.
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        // Primitive columns holding SQL NULL read as 0, and flag columns then read as false.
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

  @Override
  public List<LiveChannelModel> getParentalGroupsByType(final long CID, final String stream_type,
      final boolean islock) {
    // The same 'null' text comparison and GROUP BY rules apply as in the filtered query. Ordering
    // follows default_category_index, and ties keep no defined order.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, CID);
    _argIndex = 2;
    // A null stream_type binds SQL NULL and matches no rows.
    if (stream_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stream_type);
    }
    _argIndex = 3;
    final int _tmp = islock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor  = DBUtil.query(this.database,  _statement,  false, null );
    try {
      // Indexes are looked up by name because SELECT * fixes no column order. A renamed or missing
      // column throws here.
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
      // An empty cursor yields an empty list.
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
     * Lists radio categories as one row per category_id, across all connections, ordered by
     * default_category_index. Each row also carries channel_count_per_group, the number of
     * channels in that category.
     */
    @Override
    public List<LiveChannelModel> getRadioGroups() {
        // category_id != 'null' compares against the four-letter text 'null'. Rows whose
        // category_id is SQL NULL are also dropped, because != on NULL is never true. With GROUP
        // BY and SELECT *, SQLite takes the non-aggregated columns from one row of each group, so
        // name, stream_id and similar fields describe a single channel of that category, not the
        // category. For example, three rows in category "7" give one item with
        // channel_count_per_group = 3.
        final String sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE  category_id != 'null' AND stream_type = 'radio_streams' GROUP BY category_id ORDER BY default_category_index";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // A blocking query must not run inside a suspending transaction, so this check comes
        // before the query is issued.
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query( database, statement, false, null);
        try {
            // Columns are looked up by name and throw if absent. Renaming a table column, or the
            // channel_count_per_group alias in the SQL, therefore fails here instead of reading
            // the wrong column.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            final int _cursorIndexOfTotalItemPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            // getCount() presizes the list. The loop still drives the actual contents.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(cursor.getCount());
            while(cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                final long _tmpUid;
                _tmpUid = cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                if (cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                if (cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                if (cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                if (cursor.isNull(_cursorIndexOfTvArchive)) {
                    _tmpTv_archive = null;
                } else {
                    _tmpTv_archive = cursor.getString(_cursorIndexOfTvArchive);
                }
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                if (cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                if (cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                    _tmpTv_archive_duration = null;
                } else {
                    _tmpTv_archive_duration = cursor.getString(_cursorIndexOfTvArchiveDuration);
                }
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                final boolean _tmpParental_control;
                final int _tmp5;
                _tmp5 = cursor.getInt(_cursorIndexOfParentalControl);
                // Booleans are stored as integers. Any non-zero value reads as true, and writers
                // in this class bind 1 or 0.
                _tmpParental_control = _tmp5 != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp6;
                _tmp6 = cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp6 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = cursor.getInt(_cursorIndexOfTotalItemPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp7;
                _tmp7 = cursor.getInt(_cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp7 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp8;
                _tmp8 = cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp8 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp9;
                _tmp9 = cursor.getInt(_cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp9 != 0;
                _item.setChannelarchive(_tmpChannelarchive);
                final String _tmpLinkM3u8;
                if (cursor.isNull(_cursorIndexOfLinkM3u8)) {
                    _tmpLinkM3u8 = null;
                } else {
                    _tmpLinkM3u8 = cursor.getString(_cursorIndexOfLinkM3u8);
                }
                _item.setLinkM3u8(_tmpLinkM3u8);
                final String _tmpLinkTS;
                if (cursor.isNull(_cursorIndexOfLinkTS)) {
                    _tmpLinkTS = null;
                } else {
                    _tmpLinkTS = cursor.getString(_cursorIndexOfLinkTS);
                }
                _item.setLinkTS(_tmpLinkTS);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released. Both steps run on success and on
            // exception.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Counts the rows for one connection whose category name contains "24".
     */
    @Override
    public long countChannelsLike24(final long connectionID) {
        // '%24%' matches "24" anywhere in the name, so "News 24", "24/7" and "1240" all count. The
        // connection id is compared with LIKE without wildcards, which matches rows whose
        // connection_id has the same text form as the bound number.
        final String sql = "SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ? AND category_name LIKE '%24%'";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        statement.bindLong(_argIndex, connectionID);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final long _result;
            // COUNT(*) always yields one row. The 0 fallback only covers a cursor that returns no
            // row.
            if (cursor.moveToFirst()) {
                _result = cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Inserts the whole list inside one transaction. Either every row lands or, if
     * insertChannelList throws, none do.
     */
    @Override
    public void updateVodList(final List<LiveChannelModel> channelList) {
        database.beginTransaction();
        try {
            accessSuperForList(this, channelList);
            // Marking success only after the insert completes means an exception skips this line.
            // endTransaction then rolls back instead of committing.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same grouped listing as getRadioGroups, restricted to one connection, one stream type, the
     * given lock and archive flags, and categories whose name contains "24". Ordering is again by
     * default_category_index.
     */
    @Override
    public List<LiveChannelModel> getGroupsByArchiveLike(final long connection_id,
                                                         final String stream_type, final boolean islock, final boolean isarchive) {
        // The four placeholders are bound in order: connection_id, stream_type, parental_control,
        // archive. Adding or reordering a placeholder requires updating both the bind indices and
        // the count passed to acquire.
        final String sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' "
                + "AND stream_type = ? AND parental_control=? AND archive=? AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 4);
        int _argIndex = 1;
        statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // A null stream_type is bound as SQL NULL. "stream_type = NULL" is never true, so the
        // method then returns an empty list.
        if (stream_type == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, stream_type);
        }
        _argIndex = 3;
        // The flags are bound as 1 or 0 to match how parental_control and archive are stored. For
        // example, islock = true matches only rows with parental_control = 1.
        final int _tmp = islock ? 1 : 0;
        statement.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        final int _tmp_1 = isarchive ? 1 : 0;
        statement.bindLong(_argIndex, _tmp_1);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            final int _cursorIndexOfTotalItemPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(cursor.getCount());
            while(cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                final long _tmpUid;
                _tmpUid = cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                if (cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                if (cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                if (cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                if (cursor.isNull(_cursorIndexOfTvArchive)) {
                    _tmpTv_archive = null;
                } else {
                    _tmpTv_archive = cursor.getString(_cursorIndexOfTvArchive);
                }
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                if (cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                if (cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                    _tmpTv_archive_duration = null;
                } else {
                    _tmpTv_archive_duration = cursor.getString(_cursorIndexOfTvArchiveDuration);
                }
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                final boolean _tmpParental_control;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp_2 != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_3 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = cursor.getInt(_cursorIndexOfTotalItemPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp_4 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_5 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_6;
                _tmp_6 = cursor.getInt(_cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp_6 != 0;
                _item.setChannelarchive(_tmpChannelarchive);
                final String _tmpLinkM3u8;
                if (cursor.isNull(_cursorIndexOfLinkM3u8)) {
                    _tmpLinkM3u8 = null;
                } else {
                    _tmpLinkM3u8 = cursor.getString(_cursorIndexOfLinkM3u8);
                }
                _item.setLinkM3u8(_tmpLinkM3u8);
                final String _tmpLinkTS;
                if (cursor.isNull(_cursorIndexOfLinkTS)) {
                    _tmpLinkTS = null;
                } else {
                    _tmpLinkTS = cursor.getString(_cursorIndexOfLinkTS);
                }
                _item.setLinkTS(_tmpLinkTS);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Deletes the channels of one category for one connection, in its own transaction. The pooled
     * statement is returned in every case once the transaction has ended.
     */
    @Override
    public void deleteChannelsInCategory(final long connectionID, final String categoryID) {
        database.assertNotSuspendingTransaction();
        // The pooled statement keeps no bindings between uses. Both arguments are bound on every
        // call before it executes.
        final SupportSQLiteStatement _stmt = deleteByConnectionAndCategory.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, connectionID);
        _argIndex = 2;
        if (categoryID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, categoryID);
        }
        try {
            // The transaction opens only around the execute step, so the commit or rollback
            // completes before the statement goes back to the pool.
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteByConnectionAndCategory.release(_stmt);
        }
    }

    /**
     * Counts the channels of one connection whose tv_archive column equals the text '1'.
     */
    @Override
    public long countArchiveChannels(final long connectionID) {
        // tv_archive is read as a string in this class, so the comparison is against the text '1'.
        // Values such as "true" or "2" are not counted.
        final String sql = "SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ? AND tv_archive = '1'";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        statement.bindLong(_argIndex, connectionID);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final long _result;
            if (cursor.moveToFirst()) {
                _result = cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Hands the list and connection id to replaceChannelList inside one transaction. A failure
     * partway through therefore leaves the previous channel rows unchanged.
     */
    @Override
    public void replaceVodList(final List<LiveChannelModel> channelList,
                               final long connectionID) {
        database.beginTransaction();
        try {
            accessSuperForListAndConnection(this, channelList, connectionID);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the channel with the given stream id on one connection, together with the EPG list
     * keyed by its epg_channel_id. Returns null when no row matches. If several rows match, only
     * the first is used.
     */
    @Override
    public LiveChannelWithEpgModel getChannelByStreamId(final long connectionId,
                                                        final String streamId) {
        // The SELECT lists columns explicitly because the code below reads them by position (0 =
        // uid … 9 = epg_channel_id … 24 = linkTS). Any change to this column list shifts those
        // indices. favourite is computed rather than read from the table. It is 1 when the stream
        // id appears as a live favourite for this connection under the connection's active
        // profile. When there is no active profile, it is 1 only for favourites whose profile_id
        // is also NULL. The separate IS NULL branch is needed because profile_id = NULL is never
        // true in SQL.
        final String sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND stream_id = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        if (streamId == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, streamId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, true, null);
        try {
            // First pass: collect each distinct non-null epg_channel_id (column 9) as a key with
            // an empty list. EPG rows can then be loaded for all keys at once instead of per
            // channel row.
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<>();
            while (cursor.moveToNext()) {
                final String _tmpKey = cursor.isNull(9) ? null : cursor.getString(9);
                if (_tmpKey != null) {
                    if (!_collectionEpg_list.containsKey(_tmpKey)) {
                        _collectionEpg_list.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            // The first pass leaves the cursor after the last row, so it is rewound before the
            // second pass reads the channel.
            cursor.moveToPosition(-1);
            // Fills the lists in the key map. This must happen before the lists are attached to
            // the result below.
            fillEpgLists(_collectionEpg_list);
            final LiveChannelWithEpgModel _result;
            if (cursor.moveToFirst()) {
                final LiveChannelModel _tmpLiveTVModel;
                // The model is left null only when all 25 columns are NULL. A row with any
                // non-null column, such as uid alone, still yields a model.
                if (!(cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4) && cursor.isNull(5) && cursor.isNull(6) && cursor.isNull(7) && cursor.isNull(8) && cursor.isNull(9) && cursor.isNull(10) && cursor.isNull(11) && cursor.isNull(12) && cursor.isNull(13) && cursor.isNull(14) && cursor.isNull(15) && cursor.isNull(16) && cursor.isNull(17) && cursor.isNull(18) && cursor.isNull(19) && cursor.isNull(20) && cursor.isNull(21) && cursor.isNull(22) && cursor.isNull(23) && cursor.isNull(24))) {
                    _tmpLiveTVModel = new LiveChannelModel();
                    final long _tmpUid;
                    _tmpUid = cursor.getLong(0);
                    _tmpLiveTVModel.setUid(_tmpUid);
                    final long _tmpConnection_id;
                    _tmpConnection_id = cursor.getLong(1);
                    _tmpLiveTVModel.setConnection_id(_tmpConnection_id);
                    final String _tmpCategory_id;
                    if (cursor.isNull(2)) {
                        _tmpCategory_id = null;
                    } else {
                        _tmpCategory_id = cursor.getString(2);
                    }
                    _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
                    final String _tmpCategory_name;
                    if (cursor.isNull(3)) {
                        _tmpCategory_name = null;
                    } else {
                        _tmpCategory_name = cursor.getString(3);
                    }
                    _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
                    final long _tmpNum;
                    _tmpNum = cursor.getLong(4);
                    _tmpLiveTVModel.setNum(_tmpNum);
                    final String _tmpName;
                    if (cursor.isNull(5)) {
                        _tmpName = null;
                    } else {
                        _tmpName = cursor.getString(5);
                    }
                    _tmpLiveTVModel.setName(_tmpName);
                    final String _tmpStream_type;
                    if (cursor.isNull(6)) {
                        _tmpStream_type = null;
                    } else {
                        _tmpStream_type = cursor.getString(6);
                    }
                    _tmpLiveTVModel.setStream_type(_tmpStream_type);
                    final String _tmpStream_id;
                    if (cursor.isNull(7)) {
                        _tmpStream_id = null;
                    } else {
                        _tmpStream_id = cursor.getString(7);
                    }
                    _tmpLiveTVModel.setStream_id(_tmpStream_id);
                    final String _tmpStream_icon;
                    if (cursor.isNull(8)) {
                        _tmpStream_icon = null;
                    } else {
                        _tmpStream_icon = cursor.getString(8);
                    }
                    _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
                    final String _tmpEpg_channel_id;
                    if (cursor.isNull(9)) {
                        _tmpEpg_channel_id = null;
                    } else {
                        _tmpEpg_channel_id = cursor.getString(9);
                    }
                    _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
                    final String _tmpUser_agent;
                    if (cursor.isNull(10)) {
                        _tmpUser_agent = null;
                    } else {
                        _tmpUser_agent = cursor.getString(10);
                    }
                    _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
                    final String _tmpAdded;
                    if (cursor.isNull(11)) {
                        _tmpAdded = null;
                    } else {
                        _tmpAdded = cursor.getString(11);
                    }
                    _tmpLiveTVModel.setAdded(_tmpAdded);
                    final String _tmpCustom_sid;
                    if (cursor.isNull(12)) {
                        _tmpCustom_sid = null;
                    } else {
                        _tmpCustom_sid = cursor.getString(12);
                    }
                    _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
                    final String _tmpTv_archive;
                    if (cursor.isNull(13)) {
                        _tmpTv_archive = null;
                    } else {
                        _tmpTv_archive = cursor.getString(13);
                    }
                    _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
                    final String _tmpDirect_source;
                    if (cursor.isNull(14)) {
                        _tmpDirect_source = null;
                    } else {
                        _tmpDirect_source = cursor.getString(14);
                    }
                    _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
                    final String _tmpTv_archive_duration;
                    if (cursor.isNull(15)) {
                        _tmpTv_archive_duration = null;
                    } else {
                        _tmpTv_archive_duration = cursor.getString(15);
                    }
                    _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
                    final boolean _tmpParental_control;
                    final int _tmp;
                    _tmp = cursor.getInt(16);
                    _tmpParental_control = _tmp != 0;
                    _tmpLiveTVModel.setParental_control(_tmpParental_control);
                    final boolean _tmpFavourite;
                    final int _tmp_1;
                    _tmp_1 = cursor.getInt(17);
                    _tmpFavourite = _tmp_1 != 0;
                    _tmpLiveTVModel.setFavourite(_tmpFavourite);
                    final int _tmpChannel_count_per_group;
                    _tmpChannel_count_per_group = cursor.getInt(18);
                    _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
                    final int _tmpDefault_category_index;
                    _tmpDefault_category_index = cursor.getInt(19);
                    _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
                    final boolean _tmpSet_as_default;
                    final int _tmp_2;
                    _tmp_2 = cursor.getInt(20);
                    _tmpSet_as_default = _tmp_2 != 0;
                    _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
                    final boolean _tmpArchive;
                    final int _tmp_3;
                    _tmp_3 = cursor.getInt(21);
                    _tmpArchive = _tmp_3 != 0;
                    _tmpLiveTVModel.setArchive(_tmpArchive);
                    final boolean _tmpChannelarchive;
                    final int _tmp_4;
                    _tmp_4 = cursor.getInt(22);
                    _tmpChannelarchive = _tmp_4 != 0;
                    _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
                    final String _tmpLinkM3u8;
                    if (cursor.isNull(23)) {
                        _tmpLinkM3u8 = null;
                    } else {
                        _tmpLinkM3u8 = cursor.getString(23);
                    }
                    _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3u8);
                    final String _tmpLinkTS;
                    if (cursor.isNull(24)) {
                        _tmpLinkTS = null;
                    } else {
                        _tmpLinkTS = cursor.getString(24);
                    }
                    _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
                } else {
                    _tmpLiveTVModel = null;
                }
                final ArrayList<EPGModel> _tmpEpg_list;
                final String _tmpKey_1;
                // Column 9 is read again to pick the EPG list collected in the first pass for this
                // row.
                _tmpKey_1 = cursor.isNull(9) ? null : cursor.getString(9);
                if (_tmpKey_1 != null) {
                    _tmpEpg_list = _collectionEpg_list.get(_tmpKey_1);
                } else {
                    // A channel without an epg_channel_id gets an empty list, so callers receive a
                    // list rather than null in that case.
                    _tmpEpg_list = new ArrayList<EPGModel>();
                }
                _result = new LiveChannelWithEpgModel();
                _result.liveTVModel = _tmpLiveTVModel;
                _result.epg_list = _tmpEpg_list;
            } else {
                // An empty result gives null instead of an empty wrapper object.
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<LiveChannelWithEpgModel> getChannelsByArchiveAndParental(final long connectionId,
            final boolean archive, final boolean islock) {
        // Column positions 0 to 24 follow this SELECT list exactly, and the reads below depend on
        // that order. Index 9 is epg_channel_id, 17 is the computed favourite flag, and 24 is
        // linkTS. Adding, removing or reordering a column here means renumbering every read below.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND channelarchive=? AND parental_control=?";
        // The 3 must equal the number of ? placeholders in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // Booleans are bound as 1 or 0. They filter channelarchive here, not the archive column.
        final int _tmp = archive ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        final int _tmp_1 = islock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_1);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            // First pass collects the EPG channel ids, the second builds the items with their EPG lists.
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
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
            fillEpgLists(_collectionEpgList);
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
    public List<LiveChannelWithEpgModel> getChannelsByParentalControl(final long connectionId, final boolean isparent) {
        // Same column order and favourite rule as the archive query, so the same positional reads
        // apply. This query has no channelarchive filter.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id = ? AND parental_control =?   LIMIT 500";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // Bound as 1 or 0 against parental_control.
        final int _tmp = isparent ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            // First pass collects the EPG channel ids, the second builds the items with their EPG lists.
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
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
            fillEpgLists(_collectionEpgList);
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
    public void deleteChannelsByConnection(final long connectionID) {
        // Checked before a statement is taken from the shared pool, so a suspended database gives
        // nothing out that would need to be returned.
        database.assertNotSuspendingTransaction();
        // The compiled delete is shared, and it is returned in the outer finally even if binding
        // or the transaction throws.
        final SupportSQLiteStatement _stmt = deleteByConnection.acquire();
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        final int _tmp = is_parental_enable ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        // Bound as 1 or 0 against the archive column.
        final int _tmp_1 = fromArchiveCategory ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_1);
        database.assertNotSuspendingTransaction();
        // Columns are found by name here because SELECT * returns them in table order, which this
        // code does not fix.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
            final int _cursorIndexOfChannelArchive = CursorUtil.getColumnIndex(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndex(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndex(_cursor, "linkTS");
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
        final RoomSQLiteQuery _sql =
                RoomSQLiteQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND channelarchive=?", 2);
        int _argIndex = 1;
        _sql.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // Booleans are bound as 1 or 0 because SQLite compares them as integers. Binding anything
        // else would make channelarchive=? match nothing.
        _sql.bindLong(_argIndex, isArchive ? 1L : 0L);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _sql, true, null);
        try {
            // Collect the distinct EPG channel ids from the cursor
            final ArrayMap<String, ArrayList<EPGModel>> _epgCollectionEpgList =
                    new ArrayMap<String, ArrayList<EPGModel>>();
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
        final RoomSQLiteQuery _sql =
                RoomSQLiteQuery.acquire("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL)))", 1);
        int _argIndex = 1;
        _sql.bindLong(_argIndex, connectionID);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _sql, false, null);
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
        final RoomSQLiteQuery _sql =
                RoomSQLiteQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=?", 3);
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
        final Cursor _cursor = DBUtil.query(database, _sql, true, null);
        try {
            // Collect the distinct EPG channel ids from the cursor
            final ArrayMap<String, ArrayList<EPGModel>> _epgCollectionEpgList =
                    new ArrayMap<String, ArrayList<EPGModel>>();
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
        final RoomSQLiteQuery _sql =
                RoomSQLiteQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND channelarchive=? AND parental_control=?", 3);
        int _argIndex = 1;
        _sql.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        _sql.bindLong(_argIndex, isarchive ? 1L : 0L);
        _argIndex = 3;
        _sql.bindLong(_argIndex, islock ? 1L : 0L);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _sql, false, null);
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
        final RoomSQLiteQuery _sql =
                RoomSQLiteQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=? AND stream_type='radio_streams'", 3);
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
        final Cursor _cursor = DBUtil.query(database, _sql, false, null);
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

  /**
   * Returns the channels for one connection that are favourites of the connection's active profile
   * and whose channelarchive equals the archive flag. Each channel is paired with the EPG list for
   * its epg_channel_id.
   */
  @Override
  public List<LiveChannelWithEpgModel> getFavouriteArchiveChannels(final long connection_id,
      final boolean archive) {
    // The favourite column is computed per row rather than read from storage. A stream counts as
    // favourite when ProfileFavouriteModel has a 'live' entry for it under the connection's active
    // profile. The second OR branch covers a connection with no active profile: a plain equality
    // test against NULL is never true in SQL, so without that branch favourites saved with a null
    // profile_id would never match. The same subquery is repeated in the WHERE clause, so only
    // favourites are returned, and every returned row has favourite = 1.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=?";
    // The second argument is the placeholder count and has to equal the number of ? marks in _sql,
    // which is two here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // Booleans are bound as 1 or 0 to match the integer values stored in channelarchive.
    final int _tmp = archive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Called before each query in this class, ahead of opening the cursor.
    __db.assertNotSuspendingTransaction();
    // This is the only query in this class that passes true here, and the only one whose cursor is
    // read twice, once for EPG keys and once for rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final ArrayMap<String, ArrayList<EPGModel>> epg_listCollection = new ArrayMap<String, ArrayList<EPGModel>>();
      // First pass: collect each distinct epg_channel_id (column 9) as a map key with an empty
      // list. Null ids are skipped, and the containsKey check keeps one list per id. For example,
      // three channels sharing id "a" and one with null give a single key, "a".
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(9);
        }
        if (_tmpKey != null) {
          if (!epg_listCollection.containsKey(_tmpKey)) {
            epg_listCollection.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewinds to before the first row so the second loop starts again at row 0. Without this the
      // first loop leaves the cursor past the end, and the loop below would add nothing.
      _cursor.moveToPosition(-1);
      // The EPG lists are filled after every key is known and before any item is built. Each item
      // keeps a reference to the same list object stored in the map, so this call must run while
      // the map still holds those lists.
      fillEpgLists(epg_listCollection);
      // getCount gives the exact number of rows, so the list is sized once and never grows.
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _tmpLiveTVModel;
        // A null model is produced only when all 25 selected columns are null. If any one column
        // has a value, a model is built, and the non-null-checked numeric columns are read
        // directly with getLong/getInt.
        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel();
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
          final int _tmpParental_control;
          _tmpParental_control = _cursor.getInt(16);
          // Non-zero integers become true, and zero becomes false.
          _tmpLiveTVModel.setParental_control(_tmpParental_control != 0);
          final int _tmpFavourite;
          _tmpFavourite = _cursor.getInt(17);
          _tmpLiveTVModel.setFavourite(_tmpFavourite != 0);
          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(18);
          _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursor.getInt(19);
          _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
          final int _tmpSet_as_default;
          _tmpSet_as_default = _cursor.getInt(20);
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default != 0);
          final int _tmpArchive;
          _tmpArchive = _cursor.getInt(21);
          _tmpLiveTVModel.setArchive(_tmpArchive != 0);
          final int _tmpChannelarchive;
          _tmpChannelarchive = _cursor.getInt(22);
          _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive != 0);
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
        // The EPG key is read again from column 9 because the first-pass key does not carry over
        // to this second pass.
        final ArrayList<EPGModel> _tmpEpg_list;
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(9);
        }
        if (_tmpKey_1 != null) {
          // Channels with the same epg_channel_id receive the same list instance, so changing one
          // channel's list changes the list of every channel sharing that id. The first pass added
          // every non-null id to the map.
          _tmpEpg_list = epg_listCollection.get(_tmpKey_1);
        } else {
          // A channel without an EPG id gets its own new empty list rather than null.
          _tmpEpg_list = new ArrayList<EPGModel>();
        }
        final LiveChannelWithEpgModel _item;
        _item = new LiveChannelWithEpgModel();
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
   * Returns one LiveChannelModel per category that has at least one channel with a usable EPG id.
   * The per-category channel count is placed in channel_count_per_group.
   */
  @Override
  public List<LiveChannelModel> getCategoriesWithEpg(final long connection_id) {
    // Only channels whose epg_channel_id is neither NULL, the literal text 'null', nor empty are
    // counted. A NULL id fails both comparisons because a comparison with NULL is not true. Each
    // result row stands for one category_id group, and channel_count_per_group is that group's row
    // count. The other SELECT * columns, including default_category_index used for ordering, come
    // from a single row of the group chosen by SQLite, not from any particular channel.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND epg_channel_id != 'null'  AND epg_channel_id != '' GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * returns them in table order, not in a fixed
      // list written in this query.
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
      // Unlike the other queries in this class, nothing here computes favourite from
      // ProfileFavouriteModel. The value read is whatever SELECT * returns under that name.
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndex(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndex(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndex(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndex(_cursor, "linkTS");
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
        final int _tmpParental_control;
        _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl);
        _item.setParental_control(_tmpParental_control != 0);
        final int _tmpFavourite;
        _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite);
        _item.setFavourite(_tmpFavourite != 0);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final int _tmpSet_as_default;
        _tmpSet_as_default = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _item.setSet_as_default(_tmpSet_as_default != 0);
        final int _tmpArchive;
        _tmpArchive = _cursor.getInt(_cursorIndexOfArchive);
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
      // The cursor is closed and the statement released on every path, including exceptions while
      // mapping.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the channels of one connection whose parental_control and channelarchive both equal
   * the given flags.
   */
  @Override
  public List<LiveChannelModel> getChannelsByLockAndArchive(final long connection_id,
      final boolean islock, final boolean israchive) {
    // The returned rows are filtered on exact stored values: parental_control must equal the bound
    // 1 or 0, and so must channelarchive. A row holding any other non-zero value is read back as
    // true by the != 0 checks below, yet matches neither flag here.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND parental_control=? AND channelarchive=?";
    // Three placeholders: connection_id, parental_control and channelarchive, in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // Both flags are bound as 1 or 0. The positions 2 and 3 match the order of the placeholders
    // for parental_control and channelarchive in the SQL.
    final int _tmp = islock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1 = israchive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        // Indexes 0–24 follow the order of the SELECT list above. Adding, removing or reordering a
        // selected column requires shifting every index after it.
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
        final int _tmpFavourite;
        _tmpFavourite = _cursor.getInt(17);
        _item.setFavourite(_tmpFavourite != 0);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(18);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(19);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final int _tmpSet_as_default;
        _tmpSet_as_default = _cursor.getInt(20);
        _item.setSet_as_default(_tmpSet_as_default != 0);
        final int _tmpArchive;
        _tmpArchive = _cursor.getInt(21);
        _item.setArchive(_tmpArchive != 0);
        final int _tmpChannelarchive;
        _tmpChannelarchive = _cursor.getInt(22);
        _item.setChannelarchive(_tmpChannelarchive != 0);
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
      // The cursor is closed and the statement released on every path, including exceptions while
      // mapping.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every channel whose stream_type is 'radio_streams', across all connections.
   */
  @Override
  public List<LiveChannelModel> getRadioChannels() {
    // Nothing is bound and there is no connection filter, so radio streams from every connection
    // are returned. The stream_type match is exact and case-sensitive for this literal. Favourite
    // is still worked out per row against that row's own connection and its active profile.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE stream_type = 'radio_streams'";
    // Zero arguments, because this query has no ? placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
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
        final int _tmpFavourite;
        _tmpFavourite = _cursor.getInt(17);
        _item.setFavourite(_tmpFavourite != 0);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(18);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(19);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final int _tmpSet_as_default;
        _tmpSet_as_default = _cursor.getInt(20);
        _item.setSet_as_default(_tmpSet_as_default != 0);
        final int _tmpArchive;
        _tmpArchive = _cursor.getInt(21);
        _item.setArchive(_tmpArchive != 0);
        final int _tmpChannelarchive;
        _tmpChannelarchive = _cursor.getInt(22);
        _item.setChannelarchive(_tmpChannelarchive != 0);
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
      // The cursor is closed and the statement released on every path, including exceptions while
      // mapping.
      _cursor.close();
      _statement.release();
    }
  }

	/**
	 * Returns one LiveChannelModel per category that holds archive channels (tv_archive '1') for
	 * the given connection, ordered by default_category_index. channel_count_per_group is taken
	 * from the aliased COUNT(*) for the category.
	 */
	@Override
	public List<LiveChannelModel> getArchiveCategories(final long connection_id) {
		// GROUP BY category_id returns one row per category. The non-aggregated columns of each
		// row come from one of that category's channels, with no rule for which one. COUNT(*)
		// gives the number of matching channels in the category: three archive channels in one
		// category give one row with a count of 3. tv_archive is compared as the text '1'.
		final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND tv_archive = '1' GROUP BY category_id ORDER BY default_category_index";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, connection_id);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// Columns are looked up by name because SELECT * follows the table's own column order.
			// A name the cursor lacks throws here rather than reading a wrong column.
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
			// favourite here is the stored column. The group queries below instead compute it per
			// active profile from ProfileFavouriteModel, so the two can differ for the same
			// channel.
			final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
			final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
			final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
			final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
			final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
			final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
			final int _cursorIndexOfLinkM3U8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
			final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
			// getCount() only sizes the list. The loop adds exactly one item per row, so no rows
			// give an empty list, never null.
			final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final LiveChannelModel _item;
				_item = new LiveChannelModel();
				final long _tmpUid;
				// uid, connection_id and num are read without a NULL check, unlike the text
				// columns, which stay null when the column is NULL.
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
				// Any nonzero integer is read as true. The same rule applies to every boolean
				// column in these methods.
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
				if (_cursor.isNull(_cursorIndexOfLinkM3U8)) {
					_tmpLinkM3u8 = null;
				} else {
					_tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3U8);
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
	 * Returns the channels of one category for the given connection whose channelarchive matches
	 * isarchive, with favourite worked out for the connection's active profile.
	 */
	@Override
	public List<LiveChannelModel> getGroupChannelsByArchive(final long connectionId, final String groupName, final boolean isarchive) {
		// favourite is computed here rather than read from the table. It is 1 when stream_id is
		// among the 'live' content ids saved in ProfileFavouriteModel for this connection, either
		// under the connection's active profile or, when the connection has no active profile,
		// under a null profile. Otherwise it is 0.
		final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, connectionId);
		_argIndex = 2;
		// A null groupName is bound as NULL. Because category_name = NULL is never true in SQL, a
		// null name yields an empty list.
		if (groupName == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, groupName);
		}
		_argIndex = 3;
		final int _tmp;
		// true binds 1 and false binds 0, compared against channelarchive.
		_tmp = isarchive ? 1 : 0;
		_statement.bindLong(_argIndex, _tmp);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final LiveChannelModel _item;
				_item = new LiveChannelModel();
				final long _tmpUid;
				// Columns are read by fixed position, matching the order of the SELECT list: uid
				// is 0, favourite is 17 and linkTS is 24. Adding, removing or reordering a column
				// in the SQL shifts every later index and silently maps values to the wrong
				// setters.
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
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(16);
				_tmpParental_control = _tmp_1 != 0;
				_item.setParental_control(_tmpParental_control);
				final boolean _tmpFavourite;
				final int _tmp_2;
				_tmp_2 = _cursor.getInt(17);
				_tmpFavourite = _tmp_2 != 0;
				_item.setFavourite(_tmpFavourite);
				final int _tmpChannel_count_per_group;
				_tmpChannel_count_per_group = _cursor.getInt(18);
				_item.setChannel_count_per_group(_tmpChannel_count_per_group);
				final int _tmpDefault_category_index;
				_tmpDefault_category_index = _cursor.getInt(19);
				_item.setDefault_category_index(_tmpDefault_category_index);
				final boolean _tmpSet_as_default;
				final int _tmp_3;
				_tmp_3 = _cursor.getInt(20);
				_tmpSet_as_default = _tmp_3 != 0;
				_item.setSet_as_default(_tmpSet_as_default);
				final boolean _tmpArchive;
				final int _tmp_4;
				_tmp_4 = _cursor.getInt(21);
				_tmpArchive = _tmp_4 != 0;
				_item.setArchive(_tmpArchive);
				final boolean _tmpChannelarchive;
				final int _tmp_5;
				_tmp_5 = _cursor.getInt(22);
				_tmpChannelarchive = _tmp_5 != 0;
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
	 * Returns one row per category of channels that have a usable EPG channel id and whose archive
	 * flag matches isarchive, ordered by default_category_index, with the per-category channel
	 * count.
	 */
	@Override
	public List<LiveChannelModel> getCategoriesWithEpgByArchive(final long connection_id,
			final boolean isarchive) {
		// The two epg_channel_id tests drop rows whose id is the text "null" or empty. A SQL NULL
		// id is also dropped, since a comparison with NULL is never true. This query filters on
		// archive, while the group queries filter on channelarchive.
		final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND epg_channel_id != 'null'  AND epg_channel_id != '' AND archive =? GROUP BY category_id ORDER BY default_category_index";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, connection_id);
		_argIndex = 2;
		final int _tmp;
		_tmp = isarchive ? 1 : 0;
		// true binds 1 and false binds 0, compared against archive.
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
			final int _cursorIndexOfLinkM3U8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
			final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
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
				if (_cursor.isNull(_cursorIndexOfLinkM3U8)) {
					_tmpLinkM3u8 = null;
				} else {
					_tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3U8);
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
	 * Same rows and filters as getGroupChannelsByArchive. Each channel is paired with the EPG list
	 * for its epg_channel_id, and all lists are filled in one call before any result is built.
	 */
	@Override
	public List<LiveChannelWithEpgModel> getGroupEpgChannelsByArchive(final long connectionId,
			final String groupName, final boolean isarchive) {
		// Same SQL as getGroupChannelsByArchive. The fixed positions assigned below depend on this
		// SELECT list, so it cannot change without changing them too.
		final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=?";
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
		final int _tmp;
		_tmp = isarchive ? 1 : 0;
		_statement.bindLong(_argIndex, _tmp);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
		try {
			// These indexes are the positions in the SELECT list above, not names looked up on the
			// cursor.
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
			final int _cursorIndexOfLinkM3U8 = 23;
			final int _cursorIndexOfLinkTS = 24;
			final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
			// First pass. Each distinct non-null epg_channel_id is collected once and mapped to an
			// empty list. The containsKey check keeps a list already put for a repeated id from
			// being replaced.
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
			// Rewinds to before the first row so the second loop's moveToNext starts again at row
			// 0. Without it the first pass leaves the cursor past the end, and the second loop
			// would add nothing.
			_cursor.moveToPosition(-1);
			// Fills the EPG list of every channel key collected above
			fillEpgLists(_collectionEpg_list);
			// The results are built only after the fill above, so each item takes a list that is
			// already filled.
			final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final LiveChannelModel _tmpLiveTVModel;
				// The model is left null only when every column of the row is NULL. A row with any
				// non-NULL value gets a model.
				if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId)
						&& _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName)
						&& _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName)
						&& _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId)
						&& _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId)
						&& _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded)
						&& _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive)
						&& _cursor.isNull(_cursorIndexOfDirectSource)
						&& _cursor.isNull(_cursorIndexOfTvArchiveDuration)
						&& _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite)
						&& _cursor.isNull(_cursorIndexOfChannelCountPerGroup)
						&& _cursor.isNull(_cursorIndexOfDefaultCategoryIndex)
						&& _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive)
						&& _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3U8)
						&& _cursor.isNull(_cursorIndexOfLinkTS)) {
					_tmpLiveTVModel = null;
				} else {
					_tmpLiveTVModel = new LiveChannelModel();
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
					if (_cursor.isNull(_cursorIndexOfLinkM3U8)) {
						_tmpLinkM3u8 = null;
					} else {
						_tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3U8);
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
					// Every non-null key was put into the map during the first pass, so this
					// returns that key's list. Channels that share an epg_channel_id get the same
					// ArrayList instance, so a change to one channel's epg_list also shows up in
					// the other.
					_tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
				} else {
					// A channel with no EPG channel id gets its own new empty list rather than
					// null, so epg_list is never null for such rows.
					_tmpEpg_listCollection = new ArrayList<EPGModel>();
				}
				final LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
				// liveTVModel may be null because of the all-NULL check above, while epg_list is
				// still set to a list.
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
        final Cursor _cursorIndices = DBUtil.query(database, _statement, true, null);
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
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<>();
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        if (category_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_name);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursorIndices = DBUtil.query(database, _statement, true, null);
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
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<>();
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
     * Delegates to fillEpgLists with the given map and then returns the shared Unit
     * instance, so a caller receives a value instead of void.
     */
    public final Unit fillEpgMap(ArrayMap _fillCollectionEpgList) {
        fillEpgLists(_fillCollectionEpgList);
        return Unit.INSTANCE;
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // The flag is bound as 1 or 0 to compare with the stored parental_control value.
        _statement.bindLong(_argIndex, parent ? 1L : 0L);
        database.assertNotSuspendingTransaction();
        final Cursor _cursorIndices = DBUtil.query(database, _statement, false, null);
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        if (category_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_id);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursorIndices = DBUtil.query(database, _statement, false, null);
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
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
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
    public EntityInsertionAdapter<LiveChannelModel> __insertionAdapterOfLiveChannelModel;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfUpdateFavourite;
    public final SharedSQLiteStatement __preparedStmtOfUpdateCategoryArchive;
    public final SharedSQLiteStatement __preparedStmtOfUpdateSeriesArchive;
    public SharedSQLiteStatement __preparedStmtOfParentalControl;
    public final SharedSQLiteStatement __preparedStmtOfClearDefaultStatement;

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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name here because SELECT * gives no fixed order. If a
            // column is missing, the lookup throws before any row is read.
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
            final int _cursorIndexOfChannelcountpergroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // The connection id fills the first placeholder and the channel number the second,
        // matching the order in the WHERE clause.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, channel_no);
        // Both arguments are numeric, so no null handling is needed here.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            // Collect the EPG channel ids first, then load all their EPG lists in one go.
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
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
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavourite.acquire();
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
            accessSuperForChannelAndConnection(this, channelList, connectionID);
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
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeriesArchive.acquire();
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        final int _tmp;
        _tmp = islock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // Both arguments are bound before the query runs. The cursor and the query are released in
        // the finally below.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            // Collect the EPG channel ids first, then load all their EPG lists in one go.
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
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
    public void clearAllSetAsDefault(final long connectionId) {
        __db.assertNotSuspendingTransaction();
        // Only the connection id is bound. The statement is returned in the outer finally,
        // whatever the outcome.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDefaultStatement.acquire();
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
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryArchive.acquire();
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

    @Override
    public List<LiveChannelModel> getChannelsByGroupAndLock(final long connectionId,
            final String groupName, final boolean parent) {
        // The column order here is fixed because the loop below reads by position (0 to 24).
        // Adding, removing or reordering a column means shifting every index after it. In the
        // favourite subquery, connection_id is the outer row's column, so it is checked per row. A
        // channel counts as favourite when its stream_id is a 'live' favourite of the connection's
        // active profile, or when the favourite and the active profile are both NULL.
        final String statement = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND parental_control=?";

        // The 3 must equal the number of ? placeholders in the statement, and the binds below must
        // follow their order.
        final RoomSQLiteQuery sqQuery = RoomSQLiteQuery.acquire(statement, 3);
        // Bind positions are 1-based, so the counter starts at 1.
        int sqarg = 1;

        sqQuery.bindLong(sqarg++, connectionId);

        // Binding NULL makes category_name = ? never true in SQL, so a null groupName returns an
        // empty list instead of uncategorised rows.
        if (groupName == null) {
            sqQuery.bindNull(sqarg++);
        } else {
            sqQuery.bindString(sqarg++, groupName);
        }
        // parental_control is stored as 0/1, so true binds 1.
        sqQuery.bindLong(sqarg++, parent ? 1L : 0L);


        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, sqQuery, false, null);

        try {

            final List<LiveChannelModel> alls = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {

                final LiveChannelModel model = new LiveChannelModel();

                // uid, connection_id and num are read with no null check, unlike the text columns,
                // which map SQL NULL to Java null.
                model.setUid(cursor.getLong(0));
                model.setConnection_id(cursor.getLong(1));
                model.setCategory_id(cursor.isNull(2) ? null : cursor.getString(2));
                model.setCategory_name(cursor.isNull(3) ? null : cursor.getString(3));
                model.setNum(cursor.getLong(4));
                model.setName(cursor.isNull(5) ? null : cursor.getString(5));
                model.setStream_type(cursor.isNull(6) ? null : cursor.getString(6));
                model.setStream_id(cursor.isNull(7) ? null : cursor.getString(7));
                model.setStream_icon(cursor.isNull(8) ? null : cursor.getString(8));
                model.setEpg_channel_id(cursor.isNull(9) ? null : cursor.getString(9));
                model.setUser_agent(cursor.isNull(10) ? null : cursor.getString(10));
                model.setAdded(cursor.isNull(11) ? null : cursor.getString(11));
                model.setCustom_sid(cursor.isNull(12) ? null : cursor.getString(12));
                model.setTv_archive(cursor.isNull(13) ? null : cursor.getString(13));
                model.setDirect_source(cursor.isNull(14) ? null : cursor.getString(14));
                model.setTv_archive_duration(cursor.isNull(15) ? null : cursor.getString(15));

                // Flag columns become booleans by testing for nonzero, so any nonzero value reads
                // as true.
                model.setParental_control(cursor.getInt(16) != 0);
                model.setFavourite(cursor.getInt(17) != 0);

                model.setChannel_count_per_group(cursor.getInt(18));
                model.setDefault_category_index(cursor.getInt(19));
                model.setSet_as_default(cursor.getInt(20) != 0);
                model.setArchive(cursor.getInt(21) != 0);
                model.setChannelarchive(cursor.getInt(22) != 0);
                model.setLinkM3u8(cursor.isNull(23) ? null : cursor.getString(23));
                model.setLinkTS(cursor.isNull(24) ? null : cursor.getString(24));
                alls.add(model);
            }

            return alls;

        } finally {
            cursor.close();
            sqQuery.release();
        }
    }

    @Override
    public List<LiveChannelWithEpgModel> getRadioEpgChannelsByGroupAndArchive(final long connectionId,
            final String categoryName, final boolean isarchive) {
        // Same column list and positions as the group query, limited to radio streams with a
        // matching channelarchive flag. Column 9, epg_channel_id, is the EPG key used below.
        final String statement = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=? AND stream_type='radio_streams'";

        final RoomSQLiteQuery sqQuery = RoomSQLiteQuery.acquire(statement, 3);
        int sqarg = 1;

        sqQuery.bindLong(sqarg++, connectionId);

        if (categoryName == null) {
            sqQuery.bindNull(sqarg++);
        } else {
            sqQuery.bindString(sqarg++, categoryName);
        }
        sqQuery.bindLong(sqarg++, isarchive ? 1L : 0L);


        database.assertNotSuspendingTransaction();
        final Cursor tempcrs = DBUtil.query(database, sqQuery, true, null);

        try {

            // first pass: collect the EPG channel ids, then load their EPG lists at once
            final ArrayMap<String, ArrayList<EPGModel>> epgs = new ArrayMap<>();

            // Every distinct non-null epg_channel_id gets one empty list. The containsKey check
            // keeps a key seen twice from replacing its list.
            while (tempcrs.moveToNext()) {

                final String key;
                if (tempcrs.isNull(9)) {

                    key = null;

                } else {

                    key = tempcrs.getString(9);

                }

                if (key != null && !epgs.containsKey(key)) {
                    epgs.put(
                            key,
                            new ArrayList<>()
                    );
                }
            }

            // Rewinds to before the first row. Without this, the second loop's moveToNext would
            // find the cursor already at the end and return an empty list.
            tempcrs.moveToPosition(-1);
            // Runs after every key is collected and before the second pass, which reads the lists
            // back out of epgs.
            fillEpgLists(epgs);

            // Sized from the same cursor, so the result has one entry per row.
            final List<LiveChannelWithEpgModel> sqcategories = new ArrayList<>(tempcrs.getCount());

            while (tempcrs.moveToNext()) {

                final LiveChannelModel model;
                // The model is null only when every selected column is NULL. Such a row is still
                // added, with a null liveTVModel.
                if (tempcrs.isNull(0) && tempcrs.isNull(1) && tempcrs.isNull(2)
                        && tempcrs.isNull(3) && tempcrs.isNull(4) && tempcrs.isNull(5) && tempcrs.isNull(6) && tempcrs.isNull(7) &&
                        tempcrs.isNull(8) && tempcrs.isNull(9) && tempcrs.isNull(10) && tempcrs.isNull(11) && tempcrs.isNull(12) &&
                        tempcrs.isNull(13) && tempcrs.isNull(14) && tempcrs.isNull(15) && tempcrs.isNull(16) && tempcrs.isNull(17) &&
                        tempcrs.isNull(18) && tempcrs.isNull(19) && tempcrs.isNull(20) && tempcrs.isNull(21) && tempcrs.isNull(22) &&
                        tempcrs.isNull(23) && tempcrs.isNull(24)
                ) {

                    model = null;

                } else {

                    model = new LiveChannelModel();

                    model.setUid(tempcrs.getLong(0));
                    model.setConnection_id(tempcrs.getLong(1));
                    model.setCategory_id(tempcrs.isNull(2) ? null : tempcrs.getString(2));
                    model.setCategory_name(tempcrs.isNull(3) ? null : tempcrs.getString(3));
                    model.setNum(tempcrs.getLong(4));
                    model.setName(tempcrs.isNull(5) ? null : tempcrs.getString(5));
                    model.setStream_type(tempcrs.isNull(6) ? null : tempcrs.getString(6));
                    model.setStream_id(tempcrs.isNull(7) ? null : tempcrs.getString(7));
                    model.setStream_icon(tempcrs.isNull(8) ? null : tempcrs.getString(8));
                    model.setEpg_channel_id(tempcrs.isNull(9) ? null : tempcrs.getString(9));
                    model.setUser_agent(tempcrs.isNull(10) ? null : tempcrs.getString(10));
                    model.setAdded(tempcrs.isNull(11) ? null : tempcrs.getString(11));
                    model.setCustom_sid(tempcrs.isNull(12) ? null : tempcrs.getString(12));
                    model.setTv_archive(tempcrs.isNull(13) ? null : tempcrs.getString(13));
                    model.setDirect_source(tempcrs.isNull(14) ? null : tempcrs.getString(14));
                    model.setTv_archive_duration(tempcrs.isNull(15) ? null : tempcrs.getString(15));

                    model.setParental_control(tempcrs.getInt(16) != 0);
                    model.setFavourite(tempcrs.getInt(17) != 0);

                    model.setChannel_count_per_group(tempcrs.getInt(18));
                    model.setDefault_category_index(tempcrs.getInt(19));
                    model.setSet_as_default(tempcrs.getInt(20) != 0);
                    model.setArchive(tempcrs.getInt(21) != 0);
                    model.setChannelarchive(tempcrs.getInt(22) != 0);
                    model.setLinkM3u8(tempcrs.isNull(23) ? null : tempcrs.getString(23));
                    model.setLinkTS(tempcrs.isNull(24) ? null : tempcrs.getString(24));

                }

                // A null epg_channel_id gets its own new empty list. Non-null ids were all put
                // into epgs in the first pass.
                final ArrayList<EPGModel> mepg = tempcrs.isNull(9)?
                        new ArrayList<>() : epgs.get(tempcrs.getString(9));

                final LiveChannelWithEpgModel mylivemodel = new LiveChannelWithEpgModel();

                mylivemodel.liveTVModel = model;
                mylivemodel.epg_list = mepg;

                sqcategories.add(mylivemodel);

            }

            return sqcategories;

        } finally {
            tempcrs.close();
            sqQuery.release();
        }

    }

    @Override
    public List<LiveChannelModel> getRadioCategoriesByLock(final boolean islock) {
        // GROUP BY category_id yields one row per category, with COUNT(*) as its channel count.
        // The other columns come from one row of each group. category_id != 'null' drops the
        // literal text "null", and also SQL NULL, since a comparison with NULL is never true.
        // Categories are ordered by default_category_index.
        final String statement = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE   category_id != 'null' AND stream_type = 'radio_streams' AND parental_control=? GROUP BY category_id ORDER BY default_category_index";

        final RoomSQLiteQuery sqQuery = RoomSQLiteQuery.acquire(statement, 1);
        int agr= 1;
        // The only placeholder is parental_control, as 0/1.
        sqQuery.bindLong(agr++, islock ? 1L : 0L);

        database.assertNotSuspendingTransaction();
        final Cursor crs = DBUtil.query(database, sqQuery, false, null);

        try {

            // SELECT * leaves column positions to the table definition, so indexes are looked up
            // by name once, before the loop.
            final int uidIndex = CursorUtil.getColumnIndex(crs, "uid");
            final int connection_idIndex = CursorUtil.getColumnIndex(crs, "connection_id");
            final int categoryIdIndex = CursorUtil.getColumnIndex(crs, "category_id");
            final int namecategoryIndex = CursorUtil.getColumnIndex(crs, "category_name");
            final int numIndex = CursorUtil.getColumnIndex(crs, "num");
            final int nameIndex = CursorUtil.getColumnIndex(crs, "name");
            final int typeIndex = CursorUtil.getColumnIndex(crs, "stream_type");
            final int idIndex = CursorUtil.getColumnIndex(crs, "stream_id");
            final int icon_Index = CursorUtil.getColumnIndex(crs, "stream_icon");
            final int epg_channel_idIndex = CursorUtil.getColumnIndex(crs, "epg_channel_id");
            final int useragentIndex = CursorUtil.getColumnIndex(crs, "user_agent");
            final int addedIndex = CursorUtil.getColumnIndex(crs, "added");
            final int custom_sidIndex = CursorUtil.getColumnIndex(crs, "custom_sid");
            final int tvArchiveIndex = CursorUtil.getColumnIndex(crs, "tv_archive");

            final int direct_sourceIndex = CursorUtil.getColumnIndex(crs, "direct_source");
            final int tv_archive_durationIndex = CursorUtil.getColumnIndex(crs, "tv_archive_duration");
            final int parental_control_idx = CursorUtil.getColumnIndex(crs, "parental_control");
            final int isfavouriteIndex = CursorUtil.getColumnIndex(crs, "favourite");
            final int moviecountIndex = CursorUtil.getColumnIndex(crs, "channel_count_per_group");
            final int default_category_index = CursorUtil.getColumnIndex(crs, "default_category_index");
            final int set_as_default = CursorUtil.getColumnIndex(crs, "set_as_default");
            final int archive_channel = CursorUtil.getColumnIndex(crs, "archive");
            final int channelarchive = CursorUtil.getColumnIndex(crs, "channelarchive");
            final int linkM3u8 = CursorUtil.getColumnIndex(crs, "linkM3u8");
            final int linkTS = CursorUtil.getColumnIndex(crs, "linkTS");


            final List<LiveChannelModel> sqcategories = new ArrayList<>(crs.getCount());

            while (crs.moveToNext()) {
                final LiveChannelModel model = new LiveChannelModel();

                model.setUid(crs.getLong(uidIndex));
                model.setConnection_id(crs.getLong(connection_idIndex));
                model.setCategory_id(crs.isNull(categoryIdIndex) ? null : crs.getString(categoryIdIndex));
                model.setCategory_name(crs.isNull(namecategoryIndex) ? null : crs.getString(namecategoryIndex));
                model.setNum(crs.getLong(numIndex));
                model.setName(crs.isNull(nameIndex) ? null : crs.getString(nameIndex));
                model.setStream_type(crs.isNull(typeIndex) ? null : crs.getString(typeIndex));
                model.setStream_id(crs.isNull(idIndex) ? null : crs.getString(idIndex));
                model.setStream_icon(crs.isNull(icon_Index) ? null : crs.getString(icon_Index));
                model.setEpg_channel_id(crs.isNull(epg_channel_idIndex) ? null : crs.getString(epg_channel_idIndex));
                model.setUser_agent(crs.isNull(useragentIndex) ? null : crs.getString(useragentIndex));
                model.setAdded(crs.isNull(addedIndex) ? null : crs.getString(addedIndex));
                model.setCustom_sid(crs.isNull(custom_sidIndex) ? null : crs.getString(custom_sidIndex));

                model.setTv_archive(crs.isNull(tvArchiveIndex) ? null : crs.getString(tvArchiveIndex));
                model.setDirect_source(crs.isNull(direct_sourceIndex) ? null : crs.getString(direct_sourceIndex));
                model.setTv_archive_duration(crs.isNull(tv_archive_durationIndex) ? null : crs.getString(tv_archive_durationIndex));
                model.setParental_control(crs.getInt(parental_control_idx) != 0);
                model.setFavourite(crs.getInt(isfavouriteIndex) != 0);
                model.setChannel_count_per_group(crs.getInt(moviecountIndex));
                model.setDefault_category_index(crs.getInt(default_category_index));
                model.setSet_as_default(crs.getInt(set_as_default) != 0);

                model.setArchive(crs.getInt(archive_channel) != 0);
                model.setChannelarchive(crs.getInt(channelarchive) != 0);
                model.setLinkM3u8(crs.isNull(linkM3u8) ? null : crs.getString(linkM3u8));
                model.setLinkTS(crs.isNull(linkTS) ? null : crs.getString(linkTS));
                sqcategories.add(model);

            }

            return sqcategories;

        } finally {
            crs.close();
            sqQuery.release();
        }
    }

    @Override
    public List<LiveChannelModel> getFavouriteChannelsByChannelArchive(final long connectionId, final boolean archived) {
        // The WHERE clause repeats the favourite condition from the SELECT, so every returned row
        // is a favourite of the active profile and has favourite = 1. Any change to one condition
        // must be copied to the other.
        final String statement = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=?";

        // Two placeholders: connection id first, then the channelarchive flag.
        final RoomSQLiteQuery sqQuery = RoomSQLiteQuery.acquire(statement, 2);

        int agr = 1;
        sqQuery.bindLong(agr++, connectionId);
        sqQuery.bindLong(agr++, archived ? 1L : 0L);


        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, sqQuery, false, null);

        try {

            final List<LiveChannelModel> alls = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {

                final LiveChannelModel model = new LiveChannelModel();

                model.setUid(cursor.getLong(0));
                model.setConnection_id(cursor.getLong(1));
                model.setCategory_id(cursor.isNull(2) ? null : cursor.getString(2));
                model.setCategory_name(cursor.isNull(3) ? null : cursor.getString(3));
                model.setNum(cursor.getLong(4));
                model.setName(cursor.isNull(5) ? null : cursor.getString(5));
                model.setStream_type(cursor.isNull(6) ? null : cursor.getString(6));
                model.setStream_id(cursor.isNull(7) ? null : cursor.getString(7));
                model.setStream_icon(cursor.isNull(8) ? null : cursor.getString(8));
                model.setEpg_channel_id(cursor.isNull(9) ? null : cursor.getString(9));
                model.setUser_agent(cursor.isNull(10) ? null : cursor.getString(10));
                model.setAdded(cursor.isNull(11) ? null : cursor.getString(11));
                model.setCustom_sid(cursor.isNull(12) ? null : cursor.getString(12));
                model.setTv_archive(cursor.isNull(13) ? null : cursor.getString(13));
                model.setDirect_source(cursor.isNull(14) ? null : cursor.getString(14));
                model.setTv_archive_duration(cursor.isNull(15) ? null : cursor.getString(15));

                model.setParental_control(cursor.getInt(16) != 0);
                model.setFavourite(cursor.getInt(17) != 0);

                model.setChannel_count_per_group(cursor.getInt(18));
                model.setDefault_category_index(cursor.getInt(19));
                model.setSet_as_default(cursor.getInt(20) != 0);
                model.setArchive(cursor.getInt(21) != 0);
                model.setChannelarchive(cursor.getInt(22) != 0);
                model.setLinkM3u8(cursor.isNull(23) ? null : cursor.getString(23));
                model.setLinkTS(cursor.isNull(24) ? null : cursor.getString(24));
                alls.add(model);
            }

            return alls;

        } finally {
            cursor.close();
            sqQuery.release();
        }
    }

    @Override
    public long countChannels(final long connectionID) {
        // LIKE with a bound number and no wildcard matches rows whose connection_id text equals
        // the id's digits.
        final String statement = "SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ?";

        final RoomSQLiteQuery sqQuery = RoomSQLiteQuery.acquire(statement, 1);
        int sqarg = 1;

        sqQuery.bindLong(sqarg++, connectionID);


        database.assertNotSuspendingTransaction();
        final Cursor tempcrs = DBUtil.query(database, sqQuery, false, null);

        try {

            final long count;
            // COUNT(*) returns one row, and the fallback gives 0 if the cursor is empty anyway.
            if (tempcrs.moveToFirst()) {

                count = tempcrs.getLong(0);

            } else {

                count = (long) 0;

            }

            return count;

        } finally {

            tempcrs.close();
            sqQuery.release();

        }
    }

    public SharedSQLiteStatement deleteByConnectionAndCategoryStatement;

    @Override
    public List<LiveChannelWithEpgModel> getChannelsByGroupAndArchive3(final long connectionId,
                                                                      final String groupName, final boolean isarchive) {
        // favourite is computed per row, not stored. It is 1 when stream_id is among the
        // connection's 'live' favourites for its active profile. When the connection has no active
        // profile, it is 1 for favourites saved without a profile. The IS NULL branch is needed
        // because profile_id = NULL never matches in SQL.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND archive=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);

        try {
            final ArrayMap<String, ArrayList<EPGModel>> _collectionepg_list =
                    new ArrayMap<>();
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, isarchive ? 1 : 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);

        try {
            final ArrayMap<String, ArrayList<EPGModel>> _collectionepg_list =
                    new ArrayMap<>();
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);

        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);

        try {
            final ArrayMap<String, ArrayList<EPGModel>> _collectionepg_list =
                    new ArrayMap<>();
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
            @NonNull final ArrayMap<String, ArrayList<EPGModel>> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are fetched in chunks.
        if (map.size() > 999) {
            // 999 keeps every IN list within SQLite's classic default limit of 999 bound
            // parameters. The method returns after the chunked fetch, so the single-query path
            // below only runs for 1 to 999 keys.
            RelationUtil.recursiveFetchArrayMap(map, true, (_tmpMap) -> fillEpgMap(_tmpMap));
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN (");
        final int _inputSize = keySet.size();
        // Adds one placeholder per key. The binding loop below walks the same key set in the same
        // order, so parameter n gets the nth key; for 3 keys, parameters 1 to 3 are bound.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per key and no others; for 500 keys the statement is acquired for 500
        // parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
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
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
    // Holds the reusable update statement that updateChannelArchive binds and executes.
    public final SharedSQLiteStatement updateStatement;

    // Returns every channel of one connection whose parental_control flag matches locked. Each
    // channel carries a favourite flag resolved against the connection's active profile.
    @Override
    public List<LiveChannelModel> getChannelsByParentalControl2(long connectionId, boolean locked) {
        // favourite is computed per row: 1 when stream_id is among the 'live' favourites for the
        // connection's active profile, else 0. The second OR branch is needed because profile_id =
        // NULL is never true in SQL. Without it, favourites saved with no profile would never
        // match when the connection has no active profile.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND parental_control=?", 2);
        // Parameter indexes are 1-based: 1 is connection_id and 2 is the parental flag.
        _sql.bindLong(1, connectionId);

        // Booleans are stored as integers, so true binds 1 and false binds 0. A stored flag with
        // any other value matches neither call.
        _sql.bindLong(2, locked ? 1 : 0);


        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _sql, false, null);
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
        final SupportSQLiteStatement _stmt = this.updateStatement.acquire();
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
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND tv_archive = '1' AND archive=? GROUP BY category_id ORDER BY default_category_index", 2);
        _sql.bindLong(1, connection_id);

        // archive binds as 1 or 0, so true selects rows stored with 1.
        _sql.bindLong(2, archive ? 1 : 0);


        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _sql, false, null);
        try {
            // Columns are looked up by name because SELECT * leaves their order to the table
            // definition, not to this query.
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
            // Here favourite is the stored column returned by SELECT *. It is not the per-profile
            // value that the explicit column lists compute with CASE.
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The query has a single parameter: the connection id.
        _statement.bindLong(1, connection_id);

        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
        try {
            // First pass: collect the distinct EPG channel ids, then load their EPG lists in one go
            final ArrayMap<String, ArrayList<EPGModel>> _collection_epg_list = new ArrayMap<String, ArrayList<EPGModel>>();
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
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND tv_archive = '1' AND parental_control=? GROUP BY category_id ORDER BY default_category_index", 2);
        _sql.bindLong(1, connection_id);

        // parental binds as 1 or 0, matching how the flag is stored.
        _sql.bindLong(2, parental ? 1 : 0);


        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _sql, false, null);
        try {
            // Lookups are by name for the same reason as in getArchiveCategories: SELECT * fixes
            // no column order.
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

    // Returns every channel of one connection whose category_name equals groupName exactly, with
    // favourite worked out per row. A null groupName is bound as SQL NULL, and "category_name =
    // NULL" never matches, so the list is then empty rather than all channels.
    @Override
    public List<LiveChannelModel> getChannelsByGroup(long connectionId, String groupName) {
        // The favourite column is 1 when stream_id appears among the connection's 'live'
        // favourites for the active profile. Inside the subqueries, connection_id refers to the
        // outer LiveChannelModel row, so each channel is checked against its own connection. The
        // second OR branch is needed because "profile_id = NULL" is never true in SQL. Without it,
        // favourites saved with no profile would never match while the connection has no active
        // profile. A NULL stream_id gives NULL for IN, which falls to ELSE 0.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ?", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // The query was acquired with 2 arguments, so both placeholders must be bound, including
        // the NULL case.
        if (groupName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupName);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions follow the explicit SELECT list
            final int _cursorIndexOfUid = 0;
            // These fixed positions must stay in step with the SELECT list. Inserting a column in
            // the query shifts every index after it.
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
            // getCount() only sizes the list up front; the loop still walks the cursor row by row.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item = new LiveChannelModel();
                final long _tmpUid;
                // uid, connection_id and num are read without a null check, unlike the string
                // columns.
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
                // Integer flags become booleans as "nonzero is true", so any stored value other
                // than 0 counts as true, not only 1.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                // The favourite value comes from the CASE expression, so it is always 0 or 1 here
                // and reflects the active profile at query time.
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
            // The cursor is closed before the statement is released, on both the normal and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the favourite live channels of a connection whose archive flag equals isarchive,
    // each paired with its EPG list. The favourite test in WHERE is the same subquery as the
    // favourite column, so every returned row has favourite = 1.
    @Override
    public List<LiveChannelWithEpgModel> getFavouriteChannelsByArchive2(long connectionId, boolean isarchive) {
        // Both favourite subqueries must be kept identical. If only one changes, rows could be
        // returned with favourite = 0, or favourites could be silently dropped.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND archive=?", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // Booleans are stored as 0/1 integers, so isarchive is bound as 1 or 0 to match archive.
        _statement.bindLong(_argIndex, isarchive ? 1l : 0l);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            // EPG lists keyed by epg_channel_id, filled in one pass before the rows are built
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<>();
            // First pass: collect each distinct non-null epg_channel_id (position 9) as a key with
            // an empty list. Null ids get no key.
            while (_cursor.moveToNext()) {
                final String _tmp;
                if (_cursor.isNull(9)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(9);
                }
                if (_tmp != null) {
                    // The containsKey check keeps one list per id, so channels that share an
                    // epg_channel_id share the same list instance.
                    if (!_collectionEpg_list.containsKey(_tmp)) {
                        _collectionEpg_list.put(_tmp, new ArrayList<EPGModel>());
                    }
                }
            }
            // This rewinds to before the first row so the second moveToNext loop starts at row 0
            // again. Without it, the second loop would see no rows and the result would be empty.
            _cursor.moveToPosition(-1);
            // fillEpgLists must run after every key is collected and before any row is built,
            // because the rows take their lists straight from the map.
            fillEpgLists(_collectionEpg_list);
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelWithEpgModel _item;
                final LiveChannelModel _tmpLiveTVModel;
                // The channel model is null only when all 25 columns are NULL. A row is still
                // added in that case, with a null liveTVModel, so callers must allow for it.
                if (! (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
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
                // The key is read again from position 9 because the channel model may be null, and
                // then it cannot be asked for it.
                final String _tmpKey;
                if (_cursor.isNull(9)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(9);
                }
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                // A non-null key was registered in the first pass, so this lookup returns the list
                // prepared for it.
                if (_tmpKey != null) {
                    _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey);
                } else {
                    // A row with no epg_channel_id gets its own fresh empty list rather than null.
                    // That way epg_list is never null for a null key.
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }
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


    // Returns one row per category_id for a connection and stream type, with
    // channel_count_per_group set to the number of matching channels in that category. Rows are
    // ordered by default_category_index.
    @Override
    public List<LiveChannelModel> getCategoryGroups(long connection_id, String stream_type, boolean archivehided) {
        // category_id != 'null' compares against the text "null", not SQL NULL. Rows with a real
        // NULL category_id are dropped too, because a comparison with NULL is never true. Only
        // categories whose name contains "24" are returned. With SELECT * and GROUP BY, SQLite
        // takes the non-aggregated columns from one row of each group, so uid, name and similar
        // fields describe just one channel in the category.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND archive =? AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index", 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // A null stream_type is bound as NULL, and "stream_type = NULL" matches nothing, so the
        // result is then empty.
        if (stream_type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_type);
        }
        _argIndex = 3;
        // archivehided is bound as 1 or 0 against the archive column.
        _statement.bindLong(_argIndex, archivehided ? 1l : 0l);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are found by name here because SELECT * gives no fixed order.
            // getColumnIndexOrThrow throws if a name is missing from the result.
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
            // This query has no CASE expression, so favourite must exist as a stored column of
            // LiveChannelModel for this lookup to succeed. The value read is the stored one, not
            // the per-profile result the other queries compute.
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            // The COUNT(*) alias is named channel_count_per_group, so this lookup is meant to pick
            // up the per-category count.
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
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


    // Writes one channel inside a transaction, so the change is applied as a whole or not at all.
    @Override
    public void updateChannel(LiveChannelModel channelList) {
        database.beginTransaction();
        try {
            accessSuperForChannel(this, channelList);
            // The transaction is marked successful only if writeChannel returned without throwing.
            // If it throws, this line is skipped and endTransaction discards the change.
            database.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so the transaction is closed even when writeChannel
            // throws.
            database.endTransaction();
        }
    }


    // Returns up to 500 channels of a connection, each paired with its EPG list, built in the same
    // two passes as getFavouriteChannelsByArchive2.
    @Override
    public List<LiveChannelWithEpgModel> getFirst500Channels(long connectionId) {
        // There is no ORDER BY, so when a connection has more than 500 channels the query does not
        // define which 500 come back or in what order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id = ?   LIMIT 500", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            // EPG lists keyed by epg_channel_id, filled in one pass before the rows are built
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<>();
            while (_cursor.moveToNext()) {
                final String _tmp;
                if (_cursor.isNull(9)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(9);
                }
                if (_tmp != null) {
                    if (!_collectionEpg_list.containsKey(_tmp)) {
                        _collectionEpg_list.put(_tmp, new ArrayList<EPGModel>());
                    }
                }
            }
            // This rewinds so the row-building loop starts from the first row after the
            // key-collecting pass.
            _cursor.moveToPosition(-1);
            // The EPG lists are filled once for every collected key before any
            // LiveChannelWithEpgModel is built.
            fillEpgLists(_collectionEpg_list);
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelWithEpgModel _item;
                final LiveChannelModel _tmpLiveTVModel;
                // A row yields a null liveTVModel only if all 25 columns are NULL. The item is
                // added either way.
                if (! (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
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
                final String _tmpKey;
                if (_cursor.isNull(9)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(9);
                }
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                // Rows with the same epg_channel_id receive the same list from the map, not a copy
                // each.
                if (_tmpKey != null) {
                    _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey);
                } else {
                    // A channel without an epg_channel_id gets a fresh empty list, so epg_list is
                    // not null here.
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }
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

    // Counts the channels of a connection that have a usable epg_channel_id.
    @Override
    public long countEpgChannels(long connectionID) {
        // The filter excludes the text "null", the empty string, and SQL NULL, since NULL fails
        // both != tests. connection_id is matched with LIKE against the bound number. With no
        // wildcard in the bound value, that is a match on its text form, so 5 matches 5 but not
        // 15.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ? AND epg_channel_id != 'null' AND epg_channel_id != ''", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) yields one row even when nothing matches, giving 0. The else branch returns
            // 0 if no row comes back at all.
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
     * Returns one row per category_id for the given connection, stream type and archive flag,
     * ordered by default_category_index. The list is empty when nothing matches.
     */
    @Override
    public List<LiveChannelModel> getCategoryGroupsByStreamType(final long connection_id, final String stream_type, final boolean archivehided) {
        // Columns other than COUNT(*) are not aggregated, so SQLite takes them from one row of
        // each group. Fields such as name or stream_id therefore describe an arbitrary channel in
        // the category, not the category itself. The != 'null' test compares against the
        // four-letter text, and rows whose category_id is SQL NULL are dropped as well, because
        // NULL != 'null' is not true.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND archive =? GROUP BY category_id ORDER BY default_category_index";
        // The 3 must equal the number of ? placeholders in the SQL above. The binds below fill
        // positions 1 to 3 in placeholder order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // A null stream_type binds SQL NULL, and stream_type = NULL is never true, so a null
        // argument always gives an empty list.
        if (stream_type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_type);
        }
        _argIndex = 3;
        // The archive column is matched as 1 or 0. Rows that store any other value for it are
        // never returned.
        _statement.bindLong(_argIndex, archivehided ? 1 : 0);
        // Room checks that this blocking call is not made on a thread that holds a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // false means no in-memory copy is asked for. The cursor is walked only once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name because SELECT * returns them in table order. A
            // missing column throws here, before any row is read.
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
            // getCount() is only a capacity hint. The loop below adds exactly one model per row.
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
                // Text columns keep SQL NULL as Java null. Only a non-null value is read with
                // getString.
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
                // Integer columns are read without a null check. On an Android cursor a NULL reads
                // as 0, so a missing num or uid becomes 0.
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
                // Boolean fields are stored as integers. Any non-zero value reads as true and NULL
                // reads as false.
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                // Read by name like the other columns. Its value comes from whichever column the
                // cursor resolves for the name channel_count_per_group.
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
            // Closing the cursor comes before releasing the statement. The released
            // RoomSQLiteQuery may be handed to another caller, so it must not be touched after
            // this.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets or clears the favourite flag through the shared statement, inside its own transaction.
     * Argument positions run favourite flag, connectionId, stream_id, names, and they must keep
     * the placeholder order of that statement's SQL.
     */
    @Override
    public void updateFavourite(final long connectionId, final String stream_id, final boolean is_favourite, final String names) {
        // Same thread check as the queries. It runs before acquire, so a failure here leaves the
        // shared statement untouched.
        __db.assertNotSuspendingTransaction();
        // Bindings from an earlier call may still be on the reused statement. Every position is
        // rebound below before it runs.
        final SupportSQLiteStatement _stmt = invalidationTracker.acquire();
        int _argIndex = 1;
        final int _tmp;
        // The flag is written as 1 or 0, which matches the != 0 reading used by the queries.
        _tmp = is_favourite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        // Null stream_id or names bind SQL NULL. If the statement compares them with =, no row is
        // updated, and the call still ends normally.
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
        // The outer try makes sure the statement goes back to its pool even if beginTransaction or
        // endTransaction throws.
        try {
            __db.beginTransaction();
            try {
                // The affected-row count is dropped. Callers cannot tell whether any row matched.
                _stmt.executeUpdateDelete();
                // Without this mark, endTransaction rolls the update back. It is reached only when
                // executeUpdateDelete did not throw.
                __db.setTransactionSuccessful();
            } finally {
                // Runs on both success and failure. It commits only when the mark above was set.
                __db.endTransaction();
            }
        } finally {
            invalidationTracker.release(_stmt);
        }
    }

    /**
     * Returns the connection's favourite channels with the given parental-control flag. Each
     * channel is paired with the EPG list for its epg_channel_id.
     */
    @Override
    public List<LiveChannelWithEpgModel> getFavouriteChannelsByParental(final long connectionId, final boolean parent) {
        // A channel counts as a favourite for the connection's active profile. When that profile
        // id is NULL, it matches favourites stored with a NULL profile_id. The IS NULL branch is
        // needed because NULL = NULL is not true in SQL. The WHERE clause repeats the same test,
        // so every returned row has favourite = 1.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND parental_control=?";
        // Two placeholders: connection_id first, then parental_control.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // parental_control is matched as exactly 1 or 0.
        _statement.bindLong(_argIndex, parent ? 1 : 0);
        __db.assertNotSuspendingTransaction();
        // true lets Room copy the rows into memory when needed. This cursor is walked twice, and
        // the EPG lookup runs between the two passes.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            // Collect the EPG channel ids first, then load their EPG lists in one pass
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
            while (_cursor.moveToNext()) {
                final String _key;
                // Index 9 is epg_channel_id in the explicit SELECT list. Reordering that list
                // breaks every fixed index in this method.
                if (_cursor.isNull(9)) {
                    _key = null;
                } else {
                    _key = _cursor.getString(9);
                }
                // Channels without an EPG id add no key and are not looked up.
                if(_key != null) {
                // Keeps the first list for a repeated id, so all channels sharing an id share one
                // list.
                if (!_collectionEpg_list.containsKey(_key)) {
                    _collectionEpg_list.put(_key, new ArrayList<EPGModel>());
                }
                }
            }
            // Rewinds to before the first row, so the next moveToNext() starts the second pass at
            // row 0.
            _cursor.moveToPosition(-1);
            // Fills the lists in place. It must run before the second pass, which only reads them.
            fillEpgLists(_collectionEpg_list);
            // The map is already filled at this point. The loop below only reads it.
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelWithEpgModel _item;
                final LiveChannelModel _tmp;
                // The model is left null only when all 25 columns are NULL. Column 17 comes from a
                // CASE that always yields 0 or 1, so this query never produces a null liveTVModel.
                if (!(_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
                    _tmp = new LiveChannelModel();
                    final long _tmpUid;
                    // Fixed indices 0 to 24 follow the order of the SELECT list above.
                    _tmpUid = _cursor.getLong(0);
                    _tmp.setUid(_tmpUid);
                    final long _tmpConnection_id;
                    _tmpConnection_id = _cursor.getLong(1);
                    _tmp.setConnection_id(_tmpConnection_id);
                    final String _tmpCategory_id;
                    if (_cursor.isNull(2)) {
                        _tmpCategory_id = null;
                    } else {
                        _tmpCategory_id = _cursor.getString(2);
                    }
                    _tmp.setCategory_id(_tmpCategory_id);
                    final String _tmpCategory_name;
                    if (_cursor.isNull(3)) {
                        _tmpCategory_name = null;
                    } else {
                        _tmpCategory_name = _cursor.getString(3);
                    }
                    _tmp.setCategory_name(_tmpCategory_name);
                    final long _tmpNum;
                    _tmpNum = _cursor.getLong(4);
                    _tmp.setNum(_tmpNum);
                    final String _tmpName;
                    if (_cursor.isNull(5)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(5);
                    }
                    _tmp.setName(_tmpName);
                    final String _tmpStream_type;
                    if (_cursor.isNull(6)) {
                        _tmpStream_type = null;
                    } else {
                        _tmpStream_type = _cursor.getString(6);
                    }
                    _tmp.setStream_type(_tmpStream_type);
                    final String _tmpStream_id;
                    if (_cursor.isNull(7)) {
                        _tmpStream_id = null;
                    } else {
                        _tmpStream_id = _cursor.getString(7);
                    }
                    _tmp.setStream_id(_tmpStream_id);
                    final String _tmpStream_icon;
                    if (_cursor.isNull(8)) {
                        _tmpStream_icon = null;
                    } else {
                        _tmpStream_icon = _cursor.getString(8);
                    }
                    _tmp.setStream_icon(_tmpStream_icon);
                    final String _tmpEpg_channel_id;
                    if (_cursor.isNull(9)) {
                        _tmpEpg_channel_id = null;
                    } else {
                        _tmpEpg_channel_id = _cursor.getString(9);
                    }
                    _tmp.setEpg_channel_id(_tmpEpg_channel_id);
                    final String _tmpUser_agent;
                    if (_cursor.isNull(10)) {
                        _tmpUser_agent = null;
                    } else {
                        _tmpUser_agent = _cursor.getString(10);
                    }
                    _tmp.setUser_agent(_tmpUser_agent);
                    final String _tmpAdded;
                    if (_cursor.isNull(11)) {
                        _tmpAdded = null;
                    } else {
                        _tmpAdded = _cursor.getString(11);
                    }
                    _tmp.setAdded(_tmpAdded);
                    final String _tmpCustom_sid;
                    if (_cursor.isNull(12)) {
                        _tmpCustom_sid = null;
                    } else {
                        _tmpCustom_sid = _cursor.getString(12);
                    }
                    _tmp.setCustom_sid(_tmpCustom_sid);
                    final String _tmpTv_archive;
                    if (_cursor.isNull(13)) {
                        _tmpTv_archive = null;
                    } else {
                        _tmpTv_archive = _cursor.getString(13);
                    }
                    _tmp.setTv_archive(_tmpTv_archive);
                    final String _tmpDirect_source;
                    if (_cursor.isNull(14)) {
                        _tmpDirect_source = null;
                    } else {
                        _tmpDirect_source = _cursor.getString(14);
                    }
                    _tmp.setDirect_source(_tmpDirect_source);
                    final String _tmpTv_archive_duration;
                    if (_cursor.isNull(15)) {
                        _tmpTv_archive_duration = null;
                    } else {
                        _tmpTv_archive_duration = _cursor.getString(15);
                    }
                    _tmp.setTv_archive_duration(_tmpTv_archive_duration);
                    final boolean _tmpParental_control;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(16);
                    _tmpParental_control = _tmp_1 != 0;
                    _tmp.setParental_control(_tmpParental_control);
                    final boolean _tmpFavourite;
                    final int _tmp_2;
                    // Computed by the CASE in the SQL rather than read from a stored column. In
                    // this method it is always 1.
                    _tmp_2 = _cursor.getInt(17);
                    _tmpFavourite = _tmp_2 != 0;
                    _tmp.setFavourite(_tmpFavourite);
                    final int _tmpChannel_count_per_group;
                    _tmpChannel_count_per_group = _cursor.getInt(18);
                    _tmp.setChannel_count_per_group(_tmpChannel_count_per_group);
                    final int _tmpDefault_category_index;
                    _tmpDefault_category_index = _cursor.getInt(19);
                    _tmp.setDefault_category_index(_tmpDefault_category_index);
                    final boolean _tmpSet_as_default;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(20);
                    _tmpSet_as_default = _tmp_3 != 0;
                    _tmp.setSet_as_default(_tmpSet_as_default);
                    final boolean _tmpArchive;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(21);
                    _tmpArchive = _tmp_4 != 0;
                    _tmp.setArchive(_tmpArchive);
                    final boolean _tmpChannelarchive;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(22);
                    _tmpChannelarchive = _tmp_5 != 0;
                    _tmp.setChannelarchive(_tmpChannelarchive);
                    final String _tmpLinkM3u8;
                    if (_cursor.isNull(23)) {
                        _tmpLinkM3u8 = null;
                    } else {
                        _tmpLinkM3u8 = _cursor.getString(23);
                    }
                    _tmp.setLinkM3u8(_tmpLinkM3u8);
                    final String _tmpLinkTS;
                    if (_cursor.isNull(24)) {
                        _tmpLinkTS = null;
                    } else {
                        _tmpLinkTS = _cursor.getString(24);
                    }
                    _tmp.setLinkTS(_tmpLinkTS);
                } else {
                    _tmp = null;
                }
                final ArrayList<EPGModel>_tmpEpg_listCollection;
                final String _key_1;
                // Reads the same column 9 used in the first pass, so the lookup key matches the
                // one added there.
                if (_cursor.isNull(9)) {
                    _key_1 = null;
                } else {
                    _key_1 = _cursor.getString(9);
                }
                // Every non-null key was put into the map in the first pass. Channels with the
                // same id get the same list instance, so a change to one list shows up on all of
                // them.
                if(_key_1 != null) {
                _tmpEpg_listCollection = _collectionEpg_list.get(_key_1);
                } else {
                    // A channel with no EPG id gets its own empty list, never null and never
                    // shared.
                    _tmpEpg_listCollection = new ArrayList<>();
                }
                    // One result item per row, in cursor order.
                    _item = new LiveChannelWithEpgModel();
                _item.liveTVModel = _tmp;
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
     * Returns all channels of the connection whose parental_control equals the given flag, without
     * EPG data. The favourite field is computed from the active profile in the same way as in the
     * favourites query.
     */
    @Override
    public List<LiveChannelModel> getChannelsByParentalLock(final long connectionId, final boolean islock) {
        // Same 25-column order as the favourites query, so the fixed indices below match it. Only
        // the WHERE clause differs.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND parental_control=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, islock ? 1 : 0);
        __db.assertNotSuspendingTransaction();
        // Single pass with no nested query, so no in-memory copy is asked for.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                final long _tmpUid;
                // Positional reads: 0 is uid, 9 is epg_channel_id, 17 is the computed favourite,
                // 24 is linkTS.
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
     * Returns the radio streams of one category name for the connection, each paired with its EPG
     * list. The two-pass EPG loading works as in the favourites query.
     */
    @Override
    public List<LiveChannelWithEpgModel> getRadioChannelsByGroup2(final long connectionId, final String groupName) {
        // The stream type is fixed to 'radio_streams' in the SQL. Only connection_id and
        // category_name are bound.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND stream_type='radio_streams'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // A null groupName binds SQL NULL, and category_name = NULL never matches, so the result
        // is an empty list.
        if (groupName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupName);
        }
        __db.assertNotSuspendingTransaction();
        // Walked twice with the EPG fetch in between, so the copy option is turned on as in the
        // favourites query.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            // Collect the EPG channel ids first, then load their EPG lists in one pass
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
            while (_cursor.moveToNext()) {
                final String _key;
                if (_cursor.isNull(9)) {
                    _key = null;
                } else {
                    _key = _cursor.getString(9);
                }
                if(_key != null) {
                if (!_collectionEpg_list.containsKey(_key)) {
                    _collectionEpg_list.put(_key, new ArrayList<EPGModel>());
                }
                }
            }
            // Rewinds for the second pass after the EPG ids were collected.
            _cursor.moveToPosition(-1);
            fillEpgLists(_collectionEpg_list);
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelWithEpgModel _item;
                final LiveChannelModel _tmp;
                // Column 17 is always 0 or 1 here as well, so each item carries a non-null channel
                // model.
                if (!(_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24))) {
                    _tmp = new LiveChannelModel();
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(0);
                    _tmp.setUid(_tmpUid);
                    final long _tmpConnection_id;
                    _tmpConnection_id = _cursor.getLong(1);
                    _tmp.setConnection_id(_tmpConnection_id);
                    final String _tmpCategory_id;
                    if (_cursor.isNull(2)) {
                        _tmpCategory_id = null;
                    } else {
                        _tmpCategory_id = _cursor.getString(2);
                    }
                    _tmp.setCategory_id(_tmpCategory_id);
                    final String _tmpCategory_name;
                    if (_cursor.isNull(3)) {
                        _tmpCategory_name = null;
                    } else {
                        _tmpCategory_name = _cursor.getString(3);
                    }
                    _tmp.setCategory_name(_tmpCategory_name);
                    final long _tmpNum;
                    _tmpNum = _cursor.getLong(4);
                    _tmp.setNum(_tmpNum);
                    final String _tmpName;
                    if (_cursor.isNull(5)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(5);
                    }
                    _tmp.setName(_tmpName);
                    final String _tmpStream_type;
                    if (_cursor.isNull(6)) {
                        _tmpStream_type = null;
                    } else {
                        _tmpStream_type = _cursor.getString(6);
                    }
                    _tmp.setStream_type(_tmpStream_type);
                    final String _tmpStream_id;
                    if (_cursor.isNull(7)) {
                        _tmpStream_id = null;
                    } else {
                        _tmpStream_id = _cursor.getString(7);
                    }
                    _tmp.setStream_id(_tmpStream_id);
                    final String _tmpStream_icon;
                    if (_cursor.isNull(8)) {
                        _tmpStream_icon = null;
                    } else {
                        _tmpStream_icon = _cursor.getString(8);
                    }
                    _tmp.setStream_icon(_tmpStream_icon);
                    final String _tmpEpg_channel_id;
                    if (_cursor.isNull(9)) {
                        _tmpEpg_channel_id = null;
                    } else {
                        _tmpEpg_channel_id = _cursor.getString(9);
                    }
                    _tmp.setEpg_channel_id(_tmpEpg_channel_id);
                    final String _tmpUser_agent;
                    if (_cursor.isNull(10)) {
                        _tmpUser_agent = null;
                    } else {
                        _tmpUser_agent = _cursor.getString(10);
                    }
                    _tmp.setUser_agent(_tmpUser_agent);
                    final String _tmpAdded;
                    if (_cursor.isNull(11)) {
                        _tmpAdded = null;
                    } else {
                        _tmpAdded = _cursor.getString(11);
                    }
                    _tmp.setAdded(_tmpAdded);
                    final String _tmpCustom_sid;
                    if (_cursor.isNull(12)) {
                        _tmpCustom_sid = null;
                    } else {
                        _tmpCustom_sid = _cursor.getString(12);
                    }
                    _tmp.setCustom_sid(_tmpCustom_sid);
                    final String _tmpTv_archive;
                    if (_cursor.isNull(13)) {
                        _tmpTv_archive = null;
                    } else {
                        _tmpTv_archive = _cursor.getString(13);
                    }
                    _tmp.setTv_archive(_tmpTv_archive);
                    final String _tmpDirect_source;
                    if (_cursor.isNull(14)) {
                        _tmpDirect_source = null;
                    } else {
                        _tmpDirect_source = _cursor.getString(14);
                    }
                    _tmp.setDirect_source(_tmpDirect_source);
                    final String _tmpTv_archive_duration;
                    if (_cursor.isNull(15)) {
                        _tmpTv_archive_duration = null;
                    } else {
                        _tmpTv_archive_duration = _cursor.getString(15);
                    }
                    _tmp.setTv_archive_duration(_tmpTv_archive_duration);
                    final boolean _tmpParental_control;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(16);
                    _tmpParental_control = _tmp_1 != 0;
                    _tmp.setParental_control(_tmpParental_control);
                    final boolean _tmpFavourite;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(17);
                    _tmpFavourite = _tmp_2 != 0;
                    _tmp.setFavourite(_tmpFavourite);
                    final int _tmpChannel_count_per_group;
                    _tmpChannel_count_per_group = _cursor.getInt(18);
                    _tmp.setChannel_count_per_group(_tmpChannel_count_per_group);
                    final int _tmpDefault_category_index;
                    _tmpDefault_category_index = _cursor.getInt(19);
                    _tmp.setDefault_category_index(_tmpDefault_category_index);
                    final boolean _tmpSet_as_default;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(20);
                    _tmpSet_as_default = _tmp_3 != 0;
                    _tmp.setSet_as_default(_tmpSet_as_default);
                    final boolean _tmpArchive;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(21);
                    _tmpArchive = _tmp_4 != 0;
                    _tmp.setArchive(_tmpArchive);
                    final boolean _tmpChannelarchive;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(22);
                    _tmpChannelarchive = _tmp_5 != 0;
                    _tmp.setChannelarchive(_tmpChannelarchive);
                    final String _tmpLinkM3u8;
                    if (_cursor.isNull(23)) {
                        _tmpLinkM3u8 = null;
                    } else {
                        _tmpLinkM3u8 = _cursor.getString(23);
                    }
                    _tmp.setLinkM3u8(_tmpLinkM3u8);
                    final String _tmpLinkTS;
                    if (_cursor.isNull(24)) {
                        _tmpLinkTS = null;
                    } else {
                        _tmpLinkTS = _cursor.getString(24);
                    }
                    _tmp.setLinkTS(_tmpLinkTS);
                } else {
                    _tmp = null;
                }
                final ArrayList<EPGModel>_tmpEpg_listCollection;
                final String _key_1;
                if (_cursor.isNull(9)) {
                    _key_1 = null;
                } else {
                    _key_1 = _cursor.getString(9);
                }
                if(_key_1 != null) {
                _tmpEpg_listCollection = _collectionEpg_list.get(_key_1);
                } else {
                    _tmpEpg_listCollection = new ArrayList<>();
                }
                    _item = new LiveChannelWithEpgModel();
                _item.liveTVModel = _tmp;
                _item.epg_list = _tmpEpg_listCollection;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  public final SharedSQLiteStatement __preparedStmtOfRenameCategory;

  public final SharedSQLiteStatement __preparedStmtOfUpdateVodArchive;

  @Override
  public List<LiveChannelWithEpgModel> getParentalChannelsWithEpg(final long connection_id,
      final boolean islock) {
    // Every column is listed in a fixed order because the row mapping below reads by position (0
    // to 24). Adding, removing or reordering a selected column shifts every index after it. The
    // favourite column is 1 only when stream_id is among the connection's 'live' favourites for
    // its active profile. When the connection has no active profile, only favourites with a NULL
    // profile_id count.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND parental_control=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, islock ? 1L : 0L);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final ArrayMap<String, ArrayList<EPGModel>> _epgTblRelationCollection = new ArrayMap<String, ArrayList<EPGModel>>();
      // Collect the distinct EPG channel ids (column 9) so their EPG lists can be loaded at once
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(9);
        }
        if (_tmpKey != null) {
          if (!_epgTblRelationCollection.containsKey(_tmpKey)) {
            _epgTblRelationCollection.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewind to before the first row. The first pass left the cursor after the last row, so
      // without this the second loop would add nothing and return an empty list.
      _cursor.moveToPosition(-1);
      // The EPG lists must be filled before the second pass. Rows only look their list up by key
      // and do not load anything themselves.
      fillEpgLists(_epgTblRelationCollection);
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelWithEpgModel _item;
        final LiveChannelModel _tmpLiveTVModel;
        // A channel model is left null only when all 25 columns are NULL. Any non-null column
        // produces a model, and the NULL columns map to null strings.
        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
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
          final int _tmp;
          _tmp = _cursor.getInt(16);
          // Integer flags become booleans by comparing with zero. Any non-zero value, not just 1,
          // reads as true.
          _tmpLiveTVModel.setParental_control(_tmp != 0);
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(17);
          _tmpLiveTVModel.setFavourite(_tmp_1 != 0);
          _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(18));
          _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(19));
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(20);
          _tmpLiveTVModel.setSet_as_default(_tmp_2 != 0);
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(21);
          _tmpLiveTVModel.setArchive(_tmp_3 != 0);
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(22);
          _tmpLiveTVModel.setChannelarchive(_tmp_4 != 0);
          _tmpLiveTVModel.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
          _tmpLiveTVModel.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
        }
        final ArrayList<EPGModel> _epglistModelCollection;
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(9);
        }
        // Rows with the same epg_channel_id receive the list stored under that key in the map. A
        // row with a NULL id gets its own empty list instead of null.
        if (_tmpKey_1 != null) {
          _epglistModelCollection = _epgTblRelationCollection.get(_tmpKey_1);
        } else {
          _epglistModelCollection = new ArrayList<EPGModel>();
        }
        _item = new LiveChannelWithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _epglistModelCollection;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets the archive flag for the rows the shared update statement matches for this connection and
   * category. Binding order is fixed by that statement's placeholders: flag, connection, category.
   */
  @Override
  public void updateVodArchive(final long connection_id, final String category_ID,
      final boolean is_archive) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVodArchive.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, is_archive ? 1L : 0L);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, connection_id);
    _argIndex = 3;
    // A null category is bound as SQL NULL rather than skipped, so all three placeholders are
    // always bound.
    if (category_ID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category_ID);
    }
    // The outer finally returns the shared statement even if the transaction cannot begin. The
    // inner finally ends the transaction whether or not the update succeeded.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // The update is committed only if executeUpdateDelete returns normally. If it throws,
        // endTransaction rolls it back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateVodArchive.release(_stmt);
    }
  }

  /**
   * Returns favourite channels of the active profile that have a usable EPG id and the given
   * channelarchive flag, each paired with its EPG list.
   */
  @Override
  public List<LiveChannelWithEpgModel> getFavouriteEpgChannelsByArchive(final long connection_id,
      final boolean is_archive) {
    // Uses the same column order as getParentalChannelsWithEpg, so the positional mapping below is
    // identical. The filter epg_channel_id != 'null' removes the literal text "null". A SQL NULL
    // id is also dropped, because comparing NULL with != is never true. As a result, column 9 is
    // never NULL in these rows, and the empty-list branch below does not occur here.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != '' AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // The channelarchive flag is stored as 1 or 0, so the boolean is bound as one of those.
    _statement.bindLong(_argIndex, is_archive ? 1L : 0L);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final ArrayMap<String, ArrayList<EPGModel>> _epgTblRelationCollection = new ArrayMap<String, ArrayList<EPGModel>>();
      // Collect the distinct EPG channel ids (column 9) so their EPG lists can be loaded at once
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(9);
        }
        if (_tmpKey != null) {
          if (!_epgTblRelationCollection.containsKey(_tmpKey)) {
            _epgTblRelationCollection.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewind to before the first row so the second pass sees every row again.
      _cursor.moveToPosition(-1);
      // The EPG lists are filled once for all collected keys before any row is built.
      fillEpgLists(_epgTblRelationCollection);
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelWithEpgModel _item;
        final LiveChannelModel _tmpLiveTVModel;
        // A channel model is left null only when all 25 columns are NULL.
        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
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
          final int _tmp;
          _tmp = _cursor.getInt(16);
          _tmpLiveTVModel.setParental_control(_tmp != 0);
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(17);
          _tmpLiveTVModel.setFavourite(_tmp_1 != 0);
          _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(18));
          _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(19));
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(20);
          _tmpLiveTVModel.setSet_as_default(_tmp_2 != 0);
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(21);
          _tmpLiveTVModel.setArchive(_tmp_3 != 0);
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(22);
          _tmpLiveTVModel.setChannelarchive(_tmp_4 != 0);
          _tmpLiveTVModel.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
          _tmpLiveTVModel.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
        }
        final ArrayList<EPGModel> _epglistModelCollection;
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(9);
        }
        // The list is taken from the map by key. Rows sharing an id therefore receive the list
        // stored under that key.
        if (_tmpKey_1 != null) {
          _epglistModelCollection = _epgTblRelationCollection.get(_tmpKey_1);
        } else {
          _epglistModelCollection = new ArrayList<EPGModel>();
        }
        _item = new LiveChannelWithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _epglistModelCollection;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Renames through the shared prepared statement. The new title goes in placeholder 1 and the
   * category id in placeholder 2, and either may be bound as NULL.
   */
  @Override
  public void renameCategory(final String new_title, final String category_ID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRenameCategory.acquire();
    int _argIndex = 1;
    if (new_title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, new_title);
    }
    _argIndex = 2;
    if (category_ID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category_ID);
    }
    // The shared statement is released in the outer finally, so it is returned even if the
    // transaction fails to begin.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRenameCategory.release(_stmt);
    }
  }

  /**
   * Returns one row per category_id for this connection among channels with tv_archive '1' and the
   * given parental and archive flags, ordered by default_category_index. An empty list means no
   * channel matched.
   */
  @Override
  public List<LiveChannelModel> getArchiveCategoriesByParental(final long connection_id,
      final boolean islock, final boolean is_archive) {
    // GROUP BY makes COUNT(*) the number of matching channels in each category. For example, 3
    // matching channels in category "5" give one row with a count of 3. The other columns of that
    // row come from one channel of the group, so per-channel fields describe only that channel.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND tv_archive = '1' AND parental_control=? AND archive =? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // Both flags are bound as 1 or 0, in the order parental_control, then archive.
    _statement.bindLong(_argIndex, islock ? 1L : 0L);
    _argIndex = 3;
    _statement.bindLong(_argIndex, is_archive ? 1L : 0L);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unlike the EPG queries, columns here are found by name because SELECT * fixes no order. A
      // missing column throws before any row is read.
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
      final int _cursorIndexOfChannelArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      // Sized to the number of category rows, which is the number of groups, not channels.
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
        // A NULL flag column reads as 0 here and therefore becomes false.
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        // This value is the group count computed by the query, one per category.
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
        final boolean _tmpChannelArchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChannelArchive);
        _tmpChannelArchive = _tmp_4 != 0;
        _item.setChannelarchive(_tmpChannelArchive);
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
    public final RoomDatabase __database;

    public final EntityInsertionAdapter<LiveChannelModel> __insertionAdapter2;

    @Override
    public void insertChannels(final List<LiveChannelModel> liveChannelList) {
        __database.assertNotSuspendingTransaction();
        __database.beginTransaction();
        try {
            __insertionAdapter2.insert(liveChannelList);
            // This must be the last step inside the try. If insert throws, it is skipped, and
            // endTransaction in the finally block then rolls back every row written so far.
            __database.setTransactionSuccessful();
        } finally {
            // This runs on both success and failure so the transaction is always closed. Leaving
            // it open would block other writers on this database.
            __database.endTransaction();
        }
    }

    @Override
    public long countFavouriteEpgChannels(final long connectionId) {
        // A channel counts as a favourite when its stream_id is listed in ProfileFavouriteModel
        // for the same connection, with content_type 'live', under that connection's active
        // profile. The extra IS NULL branch is needed because "profile_id = NULL" is never true in
        // SQL. Without it, favourites saved with no profile would never match while the connection
        // has no active profile.
        final String _sql = "SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND epg_channel_id != 'null' AND epg_channel_id != ''";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        __database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__database, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) always yields one row. The 0 fallback covers only a cursor that reports no
            // rows at all.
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

    @Override
    public List<LiveChannelModel> getParentalCategoryGroups(final long connectionId,
            final boolean isParental) {
        // GROUP BY category_id returns one row per category. With SELECT *, SQLite fills the
        // non-aggregated columns from one arbitrary channel of that group, so uid, name, stream_id
        // and the other columns belong to a single representative channel. channel_count_per_group
        // is the COUNT(*) of channels in that group that passed the filters.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND tv_archive = '1' AND parental_control=? GROUP BY category_id ORDER BY default_category_index";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // Booleans are stored as integers, so true binds 1 and false binds 0 to match
        // parental_control.
        final int _tmp = isParental ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__database, _statement, false, null);
        try {
            // SELECT * yields the columns in table order, so each one is located by name instead
            // of by a fixed position.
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
            // Unlike the other channel queries, this reads the stored favourite column. The active
            // profile's favourites are not consulted here.
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndex(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndex(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndex(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndex(_cursor, "linkTS");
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
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfParentalControl);
                // Any non-zero stored value reads as true. A NULL reads as 0 through getInt and so
                // becomes false.
                _tmpParental_control = _tmp_5 != 0;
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

    @Override
    public List<LiveChannelWithEpgModel> getChannelsByGroup2(final long connectionId,
            final String categoryName) {
        // Here favourite is not the stored column. It is computed per row from
        // ProfileFavouriteModel under the same active-profile rule as countFavouriteEpgChannels. A
        // channel is 1 only if the current profile has favourited it, whatever the stored flag
        // says.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // A null categoryName is bound as SQL NULL. "category_name = NULL" never matches, so a
        // null name always returns an empty list rather than the unnamed channels.
        if (categoryName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryName);
        }
        __database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__database, _statement, true, null);
        try {
            // Collect the distinct EPG channel ids first so their programme lists can be loaded together.
            final ArrayMap<String, ArrayList<EPGModel>> _epgBucketMap = new ArrayMap<>();
            // First pass: this only gathers the keys. No channel objects are built until the EPG
            // lists have been loaded.
            while (_cursor.moveToNext()) {
                String _key;
                if (_cursor.isNull(9)) {
                    _key = null;
                } else {
                    _key = _cursor.getString(9);
                }
                // Rows with a NULL epg_channel_id get no bucket, and repeated ids keep the bucket
                // made for their first row. Each distinct id therefore appears in the map exactly
                // once.
                if (_key == null || _epgBucketMap.containsKey(_key)) {
                    continue;
                }
                _epgBucketMap.put(_key, new ArrayList<EPGModel>());
            }
            // This rewinds to before the first row so the second loop starts at row 0 again.
            // Without it, moveToNext would return false at once and the result would be empty. The
            // cursor is read twice, so it must allow repositioning.
            _cursor.moveToPosition(-1);
            // The buckets must exist before this call and must be filled before the second pass.
            // The second pass hands out these exact list objects.
            fillEpgLists(_epgBucketMap);
            // getCount is only a capacity hint. There is one result item per row, including rows
            // whose liveTVModel ends up null.
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelWithEpgModel _item;
                final LiveChannelModel _tmpLiveTVModel;
                // liveTVModel is left null only when all 25 selected columns are NULL. If any
                // column has a value, a model is built. NULL text columns become null strings, and
                // NULL numeric or flag columns read as 0 or false.
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
                    _tmpLiveTVModel = null;
                } else {
                    _tmpLiveTVModel = new LiveChannelModel();
                    final long _tmpUid;
                    // Positions 0 to 24 follow the order of the SELECT list. Position 9 is
                    // epg_channel_id and 17 is the computed favourite. If a column is added,
                    // removed or moved in the query, every index here and in both EPG passes must
                    // shift to match.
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
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                // The key is read again from column 9, not from the model, because the model may
                // be null for an all-NULL row.
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                // Channels with the same epg_channel_id receive the same list object from the map.
                // A change made through one channel's epg_list is seen by every other channel
                // sharing that id.
                if (_tmpKey_1 != null) {
                    _tmpEpg_listCollection = _epgBucketMap.get(_tmpKey_1);
                } else {
                    // A channel with no epg_channel_id gets its own new empty list. This way
                    // epg_list is never null for such rows.
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }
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

    @Override
    public List<LiveChannelModel> getChannelsByCategoryId(final String categoryId) {
        // Only this query has no connection_id filter, so matching channels from every connection
        // are returned. LIKE also treats % and _ inside categoryId as wildcards and ignores ASCII
        // case. For example, "1_" would match both "12" and "1A".
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE category_id LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null categoryId binds NULL, and "LIKE NULL" is never true, so the result is empty.
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        __database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__database, _statement, false, null);
        try {
            // Plain channels with no EPG attached, so one pass over the cursor is enough.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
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

    @Override
    public List<LiveChannelWithEpgModel> getChannelsByLockAndArchive2(final long connectionId,
            final boolean isLock, final boolean isArchive) {
        // Both flags are exact integer matches. A row stored with NULL in parental_control or
        // archive matches neither true nor false.
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND parental_control=? AND archive =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        final int _tmp = isLock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        // isArchive is bound as 1 or 0 and compared with the archive column, not with tv_archive.
        final int _tmp_1 = isArchive ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_1);
        __database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__database, _statement, true, null);
        try {
            // Collect the distinct EPG channel ids first so their programme lists can be loaded together.
            final ArrayMap<String, ArrayList<EPGModel>> _epgBucketMap = new ArrayMap<>();
            // Same two-pass scheme as getChannelsByGroup2: gather the distinct non-null
            // epg_channel_id values, load their lists, then build the items.
            while (_cursor.moveToNext()) {
                String _key;
                if (_cursor.isNull(9)) {
                    _key = null;
                } else {
                    _key = _cursor.getString(9);
                }
                if (_key == null || _epgBucketMap.containsKey(_key)) {
                    continue;
                }
                _epgBucketMap.put(_key, new ArrayList<EPGModel>());
            }
            // Rewind is required before the second pass, for the same reason as in
            // getChannelsByGroup2.
            _cursor.moveToPosition(-1);
            fillEpgLists(_epgBucketMap);
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelWithEpgModel _item;
                final LiveChannelModel _tmpLiveTVModel;
                // liveTVModel is null only if every column is NULL, as in getChannelsByGroup2.
                if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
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
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                final String _tmpKey_1;
                if (_cursor.isNull(9)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(9);
                }
                // Channels sharing an epg_channel_id share one list instance. Channels without one
                // get a new empty list.
                if (_tmpKey_1 != null) {
                    _tmpEpg_listCollection = _epgBucketMap.get(_tmpKey_1);
                } else {
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }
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

  /**
   * Returns this connection's channels whose parental_control and channelarchive equal the given
   * flags, each paired with the EPG entries for its epg_channel_id.
   */
  @Override
  public List<LiveChannelWithEpgModel> getChannelsByLockAndChannelArchive(final long connectionId,
      final boolean islock, final boolean israchive) {
    // favourite is 1 when stream_id appears among the 'live' favourites matching connection_uid =
    // connection_id for the connection's active profile. The IS NULL branch is needed because NULL
    // = NULL is not true in SQL; without it, favourites stored with no profile would never match a
    // connection whose active_profile_id is NULL. parental_control and channelarchive must equal
    // the bound 1 or 0 exactly, so a stored 2 is read as true below but is never selected by
    // either flag.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND parental_control=? AND channelarchive=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // Booleans are bound as 1 or 0 to compare with the integer columns. Placeholder indexes are
    // 1-based, in the order the ? marks appear.
    _statement.bindLong(_argIndex, islock ? 1 : 0);
    _argIndex = 3;
    _statement.bindLong(_argIndex, israchive ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // These fixed positions follow the order of the SELECT list above. Adding, removing or
      // reordering a column in the query must shift them to match, because nothing checks them by
      // name.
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
      // First pass over the cursor. Each distinct non-null epg_channel_id is registered with an
      // empty list, so fillEpgLists can fill every list in one call before any channel item is
      // built.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        // Duplicate keys are registered once. The containsKey check stops a later row from
        // replacing an existing list; for example, three channels with the same epg_channel_id
        // yield a single entry.
        if (_tmpKey != null && !_collectionEpgList.containsKey(_tmpKey)) {
          _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
        }
      }
      // Rewinds to before the first row so that the build loop's first moveToNext lands on row 0
      // again. Without this the cursor stays past the last row and the method returns an empty
      // list, even though the EPG lists were filled.
      _cursor.moveToPosition(-1);
      // This must run after the key pass has registered every key and before the build pass. Only
      // keys present in the map when it runs get their lists filled, and the build pass reads its
      // lists from this map.
      fillEpgLists(_collectionEpgList);
      // The list is sized from the row count. Rewinding does not change getCount, and every row
      // adds exactly one item, all-NULL rows included.
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelWithEpgModel _item;
        final LiveChannelModel _tmpLiveTVModel;
        // A model is built unless every selected column is NULL. An all-NULL row leaves
        // liveTVModel null, but the item is still added with an EPG list, so callers must allow a
        // null liveTVModel.
        if (! (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS))) {
          _tmpLiveTVModel = new LiveChannelModel();
          // uid, connection_id and num are read without a null check. On SQLite cursors a NULL in
          // these columns becomes 0 rather than raising an error.
          _tmpLiveTVModel.setUid(_cursor.getLong(_cursorIndexOfUid));
          _tmpLiveTVModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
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
          _tmpLiveTVModel.setNum(_cursor.getLong(_cursorIndexOfNum));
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
          // Any nonzero stored value reads as true, so 1 and 2 both give true. There is no null
          // check here; a NULL is read as 0 by SQLite cursors and so becomes false.
          final boolean _tmpParental_control;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_1 != 0;
          _tmpLiveTVModel.setFavourite(_tmpFavourite);
          _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
          _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
          final boolean _tmpSet_as_default;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_2 != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_3 != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_4 != 0;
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
        } else {
          _tmpLiveTVModel = null;
        }
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        final String _tmpKey_1;
        // The key is read straight from the cursor, not from the model, so the lookup works the
        // same whether or not a model was built for this row.
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        // A row with an epg_channel_id takes the list registered under that key in the first pass.
        // A row without one gets its own new empty list instead of a map entry.
        if(_tmpKey_1 != null) {
          _tmpEpg_listCollection = _collectionEpgList.get(_tmpKey_1);
        } else {
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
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

  /**
   * Returns this connection's channels whose tv_archive is '1', each paired with EPG entries in
   * the same two-pass way as getChannelsByLockAndChannelArchive.
   */
  @Override
  public List<LiveChannelWithEpgModel> getArchivableChannels(final long connectionId) {
    // The column list and favourite rule are the same as above; only the filter differs.
    // tv_archive is compared with the text '1', matching how it is read back as a String below. No
    // parental or channelarchive flag is applied, so locked and unlocked channels both appear.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND tv_archive = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // These positions follow the SELECT list order and must change with it.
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
      // First pass: each distinct non-null epg_channel_id is registered once so fillEpgLists can
      // fill all lists in one call.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey != null && !_collectionEpgList.containsKey(_tmpKey)) {
          _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
        }
      }
      // Same rewind as in the lock query. Without it the build loop starts past the last row and
      // returns an empty list.
      _cursor.moveToPosition(-1);
      fillEpgLists(_collectionEpgList);
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelWithEpgModel _item;
        final LiveChannelModel _tmpLiveTVModel;
        // Only a row with every selected column NULL leaves liveTVModel null; that item is still
        // added with its EPG list.
        if (! (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS))) {
          _tmpLiveTVModel = new LiveChannelModel();
          _tmpLiveTVModel.setUid(_cursor.getLong(_cursorIndexOfUid));
          _tmpLiveTVModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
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
          _tmpLiveTVModel.setNum(_cursor.getLong(_cursorIndexOfNum));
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
          // Nonzero means true; a NULL is read as 0 by SQLite cursors, giving false.
          final boolean _tmpParental_control;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_1 != 0;
          _tmpLiveTVModel.setFavourite(_tmpFavourite);
          _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
          _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
          final boolean _tmpSet_as_default;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_2 != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_3 != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_4 != 0;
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
        } else {
          _tmpLiveTVModel = null;
        }
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        // Channels with an epg_channel_id take the list registered for that key. A NULL id gets a
        // new empty list.
        if(_tmpKey_1 != null) {
          _tmpEpg_listCollection = _collectionEpgList.get(_tmpKey_1);
        } else {
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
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

  /**
   * Returns every channel row, with no EPG lists attached.
   */
  @Override
  public List<LiveChannelModel> getAllChannels() {
    // There is no WHERE clause, so this returns channels of every connection. favourite is still
    // worked out per row against that row's own connection_id and its active profile.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Without EPG lists a single pass over the cursor is enough; there is no key pass or rewind.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These positions follow the SELECT list order; reordering the query without updating them
      // reads the wrong columns.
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
      // One model per row. Unlike the EPG queries, no all-NULL check is made, so every item is a
      // non-null model.
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        _item.setUid(_cursor.getLong(_cursorIndexOfUid));
        _item.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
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
        _item.setNum(_cursor.getLong(_cursorIndexOfNum));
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
        // Nonzero means true; a NULL is read as 0 by SQLite cursors, giving false.
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
        _item.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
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
   * Returns one channel row per category for this connection and lock flag, carrying the number of
   * matching channels in that category.
   */
  @Override
  public List<LiveChannelModel> getGroupedCategories(final long connection_id, final boolean islock) {
    // Rows with the literal text 'null' or an empty epg_channel_id are dropped. A real NULL is
    // dropped too, because comparing NULL with != yields NULL, not true. COUNT(*) counts only the
    // rows left after this filter. For example, a category whose channels have ids 'x', 'y', ''
    // and NULL gives one row with a count of 2. The other columns of each row come from one
    // channel of the group, chosen by SQLite. Rows are ordered by default_category_index.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=?  GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // The lock flag is bound as 1 or 0, so only rows storing exactly that value in
    // parental_control are counted.
    _statement.bindLong(_argIndex, islock ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * follows the table's own column order rather
      // than a fixed list. Each lookup throws if the result has no column of that name, so a
      // missing column such as favourite fails before any row is read.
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
      // There is one item per category group; a connection with no matching channels returns an
      // empty list.
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        _item.setUid(_cursor.getLong(_cursorIndexOfUid));
        _item.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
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
        _item.setNum(_cursor.getLong(_cursorIndexOfNum));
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
        // Nonzero means true; a NULL is read as 0 by SQLite cursors, giving false.
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
        _item.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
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
   * Returns one row per category for a connection, stream type, lock flag and archive flag,
   * ordered by default_category_index. Non-aggregated columns in each row come from one channel of
   * that category, and COUNT(*) gives how many channels matched in it.
   */
  @Override
  public List<LiveChannelModel> getCategoriesByStreamType(final long connection_id,
      final String stream_type, final boolean islock, final boolean isarchive) {
    // category_id != 'null' compares against the four-letter string, not SQL NULL. Rows whose
    // category_id is SQL NULL are still excluded, because NULL != 'null' evaluates to NULL, which
    // WHERE treats as false.
    final String sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? AND archive=? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // A null stream_type is bound as SQL NULL, and "stream_type = NULL" is never true, so a null
    // argument always yields an empty list.
    if (stream_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stream_type);
    }
    _argIndex = 3;
    // Booleans are stored as integers, so true binds 1 and false binds 0. For example, islock=true
    // with isarchive=false binds (…, 1, 0).
    final int _tmp = islock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    final int _tmp_1 = isarchive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
      // Sizing the list to the row count avoids regrowth while every row is added.
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        // Integer flags map to true for any non-zero value, so a stored 2 reads as true, the same
        // as 1.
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

  /**
   * Returns channels with tv_archive = '1' in one named group of a connection, each paired with
   * its EPG list. A null groupName binds NULL and matches no rows.
   */
  @Override
  public List<LiveChannelWithEpgModel> getArchivableChannelsByGroup(final long connectionId,
      final String groupName) {
    // Rows are read by column position, not name: 9 is epg_channel_id and 17 is the computed
    // favourite. Reordering or inserting columns in this SELECT shifts every index used below.
    final String sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND tv_archive = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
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
      // First pass over the cursor collects each distinct non-null epg_channel_id as a key with an
      // empty list, so EPG rows for all channels can be loaded in one batch rather than one query
      // per channel.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(9);
        }
        // Duplicate keys are skipped, so channels sharing an epg_channel_id share one list.
        if (_tmpKey != null && !_collectionEpg_list.containsKey(_tmpKey)) {
          _collectionEpg_list.put(_tmpKey, new ArrayList<EPGModel>());
        }
      }
      // Rewinding to -1, before the first row, lets the next moveToNext() land on row 0 for the
      // second pass. Without it the second loop would see no rows.
      _cursor.moveToPosition(-1);
      // This must run after every key is collected and before results are built, so each list is
      // filled when it is attached to a channel.
      fillEpgLists(_collectionEpg_list);
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _tmpLiveTVModel;
        // A channel object is built unless all 25 columns are NULL. Only a row with every column
        // NULL gives a null liveTVModel.
        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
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
        // epg_channel_id is read again here because the model above may be null, and the key is
        // still needed to look up the EPG list.
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(9);
        }
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        // For a non-null key the list comes from the shared map, so several items can hold the
        // same ArrayList instance, and changing one changes all of them.
        if (_tmpKey_1 != null) {
          _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
        } else {
          // A null epg_channel_id gets a fresh empty list, so epg_list is not left null for such
          // rows.
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
        final LiveChannelWithEpgModel _item;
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

  /**
   * Runs clearDefaultChannel inside a single transaction so its steps commit or roll back
   * together.
   */
  @Override
  public void replaceDefaultChannel(final long connectionID, final String stream_id) {
    database.beginTransaction();
    try {
      accessSuperForConnectionKey(this, connectionID, stream_id);
      // This is reached only if clearDefaultChannel returns normally. If it throws, endTransaction
      // runs without this mark and the transaction is rolled back.
      database.setTransactionSuccessful();
    } finally {
      // endTransaction always runs, whether or not the work succeeded, so the transaction is never
      // left open.
      database.endTransaction();
    }
  }

  /**
   * Returns the favourite channels of a connection for its active profile, filtered on
   * channelarchive, each paired with its EPG list.
   */
  @Override
  public List<LiveChannelWithEpgModel> getFavouriteChannels(final long connectionId,
      final boolean archived) {
    // The WHERE clause uses the same favourite subquery as the CASE expression, so favourite is 1
    // for every row returned. Column positions match the SELECT in getArchivableChannelsByGroup,
    // and the mapping below depends on that order.
    final String sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // archived binds as 1 or 0 against channelarchive. For example, false returns only rows with
    // channelarchive = 0.
    final int _tmp = archived ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      // Same two-pass EPG loading as in getArchivableChannelsByGroup: collect distinct
      // epg_channel_id keys, rewind, batch-fetch, then map the rows.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(9);
        }
        if (_tmpKey != null && !_collectionEpg_list.containsKey(_tmpKey)) {
          _collectionEpg_list.put(_tmpKey, new ArrayList<EPGModel>());
        }
      }
      // Without this rewind the mapping loop would start past the last row and return an empty
      // list.
      _cursor.moveToPosition(-1);
      fillEpgLists(_collectionEpg_list);
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _tmpLiveTVModel;
        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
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
        }
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(9);
        }
        // Channels with the same epg_channel_id receive the same list instance from the map. A
        // null key gets its own new empty list.
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        if (_tmpKey_1 != null) {
          _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
        } else {
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
        final LiveChannelWithEpgModel _item;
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

  // Accessors to the superclass implementations
  private void super$replaceDefaultChannel(long connectionId, String streamId) {
    super.replaceDefaultChannel(connectionId, streamId);
  }

  private void super$insertChannelList(List channels) {
    super.updateVodList(channels);
  }

  private void super$saveChannel(LiveChannelModel channel) {
    super.updateChannel(channel);
  }

  private void super$replaceChannelList(List channels, long connectionId) {
    super.replaceVodList(channels, connectionId);
  }

  private void super$saveChannelForConnection(LiveChannelModel channel, long connectionId) {
    super.updateVodChannel(channel, connectionId);
  }

    @Override
    public List<LiveChannelWithEpgModel> getFavouriteArchiveChannelsWithEpg(final long connectionId) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ( (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND tv_archive = '1' AND stream_id IN ( SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ( (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) )";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
            while (_cursor.moveToNext()) {
                if (_cursorIndexOfEpgChannelId != -1 && !_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _collectionEpgList.put(_cursor.getString(_cursorIndexOfEpgChannelId), new ArrayList<EPGModel>());
                }
            }
            _cursor.moveToPosition(-1);
            fillEpgLists(_collectionEpgList);
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
                _item.liveTVModel = __entityCursorConverter_LiveChannelModel(_cursor);
                final String _tmpKey = _item.liveTVModel.getEpg_channel_id();
                _item.epg_list = _tmpKey != null ? _collectionEpgList.get(_tmpKey) : new ArrayList<EPGModel>();
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelWithEpgModel> getFirstChannels(final long connectionId) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ( (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? LIMIT 50";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
            while (_cursor.moveToNext()) {
                if (_cursorIndexOfEpgChannelId != -1 && !_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _collectionEpgList.put(_cursor.getString(_cursorIndexOfEpgChannelId), new ArrayList<EPGModel>());
                }
            }
            _cursor.moveToPosition(-1);
            fillEpgLists(_collectionEpgList);
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
                _item.liveTVModel = __entityCursorConverter_LiveChannelModel(_cursor);
                final String _tmpKey = _item.liveTVModel.getEpg_channel_id();
                _item.epg_list = _tmpKey != null ? _collectionEpgList.get(_tmpKey) : new ArrayList<EPGModel>();
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelModel> getRadioChannelsByGroup(final long connectionId, final String groupName) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ( (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND stream_type='radio_streams'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        if (groupName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupName);
        }
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_LiveChannelModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private LiveChannelModel __entityCursorConverter_LiveChannelModel(Cursor cursor) {
        final LiveChannelModel _entity = new LiveChannelModel();
        final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "uid");
        if (_cursorIndexOfUid != -1) {
            _entity.setUid(cursor.getLong(_cursorIndexOfUid));
        }
        final int _cursorIndexOfConnection_id = CursorUtil.getColumnIndex(cursor, "connection_id");
        if (_cursorIndexOfConnection_id != -1) {
            _entity.setConnection_id(cursor.getLong(_cursorIndexOfConnection_id));
        }
        final int _cursorIndexOfCategory_id = CursorUtil.getColumnIndex(cursor, "category_id");
        if (_cursorIndexOfCategory_id != -1) {
            _entity.setCategory_id(cursor.isNull(_cursorIndexOfCategory_id) ? null : cursor.getString(_cursorIndexOfCategory_id));
        }
        final int _cursorIndexOfCategory_name = CursorUtil.getColumnIndex(cursor, "category_name");
        if (_cursorIndexOfCategory_name != -1) {
            _entity.setCategory_name(cursor.isNull(_cursorIndexOfCategory_name) ? null : cursor.getString(_cursorIndexOfCategory_name));
        }
        final int _cursorIndexOfNum = CursorUtil.getColumnIndex(cursor, "num");
        if (_cursorIndexOfNum != -1) {
            _entity.setNum(cursor.getLong(_cursorIndexOfNum));
        }
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
        if (_cursorIndexOfName != -1) {
            _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
        }
        final int _cursorIndexOfStream_type = CursorUtil.getColumnIndex(cursor, "stream_type");
        if (_cursorIndexOfStream_type != -1) {
            _entity.setStream_type(cursor.isNull(_cursorIndexOfStream_type) ? null : cursor.getString(_cursorIndexOfStream_type));
        }
        final int _cursorIndexOfStream_id = CursorUtil.getColumnIndex(cursor, "stream_id");
        if (_cursorIndexOfStream_id != -1) {
            _entity.setStream_id(cursor.isNull(_cursorIndexOfStream_id) ? null : cursor.getString(_cursorIndexOfStream_id));
        }
        final int _cursorIndexOfStream_icon = CursorUtil.getColumnIndex(cursor, "stream_icon");
        if (_cursorIndexOfStream_icon != -1) {
            _entity.setStream_icon(cursor.isNull(_cursorIndexOfStream_icon) ? null : cursor.getString(_cursorIndexOfStream_icon));
        }
        final int _cursorIndexOfEpg_channel_id = CursorUtil.getColumnIndex(cursor, "epg_channel_id");
        if (_cursorIndexOfEpg_channel_id != -1) {
            _entity.setEpg_channel_id(cursor.isNull(_cursorIndexOfEpg_channel_id) ? null : cursor.getString(_cursorIndexOfEpg_channel_id));
        }
        final int _cursorIndexOfUser_agent = CursorUtil.getColumnIndex(cursor, "user_agent");
        if (_cursorIndexOfUser_agent != -1) {
            _entity.setUser_agent(cursor.isNull(_cursorIndexOfUser_agent) ? null : cursor.getString(_cursorIndexOfUser_agent));
        }
        final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(cursor, "added");
        if (_cursorIndexOfAdded != -1) {
            _entity.setAdded(cursor.isNull(_cursorIndexOfAdded) ? null : cursor.getString(_cursorIndexOfAdded));
        }
        final int _cursorIndexOfCustom_sid = CursorUtil.getColumnIndex(cursor, "custom_sid");
        if (_cursorIndexOfCustom_sid != -1) {
            _entity.setCustom_sid(cursor.isNull(_cursorIndexOfCustom_sid) ? null : cursor.getString(_cursorIndexOfCustom_sid));
        }
        final int _cursorIndexOfTv_archive = CursorUtil.getColumnIndex(cursor, "tv_archive");
        if (_cursorIndexOfTv_archive != -1) {
            _entity.setTv_archive(cursor.isNull(_cursorIndexOfTv_archive) ? null : cursor.getString(_cursorIndexOfTv_archive));
        }
        final int _cursorIndexOfDirect_source = CursorUtil.getColumnIndex(cursor, "direct_source");
        if (_cursorIndexOfDirect_source != -1) {
            _entity.setDirect_source(cursor.isNull(_cursorIndexOfDirect_source) ? null : cursor.getString(_cursorIndexOfDirect_source));
        }
        final int _cursorIndexOfTv_archive_duration = CursorUtil.getColumnIndex(cursor, "tv_archive_duration");
        if (_cursorIndexOfTv_archive_duration != -1) {
            _entity.setTv_archive_duration(cursor.isNull(_cursorIndexOfTv_archive_duration) ? null : cursor.getString(_cursorIndexOfTv_archive_duration));
        }
        final int _cursorIndexOfParental_control = CursorUtil.getColumnIndex(cursor, "parental_control");
        if (_cursorIndexOfParental_control != -1) {
            _entity.setParental_control(cursor.getInt(_cursorIndexOfParental_control) != 0);
        }
        final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(cursor, "favourite");
        if (_cursorIndexOfFavourite != -1) {
            _entity.setFavourite(cursor.getInt(_cursorIndexOfFavourite) != 0);
        }
        final int _cursorIndexOfChannel_count_per_group = CursorUtil.getColumnIndex(cursor, "channel_count_per_group");
        if (_cursorIndexOfChannel_count_per_group != -1) {
            _entity.setChannel_count_per_group(cursor.getInt(_cursorIndexOfChannel_count_per_group));
        }
        final int _cursorIndexOfDefault_category_index = CursorUtil.getColumnIndex(cursor, "default_category_index");
        if (_cursorIndexOfDefault_category_index != -1) {
            _entity.setDefault_category_index(cursor.getInt(_cursorIndexOfDefault_category_index));
        }
        final int _cursorIndexOfSet_as_default = CursorUtil.getColumnIndex(cursor, "set_as_default");
        if (_cursorIndexOfSet_as_default != -1) {
            _entity.setSet_as_default(cursor.getInt(_cursorIndexOfSet_as_default) != 0);
        }
        final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(cursor, "archive");
        if (_cursorIndexOfArchive != -1) {
            _entity.setArchive(cursor.getInt(_cursorIndexOfArchive) != 0);
        }
        final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndex(cursor, "channelarchive");
        if (_cursorIndexOfChannelarchive != -1) {
            _entity.setChannelarchive(cursor.getInt(_cursorIndexOfChannelarchive) != 0);
        }
        final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndex(cursor, "linkM3u8");
        if (_cursorIndexOfLinkM3u8 != -1) {
            _entity.setLinkM3u8(cursor.isNull(_cursorIndexOfLinkM3u8) ? null : cursor.getString(_cursorIndexOfLinkM3u8));
        }
        final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndex(cursor, "linkTS");
        if (_cursorIndexOfLinkTS != -1) {
            _entity.setLinkTS(cursor.isNull(_cursorIndexOfLinkTS) ? null : cursor.getString(_cursorIndexOfLinkTS));
        }
        return _entity;
    }

    private EPGModel __entityCursorConverter_EPGModel(Cursor cursor) {
        final EPGModel _entity = new EPGModel();
        final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "uid");
        if (_cursorIndexOfUid != -1) {
            _entity.setUid(cursor.getLong(_cursorIndexOfUid));
        }
        final int _cursorIndexOfConnection_id = CursorUtil.getColumnIndex(cursor, "connection_id");
        if (_cursorIndexOfConnection_id != -1) {
            _entity.setConnection_id(cursor.getLong(_cursorIndexOfConnection_id));
        }
        final int _cursorIndexOfProgramme_title = CursorUtil.getColumnIndex(cursor, "programme_title");
        if (_cursorIndexOfProgramme_title != -1) {
            _entity.setProgramme_title(cursor.isNull(_cursorIndexOfProgramme_title) ? null : cursor.getString(_cursorIndexOfProgramme_title));
        }
        final int _cursorIndexOfProgramme_desc = CursorUtil.getColumnIndex(cursor, "programme_desc");
        if (_cursorIndexOfProgramme_desc != -1) {
            _entity.setProgramme_desc(cursor.isNull(_cursorIndexOfProgramme_desc) ? null : cursor.getString(_cursorIndexOfProgramme_desc));
        }
        final int _cursorIndexOfEpg_channel_id = CursorUtil.getColumnIndex(cursor, "epg_channel_id");
        if (_cursorIndexOfEpg_channel_id != -1) {
            _entity.setEpg_channel_id(cursor.isNull(_cursorIndexOfEpg_channel_id) ? null : cursor.getString(_cursorIndexOfEpg_channel_id));
        }
        final int _cursorIndexOfStart_time = CursorUtil.getColumnIndex(cursor, "start_time");
        if (_cursorIndexOfStart_time != -1) {
            _entity.setStart_time(cursor.getLong(_cursorIndexOfStart_time));
        }
        final int _cursorIndexOfEnd_time = CursorUtil.getColumnIndex(cursor, "end_time");
        if (_cursorIndexOfEnd_time != -1) {
            _entity.setEnd_time(cursor.getLong(_cursorIndexOfEnd_time));
        }
        return _entity;
    }

    @Override
    public List<LiveChannelModel> getFavouriteChannels(final long connectionId) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ( (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ( (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) )";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_LiveChannelModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LiveChannelModel> getChannelsByGroupAndArchive(final long connectionId, final String groupName, final boolean archive) {
        final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN ( SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ( (profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL) ) ) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex++;
        if (groupName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupName);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, archive ? 1 : 0);
        _argIndex++;
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_LiveChannelModel(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteChannel(final long connectionID, final String stream_id) {
        final String _sql = "DELETE From HistoryModel WHERE connection_id = ?1 AND stream_id = ?2 AND stream_type = 'live'"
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
