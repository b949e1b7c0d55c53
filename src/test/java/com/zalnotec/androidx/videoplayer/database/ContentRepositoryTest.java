package com.zalnotec.androidx.videoplayer.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class ContentRepositoryTest {
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private ContentRepository repo;

    @Before
    public void setUp() throws InterruptedException {
        // The application starts its SDKs on this thread; the test ends only after it is done.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("app-init-bg".equals(thread.getName())) {
                thread.join();
            }
        }
        repo = ContentRepository.init(MyApplication.getInstance());
    }

    @After
    public void tearDown() throws Exception {
        io.shutdown();
        AppDatabase.destroyInstance();
    }

    // Room refuses the main thread, so the calls run on a worker as the app's tasks do.
    private <T> T db(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    private long saveConnection(String name) throws Exception {
        ConnectionInfoModel model = new ConnectionInfoModel();
        model.setFriendly_name(name);
        model.setDomain_url("http://portal.test");
        model.setUsername("user");
        model.setType("portal");
        return db(() -> {
            repo.saveConnection(model);
            return repo.getConnectionId(name, "http://portal.test", "user");
        });
    }

    @Test
    public void aConnectionIsSavedListedAndDeleted() throws Exception {
        saveConnection("Home");
        saveConnection("Office");
        List<ConnectionInfoModel> saved = db(repo::getAllConnections);
        assertEquals(2, saved.size());
        assertEquals("Home", saved.get(0).getFriendly_name());

        db(() -> {
            repo.deleteConnectionCascade(saved.get(0));
            return null;
        });
        List<ConnectionInfoModel> left = db(repo::getAllConnections);
        assertEquals(1, left.size());
        assertEquals("Office", left.get(0).getFriendly_name());
    }

    @Test
    public void contentIsReadBackByCategoryWithItsFavouriteHistoryAndLockFlags() throws Exception {
        long uid = saveConnection("Home");
        LiveChannelModel news = new LiveChannelModel();
        LiveChannelModel kids = new LiveChannelModel();
        LiveChannelModel247 loop = new LiveChannelModel247();
        VodModel movie = new VodModel();
        SeriesModel series = new SeriesModel();
        fill(news, uid, "l1", "1", "News");
        fill(kids, uid, "l2", "2", "Kids");
        fill(loop, uid, "t1", "3", "Loop");
        fill(movie, uid, "v1", "4", "Action");
        series.setConnection_id(uid);
        series.setSeries_id("s1");
        series.setCategory_id("5");
        series.setCategory_name("Drama");
        db(() -> {
            repo.saveLiveChannels(Arrays.asList(news, kids));
            repo.saveLive247Channel(loop);
            repo.saveVodList(Arrays.asList(movie));
            repo.saveSeriesList(Arrays.asList(series));
            repo.setLiveStreamFavourite(uid, "l1", true);
            repo.setLive247FavouriteWithName(uid, "t1", true, "t1");
            repo.setVodFavourite(uid, "v1", true);
            repo.setSeriesFavourite(uid, "s1", true);
            repo.setLiveCategoryParental(uid, "2", true);
            repo.setLive247CategoryParental(uid, "3", true);
            repo.setVodCategoryParental(uid, "4", true);
            repo.setSeriesCategoryParental(uid, "5", true);
            repo.saveHistory(uid, history(uid, "l1", "live"));
            repo.saveHistory(uid, history(uid, "v1", "movie"));
            return null;
        });

        LiveChannelModel readNews = db(() -> repo.getLiveChannelsByGroupAlt(uid, "News")).get(0);
        LiveChannelModel readKids = db(() -> repo.getLiveChannelsByGroupAlt(uid, "Kids")).get(0);
        assertTrue(readNews.isFavourite() && !readNews.isParental_control());
        assertTrue(!readKids.isFavourite() && readKids.isParental_control());
        LiveChannelModel247 readLoop = db(() -> repo.getLive247ByGroup(uid, "Loop")).get(0);
        assertTrue(readLoop.isFavourite() && readLoop.isParental_control());
        VodModel readMovie = db(() -> repo.getVodByCategoryAll(uid, "Action")).get(0);
        assertTrue(readMovie.isFavourite() && readMovie.isParental_control());
        SeriesModel readSeries = db(() -> repo.getSeriesByGroup(uid, "Drama")).get(0);
        assertTrue(readSeries.isFavourite() && readSeries.isParental_control());
        assertEquals(1, db(() -> repo.getSeriesByGroup(uid, ContentRepository.favouritesCategory)).size());

        // Newest first: the movie, then the live channel.
        List<BaseModel> history = db(() -> repo.getBaseModels(uid));
        assertEquals("v1", ((VodModel) history.get(0)).getStream_id());
        assertEquals("l1", ((LiveChannelWithEpgModel) history.get(1)).getLiveTVModel().getStream_id());

        db(() -> {
            repo.setLiveStreamFavourite(uid, "l1", false);
            return null;
        });
        assertFalse(db(() -> repo.getLiveChannelsByGroupAlt(uid, "News")).get(0).isFavourite());
    }

    @Test
    public void epgRowsAreReadByChannelAndTimeWindow() throws Exception {
        long uid = saveConnection("Home");
        db(() -> {
            repo.insertEpgDescriptions(Arrays.asList(epg(uid, "ch1", 1000, 2000, "Early"), epg(uid, "ch1", 2000, 3000, "Late"),
                    epg(uid, "ch2", 1000, 2000, "Other")));
            return null;
        });
        assertEquals(2, db(() -> repo.getEpgByRange("ch1", -1, -1)).size());
        List<EPGModelDescription> late = db(() -> repo.getEpgByRange("ch1", 2000, 3000));
        assertEquals(1, late.size());
        assertEquals("Late", late.get(0).getProgramme_title());
    }

    @Test
    public void aDatabaseFromVersion44IsUpgradedKeepingItsConnectionAndFavourite() throws Exception {
        long uid = saveConnection("Home");
        LiveChannelModel news = new LiveChannelModel();
        fill(news, uid, "l1", "1", "News");
        db(() -> {
            repo.saveLiveChannels(Arrays.asList(news));
            return null;
        });
        AppDatabase.destroyInstance();
        // Back to the version 44 layout: the tables and columns that migrations 44 to 65 add.
        MyApplication app = MyApplication.getInstance();
        SQLiteDatabase old = SQLiteDatabase.openDatabase(app.getDatabasePath(app.getString(R.string.app_name)).getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        old.execSQL("UPDATE LiveChannelModel SET favourite = 1");
        for (String table : new String[]{"ProfileHiddenModel", "ProfileParentalControlModel", "ProfileFavouriteModel", "ProfileModel", "PUserModel"}) {
            old.execSQL("DROP TABLE " + table);
        }
        String[][] added = {
                {"ConnectionInfoModel", "isOneStream", "oneStreamToken", "xstreamTimeZone", "xstreamDNSID", "subDomainUrl", "xstreamDNSTitle",
                        "live_dns", "movie_dns", "series_dns", "catchup_dns", "epg_dns", "sport_guide_dns", "appCode", "playlist_id",
                        "cloud_user_id", "reseller_code", "user_playlist_type", "is_local", "playlist_status", "multi_profile",
                        "media_user_id", "active_profile_id", "loginType", "sub_profile_enabled", "sub_profile_limit"},
                {"LiveChannelModel", "linkM3u8", "linkTS"}, {"LiveChannelModel247", "linkM3u8", "linkTS"},
                {"LiveChannelModelforsc", "linkM3u8", "linkTS"}, {"HistoryModel", "profile_id"}, {"WatchedEpisodeHistoryModel", "profile_id"},
                {"WatchedVodSeriesHistoryTimeModel", "profile_id", "cloud_history_id", "cloud_skip_time"}};
        for (String[] columns : added) {
            for (int i = 1; i < columns.length; i++) {
                old.execSQL("ALTER TABLE " + columns[0] + " DROP COLUMN " + columns[i]);
            }
        }
        old.setVersion(44);
        old.close();

        repo = ContentRepository.init(app);
        List<ConnectionInfoModel> connections = db(repo::getAllConnections);
        assertEquals(1, connections.size());
        assertEquals("Home", connections.get(0).getFriendly_name());
        assertTrue(db(() -> repo.getLiveChannelsByGroupAlt(uid, "News")).get(0).isFavourite());
    }

    @Test
    public void aVodCategoryArchiveMarksTheVodRowsNotThe247Ones() throws Exception {
        long uid = saveConnection("Home");
        LiveChannelModel247 loop = new LiveChannelModel247();
        VodModel movie = new VodModel();
        fill(loop, uid, "t1", "4", "Loop");
        fill(movie, uid, "v1", "4", "Action");
        db(() -> {
            repo.saveLive247Channel(loop);
            repo.saveVodList(Arrays.asList(movie));
            repo.database.liveChannelDao2().updateVodArchive(uid, "4", true);
            return null;
        });
        assertTrue(db(() -> repo.getVodByCategoryAll(uid, "Action")).get(0).isArchive());
        assertFalse(db(() -> repo.getLive247ByGroup(uid, "Loop")).get(0).isArchive());
    }

    @Test
    public void aLiveCategoryLockSetsParentalControlAndKeepsTheRows() throws Exception {
        long uid = saveConnection("Home");
        LiveChannelModel kids = new LiveChannelModel();
        fill(kids, uid, "l2", "2", "Kids");
        db(() -> {
            repo.saveLiveChannels(Arrays.asList(kids));
            repo.database.liveChannelDao().updateParentalControl(uid, "2", true);
            return null;
        });
        assertTrue(db(() -> repo.getLiveChannelsByGroupAlt(uid, "Kids")).get(0).isParental_control());
    }

    private static void fill(LiveChannelModel model, long uid, String streamId, String categoryId, String categoryName) {
        model.setConnection_id(uid);
        model.setStream_id(streamId);
        model.setName(streamId);
        model.setCategory_id(categoryId);
        model.setCategory_name(categoryName);
    }

    private static void fill(LiveChannelModel247 model, long uid, String streamId, String categoryId, String categoryName) {
        model.setConnection_id(uid);
        model.setStream_id(streamId);
        model.setName(streamId);
        model.setCategory_id(categoryId);
        model.setCategory_name(categoryName);
    }

    private static void fill(VodModel model, long uid, String streamId, String categoryId, String categoryName) {
        model.setConnection_id(uid);
        model.setStream_id(streamId);
        model.setCategory_id(categoryId);
        model.setCategory_name(categoryName);
    }

    private static HistoryModel history(long uid, String streamId, String type) {
        HistoryModel model = new HistoryModel();
        model.setConnection_id(uid);
        model.setStream_id(streamId);
        model.setStream_type(type);
        return model;
    }

    private static EPGModelDescription epg(long uid, String channel, long start, long end, String title) {
        EPGModelDescription model = new EPGModelDescription();
        model.setConnection_id(uid);
        model.setEpg_channel_id(channel);
        model.setStart_time(start);
        model.setEnd_time(end);
        model.setProgramme_title(title);
        return model;
    }
}
