package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;

import java.util.ArrayList;
import java.util.List;
import unnamed.CursorColumns;
import unnamed.CursorQueryHelper;
import unnamed.EntityInsertAdapter;
import unnamed.EpgListMap;
import unnamed.SharedSqliteStatement;
import unnamed.SqlDatabase;
import unnamed.SqlQuery;

// DAO implementation for the LiveChannelModel247 table.
public final class LiveChannelDaoImpl extends ChannelDaos.LiveChannel247Dao {
	/**
	 * Database handle shared by every query and write below; the transaction and read calls on it
	 * must stay paired as shown.
	 */
	public final SqlDatabase __db;

	/**
	 * Insert adapter for single LiveChannelModel247 rows, used only by insertChannel.
	 */
	public final EntityInsertAdapter<LiveChannelModel247> __insertionAdapterOfLiveChannelModel247;

  public final SharedSqliteStatement __deleteAdapter;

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
    final SqlQuery _statement = SqlQuery.create(_sql, _argCount);

    _statement.bindLong(1, connection_id);
    // SQLite has no boolean type, so the flag is matched as 1 or 0.
    _statement.bindLong(2, (isarchive ? 1 : 0));
    __db.beginRead();
    final Cursor _cursor = CursorQueryHelper.query(__db, _statement, true, null);
    try {
      // First pass over the cursor: collect each distinct EPG id once, so the EPG lookup runs one
      // time for the whole result instead of once per row.
      final EpgListMap<String, ArrayList<EPGModel>> _collectionEpg_list = new EpgListMap<String, ArrayList<EPGModel>>() ;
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
    final SqlQuery _statement = SqlQuery.create(_sql, _argCount);
    _statement.bindLong(1, connection_id);
    __db.beginRead();
    final Cursor _cursor = CursorQueryHelper.query(__db, _statement, true, null);
    try {
      final EpgListMap<String, ArrayList<EPGModel>> _collectionEpg_list = new EpgListMap<String, ArrayList<EPGModel>>() ;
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
    __db.beginRead();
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
    final SqlQuery _statement = SqlQuery.create(_sql, _argCount);
    _statement.bindLong(1, connection_id);
    // islock true matches parental_control = 1, false matches 0. Other nonzero stored values match
    // neither.
    _statement.bindLong(2, (islock ? 1 : 0));
    __db.beginRead();
    final Cursor _cursor = CursorQueryHelper.query(__db, _statement, false, null);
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
  public void deleteByStreamId(final long connectionID, final String stream_id) {
    __db.beginTransaction();
    try {
      superDeleteByStreamId(this, connectionID, stream_id);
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
    final SqlQuery _statement = SqlQuery.create(_sql, _argCount);
    _statement.bindLong(1, connection_id);
    // A NULL stream_type makes stream_type = NULL, which matches no row, so the result is empty.
    if (stream_type == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, stream_type);
    }
    _statement.bindLong(3, (islock ? 1 : 0));
    __db.beginRead();
    final Cursor _cursor = CursorQueryHelper.query(__db, _statement, false, null);
    try {
      // SELECT * returns columns in table-definition order, so positions are looked up by name
      // here instead of being hard-coded.
      final int _cursorIndexOfUid_channel = CursorColumns.getColumnIndex(_cursor, "uid");
      final int _cursorIndexOfConnectionId_channel = CursorColumns.getColumnIndex(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorColumns.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorColumns.getColumnIndex(_cursor, "category_name");
      final int _cursorIndexOfNum_channel = CursorColumns.getColumnIndex(_cursor, "num");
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
      final int _cursorIndexOfParentalControl_channel = CursorColumns.getColumnIndex(_cursor, "parental_control");
      final int _cursorIndexOfFavourite_channel = CursorColumns.getColumnIndex(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorColumns.getColumnIndex(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorColumns.getColumnIndex(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorColumns.getColumnIndex(_cursor, "set_as_default");
      final int _cursorIndexOfArchive_channel = CursorColumns.getColumnIndex(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorColumns.getColumnIndex(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorColumns.getColumnIndex(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorColumns.getColumnIndex(_cursor, "linkTS");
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
}
