/*
 * Reads and resets favourite flags for four content tables on top of a RoomDatabase: live
 * channels, 24/7 channels, series and VOD. Each clear method sets favourite from '1' to '0' with a
 * reusable SharedSQLiteStatement inside its own transaction. Each get method binds one connection
 * id, runs a single SELECT capped at 500 rows, and maps every cursor row into a model, column by
 * column. The favourite value in each model is computed per row from ProfileFavouriteModel and the
 * connection's active profile. The two live queries also attach EPG programme lists: a first pass
 * collects distinct epg_channel_id values, fillEpgMap fills them with a second query, then the
 * cursor is rewound and the results are built.
 */
package com.zalnotec.androidx.videoplayer.database;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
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
 * Implements the abstract FavouriteDao; every update, query and transaction goes through __db, and
 * getRequiredConverters reports that no type converters are needed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouriteDao_Impl extends ChannelDaos.FavouriteDao {
  // Database that every statement, cursor and transaction here runs against; it is set once in the
  // constructor and shared by all methods.
  public final RoomDatabase __db;

  // Reusable compiled statement for clearLiveFavourites; each acquire must be paired with a
  // release so later calls can reuse the same compiled statement.
  public final SharedSQLiteStatement __preparedStmtOfClearLiveChannelFavourite;

  // Reusable statement for clearLive247Favourites, following the same acquire/release pairing.
  public final SharedSQLiteStatement __preparedStmtOfClearLiveChannel247Favourite;

  // Reusable statement for clearSeriesFavourites.
  public final SharedSQLiteStatement __preparedStmtOfClearSeriesFavourite;

  // Reusable statement for clearVodFavourites.
  public final SharedSQLiteStatement __preparedStmtOfClearVodFavourite;

  // Each anonymous SharedSQLiteStatement only supplies its SQL through createQuery; the SQL is
  // compiled when acquire is first called, so building the DAO runs nothing against the tables.
  public FavouriteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearLiveChannelFavourite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only rows whose favourite equals '1' change, and they change to '0'; rows holding '0' or
        // any other value are left alone, and the statement binds no arguments.
        final String _query = "UPDATE   LiveChannelModel SET favourite='0' WHERE favourite ='1'  ";
        return _query;
      }
    };
    this.__preparedStmtOfClearLiveChannel247Favourite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE   LiveChannelModel247 SET favourite='0' WHERE favourite ='1'  ";
        return _query;
      }
    };
    this.__preparedStmtOfClearSeriesFavourite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE   SeriesModel SET favourite='0' WHERE favourite ='1'  ";
        return _query;
      }
    };
    this.__preparedStmtOfClearVodFavourite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE   VodModel SET favourite='0' WHERE favourite ='1'  ";
        return _query;
      }
    };
  }

  // Resets live-channel favourites in one transaction; the update commits only if
  // setTransactionSuccessful is reached, and endTransaction in the inner finally rolls it back
  // otherwise.
  @Override
  public void clearLiveFavourites() {
    // Rejects a call made while a suspending transaction is active on this thread, before any
    // statement is taken from the pool.
    __db.assertNotSuspendingTransaction();
    // The outer try starts right after acquire so the statement is returned to the pool even when
    // beginTransaction or the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLiveChannelFavourite.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of changed rows is discarded; for example, three favourites reset yields 3,
        // but the method returns nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearLiveChannelFavourite.release(_stmt);
    }
  }

  // Same acquire, transaction and release sequence as clearLiveFavourites, applied to
  // LiveChannelModel247.
  @Override
  public void clearLive247Favourites() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLiveChannel247Favourite.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearLiveChannel247Favourite.release(_stmt);
    }
  }

  // Same sequence as clearLiveFavourites, applied to SeriesModel.
  @Override
  public void clearSeriesFavourites() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSeriesFavourite.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearSeriesFavourite.release(_stmt);
    }
  }

  // Same sequence as clearLiveFavourites, applied to VodModel.
  @Override
  public void clearVodFavourites() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearVodFavourite.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearVodFavourite.release(_stmt);
    }
  }

  // Runs the parent class's getAllFavourites with the same cid inside one transaction, so whatever
  // queries it issues share that transaction.
  @Override
  public List<BaseModel> getAllFavourites(final long cid) {
    __db.beginTransaction();
    try {
      final List<BaseModel> _result = super.getAllFavourites(cid);
      // Marked successful only after the parent returns; if it throws, endTransaction in finally
      // rolls back and the exception propagates.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns up to 500 live channels for one connection, each paired with its EPG programmes; the
  // cursor is walked twice, with the EPG query run between the two passes.
  @Override
  public List<LiveChannelWithEpgModel> getLiveFavourites(final long connectionId) {
    // Result column positions fix the indexes used below: epg_channel_id is 9, the computed
    // favourite is 17, and linkTS is 24. The CASE yields 1 when stream_id is among this
    // connection's 'live' favourites for the active profile, or among entries with a null profile
    // when the active profile is also null. Reordering this list breaks the mapping.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND favourite ='1' LIMIT 500";
    // One bind slot is reserved; SQLite parameters are numbered from 1, so connectionId goes into
    // slot 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    // Passes true as DBUtil's copy flag, unlike the single-pass series and VOD reads, because this
    // cursor is traversed twice with another query run in between.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Keyed by distinct non-null epg_channel_id; ten channels sharing one id give one key, one
      // empty list and one bind parameter in fillEpgMap.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg = new ArrayMap<String, ArrayList<EPGModel>>();
      // The first pass only gathers keys; no models are built yet.
      while (_cursor.moveToNext()) {
        final String _tmpSavedEpgChannelId;
        if (_cursor.isNull(9)) {
          _tmpSavedEpgChannelId = null;
        } else {
          _tmpSavedEpgChannelId = _cursor.getString(9);
        }
        if (_tmpSavedEpgChannelId != null) {
          if (!_collectionEpg.containsKey(_tmpSavedEpgChannelId)) {
            final ArrayList<EPGModel> _tmpEpgTempList = new ArrayList<EPGModel>();
            _collectionEpg.put(_tmpSavedEpgChannelId, _tmpEpgTempList);
          }
        }
      }
      // Rewinds to before the first row so the next loop's moveToNext starts at row 0; without
      // this, the second loop would see no rows.
      _cursor.moveToPosition(-1);
      // Runs before any item is built, so each list attached below already holds its programmes.
      fillEpgMap(_collectionEpg);
      // Sized to the row count, which LIMIT keeps to 500 at most.
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _tmpLiveTVModel;
        final boolean _tmp;
        // The channel model is left null only when all 25 selected columns are null; a single
        // non-null value, such as uid, is enough to build it.
        _tmp = _cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24);
        if (_tmp) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel();
          // uid, connection_id and num are read as longs without a null check, unlike the text
          // columns, which keep null as null.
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
          // SQLite has no boolean type, so integer flags become booleans by comparing with 0: a
          // stored 1 gives true and 0 gives false.
          _tmpLiveTVModel.setParental_control(_tmp_1 != 0);
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(17);
          // Index 17 is the CASE result, not a stored column, so the flag reflects the active
          // profile's favourites: 1 gives true.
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
        }
        // The EPG id is read again at index 9 because the model may be null and the first-pass
        // value is out of scope.
        final ArrayList<EPGModel> _tmpEpgCollection;
        final String _tmpSavedEpgChannelId_1;
        if (_cursor.isNull(9)) {
          _tmpSavedEpgChannelId_1 = null;
        } else {
          _tmpSavedEpgChannelId_1 = _cursor.getString(9);
        }
        if (_tmpSavedEpgChannelId_1 != null) {
          // Channels sharing an epg_channel_id receive the same ArrayList instance from the map,
          // so a change to one channel's list shows up in the other's.
          _tmpEpgCollection = _collectionEpg.get(_tmpSavedEpgChannelId_1);
        } else {
          // A channel with no EPG id gets its own fresh empty list rather than null.
          _tmpEpgCollection = new ArrayList<EPGModel>();
        }
        final LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpEpgCollection;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first; release then returns the RoomSQLiteQuery to its shared pool,
      // so _statement must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  // Mirrors getLiveFavourites for LiveChannelModel247, with the same 25-column layout and indexes,
  // but the CASE checks content_type 'live247' and rows are wrapped in LiveChannel247WithEpgModel.
  @Override
  public List<LiveChannel247WithEpgModel> getLive247Favourites(final long connectionId) {
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND favourite ='1' LIMIT 500";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg = new ArrayMap<String, ArrayList<EPGModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpSavedEpgChannelId;
        if (_cursor.isNull(9)) {
          _tmpSavedEpgChannelId = null;
        } else {
          _tmpSavedEpgChannelId = _cursor.getString(9);
        }
        if (_tmpSavedEpgChannelId != null) {
          if (!_collectionEpg.containsKey(_tmpSavedEpgChannelId)) {
            final ArrayList<EPGModel> _tmpEpgTempList = new ArrayList<EPGModel>();
            _collectionEpg.put(_tmpSavedEpgChannelId, _tmpEpgTempList);
          }
        }
      }
      // Same rewind as in getLiveFavourites; the second pass depends on it to see any rows.
      _cursor.moveToPosition(-1);
      fillEpgMap(_collectionEpg);
      final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _tmpLiveTVModel;
        final boolean _tmp;
        // The same all-25-columns null test decides whether the 24/7 model stays null.
        _tmp = _cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24);
        if (_tmp) {
          _tmpLiveTVModel = null;
        } else {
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
          // The flag at index 17 comes from the 'live247' CASE, so only favourites of that content
          // type count.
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
        }
        final ArrayList<EPGModel> _tmpEpgCollection;
        final String _tmpSavedEpgChannelId_1;
        if (_cursor.isNull(9)) {
          _tmpSavedEpgChannelId_1 = null;
        } else {
          _tmpSavedEpgChannelId_1 = _cursor.getString(9);
        }
        if (_tmpSavedEpgChannelId_1 != null) {
          // Channels with equal EPG ids share one list instance here as well.
          _tmpEpgCollection = _collectionEpg.get(_tmpSavedEpgChannelId_1);
        } else {
          _tmpEpgCollection = new ArrayList<EPGModel>();
        }
        final LiveChannel247WithEpgModel _item = new LiveChannel247WithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpEpgCollection;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single-pass read of up to 500 series for one connection with no EPG relation; favourite is
  // computed by testing series_id, not stream_id, against 'series' entries.
  @Override
  public List<SeriesModel> getSeriesFavourites(final long connectionId) {
    // [cast] is bracket-quoted because CAST is an SQL keyword; the 26 result columns map to
    // indexes 0 to 25 below, with the computed favourite at 20.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =? AND favourite ='1' LIMIT 500";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    // Copy flag false: the cursor is read once, front to back.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No matching rows give an empty list, never null.
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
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
          _item.setSeries_id(null);
        } else {
          _item.setSeries_id(_cursor.getString(6));
        }
        if (_cursor.isNull(7)) {
          _item.setStream_icon(null);
        } else {
          _item.setStream_icon(_cursor.getString(7));
        }
        if (_cursor.isNull(8)) {
          _item.setPlot(null);
        } else {
          _item.setPlot(_cursor.getString(8));
        }
        if (_cursor.isNull(9)) {
          _item.setCast(null);
        } else {
          _item.setCast(_cursor.getString(9));
        }
        if (_cursor.isNull(10)) {
          _item.setDirector(null);
        } else {
          _item.setDirector(_cursor.getString(10));
        }
        if (_cursor.isNull(11)) {
          _item.setGenre(null);
        } else {
          _item.setGenre(_cursor.getString(11));
        }
        if (_cursor.isNull(12)) {
          _item.setReleaseDate(null);
        } else {
          _item.setReleaseDate(_cursor.getString(12));
        }
        if (_cursor.isNull(13)) {
          _item.setLast_modified(null);
        } else {
          _item.setLast_modified(_cursor.getString(13));
        }
        // rating and rating_5based are read with getInt, so a stored fractional value is
        // truncated; for example, 4.7 becomes 4.
        _item.setRating(_cursor.getInt(14));
        _item.setRating_5based(_cursor.getInt(15));
        if (_cursor.isNull(16)) {
          // The backdrop_image column is stored through setBackdrop_path; the two names differ, so
          // a rename on either side must keep them paired.
          _item.setBackdrop_path(null);
        } else {
          _item.setBackdrop_path(_cursor.getString(16));
        }
        if (_cursor.isNull(17)) {
          _item.setYoutube_trailer(null);
        } else {
          _item.setYoutube_trailer(_cursor.getString(17));
        }
        if (_cursor.isNull(18)) {
          _item.setEpisode_run_time(null);
        } else {
          _item.setEpisode_run_time(_cursor.getString(18));
        }
        final int _tmp;
        _tmp = _cursor.getInt(19);
        _item.setParental_control(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(20);
        // Index 20 is the 'series' CASE result, so the flag is true only for the active profile's
        // series favourites.
        _item.setFavourite(_tmp_1 != 0);
        _item.setChannel_count_per_group(_cursor.getInt(21));
        if (_cursor.isNull(22)) {
          _item.setEpg_channel_id(null);
        } else {
          _item.setEpg_channel_id(_cursor.getString(22));
        }
        if (_cursor.isNull(23)) {
          _item.setUser_agent(null);
        } else {
          _item.setUser_agent(_cursor.getString(23));
        }
        _item.setDefault_category_index(_cursor.getInt(24));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(25);
        _item.setArchive(_tmp_2 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same single-pass pattern as getSeriesFavourites, over VodModel; stream_id is matched against
  // 'vod' favourites.
  @Override
  public List<VodModel> getVodFavourites(final long connectionId) {
    // The 22 result columns map to indexes 0 to 21, with rating at 9 and 10 and the computed
    // favourite at 16.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id =? AND favourite ='1' LIMIT 500";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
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
        // Ratings are read as integers here too, so a fractional part is dropped.
        _item.setRating(_cursor.getInt(9));
        _item.setRating_5based(_cursor.getInt(10));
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
          _item.setContainer_extension(null);
        } else {
          _item.setContainer_extension(_cursor.getString(13));
        }
        if (_cursor.isNull(14)) {
          _item.setDirect_source(null);
        } else {
          _item.setDirect_source(_cursor.getString(14));
        }
        final int _tmp;
        _tmp = _cursor.getInt(15);
        _item.setParental_control(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(16);
        // Index 16 is the 'vod' CASE result, so the flag is true only for the active profile's VOD
        // favourites.
        _item.setFavourite(_tmp_1 != 0);
        _item.setChannel_count_per_group(_cursor.getInt(17));
        if (_cursor.isNull(18)) {
          _item.setEpg_channel_id(null);
        } else {
          _item.setEpg_channel_id(_cursor.getString(18));
        }
        if (_cursor.isNull(19)) {
          _item.setUser_agent(null);
        } else {
          _item.setUser_agent(_cursor.getString(19));
        }
        _item.setDefault_category_index(_cursor.getInt(20));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(21);
        _item.setArchive(_tmp_2 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Callback target for the chunked path in fillEpgMap: it fills one sub-map and returns
  // Unit.INSTANCE, the value the Kotlin function type expects.
  public final Unit fillEpgChunk(final ArrayMap<String, ArrayList<EPGModel>> map) {
    fillEpgMap(map);
    return Unit.INSTANCE;
  }

  // Fills each list in map, in place, with the EPGModel rows whose epg_channel_id equals that
  // list's key. Callers must put an empty list under every key first; keys with no programmes keep
  // their empty list.
  public final void fillEpgMap(@NonNull
      final ArrayMap<String, ArrayList<EPGModel>> map) {
    final Set<String> keySet = map.keySet();
    // An empty map returns at once, so no query is built with an empty IN list.
    if (keySet.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fill the map in chunks
    if (map.size() > 999) {
      // Each chunk comes back through fillEpgChunk with at most 999 keys and takes the
      // single-query path below; for example, 2,500 keys become three queries of 999, 999 and 502.
      RelationUtil.recursiveFetchArrayMap(map, true, (samples) -> {
        fillEpgChunk(samples);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order fixes the positions 0 to 6 read further down; epg_channel_id sits at
    // position 4.
    _stringBuilder.append("SELECT `uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN (");
    final int _inputSize = keySet.size();
    // Appends one placeholder per key; three keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, and every placeholder is bound in the loop below.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in keySet iteration order; since every placeholder is an identical IN member, the
    // order does not change which rows match.
    for (String _item : keySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs while the caller's own cursor is still open; the caller rewinds that cursor after this
    // returns.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
      // If the key column is missing, the lists are left empty and the finally block still closes
      // the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions matching the SELECT list above; reordering that list requires changing
      // these.
      final int _cursorIndexOfUid = 0;
      final int _cursorIndexOfConnectionId = 1;
      final int _cursorIndexOfProgrammeTitle = 2;
      final int _cursorIndexOfProgrammeDesc = 3;
      final int _cursorIndexOfEpgChannelId = 4;
      final int _cursorIndexOfStartTime = 5;
      final int _cursorIndexOfEndTime = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows whose key has no entry in the map are skipped; programmes sharing a key are
          // appended in cursor order, which no ORDER BY controls.
          final ArrayList<EPGModel> _tmpRelation = map.get(_tmpKey);
          if (_tmpRelation != null) {
            final EPGModel _item_1;
            _item_1 = new EPGModel();
            _item_1.setUid(_cursor.getLong(_cursorIndexOfUid));
            _item_1.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
            if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
              _item_1.setProgramme_title(null);
            } else {
              _item_1.setProgramme_title(_cursor.getString(_cursorIndexOfProgrammeTitle));
            }
            if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
              _item_1.setProgramme_desc(null);
            } else {
              _item_1.setProgramme_desc(_cursor.getString(_cursorIndexOfProgrammeDesc));
            }
            if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
              _item_1.setEpg_channel_id(null);
            } else {
              _item_1.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
            }
            // start_time and end_time are read as longs with no null check.
            _item_1.setStart_time(_cursor.getLong(_cursorIndexOfStartTime));
            _item_1.setEnd_time(_cursor.getLong(_cursorIndexOfEndTime));
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reports that this DAO relies on no type converters, so the list is always empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
