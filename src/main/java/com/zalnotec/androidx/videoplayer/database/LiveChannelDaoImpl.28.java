package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;

import java.util.ArrayList;
import java.util.List;
import unnamed.CursorQueryHelper;
import unnamed.EpgListMap;
import unnamed.SqlDatabase;
import unnamed.SqlQuery;

/**
 * Reads LiveChannelModel247 rows and pairs each one with the EPG entries keyed by its
 * epg_channel_id. All four queries share one column list, so the index-based reads must stay in
 * step with it.
 */
public final class LiveChannelDaoImpl extends ChannelDaos.LiveChannel247Dao {
  public final SqlDatabase database;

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
    final SqlQuery _stmt = SqlQuery.acquire(_sql, 2);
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
    final Cursor _cursor = CursorQueryHelper.query(database, _stmt, true, null);
    try {
      // First pass collects the EPG channel ids so their EPG lists can be loaded together.
      final EpgListMap<String, ArrayList<EPGModel>> _collectionEpgList = new EpgListMap<String, ArrayList<EPGModel>>();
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
    final SqlQuery _stmt = SqlQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, channel_no);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = CursorQueryHelper.query(database, _stmt, true, null);
    try {
      // First pass collects the EPG channel ids so their EPG lists can be loaded together.
      final EpgListMap<String, ArrayList<EPGModel>> _collectionEpgList = new EpgListMap<String, ArrayList<EPGModel>>();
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
    final SqlQuery _stmt = SqlQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, connectionId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = CursorQueryHelper.query(database, _stmt, true, null);
    try {
      // First pass collects the EPG channel ids so their EPG lists can be loaded together.
      final EpgListMap<String, ArrayList<EPGModel>> _collectionEpgList = new EpgListMap<String, ArrayList<EPGModel>>();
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
    final SqlQuery _stmt = SqlQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // The flag is bound as 1 or 0, so only rows holding exactly that value in channelarchive
    // match. Column 22 is read back as true for any non-zero value.
    final int _tmp = archive ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = CursorQueryHelper.query(database, _stmt, true, null);
    try {
      // First pass collects the EPG channel ids so their EPG lists can be loaded together.
      final EpgListMap<String, ArrayList<EPGModel>> _collectionEpgList = new EpgListMap<String, ArrayList<EPGModel>>();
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
}
