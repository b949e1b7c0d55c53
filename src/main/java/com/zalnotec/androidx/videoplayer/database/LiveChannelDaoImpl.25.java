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
 * Room-style DAO for the LiveChannelModel247 table. The three EPG methods read columns by fixed
 * position, and getChannelGroups reads them by name.
 */
public final class LiveChannelDaoImpl extends ChannelDaos.LiveChannel247Dao {
  public final SqlDatabase __db;

  /**
   * Shared prepared statements are handed out with acquire() and must be returned with release()
   * after each use.
   */
  public final SharedSqliteStatement clearStatement;

  public final SharedSqliteStatement deleteByConnectionStatement;

  public final SharedSqliteStatement setAsDefaultStatement;

  public final SharedSqliteStatement channelUpdateStatement;

  @Override
  public List<LiveChannel247WithEpgModel> getChannelsWithEpgByGroup(final long connectionId,
      final String groupName) {
    // The mapping below reads columns 0 to 24 by position, so this SELECT list must keep its
    // order. Inserting or moving a column shifts every index, including the EPG key at 9.
    // favourite is 1 when stream_id is among this connection's 'live247' favourites for the active
    // profile. When the active profile is NULL, only favourites with a NULL profile_id count,
    // because "profile_id = NULL" never matches. A row whose epg_channel_id is NULL is also
    // dropped, since "NULL != 'null'" gives NULL rather than true.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND category_name = ? AND epg_channel_id != 'null' AND epg_channel_id != ''";
    // The 2 is the number of ? placeholders in the SQL and must change with them.
    final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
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
    final Cursor _cursor = CursorQueryHelper.query(__db, _statement, true, null);
    try {
      // First pass: collect each distinct epg_channel_id with an empty list, so attachEpgModels
      // can fill them all at once before any result item is built.
      final EpgListMap<String, ArrayList<EPGModel>> _epgMap = new EpgListMap<String, ArrayList<EPGModel>>();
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
  public List<LiveChannel247WithEpgModel> getChannelsWithEpgByParentalControl2(final long connectionId,
      final boolean islock) {
    // The column order must match the positional reads 0 to 24 below. The favourite CASE is the
    // same as in getChannelsWithEpgByGroup.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND parental_control=?";
    final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    final int _tmp;
    // parental_control is compared as an integer: true binds 1 and false binds 0. A stored value
    // other than 0 or 1 matches neither.
    _tmp = islock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = CursorQueryHelper.query(__db, _statement, true, null);
    try {
      // Two-pass build: gather the distinct non-null EPG keys, fill their lists, then rewind and
      // map each row.
      final EpgListMap<String, ArrayList<EPGModel>> _epgMap = new EpgListMap<String, ArrayList<EPGModel>>();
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
  public List<LiveChannel247WithEpgModel> getArchiveChannelsWithEpg(final long connectionId,
      final boolean archive, final boolean islock) {
    // There are three placeholders, in order: connection_id, channelarchive, parental_control. The
    // positional reads below depend on this column order.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND channelarchive=? AND parental_control=?";
    // The 3 must equal the number of ? in the SQL.
    final SqlQuery _statement = SqlQuery.acquire(_sql, 3);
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
    final Cursor _cursor = CursorQueryHelper.query(__db, _statement, true, null);
    try {
      // The map step matches the other EPG queries: distinct non-null keys first, then
      // attachEpgModels, then a second pass over the rewound cursor.
      final EpgListMap<String, ArrayList<EPGModel>> _epgMap = new EpgListMap<String, ArrayList<EPGModel>>();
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
  public List<LiveChannelModel247> getChannelGroups(final long connection_id, final boolean isparent) {
    // GROUP BY collapses each category to one row. The non-aggregated columns from "SELECT *" come
    // from one row of that group, as SQLite allows. tv_archive is compared to the text '1', so a
    // stored integer 1 compares unequal. COUNT(*) is labelled channel_count_per_group. Example:
    // four matching rows in category "7" give one row with a count of 4.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = ? AND tv_archive = '1' AND parental_control=? GROUP BY category_id ORDER BY default_category_index";
    final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    final int _tmp;
    // isparent binds 1 for true and 0 for false, against parental_control.
    _tmp = isparent ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = CursorQueryHelper.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because "SELECT *" order follows the table definition. Each
      // lookup throws if the column is absent, so every name listed must exist in the result,
      // including favourite.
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
  public void deleteByConnectionId(final long connectionID) {
    __db.assertNotSuspendingTransaction();
    final SqlStatement _stmt = deleteByConnectionStatement.acquire();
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
}
