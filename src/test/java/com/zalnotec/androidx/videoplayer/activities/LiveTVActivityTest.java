package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.zalnotec.androidx.videoplayer.fragments.LiveEPGFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.PlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.services.MyIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.regex.Pattern;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import stubs.server.StubServer;
import unnamed.AppConstants;
import unnamed.EpgLoader;

@RunWith(RobolectricTestRunner.class)
public class LiveTVActivityTest {
    private StubServer server;
    private ContentRepository repo;
    private ConnectionInfoModel connection;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        RemoteConfigModel config = new RemoteConfigModel();
        config.setRemind_me(true);
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        MyApplication.getInstance().getPrefManager().setPlayerForLiveTv(AppConstants.PLAYER_EXO);
        MyApplication.getInstance().getPrefManager().setPlayerFor247(AppConstants.PLAYER_EXO);
        // Live streams as MPEG-TS: the HLS module of media3 is not on the class path.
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

    private static void click(ViewGroup list, String option) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(option)) list.getChildAt(i).performClick();
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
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
        LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("live", "Sports"));
        RecyclerView channels = activity.findViewById(R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getAdapter() != null && channels.getChildCount() > 1));
        assertTrue(texts(channels.getChildAt(1)).contains("Motor Channel"));
        channels.getChildAt(1).performClick();
        assertTrue(waitFor(() -> playing(activity) != null));
        assertEquals(server.baseUrl() + "/live/demo/demo123/202.ts", playing(activity));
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
    public void catchupShowPlaysItsTimeshiftUrl() throws Exception {
        Activity catchup = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), CatchupActivity.class)
                .putExtra("media_type", "catch_up").putExtra("connectionInfoModel", connection)
                .putExtra("currentlySelectedGroupName", "Sports"));
        RecyclerView channels = catchup.findViewById(R.id.recycler_channels);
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
        RecyclerView channels = first.findViewById(R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 1));
        channels.getChildAt(1).performLongClick();
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_popup);
        assertTrue(waitFor(() -> options.getChildCount() > 0));
        click(options, first.getString(R.string.str_add_to_favourite));
        assertTrue(waitFor(() -> channels.getChildAt(1).findViewById(R.id.img_favourite).getVisibility() == View.VISIBLE));
        first.finish();

        LiveTVActivity second = (LiveTVActivity) AppDriver.launch(live("live", "Sports"));
        RecyclerView again = second.findViewById(R.id.recycler_channels);
        assertTrue(waitFor(() -> again.getChildCount() > 1));
        assertEquals(View.VISIBLE, again.getChildAt(1).findViewById(R.id.img_favourite).getVisibility());
        assertEquals(View.GONE, again.getChildAt(0).findViewById(R.id.img_favourite).getVisibility());
    }

    @Test
    public void reminderSetInTheGuideFiresItsNotificationAtTheProgrammeStart() throws Exception {
        assertTrue(waitFor(() -> !EpgLoader.isActive && programmes() > 0));
        EPGModel next = null;
        for (EPGModel programme : query(() -> repo.getEpgForChannel("purple.sports"))) {
            if (next == null && programme.getStart_time() > System.currentTimeMillis()) next = programme;
        }
        LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("epg", "Sports"));
        EPGView guide = activity.findViewById(R.id.epg_view);
        assertTrue(waitFor(() -> guide.getChildCount() > 0));
        // The guide hands over the programme picked on the channel's row.
        ((LiveEPGFragment) activity.currentFragment).epgActionListener.onDoubleClick(0, next, guide.getChildAt(0));
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_popup);
        assertTrue(waitFor(() -> options.getChildCount() > 0));
        // The user has let the app set exact alarms.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        click(options, activity.getString(R.string.add_to_remainder));
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        assertTrue(waitFor(() -> alarms.peekNextScheduledAlarm() != null));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(next.getStart_time(), alarm.getTriggerAtMs());

        alarms.fireAlarm(alarm);
        Robolectric.buildService(MyIntentService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
        assertTrue(waitFor(() -> notifications.getNotification(100) != null));
        assertEquals(next.getProgramme_title(), shadowOf(notifications.getNotification(100)).getContentTitle().toString());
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

    @Test
    public void castingALiveChannelSendsItsUrlToTheDevice() {
        RemoteConfigModel config = new RemoteConfigModel();
        config.setIs_cast_on(true);
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        LiveTVActivity activity = (LiveTVActivity) AppDriver.launch(live("live", "Sports"));
        RecyclerView channels = activity.findViewById(R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 1));
        channels.getChildAt(1).performClick();
        assertTrue(waitFor(() -> playing(activity) != null));

        // The cast button, then the one device found on the network.
        activity.findViewById(R.id.btn_cast_off).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ConnectableDevice device = DiscoveryManager.getInstance().getCompatibleDevices().values().iterator().next();
        String url = server.baseUrl() + "/live/demo/demo123/202.m3u8";
        assertTrue(waitFor(() -> device.getPlayedMedia().contains(url)));
    }

    @Test
    public void twentyFourSevenScreenPlaysItsChannel() throws Exception {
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

        LiveTVActivity247 activity = (LiveTVActivity247) AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), LiveTVActivity247.class)
                .putExtra("media_type", "24_7").putExtra("connectionInfoModel", code).putExtra("currentlySelectedGroupName", "Sports"));
        RecyclerView channels = activity.findViewById(R.id.recycler_channels);
        assertTrue(waitFor(() -> channels.getChildCount() > 1 && texts(channels.getChildAt(1)).contains("Motor Channel")));
        channels.getChildAt(1).performClick();
        assertTrue(waitFor(() -> activity.exoPlayer != null && activity.exoPlayer.getCurrentMediaItem() != null));
        assertEquals(server.baseUrl() + "/live/demo/demo123/202.ts", activity.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
