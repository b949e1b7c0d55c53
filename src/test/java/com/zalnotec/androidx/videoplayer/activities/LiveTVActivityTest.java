package com.zalnotec.androidx.videoplayer.activities;

import static com.zalnotec.androidx.videoplayer.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fof.android.vlcplayer.VLCPlayer;
import com.castsdk.device.ConnectableDevice;
import com.castsdk.discovery.DiscoveryManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.libsdk.epg.EPGView;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.AppDriver;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.EpgFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveEPGFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveFullScreenFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveFullScreenFragmentForsc;
import com.zalnotec.androidx.videoplayer.fragments.LiveRadioFragment;
import com.zalnotec.androidx.videoplayer.fragments.MultiScreenFragment;
import com.zalnotec.androidx.videoplayer.fragments.RemainderListFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsPlayerSelectionFragment;
import com.zalnotec.androidx.videoplayer.fragments.cat247.LiveClassicFragment247;
import com.zalnotec.androidx.videoplayer.fragments.cat247.LiveEPGFragment247;
import com.zalnotec.androidx.videoplayer.fragments.cat247.LiveFullScreenFragment247;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.services.MyIntentService;
import com.zalnotec.androidx.videoplayer.views.FlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import stubs.server.StubServer;
import unnamed.AppConstants;
import unnamed.BackgroundTask;
import unnamed.EpgLoader;

@RunWith(RobolectricTestRunner.class)
public class LiveTVActivityTest {
    private StubServer server;
    private ContentRepository repo;
    private ConnectionInfoModel connection;
    /** The device's time zone before the case, given back after it. */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        RemoteConfigModel config = new RemoteConfigModel();
        config.setRemind_me(true);
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        MyApplication.getInstance().getPrefManager().setPlayerForLiveTv(AppConstants.PLAYER_EXO);
        MyApplication.getInstance().getPrefManager().setPlayerFor247(AppConstants.PLAYER_EXO);
        // Live streams as MPEG-TS unless a test picks HLS.
        MyApplication.getInstance().getPrefManager().setStreamFormat("ts");
        repo = ContentRepository.init(RuntimeEnvironment.getApplication());
        EpgLoader.isDownloading = false;
        connection = new ConnectionInfoModel();
        connection.setUid(1);
        connection.setFriendly_name("Test");
        connection.setType("portal");
        connection.setDomain_url(server.baseUrl());
        connection.setUsername("demo");
        connection.setPassword("demo123");
        query(() -> {
            if (repo.getConnectionByUid(1) == null) repo.saveConnection(connection);
            return null;
        });
        Activity fetch = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), FetchDataActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("fromMain", true).putExtra("media_type", "live"));
        assertTrue(AppDriver.waitFor(fetch::isFinishing, 30000));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        // A guide load that the case started ends within it: the load's end, posted to the main
        // looper, would be dropped with the case, and later cases would wait for it in vain.
        if (EpgLoader.isActive) waitFor(() -> !EpgLoader.isActive);
        TimeZone.setDefault(zone);
    }

    /**
     * Moves the device to the zone where it is now past two in the afternoon: a catch-up list shows
     * only today's past shows, and just after midnight a two-hour channel has none yet.
     */
    private static void afternoon() {
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(14 - LocalTime.now(ZoneOffset.UTC).getHour())));
    }

    private static <T> T query(Callable<T> read) throws Exception {
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    private int programmes() {
        try {
            return query(() -> repo.getEpgList()).size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Intent live(String mediaType, String group) {
        return new Intent(RuntimeEnvironment.getApplication(), LiveTVActivity.class)
                .putExtra("media_type", mediaType).putExtra("connectionInfoModel", connection)
                .putExtra("currentlySelectedGroupName", group);
    }

    /** Lets the main looper run, its clock moving on, until the condition holds. */
    private static boolean waitFor(BooleanSupplier condition) {
        return AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        }, 20000);
    }

    /** A view of the screen's fragment, once the channel load has placed that fragment. */
    private static <T extends View> T placed(Activity activity, int id) {
        assertTrue(waitFor(() -> activity.findViewById(id) != null));
        return activity.findViewById(id);
    }

    private static void click(ViewGroup list, String option) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(option)) list.getChildAt(i).performClick();
        }
    }

    /** Live TV's Sports group opened with this config, once its channels are listed. */
    private LiveTVActivity sports(RemoteConfigModel config) {
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("live", "Sports"));
        RecyclerView channels = placed(activity, R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 1 && texts(channels.getChildAt(0)).contains("Purple Sports")));
        return activity;
    }

    /** Long-presses a channel row and taps the option of its menu. */
    private static void chooseFromMenu(View channel, String option) {
        channel.performLongClick();
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()));
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_popup);
        assertTrue(waitFor(() -> options.getChildCount() > 0));
        click(options, option);
    }

    /** The texts a user sees: those of views shown, with their parents. */
    private static List<String> shownTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static String playing(LiveTVActivity activity) {
        return activity.exoPlayer == null || activity.exoPlayer.getCurrentMediaItem() == null ? null
                : activity.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void choosingAChannelPlaysItsPlaylistStreamUrl() {
        MyApplication.getInstance().getPrefManager().setStreamFormat("m3u8");
        LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("live", "Sports"));
        RecyclerView channels = placed(activity, R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getAdapter() != null && channels.getChildCount() > 1));
        assertTrue(texts(channels.getChildAt(1)).contains("Motor Channel"));
        channels.getChildAt(1).performClick();
        assertTrue(waitFor(() -> playing(activity) != null));
        assertEquals(server.baseUrl() + "/live/demo/demo123/202.m3u8", playing(activity));
    }

    /** A player app on the device, picked for live TV. */
    private static void installLivePlayer() {
        MyApplication.getInstance().getPrefManager().setPlayerForLiveTv(AppDriver.installPlayer());
    }

    @Test
    public void aChannelPlayedAgainOpensTheInstalledPlayerPickedForLiveTvElseFullScreen() {
        installLivePlayer();
        LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("live", "Sports"));
        RecyclerView channels = placed(activity, R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 1));
        channels.getChildAt(1).performClick();
        assertTrue(waitFor(() -> activity.currentChannelModel != null));
        channels.getChildAt(1).performClick();
        Intent external = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("org.example.tvplay", external.getPackage());
        assertEquals(server.baseUrl() + "/live/demo/demo123/202.ts", external.getDataString());

        // Settings, Player selection, Live TV: "Internal Player" plays in the app.
        SettingsFragmentActivity settings = (SettingsFragmentActivity) AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class)
                .putExtra("req_tag", 4).putExtra("req_name", "settings").putExtra("connectionInfoModel", connection));
        ((SettingsPlayerSelectionFragment) settings.currentFragment).liveTv.performClick();
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_popup);
        assertTrue(waitFor(() -> options.getChildCount() > 2));
        click(options, AppConstants.PLAYER_OPTION_INTERNAL);
        channels.getChildAt(1).performClick();
        assertTrue(waitFor(() -> activity.currentFragment instanceof LiveFullScreenFragment));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private List<BaseModel> recents() {
        try {
            return query(() -> repo.getBaseModels(1));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // The newest recent's name; null while there is none or its channel row is not there.
    private String firstRecent() {
        List<BaseModel> list = recents();
        return list.isEmpty() || list.get(0) == null ? null : ((LiveChannelWithEpgModel) list.get(0)).getLiveTVModel().getName();
    }

    @Test
    public void playingAChannelWithRecentPlayOnKeepsItInItsGroupAndInRecentsWhenTappedAgain() throws Exception {
        RemoteConfigModel config = new RemoteConfigModel();
        config.setRecent_play(true);
        LiveTVActivity activity = sports(config);
        RecyclerView channels = activity.findViewById(R.id.recycler_channels);
        // Other background work holds the app's task queue while the channel is tapped, plays and
        // is tapped again (the full screen); once it ends, the taps' and the play's work has run
        // before the next task.
        CountDownLatch busy = new CountDownLatch(1);
        background(() -> {
            busy.await();
            return null;
        });
        try {
            channels.getChildAt(1).performClick();
            assertTrue(waitFor(() -> playing(activity) != null));
            channels.getChildAt(1).performClick();
            assertTrue(waitFor(() -> activity.currentFragment instanceof LiveFullScreenFragment));
        } finally {
            busy.countDown();
        }
        queuedWorkDone();
        // Recents finds the played channel: it was not deleted from its group, and its entry is first.
        assertEquals("Motor Channel", firstRecent());
    }

    @Test
    public void aChannelHandedToAnInstalledAppFromTheLongPressMenuStaysInRecents() throws Exception {
        // Settings, External players: the installed app is listed.
        ExternalPlayerModel app = new ExternalPlayerModel();
        app.setPlayer_name("TV Play");
        app.setPlayer_package_name(AppDriver.installPlayer());
        query(() -> {
            repo.saveExternalPlayer(app);
            return null;
        });
        RemoteConfigModel config = new RemoteConfigModel();
        config.setRecent_play(true);
        LiveTVActivity activity = sports(config);
        RecyclerView channels = activity.findViewById(R.id.recycler_channels);
        channels.getChildAt(0).performClick();
        assertTrue(waitFor(() -> "Purple Sports".equals(firstRecent())));
        channels.getChildAt(1).performClick();
        assertTrue(waitFor(() -> "Motor Channel".equals(firstRecent()) && recents().size() == 2));
        chooseFromMenu(channels.getChildAt(0), "org.example.tvplay");
        Intent external = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("org.example.tvplay", external.getPackage());
        assertEquals(server.baseUrl() + "/live/demo/demo123/201.ts", external.getDataString());
        // Once the taps' background work has run, History still holds both channels.
        queuedWorkDone();
        assertEquals(2, recents().size());
        assertEquals("Purple Sports", ((LiveChannelWithEpgModel) recents().get(1)).getLiveTVModel().getName());
    }

    /** Waits until the tasks queued on the app's background task queue before this call have run. */
    private static void queuedWorkDone() {
        AtomicBoolean done = new AtomicBoolean();
        background(() -> {
            done.set(true);
            return null;
        });
        assertTrue(waitFor(done::get));
    }

    /** Runs the work on the app's background task queue, after the tasks queued before it. */
    private static void background(Callable<?> work) {
        new BackgroundTask<Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    work.call();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return null;
            }
        }.execute();
    }

    @Test
    public void groupArrowMovesToTheNextGroup() {
        LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("live", "Sports"));
        RecyclerView channels = placed(activity, R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 1));
        activity.findViewById(R.id.iv_right_category).performClick();
        assertTrue(waitFor(() -> channels.getChildCount() == 1 && texts(channels.getChildAt(0)).contains("Kids Club")));
        assertEquals("Kids", ((TextView) activity.findViewById(R.id.text_channel_category_name)).getText().toString());
    }

    @Test
    public void appIssueReportFromTheLiveMenuIsSent() {
        // Mail reporting on (its mail server refuses the connection), then the report address.
        RemoteConfigModel config = new RemoteConfigModel();
        config.setReport_api(server.baseUrl() + "/report/");
        config.setReport_issue_to_email("reports@purple.test");
        config.setReport_issue_from_email("app@purple.test");
        config.setSmtp_server("127.0.0.1");
        config.setSmtp_port("1");
        config.setSmtp_username("app");
        config.setSmtp_pass("secret");
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("live", "Sports"));
        activity.findViewById(R.id.live_menu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.linear_report_app).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.sf_linear).performClick();
        ((EditText) report.findViewById(R.id.et_des)).setText("The picture freezes");
        report.findViewById(com.fof.android.vlcplayer.R.id.btn_ok).performClick();
        // The server took it (an error answer shows "Sent successfully").
        assertTrue(waitFor(() -> "Sent Successfully".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void tappingThePlayingRadioChannelOpensItFullScreen() {
        MyApplication.getInstance().getPrefManager().setPlayerForLiveTv(AppConstants.PLAYER_OPTION_INTERNAL);
        LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("radio_streams", "Radio"));
        RecyclerView channels = placed(activity, R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 0 && texts(channels.getChildAt(0)).contains("Purple Radio")));
        // The first channel plays as the list opens.
        assertTrue(waitFor(() -> activity.currentChannelModel != null));
        channels.getChildAt(0).performClick();
        assertTrue(waitFor(() -> activity.currentFragment instanceof LiveFullScreenFragment
                && ((LiveFullScreenFragment) activity.currentFragment).groupTitleText != null));
        assertEquals(activity.getString(R.string.radiochannels),
                ((LiveFullScreenFragment) activity.currentFragment).groupTitleText.getText().toString());
    }

    @Test
    public void aChannelTappedAgainInTheRadioScreenWithRecentPlayOnStaysInRecents() throws Exception {
        RemoteConfigModel config = new RemoteConfigModel();
        config.setRecent_play(true);
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("radio_streams", "Radio"));
        RecyclerView channels = placed(activity, R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 0 && texts(channels.getChildAt(0)).contains("Purple Radio")));
        // The group arrow goes on from Radio, the last group, to News.
        activity.findViewById(R.id.iv_right_category).performClick();
        assertTrue(waitFor(() -> channels.getChildCount() > 1 && texts(channels.getChildAt(1)).contains("City News 24")));
        channels.getChildAt(1).performClick();
        assertTrue(waitFor(() -> playing(activity) != null && playing(activity).endsWith("/102.ts")));
        channels.getChildAt(1).performClick();
        assertTrue(waitFor(() -> activity.currentFragment instanceof LiveFullScreenFragment));
        queuedWorkDone();
        assertEquals("City News 24", firstRecent());
        // History is left empty, as the other cases find it.
        query(() -> {
            repo.deleteBaseModels(1);
            return null;
        });
    }

    @Test
    public void radioRefreshStoresAChannelNamedBeyondAsciiAsTheServerSpellsIt() throws Exception {
        StubServer other = AppDriver.serverWithNonAsciiName();
        try {
            connection.setDomain_url(other.baseUrl());
            LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("radio_streams", "Radio"));
            placed(activity, R.id.live_menu).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.linear_refresh).performClick();
            assertTrue(waitFor(() -> names("News").contains("\u010cesk\u00e1 Zpr\u00e1vy \u65b0\u95fb")));
            // The guide that the refresh loads next comes from this server too: it is let end first.
            waitFor(() -> !EpgLoader.isActive);
        } finally {
            other.stop();
        }
    }

    @Test
    public void theRadioGroupArrowsKeepTheGroupShownWhenThe247RuleSkipsEveryGroup() {
        // No group name holds "24", so in 24/7 mode every group is skipped.
        AppConstants.is247Mode = true;
        try {
            LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("radio_streams", "Radio"));
            RecyclerView channels = placed(activity, R.id.recycler_channels);
            assertTrue(waitFor(() -> channels.getChildCount() > 0 && texts(channels.getChildAt(0)).contains("Purple Radio")));
            activity.findViewById(R.id.iv_right_category).performClick();
            activity.findViewById(R.id.iv_left_category).performClick();
            assertTrue(waitFor(() -> channels.getChildCount() == 1 && texts(channels.getChildAt(0)).contains("Purple Radio")));
        } finally {
            AppConstants.is247Mode = false;
        }
    }

    @Test
    public void sortingTheRadioScreensListAToZPutsItsChannelsInNameOrder() {
        LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("radio_streams", "News"));
        RecyclerView channels = placed(activity, R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 1 && texts(channels.getChildAt(0)).contains("Purple News")));
        activity.findViewById(R.id.live_menu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.linear_sorting).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        assertTrue(waitFor(() -> texts(channels.getChildAt(0)).contains("City News 24")
                && texts(channels.getChildAt(1)).contains("Purple News")));
    }

    private List<String> names(String group) {
        try {
            List<String> names = new ArrayList<>();
            for (LiveChannelModel channel : query(() -> repo.getLiveChannelsInGroup(1, group))) names.add(channel.getName());
            return names;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void epgGuideListsTheServersProgrammeForAChannel() throws Exception {
        String now = null;
        try (Response table = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl()
                + "/player_api.php?username=demo&password=demo123&action=get_simple_data_table&stream_id=201").build()).execute()) {
            for (JsonElement row : JsonParser.parseString(table.body().string()).getAsJsonObject().getAsJsonArray("epg_listings")) {
                if (row.getAsJsonObject().get("now_playing").getAsInt() == 1) {
                    now = new String(Base64.getDecoder().decode(row.getAsJsonObject().get("title").getAsString()));
                }
            }
        }
        assertTrue(waitFor(() -> !EpgLoader.isActive && programmes() > 0));
        LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("epg", "Sports"));
        String programme = now;
        assertTrue(waitFor(() -> texts(activity.findViewById(R.id.epg_view)).containsAll(Arrays.asList("Purple Sports", programme))));
    }

    @Test
    public void switchingTheGuideToTheNewLayoutShowsTheProgramGuide() {
        LiveTVActivity classic = (LiveTVActivity) AppDriver.launch(live("epg", "Sports"));
        assertTrue(waitFor(() -> classic.findViewById(R.id.btnSwitchEpg) != null));
        classic.findViewById(R.id.btnSwitchEpg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LiveTVActivity guide = (LiveTVActivity) AppDriver.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(waitFor(() -> guide.currentFragment instanceof LiveEPGFragment && guide.currentFragment.isAdded()
                && guide.currentFragment.getChildFragmentManager().findFragmentById(R.id.flEPG) instanceof EpgFragment));
    }

    @Test
    public void theProgramGuideComesBackWhenTheScreenIsRecreated() {
        MyApplication.getInstance().getPrefManager().setGenSetShowEpgOldLayout(false);
        ActivityController<LiveTVActivity> screen = Robolectric.buildActivity(LiveTVActivity.class, live("epg", "Sports")).setup();
        assertTrue(waitFor(() -> screen.get().currentFragment.isAdded()
                && screen.get().currentFragment.getChildFragmentManager().findFragmentById(R.id.flEPG) instanceof EpgFragment));
        // A rotation: the system rebuilds the guide, and the screen fills it with its channels again.
        screen.recreate();
        assertTrue(waitFor(() -> screen.get().currentFragment != null && screen.get().currentFragment.isAdded()
                && screen.get().currentFragment.getChildFragmentManager().findFragmentById(R.id.flEPG) instanceof EpgFragment
                && !((EpgFragment) screen.get().currentFragment.getChildFragmentManager().findFragmentById(R.id.flEPG)).getChannels().isEmpty()));
    }

    @Test
    public void guidePreviewHandsItsChannelToTheInstalledPlayerElseOpensFullScreen() {
        installLivePlayer();
        LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("epg", "Sports"));
        EPGView guide = placed(activity, R.id.epg_view);
        assertTrue(waitFor(() -> guide.getChildCount() > 0));
        // Nothing tapped yet: the guide shows its first channel.
        activity.findViewById(R.id.player_view).performClick();
        Intent external = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("org.example.tvplay", external.getPackage());
        assertEquals(server.baseUrl() + "/live/demo/demo123/201.ts", external.getDataString());

        MyApplication.getInstance().getPrefManager().setPlayerForLiveTv(AppConstants.PLAYER_OPTION_INTERNAL);
        activity.findViewById(R.id.player_view).performClick();
        assertTrue(waitFor(() -> activity.currentFragment instanceof LiveFullScreenFragment));
    }

    @Test
    public void aShowPickedInTheFullScreensCatchupListPlaysInTheLivePlayer() {
        afternoon();
        RemoteConfigModel config = new RemoteConfigModel();
        config.setCloudcatchup(true);
        LiveTVActivity activity = sports(config);
        RecyclerView channels = activity.findViewById(R.id.recycler_channels);
        chooseFromMenu(channels.getChildAt(0), activity.getString(R.string.str_cloud_catchup));
        assertTrue(waitFor(() -> activity.currentFragment instanceof LiveFullScreenFragment
                && ((LiveFullScreenFragment) activity.currentFragment).catchUpChannelsGrid.getChildCount() > 0));
        ((LiveFullScreenFragment) activity.currentFragment).catchUpChannelsGrid.getChildAt(0).performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        PlayerModel show = player.getParcelableExtra("player_model");
        // The live session's player (Exo) plays the show.
        assertEquals(AppConstants.PLAYER_EXO, show.getWhat());
        assertTrue(show.getMedia_url(), show.getMedia_url().startsWith(server.baseUrl() + "/streaming/timeshift.php?")
                && show.getMedia_url().contains("&stream=201&"));
    }

    @Test
    public void catchupShowPlaysItsTimeshiftUrl() throws Exception {
        MyApplication.getInstance().getPrefManager().setCatchupPlayer(AppConstants.PLAYER_OPTION_INTERNAL);
        Activity catchup = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), CatchupActivity.class)
                .putExtra("media_type", "catch_up").putExtra("connectionInfoModel", connection)
                .putExtra("currentlySelectedGroupName", "Sports"));
        RecyclerView channels = placed(catchup, R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 0 && texts(channels.getChildAt(0)).contains("Purple Sports")));
        channels.getChildAt(0).performClick();
        Activity shows = AppDriver.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(waitFor(() -> shows.findViewById(R.id.recycler_category) != null
                && ((RecyclerView) shows.findViewById(R.id.recycler_category)).getChildCount() > 0));
        ((RecyclerView) shows.findViewById(R.id.recycler_category)).getChildAt(0).performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        String url = ((PlayerModel) player.getParcelableExtra("player_model")).getMedia_url();
        assertTrue(url, url.matches(Pattern.quote(server.baseUrl() + "/timeshift/demo/demo123/120/") + "[0-9-]+:[0-9]{2}-[0-9]{2}/201\\.ts"));
        try (Response stream = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, stream.code());
        }
    }

    @Test
    public void favouriteToggledInTheListStaysAfterARestart() {
        LiveTVActivity first = (LiveTVActivity) AppDriver.launch(live("live", "Sports"));
        RecyclerView channels = placed(first, R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 1));
        chooseFromMenu(channels.getChildAt(1), first.getString(R.string.str_add_to_favourite));
        assertTrue(waitFor(() -> channels.getChildAt(1).findViewById(R.id.img_favourite).getVisibility() == View.VISIBLE));
        first.finish();

        LiveTVActivity second = (LiveTVActivity) AppDriver.launch(live("live", "Sports"));
        RecyclerView again = placed(second, R.id.recycler_channels);
        assertTrue(waitFor(() -> again.getChildCount() > 1));
        assertEquals(View.VISIBLE, again.getChildAt(1).findViewById(R.id.img_favourite).getVisibility());
        assertEquals(View.GONE, again.getChildAt(0).findViewById(R.id.img_favourite).getVisibility());
    }

    @Test
    public void multiScreenOpensItsDefaultPanesAndEachPlaysTheChannelPickedForIt() throws Exception {
        MultiScreenActivity multi = multiScreen();
        ViewGroup panes = multi.findViewById(R.id.flowLayout);
        pickForPane(multi, panes.getChildAt(0), "Purple Sports");
        pickForPane(multi, panes.getChildAt(1), "Motor Channel");
        assertEquals(server.baseUrl() + "/live/demo/demo123/201.ts", paneSource(multi, panes.getChildAt(0)));
        assertEquals(server.baseUrl() + "/live/demo/demo123/202.ts", paneSource(multi, panes.getChildAt(1)));
    }

    /** The multi screen, its connection limit confirmed, once its three default panes are added. */
    private MultiScreenActivity multiScreen() throws Exception {
        // The login keeps the account's details, its connection limit among them.
        XstreamUserInfoModel account = new XstreamUserInfoModel();
        account.setConnection_id(1);
        try (Response auth = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl()
                + "/player_api.php?username=demo&password=demo123").build()).execute()) {
            account.setMax_connection(JsonParser.parseString(auth.body().string()).getAsJsonObject()
                    .getAsJsonObject("user_info").get("max_connections").getAsString());
        }
        query(() -> {
            repo.saveXstreamInfo(account);
            return null;
        });
        MultiScreenActivity multi = (MultiScreenActivity) AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MultiScreenActivity.class)
                .putExtra("connectionInfoModel", connection));
        // The connection limit is shown first.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ViewGroup panes = multi.findViewById(R.id.flowLayout);
        assertTrue(waitFor(() -> panes.getChildCount() == 3));
        return multi;
    }

    /** Taps the pane, then the Sports group and the channel in the picker it opens. */
    private static void pickForPane(MultiScreenActivity multi, View pane, String channel) {
        pane.performClick();
        View[] item = new View[1];
        assertTrue(waitFor(() -> (item[0] = itemShowing(multi.findViewById(R.id.extra_fragment_container), "Sports")) != null));
        item[0].performClick();
        assertTrue(waitFor(() -> (item[0] = itemShowing(multi.findViewById(R.id.extra_fragment_container), channel)) != null));
        item[0].performClick();
        assertTrue(waitFor(() -> paneSource(multi, pane) != null));
    }

    private static String paneSource(MultiScreenActivity multi, View pane) {
        Fragment fragment = multi.getSupportFragmentManager().findFragmentById(pane.getId());
        VLCPlayer player = fragment instanceof MultiScreenFragment ? ((MultiScreenFragment) fragment).vlcPlayer : null;
        return player == null || player.getSource() == null ? null : player.getSource().toString();
    }

    /** Purple Sports' next programme in the guide that no test has set a reminder for. */
    private EPGModel nextProgramme() throws Exception {
        assertTrue(waitFor(() -> !EpgLoader.isActive && programmes() > 0));
        EPGModel next = null;
        for (EPGModel programme : query(() -> repo.getEpgForChannel("purple.sports"))) {
            if (next == null && programme.getStart_time() > System.currentTimeMillis() && reminders(programme).isEmpty()) next = programme;
        }
        return next;
    }

    /** Sets a reminder for the programme from the guide; returns the guide's screen. */
    private LiveTVActivity remindFromGuide(EPGModel next) {
        LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("epg", "Sports"));
        EPGView guide = placed(activity, R.id.epg_view);
        assertTrue(waitFor(() -> guide.getChildCount() > 0));
        // The guide hands over the programme picked on the channel's row.
        ((LiveEPGFragment) activity.currentFragment).epgActionListener.onDoubleClick(0, next, guide.getChildAt(0));
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()));
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_popup);
        assertTrue(waitFor(() -> options.getChildCount() > 0));
        // The user has let the app set exact alarms.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        click(options, activity.getString(R.string.add_to_remainder));
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        assertTrue(waitFor(() -> alarms.peekNextScheduledAlarm() != null));
        return activity;
    }

    @Test
    public void reminderSetInTheGuideFiresItsNotificationAtTheProgrammeStart() throws Exception {
        // Another reminder, set before it, holds the first row.
        remindFromGuide(nextProgramme());
        EPGModel next = nextProgramme();
        LiveTVActivity activity = remindFromGuide(next);
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(next.getStart_time(), alarm.getTriggerAtMs());

        alarms.fireAlarm(alarm);
        Robolectric.buildService(MyIntentService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
        assertTrue(waitFor(() -> notifications.getNotification(100) != null));
        assertEquals(next.getProgramme_title(), shadowOf(notifications.getNotification(100)).getContentTitle().toString());

        // Its dialog marks that reminder dismissed.
        AppDriver.launch(AppDriver.started());
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_dismiss).performClick();
        assertTrue(waitFor(() -> "dismissed".equals(reminders(next).get(0).getChannelstatus())));
    }

    @Test
    public void aPendingReminderIsSetAgainWhenTheDashboardOpens() throws Exception {
        EPGModel next = nextProgramme();
        remindFromGuide(next);
        Activity dashboard = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class)
                .putExtra("connectionInfoModel", connection));
        ShadowAlarmManager alarms = shadowOf(dashboard.getSystemService(AlarmManager.class));
        assertTrue(waitFor(() -> alarms.getScheduledAlarms().stream().anyMatch(a -> a.getTriggerAtMs() == next.getStart_time())));
    }

    @Test
    @Config(qualifiers = "h2000dp") // tall enough to lay out every section of the list
    public void deletingAReminderRemovesItAndCancelsItsAlarm() throws Exception {
        EPGModel next = nextProgramme();
        // The list holds this reminder alone, whatever earlier tests set.
        query(() -> {
            for (LiveChannelModelforsc reminder : repo.getLiveModelsForSc()) repo.deleteReminder(reminder.getIds());
            return null;
        });
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(remindFromGuide(next).getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        Activity list = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), RemainderListActivity.class)
                .putExtra("connectionInfoModel", connection));
        // Robolectric keeps alarms per screen; the system keeps one list, which the list screen sees.
        AlarmManager alarmManager = list.getSystemService(AlarmManager.class);
        alarmManager.set(alarm.getType(), alarm.getTriggerAtMs(), alarm.operation);
        int saved = reminders(next).size();
        View[] row = new View[1];
        assertTrue(waitFor(() -> (row[0] = itemShowing(list.findViewById(R.id.recycler_category), next.getProgramme_title())) != null));
        row[0].performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> reminders(next).size() == saved - 1));
        assertTrue(waitFor(() -> shadowOf(alarmManager).getScheduledAlarms().isEmpty()));
    }

    /** The saved reminders for the programme. */
    private List<LiveChannelModelforsc> reminders(EPGModel programme) {
        try {
            List<LiveChannelModelforsc> found = new ArrayList<>();
            for (LiveChannelModelforsc reminder : query(() -> repo.getLiveModelsForSc())) {
                if (reminder.getStart_time() == programme.getStart_time() && programme.getProgramme_title().equals(reminder.getProgramme_title())) found.add(reminder);
            }
            return found;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The item of a list, or of a list inside it, that shows the text. */
    private static View itemShowing(View view, String text) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            View inner = itemShowing(child, text);
            if (inner != null) return inner;
            if (view instanceof RecyclerView && texts(child).stream().anyMatch(shown -> shown.contains(text))) return child;
        }
        return null;
    }

    @Test
    public void headerMenuRowsAndReminderButtonsSayWhatTheyDo() {
        LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("live", "Sports"));
        assertTrue(waitFor(() -> activity.findViewById(R.id.live_menu) != null));
        activity.findViewById(R.id.live_menu).performClick();
        List<String> menu = shownTexts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(menu.toString(), menu.containsAll(Arrays.asList(activity.getString(R.string.str_dashboard_home),
                activity.getString(R.string.sort_by), activity.getString(R.string.refresh_channels), activity.getString(R.string.settings),
                activity.getString(R.string.popup_close))));
        // The config names no sport guide, so its row stays hidden.
        assertFalse(menu.contains(activity.getString(R.string.sports_guide)));

        long now = System.currentTimeMillis();
        Activity reminder = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), DialogMessageActivity.class)
                .putExtra("noti", "{\"isreminder\":true}").putExtra("connectionInfoModel", connection)
                .putExtra("liveChannelModelforscstr", "{\"name\":\"Purple Sports\",\"stream_id\":\"201\",\"programme_title\":\"News\","
                        + "\"start_time\":" + now + ",\"end_time\":" + (now + 1800000) + "}"));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> buttons = shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(buttons.toString(), buttons.containsAll(Arrays.asList(reminder.getString(R.string.reminder_dismiss),
                reminder.getString(R.string.reminder_open_show), reminder.getString(R.string.recording_startnow))));
    }

    /** Live TV's Sports group with casting on, its second channel playing and cast to the one device found. */
    private LiveTVActivity castSports() {
        RemoteConfigModel config = new RemoteConfigModel();
        config.setIs_cast_on(true);
        LiveTVActivity activity = sports(config);
        RecyclerView channels = activity.findViewById(R.id.recycler_channels);
        channels.getChildAt(1).performClick();
        assertTrue(waitFor(() -> playing(activity) != null));

        // The cast button, then the one device found on the network.
        activity.findViewById(R.id.btn_cast_off).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        return activity;
    }

    @Test
    public void castingALiveChannelSendsItsUrlToTheDevice() {
        castSports();
        ConnectableDevice device = DiscoveryManager.getInstance().getCompatibleDevices().values().iterator().next();
        String url = server.baseUrl() + "/live/demo/demo123/202.m3u8";
        assertTrue(waitFor(() -> device.getPlayedMedia().contains(url)));
    }

    @Test
    public void aTapOnThePlayerAfterTheCastDeviceIsDisconnectedOpensTheChannelFullScreen() {
        LiveTVActivity activity = castSports();
        // Disconnected from the cast button.
        activity.findViewById(R.id.btn_cast_on).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.player_view).performClick();
        assertTrue(waitFor(() -> activity.currentFragment instanceof LiveFullScreenFragment));
    }

    /** The 24/7 screen of a code-mode playlist, on its Sports group. */
    private LiveTVActivity247 twentyFourSeven() throws Exception {
        ConnectionInfoModel code = new ConnectionInfoModel();
        code.setUid(2);
        code.setFriendly_name("Code");
        code.setType("portal");
        code.setDomain_url(server.baseUrl());
        code.setUsername("demo");
        code.setPassword("demo123");
        code.setIscodemode("true");
        try (Response login = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/online/login")
                .post(new FormBody.Builder().add("code", "246810").build()).build()).execute()) {
            code.setCodelogindata(login.body().string());
        }
        query(() -> {
            if (repo.getConnectionByUid(2) == null) repo.saveConnection(code);
            return null;
        });
        Activity fetch = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), FetchDataActivity.class)
                .putExtra("connectionInfoModel", code).putExtra("fromMain", true).putExtra("media_type", "24_7"));
        assertTrue(AppDriver.waitFor(fetch::isFinishing, 30000));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return (LiveTVActivity247) AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), LiveTVActivity247.class)
                .putExtra("media_type", "24_7").putExtra("connectionInfoModel", code).putExtra("currentlySelectedGroupName", "Sports"));
    }

    @Test
    public void twentyFourSevenScreenPlaysItsChannel() throws Exception {
        LiveTVActivity247 activity = twentyFourSeven();
        RecyclerView channels = placed(activity, R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 1 && texts(channels.getChildAt(1)).contains("Motor Channel")));
        channels.getChildAt(1).performClick();
        assertTrue(waitFor(() -> activity.exoPlayer != null && activity.exoPlayer.getCurrentMediaItem() != null));
        assertEquals(server.baseUrl() + "/live/demo/demo123/202.ts", activity.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void aPlaying247ChannelTappedAgainWithRecentPlayOnStaysFirstInRecents() throws Exception {
        RemoteConfigModel config = new RemoteConfigModel();
        config.setRecent_play(true);
        // The 24/7 list reads the config's fields that the app keeps one by one.
        MyApplication.getInstance().getPrefManager().saveRemoteConfig(config);
        LiveTVActivity247 activity = twentyFourSeven();
        RecyclerView channels = placed(activity, R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 1 && texts(channels.getChildAt(1)).contains("Motor Channel")));
        channels.getChildAt(1).performClick();
        assertTrue(waitFor(() -> activity.exoPlayer != null && activity.exoPlayer.getCurrentMediaItem() != null
                && activity.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString().contains("/202.")));
        // Tapped again, the playing channel opens full screen.
        channels.getChildAt(1).performClick();
        assertTrue(waitFor(() -> activity.currentFragment instanceof LiveFullScreenFragment247));
        queuedWorkDone();
        List<BaseModel> recents = query(() -> repo.getBaseModels(2));
        assertEquals("Motor Channel", ((LiveChannel247WithEpgModel) recents.get(0)).getLiveTVModel().getName());
    }

    @Test
    public void cloudCatchupInThe247ListListsTheChannelsShowsAndPlaysAPickedOne() throws Exception {
        afternoon();
        RemoteConfigModel config = new RemoteConfigModel();
        config.setCloudcatchup(true);
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        LiveTVActivity247 activity = twentyFourSeven();
        RecyclerView channels = placed(activity, R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 1 && texts(channels.getChildAt(0)).contains("Purple Sports")));
        // Motor Channel plays; the long-pressed Purple Sports' shows are listed all the same.
        channels.getChildAt(1).performClick();
        assertTrue(waitFor(() -> activity.exoPlayer != null && activity.exoPlayer.getCurrentMediaItem() != null
                && activity.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString().equals(server.baseUrl() + "/live/demo/demo123/202.ts")));
        chooseFromMenu(channels.getChildAt(0), activity.getString(R.string.str_cloud_catchup));
        assertTrue(waitFor(() -> activity.currentFragment instanceof LiveFullScreenFragment247
                && ((LiveFullScreenFragment247) activity.currentFragment).catchUpGrid.getChildCount() > 0));
        ((LiveFullScreenFragment247) activity.currentFragment).catchUpGrid.getChildAt(0).performClick();
        PlayerModel show = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra("player_model");
        assertTrue(show.getMedia_url(), show.getMedia_url().startsWith(server.baseUrl() + "/streaming/timeshift.php?username=demo&password=demo123&stream=201&"));
    }

    @Test
    public void cloudTimeShiftInThe247ListHandsTheShowToTheAppPickedForCatchup() throws Exception {
        MyApplication.getInstance().getPrefManager().setCatchupPlayer(AppDriver.installPlayer());
        RemoteConfigModel config = new RemoteConfigModel();
        config.setCloudTimeShift(true);
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        LiveTVActivity247 activity = twentyFourSeven();
        // The account info a code login keeps for its playlist.
        XstreamUserInfoModel account = new XstreamUserInfoModel();
        account.setConnection_id(2);
        query(() -> {
            repo.saveXstreamInfo(account);
            return null;
        });
        RecyclerView channels = placed(activity, R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 0 && texts(channels.getChildAt(0)).contains("Purple Sports")));
        chooseFromMenu(channels.getChildAt(0), activity.getString(R.string.str_cloud_time_shift));
        // No time-shift plugin on the device: its warning's cancel plays the show as it is.
        ShadowDialog.getLatestDialog().findViewById(com.fof.android.vlcplayer.R.id.btn_cancel).performClick();
        Intent[] external = new Intent[1];
        assertTrue(waitFor(() -> (external[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals("org.example.tvplay", external[0].getPackage());
        assertTrue(external[0].getDataString(), external[0].getDataString().startsWith(server.baseUrl() + "/streaming/timeshift.php?username=demo&password=demo123&stream=201&"));
    }

    /** The live list's Cloud time shift on Purple Sports, past the plugin warning, with this config, plays the show in the app. */
    private void cloudTimeShiftPlaysInTheApp(RemoteConfigModel config) throws Exception {
        // The account info a login keeps, and the programmes the fetch loads.
        XstreamUserInfoModel account = new XstreamUserInfoModel();
        account.setConnection_id(1);
        query(() -> {
            repo.saveXstreamInfo(account);
            return null;
        });
        assertTrue(waitFor(() -> !EpgLoader.isActive && programmes() > 0));
        config.setCloudTimeShift(true);
        LiveTVActivity activity = sports(config);
        chooseFromMenu(((RecyclerView) activity.findViewById(R.id.recycler_channels)).getChildAt(0), activity.getString(R.string.str_cloud_time_shift));
        ShadowDialog.getLatestDialog().findViewById(com.fof.android.vlcplayer.R.id.btn_cancel).performClick();
        Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(VideoPlayerActivity.class.getName(), started[0].getComponent().getClassName());
        String url = ((PlayerModel) started[0].getParcelableExtra("player_model")).getMedia_url();
        assertTrue(url, url.startsWith(server.baseUrl() + "/streaming/timeshift.php?username=demo&password=demo123&stream=201&"));
    }

    @Test
    public void cloudTimeShiftWithNoneForCatchupPlaysTheShowInTheApp() throws Exception {
        MyApplication.getInstance().getPrefManager().setCatchupPlayer(AppConstants.NONE);
        RemoteConfigModel config = new RemoteConfigModel();
        config.setApp_mode("Xstream");
        cloudTimeShiftPlaysInTheApp(config);
    }

    @Test
    public void cloudTimeShiftPlaysTheShowOfAChannelListedWithoutItsProgrammes() throws Exception {
        // No app_mode: the list holds channels without their programme rows.
        cloudTimeShiftPlaysInTheApp(new RemoteConfigModel());
    }

    @Test
    public void aChannelOfAnAccountLimitedToOneConnectionPlaysWithoutP2p() throws Exception {
        // The account allows one connection; the server and the user have P2P on.
        XstreamUserInfoModel account = new XstreamUserInfoModel();
        account.setConnection_id(1);
        account.setMax_connection("1");
        query(() -> {
            repo.saveXstreamInfo(account);
            return null;
        });
        assertTrue(waitFor(() -> !EpgLoader.isActive && !EpgLoader.isDownloading));
        MyApplication.getInstance().getPrefManager().setKeyP2pEnable(true);
        RemoteConfigModel config = new RemoteConfigModel();
        config.setIsp2penabled("true");
        LiveTVActivity activity = sports(config);
        ((RecyclerView) activity.findViewById(R.id.recycler_channels)).getChildAt(1).performClick();
        assertTrue(waitFor(() -> playing(activity) != null && playing(activity).contains("/202.")));
        // The stream plays straight from the server, not through P2P (which plays it as HLS).
        assertEquals(server.baseUrl() + "/live/demo/demo123/202.ts", playing(activity));
    }

    @Test
    public void aChannelTappedInTheFullScreensListPlaysInTheApp() {
        LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("live", "Sports"));
        RecyclerView channels = placed(activity, R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 1));
        channels.getChildAt(1).performClick();
        assertTrue(waitFor(() -> playing(activity) != null));
        channels.getChildAt(1).performClick();
        assertTrue(waitFor(() -> activity.currentFragment instanceof LiveFullScreenFragment));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Tapping the player opens the full screen's channel list (a first tap may only hide the
        // programme info); Purple Sports is tapped there.
        View screen = activity.currentFragment.getView();
        screen.findViewById(R.id.player_view).performClick();
        if (screen.findViewById(R.id.rl_info).getVisibility() != View.VISIBLE) screen.findViewById(R.id.player_view).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_info).getVisibility());
        RecyclerView list = screen.findViewById(R.id.rvFullscreenChannel);
        assertTrue(waitFor(() -> list.getChildCount() > 0 && texts(list.getChildAt(0)).contains("Purple Sports")));
        list.getChildAt(0).performClick();
        assertTrue(waitFor(() -> (server.baseUrl() + "/live/demo/demo123/201.ts").equals(playing(activity))));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theFullScreensGroupArrowsKeepTheGroupShownWhenTheHideAdultRuleSkipsEveryGroup() {
        // No group name holds "24", so with hideAdult on every group is skipped.
        AppConstants.hideAdult = true;
        try {
            LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("live", "Sports"));
            RecyclerView channels = placed(activity, R.id.recycler_channels);
            assertTrue(waitFor(() -> channels.getChildCount() > 1));
            channels.getChildAt(1).performClick();
            assertTrue(waitFor(() -> playing(activity) != null));
            channels.getChildAt(1).performClick();
            assertTrue(waitFor(() -> activity.currentFragment instanceof LiveFullScreenFragment));
            LiveFullScreenFragment screen = (LiveFullScreenFragment) activity.currentFragment;
            screen.groupNextButton.performClick();
            screen.groupPrevButton.performClick();
            assertEquals("Sports", activity.selectedGroupName);
        } finally {
            AppConstants.hideAdult = false;
        }
    }

    /** Waits, without running the UI thread, until the app's background tasks queued so far have run. */
    private static void backgroundDone() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        background(() -> {
            done.countDown();
            return null;
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void switchingGroupsKeepsTheCachedGroupAndTheShownRowsAndATapPlaysTheRowTapped() throws Exception {
        LiveTVActivity activity = sports(new RemoteConfigModel());
        RecyclerView channels = activity.findViewById(R.id.recycler_channels);
        // Kids is in the activity's group cache; its channel tapped plays.
        List<BaseModel> kids = new ArrayList<>(query(() -> repo.getLiveChannelsByGroupAlt(1, "Kids")));
        activity.channelGroups.put("Kids", kids);
        activity.findViewById(R.id.iv_right_category).performClick();
        assertTrue(waitFor(() -> channels.getChildCount() == 1 && texts(channels.getChildAt(0)).contains("Kids Club")));
        channels.getChildAt(0).performClick();
        assertTrue(waitFor(() -> playing(activity) != null && playing(activity).contains("/301.")));
        // Back to Sports, loaded from the database: until the UI thread takes the new list the
        // rows still show Kids, and the cached Kids list stays as it was (the arrows take a click a
        // second).
        AppDriver.waitFor(() -> false, 1000);
        activity.findViewById(R.id.iv_left_category).performClick();
        backgroundDone();
        assertEquals(1, channels.getAdapter().getItemCount());
        assertTrue(waitFor(() -> channels.getChildCount() > 1));
        assertEquals(1, kids.size());
    }

    @Test
    public void reloadingTheRadioAndSwitching247GroupsKeepTheShownRowsUntilTheNewListArrives() throws Exception {
        LiveTVActivity radio = (LiveTVActivity) AppDriver.launch(live("radio_streams", "Radio"));
        RecyclerView stations = placed(radio, R.id.recycler_channels);
        assertTrue(waitFor(() -> stations.getChildCount() > 0 && texts(stations.getChildAt(0)).contains("Purple Radio")));
        List<BaseModel> shown = new ArrayList<>(((LiveRadioFragment) radio.currentFragment).channelAdapter.itemList);
        // The menu's archive switch reloads the group.
        radio.findViewById(R.id.live_menu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.linear_archive).performClick();
        backgroundDone();
        assertEquals(shown, ((LiveRadioFragment) radio.currentFragment).channelAdapter.itemList);

        LiveTVActivity247 activity = twentyFourSeven();
        RecyclerView channels = placed(activity, R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 1 && texts(channels.getChildAt(1)).contains("Motor Channel")));
        // Left shows News' two channels, then the last group, Radio's one.
        activity.findViewById(R.id.iv_left_category).performClick();
        assertTrue(waitFor(() -> texts(channels).contains("City News 24")));
        activity.findViewById(R.id.iv_left_category).performClick();
        backgroundDone();
        assertEquals(2, channels.getAdapter().getItemCount());
        assertTrue(waitFor(() -> channels.getChildCount() == 1 && texts(channels.getChildAt(0)).contains("Purple Radio")));
    }

    @Test
    public void switching247GroupsInTheFullScreenKeepsTheCachedGroupAndTheShownRows() throws Exception {
        LiveTVActivity247 activity = twentyFourSeven();
        RecyclerView list = placed(activity, R.id.recycler_channels);
        assertTrue(waitFor(() -> list.getChildCount() > 1 && texts(list.getChildAt(1)).contains("Motor Channel")));
        // News is in the activity's group cache.
        List<BaseModel> news = new ArrayList<>(query(() -> repo.getLive247ByGroup(2, "News")));
        activity.groupedChannels.put("News", news);
        // The playing channel tapped again opens the full screen, on Sports.
        list.getChildAt(1).performClick();
        assertTrue(waitFor(() -> activity.exoPlayer != null && activity.exoPlayer.getCurrentMediaItem() != null));
        list.getChildAt(1).performClick();
        assertTrue(waitFor(() -> activity.currentFragment instanceof LiveFullScreenFragment247
                && ((LiveFullScreenFragment247) activity.currentFragment).channelAdapter != null));
        LiveFullScreenFragment247 screen = (LiveFullScreenFragment247) activity.currentFragment;
        // Left shows the cached News, then Radio from the database: until the UI thread takes the
        // new list the rows still show News, and the cached News list stays as it was.
        screen.leftCategoryArrow.performClick();
        assertTrue(waitFor(() -> screen.channelGrid.getAdapter().getItemCount() == 2 && screen.channelList == news));
        screen.leftCategoryArrow.performClick();
        backgroundDone();
        assertEquals(2, screen.channelGrid.getAdapter().getItemCount());
        assertTrue(waitFor(() -> screen.channelGrid.getAdapter().getItemCount() == 1));
        assertEquals(2, news.size());
    }

    /** The full screen of the 24/7 list, opened on its playing Motor Channel, in Sports. */
    /**
     * Left twice in the 24/7 full screen: News, then Radio's one channel. Back then closes the
     * channel list and the catch-up panel.
     */
    private static void radioIn247FullScreen(LiveTVActivity247 activity, LiveFullScreenFragment247 screen) {
        screen.leftCategoryArrow.performClick();
        assertTrue(waitFor(() -> texts(screen.channelGrid).contains("City News 24")));
        screen.leftCategoryArrow.performClick();
        assertTrue(waitFor(() -> screen.channelGrid.getAdapter().getItemCount() == 1));
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /** A guide of three programmes on Purple Sports and one on Motor Channel, from this hour, for a playlist. */
    private void threeProgrammesOnSportsOneOnMotor(int connection) throws Exception {
        long hour = 3600000;
        long now = System.currentTimeMillis() / hour * hour;
        String[][] programmes = {{"purple.sports", "Match"}, {"purple.sports", "Highlights"}, {"purple.sports", "Studio"}, {"motor.channel", "Race"}};
        query(() -> {
            for (int i = 0; i < programmes.length; i++) {
                EPGModel programme = new EPGModel();
                programme.setConnection_id(connection);
                programme.setEpg_channel_id(programmes[i][0]);
                programme.setProgramme_title(programmes[i][1]);
                programme.setStart_time(now + (i % 3) * hour);
                programme.setEnd_time(now + (i % 3 + 1) * hour);
                repo.insertEpg(programme);
            }
            return null;
        });
    }

    private LiveFullScreenFragment247 twentyFourSevenFullScreen(LiveTVActivity247 activity) {
        RecyclerView list = placed(activity, R.id.recycler_channels);
        assertTrue(waitFor(() -> list.getChildCount() > 1 && texts(list.getChildAt(1)).contains("Motor Channel")));
        list.getChildAt(1).performClick();
        assertTrue(waitFor(() -> activity.exoPlayer != null && activity.exoPlayer.getCurrentMediaItem() != null));
        list.getChildAt(1).performClick();
        assertTrue(waitFor(() -> activity.currentFragment instanceof LiveFullScreenFragment247
                && ((LiveFullScreenFragment247) activity.currentFragment).channelAdapter != null));
        return (LiveFullScreenFragment247) activity.currentFragment;
    }

    @Test
    public void leftInThe247FullScreenPassesAnArchivedGroupToTheOneBeforeIt() throws Exception {
        LiveTVActivity247 activity = twentyFourSeven();
        LiveFullScreenFragment247 screen = twentyFourSevenFullScreen(activity);
        // News, the group left of Sports, is archived.
        for (LiveChannelModel247 group : activity.categories) group.setArchive(group.getCategory_name().equals("News"));
        screen.leftCategoryArrow.performClick();
        assertTrue(waitFor(() -> "Radio".equals(screen.categoryNameView.getText().toString())
                && screen.channelGrid.getAdapter().getItemCount() == 1));
    }

    @Test
    public void theRightArrowOfThe247ListKeepsItsGroupWhenEveryGroupIsArchived() throws Exception {
        LiveTVActivity247 activity = twentyFourSeven();
        RecyclerView channels = placed(activity, R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 1));
        for (LiveChannelModel247 group : activity.categories) group.setArchive(true);
        activity.findViewById(R.id.iv_right_category).performClick();
        assertEquals("Sports", activity.selectedGroupName);
    }

    @Test
    public void downInThe247FullScreenOnAShorterGroupWithoutThePlayingChannelShowsItsChannels() throws Exception {
        LiveTVActivity247 activity = twentyFourSeven();
        LiveFullScreenFragment247 screen = twentyFourSevenFullScreen(activity);
        // Motor Channel, second in Sports, plays on; down then steps through Radio's channels.
        radioIn247FullScreen(activity, screen);
        for (int press = 0; press < 2; press++) {
            screen.handleKeyEvent(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        }
        assertEquals("Purple Radio", screen.channelNameView.getText().toString());
    }

    @Test
    public void aChannelWithOneProgrammeInThe247FullScreenShowsNoNextProgrammesOfTheChannelBefore() throws Exception {
        LiveTVActivity247 activity = twentyFourSeven();
        // The 24/7 playlist's guide.
        threeProgrammesOnSportsOneOnMotor(2);
        LiveFullScreenFragment247 screen = twentyFourSevenFullScreen(activity);
        // Back closes the channel list, then the catch-up panel; up shows Purple Sports, down
        // Motor Channel again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getOnBackPressedDispatcher().onBackPressed();
        screen.handleKeyEvent(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(waitFor(() -> "Highlights".equals(screen.nextEpgNameView.getText().toString())
                && "Studio".equals(screen.secNextEpgNameView.getText().toString())));
        screen.handleKeyEvent(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(waitFor(() -> "Race".equals(screen.currentEpgNameView.getText().toString())));
        backgroundDone();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", screen.nextEpgNameView.getText().toString());
        assertEquals("", screen.secNextEpgNameView.getText().toString());
    }

    @Test
    public void leavingThe247FullScreenRightAfterMovingToAChannelGoesBackToTheList() throws Exception {
        LiveTVActivity247 activity = twentyFourSeven();
        LiveFullScreenFragment247 screen = twentyFourSevenFullScreen(activity);
        // Down moves to Purple Radio, and backs at once (each closing one panel) leave the full
        // screen.
        radioIn247FullScreen(activity, screen);
        screen.handleKeyEvent(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        for (int back = 0; back < 5 && activity.currentFragment == screen; back++) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
        assertTrue(waitFor(() -> activity.currentFragment instanceof LiveClassicFragment247 && activity.currentFragment.isResumed()));
        // The channel's programme load, due half a second after the move, and its answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        backgroundDone();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.currentFragment.isResumed());
    }

    @Test
    public void aCatchupAfterOneWhoseRetryFailedIsRetriedToo() throws Exception {
        LiveTVActivity247 activity = twentyFourSeven();
        LiveFullScreenFragment247 screen = twentyFourSevenFullScreen(activity);
        BaseModel motor = activity.currentPlayingChannel;
        // A channel the server does not know: its catch-up request and the retry both fail.
        LiveChannelModel247 unknown = new LiveChannelModel247();
        unknown.setName("Old Channel");
        unknown.setStream_id("999");
        activity.currentPlayingChannel = unknown;
        screen.showCatchupForCurrentChannel();
        assertTrue(waitFor(() -> screen.catchUpProgressBar.getVisibility() == View.GONE));
        backgroundDone();
        shadowOf(Looper.getMainLooper()).idle();
        // Again, and Motor Channel plays again while the request runs: the retry, made for Motor
        // Channel, gets its answer (no shows: it keeps no archive).
        screen.showCatchupForCurrentChannel();
        backgroundDone();
        activity.currentPlayingChannel = motor;
        assertTrue(waitFor(() -> "No Shows Found.".equals(screen.catchUpNoChannelView.getText().toString())));
    }

    @Test
    public void the247GuideShowsOnceItsChannelsAreLoaded() throws Exception {
        LiveTVActivity247 guide = (LiveTVActivity247) AppDriver.launch(new Intent(twentyFourSeven().getIntent()).putExtra("media_type", "epg"));
        assertTrue(waitFor(() -> guide.currentFragment instanceof LiveEPGFragment247
                && !((LiveEPGFragment247) guide.currentFragment).channelList.isEmpty()
                && ((LiveEPGFragment247) guide.currentFragment).progressBar.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, ((LiveEPGFragment247) guide.currentFragment).epgView.getVisibility());
    }

    @Test
    public void backOnTheFullScreenPlayerFirstHidesItsPanelThenLeavesAsItsBackButtonDoes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StandaloneActivity.class).putExtra("connectionInfoModel", connection);
        StandaloneActivity player = (StandaloneActivity) AppDriver.launch(intent);
        player.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, player.infoArea.getVisibility());
        player.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(player.isFinishing());
        StandaloneActivity again = (StandaloneActivity) AppDriver.launch(intent);
        again.findViewById(R.id.iv_back_go).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void theFullScreenPlayerSendsTheChannelsOwnUserAgent() throws Exception {
        LiveChannelModel channel = new LiveChannelModel();
        channel.setName("Purple Sports");
        channel.setStream_id("201");
        channel.setUser_agent(" PurpleBox/2.0 ");
        LiveChannelWithEpgModel shown = new LiveChannelWithEpgModel();
        shown.setLiveTVModel(channel);
        StandaloneActivity player = (StandaloneActivity) AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), StandaloneActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("liveChannelWithEpgModel", shown));
        Field headers = VLCPlayer.class.getDeclaredField("headers");
        headers.setAccessible(true);
        assertEquals("PurpleBox/2.0", ((Map<?, ?>) headers.get(player.vlcPlayer)).get("User-Agent"));
    }

    @Test
    public void theRecordingDialogRebuiltWithoutItsListenerClosesOnEitherButton() {
        // As after the process was restarted: nothing has set the listener.
        DialogActivity.setResultListener(null);
        for (int button : new int[]{com.fof.android.vlcplayer.R.id.btn_ok, com.fof.android.vlcplayer.R.id.btn_cancel}) {
            DialogActivity dialog = (DialogActivity) AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class));
            dialog.dialog.findViewById(button).performClick();
            assertTrue(dialog.isFinishing());
        }
    }

    @Test
    @Config(qualifiers = "h2000dp") // tall enough to lay out every section of the list
    public void aReminderDeletedFromItsItemMenuLeavesTheList() throws Exception {
        LiveChannelModelforsc past = new LiveChannelModelforsc();
        past.setProgramme_title("Old Match");
        past.setStart_time(System.currentTimeMillis() - 7200000);
        past.setEnd_time(System.currentTimeMillis() - 3600000);
        query(() -> {
            for (LiveChannelModelforsc reminder : repo.getLiveModelsForSc()) repo.deleteReminder(reminder.getIds());
            repo.saveLiveForSc(past);
            return null;
        });
        RemainderListActivity list = (RemainderListActivity) AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), RemainderListActivity.class)
                .putExtra("connectionInfoModel", connection));
        RemainderListFragment screen = (RemainderListFragment) list.currentFragment;
        View[] row = new View[1];
        assertTrue(waitFor(() -> (row[0] = itemShowing(screen.categoryRecycler, "Old Match")) != null));
        screen.showItemMenu(row[0], screen.expiredList, 0);
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_popup);
        assertTrue(waitFor(() -> options.getChildCount() > 0));
        click(options, list.getString(R.string.str_delete));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(screen.expiredList.isEmpty());
        assertEquals(View.VISIBLE, screen.noDataText.getVisibility());
    }

    @Test
    public void multiScreenPanesTakeTheSizesOfALayoutTypeSetOnceTheyAreShown() throws Exception {
        FlowLayout panes = multiScreen().findViewById(R.id.flowLayout);
        assertTrue(waitFor(() -> panes.getChildAt(0).getWidth() > 0));
        int width = panes.getChildAt(0).getWidth();
        panes.setCurrentLayoutType(FlowLayout.LAYOUT_TYPE_ONE);
        assertTrue(waitFor(() -> panes.getChildAt(0).getWidth() != width));
    }

    /** The reminder full screen, hosted as its code expects by the live screen, once its group is listed. */
    private static LiveFullScreenFragmentForsc reminderFullScreen(LiveTVActivity activity) {
        LiveFullScreenFragmentForsc screen = LiveFullScreenFragmentForsc.newInstance("", "");
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, screen).commitNow();
        assertTrue(waitFor(() -> screen.channelsGrid.getChildCount() > 1));
        return screen;
    }

    @Test
    public void theReminderFullScreensCatchupListShowsEachShowsDescription() {
        afternoon();
        LiveFullScreenFragmentForsc screen = reminderFullScreen(sports(new RemoteConfigModel()));
        screen.showCatchUpLayout();
        assertTrue(waitFor(() -> screen.catchUpChannelsGrid.getChildCount() > 0));
        // The server describes a show by its title, channel and start: "... on Purple Sports, ... UTC."
        List<String> show = texts(screen.catchUpChannelsGrid.getChildAt(0));
        assertTrue(show.toString(), show.stream().anyMatch(text -> text.contains(" on Purple Sports, ")));
    }

    @Test
    public void theReminderFullScreenOnAGroupWithoutChannelsOpensItsInfoPanelOnATapUpOrDown() {
        LiveFullScreenFragmentForsc screen = reminderFullScreen(sports(new RemoteConfigModel()));
        // Favourites, empty, is two groups left of Sports (the arrows take a click a second).
        for (int i = 0; i < 2; i++) {
            AppDriver.waitFor(() -> false, 1000);
            screen.leftCategoryIcon.performClick();
        }
        assertTrue(waitFor(() -> screen.noChannelText.getVisibility() == View.VISIBLE));
        assertEquals(ContentRepository.favouritesCategory, screen.channelCategoryName.getText().toString());
        // Back closes the channel list, the catch-up list and the info panel; a tap on the player
        // opens the info panel again, and Down and Up are taken there.
        for (int i = 0; i < 3; i++) {
            screen.handleBackKey();
        }
        screen.playerView.performClick();
        assertEquals(View.VISIBLE, screen.infoLayout.getVisibility());
        assertTrue(screen.handleKeyEvent(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)));
        screen.handleKeyEvent(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(View.VISIBLE, screen.infoLayout.getVisibility());
    }

    @Test
    public void theReminderFullScreenOpensItsInfoPanelOnAShorterGroupWithoutThePlayingChannel() {
        LiveTVActivity activity = sports(new RemoteConfigModel());
        RecyclerView channels = activity.findViewById(R.id.recycler_channels);
        channels.getChildAt(1).performClick();
        assertTrue(waitFor(() -> playing(activity) != null));
        // The second Sports channel plays; Kids, next, lists one other channel.
        LiveFullScreenFragmentForsc screen = reminderFullScreen(activity);
        AppDriver.waitFor(() -> false, 1000);
        screen.rightCategoryIcon.performClick();
        assertTrue(waitFor(() -> screen.channelsGrid.getChildCount() == 1 && texts(screen.channelsGrid.getChildAt(0)).contains("Kids Club")));
        for (int i = 0; i < 3; i++) {
            screen.handleBackKey();
        }
        screen.playerView.performClick();
        assertEquals(View.VISIBLE, screen.infoLayout.getVisibility());
        assertEquals("Kids Club", screen.classicChannelName.getText().toString());
    }

    @Test
    public void aChannelWithOneProgrammeInTheReminderFullScreenShowsNoNextProgrammesOfTheChannelBefore() throws Exception {
        // The guide, once loaded, replaced: three programmes on Purple Sports, one on Motor Channel.
        assertTrue(waitFor(() -> !EpgLoader.isActive && programmes() > 0));
        query(() -> {
            repo.deleteAllEpg();
            return null;
        });
        threeProgrammesOnSportsOneOnMotor(1);
        LiveFullScreenFragmentForsc screen = reminderFullScreen(sports(new RemoteConfigModel()));
        // Back closes the channel list, the catch-up list and the info panel; a tap on the player
        // shows Purple Sports, Down Motor Channel.
        for (int i = 0; i < 3; i++) {
            screen.handleBackKey();
        }
        screen.playerView.performClick();
        assertTrue(waitFor(() -> "Highlights".equals(screen.nextEpgName.getText().toString())
                && "Studio".equals(screen.secondNextEpgName.getText().toString())));
        screen.handleKeyEvent(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(waitFor(() -> "Race".equals(screen.currentEpgName.getText().toString())));
        assertEquals("", screen.nextEpgName.getText().toString());
        assertEquals("", screen.nextEpgTime.getText().toString());
        assertEquals("", screen.secondNextEpgName.getText().toString());
        assertEquals("", screen.secondNextEpgTime.getText().toString());
    }

    @Test
    public void theReminderFullScreenLoadsAGroupFromTheDatabaseWithoutChangingTheCachedGroupShownBefore() throws Exception {
        LiveTVActivity activity = sports(new RemoteConfigModel());
        List<BaseModel> kids = new ArrayList<>(query(() -> repo.getLiveChannelsByGroupAlt(1, "Kids")));
        activity.channelGroups.put("Kids", kids);
        RecyclerView channels = reminderFullScreen(activity).channelsGrid;
        // Kids comes from the cache, then Sports from the database.
        activity.findViewById(R.id.iv_right_category).performClick();
        assertTrue(waitFor(() -> channels.getChildCount() == 1 && texts(channels.getChildAt(0)).contains("Kids Club")));
        activity.findViewById(R.id.iv_left_category).performClick();
        assertTrue(waitFor(() -> channels.getChildCount() > 1));
        assertEquals(1, kids.size());
    }
}
