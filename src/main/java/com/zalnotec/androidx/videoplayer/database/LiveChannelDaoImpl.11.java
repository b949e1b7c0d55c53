package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;
import unnamed.SqlDatabase;
import unnamed.SqlQuery;
import unnamed.CursorColumns;
import unnamed.CursorQueryHelper;
import unnamed.EpgListMap;

/**
 * Reads LiveChannelModel rows. Every query follows the same order: bind the arguments, open the
 * database, query, map the cursor, then close the cursor and release the query in finally, so both
 * are freed even if mapping throws.
 */
public final class LiveChannelDaoImpl extends AppDatabase.LiveChannelDao {

    public final SqlDatabase database;

    @Override
    public List<LiveChannelModel> getChannelsByGroupAndParentalControl(final long connectionId,
            final String groupName, final boolean parent) {
        // The column order here is fixed because the loop below reads by position (0 to 24).
        // Adding, removing or reordering a column means shifting every index after it. In the
        // favourite subquery, connection_id is the outer row's column, so it is checked per row. A
        // channel counts as favourite when its stream_id is a 'live' favourite of the connection's
        // active profile, or when the favourite and the active profile are both NULL.
        final String statement = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND parental_control=?";

        // The 3 must equal the number of ? placeholders in the statement, and the binds below must
        // follow their order.
        final SqlQuery sqQuery = SqlQuery.create(statement, 3);
        // Bind positions are 1-based, so the counter starts at 1.
        int sqarg = 1;

        sqQuery.bindLong(sqarg++, connectionId);

        // Binding NULL makes category_name = ? never true in SQL, so a null groupName returns an
        // empty list instead of uncategorised rows.
        if (groupName == null) {
            sqQuery.bindNull(sqarg++);
        } else {
            sqQuery.bindString(sqarg++, groupName);
        }
        // parental_control is stored as 0/1, so true binds 1.
        sqQuery.bindLong(sqarg++, parent ? 1L : 0L);


        database.ensureOpen();
        final Cursor cursor = CursorQueryHelper.query(database, sqQuery, false, null);

        try {

            final List<LiveChannelModel> alls = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {

                final LiveChannelModel model = new LiveChannelModel();

                // uid, connection_id and num are read with no null check, unlike the text columns,
                // which map SQL NULL to Java null.
                model.setUid(cursor.getLong(0));
                model.setConnection_id(cursor.getLong(1));
                model.setCategory_id(cursor.isNull(2) ? null : cursor.getString(2));
                model.setCategory_name(cursor.isNull(3) ? null : cursor.getString(3));
                model.setNum(cursor.getLong(4));
                model.setName(cursor.isNull(5) ? null : cursor.getString(5));
                model.setStream_type(cursor.isNull(6) ? null : cursor.getString(6));
                model.setStream_id(cursor.isNull(7) ? null : cursor.getString(7));
                model.setStream_icon(cursor.isNull(8) ? null : cursor.getString(8));
                model.setEpg_channel_id(cursor.isNull(9) ? null : cursor.getString(9));
                model.setUser_agent(cursor.isNull(10) ? null : cursor.getString(10));
                model.setAdded(cursor.isNull(11) ? null : cursor.getString(11));
                model.setCustom_sid(cursor.isNull(12) ? null : cursor.getString(12));
                model.setTv_archive(cursor.isNull(13) ? null : cursor.getString(13));
                model.setDirect_source(cursor.isNull(14) ? null : cursor.getString(14));
                model.setTv_archive_duration(cursor.isNull(15) ? null : cursor.getString(15));

                // Flag columns become booleans by testing for nonzero, so any nonzero value reads
                // as true.
                model.setParental_control(cursor.getInt(16) != 0);
                model.setFavourite(cursor.getInt(17) != 0);

                model.setChannel_count_per_group(cursor.getInt(18));
                model.setDefault_category_index(cursor.getInt(19));
                model.setSet_as_default(cursor.getInt(20) != 0);
                model.setArchive(cursor.getInt(21) != 0);
                model.setChannelarchive(cursor.getInt(22) != 0);
                model.setLinkM3u8(cursor.isNull(23) ? null : cursor.getString(23));
                model.setLinkTS(cursor.isNull(24) ? null : cursor.getString(24));
                alls.add(model);
            }

            return alls;

        } finally {
            cursor.close();
            sqQuery.release();
        }
    }

    @Override
    public List<LiveChannelWithEpgModel> getRadioEpgChannelsByGroupAndArchive(final long connectionId,
            final String categoryName, final boolean isarchive) {
        // Same column list and positions as the group query, limited to radio streams with a
        // matching channelarchive flag. Column 9, epg_channel_id, is the EPG key used below.
        final String statement = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=? AND stream_type='radio_streams'";

        final SqlQuery sqQuery = SqlQuery.create(statement, (int) 3);
        int sqarg = 1;

        sqQuery.bindLong(sqarg++, connectionId);

        if (categoryName == null) {
            sqQuery.bindNull(sqarg++);
        } else {
            sqQuery.bindString(sqarg++, categoryName);
        }
        sqQuery.bindLong(sqarg++, isarchive ? 1L : 0L);


        database.ensureOpen();
        final Cursor tempcrs = CursorQueryHelper.query(database, sqQuery, true, null);

        try {

            // first pass: collect the EPG channel ids, then load their EPG lists at once
            final EpgListMap<String, ArrayList<EPGModel>> epgs = new EpgListMap<>();

            // Every distinct non-null epg_channel_id gets one empty list. The containsKey check
            // keeps a key seen twice from replacing its list.
            while (tempcrs.moveToNext()) {

                final String key;
                if (tempcrs.isNull(9)) {

                    key = null;

                } else {

                    key = tempcrs.getString(9);

                }

                if (key != null && !epgs.containsKey(key)) {
                    epgs.put(
                            key,
                            new ArrayList<>()
                    );
                }
            }

            // Rewinds to before the first row. Without this, the second loop's moveToNext would
            // find the cursor already at the end and return an empty list.
            tempcrs.moveToPosition(-1);
            // Runs after every key is collected and before the second pass, which reads the lists
            // back out of epgs.
            fillEpgLists(epgs);

            // Sized from the same cursor, so the result has one entry per row.
            final List<LiveChannelWithEpgModel> sqcategories = new ArrayList<>(tempcrs.getCount());

            while (tempcrs.moveToNext()) {

                final LiveChannelModel model;
                // The model is null only when every selected column is NULL. Such a row is still
                // added, with a null liveTVModel.
                if (tempcrs.isNull(0) && tempcrs.isNull(1) && tempcrs.isNull(2)
                        && tempcrs.isNull(3) && tempcrs.isNull(4) && tempcrs.isNull(5) && tempcrs.isNull(6) && tempcrs.isNull(7) &&
                        tempcrs.isNull(8) && tempcrs.isNull(9) && tempcrs.isNull(10) && tempcrs.isNull(11) && tempcrs.isNull(12) &&
                        tempcrs.isNull(13) && tempcrs.isNull(14) && tempcrs.isNull(15) && tempcrs.isNull(16) && tempcrs.isNull(17) &&
                        tempcrs.isNull(18) && tempcrs.isNull(19) && tempcrs.isNull(20) && tempcrs.isNull(21) && tempcrs.isNull(22) &&
                        tempcrs.isNull(23) && tempcrs.isNull(24)
                ) {

                    model = null;

                } else {

                    model = new LiveChannelModel();

                    model.setUid(tempcrs.getLong(0));
                    model.setConnection_id(tempcrs.getLong(1));
                    model.setCategory_id(tempcrs.isNull(2) ? null : tempcrs.getString(2));
                    model.setCategory_name(tempcrs.isNull(3) ? null : tempcrs.getString(3));
                    model.setNum(tempcrs.getLong(4));
                    model.setName(tempcrs.isNull(5) ? null : tempcrs.getString(5));
                    model.setStream_type(tempcrs.isNull(6) ? null : tempcrs.getString(6));
                    model.setStream_id(tempcrs.isNull(7) ? null : tempcrs.getString(7));
                    model.setStream_icon(tempcrs.isNull(8) ? null : tempcrs.getString(8));
                    model.setEpg_channel_id(tempcrs.isNull(9) ? null : tempcrs.getString(9));
                    model.setUser_agent(tempcrs.isNull(10) ? null : tempcrs.getString(10));
                    model.setAdded(tempcrs.isNull(11) ? null : tempcrs.getString(11));
                    model.setCustom_sid(tempcrs.isNull(12) ? null : tempcrs.getString(12));
                    model.setTv_archive(tempcrs.isNull(13) ? null : tempcrs.getString(13));
                    model.setDirect_source(tempcrs.isNull(14) ? null : tempcrs.getString(14));
                    model.setTv_archive_duration(tempcrs.isNull(15) ? null : tempcrs.getString(15));

                    model.setParental_control(tempcrs.getInt(16) != 0);
                    model.setFavourite(tempcrs.getInt(17) != 0);

                    model.setChannel_count_per_group(tempcrs.getInt(18));
                    model.setDefault_category_index(tempcrs.getInt(19));
                    model.setSet_as_default(tempcrs.getInt(20) != 0);
                    model.setArchive(tempcrs.getInt(21) != 0);
                    model.setChannelarchive(tempcrs.getInt(22) != 0);
                    model.setLinkM3u8(tempcrs.isNull(23) ? null : tempcrs.getString(23));
                    model.setLinkTS(tempcrs.isNull(24) ? null : tempcrs.getString(24));

                }

                // A null epg_channel_id gets its own new empty list. Non-null ids were all put
                // into epgs in the first pass.
                final ArrayList<EPGModel> mepg = tempcrs.isNull(9)?
                        new ArrayList<>() : epgs.get(tempcrs.getString(9));

                final LiveChannelWithEpgModel mylivemodel = new LiveChannelWithEpgModel();

                mylivemodel.liveTVModel = model;
                mylivemodel.epg_list = mepg;

                sqcategories.add(mylivemodel);

            }

            return sqcategories;

        } finally {
            tempcrs.close();
            sqQuery.release();
        }

    }

    @Override
    public List<LiveChannelModel> getRadioCategoriesByLock(final boolean islock) {
        // GROUP BY category_id yields one row per category, with COUNT(*) as its channel count.
        // The other columns come from one row of each group. category_id != 'null' drops the
        // literal text "null", and also SQL NULL, since a comparison with NULL is never true.
        // Categories are ordered by default_category_index.
        final String statement = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE   category_id != 'null' AND stream_type = 'radio_streams' AND parental_control=? GROUP BY category_id ORDER BY default_category_index";

        final SqlQuery sqQuery = SqlQuery.create(statement, 1);
        int agr= 1;
        // The only placeholder is parental_control, as 0/1.
        sqQuery.bindLong(agr++, islock ? 1L : 0L);

        database.ensureOpen();
        final Cursor crs = CursorQueryHelper.query(database, sqQuery, false, null);

        try {

            // SELECT * leaves column positions to the table definition, so indexes are looked up
            // by name once, before the loop.
            final int uidIndex = CursorColumns.getColumnIndex(crs, "uid");
            final int connection_idIndex = CursorColumns.getColumnIndex(crs, "connection_id");
            final int categoryIdIndex = CursorColumns.getColumnIndex(crs, "category_id");
            final int namecategoryIndex = CursorColumns.getColumnIndex(crs, "category_name");
            final int numIndex = CursorColumns.getColumnIndex(crs, "num");
            final int nameIndex = CursorColumns.getColumnIndex(crs, "name");
            final int typeIndex = CursorColumns.getColumnIndex(crs, "stream_type");
            final int idIndex = CursorColumns.getColumnIndex(crs, "stream_id");
            final int icon_Index = CursorColumns.getColumnIndex(crs, "stream_icon");
            final int epg_channel_idIndex = CursorColumns.getColumnIndex(crs, "epg_channel_id");
            final int useragentIndex = CursorColumns.getColumnIndex(crs, "user_agent");
            final int addedIndex = CursorColumns.getColumnIndex(crs, "added");
            final int custom_sidIndex = CursorColumns.getColumnIndex(crs, "custom_sid");
            final int tvArchiveIndex = CursorColumns.getColumnIndex(crs, "tv_archive");

            final int direct_sourceIndex = CursorColumns.getColumnIndex(crs, "direct_source");
            final int tv_archive_durationIndex = CursorColumns.getColumnIndex(crs, "tv_archive_duration");
            final int parental_control_idx = CursorColumns.getColumnIndex(crs, "parental_control");
            final int isfavouriteIndex = CursorColumns.getColumnIndex(crs, "favourite");
            final int moviecountIndex = CursorColumns.getColumnIndex(crs, "channel_count_per_group");
            final int default_category_index = CursorColumns.getColumnIndex(crs, "default_category_index");
            final int set_as_default = CursorColumns.getColumnIndex(crs, "set_as_default");
            final int archive_channel = CursorColumns.getColumnIndex(crs, "archive");
            final int channelarchive = CursorColumns.getColumnIndex(crs, "channelarchive");
            final int linkM3u8 = CursorColumns.getColumnIndex(crs, "linkM3u8");
            final int linkTS = CursorColumns.getColumnIndex(crs, "linkTS");


            final List<LiveChannelModel> sqcategories = new ArrayList<>(crs.getCount());

            while (crs.moveToNext()) {
                final LiveChannelModel model = new LiveChannelModel();

                model.setUid(crs.getLong(uidIndex));
                model.setConnection_id(crs.getLong(connection_idIndex));
                model.setCategory_id(crs.isNull(categoryIdIndex) ? null : crs.getString(categoryIdIndex));
                model.setCategory_name(crs.isNull(namecategoryIndex) ? null : crs.getString(namecategoryIndex));
                model.setNum(crs.getLong(numIndex));
                model.setName(crs.isNull(nameIndex) ? null : crs.getString(nameIndex));
                model.setStream_type(crs.isNull(typeIndex) ? null : crs.getString(typeIndex));
                model.setStream_id(crs.isNull(idIndex) ? null : crs.getString(idIndex));
                model.setStream_icon(crs.isNull(icon_Index) ? null : crs.getString(icon_Index));
                model.setEpg_channel_id(crs.isNull(epg_channel_idIndex) ? null : crs.getString(epg_channel_idIndex));
                model.setUser_agent(crs.isNull(useragentIndex) ? null : crs.getString(useragentIndex));
                model.setAdded(crs.isNull(addedIndex) ? null : crs.getString(addedIndex));
                model.setCustom_sid(crs.isNull(custom_sidIndex) ? null : crs.getString(custom_sidIndex));

                model.setTv_archive(crs.isNull(tvArchiveIndex) ? null : crs.getString(tvArchiveIndex));
                model.setDirect_source(crs.isNull(direct_sourceIndex) ? null : crs.getString(direct_sourceIndex));
                model.setTv_archive_duration(crs.isNull(tv_archive_durationIndex) ? null : crs.getString(tv_archive_durationIndex));
                model.setParental_control(crs.getInt(parental_control_idx) != 0);
                model.setFavourite(crs.getInt(isfavouriteIndex) != 0);
                model.setChannel_count_per_group(crs.getInt(moviecountIndex));
                model.setDefault_category_index(crs.getInt(default_category_index));
                model.setSet_as_default(crs.getInt(set_as_default) != 0);

                model.setArchive(crs.getInt(archive_channel) != 0);
                model.setChannelarchive(crs.getInt(channelarchive) != 0);
                model.setLinkM3u8(crs.isNull(linkM3u8) ? null : crs.getString(linkM3u8));
                model.setLinkTS(crs.isNull(linkTS) ? null : crs.getString(linkTS));
                sqcategories.add(model);

            }

            return sqcategories;

        } finally {
            crs.close();
            sqQuery.release();
        }
    }

    @Override
    public List<LiveChannelModel> getFavouriteArchivedChannels(final long connectionId, final boolean archived) {
        // The WHERE clause repeats the favourite condition from the SELECT, so every returned row
        // is a favourite of the active profile and has favourite = 1. Any change to one condition
        // must be copied to the other.
        final String statement = "SELECT uid, connection_id, category_id, category_name, num, name, stream_type, stream_id, stream_icon, epg_channel_id, user_agent, added, custom_sid, tv_archive, direct_source, tv_archive_duration, parental_control, (CASE WHEN stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) THEN 1 ELSE 0 END) AS favourite, channel_count_per_group, default_category_index, set_as_default, archive, channelarchive, linkM3u8, linkTS FROM LiveChannelModel WHERE connection_id =? AND stream_id IN (SELECT content_id FROM ProfileFavouriteModel WHERE connection_uid = connection_id AND content_type = 'live' AND ((profile_id = (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id)) OR (profile_id IS NULL AND (SELECT active_profile_id FROM ConnectionInfoModel WHERE uid = connection_id) IS NULL))) AND channelarchive=?";

        // Two placeholders: connection id first, then the channelarchive flag.
        final SqlQuery sqQuery = SqlQuery.create(statement, 2);

        int agr = 1;
        sqQuery.bindLong(agr++, connectionId);
        sqQuery.bindLong(agr++, archived ? 1L : 0L);


        database.ensureOpen();
        final Cursor cursor = CursorQueryHelper.query(database, sqQuery, false, null);

        try {

            final List<LiveChannelModel> alls = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {

                final LiveChannelModel model = new LiveChannelModel();

                model.setUid(cursor.getLong(0));
                model.setConnection_id(cursor.getLong(1));
                model.setCategory_id(cursor.isNull(2) ? null : cursor.getString(2));
                model.setCategory_name(cursor.isNull(3) ? null : cursor.getString(3));
                model.setNum(cursor.getLong(4));
                model.setName(cursor.isNull(5) ? null : cursor.getString(5));
                model.setStream_type(cursor.isNull(6) ? null : cursor.getString(6));
                model.setStream_id(cursor.isNull(7) ? null : cursor.getString(7));
                model.setStream_icon(cursor.isNull(8) ? null : cursor.getString(8));
                model.setEpg_channel_id(cursor.isNull(9) ? null : cursor.getString(9));
                model.setUser_agent(cursor.isNull(10) ? null : cursor.getString(10));
                model.setAdded(cursor.isNull(11) ? null : cursor.getString(11));
                model.setCustom_sid(cursor.isNull(12) ? null : cursor.getString(12));
                model.setTv_archive(cursor.isNull(13) ? null : cursor.getString(13));
                model.setDirect_source(cursor.isNull(14) ? null : cursor.getString(14));
                model.setTv_archive_duration(cursor.isNull(15) ? null : cursor.getString(15));

                model.setParental_control(cursor.getInt(16) != 0);
                model.setFavourite(cursor.getInt(17) != 0);

                model.setChannel_count_per_group(cursor.getInt(18));
                model.setDefault_category_index(cursor.getInt(19));
                model.setSet_as_default(cursor.getInt(20) != 0);
                model.setArchive(cursor.getInt(21) != 0);
                model.setChannelarchive(cursor.getInt(22) != 0);
                model.setLinkM3u8(cursor.isNull(23) ? null : cursor.getString(23));
                model.setLinkTS(cursor.isNull(24) ? null : cursor.getString(24));
                alls.add(model);
            }

            return alls;

        } finally {
            cursor.close();
            sqQuery.release();
        }
    }

    @Override
    public long countChannels(final long connectionID) {
        // LIKE with a bound number and no wildcard matches rows whose connection_id text equals
        // the id's digits.
        final String statement = "SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ?";

        final SqlQuery sqQuery = SqlQuery.create(statement, (int) 1);
        int sqarg = 1;

        sqQuery.bindLong(sqarg++, connectionID);


        database.ensureOpen();
        final Cursor tempcrs = CursorQueryHelper.query(database, sqQuery, false, null);

        try {

            final long count;
            // COUNT(*) returns one row, and the fallback gives 0 if the cursor is empty anyway.
            if (tempcrs.moveToFirst()) {

                count = tempcrs.getLong(0);

            } else {

                count = (long) 0;

            }

            return count;

        } finally {

            tempcrs.close();
            sqQuery.release();

        }
    }

}
