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

@SuppressWarnings("unchecked")
public final class LiveChannelDaoImpl extends ChannelDaos.LiveChannelDao {
  public final SqlDatabase __db;

  public final SharedSqliteStatement __preparedStmtOfRenameCategory;

  public final SharedSqliteStatement __preparedStmtOfUpdateVodArchive;

  @Override
  public List<LiveChannelWithEpgModel> getParentalChannelsWithEpg(final long connection_id,
      final boolean islock) {
    // Every column is listed in a fixed order because the row mapping below reads by position (0
    // to 24). Adding, removing or reordering a selected column shifts every index after it. The
    // favourite column is 1 only when stream_id is among the connection's 'live' favourites for
    // its active profile. When the connection has no active profile, only favourites with a NULL
    // profile_id count.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND parental_control=?";
    final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, islock ? 1L : 0L);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = CursorQueryHelper.query(__db, _statement, true, null);
    try {
      final EpgListMap<String, ArrayList<EPGModel>> _epgTblRelationCollection = new EpgListMap<String, ArrayList<EPGModel>>();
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
    final SqlStatement _stmt = __preparedStmtOfUpdateVodArchive.acquire();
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
    final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // The channelarchive flag is stored as 1 or 0, so the boolean is bound as one of those.
    _statement.bindLong(_argIndex, is_archive ? 1L : 0L);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = CursorQueryHelper.query(__db, _statement, true, null);
    try {
      final EpgListMap<String, ArrayList<EPGModel>> _epgTblRelationCollection = new EpgListMap<String, ArrayList<EPGModel>>();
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
    final SqlStatement _stmt = __preparedStmtOfRenameCategory.acquire();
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
    final SqlQuery _statement = SqlQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // Both flags are bound as 1 or 0, in the order parental_control, then archive.
    _statement.bindLong(_argIndex, islock ? 1L : 0L);
    _argIndex = 3;
    _statement.bindLong(_argIndex, is_archive ? 1L : 0L);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = CursorQueryHelper.query(__db, _statement, false, null);
    try {
      // Unlike the EPG queries, columns here are found by name because SELECT * fixes no order. A
      // missing column throws before any row is read.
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
      final int _cursorIndexOfChannelArchive = CursorColumns.getColumnIndexOrThrow(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorColumns.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorColumns.getColumnIndexOrThrow(_cursor, "linkTS");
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
}
