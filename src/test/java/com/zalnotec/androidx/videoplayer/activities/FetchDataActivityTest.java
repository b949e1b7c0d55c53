package com.zalnotec.androidx.videoplayer.activities;

import static com.zalnotec.androidx.videoplayer.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.AppDriver;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.LeftMenuView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.StubServer;
import unnamed.CategoryAdapter;
import unnamed.DnsSyncUtils;
import unnamed.EpgLoader;

@RunWith(RobolectricTestRunner.class)
public class FetchDataActivityTest {
    private StubServer server;
    private ContentRepository repo;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(new RemoteConfigModel()));
        repo = ContentRepository.init(RuntimeEnvironment.getApplication());
        EpgLoader.isDownloading = false;
        // Stored rows name their connection, so the connection row comes first.
        query(() -> {
            if (repo.getConnectionByUid(1) == null) repo.saveConnection(connection("portal", server.baseUrl(), "demo", "demo123"));
            repo.deleteLiveChannelsByConnection(1);
            return null;
        });
    }

    /** A guide load that a test started ends within it, or its late broadcast lands in the next test. */
    @After
    public void endGuideLoad() {
        AppDriver.waitFor(() -> !EpgLoader.isActive, 30000);
    }

    private static ConnectionInfoModel connection(String type, String url, String username, String password) {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setUid(1);
        connection.setFriendly_name("Test");
        connection.setType(type);
        connection.setDomain_url(url);
        connection.setUsername(username);
        connection.setPassword(password);
        return connection;
    }

    private static Intent fetch(ConnectionInfoModel connection, String mediaType) {
        return new Intent(RuntimeEnvironment.getApplication(), FetchDataActivity.class)
                .putExtra("connectionInfoModel", connection)
                .putExtra("fromMain", true)
                .putExtra("media_type", mediaType);
    }

    /** Runs one loading screen until it closes; returns the screen it opened. */
    private static Intent run(Intent intent) {
        Activity activity = AppDriver.launch(intent);
        assertTrue(AppDriver.waitFor(activity::isFinishing, 30000));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Room refuses the main thread, so the checks read the database from another one. */
    private static <T> T query(Callable<T> read) throws Exception {
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    private long liveCount() throws Exception {
        return query(() -> repo.database.liveChannelDao().countChannels(1));
    }

    private int programmes() {
        try {
            return query(() -> repo.getEpgList()).size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private List<LiveChannelModel> groups() throws Exception {
        return query(() -> repo.getLiveGroups(1, false, "live"));
    }

    @Test
    public void xtreamPlaylistLoadsLiveMoviesAndSeriesInOneChain() throws Exception {
        Intent next = run(fetch(connection("portal", server.baseUrl(), "demo", "demo123"), "live")
                .putStringArrayListExtra("pending_refresh_all_media_types", new ArrayList<>(Arrays.asList("movie", "series"))));
        while (next.getComponent().getClassName().equals(FetchDataActivity.class.getName())) {
            next = run(next);
        }
        assertEquals(CategoryListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("series", next.getStringExtra("media_type"));
        assertTrue(liveCount() > 0);
        assertTrue(query(() -> repo.getVodCount(1)) > 0);
        assertTrue(query(() -> repo.getSeriesCount(1)) > 0);
        List<LiveChannelModel> groups = groups();
        assertTrue(groups.size() > 1 && groups.get(0).getCategory_name() != null);
    }

    @Test
    public void m3uPlaylistAndItsGzipEpgBecomeChannelsGroupsAndProgrammes() throws Exception {
        ConnectionInfoModel m3u = connection("playlist", server.baseUrl() + "/get.php?username=demo&password=demo123", null, null);
        m3u.setEpg_url(server.baseUrl() + "/live/xml/maxx-demo-demo123.xml.gz");
        Intent next = run(fetch(m3u, "live"));
        assertTrue(AppDriver.waitFor(() -> !EpgLoader.isActive && programmes() > 0, 30000));
        assertTrue(liveCount() > 0);

        Activity categories = AppDriver.launch(next);
        assertTrue(AppDriver.waitFor(() -> texts(categories.findViewById(R.id.live_category_recycler)).size() > 2, 10000));
        RecyclerView grid = categories.findViewById(R.id.live_category_recycler);
        List<String> listed = new ArrayList<>();
        for (BaseModel row : ((CategoryAdapter) grid.getAdapter()).getmValues()) {
            listed.add(((LiveChannelModel) row).getCategory_name());
        }
        for (LiveChannelModel group : groups()) {
            assertTrue(group.getCategory_name(), listed.contains(group.getCategory_name()));
        }
        assertTrue(texts(grid).contains(listed.get(0)));
    }

    @Test
    public void loadingAnM3uPlaylistAgainKeepsOneCopyOfItsGzipEpg() throws Exception {
        ConnectionInfoModel m3u = connection("playlist", server.baseUrl() + "/get.php?username=demo&password=demo123", null, null);
        m3u.setEpg_url(server.baseUrl() + "/live/xml/maxx-demo-demo123.xml.gz");
        run(fetch(m3u, "live"));
        assertTrue(AppDriver.waitFor(() -> !EpgLoader.isActive && programmes() > 0, 30000));
        int first = programmes();

        run(fetch(m3u, "live"));
        assertTrue(AppDriver.waitFor(() -> !EpgLoader.isActive, 30000));
        assertEquals(first, programmes());
    }

    @Test
    public void m3uPlaylistsMoviesAndSeriesListAndTheirCategoriesOpenOnce() throws Exception {
        // A playlist from a provider's login keeps the account's name.
        ConnectionInfoModel m3u = connection("playlist", server.baseUrl() + "/get.php?username=demo&password=demo123", "demo", "demo123");
        Intent next = run(fetch(m3u, "movie"));
        assertTrue(query(() -> repo.getVodCount(1)) > 0);
        assertTrue(query(() -> repo.getSeriesCount(1)) > 0);

        // The category screen checks a second after it opens whether the movies need loading again.
        Activity categories = AppDriver.launch(next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(categories.isFinishing());
    }

    @Test
    @Config(qualifiers = "h2000dp") // tall enough to lay out every category
    public void aFirstLoadOpensTheArchiveScreenOnceWhereAnArchivedCategoryComesBack() {
        archiveAndBringBack("live", "Sports");
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void anArchivedMovieCategoryLeavesTheListAndComesBackFromTheArchiveScreen() {
        archiveAndBringBack("movie", "Comedy");
    }

    @Test
    public void theLoginsFirstLoadOpensLivesArchiveScreenOnce() {
        archiveOn();
        // The login starts the load with the new connection alone; it ends on the dashboard.
        ConnectionInfoModel login = connection("portal", server.baseUrl(), "demo", "demo123");
        Intent dashboard = run(new Intent(RuntimeEnvironment.getApplication(), FetchDataActivity.class).putExtra("connectionInfoModel", login));
        assertEquals(DashBoardActivity.class.getName(), dashboard.getComponent().getClassName());
        // Live, as the dashboard's tile opens it, twice.
        Intent live = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
                .putExtra("connectionInfoModel", login).putExtra("media_type", "live");
        AppDriver.launch(live);
        assertEquals(ArchiveActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        AppDriver.launch(live);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anXtreamUrlLoginsLoadOpensTheArchiveScreenOfLiveMoviesAndSeries() {
        archiveOn();
        // The URL login's playlist matches the config's DNS entry, so every type's host changed:
        // it loads as the DNS-sync chain of those types and ends on the dashboard.
        ConnectionInfoModel login = connection("portal", server.baseUrl(), "demo", "demo123");
        DnsSyncUtils.launchFetchForMediaTypes(RuntimeEnvironment.getApplication(), login,
                new HashSet<>(Arrays.asList("live", "epg", "movie", "series", "24_7")));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next.getComponent().getClassName().equals(FetchDataActivity.class.getName())) {
            next = run(next);
        }
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        for (String mediaType : Arrays.asList("live", "movie", "series")) {
            AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
                    .putExtra("connectionInfoModel", login).putExtra("media_type", mediaType));
            Intent archive = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(mediaType, ArchiveActivity.class.getName(), archive == null ? null : archive.getComponent().getClassName());
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land-television")
    public void theNetflixThemesMovieRowsLeaveAnArchivedMovieCategoryOut() throws Exception {
        ConnectionInfoModel playlist = connection("portal", server.baseUrl(), "demo", "demo123");
        run(fetch(playlist, "movie"));
        query(() -> {
            repo.setVodArchive(1, "12", true); // Comedy
            return null;
        });
        // The rows show only while online, in the Netflix layout the config names.
        AppDriver.online();
        RemoteConfigModel config = new RemoteConfigModel();
        config.setTheme_default_layout("NUL");
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        DashBoardActivity dashboard = (DashBoardActivity) AppDriver.launch(
                new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class).putExtra("connectionInfoModel", playlist));
        // The left menu's Movies entry.
        ((LeftMenuView) dashboard.findViewById(R.id.rlLeftMenu)).getBinding().getMenuItems().get(3).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.rows(dashboard.getSupportFragmentManager()).keySet().stream()
                .anyMatch(title -> title.startsWith("Documentary")), 20000));
        Set<String> rows = AppDriver.rows(dashboard.getSupportFragmentManager()).keySet();
        assertFalse(rows.toString(), rows.stream().anyMatch(title -> title.startsWith("Comedy")));
        // The database outlives the test: Comedy comes back for the others.
        query(() -> {
            repo.setVodArchive(1, "12", false);
            return null;
        });
    }

    private static void archiveOn() {
        RemoteConfigModel config = new RemoteConfigModel();
        config.setStartup_archive_category("true");
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
    }

    /** A first load's list opens the archive screen; a category archived from its menu leaves the list and a tap there brings it back. */
    private void archiveAndBringBack(String mediaType, String category) {
        archiveOn();
        Intent list = run(fetch(connection("portal", server.baseUrl(), "demo", "demo123"), mediaType));
        Activity categories = AppDriver.launch(list);
        Intent archive = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArchiveActivity.class.getName(), archive.getComponent().getClassName());

        // "Add to archive" in the category's menu hides it.
        RecyclerView grid = categories.findViewById(R.id.live_category_recycler);
        assertTrue(AppDriver.waitFor(() -> row(grid, category) != null, 10000));
        row(grid, category).performLongClick();
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_popup);
        String add = categories.getString(R.string.str_addarchive);
        assertTrue(AppDriver.waitFor(() -> row(options, add) != null, 5000));
        row(options, add).performClick();
        assertTrue(AppDriver.waitFor(() -> row(grid, category) == null, 10000));

        // A tap on the archive screen brings it back; the list opens again without the archive screen.
        RecyclerView archived = AppDriver.launch(archive).findViewById(R.id.recycler_category);
        assertTrue(AppDriver.waitFor(() -> row(archived, category) != null, 10000));
        row(archived, category).performClick();
        assertTrue(AppDriver.waitFor(() -> row(archived, category).findViewById(R.id.iv_archive).getVisibility() == View.GONE, 10000));
        RecyclerView again = AppDriver.launch(list).findViewById(R.id.live_category_recycler);
        assertTrue(AppDriver.waitFor(() -> row(again, category) != null, 10000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void oneStreamPlaylistLoadsThroughItsToken() throws Exception {
        ConnectionInfoModel oneStream = connection("onestream", server.baseUrl(), "demo", "demo123");
        oneStream.setOneStream(true);
        try (Response auth = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/play/b2c/v1/auth")
                .post(new FormBody.Builder().add("username", "demo").add("password", "demo123").build()).build()).execute()) {
            oneStream.setOneStreamToken(JsonParser.parseString(auth.body().string()).getAsJsonObject().get("auth_token").getAsString());
        }
        run(fetch(oneStream, "live"));
        assertTrue(liveCount() > 0);
        assertTrue(groups().get(0).getCategory_name() != null);
    }

    @Test
    public void aChannelNamedBeyondAsciiIsStoredAsTheServerSpellsIt() throws Exception {
        StubServer other = AppDriver.serverWithNonAsciiName();
        try {
            run(fetch(connection("portal", other.baseUrl(), "demo", "demo123"), "live"));
            List<String> names = new ArrayList<>();
            for (LiveChannelModel channel : query(() -> repo.getLiveChannelsInGroup(1, "News"))) names.add(channel.getName());
            assertTrue(names.toString(), names.contains("\u010cesk\u00e1 Zpr\u00e1vy \u65b0\u95fb"));
        } finally {
            // The load stores the connection it was given; the others' server comes back.
            AppDriver.waitFor(() -> other.baseUrl().equals(connectionUrl()), 10000);
            query(() -> {
                repo.updateConnection(connection("portal", server.baseUrl(), "demo", "demo123"));
                repo.deleteLiveChannelsByConnection(1);
                return null;
            });
            other.stop();
        }
    }

    private String connectionUrl() {
        try {
            return query(() -> repo.getConnectionByUid(1).getDomain_url());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void refusedLoginEndsInTheAppsMessageWithNothingStored() throws Exception {
        Intent next = run(fetch(connection("portal", server.baseUrl(), "demo", "wrong"), "live"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, liveCount());
        assertFalse(FetchDataActivity.authFailed);
    }
}
