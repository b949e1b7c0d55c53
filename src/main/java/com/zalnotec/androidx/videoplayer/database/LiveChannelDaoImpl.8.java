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
 * Reads live channel rows from LiveChannelModel for one connection. Every method binds its
 * arguments by 1-based index, runs the query on __db, maps each row to a model, and closes the
 * cursor and releases the statement in finally.
 */
public final class LiveChannelDaoImpl extends AppDatabase.LiveChannelDao {
	public final SqlDatabase __db;

	/**
	 * Returns one LiveChannelModel per category that holds archive channels (tv_archive '1') for
	 * the given connection, ordered by default_category_index. channel_count_per_group is taken
	 * from the aliased COUNT(*) for the category.
	 */
	@Override
	public List<LiveChannelModel> getArchiveCategories(final long connection_id) {
		// GROUP BY category_id returns one row per category. The non-aggregated columns of each
		// row come from one of that category's channels, with no rule for which one. COUNT(*)
		// gives the number of matching channels in the category: three archive channels in one
		// category give one row with a count of 3. tv_archive is compared as the text '1'.
		final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND tv_archive = '1' GROUP BY category_id ORDER BY default_category_index";
		final SqlQuery _statement = SqlQuery.create(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, connection_id);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = CursorQueryHelper.query(__db, _statement, false, null);
		try {
			// Columns are looked up by name because SELECT * follows the table's own column order.
			// A name the cursor lacks throws here rather than reading a wrong column.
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
			// favourite here is the stored column. The group queries below instead compute it per
			// active profile from ProfileFavouriteModel, so the two can differ for the same
			// channel.
			final int _cursorIndexOfFavourite = CursorColumns.getColumnIndexOrThrow(_cursor, "favourite");
			final int _cursorIndexOfChannelCountPerGroup = CursorColumns.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
			final int _cursorIndexOfDefaultCategoryIndex = CursorColumns.getColumnIndexOrThrow(_cursor, "default_category_index");
			final int _cursorIndexOfSetAsDefault = CursorColumns.getColumnIndexOrThrow(_cursor, "set_as_default");
			final int _cursorIndexOfArchive = CursorColumns.getColumnIndexOrThrow(_cursor, "archive");
			final int _cursorIndexOfChannelarchive = CursorColumns.getColumnIndexOrThrow(_cursor, "channelarchive");
			final int _cursorIndexOfLinkM3U8 = CursorColumns.getColumnIndexOrThrow(_cursor, "linkM3u8");
			final int _cursorIndexOfLinkTS = CursorColumns.getColumnIndexOrThrow(_cursor, "linkTS");
			// getCount() only sizes the list. The loop adds exactly one item per row, so no rows
			// give an empty list, never null.
			final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final LiveChannelModel _item;
				_item = new LiveChannelModel();
				final long _tmpUid;
				// uid, connection_id and num are read without a NULL check, unlike the text
				// columns, which stay null when the column is NULL.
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
				// Any nonzero integer is read as true. The same rule applies to every boolean
				// column in these methods.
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
				if (_cursor.isNull(_cursorIndexOfLinkM3U8)) {
					_tmpLinkM3u8 = null;
				} else {
					_tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3U8);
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
	 * Returns the channels of one category for the given connection whose channelarchive matches
	 * isarchive, with favourite worked out for the connection's active profile.
	 */
	@Override
	public List<LiveChannelModel> getGroupChannelsByArchive(final long connectionId, final String groupName, final boolean isarchive) {
		// favourite is computed here rather than read from the table. It is 1 when stream_id is
		// among the 'live' content ids saved in ProfileFavouriteModel for this connection, either
		// under the connection's active profile or, when the connection has no active profile,
		// under a null profile. Otherwise it is 0.
		final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=?";
		final SqlQuery _statement = SqlQuery.create(_sql, 3);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, connectionId);
		_argIndex = 2;
		// A null groupName is bound as NULL. Because category_name = NULL is never true in SQL, a
		// null name yields an empty list.
		if (groupName == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, groupName);
		}
		_argIndex = 3;
		final int _tmp;
		// true binds 1 and false binds 0, compared against channelarchive.
		_tmp = isarchive ? 1 : 0;
		_statement.bindLong(_argIndex, _tmp);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = CursorQueryHelper.query(__db, _statement, false, null);
		try {
			final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final LiveChannelModel _item;
				_item = new LiveChannelModel();
				final long _tmpUid;
				// Columns are read by fixed position, matching the order of the SELECT list: uid
				// is 0, favourite is 17 and linkTS is 24. Adding, removing or reordering a column
				// in the SQL shifts every later index and silently maps values to the wrong
				// setters.
				_tmpUid = _cursor.getLong(0);
				_item.setUid(_tmpUid);
				final long _tmpConnection_id;
				_tmpConnection_id = _cursor.getLong(1);
				_item.setConnection_id(_tmpConnection_id);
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
				final long _tmpNum;
				_tmpNum = _cursor.getLong(4);
				_item.setNum(_tmpNum);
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
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(16);
				_tmpParental_control = _tmp_1 != 0;
				_item.setParental_control(_tmpParental_control);
				final boolean _tmpFavourite;
				final int _tmp_2;
				_tmp_2 = _cursor.getInt(17);
				_tmpFavourite = _tmp_2 != 0;
				_item.setFavourite(_tmpFavourite);
				final int _tmpChannel_count_per_group;
				_tmpChannel_count_per_group = _cursor.getInt(18);
				_item.setChannel_count_per_group(_tmpChannel_count_per_group);
				final int _tmpDefault_category_index;
				_tmpDefault_category_index = _cursor.getInt(19);
				_item.setDefault_category_index(_tmpDefault_category_index);
				final boolean _tmpSet_as_default;
				final int _tmp_3;
				_tmp_3 = _cursor.getInt(20);
				_tmpSet_as_default = _tmp_3 != 0;
				_item.setSet_as_default(_tmpSet_as_default);
				final boolean _tmpArchive;
				final int _tmp_4;
				_tmp_4 = _cursor.getInt(21);
				_tmpArchive = _tmp_4 != 0;
				_item.setArchive(_tmpArchive);
				final boolean _tmpChannelarchive;
				final int _tmp_5;
				_tmp_5 = _cursor.getInt(22);
				_tmpChannelarchive = _tmp_5 != 0;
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
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Returns one row per category of channels that have a usable EPG channel id and whose archive
	 * flag matches isarchive, ordered by default_category_index, with the per-category channel
	 * count.
	 */
	@Override
	public List<LiveChannelModel> getCategoriesWithEpgByArchive(final long connection_id,
			final boolean isarchive) {
		// The two epg_channel_id tests drop rows whose id is the text "null" or empty. A SQL NULL
		// id is also dropped, since a comparison with NULL is never true. This query filters on
		// archive, while the group queries filter on channelarchive.
		final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND epg_channel_id != 'null'  AND epg_channel_id != '' AND archive =? GROUP BY category_id ORDER BY default_category_index";
		final SqlQuery _statement = SqlQuery.create(_sql, 2);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, connection_id);
		_argIndex = 2;
		final int _tmp;
		_tmp = isarchive ? 1 : 0;
		// true binds 1 and false binds 0, compared against archive.
		_statement.bindLong(_argIndex, _tmp);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = CursorQueryHelper.query(__db, _statement, false, null);
		try {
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
			final int _cursorIndexOfLinkM3U8 = CursorColumns.getColumnIndexOrThrow(_cursor, "linkM3u8");
			final int _cursorIndexOfLinkTS = CursorColumns.getColumnIndexOrThrow(_cursor, "linkTS");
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
				final int _tmp_1;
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
				if (_cursor.isNull(_cursorIndexOfLinkM3U8)) {
					_tmpLinkM3u8 = null;
				} else {
					_tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3U8);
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
	 * Same rows and filters as getGroupChannelsByArchive. Each channel is paired with the EPG list
	 * for its epg_channel_id, and all lists are filled in one call before any result is built.
	 */
	@Override
	public List<LiveChannelWithEpgModel> getGroupEpgChannelsByArchive(final long connectionId,
			final String groupName, final boolean isarchive) {
		// Same SQL as getGroupChannelsByArchive. The fixed positions assigned below depend on this
		// SELECT list, so it cannot change without changing them too.
		final String _sql = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=?";
		final SqlQuery _statement = SqlQuery.create(_sql, 3);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, connectionId);
		_argIndex = 2;
		if (groupName == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, groupName);
		}
		_argIndex = 3;
		final int _tmp;
		_tmp = isarchive ? 1 : 0;
		_statement.bindLong(_argIndex, _tmp);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = CursorQueryHelper.query(__db, _statement, true, null);
		try {
			// These indexes are the positions in the SELECT list above, not names looked up on the
			// cursor.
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
			final int _cursorIndexOfLinkM3U8 = 23;
			final int _cursorIndexOfLinkTS = 24;
			final EpgListMap<String, ArrayList<EPGModel>> _collectionEpg_list = new EpgListMap<String, ArrayList<EPGModel>>();
			// First pass. Each distinct non-null epg_channel_id is collected once and mapped to an
			// empty list. The containsKey check keeps a list already put for a repeated id from
			// being replaced.
			while (_cursor.moveToNext()) {
				final String _tmpKey;
				if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
					_tmpKey = null;
				} else {
					_tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
				}
				if (_tmpKey != null) {
					if (!_collectionEpg_list.containsKey(_tmpKey)) {
						_collectionEpg_list.put(_tmpKey, new ArrayList<EPGModel>());
					}
				}
			}
			// Rewinds to before the first row so the second loop's moveToNext starts again at row
			// 0. Without it the first pass leaves the cursor past the end, and the second loop
			// would add nothing.
			_cursor.moveToPosition(-1);
			// Fills the EPG list of every channel key collected above
			fillEpgLists(_collectionEpg_list);
			// The results are built only after the fill above, so each item takes a list that is
			// already filled.
			final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final LiveChannelModel _tmpLiveTVModel;
				// The model is left null only when every column of the row is NULL. A row with any
				// non-NULL value gets a model.
				if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId)
						&& _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName)
						&& _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName)
						&& _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId)
						&& _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId)
						&& _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded)
						&& _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive)
						&& _cursor.isNull(_cursorIndexOfDirectSource)
						&& _cursor.isNull(_cursorIndexOfTvArchiveDuration)
						&& _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite)
						&& _cursor.isNull(_cursorIndexOfChannelCountPerGroup)
						&& _cursor.isNull(_cursorIndexOfDefaultCategoryIndex)
						&& _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive)
						&& _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3U8)
						&& _cursor.isNull(_cursorIndexOfLinkTS)) {
					_tmpLiveTVModel = null;
				} else {
					_tmpLiveTVModel = new LiveChannelModel();
					final long _tmpUid;
					_tmpUid = _cursor.getLong(_cursorIndexOfUid);
					_tmpLiveTVModel.setUid(_tmpUid);
					final long _tmpConnection_id;
					_tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
					_tmpLiveTVModel.setConnection_id(_tmpConnection_id);
					final String _tmpCategory_id;
					if (_cursor.isNull(_cursorIndexOfCategoryId)) {
						_tmpCategory_id = null;
					} else {
						_tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
					}
					_tmpLiveTVModel.setCategory_id(_tmpCategory_id);
					final String _tmpCategory_name;
					if (_cursor.isNull(_cursorIndexOfCategoryName)) {
						_tmpCategory_name = null;
					} else {
						_tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
					}
					_tmpLiveTVModel.setCategory_name(_tmpCategory_name);
					final long _tmpNum;
					_tmpNum = _cursor.getLong(_cursorIndexOfNum);
					_tmpLiveTVModel.setNum(_tmpNum);
					final String _tmpName;
					if (_cursor.isNull(_cursorIndexOfName)) {
						_tmpName = null;
					} else {
						_tmpName = _cursor.getString(_cursorIndexOfName);
					}
					_tmpLiveTVModel.setName(_tmpName);
					final String _tmpStream_type;
					if (_cursor.isNull(_cursorIndexOfStreamType)) {
						_tmpStream_type = null;
					} else {
						_tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
					}
					_tmpLiveTVModel.setStream_type(_tmpStream_type);
					final String _tmpStream_id;
					if (_cursor.isNull(_cursorIndexOfStreamId)) {
						_tmpStream_id = null;
					} else {
						_tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
					}
					_tmpLiveTVModel.setStream_id(_tmpStream_id);
					final String _tmpStream_icon;
					if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
						_tmpStream_icon = null;
					} else {
						_tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
					}
					_tmpLiveTVModel.setStream_icon(_tmpStream_icon);
					final String _tmpEpg_channel_id;
					if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
						_tmpEpg_channel_id = null;
					} else {
						_tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
					}
					_tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
					final String _tmpUser_agent;
					if (_cursor.isNull(_cursorIndexOfUserAgent)) {
						_tmpUser_agent = null;
					} else {
						_tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
					}
					_tmpLiveTVModel.setUser_agent(_tmpUser_agent);
					final String _tmpAdded;
					if (_cursor.isNull(_cursorIndexOfAdded)) {
						_tmpAdded = null;
					} else {
						_tmpAdded = _cursor.getString(_cursorIndexOfAdded);
					}
					_tmpLiveTVModel.setAdded(_tmpAdded);
					final String _tmpCustom_sid;
					if (_cursor.isNull(_cursorIndexOfCustomSid)) {
						_tmpCustom_sid = null;
					} else {
						_tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
					}
					_tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
					final String _tmpTv_archive;
					if (_cursor.isNull(_cursorIndexOfTvArchive)) {
						_tmpTv_archive = null;
					} else {
						_tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
					}
					_tmpLiveTVModel.setTv_archive(_tmpTv_archive);
					final String _tmpDirect_source;
					if (_cursor.isNull(_cursorIndexOfDirectSource)) {
						_tmpDirect_source = null;
					} else {
						_tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
					}
					_tmpLiveTVModel.setDirect_source(_tmpDirect_source);
					final String _tmpTv_archive_duration;
					if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
						_tmpTv_archive_duration = null;
					} else {
						_tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
					}
					_tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
					final boolean _tmpParental_control;
					final int _tmp_1;
					_tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
					_tmpParental_control = _tmp_1 != 0;
					_tmpLiveTVModel.setParental_control(_tmpParental_control);
					final boolean _tmpFavourite;
					final int _tmp_2;
					_tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
					_tmpFavourite = _tmp_2 != 0;
					_tmpLiveTVModel.setFavourite(_tmpFavourite);
					final int _tmpChannel_count_per_group;
					_tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
					_tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
					final int _tmpDefault_category_index;
					_tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
					_tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
					final boolean _tmpSet_as_default;
					final int _tmp_3;
					_tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
					_tmpSet_as_default = _tmp_3 != 0;
					_tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
					final boolean _tmpArchive;
					final int _tmp_4;
					_tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
					_tmpArchive = _tmp_4 != 0;
					_tmpLiveTVModel.setArchive(_tmpArchive);
					final boolean _tmpChannelarchive;
					final int _tmp_5;
					_tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
					_tmpChannelarchive = _tmp_5 != 0;
					_tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
					final String _tmpLinkM3u8;
					if (_cursor.isNull(_cursorIndexOfLinkM3U8)) {
						_tmpLinkM3u8 = null;
					} else {
						_tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3U8);
					}
					_tmpLiveTVModel.setLinkM3u8(_tmpLinkM3u8);
					final String _tmpLinkTS;
					if (_cursor.isNull(_cursorIndexOfLinkTS)) {
						_tmpLinkTS = null;
					} else {
						_tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
					}
					_tmpLiveTVModel.setLinkTS(_tmpLinkTS);
				}
				final ArrayList<EPGModel> _tmpEpg_listCollection;
				final String _tmpKey_1;
				if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
					_tmpKey_1 = null;
				} else {
					_tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
				}
				if (_tmpKey_1 != null) {
					// Every non-null key was put into the map during the first pass, so this
					// returns that key's list. Channels that share an epg_channel_id get the same
					// ArrayList instance, so a change to one channel's epg_list also shows up in
					// the other.
					_tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
				} else {
					// A channel with no EPG channel id gets its own new empty list rather than
					// null, so epg_list is never null for such rows.
					_tmpEpg_listCollection = new ArrayList<EPGModel>();
				}
				final LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
				// liveTVModel may be null because of the all-NULL check above, while epg_list is
				// still set to a list.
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
}
