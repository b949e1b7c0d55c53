package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.fof.android.vlcplayer.VLCPlayer;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;
import unnamed.AppConstants;
import unnamed.BackgroundTask;

/**
 * Movies and series against the local server: a movie's details and its stream, a series'
 * episodes, and the resume position the player keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MovieSeriesTest {
    private StubServer server;
    private ConnectionInfoModel connection;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A database another test class left open would hold its rows.
        AppDatabase.destroyInstance();
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        MyApplication.getInstance().getPrefManager().saveRemoteConfig(new RemoteConfigModel());
        connection = new ConnectionInfoModel();
        connection.setUid(1);
        connection.setFriendly_name("Stub");
        connection.setType("portal");
        connection.setDomain_url(server.baseUrl());
        connection.setUsername("demo");
        connection.setPassword("demo123");
        CompletableFuture.runAsync(() -> ContentRepository.init(app).saveConnection(connection)).join();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The database singletons outlive the test's application; the next test opens a new file.
        AppDatabase.destroyInstance();
    }

    /** Runs the main looper until the condition holds; requests answer on other threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // The stub's movie 1001 as a row of the first connection carries it.
    private static VodModel heist() {
        VodModel movie = new VodModel();
        movie.setConnection_id(1);
        movie.setStream_id("1001");
        movie.setName("The Purple Heist");
        movie.setContainer_extension("mp4");
        return movie;
    }

    private Intent detailIntent(Parcelable model) {
        Intent intent = new Intent(app, MovieSeriesDetailActivity.class);
        intent.putExtra("connectionInfoModel", connection);
        intent.putExtra("media_model", model);
        return intent;
    }

    @Test
    public void movieDetailShowsServerInfoAndPlaysItsStream() throws Exception {
        VodModel movie = heist();
        MovieSeriesDetailActivity detail = Robolectric.buildActivity(MovieSeriesDetailActivity.class,
                detailIntent(movie)).setup().get();

        waitFor(() -> "Ana Ruiz".equals(text(detail, R.id.tv_directedBy)));
        assertEquals("Action, Thriller", text(detail, R.id.tv_genre));
        assertEquals("A crew plans one last job in a city that never sleeps.", text(detail, R.id.tv_description));

        detail.findViewById(R.id.tv_btn_play).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        PlayerModel playerModel = play.getParcelableExtra("player_model");
        assertEquals(server.baseUrl() + "/movie/demo/demo123/1001.mp4", playerModel.getMedia_url());
    }

    @Test
    public void movieDetailPlaysInThePlayerAppPickedForMovies() throws Exception {
        MyApplication.getInstance().getPrefManager().setPlayerForMovie(AppDriver.installPlayer());
        MovieSeriesDetailActivity detail = Robolectric.buildActivity(MovieSeriesDetailActivity.class,
                detailIntent(heist())).setup().get();
        waitFor(() -> "Ana Ruiz".equals(text(detail, R.id.tv_directedBy)));

        detail.findViewById(R.id.tv_btn_play).performClick();
        Intent external = shadowOf(app).getNextStartedActivity();
        assertEquals("org.example.tvplay", external.getPackage());
        assertEquals(server.baseUrl() + "/movie/demo/demo123/1001.mp4", external.getDataString());
    }

    @Test
    public void aMovieWithNonePickedPlaysInTheAppsPlayer() throws Exception {
        MyApplication.getInstance().getPrefManager().setPlayerForMovie(AppConstants.NONE);
        MovieSeriesDetailActivity detail = Robolectric.buildActivity(MovieSeriesDetailActivity.class,
                detailIntent(heist())).setup().get();
        waitFor(() -> "Ana Ruiz".equals(text(detail, R.id.tv_directedBy)));

        detail.findViewById(R.id.tv_btn_play).performClick();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The VLC view stands in the player's frame and plays the movie's stream.
        waitFor(() -> player.vlcPlayer.isPlaying() && player.vlcPlayer.isShown());
        assertEquals(server.baseUrl() + "/movie/demo/demo123/1001.mp4", player.vlcPlayer.getSource().toString());
    }

    // Harbour Lights' episodes, as its detail screen's Episodes button opens them, their grid laid out.
    private MovieSeriesActivity harbourLightsEpisodes() throws Exception {
        SeriesModel series = new SeriesModel();
        series.setConnection_id(1);
        series.setSeries_id("5001");
        series.setName("Harbour Lights");
        MovieSeriesDetailActivity detail = Robolectric.buildActivity(MovieSeriesDetailActivity.class,
                detailIntent(series)).setup().get();
        waitFor(() -> detail.findViewById(R.id.ll_series_btn).isShown());

        detail.findViewById(R.id.tv_btn_episodes).performClick();
        assertEquals(2, MyApplication.getInstance().getSeriesInfoModel().getSeasonList().size());
        Intent episodesIntent = shadowOf(detail).getNextStartedActivity();
        MovieSeriesActivity episodes = Robolectric.buildActivity(MovieSeriesActivity.class, episodesIntent)
                .setup().get();
        VerticalGridView grid = episodes.findViewById(R.id.list_recycler);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5);
        grid.measure(0, 0);
        grid.layout(0, 0, 1920, 1080);
        return episodes;
    }

    @Test
    public void seriesListsItsEpisodesAndPlaysOne() throws Exception {
        MovieSeriesActivity episodes = harbourLightsEpisodes();

        ((VerticalGridView) episodes.findViewById(R.id.list_recycler)).getChildAt(1).performClick();
        Intent play = shadowOf(episodes).getNextStartedActivity();
        assertEquals("seriesseasons", play.getStringExtra("whatfrom"));
        PlayerModel playerModel = play.getParcelableExtra("player_model");
        assertEquals("Harbour Lights - S1E2 - First Storm", playerModel.getMedia_name());
        assertTrue(playerModel.getMedia_url().startsWith(server.baseUrl() + "/series/demo/demo123/"));
        // Playing an episode marks it watched on a worker; the test ends once that row is stored.
        waitFor(() -> !CompletableFuture.supplyAsync(() -> ContentRepository.init(app).getWatchedEpisodes(1)).join().isEmpty());
    }

    @Test
    public void anEpisodePlaysInThePlayerAppPickedForSeries() throws Exception {
        MyApplication.getInstance().getPrefManager().setPlayerForSeries(AppDriver.installPlayer());
        MovieSeriesActivity episodes = harbourLightsEpisodes();

        ((VerticalGridView) episodes.findViewById(R.id.list_recycler)).getChildAt(1).performClick();
        Intent external = shadowOf(app).getNextStartedActivity();
        assertEquals("org.example.tvplay", external.getPackage());
        // S1E2 of series 5001.
        assertEquals(server.baseUrl() + "/series/demo/demo123/5001102.mp4", external.getDataString());
        waitFor(() -> !CompletableFuture.supplyAsync(() -> ContentRepository.init(app).getWatchedEpisodes(1)).join().isEmpty());
    }

    @Test
    public void anEpisodePlayedToItsEndWithNonePickedPlaysTheNextInTheAppsPlayer() throws Exception {
        MyApplication.getInstance().getPrefManager().setPlayerForSeries(AppConstants.NONE);
        MovieSeriesActivity episodes = harbourLightsEpisodes();

        ((VerticalGridView) episodes.findViewById(R.id.list_recycler)).getChildAt(0).performClick();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(episodes).getNextStartedActivity()).setup().get();
        waitFor(() -> player.vlcPlayer.isPlaying());
        assertEquals(server.baseUrl() + "/series/demo/demo123/5001101.mp4", player.vlcPlayer.getSource().toString());
        player.vlcPlayer.vlcEventChangeListener.onEndReached();

        VideoPlayerActivity next = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(player).getNextStartedActivity()).setup().get();
        // S1E2 plays in the app's VLC view, the session's player.
        waitFor(() -> next.vlcPlayer.isPlaying() && next.vlcPlayer.isShown());
        assertEquals(server.baseUrl() + "/series/demo/demo123/5001102.mp4", next.vlcPlayer.getSource().toString());
    }

    @Test
    public void aMovieOfAnM3uPlaylistPlaysFromItsListInThePlayerAppPickedForMovies() throws Exception {
        MyApplication.getInstance().getPrefManager().setPlayerForMovie(AppDriver.installPlayer());
        // A playlist added by its address has no account: its movies play from the list.
        ConnectionInfoModel m3u = new ConnectionInfoModel();
        m3u.setUid(2);
        m3u.setFriendly_name("Playlist");
        m3u.setType("playlist");
        m3u.setDomain_url(server.baseUrl() + "/get.php?username=demo&password=demo123");
        CompletableFuture.runAsync(() -> ContentRepository.init(app).saveConnection(m3u)).join();
        // The load asks for the playlist once the app has its config.
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(new RemoteConfigModel()));
        Activity load = AppDriver.launch(new Intent(app, FetchDataActivity.class).putExtra("connectionInfoModel", m3u)
                .putExtra("fromMain", true).putExtra("media_type", "movie"));
        assertTrue(AppDriver.waitFor(load::isFinishing, 30000));
        // The load goes on to the category list; the test opens the category itself.
        shadowOf(app).getNextStartedActivity();
        VodModel action = CompletableFuture.supplyAsync(() -> ContentRepository.init(app).getVodCategories(2, false)).join()
                .stream().filter(category -> "Action".equals(category.getCategory_name())).findFirst().get();
        MovieSeriesActivity movies = Robolectric.buildActivity(MovieSeriesActivity.class, new Intent(app, MovieSeriesActivity.class)
                .putExtra("media_type", "movie").putExtra("connectionInfoModel", m3u)
                .putExtra("currentlySelectedGroupModel", action)).setup().get();
        VerticalGridView grid = movies.findViewById(R.id.list_recycler);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        grid.measure(0, 0);
        grid.layout(0, 0, 1920, 1080);

        // The playlist's first movie.
        grid.getChildAt(0).performClick();
        Intent external = shadowOf(app).getNextStartedActivity();
        assertEquals("org.example.tvplay", external.getPackage());
        assertEquals(server.baseUrl() + "/movie/demo/demo123/1001.mp4", external.getDataString());
    }

    @Test
    public void aMovieOrSeriesFavouriteReachesTheCloudAndItsRemovalClearsIt() throws Exception {
        RemoteConfigModel config = new RemoteConfigModel();
        config.setAbout_name("Purple Player");
        config.setCloud_recent_fav("true");
        config.setCloud_recent_fav_url(server.baseUrl() + "/cloud/recentfav");
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        VodModel movie = new VodModel();
        movie.setConnection_id(1);
        movie.setStream_id("1001");
        SeriesModel series = new SeriesModel();
        series.setConnection_id(1);
        series.setSeries_id("5001");
        for (Parcelable model : new Parcelable[]{movie, series}) {
            String type = model == movie ? "movie" : "series";
            String id = model == movie ? "favorite_1001" : "favorite_5001";
            MovieSeriesDetailActivity detail = Robolectric.buildActivity(MovieSeriesDetailActivity.class,
                    detailIntent(model)).setup().get();
            detail.findViewById(R.id.tv_btn_add_favourite).performClick();
            waitFor(() -> AppDriver.cloud(server, "reqtype", "select").getAsJsonObject(type).getAsJsonArray("favorite").toString()
                    .contains("\"stream_id\":\"" + id + "\""));
            // The request's answer clears the screen's request state; the removal is tapped after it.
            AppDriver.waitFor(() -> false, 500);
            detail.findViewById(R.id.tv_btn_remove_favourite).performClick();
            waitFor(() -> AppDriver.cloud(server, "reqtype", "select").getAsJsonObject(type).getAsJsonArray("favorite").isEmpty());
        }
    }

    @Test
    public void aMovieMadeFavouriteInTheNetflixDetailShowsRemoveWhenOpenedAgain() throws Exception {
        VodModel movie = heist();
        Intent intent = new Intent(app, NetflixMovieSeriesDetailActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("media_model", movie);
        NetflixMovieSeriesDetailActivity detail = Robolectric.buildActivity(NetflixMovieSeriesDetailActivity.class,
                intent).setup().get();
        waitFor(() -> "Ana Ruiz".equals(text(detail, R.id.tv_directedBy)));
        detail.findViewById(R.id.cl_btn_add_favourite).performClick();
        waitFor(() -> detail.findViewById(R.id.cl_btn_remove_favourite).isShown());

        // Opened again from the same row, whose movie still carries no favourite flag.
        NetflixMovieSeriesDetailActivity again = Robolectric.buildActivity(NetflixMovieSeriesDetailActivity.class,
                intent).setup().get();
        waitFor(() -> "Ana Ruiz".equals(text(again, R.id.tv_directedBy)));
        waitFor(() -> again.findViewById(R.id.cl_btn_remove_favourite).isShown()
                && !again.findViewById(R.id.cl_btn_add_favourite).isShown());
    }

    @Test
    public void aNetflixFavouriteRemovedWhileItsAddIsSyncingIsRemovedFromTheCloud() throws Exception {
        RemoteConfigModel config = new RemoteConfigModel();
        config.setAbout_name("Purple Player");
        config.setCloud_recent_fav("true");
        config.setCloud_recent_fav_url(server.baseUrl() + "/cloud/recentfav");
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        Intent intent = new Intent(app, NetflixMovieSeriesDetailActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("media_model", heist());
        NetflixMovieSeriesDetailActivity detail = Robolectric.buildActivity(NetflixMovieSeriesDetailActivity.class,
                intent).setup().get();
        waitFor(() -> "Ana Ruiz".equals(text(detail, R.id.tv_directedBy)));
        detail.findViewById(R.id.cl_btn_add_favourite).performClick();
        // The add's sync request is queued when the remove button shows; the removal is tapped
        // while that request is still under way.
        waitFor(() -> detail.findViewById(R.id.cl_btn_remove_favourite).isShown());
        detail.findViewById(R.id.cl_btn_remove_favourite).performClick();
        // Tasks run one at a time in order: once this one runs, the add's answer and the
        // removal's step both wait for the main thread.
        CountDownLatch queued = new CountDownLatch(1);
        new BackgroundTask<Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                queued.countDown();
                return null;
            }
        }.execute();
        assertTrue(queued.await(30, TimeUnit.SECONDS));
        waitFor(() -> AppDriver.cloud(server, "reqtype", "select").getAsJsonObject("movie")
                .getAsJsonArray("favorite").isEmpty());
    }

    private Intent playerIntent() {
        PlayerModel playerModel = new PlayerModel();
        playerModel.setMedia_name("Movie");
        playerModel.setMedia_url(server.baseUrl() + "/movie/demo/demo123/1002.mp4");
        playerModel.setWhat("VLC Player");
        Bundle bundle = new Bundle();
        bundle.putString("connectionInfoModel1", new Gson().toJson(connection));
        Intent intent = new Intent(app, VideoPlayerActivity.class);
        intent.putExtra("player_model", playerModel);
        intent.putExtra("whatfrom", "movie");
        intent.putExtra("Stream_ids", "1002");
        intent.putExtra("bundledata", bundle);
        return intent;
    }

    @Test
    public void leavingThePlayerPartWayStoresThePositionAndReopeningResumesThere() throws Exception {
        ActivityController<VideoPlayerActivity> first = Robolectric.buildActivity(VideoPlayerActivity.class,
                playerIntent()).setup();
        VideoPlayerActivity player = first.get();
        waitFor(() -> player.vlcPlayer.isPlaying());
        player.vlcPlayer.mMediaPlayer.setTime(65000);
        player.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !CompletableFuture.supplyAsync(() -> ContentRepository.init(app).getWatchedHistory(1, "1002")).join().isEmpty());
        first.pause().stop().destroy();

        VideoPlayerActivity again = Robolectric.buildActivity(VideoPlayerActivity.class, playerIntent()).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        VLCPlayer vlc = again.vlcPlayer;
        // Playback resumes two seconds before the stored position.
        waitFor(() -> vlc.mMediaPlayer.getTime() == 63000);
    }
}
