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
 * Room-style DAO for the LiveChannelModel247 table. Each query binds its arguments, reads the
 * cursor into model objects, and closes the cursor and releases the statement in finally blocks,
 * so a failure while mapping leaks neither.
 */
public final class LiveChannelDaoImpl extends DatabaseDaos.LiveChannel247Dao {
  public final SqlDatabase database;

  /**
   * Holds the parental-control UPDATE. Each call borrows it with acquire() and always hands it
   * back with release(), even when the update throws.
   */
  public final SharedSqliteStatement updateParentalControlStatement;

  /**
   * Returns every channel of one connection and category, each with a per-row favourite flag. A
   * null categoryId is bound as SQL NULL, and "category_id = NULL" is never true, so null yields
   * an empty list.
   */
  @Override
  public List<LiveChannelModel247> getLiveChannelsByCategory(final long connection_id,
      final String categoryId) {
    // The favourite column is 1 when stream_id is among the 'live247' favourites of the
    // connection's active profile. When the connection has no active profile, favourites saved
    // with a NULL profile_id count instead. The rows are read by position below, so this column
    // order must stay in step with the getters' indexes 0 to 24.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id = ? AND category_id = ?";
    // The 2 is the number of '?' placeholders in the SQL above and must change with them.
    final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = CursorQueryHelper.query(database, _statement, false, null);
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
  public List<LiveChannelModel247> getLiveChannelsByStreamType(final long connection_id,
      final String stream_type, final boolean islock) {
    // channel_count_per_group is the COUNT(*) of channels in each group. The other columns come
    // from one row of the group, and SQLite does not say which. "category_id != 'null'" drops rows
    // holding the literal text null. It also drops rows whose category_id is SQL NULL, because a
    // comparison with NULL is never true.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? GROUP BY category_id ORDER BY default_category_index";
    final SqlQuery _statement = SqlQuery.acquire(_sql, 3);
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
    final Cursor _cursor = CursorQueryHelper.query(database, _statement, false, null);
    final List<LiveChannelModel247> _result;
    try {
      // This query uses SELECT *, so columns are found by name rather than by position. A missing
      // column throws here, before any row is read.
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
      // The favourite column only exists if the table itself has it, because this query does not
      // compute it. getColumnIndexOrThrow fails on a schema without it.
      final int _cursorIndexOfFavourite = CursorColumns.getColumnIndexOrThrow(_cursor, "favourite");
      // Through SELECT * this name also matches the table's stored column of the same name, next
      // to the COUNT(*) alias.
      final int _cursorIndexOfChannelCountPerGroup = CursorColumns.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorColumns.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorColumns.getColumnIndexOrThrow(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorColumns.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorColumns.getColumnIndexOrThrow(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorColumns.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorColumns.getColumnIndexOrThrow(_cursor, "linkTS");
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
  public void updateCategoryParentalControl(final long connectionId, final String categoryID,
      final boolean is_parental_control_on) {
    database.assertNotSuspendingTransaction();
    // The bind order below is flag, connection id, category id, and it must match the placeholder
    // order in the statement's SQL.
    final SqlStatement _stmt = updateParentalControlStatement.acquire();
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
    final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // channelarchive is stored as an integer, so the boolean is bound as 1 or 0.
    final int _archivedValue = archived ? 1 : 0;
    _statement.bindLong(_argIndex, _archivedValue);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = CursorQueryHelper.query(database, _statement, true, null);
    final List<LiveChannel247WithEpgModel> _result;
    try {
      // Maps each distinct epg_channel_id to one list. Rows that share an id end up holding the
      // same list instance.
      final EpgListMap<String, ArrayList<EPGModel>> _collectionEpg_list = new EpgListMap<>();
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
      loadEpgLists(_collectionEpg_list);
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
  public List<LiveChannel247WithEpgModel> getArchivedChannelsWithEpgByGroup(
      final long connectionId, final String groupName, final boolean isarchive) {
    // Here the favourite test only feeds the computed column, so each channel's favourite flag can
    // be true or false.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND category_name = ? AND channelarchive=?";
    // Three placeholders: connection id, group name and archive flag, bound in that order.
    final SqlQuery _statement = SqlQuery.acquire(_sql, 3);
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
    final Cursor _cursor = CursorQueryHelper.query(database, _statement, true, null);
    final List<LiveChannel247WithEpgModel> _result;
    try {
      final EpgListMap<String, ArrayList<EPGModel>> _collectionEpg_list = new EpgListMap<>();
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
      loadEpgLists(_collectionEpg_list);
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
}
