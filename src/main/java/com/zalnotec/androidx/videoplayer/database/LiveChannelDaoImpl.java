package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import unnamed.CursorColumns;
import unnamed.CursorQueryHelper;
import unnamed.EntityInsertionAdapter;
import unnamed.EpgListMap;
import unnamed.NonNull2;
import unnamed.SharedSqliteStatement;
import unnamed.SqlDatabase;
import unnamed.SqlQuery;
import unnamed.SqlStatement;

/**
 * DAO over the LiveChannelModel table. Each SharedSqliteStatement field holds one fixed SQL text,
 * so read its createQuery to see which table and columns it touches.
 */
public final class LiveChannelDaoImpl extends ChannelDaos.LiveChannelDao
{

    public final SqlDatabase database;
    public final EntityInsertionAdapter<LiveChannelModel> insertionAdapter2;

    public final SharedSqliteStatement insertionAdapter;

    public final SharedSqliteStatement deleteStatement;

    public final SharedSqliteStatement deleteAll;

    public final SharedSqliteStatement deleteByConnectionAndCategory;

    public final SharedSqliteStatement deleteByConnection;

    public final SharedSqliteStatement invalidationTracker;

    public final SharedSqliteStatement connectionInfoHelper;

    public final SharedSqliteStatement updateChannelArchiveByName;

    public final SharedSqliteStatement clearStatement;

    public final SharedSqliteStatement updateArchive;

    public final SharedSqliteStatement epgCache;

    public final SharedSqliteStatement updateAdapter;

    public final SharedSqliteStatement parentalControlStatement;

    public final SharedSqliteStatement clearDefaultStatement;

    public LiveChannelDaoImpl(@NonNull2 final SqlDatabase db)
    {
        this.database = db;
        // Writes whole LiveChannelModel rows. bind() fills positions 1 to 25 in the column order
        // of createQuery, and null strings are stored as SQL NULL.
        this.insertionAdapter2 = new EntityInsertionAdapter<LiveChannelModel>(db)
        {
            @Override
            public void bind(@NonNull2 final SqlStatement statement, final LiveChannelModel entity)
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
            @NonNull2
            public String createQuery() {
                // nullif(?, 0) turns a uid of 0 into NULL, so a model whose uid is still 0 is
                // written without an explicit uid. INSERT OR ABORT makes a constraint conflict
                // fail the statement rather than replace or skip the row. The bind positions 1 to
                // 25 in bind() follow this column list, so any change must be made to both
                // together.
                return "INSERT OR ABORT INTO `LiveChannelModel` (`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`user_agent`,`added`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`parental_control`,`favourite`,`channel_count_per_group`,`default_category_index`,`set_as_default`,`archive`,`channelarchive`,`linkM3u8`,`linkTS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.insertionAdapter = new SharedSqliteStatement(db)
        {
            @NonNull2
            @Override
            public String createQuery()
            {
                // Sets category_name on every row whose category_id matches the bound pattern.
                // LIKE treats % and _ in the argument as wildcards and ignores ASCII case.
                final String _query = "UPDATE LiveChannelModel SET category_name = ? WHERE category_id LIKE ?";
                return _query;
            }
        };
        this.deleteStatement = new SharedSqliteStatement(db)
        {
            @NonNull2
            @Override
            public String createQuery()
            {
                // Sets stream_type on the matching rows and deletes nothing. connection_id is
                // matched with LIKE against its text form, while category_id must be equal.
                final String _query = "UPDATE LiveChannelModel SET stream_type = ? WHERE connection_id LIKE ? AND category_id = ?";
                return _query;
            }
        };
        this.deleteAll = new SharedSqliteStatement(db)
        {
            @NonNull2
            @Override
            public String createQuery()
            {
                final String _query = "DELETE FROM LiveChannelModel";
                return _query;
            }
        };
        this.deleteByConnectionAndCategory = new SharedSqliteStatement(db)
        {
            @NonNull2
            @Override
            public String createQuery()
            {
                final String _query = "DELETE From LiveChannelModel WHERE connection_id = ? AND category_id = ?";
                return _query;
            }
        };
        this.deleteByConnection = new SharedSqliteStatement(db)
        {
            @NonNull2
            @Override
            public String createQuery()
            {
                // connection_id is matched with LIKE against its text form, so an argument holding
                // % or _ can remove the rows of more than one connection.
                final String _query = "DELETE From LiveChannelModel WHERE connection_id LIKE ?";
                return _query;
            }
        };
        this.invalidationTracker = new SharedSqliteStatement(db)
        {
            @NonNull2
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
        this.connectionInfoHelper = new SharedSqliteStatement(db)
        {
            @NonNull2
            @Override
            public String createQuery()
            {
                final String _query = "UPDATE LiveChannelModel SET favourite = ? WHERE connection_id = ? AND stream_id = ? ";
                return _query;
            }
        };
        this.updateChannelArchiveByName = new SharedSqliteStatement(db)
        {
            @NonNull2
            @Override
            public String createQuery()
            {
                // Sets channelarchive using the same key as the favourite update that also checks
                // name.
                final String _query = "UPDATE LiveChannelModel SET channelarchive = ? WHERE connection_id = ? AND stream_id = ? AND name=?";
                return _query;
            }
        };
        this.clearStatement = new SharedSqliteStatement(db)
        {
            @NonNull2
            @Override
            public String createQuery()
            {
                // Sets parental_control for every channel in one category of one connection.
                final String _query = "UPDATE LiveChannelModel SET parental_control = ? WHERE connection_id = ? AND category_id= ?";
                return _query;
            }
        };
        this.updateArchive = new SharedSqliteStatement(db)
        {
            @NonNull2
            @Override
            public String createQuery()
            {
                // Sets archive for every live channel in one category of one connection.
                final String _query = "UPDATE LiveChannelModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
                return _query;
            }
        };
        this.epgCache = new SharedSqliteStatement(db)
        {
            @NonNull2
            @Override
            public String createQuery()
            {
                // Updates the VodModel table rather than the live table, using the same connection
                // and category key.
                final String _query = "UPDATE VodModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
                return _query;
            }
        };
        this.updateAdapter = new SharedSqliteStatement(db)
        {
            @NonNull2
            @Override
            public String createQuery()
            {
                // Updates the SeriesModel table rather than the live table, using the same
                // connection and category key.
                final String _query = "UPDATE SeriesModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
                return _query;
            }
        };
        this.parentalControlStatement = new SharedSqliteStatement(db)
        {
            @NonNull2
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
        this.clearDefaultStatement = new SharedSqliteStatement(db)
        {
            @NonNull2
            @Override
            public String createQuery()
            {
                // Clears set_as_default on every row of the connection. The '0' and '1' literals
                // are text, and getInt reads them back as 0 and 1.
                final String _query = "UPDATE LiveChannelModel SET set_as_default = '0' WHERE connection_id = ?";
                return _query;
            }
        };
    }

    // Static bridges to the superclass implementations.
    public static void accessSuperForConnectionKey(LiveChannelDaoImpl dao, long connectionId, String key)
    {
        dao.superForConnectionKey(connectionId, key);
    }

    public static void accessSuperForList(LiveChannelDaoImpl dao, List list)
    {
        dao.superForList(list);
    }

    @NonNull2
    public static List<Class<?>> getRequiredConverters()
    {
        // No type converters are used: every column maps to a string, a long, or a boolean stored
        // as an integer.
        return Collections.<Class<?>>emptyList();
    }

    public static void accessSuperForChannel(LiveChannelDaoImpl dao, LiveChannelModel model)
    {
        dao.superForChannel(model);
    }

    public static void accessSuperForListAndConnection(LiveChannelDaoImpl dao, List list, long connectionId)
    {
        dao.superForListAndConnection(list, connectionId);
    }

    public static void accessSuperForChannelAndConnection(LiveChannelDaoImpl dao, LiveChannelModel model, long connectionId)
    {
        dao.superForChannelAndConnection(model, connectionId);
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
        final SqlQuery _statement = SqlQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, true, null);
        // The cursor is closed and the query released in the finally below, even when mapping a
        // row throws.
        try
        {
            // Collect the EPG channel ids first so their EPG lists can be loaded in one pass.
            final EpgListMap<String, ArrayList<EPGModel>> _epgMap = new EpgListMap<>();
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
        final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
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
        final Cursor _cursor = CursorQueryHelper.query(database, _statement, false, null);
        try
        {
            // Columns are found by name here, so the column order that SELECT * produces does not
            // matter, unlike the positional reads in getAllChannelsWithEpg.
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
        final SqlStatement _stmt = parentalControlStatement.acquire();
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

}
