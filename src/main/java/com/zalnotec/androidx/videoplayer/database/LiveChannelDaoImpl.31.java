package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;

import java.util.ArrayList;
import java.util.List;
import unnamed.CursorQueryHelper;
import unnamed.EpgListMap;
import unnamed.SharedSqliteStatement;
import unnamed.SqlDatabase;
import unnamed.SqlQuery;

/**
 * Reads LiveChannelModel247 rows for one connection, either as plain models or paired with EPG
 * lists keyed by epg_channel_id. Every query uses the same 25-column SELECT list, so the same
 * column indices hold in each method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveChannelDaoImpl extends DatabaseDao.LiveChannel247Dao {
  // Checked open before each query and used to run it.
  public final SqlDatabase database;

  public final SharedSqliteStatement profileDao;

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
    final SqlQuery _statement = SqlQuery.acquire(_sql, 1);
    _statement.bindLong(1, connection_id);
    database.ensureOpen();
    // Column indices below follow the SELECT list order exactly: 9 is epg_channel_id, 17 the
    // computed favourite flag and 24 linkTS. Reordering the SELECT without updating every index
    // shifts values into the wrong setters without any error.
    final Cursor _cursor = CursorQueryHelper.query(database, _statement, true, null);
    try {
      // Build relation map (Map<String, List<EPGModel>>) first
      final EpgListMap<String, ArrayList<EPGModel>> _collectionEpgList = new EpgListMap<String, ArrayList<EPGModel>>();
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
    final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
    _statement.bindLong(1, connection_id);
    // A null category binds SQL NULL, and category_name = NULL is never true, so the call then
    // returns an empty list rather than channels without a category.
    if (category_name == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, category_name);
    }
    database.ensureOpen();
    // Read twice below, so the cursor must stay open until both loops finish.
    final Cursor _cursor = CursorQueryHelper.query(database, _statement, true, null);
    try {
      // Build relation map (Map<String, List<EPGModel>>) first
      final EpgListMap<String, ArrayList<EPGModel>> _collectionEpgList = new EpgListMap<String, ArrayList<EPGModel>>();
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
    final SqlQuery _statement = SqlQuery.acquire(_sql, 3);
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
    database.ensureOpen();
    final Cursor _cursor = CursorQueryHelper.query(database, _statement, false, null);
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
    final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
    _statement.bindLong(1, connection_id);
    // false binds 0 and true binds 1. A stored value other than 0 or 1 matches neither.
    _statement.bindLong(2, channelarchive ? 1 : 0);
    database.ensureOpen();
    final Cursor _cursor = CursorQueryHelper.query(database, _statement, false, null);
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
}
