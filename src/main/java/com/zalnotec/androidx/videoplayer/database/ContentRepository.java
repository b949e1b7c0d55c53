/*
 * Gives the screens one entry point to the app database and to a few preference and flag stores,
 * turning a category name, a sort setting or a parental switch into DAO calls. Category lists
 * follow one path: a DAO query, usually a sort by the saved sort type, then the All, Favourites
 * and, for VOD and series, Recently added pseudo categories inserted at the front with their
 * counts. Channel, VOD and series lists are chosen by comparing the requested group name,
 * case-insensitively, with those pseudo category names, whose ids equal their names. init must run
 * before any method that reaches appContext, and MyApplication must already hold a context when
 * this class loads, because the pseudo category names are read from string resources in static
 * initialisers. The move methods copy a category's rows into another content table and delete the
 * source rows only after the insert.
 */
package com.zalnotec.androidx.videoplayer.database;

import java.util.Date;
import com.zalnotec.androidx.videoplayer.models.EpgProgramModel;
import com.zalnotec.androidx.videoplayer.models.EpgChannelEntry;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.AppDesignModel;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.EventsEnvelope;
import com.zalnotec.androidx.videoplayer.models.MovieMetaInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.MenuModel;
import com.zalnotec.androidx.videoplayer.models.NotificationidstoreModel;
import com.zalnotec.androidx.videoplayer.models.PUserModel;
import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModelFordb;
import com.zalnotec.androidx.videoplayer.models.ResponseModelFordb;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.ConfigChecker;

public class ContentRepository {

    /**
     * Same figure as the literal 50 that caps the preview lists and the Recently added counts
     * further down.
     */
    public static final int MAX_GROUP_ITEMS = 50;
    /**
     * Holds the object built by the latest init call; it is null until init runs, and each later
     * init call replaces it with a new repository.
     */
    public static ContentRepository instance;
    public static final String className = "com.media3player.androidx.videoplayer.database.\u1821\u1839\u1836";
    /**
     * Context handed to ParentalControlStore, ContentFlagStore, SharedPreferenceStore and
     * ConnectionProfileDao; only init assigns it, so those calls receive null if init has not run
     * yet.
     */
    public static Context appContext;
    /**
     * Read once from string resources when the class is initialised, so the text follows the
     * locale active at that moment; it is compared with incoming group names and reused as the All
     * pseudo category's id.
     */
    public static final String allCategory = MyApplication.getContext()
            .getString(com.loottvpurple.main.purple.R.string.all_category);
    /**
     * Like allCategory, fixed at class load; the Favourites pseudo category uses this text as both
     * its name and its id.
     */
    public static final String favouritesCategory = MyApplication.getContext()
            .getString(com.loottvpurple.main.purple.R.string.favourites_categories);
    /**
     * Used only by the VOD and series paths, which add a third pseudo category and route it to the
     * queries capped at 50 items.
     */
    public static final String recentlyAddedCategory = MyApplication.getContext()
            .getString(com.loottvpurple.main.purple.R.string.str_recently_added);

    // Pseudo categories shown in front of the live categories
    public static String[] liveStaticCategories = {ContentRepository.allCategory, ContentRepository.favouritesCategory};
    // Pseudo categories shown in front of the VOD and series categories
    public static String[] vodStaticCategories = {ContentRepository.allCategory, ContentRepository.favouritesCategory,
            ContentRepository.recentlyAddedCategory};
    // Category id no server row carries; the EPG category list leaves it out
    public static final String HIDDEN_CATEGORY_ID = "-1";
    /**
     * Assigned once in the constructor; every DAO call in this class goes through it.
     */
    public AppDatabase database;

    /**
     * Builds a repository without touching instance or appContext, which only init sets.
     */
    public ContentRepository(Context mContext) {
        database = AppDatabase.getInstance(mContext);
    }

    /**
     * Stores the context before building the instance, so the store calls made by any method of
     * the returned repository see it.
     */
    public static ContentRepository init(Context context) {
        appContext = context;
        return instance = new ContentRepository(context);
    }

    /**
     * Group names are matched case-insensitively against the two live pseudo categories; any other
     * text, Recently added included, is treated as a real group name and handed to
     * getEpgChannelsByGroup.
     */
    public List<LiveChannelWithEpgModel> getLiveChannelsWithEpg(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao().getAllChannelsWithEpg(connectionId);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao().getFavouriteChannelsWithEpg(connectionId);
        } else {
            return database.liveChannelDao().getEpgChannelsByGroup(connectionId, group_name);
        }
    }

    public void insertEpgDescription(EPGModelDescription epg_list) {
        database.epgDescriptionDao().insertEpg(epg_list);
    }

    public void deleteAllSeries() {
        database.seriesDao().deleteAllSeries();
    }

    /**
     * Parental state for 24/7 categories lives only in ParentalControlStore under the "live247"
     * key; the channel table is not written, unlike setLive247Archive which writes both the flag
     * store and the rows.
     */
    public void setLive247CategoryParental(long connectionId, String categoryId, boolean is_parental) {
        ParentalControlStore.getInstance(appContext).setParental(connectionId, "live247", categoryId, is_parental);
    }

    public void deleteAllExternalApps() {
        database.externalAppDao().deleteAll();
    }

    public List<ExternalAppModel> getExternalApps() {
        return database.externalAppDao().getAll();
    }

    /**
     * Plain insert with no lookup first; insertNewConversion and updateConnection check the uid
     * before choosing between insert and update.
     */
    public void saveConnection(ConnectionInfoModel model) {
        database.connectionInfoDao().insertConnections(model);
    }

    /**
     * Upsert by uid: when a row with the model's uid exists it is updated, otherwise the model is
     * inserted. updateConnection performs the same two steps with the test written the other way
     * round.
     */
    public void insertNewConversion(ConnectionInfoModel model) {
        if (database.connectionInfoDao().getConnectionByUid(model.getUid()) != null) {
            database.connectionInfoDao().updateConnection(model);
        } else {
            database.connectionInfoDao().insertConnections(model);
        }
    }

    public List<EPGModelDescription> getEpgDescriptions() {
        return database.epgDescriptionDao().getAllEpg();
    }

    public List<LiveChannelModel247> getLive247Channels(long connection_id, boolean showStaticCategory, String stream_type) {
        return database.liveChannelDao2().getAllChannels();
    }

    public void deleteSeriesByConnection(ConnectionInfoModel connectionInfoModel) {
        database.seriesDao().deleteSeriesByConnection(connectionInfoModel.getUid());
    }

    /**
     * Sorting runs before the null check: a null list makes Collections.sort throw inside
     * sortLiveChannels, whose catch swallows it, and the null check below then skips the pseudo
     * categories and returns null.
     */
    public List<LiveChannelModel> getLiveEpgCategories(long connection_id, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getGroupsWithEpg(connection_id, false, false);
        sortLiveChannels(result, MyApplication.getInstance().getPrefManager().getLiveSortType());
        // A non-null but empty DAO result still receives the pseudo categories, so the caller gets
        // a two-item list of All and Favourites with their counts.
        if (result != null) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel staticModel = new LiveChannelModel();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                // The loop index picks the count: index 0 (All) gets countEpgChannels and index 1
                // (Favourites) gets countFavouriteEpgChannels, so reordering liveStaticCategories
                // would pair names with the wrong counts.
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countEpgChannels(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavouriteEpgChannels(connection_id));
                }
                // Inserting at position i keeps the pseudo categories in array order at the head;
                // for sorted groups [News, Sport] the result reads All, Favourites, News, Sport.
                result.add(i, staticModel);
            }
        }
        return result;
    }

    /**
     * Turns every series of the category into a VOD row, the series id becoming the stream id, and
     * removes the series rows only after the VOD insert succeeds.
     */
    public void moveSeriesCategoryToVod(long connection_id, String category_id) {
        List<SeriesModel> seriesModels = database.seriesDao().getSeriesByCategoryName(connection_id, category_id);
        List<VodModel> vodModels = new ArrayList<>();
        // Only the fields set below are carried over; any other VodModel field keeps whatever
        // value a new VodModel starts with.
        for (int i = 0; i < seriesModels.size(); i++) {
            SeriesModel seriesModel = seriesModels.get(i);
            VodModel vodModel = new VodModel();
            vodModel.setConnection_id(connection_id);
            vodModel.setNum(seriesModel.getNum());
            vodModel.setName(seriesModel.getName());
            vodModel.setStream_icon(seriesModel.getStream_icon());
            vodModel.setStream_id(seriesModel.getSeries_id());
            vodModel.setCategory_id(seriesModel.getCategory_id());
            vodModel.setCategory_name(seriesModel.getCategory_name());
            vodModel.setUser_agent(seriesModel.getUser_agent());
            vodModel.setEpg_channel_id(seriesModel.getEpg_channel_id());
            vodModels.add(vodModel);
        }
        // A constraint failure on insert is printed and the method returns before the delete, so
        // the series rows of the category are left in place.
        try {
            database.vodDao().insertVodList(vodModels);
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
            return;
        }
        // Reached only after a successful insert, which keeps the category from vanishing from
        // both tables.
        database.seriesDao().deleteSeriesByCategory(connection_id, category_id);
    }

    public List<WatchedVodSeriesHistoryTimeModel> getWatchedVodSeriesHistory(long uid) {
        return database.watchedVodSeriesHistoryDao().findByConnection(uid);
    }

    /**
     * A % is appended so the text acts as a prefix pattern: "star" becomes "star%", matching names
     * that begin with it rather than names that merely contain it.
     */
    public List<VodModel> searchVod(long connectionId, String search_query) {
        return database.vodDao().searchVodByName(connectionId, search_query + "%");
    }

    // Sort types: 1 = default order, 3 = name ascending, 4 = name descending
    public final void sortSeries(List<SeriesModel> channel_list, int sortType) {
        // Any exception thrown while sorting, for instance from a null list or from a null
        // category name reaching compareToIgnoreCase, is caught and dropped, so callers carry on
        // with the list unsorted or partly sorted.
        try {
            Collections.sort(channel_list, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel o1, BaseModel o2) {
                    // Example for type 3: the names "beta" and "Alpha" give a positive
                    // compareToIgnoreCase, so Alpha sorts first; type 4 swaps the operands and
                    // puts beta first. Any other type returns 0 for every pair, and because
                    // Collections.sort is stable the DAO order is kept.
                    int i = sortType;
                    if (i != 1) {
                        if (i != 3) {
                            // The instanceof tests only fail for null elements here, since the
                            // list is typed as SeriesModel; such a pair compares as equal.
                            if (i == 4 && o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                                return ((SeriesModel) o2).getCategory_name()
                                        .compareToIgnoreCase(((SeriesModel) o1).getCategory_name());
                            }
                        } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                            return ((SeriesModel) o1).getCategory_name()
                                    .compareToIgnoreCase(((SeriesModel) o2).getCategory_name());
                        }
                    } else if (o1 instanceof SeriesModel && o2 instanceof SeriesModel) {
                        // Type 1 subtracts default category indexes: indexes 5 and 2 give 3, so
                        // the item with index 2 sorts first. The subtraction relies on the indexes
                        // being small enough not to overflow an int.
                        return ((SeriesModel) o1).getDefault_category_index()
                                - ((SeriesModel) o2).getDefault_category_index();
                    }
                    return 0;
                }
            });
        } catch (Exception e) {
        }
    }

    public void updateSubProfileName(String friendly_name, String domain_url, String subprofilename) {
        database.connectionInfoDao().updateSubProfileName(friendly_name, domain_url, subprofilename);
    }

    /**
     * No sort is applied, so the categories keep DAO order; with showStaticCategory true, All and
     * Favourites are put in front of them.
     */
    public List<LiveChannelModel> getLiveCategoriesByType(long connection_id, boolean showStaticCategory, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getCategoriesByStreamType(connection_id, stream_type);
        if (showStaticCategory) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel staticModel = new LiveChannelModel();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    // Both counts receive only the connection id, not the stream type.
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countChannels(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavourites(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public long getRecordingIdByUrl(long connectionId, String url) {
        return database.recordingScheduleDao().getUidByUrl(connectionId, url);
    }

    public List<MenuModel> getMenus() {
        return database.menuDao().getAllMenus();
    }

    public void updateLastLogin(ConnectionInfoModel model, boolean islast, String from) {
        // Only the flag and the model's uid reach the DAO; the from argument is not passed on.
        database.connectionInfoDao().setLastLoginForUid(islast, model.getUid());
    }

    public RecordingScheduleModel getRecordingSchedule(long connectionId, String channel_name, String show_name, long startTime) {
        return database.recordingScheduleDao().getSchedule(connectionId, channel_name, show_name, startTime);
    }

    public List<PrivateMenuModel> getPrivateMenus() {
        return database.privateMenuDao().getAll();
    }

    public void updateRefreshTime(long time, long id) {
        // The DAO call takes the id first and the time second, the reverse of this method's
        // parameter order.
        database.connectionInfoDao().updateLiveTime(id, time);
    }

    public void saveLiveChannels(List<LiveChannelModel> channelList) {
        database.liveChannelDao().insertChannels(channelList);
    }

    public void updateSyncTime(long time, long id) {
        // As with updateRefreshTime, the id and the time are passed to the DAO in the reverse of
        // this method's parameter order.
        database.connectionInfoDao().updateVodTime(id, time);
    }

    /**
     * The All branch hands false to getEpgChannelsByArchive; favourites and named groups use the
     * queries without that flag.
     */
    public List<LiveChannel247WithEpgModel> getLive247WithEpg(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao2().getEpgChannelsByArchive(connectionId, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao2().getFavouriteChannelsWithEpg(connectionId);
        } else {
            return database.liveChannelDao2().getGroupChannelsWithEpg(connectionId, group_name);

        }
    }

    public void updateMenuVisibility(MenuModel menuModel) {
        // Only the shown flag of the model is written, to the row with the model's uid; its other
        // fields are left as stored.
        database.menuDao().setMenuShown(menuModel.isMenuShown(), menuModel.getUid());
    }

    public List<LiveChannelModel> getAllLiveCategoryChannels(long connection_id, boolean showStaticCategory, String stream_type) {
        return database.liveChannelDao().getRadioCategoriesByLock(false);
    }

    public void saveHistory(long connection_id, HistoryModel history_model) {
        // History is written through ConnectionProfileDao, obtained with appContext, rather than
        // through the database field.
        ConnectionProfileDao.getInstance(appContext).insertHistory(connection_id, history_model);
    }

    public void setLive247Archive(long connectionId, String categoryId, boolean is_archive, String names) {
        // The archive flag is written twice, first into ContentFlagStore under "live247" and then
        // into the 24/7 channel rows, whose update also receives the names argument.
        ContentFlagStore.getInstance(appContext).updateFlag(connectionId, "live247", categoryId, is_archive);
        database.liveChannelDao2().updateChannelArchive(connectionId, categoryId, is_archive, names);
    }

    public List<EPGModel> getEpgList() {
        return database.epgDao().getAllEpg();
    }

    public void deleteHistory(long uid) {
        ConnectionProfileDao.getInstance(appContext).deleteHistory(uid);
    }

    public List<RecordingScheduleModel> getRecordingSchedules(long connectionId) {
        return database.recordingScheduleDao().getSchedules(connectionId);
    }

    /**
     * Same as getLiveCategoriesByType except that the groups come from
     * getCategoryGroupsByStreamType with false as its third argument; no sort is applied.
     */
    public List<LiveChannelModel> getLiveCategoriesAllTypes(long connection_id, boolean showStaticCategory, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getCategoryGroupsByStreamType(connection_id, stream_type, false);
        if (showStaticCategory) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel staticModel = new LiveChannelModel();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countChannels(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavourites(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    /**
     * Wrapping the text in % on both sides makes it a substring pattern: "star" becomes "%star%",
     * which also matches "Lone Star" in a LIKE comparison.
     */
    public List<BaseModel> searchAll(long connectionId, String search_query) {
        return database.searchDao().search(connectionId, "%" + search_query + "%");
    }

    public void deleteLiveChannel(long connectionId, String stream_id) {
        database.liveChannelDao().deleteChannel(connectionId, stream_id);
    }

    public void deleteLiveChannelsByConnection(long connectionId) {
        database.liveChannelDao().deleteChannelsByConnection(connectionId);
    }

    /**
     * Routes the same way as getLiveWithEpgDefault and getLiveWithEpgGroup, passing false for
     * every lock and archive flag.
     */
    public List<LiveChannelWithEpgModel> getLiveWithEpgFiltered(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao().getChannelsByLockAndChannelArchive(connectionId, false, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao().getFavouriteArchiveChannels(connectionId, false);
        } else {
            return database.liveChannelDao().getGroupEpgChannelsByArchive(connectionId, group_name, false);
        }
    }

    public void updateConnectionDomain(ConnectionInfoModel model) {
        // Writes only the sub-domain URL and the resolve-before-domain value, keyed by the model's
        // uid.
        database.connectionInfoDao().updateSubDomain(model.getSubDomainUrl(), model.getResolvebeforedomain(), model.getUid());
    }

    /**
     * The All branch passes false to getChannelsByParentalLock2; the favourite and group branches
     * take no flag.
     */
    public List<LiveChannelModel247> getLive247ByGroup(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao2().getChannelsByParentalLock2(connectionId, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao2().getFavouriteChannels2(connectionId);
        } else {
            return database.liveChannelDao2().getChannelsByGroup(connectionId, group_name);
        }
    }

    public List<ResponseModelFordb> getResponses() {
        return database.responseDao().getAllResponses();
    }

    /**
     * VOD lists get three pseudo categories: All with the connection's VOD count, Favourites with
     * the favourite count, and Recently added with a count capped at 50.
     */
    public List<VodModel> getVodCategories(long connectionId, boolean showStaticCategory) {
        List<VodModel> result = database.vodDao().getCategoryGroupsByParental(connectionId, false);
        sortVodModels(result, MyApplication.getInstance().getPrefManager().getVodSortType());
        if (showStaticCategory) {
            for (int i = 0; i < vodStaticCategories.length; i++) {
                VodModel staticModel = new VodModel();
                staticModel.setCategory_name(vodStaticCategories[i]);
                staticModel.setCategory_id(vodStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.vodDao().countVodByConnection(connectionId));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.vodDao().countFavouriteVods(connectionId));
                } else if (i == 2) {
                    // The cap works out as min(count, 50): a count of 73 is shown as 50 and a
                    // count of 12 stays 12. When the count is 50 or less the DAO count runs a
                    // second time to fetch the value.
                    if (50 < (int) database.vodDao().countRecentVodTop50(connectionId)) {
                        staticModel.setChannel_count_per_group(50);
                    } else {
                        staticModel.setChannel_count_per_group((int) database.vodDao().countRecentVodTop50(connectionId));
                    }
                }
                // Positions 0, 1 and 2 leave All, Favourites and Recently added ahead of the
                // sorted real categories.
                result.add(i, staticModel);
            }
        }
        return result;
    }

    /**
     * All goes to getParentalChannelsWithEpg with false, Favourites to
     * getFavouriteChannelsWithEpg, and anything else is taken as a group name.
     */
    public List<LiveChannelWithEpgModel> getLiveWithEpg(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao().getParentalChannelsWithEpg(connectionId, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao().getFavouriteChannelsWithEpg(connectionId);
        } else {
            return database.liveChannelDao().getEpgChannelsByGroup(connectionId, group_name);
        }
    }

    public void deleteLiveByConnection(ConnectionInfoModel connectionInfoModel) {
        database.liveChannelDao().deleteChannelsByConnection(connectionInfoModel.getUid());
    }

    /**
     * Only the All branch passes isparent on; the favourite and group queries take no parental
     * flag.
     */
    public List<LiveChannel247WithEpgModel> getLive247WithEpgParental(long connectionId, String group_name, boolean isparent) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao2().getChannelsByParentalLock(connectionId, isparent);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao2().getFavouriteChannelsWithEpg(connectionId);
        } else {
            return database.liveChannelDao2().getGroupChannelsWithEpg(connectionId, group_name);
        }
    }

    public void saveRemoteConfig(RemoteConfigModelFordb remoteConfigModelFordb) {
        database.remoteConfigDao().insertRemoteConfigs(remoteConfigModelFordb);
    }

    public List<ConnectionInfoModel> getActiveConnectionList() {
        // Thin alias for getActiveConnections, which selects rows with last login set and
        // sub-profile unset.
        return getActiveConnections();
    }

    public void saveMenus(List<MenuModel> menuModels) {
        database.menuDao().insertMenuList(menuModels);
    }

    public final boolean isAdultCategory(String str) {
        // Null or empty text is never adult. Matching is by exact-case substring against the
        // listed spellings: "XXX Movies" and "Adults Only" match, "Family" does not, and "PORN"
        // does not match because only the lowercase spelling is listed.
        return str != null && !str.isEmpty() && (str.contains("xxx") || str.contains("XXX") || str.contains("adults")
                || str.contains("Adults") || str.contains("porn"));
    }

    public void updateEpgDescription(EPGModelDescription model) {
        database.epgDescriptionDao().updateEpg(model);
    }

    public List<LiveChannelWithEpgModel> getLiveWithEpgPreview(long connectionId, String category_id) {
        // Only the All category produces items; the list is built from getChannelsWithEpg and
        // trimmed in query order.
        if (category_id.equalsIgnoreCase(allCategory)) {
            List<LiveChannelWithEpgModel> result = new ArrayList<>();
            int count = 0;
            // Only the first 50 channels are kept
            for (LiveChannelWithEpgModel model : database.liveChannelDao().getChannelsWithEpg(connectionId)) {
                // count grows only when an item is added, so it stops at 50; for 120 channels the
                // first 50 are returned and the loop walks past the other 70 without adding them.
                if (count != 50) {
                    result.add(model);
                    count++;
                }
            }
            return result;
        }
        // Any category other than All yields a new empty list, never null.
        return new ArrayList<>();
    }

    public void deleteProfiles(long connectionUid, Long profileId) {
        // Every profile row of the connection is deleted first; a non-null profileId then deletes
        // that profile by id as well, whatever connection it belongs to.
        database.profileDao().deleteByConnection(connectionUid);
        if (profileId != null) {
            database.profileDao().deleteProfileById(profileId);
        }
    }

    /**
     * Pseudo categories are added only when the archive query returned something, so a connection
     * with no such groups gets an empty list rather than a lone All and Favourites.
     */
    public List<LiveChannelModel> getLiveArchiveCategories(long connection_id, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getArchiveCategories(connection_id, false);
        sortLiveChannels(result, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (result.size() > 0) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel staticModel = new LiveChannelModel();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    // The counts come from the archive queries, countArchiveChannels and
                    // countFavouriteArchiveChannels, not from the plain channel counts.
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countArchiveChannels(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavouriteArchiveChannels(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public XstreamUserInfoModel getXstreamUserInfo(long connectionId) {
        return database.xstreamUserInfoDao().getXstreamUserInfoByConnectionId(connectionId);
    }

    /**
     * Only the All branch uses isparent; favourites go to getFavouriteChannels247 and other names
     * to getChannelsByGroup.
     */
    public List<LiveChannelModel247> getLive247ByGroupParental(long connectionId, String group_name, boolean isparent) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao2().getChannelModelsByParentalLock(connectionId, isparent);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao2().getFavouriteChannels247(connectionId);
        } else {
            return database.liveChannelDao2().getChannelsByGroup(connectionId, group_name);
        }
    }

    public ConnectionInfoModel getActiveConnection() {
        // Same DAO call as getCurrentConnection.
        return database.connectionInfoDao().getLiveUpdatedConnection();
    }

    public void setVodCategoryParental(long connectionId, String categoryId, boolean is_parental) {
        // Parental state for VOD categories is written only to ParentalControlStore, under the
        // "vod" key.
        ParentalControlStore.getInstance(appContext).setParental(connectionId, "vod", categoryId, is_parental);
    }

    /**
     * Groups come from getCategoriesByStreamType and are sorted by the 24/7 sort type; the All
     * count uses countArchiveChannelsAll.
     */
    public List<LiveChannelModel247> getLive247Categories(long connection_id, boolean showStaticCategory, String stream_type) {
        List<LiveChannelModel247> result = database.liveChannelDao2().getCategoriesByStreamType(connection_id, stream_type);
        sortLive247(result, MyApplication.getInstance().getPrefManager().getLive247SortType());
        if (showStaticCategory) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel247 staticModel = new LiveChannelModel247();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao2().countArchiveChannelsAll(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao2().countFavourites(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public void removeExternalApp(long id) {
        new StringBuilder().append("RemoveApp: called:").append(id);
        database.externalAppDao().deleteByUid(id);
    }

    public void saveExternalPlayer(ExternalPlayerModel externalPlayerModel) {
        database.externalPlayerDao().insertIfAbsent(externalPlayerModel);
    }

    /**
     * Passes false for both the parental and the archive flags in the All branch and false for the
     * archive flag in the others; getLive247ByGroupSorted differs only in taking the All parental
     * flag from its caller.
     */
    public List<LiveChannelModel247> getLive247ByGroupFiltered(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao2().getChannelsByParentalLockAndChannelArchive(connectionId, false, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao2().getFavouriteChannels(connectionId, false);
        } else {
            return database.liveChannelDao2().getChannelsByGroupAndArchive2(connectionId, group_name, false);
        }
    }

    /**
     * Like searchVod, the trailing % turns the text into a prefix pattern, so "star" matches
     * "Stargate" but not "Lone Star".
     */
    public List<SeriesModel> searchSeries(long connectionId, String search_query) {
        return database.seriesDao().searchSeriesByName(connectionId, search_query + "%");
    }

    public void deleteAllUserData(long uid) {
        // Profiles, profile favourites and profile parental settings of the connection are removed
        // before the connection row itself.
        database.profileDao().deleteByConnection(uid);
        database.profileFavouriteDao().deleteByConnection(uid);
        database.profileParentalControlDao().deleteByConnection(uid);
        database.connectionInfoDao().deleteConnectionById(uid);
    }

    /**
     * Same routing as getLiveChannelsByGroupDefault: false goes to both flags of
     * getChannelsByLockAndArchive and to the lock flag of the favourite and group queries.
     */
    public List<LiveChannelModel> getLiveChannelsByGroup(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao().getChannelsByLockAndArchive(connectionId, false, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao().getFavouriteChannelsByLock(connectionId, false);
        } else {
            return database.liveChannelDao().getChannelsByGroupAndLock(connectionId, group_name, false);
        }
    }

    /**
     * Groups come from getCategoryGroups with no parental or archive filter, then get the same
     * three pseudo categories as getVodCategories.
     */
    public List<VodModel> getVodCategoriesAll(long connectionId, boolean showStaticCategory) {
        List<VodModel> result = database.vodDao().getCategoryGroups(connectionId);
        sortVodModels(result, MyApplication.getInstance().getPrefManager().getVodSortType());
        if (showStaticCategory) {
            for (int i = 0; i < vodStaticCategories.length; i++) {
                VodModel staticModel = new VodModel();
                staticModel.setCategory_name(vodStaticCategories[i]);
                staticModel.setCategory_id(vodStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.vodDao().countVodByConnection(connectionId));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.vodDao().countFavouriteVods(connectionId));
                } else if (i == 2) {
                    if (50 < (int) database.vodDao().countRecentVodTop50(connectionId)) {
                        staticModel.setChannel_count_per_group(50);
                    } else {
                        staticModel.setChannel_count_per_group((int) database.vodDao().countRecentVodTop50(connectionId));
                    }
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    /**
     * Recently added goes to getVodByParentalControlTop50; for All and for real categories
     * isSorted picks between the unordered and the ordered query, while Favourites ignores it.
     */
    public List<VodModel> getVodByCategory(long connectionId, String category_id, boolean isSorted) {
        if (category_id.equalsIgnoreCase(allCategory)) {
            if (!isSorted) {
                return database.vodDao().getVodByParentalControlUnordered(connectionId, false);
            }
            return database.vodDao().getVodByParentalControl(connectionId, false);
        } else if (category_id.equalsIgnoreCase(favouritesCategory)) {
            return database.vodDao().getFavouriteVodsByParental(connectionId, false);
        } else if (category_id.equalsIgnoreCase(recentlyAddedCategory)) {
            return database.vodDao().getVodByParentalControlTop50(connectionId, false);
        } else if (!isSorted) {
            return database.vodDao().getVodByCategoryId(connectionId, category_id);
        } else {
            return database.vodDao().getVodByCategoryIdSorted(connectionId, category_id);
        }
    }

    public void updateConnectionAdd(ConnectionInfoModel model, boolean isadd) {
        // Writes the isadd value as the default-login flag of the row with the model's uid.
        database.connectionInfoDao().setDefaultLoginProfile(isadd, model.getUid());

    }

    public long getConnectionId(String friendly_name, String domain_url, String username) {
        return database.connectionInfoDao().getUidByNameDomainUser(friendly_name, domain_url, username);
    }

    public List<LiveChannelModel> getLiveArchiveCategoriesFiltered(long connection_id, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getArchiveCategoriesByParental(connection_id, false, false);
        sortLiveChannels(result, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (result.size() > 0) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel staticModel = new LiveChannelModel();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countArchiveChannels(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavouriteArchiveChannels(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    /**
     * Copies each live channel of the category into a series row, the stream id becoming the
     * series id, then deletes the live channels of that category.
     */
    public void moveLiveCategoryToSeries(long connection_id, String category_id) {
        List<LiveChannelModel> liveChannelModels = database.liveChannelDao().getChannelsByCategory(connection_id, category_id);
        List<SeriesModel> seriesModels = new ArrayList<>();
        for (int i = 0; i < liveChannelModels.size(); i++) {
            LiveChannelModel liveChannelModel = liveChannelModels.get(i);
            SeriesModel seriesModel = new SeriesModel();
            seriesModel.setConnection_id(connection_id);
            seriesModel.setNum(liveChannelModel.getNum());
            seriesModel.setName(liveChannelModel.getName());
            seriesModel.setStream_icon(liveChannelModel.getStream_icon());
            seriesModel.setSeries_id(liveChannelModel.getStream_id());
            seriesModel.setCategory_id(liveChannelModel.getCategory_id());
            seriesModel.setCategory_name(liveChannelModel.getCategory_name());
            seriesModel.setUser_agent(liveChannelModel.getUser_agent());
            seriesModel.setEpg_channel_id(liveChannelModel.getEpg_channel_id());
            seriesModels.add(seriesModel);
        }
        // No try block here: a constraint failure propagates to the caller and, because the insert
        // comes first, the live rows are not deleted.
        database.seriesDao().insertSeriesList(seriesModels);
        database.liveChannelDao().deleteChannelsInCategory(connection_id, category_id);
    }

    /**
     * Upsert by uid, the same steps as insertNewConversion.
     */
    public void updateConnection(ConnectionInfoModel model) {
        if (database.connectionInfoDao().getConnectionByUid(model.getUid()) == null) {
            database.connectionInfoDao().insertConnections(model);
        } else {
            database.connectionInfoDao().updateConnection(model);
        }
    }

    public void clearLiveData() {
        // Clears the "live" entries of SharedPreferenceStore; no database rows are touched.
        SharedPreferenceStore.getInstance(appContext).clear("live");
    }

    public void saveExternalApp(ExternalAppModel externalPlayerModel) {
        database.externalAppDao().insertIfAbsent(externalPlayerModel);
    }

    /**
     * All goes to getChannelsWithEpg, Favourites to getFavouriteChannelsWithEpg, and any other
     * name to getEpgChannelsByGroup.
     */
    public List<LiveChannelWithEpgModel> getLiveWithEpgByStream(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao().getChannelsWithEpg(connectionId);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao().getFavouriteChannelsWithEpg(connectionId);
        } else {
            return database.liveChannelDao().getEpgChannelsByGroup(connectionId, group_name);
        }
    }

    /**
     * Series categories come from getCategoryCountsByParentalControl with false, are sorted by the
     * series sort type and, when asked, get All, Favourites and Recently added in front.
     */
    public List<SeriesModel> getSeriesCategories(long connectionId, boolean showStaticCategory) {
        List<SeriesModel> result = database.seriesDao().getCategoryCountsByParentalControl(connectionId, false);
        sortSeries(result, MyApplication.getInstance().getPrefManager().getSeriesSortType());
        if (showStaticCategory) {
            for (int i = 0; i < vodStaticCategories.length; i++) {
                SeriesModel staticModel = new SeriesModel();
                staticModel.setCategory_name(vodStaticCategories[i]);
                staticModel.setCategory_id(vodStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.seriesDao().countSeries(connectionId));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.seriesDao().countFavouriteSeries(connectionId));
                } else if (i == 2) {
                    // Same min(count, 50) rule as for VOD: a count of 200 shows 50, a count of 7
                    // shows 7.
                    if (50 < (int) database.seriesDao().countSeriesLimited50(connectionId)) {
                        staticModel.setChannel_count_per_group(50);
                    } else {
                        staticModel.setChannel_count_per_group((int) database.seriesDao().countSeriesLimited50(connectionId));
                    }
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    /**
     * Same steps and counts as getLiveArchiveCategories, including adding pseudo categories only
     * to a non-empty list.
     */
    public List<LiveChannelModel> getLiveArchiveCategoriesSorted(long connection_id, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getArchiveCategories(connection_id, false);
        sortLiveChannels(result, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (result.size() > 0) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel staticModel = new LiveChannelModel();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countArchiveChannels(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavouriteArchiveChannels(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public void saveAppDesign(AppDesignModel appDesignModel) {
        database.appDesignDao().insertDesign(appDesignModel);
    }

    public List<ExternalPlayerModel> getExternalPlayers() {
        return database.externalPlayerDao().getAll();
    }

    public void clearUserModels() {
        database.pUserDao().clear();
    }

    public void updateDnsInfo(ConnectionInfoModel model) {
        // Copies the domain URL, the resolve-before-domain value and the DNS id and title onto the
        // row with the model's uid.
        database.connectionInfoDao()
                .updateDomain(model.getDomain_url(), model.getResolvebeforedomain(), model.getXstreamDNSID(),
                        model.getXstreamDNSTitle(), model.getUid());
    }

    public void saveLiveChannelsForConnection(List<LiveChannelModel> channelList, long connectionId) {
        // Hands the whole list together with the connection id to replaceVodList on the live
        // channel DAO, whereas saveLiveChannels and addLiveChannels only insert.
        database.liveChannelDao().replaceVodList(channelList, connectionId);
    }

    @SuppressLint("StaticFieldLeak")
    public ConnectionInfoModel getCurrentConnection() {
        // Returns the same row as getActiveConnection.
        return database.connectionInfoDao().getLiveUpdatedConnection();
    }

    public final void shareConnectionToRecordingPlugin(ConnectionInfoModel connectionInfoModel, Context mContext) {
        // Nothing is sent unless the recording plugin package is installed; otherwise a long Toast
        // is shown, which needs a thread with a Looper, normally the main thread.
        if (UtilMethods.isPackageInstalled(mContext, AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
            List<Intent> pluginIntents = new ArrayList<>();
            PackageManager packageManager = mContext.getPackageManager();
            // This probe intent only finds candidate activities: every activity accepting a
            // text/plain SEND is listed, and the filter below keeps those whose package name
            // contains the plugin package.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            for (int i = 0; i < resolveInfos.size(); i++) {
                ResolveInfo info = resolveInfos.get(i);
                String packageName = info.activityInfo.packageName;
                if (packageName.contains(AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
                    Intent pluginIntent = new Intent();
                    pluginIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                    pluginIntent.setAction("android.intent.action.SEND");
                    pluginIntent.setType("*/*");
                    pluginIntent.putExtra("pkgname", mContext.getPackageName());
                    new Gson();
                    // The connection travels as a Parcelable inside a Bundle whose reqtype is
                    // "connectioninfoinsert", and the whole Bundle is attached under
                    // "insertconnectionmodel".
                    Bundle bundle = new Bundle();
                    bundle.putString("reqtype", "connectioninfoinsert");
                    bundle.putParcelable("connectionInfoModel", connectionInfoModel);
                    pluginIntent.putExtra("insertconnectionmodel", bundle);
                    pluginIntent.setPackage(packageName);
                    pluginIntents.add(pluginIntent);
                }
            }
            if (pluginIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first match becomes the chooser's target and is removed from the list so it
                // is not offered twice; the rest go in as initial intents. With three matching
                // activities, one is the target and two are initial intents.
                Intent chooser = Intent.createChooser(pluginIntents.remove(0), "Choose app to share");
                chooser.putExtra("android.intent.extra.INITIAL_INTENTS",
                        pluginIntents.toArray(new Parcelable[0]));
                // No FLAG_ACTIVITY_NEW_TASK is added, so the passed context is expected to be an
                // Activity; Android refuses to start an activity this way from other contexts.
                mContext.startActivity(chooser);
            }
        } else {
            Toast.makeText(mContext, "Recording Plugin Not Found", Toast.LENGTH_LONG).show();
        }
    }

    public void deleteEpgDescriptionsByConnection(long connectionId) {
        database.epgDescriptionDao().deleteEpgByConnection(connectionId);
    }

    public ProfileModel getProfile(long id) {
        return database.profileDao().getProfile(id);
    }

    /**
     * Groups come from getCategoriesByStreamTypeAndParentalLock with false and are sorted by the
     * 24/7 sort type before the pseudo categories are added.
     */
    public List<LiveChannelModel247> getLive247CategoriesByType(long connection_id, boolean showStaticCategory, String stream_type) {
        List<LiveChannelModel247> result = database.liveChannelDao2().getCategoriesByStreamTypeAndParentalLock(connection_id, stream_type, false);
        sortLive247(result, MyApplication.getInstance().getPrefManager().getLive247SortType());
        if (showStaticCategory) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel247 staticModel = new LiveChannelModel247();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao2().countArchiveChannelsAll(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao2().countFavourites(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    /**
     * Groups come from getGroupsByArchive with false; the pseudo category counts are the same as
     * in getLive247Categories.
     */
    public List<LiveChannelModel247> getLive247CategoriesFiltered(long connection_id, boolean showStaticCategory, String stream_type) {
        List<LiveChannelModel247> result = database.liveChannelDao2().getGroupsByArchive(connection_id, stream_type, false);
        sortLive247(result, MyApplication.getInstance().getPrefManager().getLive247SortType());
        if (showStaticCategory) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel247 staticModel = new LiveChannelModel247();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao2().countArchiveChannelsAll(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao2().countFavourites(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public void savePUser(PUserModel pUserModel) {
        database.pUserDao().insertUser(pUserModel);
    }

    public void clearSeriesData() {
        SharedPreferenceStore.getInstance(appContext).clear("series");
    }

    public EPGModelDescription getNextEpg() {
        return database.epgDescriptionDao().getLatestEpg();
    }

    public void deleteAllPrivateMenus() {
        database.privateMenuDao().deleteAll();
    }

    public List<LiveChannelModel247> getAllLive247Channels(long connection_id, boolean showStaticCategory, String stream_type) {
        return database.liveChannelDao2().getRadioCategoriesByParentalLock(false);
    }

    public void saveXstreamInfo(XstreamUserInfoModel model) {
        // The table is emptied before the insert, so after this call the given model is the only
        // stored row.
        database.xstreamUserInfoDao().deleteAllXstreamUserInfo();
        database.xstreamUserInfoDao().insertXstreamUserInfo(model);
    }

    public void setLive247Favourite(long connectionId, String stream_id, boolean is_favourite) {
        // Records the flag through ContentFlagStore.setFlag under "live247", then passes the same
        // stream id and flag to updateCategoryArchive on the 24/7 DAO.
        ContentFlagStore.getInstance(appContext).setFlag(connectionId, "live247", stream_id, is_favourite);
        database.liveChannelDao2().updateCategoryArchive(connectionId, stream_id, is_favourite);
    }

    public long getSeriesCount(long connectionId) {
        return database.seriesDao().countSeries(connectionId);
    }

    public List<ConnectionInfoModel> getConnections() {
        // Returns what getMainConnections selects; getAllConnections is the unfiltered query.
        return database.connectionInfoDao().getMainConnections();
    }

    public List<LiveChannelModel> getAllLiveChannels(long connection_id, boolean showStaticCategory, String stream_type) {
        return database.liveChannelDao().getAllChannels();
    }

    /**
     * Same routing as getLiveChannelsInGroup: All passes false to getChannelsByParentalLock, and
     * Favourites and named groups take no flag.
     */
    public List<LiveChannelModel> getLiveChannelsByGroupAlt(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao().getChannelsByParentalLock(connectionId, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao().getFavouriteChannels(connectionId);
        } else {
            return database.liveChannelDao().getChannelsByGroup(connectionId, group_name);
        }
    }

    public void setLiveFavourite(long connectionId, String stream_id, boolean is_favourite, String names) {
        // Uses ContentFlagStore.updateFlag under "live" rather than setFlag, then writes the flag
        // and the names argument to the channel rows through updateChannelArchive.
        ContentFlagStore.getInstance(appContext).updateFlag(connectionId, "live", stream_id, is_favourite);
        database.liveChannelDao().updateChannelArchive(connectionId, stream_id, is_favourite, names);

    }

    public void saveSeries(SeriesModel series_list) {
        // A constraint failure, such as a duplicate key, is printed and dropped, so the caller
        // cannot tell whether the row was stored.
        try {
            database.seriesDao().insertSeries(series_list);
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
        }
    }

    public void updateScheduleStatus(long connectionId, String starttime) {
        // Only the connection id and the start time string reach the DAO.
        new StringBuilder().append("onClick: reminder updateSchedulestatus 1:").append(starttime);
        new StringBuilder().append("onClick: reminder updateSchedulestatus connectionId:").append(connectionId);
        database.liveChannelScDao().updateChannelStatus(connectionId, starttime);
    }

    /**
     * Same behaviour as addVodList: the list goes to insertVodList and a constraint failure is
     * printed and swallowed.
     */
    public void saveVodList(List<VodModel> vod_list) {
        try {
            database.vodDao().insertVodList(vod_list);
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each VOD item of the category into a series row, the stream id becoming the series
     * id, then deletes the VOD rows.
     */
    public void moveVodCategoryToSeries(long connection_id, String category_id) {
        List<VodModel> vodModels = database.vodDao().getVodByCategoryName(connection_id, category_id);
        List<SeriesModel> seriesModels = new ArrayList<>();
        for (int i = 0; i < vodModels.size(); i++) {
            VodModel vodModel = vodModels.get(i);
            SeriesModel seriesModel = new SeriesModel();
            seriesModel.setConnection_id(connection_id);
            seriesModel.setNum(vodModel.getNum());
            seriesModel.setName(vodModel.getName());
            seriesModel.setStream_icon(vodModel.getStream_icon());
            seriesModel.setSeries_id(vodModel.getStream_id());
            seriesModel.setCategory_id(vodModel.getCategory_id());
            seriesModel.setCategory_name(vodModel.getCategory_name());
            seriesModel.setUser_agent(vodModel.getUser_agent());
            seriesModel.setEpg_channel_id(vodModel.getEpg_channel_id());
            seriesModels.add(seriesModel);
        }
        // As in moveSeriesCategoryToVod, a constraint failure returns before the delete, leaving
        // the VOD rows of the category in place.
        try {
            database.seriesDao().insertSeriesList(seriesModels);
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
            return;
        }
        database.vodDao().deleteVodByCategory(connection_id, category_id);
    }

    public void addConnection(ConnectionInfoModel model) {
        database.connectionInfoDao().insertConnections(model);
    }

    public List<BaseModel> getBaseModels(long connection_id) {
        // History rows are read through historyDao, while saveHistory and deleteHistory go through
        // ConnectionProfileDao.
        return database.historyDao().getHistory(connection_id);
    }

    public void deleteConnectionCascade(final ConnectionInfoModel model) {
        // Content rows of the connection are removed first, then the connection row;
        // deleteConnectionData runs the same five deletes but keeps the connection row.
        database.liveChannelDao().deleteChannelsByConnection(model.getUid());
        database.vodDao().deleteVodByConnection(model.getUid());
        database.epgDao().deleteEpgByConnection(model.getUid());
        database.epgDescriptionDao().deleteEpgByConnection(model.getUid());
        database.seriesDao().deleteSeriesByConnection(model.getUid());
        database.connectionInfoDao().deleteConnection(model);
    }

    /**
     * The connection's live, VOD, EPG, description and series rows; the connection row stays, so
     * its content can be fetched again.
     */
    public void deleteConnectionData(ConnectionInfoModel model) {
        database.liveChannelDao().deleteChannelsByConnection(model.getUid());
        database.vodDao().deleteVodByConnection(model.getUid());
        database.epgDao().deleteEpgByConnection(model.getUid());
        database.epgDescriptionDao().deleteEpgByConnection(model.getUid());
        database.seriesDao().deleteSeriesByConnection(model.getUid());
    }

    public long getLive247Count(long connectionId) {
        return database.liveChannelDao2().countArchiveChannelsAll(connectionId);
    }

    /**
     * Uses the unfiltered getCategoryCounts; apart from that the steps and counts match
     * getSeriesCategories.
     */
    public List<SeriesModel> getSeriesCategoriesAll(long connectionId, boolean showStaticCategory) {
        List<SeriesModel> result = database.seriesDao().getCategoryCounts(connectionId);
        sortSeries(result, MyApplication.getInstance().getPrefManager().getSeriesSortType());
        if (showStaticCategory) {
            for (int i = 0; i < vodStaticCategories.length; i++) {
                SeriesModel staticModel = new SeriesModel();
                staticModel.setCategory_name(vodStaticCategories[i]);
                staticModel.setCategory_id(vodStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.seriesDao().countSeries(connectionId));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.seriesDao().countFavouriteSeries(connectionId));
                } else if (i == 2) {
                    if (50 < (int) database.seriesDao().countSeriesLimited50(connectionId)) {
                        staticModel.setChannel_count_per_group(50);
                    } else {
                        staticModel.setChannel_count_per_group((int) database.seriesDao().countSeriesLimited50(connectionId));
                    }
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    /**
     * No sort is applied; pseudo categories are added only when showStaticCategory is true and the
     * DAO returned at least one group.
     */
    public List<LiveChannelModel247> getLive247CategoriesNonEmpty(long connection_id, boolean showStaticCategory, String stream_type) {
        List<LiveChannelModel247> result = database.liveChannelDao2().getCategoriesByStreamTypeAndParentalLock(connection_id, stream_type, false);
        if (showStaticCategory && result.size() > 0) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel247 staticModel = new LiveChannelModel247();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao2().countArchiveChannelsAll(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao2().countFavourites(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public List<RemoteConfigModelFordb> getRemoteConfigs() {
        return database.remoteConfigDao().getAllRemoteConfigs();
    }

    public void deleteAllPlugins() {
        database.pluginsDao().deleteAll();
    }

    public void saveWatchedTime(WatchedVodSeriesHistoryTimeModel watchedEpisodeHistoryModel) {
        // Watched time goes through ConnectionProfileDao, whereas getWatchedVodSeriesHistory reads
        // it back through the database field.
        ConnectionProfileDao.getInstance(appContext).insertWatchedTime(watchedEpisodeHistoryModel);
    }

    public void deleteBaseModelsByType(String stype) {
        database.historyDao().deleteByStreamType(stype);
    }

    public void setSeriesFavourite(long connectionId, String series_id, boolean is_favourite) {
        // Only SharedPreferenceStore is written, under the "series" key; the series rows keep
        // their stored favourite values.
        SharedPreferenceStore.getInstance(appContext).setFavourite(connectionId, "series", series_id, is_favourite);
    }

    public ProfileModel getProfileByConnection(long connectionUid) {
        // Returns what getDefaultProfile finds for the connection; setDefaultProfile decides which
        // profile that is.
        return database.profileDao().getDefaultProfile(connectionUid);
    }

    public List<SeriesModel> getSeriesById(long connectionId, String stream_id) {
        return database.seriesDao().getSeriesByConnectionAndSeriesId(connectionId, stream_id);
    }

    public void deleteAllEpg() {
        database.epgDao().deleteAllEpg();
    }

    /**
     * Groups come from getCategoryGroupsByArchiveAndParental with both flags false, then get the
     * usual three VOD pseudo categories.
     */
    public List<VodModel> getVodCategoriesFiltered(long connectionId, boolean showStaticCategory) {
        List<VodModel> result = database.vodDao().getCategoryGroupsByArchiveAndParental(connectionId, false, false);
        sortVodModels(result, MyApplication.getInstance().getPrefManager().getVodSortType());
        if (showStaticCategory) {
            for (int i = 0; i < vodStaticCategories.length; i++) {
                VodModel staticModel = new VodModel();
                staticModel.setCategory_name(vodStaticCategories[i]);
                staticModel.setCategory_id(vodStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.vodDao().countVodByConnection(connectionId));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.vodDao().countFavouriteVods(connectionId));
                } else if (i == 2) {
                    if (50 < (int) database.vodDao().countRecentVodTop50(connectionId)) {
                        staticModel.setChannel_count_per_group(50);
                    } else {
                        staticModel.setChannel_count_per_group((int) database.vodDao().countRecentVodTop50(connectionId));
                    }
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public void deleteBaseModels(long connection_id) {
        database.historyDao().deleteAll(connection_id);
    }

    /**
     * All passes false to getChannelsByParentalLock, Favourites goes to getFavouriteChannels, and
     * any other text is a group name for getChannelsByGroup.
     */
    public List<LiveChannelModel> getLiveChannelsInGroup(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao().getChannelsByParentalLock(connectionId, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao().getFavouriteChannels(connectionId);
        } else {
            return database.liveChannelDao().getChannelsByGroup(connectionId, group_name);
        }
    }

    /**
     * Copies each VOD item of the category into a live channel row and deletes the VOD rows after;
     * the stream type comes from the caller, not from the source row.
     */
    public void moveVodCategoryToLive(long connection_id, String stream_type, String category_id) {
        List<VodModel> vodModels = database.vodDao().getVodByCategoryName(connection_id, category_id);
        List<LiveChannelModel> liveChannelModels = new ArrayList<>();
        for (int i = 0; i < vodModels.size(); i++) {
            VodModel vodModel = vodModels.get(i);
            LiveChannelModel liveChannelModel = new LiveChannelModel();
            liveChannelModel.setConnection_id(connection_id);
            liveChannelModel.setNum(vodModel.getNum());
            liveChannelModel.setName(vodModel.getName());
            liveChannelModel.setStream_icon(vodModel.getStream_icon());
            liveChannelModel.setStream_id(vodModel.getStream_id());
            liveChannelModel.setCategory_id(vodModel.getCategory_id());
            liveChannelModel.setCategory_name(vodModel.getCategory_name());
            liveChannelModel.setStream_type(stream_type);
            liveChannelModel.setUser_agent(vodModel.getUser_agent());
            liveChannelModel.setEpg_channel_id(vodModel.getEpg_channel_id());
            liveChannelModels.add(liveChannelModel);
        }
        // Goes through addLiveChannels without a try block, so a failure there stops the method
        // before the VOD rows are deleted.
        addLiveChannels(liveChannelModels);
        database.vodDao().deleteVodByCategory(connection_id, category_id);
    }

    /**
     * An empty DAO result is returned as is, with no pseudo categories; otherwise only Favourites
     * and Recently added are inserted.
     */
    public List<SeriesModel> getSeriesCategoriesWithoutAll(long connectionId) {
        List<SeriesModel> result = database.seriesDao().getCategoryCounts(connectionId);
        if (result.isEmpty()) {
            return result;
        }
        sortSeries(result, MyApplication.getInstance().getPrefManager().getSeriesSortType());
        // Index 0 is skipped, so the inserts land after the first real category: [A, B, C] becomes
        // [A, Favourites, Recently added, B, C].
        for (int i = 0; i < vodStaticCategories.length; i++) {
            if (i == 1) {
                SeriesModel staticModel = new SeriesModel();
                staticModel.setCategory_name(vodStaticCategories[i]);
                staticModel.setCategory_id(vodStaticCategories[i]);
                staticModel.setChannel_count_per_group((int) database.seriesDao().countFavouriteSeries(connectionId));
                result.add(i, staticModel);
            } else if (i == 2) {
                SeriesModel staticModel = new SeriesModel();
                staticModel.setCategory_name(vodStaticCategories[i]);
                staticModel.setCategory_id(vodStaticCategories[i]);
                if (50 < (int) database.seriesDao().countSeriesLimited50(connectionId)) {
                    staticModel.setChannel_count_per_group(50);
                } else {
                    staticModel.setChannel_count_per_group((int) database.seriesDao().countSeriesLimited50(connectionId));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    /**
     * Groups come from getCategoriesByStreamType with two false flags and are sorted by the live
     * sort type before the pseudo categories are added.
     */
    public List<LiveChannelModel> getLiveCategoriesSorted(long connection_id, boolean showStaticCategory, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getCategoriesByStreamType(connection_id, stream_type, false, false);
        sortLiveChannels(result, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (showStaticCategory) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel staticModel = new LiveChannelModel();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countChannels(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavourites(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public List<LiveChannelModel> getLiveGroups(long connection_id, boolean showStaticCategory, String stream_type) {
        // Returns the DAO groups as they are: no sort and no pseudo categories, whatever
        // showStaticCategory says.
        return database.liveChannelDao().getGroupsByStreamType(connection_id, stream_type);
    }

    public void deleteProfilesByUid(long uid) {
        database.profileDao().deleteByConnection(uid);
    }

    /**
     * Only the All branch passes isparent; the favourite and group queries get false for their
     * archive flag.
     */
    public List<LiveChannel247WithEpgModel> getLive247WithEpgSorted(long connectionId, String group_name, boolean isparent) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao2().getEpgChannelsByParentalLockAndChannelArchive(connectionId, isparent, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao2().getFavouriteArchivedChannelsWithEpg(connectionId, false);
        } else {
            return database.liveChannelDao2().getChannelsWithEpg(connectionId, group_name, false);
        }
    }

    public boolean hasRecording(long connectionId, String channel_name) {
        // True only for a non-empty channel name from the schedule lookup; null and "" both give
        // false.
        String recordingName = database.recordingScheduleDao().getChannelName(connectionId, channel_name);
        return recordingName != null && !TextUtils.isEmpty(recordingName);
    }

    public long getNotificationId(long id) {
        return database.notificationIdDao().getNotificationId(id);
    }

    public List<BaseModel> getBaseModelsByUid(long uid, String req) {
        // Only the uid reaches the DAO; the req text is not passed on.
        return database.parentLockDao().getParentLockedModels(uid);
    }

    public void clearResponses() {
        database.responseDao().deleteAllResponses();
    }

    public void deleteSchedules(long uid) {
        database.liveChannelScDao().deleteByUid(uid);
    }

    public void deleteReminder(long ids) {
        database.liveChannelScDao().deleteById(ids);
    }

    /**
     * Pseudo categories are added unconditionally, so an empty group list still yields All and
     * Favourites with their EPG counts.
     */
    public List<LiveChannelModel> getLiveEpgCategoriesFixed(long connection_id, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getCategoriesWithEpgByArchive(connection_id, false);
        sortLiveChannels(result, MyApplication.getInstance().getPrefManager().getLiveSortType());
        for (int i = 0; i < liveStaticCategories.length; i++) {
            LiveChannelModel staticModel = new LiveChannelModel();
            staticModel.setCategory_name(liveStaticCategories[i]);
            staticModel.setCategory_id(liveStaticCategories[i]);
            if (i == 0) {
                staticModel.setChannel_count_per_group((int) database.liveChannelDao().countEpgChannels(connection_id));
            } else if (i == 1) {
                staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavouriteEpgChannels(connection_id));
            }
            result.add(i, staticModel);
        }
        return result;
    }

    /**
     * Only the given profile of the connection stays marked default; a null id leaves none marked.
     */
    public void setDefaultProfile(long connectionUid, Long profileId) {
        database.profileDao().clearDefaultFlag(connectionUid);
        if (profileId != null) {
            database.profileDao().setDefaultProfile(profileId);
        }
    }

    public List<ProfileModel> getProfiles(long connectionUid) {
        return database.profileDao().getProfiles(connectionUid);
    }

    public void saveProfile(ProfileModel profile) {
        // The profile is updated in the database first, then passed to
        // ConnectionUidDao.updateProfile.
        database.profileDao().updateProfile(profile);
        ConnectionUidDao.updateProfile(profile);
    }

    public void setSeriesCategoryParental(long connectionId, String categoryId, boolean is_parental) {
        // Parental state for series categories is written only to ParentalControlStore, under the
        // "series" key.
        ParentalControlStore.getInstance(appContext).setParental(connectionId, "series", categoryId, is_parental);
    }

    public List<LiveChannelModel> getLiveCategoriesWithFavourites(long connection_id) {
        // The stream type is fixed to "live"; a null or empty result is returned untouched.
        List<LiveChannelModel> result = database.liveChannelDao().getGroupsByStreamType(connection_id, "live");
        if (result != null && !result.isEmpty()) {
            sortLiveChannels(result, MyApplication.getInstance().getPrefManager().getLiveSortType());
            LiveChannelModel staticModel = new LiveChannelModel();
            staticModel.setCategory_name(liveStaticCategories[1]);
            staticModel.setCategory_id(liveStaticCategories[1]);
            staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavourites(connection_id));
            // Only Favourites is inserted, at position 1, after the first sorted group: [A, B]
            // becomes [A, Favourites, B], and [A] becomes [A, Favourites].
            result.add(1, staticModel);
        }
        return result;
    }

    public void updateWatchedHistory(String watchedEpisodeHistoryModel, long uid) {
        // The uid goes first to ConnectionProfileDao.updateWatched, the reverse of this method's
        // parameter order.
        ConnectionProfileDao.getInstance(appContext).updateWatched(uid, watchedEpisodeHistoryModel);
    }

    /**
     * Same groups as getLiveGroups, but sorted by the live sort type and, when asked, with All and
     * Favourites in front.
     */
    public List<LiveChannelModel> getLiveGroupsSorted(long connection_id, boolean showStaticCategory, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getGroupsByStreamType(connection_id, stream_type);
        sortLiveChannels(result, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (showStaticCategory) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel staticModel = new LiveChannelModel();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countChannels(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavourites(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public void saveRecording(RecordingScheduleModel recordingScheduleModel) {
        database.recordingScheduleDao().insertSchedule(recordingScheduleModel);
    }

    public List<BaseModel> getBaseListByUid(long uid, String req) {
        // Runs the same query as getRecentBaseListByUid; req is not passed on.
        return database.archivedContentDao().getArchivedModels(uid);
    }

    public List<LiveChannelModel> listLiveChannels() {
        return database.liveChannelDao().getAllChannels();
    }

    public void saveNotification(NotificationidstoreModel recordingScheduleModel) {
        database.notificationIdDao().insert(recordingScheduleModel);
    }

    public List<ConnectionInfoModel> getEnabledConnectionList() {
        return getEnabledConnections();
    }

    public int getConnectionCount() {
        return database.connectionInfoDao().countMainConnections();
    }

    public void setLiveFavouriteWithName(long connectionId, String stream_id, boolean is_favourite, String names) {
        // Only SharedPreferenceStore is written, under the "live" key; is_favourite is stored, the
        // names argument is not passed on.
        SharedPreferenceStore.getInstance(appContext).setFavourite(connectionId, "live", stream_id, is_favourite);
    }

    public void saveLiveChannel(LiveChannelModel channelList) {
        // Goes through updateChannelEntry, not an insert, although the method name says save.
        database.liveChannelDao().updateChannelEntry(channelList);
    }

    public LiveChannelWithEpgModel getLiveWithEpgByStreamId(long connectionId, String stream_id) {
        // getLiveChannelEpg treats a null result from this lookup as an unknown channel.
        return database.liveChannelDao().getChannelByStreamId(connectionId, stream_id);
    }

    public void clearLive247Data() {
        SharedPreferenceStore.getInstance(appContext).clear("live247");
    }

    /**
     * Has no Recently added branch: that text, like any other that is not All or Favourites, is
     * passed to getVodByCategoryName as a category.
     */
    public List<VodModel> getVodByCategoryAll(long connectionId, String category_id) {
        if (category_id.equalsIgnoreCase(allCategory)) {
            return database.vodDao().getAllVod(connectionId);
        } else if (category_id.equalsIgnoreCase(favouritesCategory)) {
            return database.vodDao().getFavouriteVods(connectionId);
        } else {
            return database.vodDao().getVodByCategoryName(connectionId, category_id);
        }
    }

    /**
     * All passes false to getParentalChannelsWithEpg; Favourites and named groups pass false to
     * the archive variants.
     */
    public List<LiveChannelWithEpgModel> getLiveWithEpgSorted(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao().getParentalChannelsWithEpg(connectionId, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao().getFavouriteArchiveChannels(connectionId, false);
        } else {
            return database.liveChannelDao().getGroupEpgChannelsByArchive(connectionId, group_name, false);
        }
    }

    public void savePrivateMenus(List<PrivateMenuModel> private_menu_list) {
        database.privateMenuDao().replaceAll(private_menu_list);
    }

    /**
     * The list and connection id go to replaceVodList; a constraint failure is printed and
     * swallowed.
     */
    public void saveVodForConnection(List<VodModel> vod_list, long connectionId) {
        try {
            database.vodDao().replaceVodList(vod_list, connectionId);
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike most routers here, every branch passes isparent on: All, Favourites and named groups
     * alike.
     */
    public List<LiveChannelWithEpgModel> getLiveWithEpgParental(long connectionId, String group_name, boolean isparent) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao().getParentalChannelsWithEpg(connectionId, isparent);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao().getFavouriteChannelsByParental(connectionId, isparent);
        } else {
            return database.liveChannelDao().getChannelsByGroupAndParental(connectionId, group_name, isparent);
        }
    }

    public List<ConnectionInfoModel> getConnectionsByDevice(String deviceCode) {
        return database.connectionInfoDao().getConnectionsByDeviceCode(deviceCode);
    }

    public void setLastUpdateTime(long time, long id) {
        // Writes through updateLive247Time with the id first, the reverse of this method's (time,
        // id) order.
        database.connectionInfoDao().updateLive247Time(id, time);

    }

    public void updateLastLoginPlaylist(ConnectionInfoModel connectionInfoModel) {
        new StringBuilder().append("updateLastLoginPlaylist: called").append(connectionInfoModel.toString());
        // Writes every field of the model through updateConnection, with no check that the row
        // exists.
        database.connectionInfoDao().updateConnection(connectionInfoModel);
    }

    /**
     * Uses the one-argument getArchiveCategories; pseudo categories are added only to a non-empty
     * list, with the archive counts.
     */
    public List<LiveChannelModel> getLiveArchiveCategoriesAll(long connection_id, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getArchiveCategories(connection_id);
        sortLiveChannels(result, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (result.size() > 0) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel staticModel = new LiveChannelModel();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countArchiveChannels(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavouriteArchiveChannels(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public long getConnectionIdByName(String friendly_name, String domain_url) {
        return database.connectionInfoDao().getUidByNameAndDnsId(friendly_name, domain_url);
    }

    public List<LiveChannelWithEpgModel> getLiveWithEpgDefault(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao().getChannelsByLockAndChannelArchive(connectionId, false, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao().getFavouriteArchiveChannels(connectionId, false);
        } else {
            return database.liveChannelDao().getGroupEpgChannelsByArchive(connectionId, group_name, false);
        }
    }

    public long getConnectionIdByUrl(String friendly_name, String domain_url) {
        return database.connectionInfoDao().getUidByNameAndDomain(friendly_name, domain_url);
    }

    /**
     * Same query, sort and pseudo categories as getLiveChannelsSortedLive.
     */
    public List<LiveChannelModel> getLiveCategoriesByTypeSorted(long connection_id, boolean showStaticCategory, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getCategoryGroupsByStreamType(connection_id, stream_type, false);
        sortLiveChannels(result, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (showStaticCategory) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel staticModel = new LiveChannelModel();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countChannels(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavourites(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public List<LiveChannelModel> loadLiveChannels() {
        return database.liveChannelDao().getAllChannels();
    }

    public long getVodCount(long connectionId) {
        return database.vodDao().countVodByConnection(connectionId);
    }

    public void deleteLive247Channels(long connectionId) {
        database.liveChannelDao2().deleteChannelsByConnection(connectionId);
    }

    public List<XstreamUserInfoModel> getXstreamList() {
        return database.xstreamUserInfoDao().getAllXstreamUserInfo();
    }

    public void saveSeriesList(List<SeriesModel> series_list) {
        // A constraint failure is printed and swallowed, like saveSeries for a single item.
        try {
            database.seriesDao().insertSeriesList(series_list);
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
        }
    }

    public LiveChannelWithEpgModel getLiveWithEpgByChannel(long connectionId, long channel_no) {
        return database.liveChannelDao().getChannelByNumber(connectionId, channel_no);
    }

    /**
     * Same copy as moveLiveCategoryToSeries but reading from the 24/7 table; with no try block, a
     * failed insert skips the delete and propagates.
     */
    public void moveLive247CategoryToSeries(long connection_id, String category_id) {
        List<LiveChannelModel247> liveChannelModels = database.liveChannelDao2().getChannelsByCategory(connection_id, category_id);
        List<SeriesModel> seriesModels = new ArrayList<>();
        for (int i = 0; i < liveChannelModels.size(); i++) {
            LiveChannelModel247 liveChannelModel = liveChannelModels.get(i);
            SeriesModel seriesModel = new SeriesModel();
            seriesModel.setConnection_id(connection_id);
            seriesModel.setNum(liveChannelModel.getNum());
            seriesModel.setName(liveChannelModel.getName());
            seriesModel.setStream_icon(liveChannelModel.getStream_icon());
            seriesModel.setSeries_id(liveChannelModel.getStream_id());
            seriesModel.setCategory_id(liveChannelModel.getCategory_id());
            seriesModel.setCategory_name(liveChannelModel.getCategory_name());
            seriesModel.setUser_agent(liveChannelModel.getUser_agent());
            seriesModel.setEpg_channel_id(liveChannelModel.getEpg_channel_id());
            seriesModels.add(seriesModel);
        }
        database.seriesDao().insertSeriesList(seriesModels);
        database.liveChannelDao2().deleteCategoryChannels(connection_id, category_id);
    }

    public void clearVodData() {
        // Clears the "vod" entries of SharedPreferenceStore; the VOD rows are not touched.
        SharedPreferenceStore.getInstance(appContext).clear("vod");
    }

    public List<ConnectionInfoModel> getAllConnections() {
        return database.connectionInfoDao().getAllConnections();
    }

    public List<LiveChannelModelforsc> getLiveModelsForSc() {
        return database.liveChannelScDao().getAll();
    }

    public List<PluginsModel> getPlugins() {
        List<PluginsModel> models = database.pluginsDao().getAllPlugins();
        // A null DAO result becomes a new empty list, so callers can iterate without a null check.
        return models == null ? new ArrayList<>() : models;
    }

    public void deleteAllLive247() {
        database.liveChannelDao2().deleteAll();
    }

    public List<BaseModel> getRecentBaseListByUid(long uid, String req) {
        return database.archivedContentDao().getArchivedModels(uid);
    }

    /**
     * Same steps as getLiveEpgCategoriesFixed except that a null list skips the pseudo categories
     * and is returned as null.
     */
    public List<LiveChannelModel> getLiveEpgCategoriesSorted(long connection_id, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getCategoriesWithEpgByArchive(connection_id, false);
        sortLiveChannels(result, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (result != null) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel staticModel = new LiveChannelModel();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countEpgChannels(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavouriteEpgChannels(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public void saveWatchedEpisode(WatchedEpisodeHistoryModel watchedEpisodeHistoryModel) {
        ConnectionProfileDao.getInstance(appContext).insertWatchedEpisode(watchedEpisodeHistoryModel);
    }

    public List<LiveChannelModel> getLiveChannelsByGroupDefault(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao().getChannelsByLockAndArchive(connectionId, false, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao().getFavouriteChannelsByLock(connectionId, false);
        } else {
            return database.liveChannelDao().getChannelsByGroupAndLock(connectionId, group_name, false);
        }
    }

    public void setVodArchive(long connectionId, String categoryId, boolean is_archive) {
        // Records the flag in ContentFlagStore under "vod" and also passes it to updateVodArchive,
        // which sits on the live channel DAO.
        ContentFlagStore.getInstance(appContext).setFlag(connectionId, "vod", categoryId, is_archive);
        database.liveChannelDao().updateVodArchive(connectionId, categoryId, is_archive);
    }

    /**
     * Sorting runs before the empty check here; an empty list is returned as is. Only Favourites
     * and Recently added are inserted, so [A, B] becomes [A, Favourites, Recently added, B].
     */
    public List<VodModel> getVodCategoriesWithoutAll(long connectionId) {
        List<VodModel> result = database.vodDao().getCategoryGroups(connectionId);
        sortVodModels(result, MyApplication.getInstance().getPrefManager().getVodSortType());
        if (result.isEmpty()) {
            return result;
        }
        for (int i = 0; i < vodStaticCategories.length; i++) {
            if (i == 1) {
                VodModel staticModel = new VodModel();
                staticModel.setCategory_name(vodStaticCategories[i]);
                staticModel.setCategory_id(vodStaticCategories[i]);
                staticModel.setChannel_count_per_group((int) database.vodDao().countFavouriteVods(connectionId));
                result.add(i, staticModel);
            } else if (i == 2) {
                VodModel staticModel = new VodModel();
                staticModel.setCategory_name(vodStaticCategories[i]);
                staticModel.setCategory_id(vodStaticCategories[i]);
                // Same min(count, 50) cap as the full VOD category lists: 90 shows 50 and 30 shows
                // 30.
                if (50 < (int) database.vodDao().countRecentVodTop50(connectionId)) {
                    staticModel.setChannel_count_per_group(50);
                } else {
                    staticModel.setChannel_count_per_group((int) database.vodDao().countRecentVodTop50(connectionId));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public void saveResponse(ResponseModelFordb remoteConfigModelFordb) {
        database.responseDao().insertResponses(remoteConfigModelFordb);
    }

    public List<MenuModel> getVisibleMenus() {
        // Passes true, so only menus marked shown are returned; getMenus returns them all.
        return database.menuDao().getMenusByShown(true);
    }

    // Sort types: 1 = default order, 3 = name ascending, 4 = name descending
    public final void sortLiveChannels(List<LiveChannelModel> channel_list, int sortType) {
        // Same comparator shape as sortSeries, checked against LiveChannelModel: type 1 by default
        // index, 3 by name ascending, 4 by name descending, anything else leaves the order
        // unchanged. Exceptions are swallowed, including the one from a null list.
        try {
            Collections.sort(channel_list, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel o1, BaseModel o2) {
                    int i = sortType;
                    if (i != 1) {
                        if (i != 3) {
                            if (i == 4 && o1 instanceof LiveChannelModel && o2 instanceof LiveChannelModel) {
                                return ((LiveChannelModel) o2).getCategory_name()
                                        .compareToIgnoreCase(((LiveChannelModel) o1).getCategory_name());
                            }
                        } else if (o1 instanceof LiveChannelModel && o2 instanceof LiveChannelModel) {
                            return ((LiveChannelModel) o1).getCategory_name()
                                    .compareToIgnoreCase(((LiveChannelModel) o2).getCategory_name());
                        }
                    } else if (o1 instanceof LiveChannelModel && o2 instanceof LiveChannelModel) {
                        return ((LiveChannelModel) o1).getDefault_category_index()
                                - ((LiveChannelModel) o2).getDefault_category_index();
                    }
                    return 0;
                }
            });
        } catch (Exception e) {
        }
    }

    public void insertEpg(EPGModel epg_list) {
        database.epgDao().insertEpg(epg_list);
    }

    public void deleteRecordingsByUid(long uid) {
        database.recordingScheduleDao().deleteByUid(uid);
    }

    public List<EPGModel> getEpgForChannel(String epg_channel_id) {
        // The window is now plus or minus 259200000 ms, which is 3 × 24 × 3600 × 1000, three days
        // each way.
        long currentTimeMillis = System.currentTimeMillis();
        // For now = 1,000,000,000,000 the query covers 999,740,800,000 to 1,000,259,200,000, both
        // in milliseconds.
        long startTime = currentTimeMillis - 259200000L;
        long endTime = currentTimeMillis + 259200000L;
        new StringBuilder().append("getCurrentEPGDataByidonly: threeDayBefore:").append(startTime);
        new StringBuilder().append("getCurrentEPGDataByidonly: threeDayAfter:").append(endTime);
        // The DAO receives only the EPG channel id and the two bounds, so rows of every connection
        // that share that id can be returned.
        return database.epgDao().getEpgByChannelAndTimeRange(epg_channel_id, startTime, endTime);
    }

    public List<ConnectionInfoModel> getConnectionsByUid(long uid) {
        return database.connectionInfoDao().getSubProfilesByParent(uid);
    }

    public ConnectionInfoModel getConnectionByUid(long uid) {
        return database.connectionInfoDao().getConnectionByUid(uid);
    }

    public void setVodFavourite(long connectionId, String stream_id, boolean is_favourite) {
        SharedPreferenceStore.getInstance(appContext).setFavourite(connectionId, "vod", stream_id, is_favourite);
    }

    /**
     * Like getLiveWithEpgPreview, but read from getParentalChannelsWithEpg with false before
     * trimming to 50.
     */
    public List<LiveChannelWithEpgModel> getLiveWithEpgPreviewFiltered(long connectionId, String category_id) {
        if (category_id.equalsIgnoreCase(allCategory)) {
            List<LiveChannelWithEpgModel> result = new ArrayList<>();
            int count = 0;
            // Only the first 50 channels are kept
            for (LiveChannelWithEpgModel model : database.liveChannelDao().getParentalChannelsWithEpg(connectionId, false)) {
                if (count != 50) {
                    result.add(model);
                    count++;
                }
            }
            return result;
        }
        return new ArrayList<>();
    }

    @SuppressLint("StaticFieldLeak")
    public void deleteAppDesignAsync() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Refers to the outer repository's database through ContentRepository.this, so the
                // task keeps that repository reachable until it finishes.
                ContentRepository.this.database.appDesignDao().deleteAll();
                return null;
            }
        }.execute(new Void[0]);
    }

    // Sort types: 1 = default order, 3 = name ascending, 4 = name descending
    public final void sortVodModels(List<VodModel> channel_list, int sortType) {
        // Same comparator shape as sortSeries, checked against VodModel; sort types other than 1,
        // 3 and 4 keep the DAO order, and exceptions are swallowed.
        try {
            Collections.sort(channel_list, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel o1, BaseModel o2) {
                    int i = sortType;
                    if (i != 1) {
                        if (i != 3) {
                            if (i == 4 && o1 instanceof VodModel && o2 instanceof VodModel) {
                                return ((VodModel) o2).getCategory_name()
                                        .compareToIgnoreCase(((VodModel) o1).getCategory_name());
                            }
                        } else if (o1 instanceof VodModel && o2 instanceof VodModel) {
                            return ((VodModel) o1).getCategory_name()
                                    .compareToIgnoreCase(((VodModel) o2).getCategory_name());
                        }
                    } else if (o1 instanceof VodModel && o2 instanceof VodModel) {
                        return ((VodModel) o1).getDefault_category_index() - ((VodModel) o2).getDefault_category_index();
                    }
                    return 0;
                }
            });
        } catch (Exception e) {
        }
    }

    public List<WatchedVodSeriesHistoryTimeModel> getWatchedHistory(long uid, String streamid) {
        // Filters by connection and stream id, whereas getWatchedVodSeriesHistory returns every
        // row of the connection.
        return database.watchedVodSeriesHistoryDao().findByConnectionAndStream(uid, streamid);
    }

    public void deleteVod(long connectionId) {
        database.vodDao().deleteVodByConnection(connectionId);
    }

    public void insertEpgDescriptions(List<EPGModelDescription> epg_list) {
        // A constraint failure is printed and the rest of the method is skipped; the caller gets
        // no signal.
        try {
            database.epgDescriptionDao().insertEpgDescriptions(epg_list);
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the All category yields items; every other category returns a new empty list.
     */
    public List<SeriesModel> getSeriesWithFilter(long connectionId, String category_id) {
        if (category_id.equalsIgnoreCase(allCategory)) {
            List<SeriesModel> result = new ArrayList<>();
            int count = 0;
            // Up to 50 series, skipping adult categories
            for (SeriesModel model : database.seriesDao().getSeriesByParentalControlFilter(connectionId, false)) {
                // count grows only on an add, so adult rows do not use up the 50 places: if the
                // third and seventh series are adult, the result skips them and still fills up to
                // 50 from later rows.
                if (count != 50 && !isAdultCategory(model.getCategory_name())) {
                    result.add(model);
                    count++;
                }
            }
            return result;
        }
        return new ArrayList<>();
    }

    public void deleteVodByConnection(ConnectionInfoModel connectionInfoModel) {
        database.vodDao().deleteVodByConnection(connectionInfoModel.getUid());
    }

    public void saveSeriesForConnection(List<SeriesModel> series_list, long connectionId) {
        try {
            // The list and connection id go to replaceSeriesList; a constraint failure is printed
            // and swallowed.
            database.seriesDao().replaceSeriesList(series_list, connectionId);
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
        }
    }

    public void updateEpg(EPGModel model) {
        database.epgDao().updateEpg(model);
    }

    public List<PluginsModel> getEnabledPlugins() {
        // Passes true as the status, so getPlugins is the unfiltered variant.
        return database.pluginsDao().getPluginsByStatus(true);
    }

    /**
     * Same query and pseudo categories as getLiveCategoriesSorted, without the sort.
     */
    public List<LiveChannelModel> getLiveCategoriesUnsorted(long connection_id, boolean showStaticCategory, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getCategoriesByStreamType(connection_id, stream_type, false, false);
        if (showStaticCategory) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel staticModel = new LiveChannelModel();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countChannels(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavourites(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    /**
     * All is trimmed to 50 non-adult items from getVodByConnection; Favourites, Recently added and
     * real categories are returned untrimmed.
     */
    public List<VodModel> getVodByCategoryFiltered(long connectionId, String category_name) {
        if (category_name.equalsIgnoreCase(allCategory)) {
            List<VodModel> result = new ArrayList<>();
            int count = 0;
            // Up to 50 movies, skipping adult categories
            for (VodModel model : database.vodDao().getVodByConnection(connectionId)) {
                // As in getSeriesWithFilter, adult items are skipped without counting, so a list
                // starting with five adult movies still returns up to 50 others.
                if (count != 50 && !isAdultCategory(model.getCategory_name())) {
                    result.add(model);
                    count++;
                }
            }
            return result;
        } else if (category_name.equalsIgnoreCase(favouritesCategory)) {
            return database.vodDao().getFavouriteVods(connectionId);
        } else if (category_name.equalsIgnoreCase(recentlyAddedCategory)) {
            return database.vodDao().getRecentVod(connectionId);
        } else {
            return database.vodDao().getVodByCategoryName(connectionId, category_name);
        }
    }

    public void setConnectionProfile(long connectionUid, Long profileId) {
        // The active profile is written first, then both flag stores are told the connection
        // changed, and the uid is saved last through ConnectionUidDao.
        database.connectionInfoDao().setActiveProfile(connectionUid, profileId);
        ParentalControlStore.getInstance(appContext).onConnectionChanged(connectionUid);
        ContentFlagStore.getInstance(appContext).onConnectionChanged(connectionUid);
        ConnectionUidDao.saveUid(appContext, connectionUid);
    }

    @SuppressLint("StaticFieldLeak")
    public void updateDomain(String domain_url) {
        // Deletes every connection row with this domain through deleteByDomain; no update is
        // issued.
        database.connectionInfoDao().deleteByDomain(domain_url);
    }

    public void updateConnectionInfo(ConnectionInfoModel model) {
        // Delegates to updateConnection, so a missing row is inserted rather than skipped.
        updateConnection(model);
    }

    /**
     * Same as getLiveArchiveCategories without the sort: pseudo categories only for a non-empty
     * list, with archive counts.
     */
    public List<LiveChannelModel> getLiveArchiveCategoriesUnsorted(long connection_id, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getArchiveCategories(connection_id, false);
        if (result.size() > 0) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel staticModel = new LiveChannelModel();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countArchiveChannels(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavouriteArchiveChannels(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public void deleteEpgByConnection(long connectionId) {
        database.epgDao().deleteEpgByConnection(connectionId);
    }

    /**
     * Only the All branch uses isparent; Favourites and named groups always pass false.
     */
    public List<LiveChannelModel> getLiveChannelsByGroupParental(long connectionId, String group_name, boolean isparent) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao().getChannelsByLockAndArchive(connectionId, isparent, false);

        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao().getFavouriteChannelsByLock(connectionId, false);
        } else {
            return database.liveChannelDao().getChannelsByGroupAndLock(connectionId, group_name, false);
        }
    }

    public LiveChannelWithEpgModel getLiveWithEpgCurrent(long connectionId) {
        return database.liveChannelDao().getDefaultChannel(connectionId);
    }

    public void setDefaultPlayChannel(long connectionId, String stream_id) {
        // Hands the connection and stream id to replaceDefaultChannel; getLiveWithEpgCurrent reads
        // that default back.
        database.liveChannelDao().replaceDefaultChannel(connectionId, stream_id);
    }

    public void setLive247StreamType(long connection_id, String stream_type, String category_id) {
        // Rewrites the stream type of the 24/7 channels in the category; the live table has the
        // matching setLiveStreamType.
        database.liveChannelDao2().updateCategoryStreamType(connection_id, stream_type, category_id);
    }

    /**
     * With isSorted true the All branch uses getRecentSeries, the same query as Recently added;
     * Favourites and Recently added ignore isSorted.
     */
    public List<SeriesModel> getSeriesByCategory(long connectionId, String category_id, boolean isSorted) {
        if (category_id.equalsIgnoreCase(allCategory)) {
            if (!isSorted) {
                return database.seriesDao().getAllSeries(connectionId);
            }
            return database.seriesDao().getRecentSeries(connectionId);
        } else if (category_id.equalsIgnoreCase(favouritesCategory)) {
            return database.seriesDao().getFavouriteSeries(connectionId);
        } else if (category_id.equalsIgnoreCase(recentlyAddedCategory)) {
            return database.seriesDao().getRecentSeries(connectionId);
        } else if (!isSorted) {
            return database.seriesDao().getSeriesByCategoryId(connectionId, category_id);
        } else {
            return database.seriesDao().getSeriesByCategoryIdOrdered(connectionId, category_id);
        }
    }

    public List<EPGModelDescription> getEpgByRange(String epg_channel_id, long start, long end) {
        // Only both bounds at -1 mean every stored description of the channel; a single -1, as in
        // (-1, 5000), is passed on as a real bound.
        if (start == -1L && end == -1L) {
            return database.epgDescriptionDao().getEpgByChannel(epg_channel_id);
        }
        return database.epgDescriptionDao().getEpgByChannelAndTimeRange(epg_channel_id, start, end);
    }

    /**
     * Counts come from getCategoryCountsByParentalControlAndArchive with both flags false; sorting
     * and pseudo categories match getSeriesCategories.
     */
    public List<SeriesModel> getSeriesCategoriesFiltered(long connectionId, boolean showStaticCategory) {
        List<SeriesModel> result = database.seriesDao().getCategoryCountsByParentalControlAndArchive(connectionId, false, false);
        sortSeries(result, MyApplication.getInstance().getPrefManager().getSeriesSortType());
        if (showStaticCategory) {
            for (int i = 0; i < vodStaticCategories.length; i++) {
                SeriesModel staticModel = new SeriesModel();
                staticModel.setCategory_name(vodStaticCategories[i]);
                staticModel.setCategory_id(vodStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.seriesDao().countSeries(connectionId));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.seriesDao().countFavouriteSeries(connectionId));
                } else if (i == 2) {
                    if (50 < (int) database.seriesDao().countSeriesLimited50(connectionId)) {
                        staticModel.setChannel_count_per_group(50);
                    } else {
                        staticModel.setChannel_count_per_group((int) database.seriesDao().countSeriesLimited50(connectionId));
                    }
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public List<LiveChannelWithEpgModel> getLiveWithEpgGroup(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao().getChannelsByLockAndChannelArchive(connectionId, false, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao().getFavouriteArchiveChannels(connectionId, false);
        } else {
            return database.liveChannelDao().getGroupEpgChannelsByArchive(connectionId, group_name, false);
        }
    }

    public long insertProfile(ProfileModel profile) {
        // Returns the id produced by insertAndGetId, which setDefaultProfile and deleteProfiles
        // take as profileId.
        return database.profileDao().insertAndGetId(profile);
    }

    /**
     * Every branch passes false for the archive flag, and All also passes false for parental.
     */
    public List<LiveChannel247WithEpgModel> getLive247WithEpgAll(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao2().getChannelsByArchiveAndParental(connectionId, false, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao2().getFavouriteArchivedChannelsWithEpg(connectionId, false);

        } else {
            return database.liveChannelDao2().getEpgChannelsByGroupAndArchive2(connectionId, group_name, false);
        }
    }

    public void deleteLive247ByConnection(ConnectionInfoModel connectionInfoModel) {
        database.liveChannelDao2().deleteChannelsByConnection(connectionInfoModel.getUid());
    }

    public byte[] getAppDesignImage(String type) {
        // Returns whatever bytes the DAO holds for that type; getAppDesignTypes lists the stored
        // entries.
        return database.appDesignDao().getByteArrayByType(type);
    }

    public void updateConnectionLast(ConnectionInfoModel model, boolean islast) {
        database.connectionInfoDao().setLastLoginForUid(islast, model.getUid());
    }

    public void saveVodItem(VodModel vod_list, long connectionId) {
        // Only the model is inserted; connectionId is not passed on, and a constraint failure is
        // printed and swallowed.
        try {
            database.vodDao().insertVod(vod_list);
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
        }
    }

    public void clearRemoteConfigs() {
        database.remoteConfigDao().deleteAllRemoteConfigs();
    }

    /**
     * Every branch passes isparent on, to the lock-aware live channel queries.
     */
    public List<LiveChannelModel> getLiveChannelsByGroupFiltered(long connectionId, String group_name, boolean isparent) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao().getChannelsByParentalLock(connectionId, isparent);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao().getFavouriteChannelsByLock(connectionId, isparent);
        } else {
            return database.liveChannelDao().getChannelsByGroupAndLock(connectionId, group_name, isparent);
        }
    }

    public void updateRecordingStatus(long connectionId, long uid, String status) {
        database.recordingScheduleDao().updateStatus(connectionId, uid, status);
    }

    public void deleteEpgAndDescriptions(long connectionId) {
        // EPG rows are deleted before their descriptions; deleteEpgForConnection does the same
        // from a connection model.
        database.epgDao().deleteEpgByConnection(connectionId);
        database.epgDescriptionDao().deleteEpgByConnection(connectionId);
    }

    /**
     * All gives at most 50 non-adult series from getAllSeries; Favourites, Recently added and real
     * categories return their full query results.
     */
    public List<SeriesModel> getSeriesByGroup(long connectionId, String category_id) {
        if (category_id.equalsIgnoreCase(allCategory)) {
            List<SeriesModel> result = new ArrayList<>();
            int count = 0;
            // Up to 50 series, skipping adult categories
            for (SeriesModel model : database.seriesDao().getAllSeries(connectionId)) {
                if (count != 50 && !isAdultCategory(model.getCategory_name())) {
                    result.add(model);
                    count++;
                }
            }
            return result;
        } else if (category_id.equalsIgnoreCase(favouritesCategory)) {
            return database.seriesDao().getFavouriteSeries(connectionId);
        } else if (category_id.equalsIgnoreCase(recentlyAddedCategory)) {
            return database.seriesDao().getRecentSeries(connectionId);
        } else {
            return database.seriesDao().getSeriesByCategoryName(connectionId, category_id);
        }
    }

    public List<ConnectionInfoModel> getEnabledConnections() {
        return database.connectionInfoDao().getConnectionsBySubProfile(false);
    }

    /**
     * Only the All branch uses isparent; the favourite and group queries get false.
     */
    public List<LiveChannelWithEpgModel> getLiveWithEpgByParental(long connectionId, String group_name, boolean isparent) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao().getChannelsByLockAndChannelArchive(connectionId, isparent, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao().getFavouriteChannelsByParental(connectionId, false);
        } else {
            return database.liveChannelDao().getChannelsByGroupAndParental(connectionId, group_name, false);
        }
    }

    /**
     * With isSorted true, All goes to getAllVodOrderedByAdded; for real categories isSorted
     * chooses between getVodByCategoryId and getVodByCategoryIdSorted.
     */
    public List<VodModel> getVodByCategorySorted(long connectionId, String category_id, boolean isSorted) {
        if (category_id.equalsIgnoreCase(allCategory)) {
            if (!isSorted) {
                return database.vodDao().getAllVod(connectionId);
            }
            return database.vodDao().getAllVodOrderedByAdded(connectionId);
        } else if (category_id.equalsIgnoreCase(favouritesCategory)) {
            return database.vodDao().getFavouriteVods(connectionId);
        } else if (category_id.equalsIgnoreCase(recentlyAddedCategory)) {
            return database.vodDao().getRecentVod(connectionId);
        } else if (!isSorted) {
            return database.vodDao().getVodByCategoryId(connectionId, category_id);
        } else {
            return database.vodDao().getVodByCategoryIdSorted(connectionId, category_id);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void activateConnection(ConnectionInfoModel connectionInfoModel) {
        // In multi-profile mode the parent profile row gets the last-login flag and the
        // sub-profile row gets the sub-profile login flag; otherwise only the model's own row is
        // flagged.
        if (CommonMethods.isMultiProfile(MyApplication.getRemoteConfig())) {
            database.connectionInfoDao().setLastLoginForUid(true, connectionInfoModel.getParent_profile_id());
            database.connectionInfoDao().setSubProfileLoginForUid(true, connectionInfoModel.getUid());
        } else {
            database.connectionInfoDao().setLastLoginForUid(true, connectionInfoModel.getUid());

        }
    }

    public void addVodList(List<VodModel> vod_list) {
        try {
            database.vodDao().insertVodList(vod_list);
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
        }
    }

    public void setLiveArchive(long connectionId, String categoryId, boolean is_archive) {
        // Records the flag in ContentFlagStore under "live", then writes it to the category's
        // channel rows.
        ContentFlagStore.getInstance(appContext).setFlag(connectionId, "live", categoryId, is_archive);
        database.liveChannelDao().updateCategoryArchive(connectionId, categoryId, is_archive);
    }

    public void setSeriesArchive(long connectionId, String categoryId, boolean is_archive) {
        // Records the flag in ContentFlagStore under "series" and passes it to updateSeriesArchive
        // on the live channel DAO.
        ContentFlagStore.getInstance(appContext).setFlag(connectionId, "series", categoryId, is_archive);
        database.liveChannelDao().updateSeriesArchive(connectionId, categoryId, is_archive);
    }

    public void logConnections() {
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        new StringBuilder().append("deleteAllConnection: ")
                .append(CommonMethods.isMultiProfile(remoteConfig));
    }

    public List<ConnectionInfoModel> getConnectionsByType(String type) {
        return database.connectionInfoDao().getConnectionsByType(type);
    }

    public void deleteBaseByStream(long connection_id, String stream_id, String stream_type) {
        // Removes the history entries matching connection, stream id and stream type together.
        database.historyDao().deleteHistory(connection_id, stream_id, stream_type);
    }

    public String[] getAppDesignTypes() {
        return database.appDesignDao().getUrls();
    }

    public void deleteSeries(long connectionId) {
        database.seriesDao().deleteSeriesByConnection(connectionId);
    }

    public long insertSchedule(long connectionId, String url, String title, long starttime, long endtime) {
        // Looks up and returns the id that getIdByProgramme finds for these values; nothing is
        // inserted here.
        return database.liveChannelScDao().getIdByProgramme(connectionId, url, title, starttime, endtime);
    }

    // Sort types: 1 = default order, 3 = name ascending, 4 = name descending
    public final void sortLive247(List<LiveChannelModel247> channel_list, int sortType) {
        // Same comparator shape as sortSeries, checked against LiveChannelModel247; used with the
        // 24/7 sort type, and exceptions are swallowed.
        try {
            Collections.sort(channel_list, new Comparator<BaseModel>() {
                @Override
                public int compare(BaseModel o1, BaseModel o2) {
                    int i = sortType;
                    if (i != 1) {
                        if (i != 3) {
                            if (i == 4 && o1 instanceof LiveChannelModel247 && o2 instanceof LiveChannelModel247) {
                                return ((LiveChannelModel247) o2).getCategory_name()
                                        .compareToIgnoreCase(((LiveChannelModel247) o1).getCategory_name());
                            }
                        } else if (o1 instanceof LiveChannelModel247 && o2 instanceof LiveChannelModel247) {
                            return ((LiveChannelModel247) o1).getCategory_name()
                                    .compareToIgnoreCase(((LiveChannelModel247) o2).getCategory_name());
                        }
                    } else if (o1 instanceof LiveChannelModel247 && o2 instanceof LiveChannelModel247) {
                        return ((LiveChannelModel247) o1).getDefault_category_index()
                                - ((LiveChannelModel247) o2).getDefault_category_index();
                    }
                    return 0;
                }
            });
        } catch (Exception e) {
        }
    }

    public void deleteAllLiveChannels() {
        database.liveChannelDao().deleteAll();
    }

    /**
     * Counts come from getCategoryCountsByArchive with false; the pseudo categories and the cap at
     * 50 match getSeriesCategories.
     */
    public List<SeriesModel> getSeriesCategoriesSorted(long connectionId, boolean showStaticCategory) {
        List<SeriesModel> result = database.seriesDao().getCategoryCountsByArchive(connectionId, false);
        sortSeries(result, MyApplication.getInstance().getPrefManager().getSeriesSortType());
        if (showStaticCategory) {
            for (int i = 0; i < vodStaticCategories.length; i++) {
                SeriesModel staticModel = new SeriesModel();
                staticModel.setCategory_name(vodStaticCategories[i]);
                staticModel.setCategory_id(vodStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.seriesDao().countSeries(connectionId));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.seriesDao().countFavouriteSeries(connectionId));
                } else if (i == 2) {
                    if (50 < (int) database.seriesDao().countSeriesLimited50(connectionId)) {
                        staticModel.setChannel_count_per_group(50);
                    } else {
                        staticModel.setChannel_count_per_group((int) database.seriesDao().countSeriesLimited50(connectionId));
                    }
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    /**
     * No sort; pseudo categories are added only when showStaticCategory is true and the DAO
     * returned at least one group.
     */
    public List<LiveChannelModel> getLiveCategoriesNonEmpty(long connection_id, boolean showStaticCategory, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getCategoryGroupsByStreamType(connection_id, stream_type, false);
        if (showStaticCategory && result.size() > 0) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel staticModel = new LiveChannelModel();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countChannels(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavourites(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public void clearVod() {
        database.vodDao().deleteAllVod();
    }

    /**
     * Copies each series of the category into a live channel row, the series id becoming the
     * stream id and the stream type coming from the caller, then deletes the series rows.
     */
    public void moveSeriesCategoryToLive(long connection_id, String stream_type, String category_id) {
        List<SeriesModel> seriesModels = database.seriesDao().getSeriesByCategoryName(connection_id, category_id);
        List<LiveChannelModel> liveChannelModels = new ArrayList<>();
        for (int i = 0; i < seriesModels.size(); i++) {
            SeriesModel seriesModel = seriesModels.get(i);
            LiveChannelModel liveChannelModel = new LiveChannelModel();
            liveChannelModel.setConnection_id(connection_id);
            liveChannelModel.setNum(seriesModel.getNum());
            liveChannelModel.setName(seriesModel.getName());
            liveChannelModel.setStream_icon(seriesModel.getStream_icon());
            liveChannelModel.setStream_id(seriesModel.getSeries_id());
            liveChannelModel.setCategory_id(seriesModel.getCategory_id());
            liveChannelModel.setCategory_name(seriesModel.getCategory_name());
            liveChannelModel.setStream_type(stream_type);
            liveChannelModel.setUser_agent(seriesModel.getUser_agent());
            liveChannelModel.setEpg_channel_id(seriesModel.getEpg_channel_id());
            liveChannelModels.add(liveChannelModel);
        }
        // With no try block, a failure in addLiveChannels propagates and the series rows are not
        // deleted.
        addLiveChannels(liveChannelModels);
        database.seriesDao().deleteSeriesByCategory(connection_id, category_id);
    }

    public EPGModel getLatestEpg() {
        return database.epgDao().getLatestEpg();
    }

    /**
     * All is trimmed to 50 non-adult items from getVodByParentalControlUnordered; Favourites uses
     * the parental variant; every other text, Recently added included, is treated as a category
     * name.
     */
    public List<VodModel> getVodPreviewFiltered(long connectionId, String category_id) {
        if (category_id.equalsIgnoreCase(allCategory)) {
            List<VodModel> result = new ArrayList<>();
            int count = 0;
            // Up to 50 movies, skipping adult categories
            for (VodModel model : database.vodDao().getVodByParentalControlUnordered(connectionId, false)) {
                if (count != 50 && !isAdultCategory(model.getCategory_name())) {
                    result.add(model);
                    count++;
                }
            }
            return result;
        } else if (category_id.equalsIgnoreCase(favouritesCategory)) {
            return database.vodDao().getFavouriteVodsByParental(connectionId, false);
        } else {
            return database.vodDao().getVodByCategoryName(connectionId, category_id);
        }
    }

    public PUserModel getCurrentUser() {
        // When ConfigChecker reports an empty config, null is returned without reading the
        // database.
        if (ConfigChecker.isConfigEmpty()) {
            return null;
        }
        return database.pUserDao().getUser();
    }

    public List<BaseModel> getAllFavourites(long connectionId) {
        // Concatenates live, 24/7, VOD and series favourites in that order, with no sorting or
        // de-duplication; the list length is the sum of the four query results.
        List<BaseModel> result = new ArrayList<>();
        result.addAll(database.liveChannelDao().getFavouriteChannelsWithEpg(connectionId));
        result.addAll(database.liveChannelDao2().getFavouriteChannelsWithEpg(connectionId));
        result.addAll(database.vodDao().getFavouriteVods(connectionId));
        result.addAll(database.seriesDao().getFavouriteSeries(connectionId));
        return result;
    }

    public void setLive247FavouriteWithName(long connectionId, String stream_id, boolean is_favourite, String names) {
        SharedPreferenceStore.getInstance(appContext).setFavourite(connectionId, "live247", stream_id, is_favourite);
    }

    public void setLiveStreamType(long connection_id, String stream_type, String category_id) {
        database.liveChannelDao().updateStreamTypeByCategory(connection_id, stream_type, category_id);
    }

    /**
     * The All branch takes its parental flag from the caller; Favourites and named groups pass
     * false for the archive flag.
     */
    public List<LiveChannelModel247> getLive247ByGroupSorted(long connectionId, String group_name, boolean isparent) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao2().getChannelsByParentalLockAndChannelArchive(connectionId, isparent, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao2().getFavouriteChannels(connectionId, false);
        } else {
            return database.liveChannelDao2().getChannelsByGroupAndArchive2(connectionId, group_name, false);
        }
    }

    /**
     * Uses the unfiltered getCategoriesWithEpg and always inserts All and Favourites, even before
     * an empty group list.
     */
    public List<LiveChannelModel> getLiveEpgCategoriesAll(long connection_id, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getCategoriesWithEpg(connection_id);
        sortLiveChannels(result, MyApplication.getInstance().getPrefManager().getLiveSortType());
        for (int i = 0; i < liveStaticCategories.length; i++) {
            LiveChannelModel staticModel = new LiveChannelModel();
            staticModel.setCategory_name(liveStaticCategories[i]);
            staticModel.setCategory_id(liveStaticCategories[i]);
            if (i == 0) {
                staticModel.setChannel_count_per_group((int) database.liveChannelDao().countEpgChannels(connection_id));
            } else if (i == 1) {
                staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavouriteEpgChannels(connection_id));
            }
            result.add(i, staticModel);
        }
        return result;
    }

    public LiveChannel247WithEpgModel getLive247WithEpgByChannel(long connectionId, long channel_no) {
        return database.liveChannelDao2().getChannelByNumber(connectionId, channel_no);
    }

    public void deleteAllConnections() {
        database.connectionInfoDao().deleteAllConnections();
    }

    public boolean hasScheduledRecording(long connectionId, String channel_name, String show_name, long startTime) {
        // True only when a non-empty channel name comes back for that channel, show and start
        // time.
        String recordingName = database.recordingScheduleDao().getChannelNameForShow(connectionId, channel_name, show_name, startTime);
        return recordingName != null && !TextUtils.isEmpty(recordingName);
    }

    @SuppressLint("StaticFieldLeak")
    public void updateUtils() {
        // Saves the current remote config into the preference manager; a null config leaves the
        // stored one unchanged.
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        if (config != null) {
            MyApplication.getInstance().getPrefManager().saveRemoteConfigModel(config);
        }
    }

    public List<WatchedEpisodeHistoryModel> getWatchedEpisodes(long uid) {
        return database.watchedEpisodeHistoryDao().getEpisodeHistoryByConnection(uid);
    }

    public List<ConnectionInfoModel> getActiveConnections() {
        // Selects rows with last login true and sub-profile false; getEnabledConnections filters
        // on sub-profile false only.
        return database.connectionInfoDao().getConnectionsByLastLoginAndSubProfile(true, false);
    }

    public void deleteExternalPlayer(ExternalPlayerModel externalPlayerModel) {
        database.externalPlayerDao().deleteExternalPlayer(externalPlayerModel);
    }

    public void deleteEpgForConnection(final ConnectionInfoModel model) {
        // Clears both EPG tables for the connection, leaving its channels, VOD and series rows in
        // place.
        database.epgDao().deleteEpgByConnection(model.getUid());
        database.epgDescriptionDao().deleteEpgByConnection(model.getUid());
    }

    public void setLiveCategoryParental(long connectionId, String categoryId, boolean is_parental) {
        // Parental state for live categories is written only to ParentalControlStore, under the
        // "live" key.
        ParentalControlStore.getInstance(appContext).setParental(connectionId, "live", categoryId, is_parental);
    }

    /**
     * Same routing as getLiveWithEpg.
     */
    public List<LiveChannelWithEpgModel> getLiveWithEpgFrom(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao().getParentalChannelsWithEpg(connectionId, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao().getFavouriteChannelsWithEpg(connectionId);
        } else {
            return database.liveChannelDao().getEpgChannelsByGroup(connectionId, group_name);
        }
    }

    /**
     * Copies each live channel of the category into a VOD row, keeping the stream id, then deletes
     * the live channels of that category.
     */
    public void moveLiveCategoryToVod(long connection_id, String category_id) {
        List<LiveChannelModel> liveChannelModels = database.liveChannelDao().getChannelsByCategory(connection_id, category_id);
        List<VodModel> vodModels = new ArrayList<>();
        for (int i = 0; i < liveChannelModels.size(); i++) {
            LiveChannelModel liveChannelModel = liveChannelModels.get(i);
            VodModel vodModel = new VodModel();
            vodModel.setConnection_id(connection_id);
            vodModel.setNum(liveChannelModel.getNum());
            vodModel.setName(liveChannelModel.getName());
            vodModel.setStream_icon(liveChannelModel.getStream_icon());
            vodModel.setStream_id(liveChannelModel.getStream_id());
            vodModel.setCategory_id(liveChannelModel.getCategory_id());
            vodModel.setCategory_name(liveChannelModel.getCategory_name());
            vodModel.setUser_agent(liveChannelModel.getUser_agent());
            vodModel.setEpg_channel_id(liveChannelModel.getEpg_channel_id());
            vodModels.add(vodModel);
        }
        // No try block: a constraint failure here propagates, and the live rows are kept because
        // the delete has not run.
        database.vodDao().insertVodList(vodModels);
        database.liveChannelDao().deleteChannelsInCategory(connection_id, category_id);
    }

    public void saveEpgList(List<EPGModel> epg_list) {
        try {
            // A constraint failure is printed and swallowed, like the other list savers.
            database.epgDao().insertEpgList(epg_list);
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
        }
    }

    public void deleteLive247Channel(long connectionId, String stream_id) {
        database.liveChannelDao2().deleteChannel(connectionId, stream_id);
    }

    /**
     * Counts come from getCategoryGroupsByArchive with false; the three pseudo categories and the
     * cap at 50 match getVodCategories.
     */
    public List<VodModel> getVodCategoriesSorted(long connectionId, boolean showStaticCategory) {
        List<VodModel> result = database.vodDao().getCategoryGroupsByArchive(connectionId, false);
        sortVodModels(result, MyApplication.getInstance().getPrefManager().getVodSortType());
        if (showStaticCategory) {
            for (int i = 0; i < vodStaticCategories.length; i++) {
                VodModel staticModel = new VodModel();
                staticModel.setCategory_name(vodStaticCategories[i]);
                staticModel.setCategory_id(vodStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.vodDao().countVodByConnection(connectionId));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.vodDao().countFavouriteVods(connectionId));
                } else if (i == 2) {
                    if (50 < (int) database.vodDao().countRecentVodTop50(connectionId)) {
                        staticModel.setChannel_count_per_group(50);
                    } else {
                        staticModel.setChannel_count_per_group((int) database.vodDao().countRecentVodTop50(connectionId));
                    }
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public void savePlugins(List<PluginsModel> pluginsModel) {
        database.pluginsDao().insertAll(pluginsModel);
    }

    public List<VodModel> getVodByStream(long connectionId, String stream_id) {
        return database.vodDao().getVodByStreamId(connectionId, stream_id);
    }

    @SuppressLint("StaticFieldLeak")
    public void activateConnectionByUid(long uid) {
        // Sets the last-login flag on the given uid only, with no multi-profile handling as in
        // activateConnection.
        database.connectionInfoDao().setLastLoginForUid(true, uid);
    }

    public void deleteProfile(ProfileModel profile) {
        // The profile row goes first, then its favourites and parental settings, both looked up by
        // the profile's id.
        database.profileDao().deleteProfile(profile);
        database.profileFavouriteDao().deleteByProfile(profile.getId());
        database.profileParentalControlDao().deleteByProfile(profile.getId());
    }

    public void addLiveChannels(List<LiveChannelModel> channelList) {
        database.liveChannelDao().insertChannels(channelList);
    }

    /**
     * Same as getLiveCategoriesByTypeSorted: sorted groups with All and Favourites in front when
     * asked.
     */
    public List<LiveChannelModel> getLiveChannelsSortedLive(long connection_id, boolean showStaticCategory, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getCategoryGroupsByStreamType(connection_id, stream_type, false);
        sortLiveChannels(result, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (showStaticCategory) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel staticModel = new LiveChannelModel();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countChannels(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavourites(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    public void saveLive247Channel(LiveChannelModel247 channelList) {
        database.liveChannelDao2().insertChannel(channelList);
    }

    public void deleteConnectionByName(String friendly_name, String domain_url) {
        database.connectionInfoDao().deleteByNameAndDomain(friendly_name, domain_url);
    }

    /**
     * Same copy as moveLiveCategoryToVod, reading from and deleting in the 24/7 table; without a
     * try block, a failed insert skips the delete.
     */
    public void moveLive247CategoryToVod(long connection_id, String category_id) {
        List<LiveChannelModel247> liveChannelModels = database.liveChannelDao2().getChannelsByCategory(connection_id, category_id);
        List<VodModel> vodModels = new ArrayList<>();
        for (int i = 0; i < liveChannelModels.size(); i++) {
            LiveChannelModel247 liveChannelModel = liveChannelModels.get(i);
            VodModel vodModel = new VodModel();
            vodModel.setConnection_id(connection_id);
            vodModel.setNum(liveChannelModel.getNum());
            vodModel.setName(liveChannelModel.getName());
            vodModel.setStream_icon(liveChannelModel.getStream_icon());
            vodModel.setStream_id(liveChannelModel.getStream_id());
            vodModel.setCategory_id(liveChannelModel.getCategory_id());
            vodModel.setCategory_name(liveChannelModel.getCategory_name());
            vodModel.setUser_agent(liveChannelModel.getUser_agent());
            vodModel.setEpg_channel_id(liveChannelModel.getEpg_channel_id());
            vodModels.add(vodModel);
        }
        database.vodDao().insertVodList(vodModels);
        database.liveChannelDao2().deleteCategoryChannels(connection_id, category_id);
    }

    public void setLiveStreamFavourite(long connectionId, String stream_id, boolean is_favourite) {
        // Only SharedPreferenceStore is written, under the "live" key.
        SharedPreferenceStore.getInstance(appContext).setFavourite(connectionId, "live", stream_id, is_favourite);
    }

    public void deleteXstreamInfo() {
        database.xstreamUserInfoDao().deleteAllXstreamUserInfo();
    }

    public List<ConnectionInfoModel> findConnectionsByUid(long uid) {
        return database.connectionInfoDao().getConnectionsByUid(uid);
    }

    /**
     * All passes false for both parental and archive; Favourites and named groups pass false for
     * archive.
     */
    public List<LiveChannel247WithEpgModel> getLive247WithEpgDefault(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao2().getEpgChannelsByParentalLockAndChannelArchive(connectionId, false, false);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao2().getFavouriteArchivedChannelsWithEpg(connectionId, false);
        } else {
            return database.liveChannelDao2().getEpgChannelsByGroupAndArchive2(connectionId, group_name, false);
        }
    }

    public void addSeriesList(List<SeriesModel> series_list) {
        // Goes to addSeriesList rather than insertSeriesList; a constraint failure is printed and
        // swallowed.
        try {
            database.seriesDao().addSeriesList(series_list);
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
        }
    }

    public long getLiveChannelsCount(long connectionId) {
        return database.liveChannelDao().countChannels(connectionId);
    }

    public void saveLiveForSc(LiveChannelModelforsc recordingScheduleModel) {
        database.liveChannelScDao().insert(recordingScheduleModel);
    }

    public void updateConnectionPlaylist(long uid, String playlistId, String cloudUserId, String resellerCode,
            String userPlaylistType, int playlistStatus) {
        // Writes the playlist id, cloud user id, reseller code, playlist type and status onto the
        // row with the given uid.
        database.connectionInfoDao().updatePlaylistInfo(uid, playlistId, cloudUserId, resellerCode, userPlaylistType, playlistStatus);
    }

    /**
     * Groups come from getGroupsByArchiveAndParental with both flags false, sorted by the 24/7
     * sort type, with All and Favourites in front when asked.
     */
    public List<LiveChannelModel247> getLive247CategoriesSorted(long connection_id, boolean showStaticCategory, String stream_type) {
        List<LiveChannelModel247> result = database.liveChannelDao2().getGroupsByArchiveAndParental(connection_id, stream_type, false, false);
        sortLive247(result, MyApplication.getInstance().getPrefManager().getLive247SortType());
        if (showStaticCategory) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel247 staticModel = new LiveChannelModel247();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao2().countArchiveChannelsAll(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao2().countFavourites(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    /**
     * Same routing as getLiveChannelsWithEpg.
     */
    public List<LiveChannelWithEpgModel> getEpgChannelsByGroup(long connectionId, String group_name) {
        if (group_name.equalsIgnoreCase(allCategory)) {
            return database.liveChannelDao().getAllChannelsWithEpg(connectionId);
        } else if (group_name.equalsIgnoreCase(favouritesCategory)) {
            return database.liveChannelDao().getFavouriteChannelsWithEpg(connectionId);
        } else {
            return database.liveChannelDao().getEpgChannelsByGroup(connectionId, group_name);
        }
    }

    public ConnectionInfoModel getConnection(long uid) {
        return database.connectionInfoDao().getConnectionByUidLike(uid);
    }

    public void updateLastUpdateTime(long time, long id) {
        new StringBuilder().append("updateLastUpdateTime: time:").append(time);
        new StringBuilder().append("updateLastUpdateTime: id:").append(id);
        // Writes through updateSeriesTime with the id first, the reverse of this method's (time,
        // id) order.
        database.connectionInfoDao().updateSeriesTime(id, time);
    }

    /**
     * Same query as getLiveChannelsSortedLive but with no sort, so groups stay in DAO order behind
     * the pseudo categories.
     */
    public List<LiveChannelModel> getLiveChannelsWithCategories(long connection_id, boolean showStaticCategory, String stream_type) {
        List<LiveChannelModel> result = database.liveChannelDao().getCategoryGroupsByStreamType(connection_id, stream_type, false);
        if (showStaticCategory) {
            for (int i = 0; i < liveStaticCategories.length; i++) {
                LiveChannelModel staticModel = new LiveChannelModel();
                staticModel.setCategory_name(liveStaticCategories[i]);
                staticModel.setCategory_id(liveStaticCategories[i]);
                if (i == 0) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countChannels(connection_id));
                } else if (i == 1) {
                    staticModel.setChannel_count_per_group((int) database.liveChannelDao().countFavourites(connection_id));
                }
                result.add(i, staticModel);
            }
        }
        return result;
    }

    /**
     * Every branch passes false for parental control; isSorted only affects All and real
     * categories.
     */
    public List<SeriesModel> getSeriesByCategoryParental(long connectionId, String category_id, boolean isSorted) {
        if (category_id.equalsIgnoreCase(allCategory)) {
            if (!isSorted) {
                return database.seriesDao().getSeriesByParentalControlFilter(connectionId, false);
            }
            return database.seriesDao().getSeriesByParentalControlOrdered(connectionId, false);
        } else if (category_id.equalsIgnoreCase(favouritesCategory)) {
            return database.seriesDao().getSeriesByParentalControl(connectionId, false);
        } else if (category_id.equalsIgnoreCase(recentlyAddedCategory)) {
            return database.seriesDao().getRecentSeriesByParentalControlTop50(connectionId, false);
        } else if (!isSorted) {
            return database.seriesDao().getSeriesByCategoryId(connectionId, category_id);
        } else {
            return database.seriesDao().getSeriesByCategoryIdOrdered(connectionId, category_id);
        }
    }

    public List<LiveChannelModel> getRecentLiveChannels() {
        return database.liveChannelDao().getRadioChannels();
    }

    public void deleteSubProfile(String friendly_name, String domain_url, String subprofilename) {
        // Deletes the sub-profile matching all three values.
        database.connectionInfoDao().deleteSubProfile(friendly_name, domain_url, subprofilename);
    }

    /**
     * The programmes saved for the channel's EPG id, as shown under the player; null for a channel
     * that is not saved.
     */
    public EpgChannelEntry getLiveChannelEpg(long connectionId, String stream_id) {
        LiveChannelWithEpgModel channel = getLiveWithEpgByStreamId(connectionId, stream_id);
        // A null channel or a channel without its live model gives null, not an empty entry.
        if (channel == null || channel.getLiveTVModel() == null) {
            return null;
        }
        List<EpgProgramModel> programs = new ArrayList<>();
        // Programmes come from getEpgForChannel, so only those within three days before or after
        // now are included.
        for (EPGModel epg : getEpgForChannel(channel.getLiveTVModel().getEpg_channel_id())) {
            // Start and end are taken as epoch milliseconds, which Date(long) expects.
            programs.add(new EpgProgramModel(epg.getProgramme_title(), new Date(epg.getStart_time()), new Date(epg.getEnd_time())));
        }
        return new EpgChannelEntry(programs);
    }

    /**
     * The saved programmes of an EPG channel that have not ended, as the server lists them: title
     * and description in Base64, times in epoch seconds.
     */
    public List<MovieMetaInfoModel> getProgrammesByTvgId(String epg_channel_id) {
        List<MovieMetaInfoModel> programmes = new ArrayList<>();
        for (EPGModel epg : getEpgForChannel(epg_channel_id)) {
            // Keeps programmes whose end lies after the current time, so one that is on air is
            // included and one that has ended is not.
            if (epg.getEnd_time() > System.currentTimeMillis()) {
                // Integer division turns milliseconds into whole seconds: 90,500 ms becomes "90",
                // dropping the fraction.
                programmes.add(new MovieMetaInfoModel(encodeB64(epg.getProgramme_title()), encodeB64(epg.getProgramme_desc()),
                        String.valueOf(epg.getStart_time() / 1000), String.valueOf(epg.getEnd_time() / 1000)));
            }
        }
        return programmes;
    }

    /**
     * The connection's saved programmes of an EPG channel as the server lists them: the title in
     * Base64, the description as saved, times in epoch seconds.
     */
    public ArrayList<EventsEnvelope> getAllNews(long connectionId, String epg_channel_id) {
        ArrayList<EventsEnvelope> programmes = new ArrayList<>();
        for (EPGModel epg : getEpgForChannel(epg_channel_id)) {
            // Rows of other connections that share the EPG channel id are dropped here, since
            // getEpgForChannel does not filter by connection.
            if (epg.getConnection_id() == connectionId) {
                // The row's uid becomes the event id and epg_channel_id is passed twice; only the
                // title is encoded, the description stays as stored, and times are in seconds.
                programmes.add(new EventsEnvelope(String.valueOf(epg.getUid()), epg_channel_id, encodeB64(epg.getProgramme_title()),
                        epg.getProgramme_desc(), String.valueOf(epg.getStart_time() / 1000), String.valueOf(epg.getEnd_time() / 1000),
                        epg_channel_id));
            }
        }
        return programmes;
    }

    private static String encodeB64(String text) {
        // Null becomes "" instead of throwing; otherwise the UTF-8 bytes are encoded without line
        // breaks, so "Hi" becomes "SGk=".
        return text == null ? "" : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
