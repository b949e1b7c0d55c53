/*
 * Runs name searches over series, VOD and two live channel tables for one connection, turning each
 * cursor row into a model by fixed column position. Each query marks a row as favourite when its
 * id is among the ProfileFavouriteModel entries of the matching content type for the connection's
 * active profile. Both live searches read their cursor twice. The first pass gathers distinct
 * epg_channel_id values; attachEpg then fills one EPGModel list per id; the second pass builds the
 * channel-with-EPG results. attachEpg splits key sets larger than 999 into batches through
 * attachEpgBatch, and search wraps the inherited search in a transaction.
 */
package com.zalnotec.androidx.videoplayer.database;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import kotlin.Unit;
import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;


/**
 * Search queries over series, VOD and live channels. {@link #search} runs the base search
 * inside a transaction; live channel results carry their {@code EPGModel} entries, fetched
 * by {@code epg_channel_id}.
 */
public final class ChannelContentDao extends ChannelDaos.SearchDao {
  /**
   * Database that every query and the transaction in search run against; set once by the
   * constructor and used by all methods.
   */
  public final RoomDatabase __db;

  public ChannelContentDao(@NonNull final RoomDatabase __db) {
    super();
    this.__db = __db;
  }

  /**
   * Reports that this DAO needs no type converters; the returned list is always empty.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Wraps the inherited search in one database transaction, so whatever super.search reads or
   * writes happens as a single unit.
   */
  @Override
  public List<BaseModel> search(final long connection_id, final String query_str) {
    __db.beginTransaction();
    try {
      final List<BaseModel> _result = super.search(connection_id, query_str);
      // Reached only if super.search returns without throwing; if it throws, this line is skipped
      // and the endTransaction in finally rolls the transaction back instead of committing it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills in place the list already stored under each key of _map with the EPGModel rows whose
   * epg_channel_id equals that key; it never adds keys and returns nothing. Callers must put an
   * empty list under every key first, as searchLive and searchLive247 do. Example: keys {"a","b"}
   * run one query with IN (?,?), and every returned row with epg_channel_id "a" is appended to the
   * list stored under "a".
   */
  public final void attachEpg(@NonNull final ArrayMap<String, ArrayList<EPGModel>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns at once, so no query is ever built with an empty IN list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one IN clause: fetch in batches
    if (_map.size() > 999) {
      final ChannelContentDao _pRef = ChannelContentDao.this;
      // Room's recursiveFetchArrayMap splits the map into batches of at most 999 keys and calls
      // attachEpgBatch on each one, which recurses into this method with a small enough map.
      // Example: 2500 keys become three calls with 999, 999 and 502 keys. With the true flag,
      // results reach the caller's lists through the batches.
      RelationUtil.<String, ArrayList<EPGModel>>recursiveFetchArrayMap(_map, true, _tmpMap -> _pRef.attachEpgBatch(_tmpMap));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order in this SELECT fixes the indexes 0 to 6 that are read for each EPGModel
    // below.
    _stringBuilder.append("SELECT `uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, separated by commas, so the parameter count equals
    // _inputSize; e.g. 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // SQLite bind indexes start at 1, and keys are bound in key-set iteration order, one per
    // placeholder.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // A plain query with no cursor copy, because the rows are read once, straight through.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
      // An index of -1 means the key column is not in the result; the method then returns and
      // leaves every list unchanged.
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
        // A row with a NULL key cannot match any map entry, so it is skipped.
        if (_tmpKey == null) {
          continue;
        }
        final ArrayList<EPGModel> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key has no list in _map are dropped rather than creating a new entry.
        if (_tmpRelation == null) {
          continue;
        }
        final EPGModel _item_1;
        _item_1 = new EPGModel();
        // Numeric columns are read directly with getLong, while text columns map SQL NULL to null
        // through isNull.
        _item_1.setUid(_cursor.getLong(0));
        _item_1.setConnection_id(_cursor.getLong(1));
        _item_1.setProgramme_title(_cursor.isNull(2) ? null : _cursor.getString(2));
        _item_1.setProgramme_desc(_cursor.isNull(3) ? null : _cursor.getString(3));
        _item_1.setEpg_channel_id(_cursor.isNull(4) ? null : _cursor.getString(4));
        _item_1.setStart_time(_cursor.getLong(5));
        _item_1.setEnd_time(_cursor.getLong(6));
        // This list is the same object stored in _map, so adding to it here is how the results
        // reach the caller.
        _tmpRelation.add(_item_1);
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the series whose name matches query_str with LIKE, for one connection. query_str is
   * bound exactly as given, so any % wildcards must come from the caller. A null query_str binds
   * NULL, and name LIKE NULL is never true, so the result is then empty. Each row becomes one
   * SeriesModel, read by column position.
   */
  @Override
  public List<SeriesModel> searchSeries(final long connection_id, final String query_str) {
    // The CASE yields 1 when series_id is among the favourite content ids of type 'series' for the
    // connection whose profile_id equals the connection's active_profile_id. It also yields 1 when
    // both are NULL; that needs a separate IS NULL branch because NULL = NULL is not true in SQL.
    // Example: with active profile 5, only favourites with profile_id 5 count.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE name LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (query_str == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query_str);
    }
    _statement.bindLong(2, connection_id);
    // A Room guard against running this blocking query inside a suspending transaction; it runs
    // before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count; an empty result gives an empty list, never null.
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        _item.setUid(_cursor.getLong(0));
        _item.setConnection_id(_cursor.getLong(1));
        _item.setCategory_id(_cursor.isNull(2) ? null : _cursor.getString(2));
        _item.setCategory_name(_cursor.isNull(3) ? null : _cursor.getString(3));
        _item.setNum(_cursor.getLong(4));
        _item.setName(_cursor.isNull(5) ? null : _cursor.getString(5));
        _item.setSeries_id(_cursor.isNull(6) ? null : _cursor.getString(6));
        _item.setStream_icon(_cursor.isNull(7) ? null : _cursor.getString(7));
        _item.setPlot(_cursor.isNull(8) ? null : _cursor.getString(8));
        _item.setCast(_cursor.isNull(9) ? null : _cursor.getString(9));
        _item.setDirector(_cursor.isNull(10) ? null : _cursor.getString(10));
        _item.setGenre(_cursor.isNull(11) ? null : _cursor.getString(11));
        _item.setReleaseDate(_cursor.isNull(12) ? null : _cursor.getString(12));
        _item.setLast_modified(_cursor.isNull(13) ? null : _cursor.getString(13));
        _item.setRating(_cursor.getInt(14));
        _item.setRating_5based(_cursor.getInt(15));
        _item.setBackdrop_path(_cursor.isNull(16) ? null : _cursor.getString(16));
        _item.setYoutube_trailer(_cursor.isNull(17) ? null : _cursor.getString(17));
        _item.setEpisode_run_time(_cursor.isNull(18) ? null : _cursor.getString(18));
        final boolean _tmpParental_control;
        // Booleans are stored as integers: any nonzero value reads as true and 0 reads as false.
        // The same rule applies to favourite and archive below.
        _tmpParental_control = _cursor.getInt(19) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(20) != 0;
        _item.setFavourite(_tmpFavourite);
        _item.setChannel_count_per_group(_cursor.getInt(21));
        _item.setEpg_channel_id(_cursor.isNull(22) ? null : _cursor.getString(22));
        _item.setUser_agent(_cursor.isNull(23) ? null : _cursor.getString(23));
        _item.setDefault_category_index(_cursor.getInt(24));
        final boolean _tmpArchive;
        _tmpArchive = _cursor.getInt(25) != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled statement to Room after the cursor is closed, on both normal return and
      // exception.
      _statement.release();
    }
  }

  /**
   * Applies the same LIKE and connection filter as searchSeries, but over LiveChannelModel247 with
   * favourites of type 'live247' matched by stream_id. Each result pairs a channel with the
   * EPGModel rows that share its epg_channel_id. attachEpg loads those rows between the two passes
   * over the cursor.
   */
  @Override
  public List<LiveChannel247WithEpgModel> searchLive247(final long connection_id,
      final String query_str) {
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE name LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (query_str == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query_str);
    }
    _statement.bindLong(2, connection_id);
    __db.assertNotSuspendingTransaction();
    // Passing true lets Room copy the rows into memory when needed, since this cursor is walked
    // twice below.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Holds one entry per distinct non-null epg_channel_id, each starting as an empty list that
      // attachEpg fills.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg = new ArrayMap<String, ArrayList<EPGModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(9);
        }
        // The containsKey check stops duplicates from replacing a list: ten channels with the same
        // id still yield one key and one query parameter.
        if (_tmpKey != null && !_collectionEpg.containsKey(_tmpKey)) {
          _collectionEpg.put(_tmpKey, new ArrayList<EPGModel>());
        }
      }
      // Rewinds to before the first row so that the second loop's moveToNext starts again at row
      // 0; without it, the second loop would see no rows.
      _cursor.moveToPosition(-1);
      // Must run before the second pass, which hands out these lists, now filled.
      attachEpg(_collectionEpg);
      final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _tmpLiveTVModel;
        // liveTVModel stays null only when all 25 channel columns are NULL; a single non-null
        // column is enough to build a model.
        if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
          _tmpLiveTVModel = null;
        } else {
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
          final boolean _tmpParental_control;
          _tmpParental_control = _cursor.getInt(16) != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          _tmpFavourite = _cursor.getInt(17) != 0;
          _tmpLiveTVModel.setFavourite(_tmpFavourite);
          _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(18));
          _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(19));
          final boolean _tmpSet_as_default;
          _tmpSet_as_default = _cursor.getInt(20) != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          _tmpArchive = _cursor.getInt(21) != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          _tmpChannelarchive = _cursor.getInt(22) != 0;
          _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
          _tmpLiveTVModel.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
          _tmpLiveTVModel.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
        }
        final ArrayList<EPGModel> _tmpEpg_list;
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(9);
        }
        // Channels that share an epg_channel_id get the same list object, so two channels with id
        // "x" reference one list. A NULL id gets a fresh empty list, never null.
        if (_tmpKey_1 != null) {
          _tmpEpg_list = _collectionEpg.get(_tmpKey_1);
        } else {
          _tmpEpg_list = new ArrayList<EPGModel>();
        }
        final LiveChannel247WithEpgModel _item;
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
   * Applies the same LIKE and connection filter over VodModel, building one VodModel per row with
   * no EPG join. Favourites are matched on stream_id with content_type 'vod'.
   */
  @Override
  public List<VodModel> searchVod(final long connection_id, final String query_str) {
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE name LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (query_str == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query_str);
    }
    _statement.bindLong(2, connection_id);
    __db.assertNotSuspendingTransaction();
    // The rows are read in a single pass, so no cursor copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
        _item.setUid(_cursor.getLong(0));
        _item.setConnection_id(_cursor.getLong(1));
        _item.setCategory_id(_cursor.isNull(2) ? null : _cursor.getString(2));
        _item.setCategory_name(_cursor.isNull(3) ? null : _cursor.getString(3));
        _item.setNum(_cursor.getLong(4));
        _item.setName(_cursor.isNull(5) ? null : _cursor.getString(5));
        _item.setStream_type(_cursor.isNull(6) ? null : _cursor.getString(6));
        _item.setStream_id(_cursor.isNull(7) ? null : _cursor.getString(7));
        _item.setStream_icon(_cursor.isNull(8) ? null : _cursor.getString(8));
        _item.setRating(_cursor.getInt(9));
        _item.setRating_5based(_cursor.getInt(10));
        _item.setAdded(_cursor.isNull(11) ? null : _cursor.getString(11));
        _item.setCustom_sid(_cursor.isNull(12) ? null : _cursor.getString(12));
        _item.setContainer_extension(_cursor.isNull(13) ? null : _cursor.getString(13));
        _item.setDirect_source(_cursor.isNull(14) ? null : _cursor.getString(14));
        final boolean _tmpParental_control;
        // A nonzero integer reads as true for parental_control, and the same rule holds for
        // favourite and archive.
        _tmpParental_control = _cursor.getInt(15) != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        _tmpFavourite = _cursor.getInt(16) != 0;
        _item.setFavourite(_tmpFavourite);
        _item.setChannel_count_per_group(_cursor.getInt(17));
        _item.setEpg_channel_id(_cursor.isNull(18) ? null : _cursor.getString(18));
        _item.setUser_agent(_cursor.isNull(19) ? null : _cursor.getString(19));
        _item.setDefault_category_index(_cursor.getInt(20));
        final boolean _tmpArchive;
        _tmpArchive = _cursor.getInt(21) != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Mirrors searchLive247 over LiveChannelModel, with favourites of content_type 'live'. The
   * column indexes and the two-pass EPG attach match searchLive247 exactly.
   */
  @Override
  public List<LiveChannelWithEpgModel> searchLive(final long connection_id,
      final String query_str) {
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE name LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (query_str == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query_str);
    }
    _statement.bindLong(2, connection_id);
    __db.assertNotSuspendingTransaction();
    // Passing true allows a cursor copy because the cursor is traversed twice.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg = new ArrayMap<String, ArrayList<EPGModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(9)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(9);
        }
        // Each distinct id is added once, so repeated ids add no extra query parameters.
        if (_tmpKey != null && !_collectionEpg.containsKey(_tmpKey)) {
          _collectionEpg.put(_tmpKey, new ArrayList<EPGModel>());
        }
      }
      // Rewinds to before the first row; without it, the second loop would find the cursor already
      // exhausted.
      _cursor.moveToPosition(-1);
      attachEpg(_collectionEpg);
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _tmpLiveTVModel;
        // A row with every one of columns 0 to 24 NULL leaves liveTVModel null; otherwise a full
        // LiveChannelModel is built.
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
          final boolean _tmpParental_control;
          _tmpParental_control = _cursor.getInt(16) != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          _tmpFavourite = _cursor.getInt(17) != 0;
          _tmpLiveTVModel.setFavourite(_tmpFavourite);
          _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(18));
          _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(19));
          final boolean _tmpSet_as_default;
          _tmpSet_as_default = _cursor.getInt(20) != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          _tmpArchive = _cursor.getInt(21) != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          _tmpChannelarchive = _cursor.getInt(22) != 0;
          _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
          _tmpLiveTVModel.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
          _tmpLiveTVModel.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
        }
        final ArrayList<EPGModel> _tmpEpg_list;
        final String _tmpKey_1;
        if (_cursor.isNull(9)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(9);
        }
        // A non-null id takes the list that attachEpg filled, which is shared with any other
        // channel that has the same id. A NULL id gets its own empty list.
        if (_tmpKey_1 != null) {
          _tmpEpg_list = _collectionEpg.get(_tmpKey_1);
        } else {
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
   * Adapter for recursiveFetchArrayMap, which expects a function returning Unit. It runs attachEpg
   * on one batch and returns Unit.INSTANCE.
   */
  public final Unit attachEpgBatch(ArrayMap<String, ArrayList<EPGModel>> _tmpMap) {
    attachEpg(_tmpMap);
    return Unit.INSTANCE;
  }
}
