/*
 * Reads and writes a watch-history table through Room, keeping each history row tied to a
 * connection and to that connection's active profile. Insert and delete calls each run one
 * statement inside a transaction, and the delete statements are shared objects that are acquired
 * before a call and released after it. The lookups for live, 24/7, series and VOD items each
 * return one row plus a favourite flag worked out from ProfileFavouriteModel for the active
 * profile. The two live lookups also attach EPG programmes through loadEpgForChannels, which loads
 * all wanted channel ids with IN queries and splits maps of more than 999 keys into chunks through
 * fetchEpgRelationship. getHistory and saveHistory run the inherited implementation inside one
 * transaction on the same database.
 */
package com.zalnotec.androidx.videoplayer.database;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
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
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;


/**
 * Concrete history DAO. Every query here that scopes by profile uses the same null-safe test: a
 * row matches when its profile_id equals the connection's active_profile_id, or when both are
 * NULL. This is needed because in SQL NULL = NULL is not true. For example, with active profile 7
 * only rows with profile_id 7 match, and with no active profile only rows whose profile_id is NULL
 * match.
 */
public final class HistoryDao extends ChannelDaos.HistoryDao {
   /**
    * Database that every statement and transaction in this class runs against.
    */
   public final RoomDatabase __db;
   /**
    * Turns a HistoryModel into one INSERT; insert uses it inside a transaction.
    */
   public final EntityInsertionAdapter<HistoryModel> __insertAdapterOfHistoryModel;
   /**
    * Despite its name, this holds the delete for a single stream, and deleteHistory is the method
    * that uses it.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
   public final SharedSQLiteStatement __preparedStmtOfDeleteByStreamType;
   /**
    * Holds the delete for a whole connection under the active profile, and deleteAll is the method
    * that uses it.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteHistory;

   public HistoryDao(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      __insertAdapterOfHistoryModel = new EntityInsertionAdapter<HistoryModel>(__db) {
         @Override
         @NonNull
         public String createQuery() {
            // With OR ABORT, a constraint conflict fails the statement and throws. nullif(?, 0)
            // binds a uid of 0 as NULL, so an entity whose uid was never set is inserted without a
            // caller-chosen key.
            return "INSERT OR ABORT INTO `HistoryModel` (`uid`,`connection_id`,`stream_id`,`stream_type`,`timedate`,`profile_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
         }

         @Override
         public void bind(@NonNull final SupportSQLiteStatement statement, final HistoryModel entity) {
            // Bind positions 1 to 6 follow the column list in the INSERT text, so a change to
            // either side must be made to both.
            statement.bindLong(1, entity.getUid());
            statement.bindLong(2, entity.getConnection_id());
            if (entity.stream_id == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.stream_id);
            }

            if (entity.stream_type == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.stream_type);
            }

            if (entity.timedate == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.timedate);
            }

            // The profile id is a boxed Long, and null is stored as NULL, which the profile test
            // reads as "no profile".
            if (entity.getProfileId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, entity.getProfileId());
            }

         }
      };
      __preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            // The connection id is bound at positions 1, 4 and 5: once to match the row and twice
            // for the two lookups of that connection's active profile.
            return "DELETE From HistoryModel WHERE connection_id = ? AND stream_id = ? AND stream_type =? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL)) ";
         }
      };
      __preparedStmtOfDeleteByStreamType = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            // Matches on stream type only, so it removes rows of that type for every connection
            // and profile.
            return "DELETE From HistoryModel WHERE stream_type =?";
         }
      };
      __preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            // The long is compared with LIKE. It has no wildcard, so it acts as a text-equality
            // test: id 12 matches rows with connection_id 12 but not 123.
            return "DELETE From HistoryModel WHERE connection_id LIKE ? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL)) ";
         }
      };
   }

   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void insert(final HistoryModel history_model) {
      // Room check that this blocking call is not made from inside a suspending transaction.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();

      try {
         // If the insert throws, for example on an OR ABORT conflict, setTransactionSuccessful is
         // skipped and endTransaction rolls back.
         __insertAdapterOfHistoryModel.insert(history_model);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }

   }

   @Override
   public void deleteAll(final long connection_id) {
      __db.assertNotSuspendingTransaction();
      // The shared statement must go back through release in the outer finally, even when the
      // delete throws, so that later calls can reuse it.
      SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistory.acquire();
      // The same connection id fills all three placeholders: the LIKE match and the two
      // active-profile subqueries on ConnectionInfoModel.uid.
      _stmt.bindLong(1, connection_id);
      _stmt.bindLong(2, connection_id);
      _stmt.bindLong(3, connection_id);

      try {
         __db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
         } finally {
            __db.endTransaction();
         }
      } finally {
         __preparedStmtOfDeleteHistory.release(_stmt);
      }

   }

   @Override
   public void deleteByStreamType(final String stream_type) {
      __db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStreamType.acquire();
      // A null type binds NULL. Since stream_type = NULL is never true in SQL, the delete then
      // removes no rows.
      if (stream_type == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, stream_type);
      }

      try {
         __db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
         } finally {
            __db.endTransaction();
         }
      } finally {
         __preparedStmtOfDeleteByStreamType.release(_stmt);
      }

   }

   @Override
   public void deleteHistory(final long connection_id, final String stream_id, final String stream_type) {
      __db.assertNotSuspendingTransaction();
      // Removes one stream's history for the connection under its active profile. The parameters
      // bind in order: connection, stream id, stream type, then the connection twice more for the
      // profile subqueries.
      SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      _stmt.bindLong(1, connection_id);
      // A null stream_id or stream_type binds NULL, and no row can then match, because of SQL's =
      // semantics.
      if (stream_id == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, stream_id);
      }

      if (stream_type == null) {
         _stmt.bindNull(3);
      } else {
         _stmt.bindString(3, stream_type);
      }

      _stmt.bindLong(4, connection_id);
      _stmt.bindLong(5, connection_id);

      try {
         __db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
         } finally {
            __db.endTransaction();
         }
      } finally {
         __preparedStmtOfDeleteAll.release(_stmt);
      }

   }

   @Override
   public List<HistoryModel> getAllHistory(final long connection_id) {
      // Returns this connection's history for the active profile, highest uid first. DISTINCT
      // compares whole rows, and uid is among the columns.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT * FROM HistoryModel WHERE connection_id =? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL)) ORDER BY uid DESC", 3);
      _statement.bindLong(1, connection_id);
      _statement.bindLong(2, connection_id);
      _statement.bindLong(3, connection_id);
      // The check runs after binding but before the query, so a misuse fails before any cursor is
      // opened.
      __db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(__db, _statement, false, null);

      List<HistoryModel> _result;
      try {
         // Column positions are looked up once by name; each lookup throws if the column is
         // missing from the result.
         int _uidIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         int _connectionIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
         int _streamIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
         int _streamTypeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
         int _timedateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "timedate");
         int _profileIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
         // Sizes the list to the row count, so it does not grow while rows are added.
         _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            HistoryModel _item = new HistoryModel();
            _item.setUid(_cursor.getLong(_uidIndex));
            _item.setConnection_id(_cursor.getLong(_connectionIdIndex));
            if (_cursor.isNull(_streamIdIndex)) {
               _item.stream_id = null;
            } else {
               _item.stream_id = _cursor.getString(_streamIdIndex);
            }

            if (_cursor.isNull(_streamTypeIndex)) {
               _item.stream_type = null;
            } else {
               _item.stream_type = _cursor.getString(_streamTypeIndex);
            }

            if (_cursor.isNull(_timedateIndex)) {
               _item.timedate = null;
            } else {
               _item.timedate = _cursor.getString(_timedateIndex);
            }

            // Keeps a NULL profile as null instead of the 0 that getLong would return.
            _item.setProfileId(_cursor.isNull(_profileIdIndex) ? null : Long.valueOf(_cursor.getLong(_profileIdIndex)));
            _result.add(_item);
         }
      } finally {
         // The cursor is closed and the query released back to Room's pool even when reading a row
         // throws.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public HistoryModel getHistoryEntry(final long connection_id, final String stream_id, final String stream_type) {
      // Same filter as the single-stream delete, but it reads the row instead of removing it. It
      // binds five parameters in the same order.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryModel WHERE connection_id =? AND stream_id =? AND stream_type =? AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = ?) IS NULL)) ", 5);
      _statement.bindLong(1, connection_id);
      if (stream_id == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, stream_id);
      }

      if (stream_type == null) {
         _statement.bindNull(3);
      } else {
         _statement.bindString(3, stream_type);
      }

      _statement.bindLong(4, connection_id);
      _statement.bindLong(5, connection_id);
      __db.assertNotSuspendingTransaction();
      HistoryModel _result = null;
      Cursor _cursor = DBUtil.query(__db, _statement, false, null);

      try {
         int _uidIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         int _connectionIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
         int _streamIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
         int _streamTypeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
         int _timedateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "timedate");
         int _profileIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
         // Only the first matching row is read, and with no match the method returns null.
         if (_cursor.moveToFirst()) {
            _result = new HistoryModel();
            _result.setUid(_cursor.getLong(_uidIndex));
            _result.setConnection_id(_cursor.getLong(_connectionIdIndex));
            if (_cursor.isNull(_streamIdIndex)) {
               _result.stream_id = null;
            } else {
               _result.stream_id = _cursor.getString(_streamIdIndex);
            }

            if (_cursor.isNull(_streamTypeIndex)) {
               _result.stream_type = null;
            } else {
               _result.stream_type = _cursor.getString(_streamTypeIndex);
            }

            if (_cursor.isNull(_timedateIndex)) {
               _result.timedate = null;
            } else {
               _result.timedate = _cursor.getString(_timedateIndex);
            }

            _result.setProfileId(_cursor.isNull(_profileIdIndex) ? null : Long.valueOf(_cursor.getLong(_profileIdIndex)));
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public List<BaseModel> getHistory(final long connection_id) {
      // Runs the inherited history assembly inside one transaction, so every read it makes through
      // this database happens within that transaction.
      __db.beginTransaction();

      List<BaseModel> list;
      try {
         list = super.getHistory(connection_id);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }

      return list;
   }

   @Override
   public LiveChannelWithEpgModel getLiveChannel(final long connection_id, final String stream_id) {
      // Looks up one live channel by connection and stream id. The favourite column is 1 when the
      // stream id is among the active profile's favourites with content type 'live', and 0
      // otherwise. Up to 500 rows may come back, but only the first becomes the result, while EPG
      // keys are collected from all of them.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND stream_id =? limit 500", 2);
      _statement.bindLong(1, connection_id);
      if (stream_id == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, stream_id);
      }

      __db.assertNotSuspendingTransaction();
      // Passing true lets the query utility copy the cursor, since the cursor is walked twice:
      // once for keys and once for the result.
      Cursor _cursor = DBUtil.query(__db, _statement, true, null);

      LiveChannelWithEpgModel _result;
      try {
         // collect the EPG channel ids of all rows, then load their programmes in one pass
         ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<>();
         while (_cursor.moveToNext()) {
            String _tmpKey;
            // Column 9 is epg_channel_id in the select list. Each distinct non-null id becomes a
            // key mapped to an empty list.
            if (_cursor.isNull(9)) {
               _tmpKey = null;
            } else {
               _tmpKey = _cursor.getString(9);
            }

            if (_tmpKey != null && !_collectionEpgList.containsKey(_tmpKey)) {
               _collectionEpgList.put(_tmpKey, new ArrayList<>());
            }
         }

         // Resets the cursor after the key scan before the result row is read.
         _cursor.moveToPosition(-1);
         // Fills each key's list with its EPG programmes. This must happen before the lists are
         // attached to the result below.
         loadEpgForChannels(_collectionEpgList);
         if (_cursor.moveToFirst()) {
            LiveChannelModel _channel;
            // When all 25 columns are NULL, the wrapper is still returned, but with a null
            // channel.
            if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4)
                    && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8)
                    && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12)
                    && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16)
                    && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20)
                    && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
               _channel = null;
            } else {
               _channel = new LiveChannelModel();
               _channel.setUid(_cursor.getLong(0));
               _channel.setConnection_id(_cursor.getLong(1));
               _channel.setCategory_id(_cursor.isNull(2) ? null : _cursor.getString(2));
               _channel.setCategory_name(_cursor.isNull(3) ? null : _cursor.getString(3));
               _channel.setNum(_cursor.getLong(4));
               _channel.setName(_cursor.isNull(5) ? null : _cursor.getString(5));
               _channel.setStream_type(_cursor.isNull(6) ? null : _cursor.getString(6));
               _channel.setStream_id(_cursor.isNull(7) ? null : _cursor.getString(7));
               _channel.setStream_icon(_cursor.isNull(8) ? null : _cursor.getString(8));
               _channel.setEpg_channel_id(_cursor.isNull(9) ? null : _cursor.getString(9));
               _channel.setUser_agent(_cursor.isNull(10) ? null : _cursor.getString(10));
               _channel.setAdded(_cursor.isNull(11) ? null : _cursor.getString(11));
               _channel.setCustom_sid(_cursor.isNull(12) ? null : _cursor.getString(12));
               _channel.setTv_archive(_cursor.isNull(13) ? null : _cursor.getString(13));
               _channel.setDirect_source(_cursor.isNull(14) ? null : _cursor.getString(14));
               _channel.setTv_archive_duration(_cursor.isNull(15) ? null : _cursor.getString(15));
               // Integer columns that hold flags are read as booleans, so any value other than 0
               // counts as true.
               _channel.setParental_control(_cursor.getInt(16) != 0);
               // Reads the CASE expression computed in the query, not a stored column.
               _channel.setFavourite(_cursor.getInt(17) != 0);
               _channel.setChannel_count_per_group(_cursor.getInt(18));
               _channel.setDefault_category_index(_cursor.getInt(19));
               _channel.setSet_as_default(_cursor.getInt(20) != 0);
               _channel.setArchive(_cursor.getInt(21) != 0);
               _channel.setChannelarchive(_cursor.getInt(22) != 0);
               _channel.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
               _channel.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
            }

            String _epgKey;
            if (_cursor.isNull(9)) {
               _epgKey = null;
            } else {
               _epgKey = _cursor.getString(9);
            }

            // A channel with no EPG id gets a fresh empty list. Otherwise it gets the map's list,
            // which stays empty when no programme matched.
            ArrayList<EPGModel> _epgList = _epgKey != null ? _collectionEpgList.get(_epgKey) : new ArrayList<>();
            _result = new LiveChannelWithEpgModel();
            _result.liveTVModel = _channel;
            _result.epg_list = _epgList;
         } else {
            // No matching channel gives a null result instead of an empty wrapper.
            _result = null;
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public LiveChannel247WithEpgModel getLive247Channel(final long connection_id, final String stream_id) {
      // Same as getLiveChannel, but it reads LiveChannelModel247, and favourites are matched with
      // content type 'live247'.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =? AND stream_id =? limit 500", 2);
      _statement.bindLong(1, connection_id);
      if (stream_id == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, stream_id);
      }

      __db.assertNotSuspendingTransaction();
      // The cursor is walked twice here as well, so copying is allowed.
      Cursor _cursor = DBUtil.query(__db, _statement, true, null);

      LiveChannel247WithEpgModel _result;
      try {
         // collect the EPG channel ids of all rows, then load their programmes in one pass
         ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<>();
         // Gathers the distinct non-null EPG ids from column 9 of every returned row.
         while (_cursor.moveToNext()) {
            String _tmpKey;
            if (_cursor.isNull(9)) {
               _tmpKey = null;
            } else {
               _tmpKey = _cursor.getString(9);
            }

            if (_tmpKey != null && !_collectionEpgList.containsKey(_tmpKey)) {
               _collectionEpgList.put(_tmpKey, new ArrayList<>());
            }
         }

         _cursor.moveToPosition(-1);
         // Loads programmes for the collected ids before the first row is mapped.
         loadEpgForChannels(_collectionEpgList);
         if (_cursor.moveToFirst()) {
            LiveChannelModel247 _channel;
            // When every column of the first row is NULL, the result still wraps a null channel.
            if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4)
                    && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8)
                    && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12)
                    && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16)
                    && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20)
                    && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24)) {
               _channel = null;
            } else {
               _channel = new LiveChannelModel247();
               _channel.setUid(_cursor.getLong(0));
               _channel.setConnection_id(_cursor.getLong(1));
               _channel.setCategory_id(_cursor.isNull(2) ? null : _cursor.getString(2));
               _channel.setCategory_name(_cursor.isNull(3) ? null : _cursor.getString(3));
               _channel.setNum(_cursor.getLong(4));
               _channel.setName(_cursor.isNull(5) ? null : _cursor.getString(5));
               _channel.setStream_type(_cursor.isNull(6) ? null : _cursor.getString(6));
               _channel.setStream_id(_cursor.isNull(7) ? null : _cursor.getString(7));
               _channel.setStream_icon(_cursor.isNull(8) ? null : _cursor.getString(8));
               _channel.setEpg_channel_id(_cursor.isNull(9) ? null : _cursor.getString(9));
               _channel.setUser_agent(_cursor.isNull(10) ? null : _cursor.getString(10));
               _channel.setAdded(_cursor.isNull(11) ? null : _cursor.getString(11));
               _channel.setCustom_sid(_cursor.isNull(12) ? null : _cursor.getString(12));
               _channel.setTv_archive(_cursor.isNull(13) ? null : _cursor.getString(13));
               _channel.setDirect_source(_cursor.isNull(14) ? null : _cursor.getString(14));
               _channel.setTv_archive_duration(_cursor.isNull(15) ? null : _cursor.getString(15));
               _channel.setParental_control(_cursor.getInt(16) != 0);
               _channel.setFavourite(_cursor.getInt(17) != 0);
               _channel.setChannel_count_per_group(_cursor.getInt(18));
               _channel.setDefault_category_index(_cursor.getInt(19));
               _channel.setSet_as_default(_cursor.getInt(20) != 0);
               _channel.setArchive(_cursor.getInt(21) != 0);
               _channel.setChannelarchive(_cursor.getInt(22) != 0);
               _channel.setLinkM3u8(_cursor.isNull(23) ? null : _cursor.getString(23));
               _channel.setLinkTS(_cursor.isNull(24) ? null : _cursor.getString(24));
            }

            String _epgKey;
            if (_cursor.isNull(9)) {
               _epgKey = null;
            } else {
               _epgKey = _cursor.getString(9);
            }

            // A missing EPG id gives an empty list instead of a map lookup with a null key.
            ArrayList<EPGModel> _epgList = _epgKey != null ? _collectionEpgList.get(_epgKey) : new ArrayList<>();
            _result = new LiveChannel247WithEpgModel();
            _result.liveTVModel = _channel;
            _result.epg_list = _epgList;
         } else {
            // With no rows, the method returns null.
            _result = null;
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public SeriesModel getSeries(final long connection_id, final String series_id) {
      // Looks up a series by series_id. cast is bracketed because CAST is an SQL keyword.
      // Favourite is computed against the active profile's 'series' favourites.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, series_id, stream_icon, plot, [cast], director, genre, releaseDate, last_modified, rating, rating_5based, backdrop_image, youtube_trailer, episode_run_time, parental_control, (CASE WHEN series_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'series' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM SeriesModel WHERE connection_id =? AND series_id =? limit 500", 2);
      _statement.bindLong(1, connection_id);
      if (series_id == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, series_id);
      }

      __db.assertNotSuspendingTransaction();
      SeriesModel _result = null;
      Cursor _cursor = DBUtil.query(__db, _statement, false, null);

      try {
         // Only the first row is mapped, and with no rows the method returns null.
         if (_cursor.moveToFirst()) {
            _result = new SeriesModel();
            _result.setUid(_cursor.getLong(0));
            _result.setConnection_id(_cursor.getLong(1));
            _result.setCategory_id(_cursor.isNull(2) ? null : _cursor.getString(2));
            _result.setCategory_name(_cursor.isNull(3) ? null : _cursor.getString(3));
            _result.setNum(_cursor.getLong(4));
            _result.setName(_cursor.isNull(5) ? null : _cursor.getString(5));
            _result.setSeries_id(_cursor.isNull(6) ? null : _cursor.getString(6));
            _result.setStream_icon(_cursor.isNull(7) ? null : _cursor.getString(7));
            _result.setPlot(_cursor.isNull(8) ? null : _cursor.getString(8));
            _result.setCast(_cursor.isNull(9) ? null : _cursor.getString(9));
            _result.setDirector(_cursor.isNull(10) ? null : _cursor.getString(10));
            _result.setGenre(_cursor.isNull(11) ? null : _cursor.getString(11));
            _result.setReleaseDate(_cursor.isNull(12) ? null : _cursor.getString(12));
            _result.setLast_modified(_cursor.isNull(13) ? null : _cursor.getString(13));
            // The rating columns are read with getInt, so fractional values stored there would be
            // truncated.
            _result.setRating(_cursor.getInt(14));
            _result.setRating_5based(_cursor.getInt(15));
            // The backdrop_image column fills the backdrop path field.
            _result.setBackdrop_path(_cursor.isNull(16) ? null : _cursor.getString(16));
            _result.setYoutube_trailer(_cursor.isNull(17) ? null : _cursor.getString(17));
            _result.setEpisode_run_time(_cursor.isNull(18) ? null : _cursor.getString(18));
            _result.setParental_control(_cursor.getInt(19) != 0);
            // Column 20 is the computed favourite flag.
            _result.setFavourite(_cursor.getInt(20) != 0);
            _result.setChannel_count_per_group(_cursor.getInt(21));
            _result.setEpg_channel_id(_cursor.isNull(22) ? null : _cursor.getString(22));
            _result.setUser_agent(_cursor.isNull(23) ? null : _cursor.getString(23));
            _result.setDefault_category_index(_cursor.getInt(24));
            _result.setArchive(_cursor.getInt(25) != 0);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public VodModel getVod(final long connection_id, final String vod_id) {
      // The vod_id argument is matched against the stream_id column, and favourites are checked
      // with content type 'vod'.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, rating, rating_5based, added, custom_sid, container_extension, direct_source, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'vod' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, epg_channel_id, user_agent, default_category_index, archive FROM VodModel WHERE connection_id =? AND stream_id =? limit 500", 2);
      _statement.bindLong(1, connection_id);
      if (vod_id == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, vod_id);
      }

      __db.assertNotSuspendingTransaction();
      VodModel _result = null;
      Cursor _cursor = DBUtil.query(__db, _statement, false, null);

      try {
         // Maps the first row only, by fixed positions that follow the select list; with no rows
         // the method returns null.
         if (_cursor.moveToFirst()) {
            _result = new VodModel();
            _result.setUid(_cursor.getLong(0));
            _result.setConnection_id(_cursor.getLong(1));
            _result.setCategory_id(_cursor.isNull(2) ? null : _cursor.getString(2));
            _result.setCategory_name(_cursor.isNull(3) ? null : _cursor.getString(3));
            _result.setNum(_cursor.getLong(4));
            _result.setName(_cursor.isNull(5) ? null : _cursor.getString(5));
            _result.setStream_type(_cursor.isNull(6) ? null : _cursor.getString(6));
            _result.setStream_id(_cursor.isNull(7) ? null : _cursor.getString(7));
            _result.setStream_icon(_cursor.isNull(8) ? null : _cursor.getString(8));
            _result.setRating(_cursor.getInt(9));
            _result.setRating_5based(_cursor.getInt(10));
            _result.setAdded(_cursor.isNull(11) ? null : _cursor.getString(11));
            _result.setCustom_sid(_cursor.isNull(12) ? null : _cursor.getString(12));
            _result.setContainer_extension(_cursor.isNull(13) ? null : _cursor.getString(13));
            _result.setDirect_source(_cursor.isNull(14) ? null : _cursor.getString(14));
            _result.setParental_control(_cursor.getInt(15) != 0);
            // Position 16 is the computed favourite value, so the positions after it shift by one
            // compared with the table's own column order.
            _result.setFavourite(_cursor.getInt(16) != 0);
            _result.setChannel_count_per_group(_cursor.getInt(17));
            _result.setEpg_channel_id(_cursor.isNull(18) ? null : _cursor.getString(18));
            _result.setUser_agent(_cursor.isNull(19) ? null : _cursor.getString(19));
            _result.setDefault_category_index(_cursor.getInt(20));
            _result.setArchive(_cursor.getInt(21) != 0);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public void saveHistory(final long connection_id, final HistoryModel history_model) {
      // Runs the inherited save inside a transaction. If it throws, endTransaction runs without
      // success and its writes through this database are rolled back.
      __db.beginTransaction();

      try {
         super.saveHistory(connection_id, history_model);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }

   }

   /**
    * Fills the lists in channelMap in place with the EPGModel rows whose epg_channel_id equals a
    * key, and returns nothing. An empty map issues no query.
    */
   public final void loadEpgForChannels(@NonNull final ArrayMap<String, ArrayList<EPGModel>> channelMap) {
      Set<String> keys = channelMap.keySet();
      if (!keys.isEmpty()) {
         // Above 999 keys, RelationUtil splits the map into smaller maps and passes each one to
         // fetchEpgRelationship, which calls back into this method. This keeps each query within
         // SQLite's bound-parameter limit. For example, 2500 keys lead to several calls, each
         // small enough for the single-query branch.
         if (channelMap.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(channelMap, true, _tmpMap -> fetchEpgRelationship(_tmpMap));
         } else {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Filters by channel id alone, so programmes with that id are included whatever their
            // connection_id.
            _stringBuilder.append("SELECT `uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN (");
            int _inputSize = keys.size();
            // Adds one comma-separated placeholder per key; three keys give "?,?,?".
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
            // SQL parameters are 1-based, so binding starts at 1 and steps with the iterator.
            int _argIndex = 1;

            String _item;
            for(Iterator<String> iterator = keys.iterator(); iterator.hasNext(); ++_argIndex) {
               _item = iterator.next();
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }
            }

            // Passing false means this single-pass read is not copied.
            Cursor _cursor = DBUtil.query(__db, _stmt, false, null);

            try {
               // Returns -1 when the column is absent. The method then returns early and the lists
               // stay empty, while the finally block still closes the cursor.
               int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
               if (_itemKeyIndex == -1) {
                  return;
               }

               while(_cursor.moveToNext()) {
                  String _tmpKey;
                  if (_cursor.isNull(_itemKeyIndex)) {
                     _tmpKey = null;
                  } else {
                     _tmpKey = _cursor.getString(_itemKeyIndex);
                  }

                  // Rows whose id is not a key in this map are skipped. Matches are appended in
                  // cursor order, so a list can hold several programmes.
                  if (_tmpKey != null) {
                     ArrayList<EPGModel> _tmpList = channelMap.get(_tmpKey);
                     if (_tmpList != null) {
                        EPGModel _item_1 = new EPGModel();
                        // Positions 0 to 6 follow the explicit column list in the SELECT above.
                        _item_1.setUid(_cursor.getLong(0));
                        _item_1.setConnection_id(_cursor.getLong(1));
                        String _tmp;
                        if (_cursor.isNull(2)) {
                           _tmp = null;
                        } else {
                           _tmp = _cursor.getString(2);
                        }

                        _item_1.setProgramme_title(_tmp);
                        if (_cursor.isNull(3)) {
                           _tmp = null;
                        } else {
                           _tmp = _cursor.getString(3);
                        }

                        _item_1.setProgramme_desc(_tmp);
                        if (_cursor.isNull(4)) {
                           _tmp = null;
                        } else {
                           _tmp = _cursor.getString(4);
                        }

                        _item_1.setEpg_channel_id(_tmp);
                        _item_1.setStart_time(_cursor.getLong(5));
                        _item_1.setEnd_time(_cursor.getLong(6));

                        _tmpList.add(_item_1);
                     }
                  }
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }

   /**
    * Returns Unit so it can serve as the per-chunk callback of RelationUtil.forEachChunked.
    */
   public final Unit fetchEpgRelationship(final ArrayMap<String, ArrayList<EPGModel>> _map) {
      // Fills the chunk's lists through the same loader, then returns Unit.INSTANCE to finish the
      // callback.
      loadEpgForChannels(_map);
      return Unit.INSTANCE;
   }
}
