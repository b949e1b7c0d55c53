package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import unnamed.CursorColumns;
import unnamed.CursorQueryHelper;
import unnamed.EntityInsertionAdapter;
import unnamed.EpgListMap;
import unnamed.NonNull2;
import unnamed.SharedSqliteStatement;
import unnamed.SqlDatabase;
import unnamed.SqlQuery;
import unnamed.SqlStatement;

/**
 * Data access for LiveChannelModel247 rows. Write statements are built once in the constructor and
 * reused; each call acquires one and releases it in a finally block.
 */
public final class LiveChannelDaoImpl extends LiveChannelDaos.LiveChannel247Dao {
  public final SqlDatabase database;

  public final EntityInsertionAdapter<LiveChannelModel247> insertionAdapter;

  public final SharedSqliteStatement updateStreamTypeStatement;

  public final SharedSqliteStatement updateCategoryNameStatement;

  public final SharedSqliteStatement deleteByConnectionAndCategoryStatement;

  public final SharedSqliteStatement deleteByConnectionStatement;

  public final SharedSqliteStatement deleteAllStatement;

  public final SharedSqliteStatement updateChannelArchiveStatement;

  public final SharedSqliteStatement updateFavouriteStatement;

  public final SharedSqliteStatement updateArchiveStatement;

  public final SharedSqliteStatement updateParentalControlStatement;

  public final SharedSqliteStatement clearAsDefaultStatement;

  public final SharedSqliteStatement updateSeriesArchiveStatement;

  public final SharedSqliteStatement setAsDefaultStatement;

  public final SharedSqliteStatement updateVodArchiveStatement;

  public LiveChannelDaoImpl(@NonNull2 final SqlDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<LiveChannelModel247>(__db) {
      @Override
      @NonNull2
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so a model whose uid was never set is not stored with
        // 0 as its key. INSERT OR ABORT makes a constraint conflict fail the statement and throw;
        // the existing row is not replaced.
        return "INSERT OR ABORT INTO `LiveChannelModel247` (`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`user_agent`,`added`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`parental_control`,`favourite`,`channel_count_per_group`,`default_category_index`,`set_as_default`,`archive`,`channelarchive`,`linkM3u8`,`linkTS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull2 final SqlStatement stmt, final LiveChannelModel247 value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getConnection_id());
        if (value.getCategory_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory_id());
        }
        if (value.getCategory_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory_name());
        }
        stmt.bindLong(5, value.getNum());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getStream_type() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStream_type());
        }
        if (value.getStream_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStream_id());
        }
        if (value.getStream_icon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStream_icon());
        }
        if (value.getEpg_channel_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEpg_channel_id());
        }
        if (value.getUser_agent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUser_agent());
        }
        if (value.getAdded() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAdded());
        }
        if (value.getCustom_sid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCustom_sid());
        }
        if (value.getTv_archive() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTv_archive());
        }
        if (value.getDirect_source() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDirect_source());
        }
        if (value.getTv_archive_duration() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTv_archive_duration());
        }
        // Booleans are stored as 1 or 0. The read paths below turn any non-zero value back into
        // true.
        final int _tmp;
        _tmp = value.isParental_control() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFavourite() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        stmt.bindLong(19, value.getChannel_count_per_group());
        stmt.bindLong(20, value.getDefault_category_index());
        final int _tmp_2;
        _tmp_2 = value.isSet_as_default() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isArchive() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isChannelarchive() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        if (value.getLinkM3u8() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLinkM3u8());
        }
        if (value.getLinkTS() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLinkTS());
        }
      }
    };
    this.updateStreamTypeStatement = new SharedSqliteStatement(__db) {
      @Override
      @NonNull2
      public String createQuery() {
        // Unlike the delete by connection and category, this matches connection_id with LIKE, so
        // '%' and '_' in the bound value act as wildcards. Text comparison under LIKE ignores
        // ASCII case.
        final String _query = "UPDATE LiveChannelModel247 SET stream_type = ? WHERE connection_id LIKE ? AND category_id = ?";
        return _query;
      }
    };
    this.updateCategoryNameStatement = new SharedSqliteStatement(__db) {
      @Override
      @NonNull2
      public String createQuery() {
        // The WHERE clause filters only on category_id, so matching rows are renamed across every
        // connection, not just one.
        final String _query = "UPDATE LiveChannelModel247 SET category_name = ? WHERE category_id LIKE ?";
        return _query;
      }
    };
    this.deleteByConnectionAndCategoryStatement = new SharedSqliteStatement(__db) {
      @Override
      @NonNull2
      public String createQuery() {
        // Exact match on both keys. Compare deleteByConnectionStatement, which uses LIKE.
        final String _query = "DELETE From LiveChannelModel247 WHERE connection_id = ? AND category_id = ?";
        return _query;
      }
    };
    this.deleteByConnectionStatement = new SharedSqliteStatement(__db) {
      @Override
      @NonNull2
      public String createQuery() {
        final String _query = "DELETE From LiveChannelModel247 WHERE connection_id LIKE ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSqliteStatement(__db) {
      @Override
      @NonNull2
      public String createQuery() {
        // Removes every channel of every connection.
        final String _query = "DELETE FROM LiveChannelModel247";
        return _query;
      }
    };
    this.updateChannelArchiveStatement = new SharedSqliteStatement(__db) {
      @Override
      @NonNull2
      public String createQuery() {
        // A row changes only when connection, stream_id and name all match. A different name for
        // the same stream leaves it untouched.
        final String _query = "UPDATE LiveChannelModel247 SET channelarchive = ? WHERE connection_id = ? AND stream_id = ? AND name=?";
        return _query;
      }
    };
    this.updateFavouriteStatement = new SharedSqliteStatement(__db) {
      @Override
      @NonNull2
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel247 SET favourite = ? WHERE connection_id = ? AND stream_id = ? AND name=?";
        return _query;
      }
    };
    this.updateParentalControlStatement = new SharedSqliteStatement(__db) {
      @Override
      @NonNull2
      public String createQuery() {
        // Applies to every channel of the category in that connection, not to a single channel.
        final String _query = "UPDATE LiveChannelModel247 SET parental_control = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.updateArchiveStatement = new SharedSqliteStatement(__db) {
      @Override
      @NonNull2
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModel247 SET archive = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.updateVodArchiveStatement = new SharedSqliteStatement(__db) {
      @Override
      @NonNull2
      public String createQuery() {
        final String _query = "UPDATE VodModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.updateSeriesArchiveStatement = new SharedSqliteStatement(__db) {
      @Override
      @NonNull2
      public String createQuery() {
        // This statement and the VodModel one update other tables, not LiveChannelModel247,
        // although this DAO holds them.
        final String _query = "UPDATE SeriesModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.setAsDefaultStatement = new SharedSqliteStatement(__db) {
      @Override
      @NonNull2
      public String createQuery() {
        // Only the matching row is marked here; defaults already set on other rows of the
        // connection stay set. To keep a single default per connection, run
        // clearAsDefaultStatement for that connection first.
        final String _query = "UPDATE LiveChannelModel247 SET set_as_default = '1' WHERE connection_id = ? AND stream_id= ?";
        return _query;
      }
    };
    this.clearAsDefaultStatement = new SharedSqliteStatement(__db) {
      @Override
      @NonNull2
      public String createQuery() {
        // Resets the flag on every channel of the connection. setAsDefaultStatement then marks the
        // chosen one.
        final String _query = "UPDATE LiveChannelModel247 SET set_as_default = '0' WHERE connection_id = ?";
        return _query;
      }
    };
  }

  // Forwards to the superclass implementation.
  public static void callSuperApplyChannel(LiveChannelDaoImpl dao, LiveChannelModel247 model) {
    dao.superApplyChannel(model);
  }

  @NonNull2
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a primitive or a String.
    return Collections.emptyList();
  }

  // Forwards to the superclass implementation.
  public static void callSuperApplyChannelWithId(LiveChannelDaoImpl dao, LiveChannelModel247 model,
      long id) {
    dao.superApplyChannelWithId(model, id);
  }

  // Forwards to the superclass implementation.
  public static void callSuperApplyIdAndText(LiveChannelDaoImpl dao, long id, String text) {
    dao.superApplyIdAndText(id, text);
  }

  // Forwards to the superclass implementation.
  public static void callSuperApplyChannelList(LiveChannelDaoImpl dao, List list, long id) {
    dao.superApplyChannelList(list, id);
  }

  @Override
  public void setChannelAsDefault(final long connection_id, final String stream_id) {
    // Blocking call. It must not run on a thread that currently holds a suspending transaction.
    database.assertNotSuspendingTransaction();
    // The statement comes from the shared pool and must be given back in the finally below, or it
    // stays held.
    final SqlStatement _stmt = setAsDefaultStatement.acquire();
    _stmt.bindLong(1, connection_id);
    // A null stream_id is bound as NULL. "stream_id = NULL" matches no row, so nothing gets
    // marked.
    if (stream_id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, stream_id);
    }
    // The outer finally always returns the statement to the shared pool. The inner finally ends
    // the transaction, so an update that throws is rolled back instead of committed.
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      setAsDefaultStatement.release(_stmt);
    }
  }

  @Override
  public List<LiveChannel247WithEpgModel> getLiveChannelsWithEpg(final long connection_id) {
    // The stored favourite column is not read here. favourite is computed per row as 1 when
    // stream_id appears in ProfileFavouriteModel as 'live247' content for the connection's active
    // profile. The IS NULL branch is needed because "profile_id = NULL" never matches, so
    // favourites saved with no profile would otherwise be dropped when the active profile is also
    // NULL.
    final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live247' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel247 WHERE connection_id =?";
    // The 1 is the number of bound arguments. It must equal the count of '?' in the SQL.
    final SqlQuery _statement = SqlQuery.create(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    database.assertNotSuspendingTransaction();
    // The query is bound to connection_id, so only channels of that connection are returned. An
    // unknown connection gives an empty list.
    final Cursor _cursor = CursorQueryHelper.query(database, _statement, true, null);
    try {
      // These fixed indexes depend on the exact column order of the SELECT above: uid is 0 and
      // linkTS is 24. Reordering or inserting a column in the query shifts every index after it.
      final int _cursorIndexOfUid = 0;
      final int _cursorIndexOfConnectionId = 1;
      final int _cursorIndexOfCategoryId = 2;
      final int _cursorIndexOfCategoryName = 3;
      final int _cursorIndexOfNum = 4;
      final int _cursorIndexOfName = 5;
      final int _cursorIndexOfStreamType = 6;
      final int _cursorIndexOfStreamId = 7;
      final int _cursorIndexOfStreamIcon = 8;
      final int _cursorIndexOfEpgChannelId = 9;
      final int _cursorIndexOfUserAgent = 10;
      final int _cursorIndexOfAdded = 11;
      final int _cursorIndexOfCustomSid = 12;
      final int _cursorIndexOfTvArchive = 13;
      final int _cursorIndexOfDirectSource = 14;
      final int _cursorIndexOfTvArchiveDuration = 15;
      final int _cursorIndexOfParentalControl = 16;
      final int _cursorIndexOfFavourite = 17;
      final int _cursorIndexOfChannelCountPerGroup = 18;
      final int _cursorIndexOfDefaultCategoryIndex = 19;
      final int _cursorIndexOfSetAsDefault = 20;
      final int _cursorIndexOfArchive = 21;
      final int _cursorIndexOfChannelarchive = 22;
      final int _cursorIndexOfLinkM3u8 = 23;
      final int _cursorIndexOfLinkTS = 24;
      // First pass: collect each distinct non-null epg_channel_id once. This lets all EPG entries
      // be loaded in one batch instead of one query per channel.
      final EpgListMap<String, ArrayList<EPGModel>> _collectionEpg = new EpgListMap<String, ArrayList<EPGModel>>();
      // Only keys are registered here; the models themselves are built in the second pass.
      while (_cursor.moveToNext()) {
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        // Rows without an EPG id add no key, so they trigger no EPG lookup.
        if (_tmpChannelId != null) {
          if (!_collectionEpg.containsKey(_tmpChannelId)) {
            _collectionEpg.put(_tmpChannelId, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewind to before the first row so the second loop's moveToNext starts again at row 0.
      // Without this, the second pass would see no rows and the result would be empty.
      _cursor.moveToPosition(-1);
      // Fills the lists registered above. Channels that share an epg_channel_id get the same
      // ArrayList instance, so changing one channel's epg_list changes the others.
      attachEpgModels(_collectionEpg);
      // Capacity equals the row count, so one wrapper is added per row in cursor order.
      final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _item;
        // A null model is produced only when every selected column is NULL. Any single non-null
        // column yields a populated model.
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS)) {
          _item = null;
        } else {
          _item = new LiveChannelModel247();
          final long _tmpUid;
          // Primitive fields are read without a null check, so a NULL uid, num or flag arrives as
          // 0 or false rather than as a missing value.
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
          _tmpParental_control = _tmp != 0;
          _item.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_1 != 0;
          _item.setFavourite(_tmpFavourite);
          final int _tmpChannel_count_per_group;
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
          final boolean _tmpChannelarchive;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_4 != 0;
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
        }
        final String _tmpChannelId_1;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpChannelId_1 = null;
        } else {
          _tmpChannelId_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        final ArrayList<EPGModel> _tmpEpg_ArrayList;
        // A channel without an epg_channel_id gets its own empty list, never null and never
        // shared.
        if (_tmpChannelId_1 != null) {
          _tmpEpg_ArrayList = _collectionEpg.get(_tmpChannelId_1);
        } else {
          _tmpEpg_ArrayList = new ArrayList<EPGModel>();
        }
        // Each row yields one wrapper even when its model is null, so the list length always
        // equals the row count.
        final LiveChannel247WithEpgModel _item_1 = new LiveChannel247WithEpgModel();
        _item_1.liveTVModel = _item;
        _item_1.epg_list = _tmpEpg_ArrayList;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveChannelModel247> getRadioChannels2() {
    // GROUP BY category_id yields one row per category, with COUNT(*) giving the number of radio
    // channels in it. The other columns come from one row of that group, not from a specific
    // channel. The comparison with 'null' tests the text "null", not SQL NULL. Rows whose
    // category_id is SQL NULL are excluded anyway, because != against NULL is never true.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE  category_id != 'null' AND stream_type = 'radio_streams' GROUP BY category_id ORDER BY default_category_index";
    final SqlQuery _statement = SqlQuery.create(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = CursorQueryHelper.query(database, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * does not fix their positions. A column
      // missing from the table throws here, before any row is read.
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
      // Sized to the number of categories returned. An empty table gives an empty list, not null.
      final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
      // Unlike the EPG query, every row becomes a model, even one whose columns are all NULL.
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
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        // This holds the per-category count from the query, not the value stored on the row.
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
        final boolean _tmpChannelarchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_4 != 0;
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

}
