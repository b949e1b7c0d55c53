package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.AppDriver;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFifteenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFiveFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardPurpleFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardSevenFragment;
import com.zalnotec.androidx.videoplayer.fragments.l19.CategoryAddFragment;
import com.zalnotec.androidx.videoplayer.fragments.l19.ChannelPreviewFragment;
import com.zalnotec.androidx.videoplayer.fragments.l19.DashboardNineteenFragment;
import com.zalnotec.androidx.videoplayer.fragments.l21.PreviewFragmentL21;
import com.zalnotec.androidx.videoplayer.fragments.netflix.NetFlixFragment;
import com.zalnotec.androidx.videoplayer.fragments.netflix.NetflixChannelPreviewFragment;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import java.time.Duration;
import java.util.Collections;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.BackgroundTask;
import unnamed.BrowserViewModel;
import unnamed.ViewModelFactory;

/**
 * The dashboard of a loaded Xtream playlist, in the layout the config or the user's theme picks,
 * on a TV: its tiles or rows, then where each main tile leads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-television")
public class DashBoardActivityTest {
    private final RemoteConfigModel config = new RemoteConfigModel();
    private ConnectionInfoModel connection;
    private ContentRepository repo;

    @Before
    public void loadPlaylist() throws Exception {
        // A database another test class left open would hold its rows, and a 24/7 load before
        // this one leaves the loader in 24/7 mode: both as on a fresh start.
        AppDatabase.destroyInstance();
        FetchDataActivity.is247Mode = false;
        String base = AppDriver.server().baseUrl();
        AppDriver.online();
        saveConfig();
        connection = new ConnectionInfoModel();
        connection.setUid(1);
        connection.setFriendly_name("Demo");
        connection.setType("portal");
        connection.setDomain_url(base);
        connection.setUsername("demo");
        connection.setPassword("demo123");
        repo = ContentRepository.init(RuntimeEnvironment.getApplication());
        if (query(() -> repo.getConnectionByUid(1)) != null) {
            return;
        }
        query(() -> {
            repo.saveConnection(connection);
            return null;
        });
        // Loaded as a refresh of all content does: live, then movies, then series.
        AppDriver.loadAll(connection, "movie", "series");
        assertTrue(query(() -> repo.getSeriesCount(1)) > 0);
    }

    private void saveConfig() {
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
    }

    private static <T> T query(Callable<T> read) throws Exception {
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    /** Opens the dashboard as the playlist screen does, and lets its rows load. */
    private DashBoardActivity openDashboard() {
        DashBoardActivity dashboard = (DashBoardActivity) AppDriver.launch(
                new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class).putExtra("connectionInfoModel", connection));
        AppDriver.settleRows();
        return dashboard;
    }

    @Test
    public void eachLayoutShowsItsTilesWithThePlaylistsContent() throws Exception {
        // A numbered layout, as the config names it.
        config.setTheme_default_layout("L1");
        config.setTheme_change_allow("true");
        saveConfig();
        DashBoardActivity dashboard = openDashboard();
        assertTrue(dashboard.currentFragment instanceof DashboardPurpleFragment);
        for (int tile : new int[]{R.id.ll_livetv, R.id.ll_movies, R.id.ll_series, R.id.ll_search, R.id.ll_settings}) {
            assertTrue(dashboard.findViewById(tile).isShown());
        }
        assertEquals("Demo", ((TextView) dashboard.findViewById(R.id.tv_account_name)).getText().toString());

        // The Leanback layout the user picked among the themes: a row of the first live group and
        // one of the recently added movies, each with its "+" card.
        MyApplication.getInstance().getPrefManager().setThemeChanged(true);
        MyApplication.getInstance().getPrefManager().setThemeName("L19");
        dashboard = openDashboard();
        assertTrue(dashboard.currentFragment instanceof DashboardNineteenFragment);
        Map<String, Integer> rows = AppDriver.rows(dashboard.getSupportFragmentManager());
        String group = query(() -> repo.getLiveCategoriesByTypeSorted(1, false, "live")).get(0).getCategory_name();
        assertEquals(query(() -> repo.getLiveChannelsWithEpg(1, group)).size() + 1, (int) rows.get(group));
        assertEquals(query(() -> repo.getVodCount(1)) + 1, (long) rows.get(""));

        // The Netflix-style layout: its live row fills with the group picked from its "+" card.
        MyApplication.getInstance().getPrefManager().setThemeName("NUL");
        DashBoardActivity netflix = openDashboard();
        assertTrue(netflix.currentFragment instanceof NetFlixFragment);
        assertTrue(netflix.findViewById(R.id.rlLeftMenu).isShown());
        AppDriver.rowCard(netflix.getWindow().getDecorView(), "+").performClick();
        AppDriver.waitFor(() -> netflix.getSupportFragmentManager().findFragmentByTag("CategoryAddFragment") != null, 5000);
        CategoryAddFragment picker = (CategoryAddFragment) netflix.getSupportFragmentManager().findFragmentByTag("CategoryAddFragment");
        AppDriver.waitFor(() -> picker.getGridView().getChildCount() > 0, 5000);
        picker.getGridView().getChildAt(0).performClick();
        AppDriver.settleRows();
        assertEquals(query(() -> repo.getLiveChannelsWithEpg(1, group)).size() + 1,
                (int) AppDriver.rows(netflix.getSupportFragmentManager()).get(group));
    }

    @Test
    public void mainTilesOpenTheirScreensForThePlaylist() {
        config.setTheme_default_layout("L1");
        saveConfig();
        DashBoardActivity dashboard = openDashboard();
        Object[][] tiles = {
                {R.id.ll_livetv, CategoryListActivity.class, "live"},
                {R.id.ll_movies, CategoryListActivity.class, "movie"},
                {R.id.ll_series, CategoryListActivity.class, "series"},
                {R.id.ll_search, UniversalSearchHistoryLiveActivity.class, "universal_search"},
                {R.id.ll_settings, SettingListActivity.class, null},
        };
        for (Object[] tile : tiles) {
            dashboard.findViewById((int) tile[0]).performClick();
            Intent next = AppDriver.started();
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
            assertEquals(tile[2], next.getStringExtra("media_type"));
            assertEquals(1, ((ConnectionInfoModel) next.getParcelableExtra("connectionInfoModel")).getUid());
        }
    }

    @Test
    public void anAccountWithoutAnExpiryDateOpensItsDashboard() throws Exception {
        // An Xtream login keeps the server's exp_date as text, and an account that never expires
        // sends null there, kept as "null".
        XstreamUserInfoModel saved = query(() -> repo.getXstreamUserInfo(1));
        XstreamUserInfoModel account = new XstreamUserInfoModel();
        account.setConnection_id(1);
        account.setExpiry_date("null");
        query(() -> {
            repo.saveXstreamInfo(account);
            return null;
        });
        try {
            String[] layouts = {"L5", "L7"};
            Class<?>[] dashboards = {DashboardFiveFragment.class, DashboardSevenFragment.class};
            for (int i = 0; i < layouts.length; i++) {
                config.setTheme_default_layout(layouts[i]);
                saveConfig();
                DashBoardActivity dashboard = openDashboard();
                assertTrue(dashboards[i].isInstance(dashboard.currentFragment));
                assertEquals("N/A", ((TextView) dashboard.findViewById(R.id.tv_expire_date)).getText().toString());
            }
        } finally {
            query(() -> {
                if (saved != null) repo.saveXstreamInfo(saved);
                else repo.deleteXstreamInfo();
                return null;
            });
        }
    }

    @Test
    public void theDashboardOpensBeforeAnyConfigIsStored() {
        MyApplication.getInstance().getPrefManager().setRemoteConfig(null);
        DashBoardActivity dashboard = openDashboard();
        assertFalse(dashboard.isFinishing());
    }

    private List<SeriesModel> favouriteSeries() {
        try {
            return query(() -> repo.getSeriesByCategory(1, ContentRepository.favouritesCategory, false));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aSeriesFavouriteInTheCloudIsRestoredOnTheDashboard() throws Exception {
        AppDriver.cloud(AppDriver.server(), "type", "favorite", "stream_type", "series", "connectionId", "1",
                "stream_id", "favorite_5101", "series_id", "favorite_5101", "reqtype", "add");
        config.setTheme_default_layout("L1");
        config.setAbout_name("Purple Player");
        config.setCloud_recent_fav("true");
        config.setCloud_recent_fav_url(AppDriver.server().baseUrl() + "/cloud/recentfav");
        saveConfig();
        openDashboard();
        assertTrue(AppDriver.waitFor(() -> !favouriteSeries().isEmpty(), 10000));
        List<SeriesModel> favourites = favouriteSeries();
        assertEquals(1, favourites.size());
        assertEquals("5101", favourites.get(0).getSeries_id());
    }

    @Test
    public void leavingTheNetflixDashboardRightAfterItsPlusCardOfACodePlaylistIsTapped() throws Exception {
        // The playlist logged in with an activation code, its live channels already loaded.
        connection.setIscodemode("true");
        try (Response login = new OkHttpClient().newCall(new Request.Builder().url(AppDriver.server().baseUrl() + "/online/login")
                .post(new FormBody.Builder().add("code", "246810").build()).build()).execute()) {
            connection.setCodelogindata(login.body().string());
        }
        config.setTheme_default_layout("NUL");
        saveConfig();
        ActivityController<DashBoardActivity> screen = Robolectric.buildActivity(DashBoardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class).putExtra("connectionInfoModel", connection)).setup();
        DashBoardActivity netflix = screen.get();
        AppDriver.settleRows();

        // The user leaves before the check of the live section comes back.
        AppDriver.rowCard(netflix.getWindow().getDecorView(), "+").performClick();
        screen.pause().stop().destroy();
        AppDriver.settleRows();
        assertNull(netflix.getSupportFragmentManager().findFragmentByTag("CategoryAddFragment"));
    }

    @Test
    public void theNetflixCategoryPickerComesBackWhenTheScreenIsRecreated() {
        config.setTheme_default_layout("NUL");
        saveConfig();
        ActivityController<DashBoardActivity> screen = Robolectric.buildActivity(DashBoardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class).putExtra("connectionInfoModel", connection)).setup();
        AppDriver.settleRows();
        AppDriver.rowCard(screen.get().getWindow().getDecorView(), "+").performClick();
        assertTrue(AppDriver.waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("CategoryAddFragment") != null, 5000));

        // A rotation while the picker is shown: the system rebuilds it, and it lists the groups again.
        screen.recreate();
        CategoryAddFragment picker = (CategoryAddFragment) screen.get().getSupportFragmentManager().findFragmentByTag("CategoryAddFragment");
        assertTrue(AppDriver.waitFor(() -> picker.getGridView().getChildCount() > 0, 5000));
    }

    @Test
    public void aLockedMovieOnLayout15OpensOnlyWithTheRightPin() {
        config.setTheme_default_layout("L15");
        saveConfig();
        MyApplication.getInstance().getPrefManager().setParentalControlPassword("1234");
        DashBoardActivity dashboard = openDashboard();
        VodModel locked = new VodModel();
        locked.setParental_control(true);
        List<BaseModel> items = Collections.singletonList(locked);
        DashboardFifteenFragment screen = (DashboardFifteenFragment) dashboard.currentFragment;
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // The dashboard's own start-up requests are not what this case looks at.
        }
        screen.openMediaDetail(dashboard, connection, items, 0, "");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        screen.openMediaDetail(dashboard, connection, items, 0, "");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog pin = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(pin).getView()).setText("1234");
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MovieSeriesDetailActivity.class.getName(), AppDriver.started().getComponent().getClassName());
    }

    @Test
    public void theL21DefaultMenusAreSavedOnALaterVisitWhenTheFirstIsLeftBeforeTheyAreBuilt() throws Exception {
        config.setTheme_default_layout("L21");
        saveConfig();
        // Background work waits until the user has left the first dashboard.
        CountDownLatch busy = new CountDownLatch(1);
        new BackgroundTask<Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    busy.await();
                } catch (InterruptedException ignored) {
                }
                return null;
            }
        }.execute();
        ActivityController<DashBoardActivity> first = Robolectric.buildActivity(DashBoardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class).putExtra("connectionInfoModel", connection)).setup();
        assertTrue(AppDriver.waitFor(() -> previewShown(first.get().getSupportFragmentManager()), 5000));
        first.pause().stop().destroy();
        busy.countDown();
        AppDriver.settleRows();

        openDashboard();
        assertFalse(query(() -> repo.getMenus()).isEmpty());
    }

    @Test
    public void aSeriesLeftBeforeItsInfoArrivesLeavesTheL19PreviewOnTheChannelPickedNext() throws Exception {
        ChannelPreviewFragment preview = new ChannelPreviewFragment();
        LiveChannelWithEpgModel channel = seriesLeftForAChannel("L19", preview);
        assertSame(channel, preview.getSelectedItem());
        assertEquals(channel.liveTVModel.getName(), preview.getBinding().titleText.getText().toString());
        assertEquals("", preview.getBinding().secondaryDescriptionText.getText().toString());
    }

    @Test
    public void aSeriesLeftBeforeItsInfoArrivesLeavesTheNetflixPreviewOnTheChannelPickedNext() throws Exception {
        NetflixChannelPreviewFragment preview = new NetflixChannelPreviewFragment();
        LiveChannelWithEpgModel channel = seriesLeftForAChannel("NUL", preview);
        assertSame(channel, preview.getCurrentItem());
        assertEquals(channel.liveTVModel.getName(), preview.getBinding().previewName.getText().toString());
        assertEquals("", preview.getBinding().previewDescription.getText().toString());
    }

    /**
     * The dashboard in the given theme with the preview added: the user picks a series, then a
     * channel before the series' info comes back. Returns the channel, once the answer is in.
     */
    private LiveChannelWithEpgModel seriesLeftForAChannel(String theme, Fragment preview) throws Exception {
        MyApplication.getInstance().getPrefManager().setThemeChanged(true);
        MyApplication.getInstance().getPrefManager().setThemeName(theme);
        DashBoardActivity dashboard = openDashboard();
        dashboard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, preview).commitNow();
        BrowserViewModel browser = new ViewModelProvider(dashboard, ViewModelFactory.getInstance(dashboard)).get(BrowserViewModel.class);
        SeriesModel series = new SeriesModel();
        series.setSeries_id("5001");
        series.setName("Harbour Lights");
        browser.setSelected(series);
        // The preview settles on the series and asks for its info; the user moves on to a channel
        // before the answer comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String group = query(() -> repo.getLiveCategoriesByTypeSorted(1, false, "live")).get(0).getCategory_name();
        LiveChannelWithEpgModel channel = query(() -> repo.getLiveChannelsWithEpg(1, group)).get(0);
        browser.setSelected(channel);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Background tasks run one at a time: once this one is done, the series answer is in.
        boolean[] done = new boolean[1];
        new BackgroundTask<Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                done[0] = true;
            }
        }.execute();
        assertTrue(AppDriver.waitFor(() -> done[0], 10000));
        return channel;
    }

    private static boolean previewShown(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof PreviewFragmentL21 || previewShown(fragment.getChildFragmentManager())) return true;
        }
        return false;
    }
}
