package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.AppDriver;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.ClearfavFragment;
import com.zalnotec.androidx.videoplayer.fragments.UniversalSearchHistoryLiveFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;
import unnamed.AppConstants;
import unnamed.CommonMethods;

@RunWith(RobolectricTestRunner.class)
public class UniversalSearchHistoryLiveActivityTest {
    private StubServer server;
    private ConnectionInfoModel connection;
    private ContentRepository repository;
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        // A database that an earlier test's late work opened again would hold its rows.
        AppDatabase.destroyInstance();
        server = StubServer.start(0);
        System.setProperty("purple.config.host", server.baseUrl());
        RemoteConfigModel config = new RemoteConfigModel();
        config.setAbout_name("Purple Player");
        config.setCloud_recent_fav("true");
        config.setCloud_recent_fav_url(server.baseUrl() + "/cloud/recentfav");
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        connection = new ConnectionInfoModel();
        connection.setUid(7);
        connection.setFriendly_name("Demo");
        connection.setType("portal");
        connection.setDomain_url(server.baseUrl());
        connection.setUsername("demo");
        connection.setPassword("demo123");
        repository = ContentRepository.init(MyApplication.getInstance());
        db(() -> {
            repository.saveConnection(connection);
            return null;
        });
        List<LiveChannelModel> channels = new ArrayList<>();
        channels.add(channel("101", "BBC News"));
        channels.add(channel("102", "Sky Sports"));
        List<VodModel> movies = new ArrayList<>();
        movies.add(movie("201", "Newsroom Story"));
        movies.add(movie("202", "Batman"));
        db(() -> {
            repository.saveLiveChannels(channels);
            repository.saveVodList(movies);
            return null;
        });
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        io.shutdown();
        AppDatabase.destroyInstance();
    }

    // Room refuses the main thread, so the test's own reads and writes run on a worker as the app's do.
    private <T> T db(Callable<T> work) {
        try {
            return io.submit(work).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private LiveChannelModel channel(String id, String name) {
        LiveChannelModel model = new LiveChannelModel();
        model.setConnection_id(connection.getUid());
        model.setStream_id(id);
        model.setName(name);
        model.setStream_type("live");
        model.setCategory_id("1");
        model.setCategory_name("General");
        return model;
    }

    private VodModel movie(String id, String name) {
        VodModel model = new VodModel();
        model.setConnection_id(connection.getUid());
        model.setStream_id(id);
        model.setName(name);
        model.setStream_type("movie");
        model.setCategory_id("2");
        model.setCategory_name("Films");
        return model;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private UniversalSearchHistoryLiveActivity open(String mediaType) throws InterruptedException {
        Intent intent = new Intent(MyApplication.getInstance(), UniversalSearchHistoryLiveActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("media_type", mediaType);
        UniversalSearchHistoryLiveActivity activity = Robolectric.buildActivity(UniversalSearchHistoryLiveActivity.class, intent).setup().get();
        if (!mediaType.equals("universal_search")) {
            waitFor(() -> activity.pagerAdapter != null);
        }
        return activity;
    }

    /** The search screen with the results for text. */
    private UniversalSearchHistoryLiveActivity search(String text) throws InterruptedException {
        UniversalSearchHistoryLiveActivity activity = open("universal_search");
        activity.headerView.searchView.setText(text);
        // The screen searches one second after the last keystroke.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> activity.pagerAdapter != null);
        return activity;
    }

    private static String name(BaseModel model) {
        return model instanceof LiveChannelWithEpgModel ? ((LiveChannelWithEpgModel) model).getLiveTVModel().getName()
                : model instanceof VodModel ? ((VodModel) model).getName() : String.valueOf(model);
    }

    @Test
    public void searchFindsChannelsAndMoviesByPartOfTheirNames() throws InterruptedException {
        UniversalSearchHistoryLiveActivity activity = search("news");

        assertEquals(1, activity.liveChannelList.size());
        assertEquals("BBC News", name(activity.liveChannelList.get(0)));
        assertEquals(1, activity.vodList.size());
        assertEquals("Newsroom Story", activity.vodList.get(0).getName());
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals(activity.getString(R.string.str_dashboard_live_tv), activity.tabTitles.get(0));
        assertEquals(activity.getString(R.string.str_dashboard_movie), activity.tabTitles.get(1));
    }

    @Test
    public void aSearchWithNoMatchAfterOneWithMatchesShowsTheNoDataText() throws InterruptedException {
        UniversalSearchHistoryLiveActivity activity = search("news");
        activity.headerView.searchView.setText("nothing like this");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> activity.noDataText.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLiveChannelFoundBySearchPlaysInTheAppOnAFreshInstall() throws InterruptedException {
        UniversalSearchHistoryLiveActivity activity = search("news");

        searchGrid(activity, 0).getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveTVActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("live_fullscreen", play.getStringExtra("media_type"));
    }

    private LiveChannelModel247 loop() {
        LiveChannelModel247 model = new LiveChannelModel247();
        model.setConnection_id(connection.getUid());
        model.setStream_id("301");
        model.setName("Sky Loop");
        model.setStream_type("live");
        model.setEpg_channel_id("sky.loop");
        model.setCategory_id("3");
        model.setCategory_name("Loops");
        return model;
    }

    /** The grid of the search tab at index, laid out so that its cards can be tapped. */
    private static VerticalGridView searchGrid(UniversalSearchHistoryLiveActivity activity, int index) throws InterruptedException {
        activity.viewPager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        VerticalGridView grid = ((UniversalSearchHistoryLiveFragment) activity.pagerAdapter.getItem(index)).gridView;
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        grid.measure(0, 0);
        grid.layout(0, 0, 1920, 1080);
        return grid;
    }

    @Test
    public void channelsFoundBySearchPlayWithThePlayersPickedForLiveTvAnd247() throws InterruptedException {
        // An Xtream app, as the stub's licences give, whose 24/7 screen lists its channels with their guide.
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        config.setApp_mode("Xstream");
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        MyApplication.getInstance().getPrefManager().setPlayerForLiveTv(AppDriver.installPlayer());
        MyApplication.getInstance().getPrefManager().setPlayerFor247(AppConstants.NONE);
        db(() -> {
            repository.saveLive247Channel(loop());
            return null;
        });
        UniversalSearchHistoryLiveActivity activity = search("sky");

        // Live TV picked as the app: the app gets the channel's stream.
        searchGrid(activity, 0).getChildAt(0).performClick();
        Intent external = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("org.example.tvplay", external.getPackage());
        assertEquals(server.baseUrl() + "/live/demo/demo123/102.m3u8", external.getDataString());
        // 24/7 picked None: the channel plays in the app's 24/7 screen, its list on the channel.
        searchGrid(activity, 1).getChildAt(0).performClick();
        Intent inApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, LiveTVActivity247.class), inApp.getComponent());
        LiveTVActivity247 screen = (LiveTVActivity247) AppDriver.launch(inApp);
        waitFor(() -> screen.findViewById(R.id.recycler_channels) != null
                && ((ViewGroup) screen.findViewById(R.id.recycler_channels)).getChildCount() > 0);
        assertTrue(AppDriver.texts(screen.findViewById(R.id.recycler_channels)).contains("Sky Loop"));
        assertEquals("301", ((LiveChannelModel247) screen.currentPlayingChannel).getStream_id());
    }

    @Test
    public void tappingThePlaying247ChannelHandsItToTheAppPickedFor247() throws InterruptedException {
        MyApplication.getInstance().getPrefManager().setPlayerFor247(AppDriver.installPlayer());
        db(() -> {
            repository.saveLive247Channel(loop());
            return null;
        });
        LiveTVActivity247 activity = Robolectric.buildActivity(LiveTVActivity247.class, new Intent(MyApplication.getInstance(), LiveTVActivity247.class)
                .putExtra("media_type", "24_7").putExtra("connectionInfoModel", connection).putExtra("currentlySelectedGroupName", "Loops")).setup().get();
        // The list opens on its first channel playing in the app.
        waitFor(() -> activity.currentPlayingChannel != null && activity.findViewById(R.id.recycler_channels) != null
                && ((ViewGroup) activity.findViewById(R.id.recycler_channels)).getChildCount() > 0);
        ((ViewGroup) activity.findViewById(R.id.recycler_channels)).getChildAt(0).performClick();
        Intent external = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.example.tvplay", external.getPackage());
        assertEquals(server.baseUrl() + "/live/demo/demo123/301.m3u8", external.getDataString());
    }

    @Test
    public void aMovieWatchedInThePlayerIsListedInRecents() throws InterruptedException {
        VodModel batman = movie("202", "Batman");
        batman.setContainer_extension("mp4");
        CommonMethods.playMedia(MyApplication.getInstance(), connection, batman, AppConstants.PLAYER_VLC, null, false, "");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        waitFor(() -> player.vlcPlayer.isPlaying());
        player.vlcPlayer.mMediaPlayer.setTime(65000);
        player.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !db(() -> repository.getBaseModels(connection.getUid())).isEmpty());

        UniversalSearchHistoryLiveActivity history = open("universal_history");
        assertEquals("Batman", history.vodList.get(0).getName());
    }

    @Test
    public void aFavouriteIsListedAndTheClearPageRemovesItHereAndInTheCloud() throws Exception {
        db(() -> {
            repository.setVodFavourite(connection.getUid(), "202", true);
            return null;
        });
        AppDriver.cloud(server, "type", "favorite", "stream_type", "movie", "connectionId", "7", "stream_id", "favorite_202", "reqtype", "add");

        UniversalSearchHistoryLiveActivity activity = open("universal_favourite");
        assertEquals(1, activity.vodList.size());
        assertEquals("Batman", activity.vodList.get(0).getName());

        // The last tab is the clear page; its movie button asks first, then clears.
        activity.viewPager.setCurrentItem(activity.pagerAdapter.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        ClearfavFragment clear = (ClearfavFragment) activity.pagerAdapter.getItem(activity.pagerAdapter.getCount() - 1);
        clear.clearMovieButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_yes).performClick();

        waitFor(() -> activity.isFinishing());
        Intent reopened = shadowOf(activity).getNextStartedActivity();
        assertEquals("universal_favourite", reopened.getStringExtra("media_type"));
        assertTrue(db(() -> repository.getAllFavourites(connection.getUid())).isEmpty());
        waitFor(() -> AppDriver.cloud(server, "type", "favorite", "reqtype", "select").getAsJsonObject("movie").getAsJsonArray("favorite").isEmpty());
    }

    @Test
    public void favouritesAndHistoryFromTheCloudShowOnAFreshInstall() throws Exception {
        AppDriver.cloud(server, "type", "favorite", "stream_type", "movie", "connectionId", "7", "stream_id", "favorite_201", "reqtype", "add");
        AppDriver.cloud(server, "type", "history", "stream_type", "live", "connectionId", "7", "stream_id", "history_102", "reqtype", "add");
        AppDriver.cloud(server, "type", "favorite", "stream_type", "series", "connectionId", "7", "stream_id", "favorite_5101", "series_id", "favorite_5101", "reqtype", "add");
        SeriesModel series = new SeriesModel();
        series.setConnection_id(7);
        series.setSeries_id("5101");
        series.setName("Pixel Pals");
        db(() -> {
            repository.saveSeries(series);
            return null;
        });

        // Nothing is kept on this device yet: the favourites screen offers only its clear page.
        UniversalSearchHistoryLiveActivity activity = open("universal_favourite");
        assertEquals(1, activity.pagerAdapter.getCount());
        ClearfavFragment clear = (ClearfavFragment) activity.pagerAdapter.getItem(0);
        clear.syncButton.performClick();

        waitFor(() -> activity.isFinishing());
        waitFor(() -> !db(() -> repository.getAllFavourites(connection.getUid())).isEmpty() && !db(() -> repository.getBaseModels(connection.getUid())).isEmpty());
        UniversalSearchHistoryLiveActivity favourites = open("universal_favourite");
        assertEquals("Newsroom Story", favourites.vodList.get(0).getName());
        assertEquals("Pixel Pals", db(() -> repository.getSeriesByCategory(7, ContentRepository.favouritesCategory, false)).get(0).getName());
        UniversalSearchHistoryLiveActivity history = open("universal_history");
        assertEquals("Sky Sports", name(history.liveChannelList.get(0)));
    }
}
