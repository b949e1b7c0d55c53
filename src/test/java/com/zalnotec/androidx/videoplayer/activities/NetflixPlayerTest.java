package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.AppDriver;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;

import unnamed.AppConstants;

/**
 * A player app picked in Settings for movies and for series gets the stream of what is played
 * from the Netflix screens and from the dashboards' movie and series rows, on a TV.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-television")
public class NetflixPlayerTest {
    private static final String APP = "org.example.tvplay";
    private final RemoteConfigModel config = new RemoteConfigModel();
    private String base;

    @Before
    public void setUp() throws Exception {
        // A database another test class left open would hold its rows.
        AppDatabase.destroyInstance();
        FetchDataActivity.is247Mode = false;
        base = AppDriver.server().baseUrl();
        AppDriver.online();
        saveConfig();
        // The app on the device, picked for movies and for series.
        AppDriver.installPlayer();
        MyApplication.getInstance().getPrefManager().setPlayerForMovie(APP);
        MyApplication.getInstance().getPrefManager().setPlayerForSeries(APP);
    }

    private void saveConfig() {
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
    }

    private static ConnectionInfoModel connection(String type, String url, String username, String password) throws Exception {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setUid(1);
        connection.setFriendly_name("Demo");
        connection.setType(type);
        connection.setDomain_url(url);
        connection.setUsername(username);
        connection.setPassword(password);
        Executors.newSingleThreadExecutor().submit(() -> ContentRepository.init(RuntimeEnvironment.getApplication())
                .saveConnection(connection)).get();
        return connection;
    }

    /** The server's M3U playlist, which names no account, loaded as a refresh of all content does. */
    private ConnectionInfoModel loadM3u() throws Exception {
        ConnectionInfoModel m3u = connection("playlist", base + "/get.php?username=demo&password=demo123", null, null);
        AppDriver.loadAll(m3u, "movie", "series");
        return m3u;
    }

    /** The next thing the app starts: a screen, or a VIEW handed to a player app. */
    private static Intent started() {
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 30000));
        return next[0];
    }

    /** The stream handed to the picked app by the tap just made. */
    private static String streamOfApp() {
        Intent intent = started();
        assertEquals(APP, intent.getPackage());
        return intent.getDataString();
    }

    /** Opens the dashboard in the layout the config names, and lets its rows load. */
    private DashBoardActivity openDashboard(ConnectionInfoModel connection, String layout) {
        config.setTheme_default_layout(layout);
        saveConfig();
        DashBoardActivity dashboard = (DashBoardActivity) AppDriver.launch(
                new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class).putExtra("connectionInfoModel", connection));
        AppDriver.settleRows();
        return dashboard;
    }

    /** The card of a dashboard's movie or series row that shows the given name. */
    private static View vodCard(View view, String name) {
        if (view.getId() == R.id.frame_vod && name.contentEquals(((TextView) view.findViewById(R.id.vod_name)).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View card = vodCard(((ViewGroup) view).getChildAt(i), name);
            if (card != null) {
                return card;
            }
        }
        return null;
    }

    @Test
    public void playOnTheNetflixMovieDetailHandsTheMovieToTheAppPickedForMovies() throws Exception {
        ConnectionInfoModel connection = connection("portal", base, "demo", "demo123");
        VodModel movie = new VodModel();
        movie.setConnection_id(1);
        movie.setStream_id("1001");
        movie.setName("The Purple Heist");
        movie.setContainer_extension("mp4");
        NetflixMovieSeriesDetailActivity detail = (NetflixMovieSeriesDetailActivity) AppDriver.launch(
                new Intent(RuntimeEnvironment.getApplication(), NetflixMovieSeriesDetailActivity.class)
                        .putExtra("connectionInfoModel", connection).putExtra("media_model", movie));
        assertTrue(AppDriver.waitFor(() -> "Ana Ruiz".contentEquals(((TextView) detail.findViewById(R.id.tv_directedBy)).getText()), 10000));

        detail.findViewById(R.id.tv_btn_play).performClick();
        assertEquals(base + "/movie/demo/demo123/1001.mp4", streamOfApp());
    }

    @Test
    public void aMovieAndAnEpisodeOfTheNetflixRowsGoToTheAppsPickedForThem() throws Exception {
        ConnectionInfoModel m3u = loadM3u();
        DashBoardActivity netflix = openDashboard(m3u, "NUL");
        ViewGroup menu = netflix.findViewById(R.id.rlLeftMenu);

        // The left menu's Movies, then a movie's card.
        menu.getChildAt(3).performClick();
        AppDriver.settleRows();
        AppDriver.rowCard(netflix.getWindow().getDecorView(), "The Purple Heist").performClick();
        assertEquals(base + "/movie/demo/demo123/1001.mp4", streamOfApp());

        // The left menu's Series, then an episode's card.
        menu.getChildAt(2).performClick();
        AppDriver.settleRows();
        AppDriver.rowCard(netflix.getWindow().getDecorView(), "Harbour Lights S01 E02").performClick();
        assertEquals(base + "/series/demo/demo123/5001102.mp4", streamOfApp());
    }

    @Test
    public void theDashboardsMovieAndSeriesRowsHandTheirStreamsToTheAppsPickedForThem() throws Exception {
        ConnectionInfoModel m3u = loadM3u();
        for (String layout : new String[]{"L15", "L16", "L18"}) {
            DashBoardActivity dashboard = openDashboard(m3u, layout);
            vodCard(dashboard.getWindow().getDecorView(), "The Purple Heist").performClick();
            assertEquals(layout, base + "/movie/demo/demo123/1001.mp4", streamOfApp());
        }

        // Layout 16 also has a series row, and a Play button for the movie the focus is on.
        DashBoardActivity dashboard = openDashboard(m3u, "L16");
        vodCard(dashboard.getWindow().getDecorView(), "Harbour Lights S01 E02").performClick();
        assertEquals(base + "/series/demo/demo123/5001102.mp4", streamOfApp());
        vodCard(dashboard.getWindow().getDecorView(), "Night Runner").requestFocus();
        AppDriver.settleRows();
        dashboard.findViewById(R.id.txtPlay).performClick();
        assertEquals(base + "/movie/demo/demo123/1002.mkv", streamOfApp());
    }

    /** The Netflix detail of the Xtream series Harbour Lights (purchase set, Exo picked for series), its season rows loaded. */
    private NetflixMovieSeriesDetailActivity harbourLights() throws Exception {
        MyApplication.getInstance().getPrefManager().setPurchasedSubscribed(true, "test");
        MyApplication.getInstance().getPrefManager().setPlayerForSeries(AppConstants.PLAYER_EXO);
        SeriesModel series = new SeriesModel();
        series.setSeries_id("5001");
        series.setName("Harbour Lights");
        NetflixMovieSeriesDetailActivity detail = (NetflixMovieSeriesDetailActivity) AppDriver.launch(
                new Intent(RuntimeEnvironment.getApplication(), NetflixMovieSeriesDetailActivity.class)
                        .putExtra("connectionInfoModel", connection("portal", base, "demo", "demo123")).putExtra("media_model", series));
        assertTrue(AppDriver.waitFor(() -> AppDriver.rows(detail.getSupportFragmentManager()).size() == 2, 10000));
        return detail;
    }

    @Test
    public void anXtreamSeriesOnTheNetflixDetailShowsASeasonRowEachWhoseEpisodePlaysWithTheNextAfterIt() throws Exception {
        NetflixMovieSeriesDetailActivity detail = harbourLights();
        assertEquals("{Season 1=3, Season 2=2}", AppDriver.rows(detail.getSupportFragmentManager()).toString());
        View screen = detail.getWindow().getDecorView();
        assertNull(AppDriver.rowCard(screen, "Harbour Lights - S2E1 - Return"));

        // The Season 2 chip brings its row up; its first episode plays in the series pick, Season 2 queued.
        ((RecyclerView) detail.findViewById(R.id.hgSeason)).getChildAt(1).performClick();
        AppDriver.settleRows();
        AppDriver.rowCard(screen, "Harbour Lights - S2E1 - Return").performClick();
        Intent play = started();
        PlayerModel player = play.getParcelableExtra("player_model");
        assertEquals(base + "/series/demo/demo123/5001201.mp4", player.getMedia_url());
        assertEquals(AppConstants.PLAYER_EXO, player.getWhat());
        assertEquals(0, play.getIntExtra("position", -1));
        assertTrue(MyApplication.getInstance().getMediaList().contains("The Offer"));
    }

    @Test
    public void anXtreamEpisodeTappedOnTheNetflixDetailIsQueuedAtItsOwnPosition() throws Exception {
        NetflixMovieSeriesDetailActivity detail = harbourLights();

        // Season 1's row scrolled on to S1E2, the second of its season: the player's next is S1E3.
        View screen = detail.getWindow().getDecorView();
        AppDriver.settleRows();
        ((RecyclerView) AppDriver.rowCard(screen, "Harbour Lights - S1E1 - Arrival").getParent()).scrollToPosition(1);
        AppDriver.settleRows();
        AppDriver.rowCard(screen, "Harbour Lights - S1E2 - First Storm").performClick();
        Intent play = started();
        assertEquals(base + "/series/demo/demo123/5001102.mp4", ((PlayerModel) play.getParcelableExtra("player_model")).getMedia_url());
        assertEquals(1, play.getIntExtra("position", -1));
    }
}
