package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesDetailActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.SettingsVpnFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipInputStream;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ReportHelper;

/** The settings jobs that talk to the server: the VPN list and profiles, and the reports. */
@RunWith(RobolectricTestRunner.class)
public class SettingsServerJobsTest {
    private StubServer server;
    private ConnectionInfoModel connection;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        System.setProperty("purple.config.host", server.baseUrl());
        RemoteConfigModel config = new RemoteConfigModel();
        config.setVpn_url(server.baseUrl() + "/vpn/list");
        config.setVpn_user_name("vpnuser");
        config.setVpn_password("vpnpass");
        config.setReport_api(server.baseUrl() + "/report/");
        config.setCheck_ip("");
        config.setChannel_report_email_subject("Channel report");
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        connection = new ConnectionInfoModel();
        connection.setUid(1);
        connection.setType("portal");
        connection.setDomain_url(server.baseUrl());
        connection.setUsername("demo");
        connection.setPassword("demo123");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppDatabase.destroyInstance();
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
    }

    private SettingsFragmentActivity open(int reqTag) {
        Intent intent = new Intent(MyApplication.getInstance(), SettingsFragmentActivity.class)
                .putExtra("req_tag", reqTag).putExtra("connectionInfoModel", connection);
        return Robolectric.buildActivity(SettingsFragmentActivity.class, intent).setup().get();
    }

    // Runs the main looper until the condition holds (requests finish on worker threads).
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void vpnServersComeFromTheServerAndAProfileStartsTheVpn() throws Exception {
        SettingsVpnFragment vpn = (SettingsVpnFragment) connectedVpn().currentFragment;
        assertEquals(3, vpn.serverFiles.size());
        assertTrue(vpn.serverFiles.containsKey("Germany ( Frankfurt )"));
        assertTrue(VpnStatus.isVPNActive());
        assertEquals("Germany ( Frankfurt )", unnamed.AppConstants2.lastServerKey);
    }

    /** The VPN screen. It binds to the OpenVPN service, which answers with its own binder. */
    private SettingsFragmentActivity openVpn() {
        OpenVPNService service = Robolectric.setupService(OpenVPNService.class);
        shadowOf(MyApplication.getInstance()).setComponentNameAndServiceForBindService(
                new ComponentName(MyApplication.getInstance(), OpenVPNService.class), service.onBind(new Intent()));
        return open(19);
    }

    @Test
    public void aVpnServerListedWithNoCountryLeavesTheServersAfterItListed() throws Exception {
        SettingsVpnFragment vpn = (SettingsVpnFragment) openVpn().currentFragment;
        await(() -> vpn.serverFiles != null && vpn.mainLayout.getVisibility() == View.VISIBLE);
        vpn.requestCallback.onResponse("{\"files\":[{\"city\":\"Nowhere\",\"file\":\"a.ovpn\"},"
                + "{\"country\":\"Germany\",\"city\":\"Frankfurt\",\"file\":\"b.ovpn\"}]}");
        assertEquals(Collections.singletonMap("Germany ( Frankfurt )", "b.ovpn"), vpn.serverFiles);
    }

    @Test
    public void theVpnScreenShownAgainFromTheBackStackListensForTheVpnStatusOnce() {
        SettingsFragmentActivity activity = openVpn();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Fragment()).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        Intent status = new Intent(SettingsVpnFragment.ACTION_VPN_STATUS);
        assertEquals(1, shadowOf(MyApplication.getInstance()).getReceiversForIntent(status).size());
    }

    /** The VPN screen after the user picked a server listed by the server and connected to it. */
    private SettingsFragmentActivity connectedVpn() throws Exception {
        SettingsFragmentActivity activity = openVpn();
        SettingsVpnFragment vpn = (SettingsVpnFragment) activity.currentFragment;
        await(() -> vpn.serverFiles != null && vpn.mainLayout.getVisibility() == View.VISIBLE);
        vpn.serverNameText.setText("Germany ( Frankfurt )");
        vpn.autoModeLayout.performClick();
        vpn.connectButton.performClick();
        // Android asks the user to allow the app's VPN; the user allows it.
        ShadowActivity screen = shadowOf(activity);
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        await(() -> vpn.disconnectButton.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void aVpnThatDropsLeavesTheVpnScreenAnsweringAndShowsItNotConnectedASecondLater() throws Exception {
        SettingsFragmentActivity activity = connectedVpn();
        SettingsVpnFragment vpn = (SettingsVpnFragment) activity.currentFragment;

        // The VPN process ends; its status reaches the screen, which checks the VPN again a second later, not at once.
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        VpnStatus.broadcast(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, vpn.disconnectButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, vpn.connectButton.getVisibility());
        assertEquals(activity.getString(R.string.server_not_connected), vpn.statusText.getText().toString());
    }

    @Test
    public void theVpnScreenShownAgainWhileTheVpnIsUpShowsItConnectedAtOnce() throws Exception {
        SettingsFragmentActivity activity = connectedVpn();
        SettingsVpnFragment vpn = (SettingsVpnFragment) activity.currentFragment;
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Fragment()).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        long start = System.nanoTime();
        activity.getSupportFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(1));
        assertEquals(View.VISIBLE, vpn.disconnectButton.getVisibility());
        assertEquals(activity.getString(R.string.state_connected), vpn.statusText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, vpn.disconnectButton.getVisibility());
    }

    @Test
    public void aChannelReportReachesTheServerWithItsFields() throws Exception {
        // The account details saved at login go with the report.
        XstreamUserInfoModel account = new XstreamUserInfoModel();
        account.setConnection_id(1);
        account.setAccount_status("Active");
        account.setUrl("127.0.0.1");
        account.setPort("80");
        account.setHttps_port("443");
        account.setServer_protocol("https");
        account.setRtmp_port("1935");
        account.setTimezone("UTC");
        account.setTimestamp_now("1700000000");
        account.setTime_now("2023-11-14 22:13:20");
        ContentRepository repository = ContentRepository.init(MyApplication.getInstance());
        CompletableFuture.runAsync(() -> {
            repository.saveConnection(connection);
            repository.saveXstreamInfo(account);
        }).get();
        SettingsFragmentActivity activity = open(-1);
        LiveChannelModel channel = new LiveChannelModel();
        channel.setName("News One");
        channel.setNum(7);
        channel.setCategory_name("News");
        ReportHelper reports = new ReportHelper(activity);
        reports.openLiveChannelReportDialog(channel, connection, activity);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Issue type from its popup (the first issue), a description, then OK.
        dialog.findViewById(R.id.txt_issue_type).performClick();
        RecyclerView issues = reports.popupWindow.getContentView().findViewById(R.id.recycler_popup);
        issues.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        issues.layout(0, 0, 800, 2000);
        issues.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) dialog.findViewById(R.id.et_des)).setText("Picture stays black");
        dialog.findViewById(R.id.btn_ok).performClick();

        // No mail server is configured, so the report goes to the report address as JSON.
        await(() -> server.state.reports.size() == 1);
        JsonObject report = server.state.reports.get(0);
        assertEquals("YOUR_APP_CODE", report.get("app_code").getAsString());
        JsonObject channelReport = report.getAsJsonObject("channel_report");
        assertEquals("News One (7) ", channelReport.get("channel_name").getAsString());
        assertEquals("News", channelReport.get("category_name").getAsString());
        assertEquals("Channel is not loading", channelReport.get("issue_type").getAsString());
        assertEquals("Picture stays black", channelReport.get("description").getAsString());
        assertEquals("demo", report.getAsJsonObject("user_info").get("username").getAsString());
        assertEquals("Active", report.getAsJsonObject("user_info").get("status").getAsString());
    }

    @Test
    public void aMovieRequestWithoutANameIsRefusedOnTheFormAndAGoodOneIsSentOnce() throws Exception {
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        config.setMovie_show_request("true");
        MyApplication.getInstance().getPrefManager().saveRemoteConfig(config);
        VodModel movie = new VodModel();
        movie.setConnection_id(1);
        movie.setStream_id("1001");
        Activity detail = Robolectric.buildActivity(MovieSeriesDetailActivity.class, new Intent(MyApplication.getInstance(),
                MovieSeriesDetailActivity.class).putExtra("connectionInfoModel", connection).putExtra("media_model", movie)).setup().get();
        // The header's menu, "Request Movies", then Send with no name, then with one.
        ((PageHeaderView) detail.findViewById(R.id.header_view)).infoButton.performClick();
        shadowOf(MyApplication.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.linear_movies_series_request).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.btn_request_send).performClick();
        assertTrue(form.isShowing());
        assertEquals("Movie name must not be empty!", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_request_name)).setText("Purple Rain");
        form.findViewById(R.id.btn_request_send).performClick();
        await(() -> "Sent Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.state.reports.size());
        assertEquals("Purple Rain", server.state.reports.get(0).getAsJsonObject("movie_request").get("movie_name").getAsString());
    }

    @Test
    public void aPluginsOrPrivateMenuAppsApkNamesItsPackageAndAnUnknownNameIsNotFound() throws Exception {
        OkHttpClient client = new OkHttpClient();
        try (Response plugin = client.newCall(new Request.Builder().url(server.baseUrl() + "/download/recording-plugin.apk").build()).execute();
             Response guide = client.newCall(new Request.Builder().url(server.baseUrl() + "/download/sport-guide.apk").build()).execute();
             Response unknown = client.newCall(new Request.Builder().url(server.baseUrl() + "/download/dvr-recorder.apk").build()).execute()) {
            ZipInputStream apk = new ZipInputStream(plugin.body().byteStream());
            apk.getNextEntry();
            assertEquals("package=com.loottvpurple.recording.plugin\nversion_code=3\n", new String(apk.readAllBytes(), StandardCharsets.UTF_8));
            apk = new ZipInputStream(guide.body().byteStream());
            apk.getNextEntry();
            assertEquals("package=com.purple.sportguide\n", new String(apk.readAllBytes(), StandardCharsets.UTF_8));
            assertEquals(404, unknown.code());
        }
    }
}
