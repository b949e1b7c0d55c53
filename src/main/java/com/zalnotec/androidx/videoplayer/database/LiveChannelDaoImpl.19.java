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
import unnamed.SqlDatabase;
import unnamed.SqlQuery;

/**
 * Data access for LiveChannelModel rows. Each query binds its arguments by position, so argument
 * indexes must follow the order of the ? marks in the SQL text.
 */
public final class LiveChannelDaoImpl extends AppDatabase.LiveChannelDao {
  public final SqlDatabase database;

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
    final SqlQuery _statement = SqlQuery.acquire(sql, 4);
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
    database.beginRead();
    final Cursor _cursor = CursorQueryHelper.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorColumns.indexOf(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorColumns.indexOf(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorColumns.indexOf(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorColumns.indexOf(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorColumns.indexOf(_cursor, "num");
      final int _cursorIndexOfName = CursorColumns.indexOf(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorColumns.indexOf(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorColumns.indexOf(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorColumns.indexOf(_cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = CursorColumns.indexOf(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorColumns.indexOf(_cursor, "user_agent");
      final int _cursorIndexOfAdded = CursorColumns.indexOf(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorColumns.indexOf(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = CursorColumns.indexOf(_cursor, "tv_archive");
      final int _cursorIndexOfDirectSource = CursorColumns.indexOf(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = CursorColumns.indexOf(_cursor, "tv_archive_duration");
      final int _cursorIndexOfParentalControl = CursorColumns.indexOf(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorColumns.indexOf(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorColumns.indexOf(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorColumns.indexOf(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorColumns.indexOf(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorColumns.indexOf(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorColumns.indexOf(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorColumns.indexOf(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorColumns.indexOf(_cursor, "linkTS");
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
    final SqlQuery _statement = SqlQuery.acquire(sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    database.beginRead();
    final Cursor _cursor = CursorQueryHelper.query(database, _statement, true, null);
    try {
      // First pass over the cursor collects each distinct non-null epg_channel_id as a key with an
      // empty list, so EPG rows for all channels can be loaded in one batch rather than one query
      // per channel.
      final EpgListMap<String, ArrayList<EPGModel>> _collectionEpg_list = new EpgListMap<String, ArrayList<EPGModel>>();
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
      __fetchRelationshipEPGModelAscomAndroidxVideoplayerModelsEPGModel(_collectionEpg_list);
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
      clearDefaultChannel(this, connectionID, stream_id);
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
    final SqlQuery _statement = SqlQuery.acquire(sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // archived binds as 1 or 0 against channelarchive. For example, false returns only rows with
    // channelarchive = 0.
    final int _tmp = archived ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    database.beginRead();
    final Cursor _cursor = CursorQueryHelper.query(database, _statement, true, null);
    try {
      // Same two-pass EPG loading as in getArchivableChannelsByGroup: collect distinct
      // epg_channel_id keys, rewind, batch-fetch, then map the rows.
      final EpgListMap<String, ArrayList<EPGModel>> _collectionEpg_list = new EpgListMap<String, ArrayList<EPGModel>>();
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
      __fetchRelationshipEPGModelAscomAndroidxVideoplayerModelsEPGModel(_collectionEpg_list);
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
    super.insertChannelList(channels);
  }

  private void super$saveChannel(LiveChannelModel channel) {
    super.saveChannel(channel);
  }

  private void super$replaceChannelList(List channels, long connectionId) {
    super.replaceChannelList(channels, connectionId);
  }

  private void super$saveChannelForConnection(LiveChannelModel channel, long connectionId) {
    super.saveChannelForConnection(channel, connectionId);
  }
}
