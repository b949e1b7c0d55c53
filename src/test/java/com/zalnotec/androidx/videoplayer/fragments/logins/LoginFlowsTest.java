package com.zalnotec.androidx.videoplayer.fragments.logins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.AppDriver;
import com.zalnotec.androidx.videoplayer.MainActivity;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.NewTVLoginOptionActivity;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.PurpleLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.activities.UserPlaylistActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.PreferenceStore;
import unnamed.UniversalCodeLoginRepository;

/**
 * Each way of adding a playlist, from the login screens against the local server: the connection
 * it stores and the screen it goes on to, then the app's message for a refused login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowsTest {

    @Before
    public void loadConfigOnEmptyDevice() throws Exception {
        AppDriver.server();
        AppDriver.online();
        RemoteConfigModel config = new RemoteConfigModel();
        background(() -> {
            try {
                ContentRepository.init(RuntimeEnvironment.getApplication()).deleteAllConnections();
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                        UniversalCodeLoginRepository.getInstance().loadRemoteConfig(RuntimeEnvironment.getApplication(),
                                null, config, continuation));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
    }

    @Test
    public void addTileOpensTheCloudLoginWhichKeepsTheAccount() throws Exception {
        MyApplication.getInstance().getPrefManager().setOnboardingCompleted(true);
        Activity playlists = AppDriver.follow(AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)), 5000);
        RecyclerView grid = playlists.findViewById(R.id.vgvPlaylist);
        waitUntil(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        Activity login = AppDriver.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(login instanceof PurpleLoginActivity);

        type(login, R.id.emailInput, "pat@purple.test");
        type(login, R.id.passwordInput, "wrong-password");
        login.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.passwordInput, "secret123");
        login.findViewById(R.id.btnSubmit).performClick();
        assertEquals(UserPlaylistActivity.class.getName(), nextActivity());
        assertEquals("pat@purple.test", MyApplication.getInstance().getPrefManager().getLoginUserEmail());
    }

    @Test
    public void universalCodeOpensTheServerLoginWhichSavesTheXtreamPlaylist() throws Exception {
        CustomLoginActivity activity = openLogin(10);
        type(activity, R.id.edt_universal_code, "XT1234");
        activity.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> shown(activity) instanceof DnsCodeLoginFragment);

        type(activity, R.id.et_playlist_name, "Demo");
        type(activity, R.id.et_user_name, "demo");
        type(activity, R.id.et_password, "wrong");
        activity.findViewById(R.id.btn_login).performClick();
        toastIs(R.string.str_error_credential);

        type(activity, R.id.et_password, "demo123");
        activity.findViewById(R.id.btn_login).performClick();
        ConnectionInfoModel saved = onlyConnection();
        assertEquals("demo", saved.getUsername());
        assertEquals("XT1234", saved.getAppCode());
        assertEquals("LOGIN_WITH_CODE", saved.getLoginType());
        assertEquals(FetchDataActivity.class.getName(), nextActivity());
    }

    @Test
    public void theAppsXstreamConfigLogsInOnTheXtreamServerUnderTheFixedCode() throws Exception {
        CustomLoginActivity activity = openLogin(-1);
        waitUntil(() -> shown(activity) instanceof DnsCodeLoginFragment);
        type(activity, R.id.et_playlist_name, "Main");
        type(activity, R.id.et_user_name, "demo");
        type(activity, R.id.et_password, "demo123");
        activity.findViewById(R.id.btn_login).performClick();
        ConnectionInfoModel saved = onlyConnection();
        assertEquals("portal", saved.getType());
        assertEquals("GMTHB8", saved.getAppCode());
        assertEquals(FetchDataActivity.class.getName(), nextActivity());

        // Renaming re-checks the row's licence under its code.
        CustomLoginActivity edit = (CustomLoginActivity) AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(),
                CustomLoginActivity.class).putExtra("tag_login_type", 4).putExtra("edit_connection", saved));
        type(edit, R.id.et_playlist_name, "Renamed");
        edit.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "Renamed".equals(onlyConnection().getFriendly_name()));
    }

    @Test
    public void theServerLoginShowsOnlyTheButtonsItsModeWires() {
        CustomLoginActivity activity = openLogin(-1);
        waitUntil(() -> shown(activity) instanceof DnsCodeLoginFragment);
        String screen = AppDriver.describe(activity);
        assertFalse(screen, screen.contains("VPN") || screen.contains("Refresh servers") || screen.contains("User list"));
    }

    @Test
    public void aKeptAppCodeOpensTheLegacyScreenItsConfigFlagsPick() {
        String[][] picks = {{"XT1234", "XstreamLoginFragment"}, {"MP1234", "XstreamAutoLoginFragment"},
                {"SV1234", "XstreamAutoLoginFragment"}, {"SS1234", "XstreamAutoLoginSingleProfileFragment"},
                {"CN1234", "ActivationLoginFragment"}};
        for (String[] pick : picks) {
            keepCode(pick[0]);
            CustomLoginActivity activity = openLogin(-1);
            waitUntil(() -> shown(activity) != null && shown(activity).getClass().getSimpleName().equals(pick[1]));
        }
    }

    @Test
    public void theLegacyServerSelectionScreenLogsInOnTheConfigsServers() {
        CustomLoginActivity activity = legacyLogin("SV1234", "wrong");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(connections().isEmpty());

        sendAuto(activity, "demo123");
        assertEquals("demo", onlyConnection().getUsername());
        assertEquals(PlaylistLoginActivity.class.getName(), nextActivity());
    }

    @Test
    @Config(qualifiers = "television")
    public void aLegacyLoginLandsOnTheUserListWhoseTileOpensThePlaylist() {
        CustomLoginActivity activity = legacyLogin("MP1234", "demo123");
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity list = AppDriver.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView grid = list.findViewById(R.id.recycler_connections);
        waitUntil(() -> grid.getChildCount() == 1);
        assertEquals("Auto", ((TextView) grid.getChildAt(0)).getText().toString());
        grid.getChildAt(0).performClick();
        assertEquals(FetchDataActivity.class.getName(), nextActivity());
    }

    @Test
    public void aProviderCodeIsKeptOnTheRowsOfTheLegacyScreenItOpens() throws Exception {
        CustomLoginActivity activity = openLogin(10);
        activity.switchFragment(CustomLoginActivity.LOGIN_CODE_LOGIN);
        waitUntil(() -> shown(activity) instanceof CodeLoginFragment);
        type(activity, R.id.et_activation_code, "XT1234");
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CustomLoginActivity legacy = (CustomLoginActivity) AppDriver.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitUntil(() -> shown(legacy) instanceof XstreamLoginFragment);
        type(legacy, R.id.et_user_name, "demo");
        type(legacy, R.id.et_password, "demo123");
        legacy.findViewById(R.id.btn_login).performClick();
        assertEquals("XT1234", onlyConnection().getAppCode());
    }

    @Test
    public void aModeWithoutAScreenOfItsOwnOpensTheLoginSelectionAndEachOfItsLogins() throws Exception {
        CustomLoginActivity activity = openIdPasswordLogin();
        activity.findViewById(R.id.btn_login_register).performClick();
        waitUntil(() -> shown(activity) instanceof CustomRegisterFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitUntil(() -> shown(activity) instanceof CustomLoginSelectionFragment);
        activity.findViewById(R.id.txtLoginWithCode).performClick();
        waitUntil(() -> shown(activity) instanceof CodeLoginFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitUntil(() -> shown(activity) instanceof CustomLoginSelectionFragment);
        activity.findViewById(R.id.txtLoginWithQR).performClick();
        waitUntil(() -> shown(activity) instanceof LoginWithQrFragment);
    }

    @Test
    @Config(qualifiers = "television")
    public void theIdPasswordLoginBringsTheAccountsListsToTheUserList() {
        CustomLoginActivity activity = openIdPasswordLogin();
        type(activity, R.id.et_login_userid, "1001");
        type(activity, R.id.et_login_passcode, "1357");
        activity.findViewById(R.id.btn_login_login).performClick();
        waitUntil(() -> "Invalid user id or password".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.et_login_passcode, "2468");
        activity.findViewById(R.id.btn_login_login).performClick();
        assertEquals(MainActivity.class.getName(), nextActivity());
        Activity list = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), PlaylistLoginActivity.class));
        RecyclerView grid = list.findViewById(R.id.recycler_connections);
        waitUntil(() -> grid.getChildCount() == 2);
        assertEquals("Demo M3U", ((TextView) grid.getChildAt(0)).getText().toString());
    }

    @Test
    public void aRegisteredUserIsSignedInWhenTheLoginSelectionOpensAgain() {
        CustomLoginActivity activity = openIdPasswordLogin();
        activity.findViewById(R.id.btn_login_register).performClick();
        waitUntil(() -> shown(activity) instanceof CustomRegisterFragment);
        type(activity, R.id.et_register_userid, "3003");
        type(activity, R.id.et_register_passcode, "5555");
        type(activity, R.id.et_register_confirm_passcode, "5555");
        activity.findViewById(R.id.btn_register_register).performClick();
        assertEquals(MainActivity.class.getName(), nextActivity());
        openLogin(-1);
        assertEquals(MainActivity.class.getName(), nextActivity());
    }

    @Test
    public void theM3uModeLoginShowsNoVpnButton() {
        CustomLoginActivity activity = openLogin(10);
        activity.switchFragment(CustomLoginActivity.LOGIN_M3U);
        waitUntil(() -> shown(activity) instanceof M3uLoginFragment);
        String screen = AppDriver.describe(activity);
        assertFalse(screen, screen.contains("VPN"));
    }

    @Test
    public void refreshDnsOnTheM3uLoginWithNoConfigStoredLeavesTheButtonUsable() {
        CustomLoginActivity activity = openLogin(10);
        MyApplication.getInstance().getPrefManager().setRemoteConfig("");
        activity.switchFragment(CustomLoginActivity.LOGIN_M3U);
        waitUntil(() -> shown(activity) instanceof M3uLoginFragment);
        View refresh = activity.findViewById(R.id.btnRefreshDns);
        refresh.performClick();
        assertTrue(refresh.isClickable());
    }

    @Test
    public void xtreamAutoLoginSavesTheFirstPlaylist() throws Exception {
        CustomLoginActivity activity = openLogin(10);
        activity.switchFragment(CustomLoginActivity.LOGIN_XSTREAM_AUTO);
        waitUntil(() -> shown(activity) instanceof XstreamAutoLoginFragment);
        sendAuto(activity, "demo123");
        assertEquals("demo", onlyConnection().getUsername());
        assertEquals(PlaylistLoginActivity.class.getName(), nextActivity());
    }

    @Test
    @Config(qualifiers = "television")
    public void aCodeLoginCodeShowsTheTvQrPanel() {
        CustomLoginActivity activity = openLogin(10);
        type(activity, R.id.edt_universal_code, "CL1234");
        activity.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> shown(activity) instanceof DnsCodeLoginFragment);
        waitUntil(() -> activity.findViewById(R.id.qr_panel).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aDeviceTakesOneActivationCode() throws Exception {
        CustomLoginActivity first = openLogin(10);
        type(first, R.id.edt_universal_code, "11112222");
        first.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> connections().size() == 2);

        CustomLoginActivity second = openLogin(10);
        type(second, R.id.edt_universal_code, "55556666");
        second.findViewById(R.id.btn_submit).performClick();
        toastIs(R.string.already_used_activation_code_on_device);
        assertEquals(2, connections().size());
    }

    @Test
    public void aCodeActivatedOnTheActivationScreenIsTheDevicesOneCode() throws Exception {
        CustomLoginActivity activation = openLogin(7);
        type(activation, R.id.edtLoginActiveCode, "11112222");
        activation.findViewById(R.id.btnLoginCodeSubmit).performClick();
        assertEquals(UserPlaylistActivity.class.getName(), nextActivity());

        CustomLoginActivity code = openLogin(10);
        type(code, R.id.edt_universal_code, "55556666");
        code.findViewById(R.id.btn_submit).performClick();
        toastIs(R.string.already_used_activation_code_on_device);
        assertEquals("11112222", connections().get(0).getDeviceActiveCode());
    }

    @Test
    public void addOnTheLegacyPlaylistScreenOpensItsOptions() {
        PlaylistLoginActivity activity = (PlaylistLoginActivity) AppDriver.launch(
                new Intent(RuntimeEnvironment.getApplication(), PlaylistLoginActivity.class));
        waitUntil(() -> activity.findViewById(R.id.ll_no_user_found) != null && activity.findViewById(R.id.ll_no_user_found).isShown());
        activity.findViewById(R.id.ll_no_user_found).performClick();
        waitUntil(() -> shown(activity) instanceof LoginOptionsFragments);
    }

    @Test
    public void anExpiredLicenceAnUnknownCodeOrAnEmptyServerListIsRefused() throws Exception {
        CustomLoginActivity activity = openLogin(10);
        type(activity, R.id.edt_universal_code, "EX1234");
        activity.findViewById(R.id.btn_submit).performClick();
        toastIs(R.string.str_error_account_no_longer_active);

        type(activity, R.id.edt_universal_code, "ZZ0000");
        activity.findViewById(R.id.btn_submit).performClick();
        toastIs(R.string.str_error_unknown);

        ShadowToast.reset();
        type(activity, R.id.edt_universal_code, "ND1234");
        activity.findViewById(R.id.btn_submit).performClick();
        toastIs(R.string.str_error_unknown);
        assertTrue(shown(activity) instanceof LoginWithUniversalCodeFragment);
    }

    @Test
    public void deviceActivationSavesTheCodesPlaylists() throws Exception {
        CustomLoginActivity activity = openLogin(7);
        type(activity, R.id.edtLoginActiveCode, "33334444");
        activity.findViewById(R.id.btnLoginCodeSubmit).performClick();
        waitUntil(() -> "Code is Expired".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.edtLoginActiveCode, "11112222");
        activity.findViewById(R.id.btnLoginCodeSubmit).performClick();
        waitUntil(() -> connections().size() == 2);
        for (ConnectionInfoModel saved : connections()) {
            assertEquals("ACTIVATE_DEVICE", saved.getLoginType());
            assertEquals("11112222", saved.getDeviceActiveCode());
        }
        assertEquals(UserPlaylistActivity.class.getName(), nextActivity());
    }

    @Test
    public void macKeyLoginSavesThePlaylistsOnceTheProviderRegistersThePair() throws Exception {
        CustomLoginActivity activity = openLogin(10);
        type(activity, R.id.edt_universal_code, "MK1234");
        activity.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> shown(activity) instanceof LoginWithMacKeyFragment);
        post("/portal/mackey", "mac_id", text(activity, R.id.txtMacCode), "mac_key", text(activity, R.id.txtCode),
                "playlists", "1,2");
        waitUntil(() -> connections().size() == 2);
        assertEquals("MAC_KEY", connections().get(0).getLoginType());
        assertEquals(UserPlaylistActivity.class.getName(), nextActivity());
    }

    @Test
    public void qrLoginSavesTheListsOfTheAccountThatConfirmsTheCode() throws Exception {
        CustomLoginActivity activity = openLogin(10);
        activity.switchFragment(CustomLoginActivity.LOGIN_QR);
        waitUntil(() -> shown(activity) instanceof LoginWithQrFragment);
        waitUntil(() -> text(activity, R.id.txtCode).matches("\\d{6}"));
        post("/online/pair/" + text(activity, R.id.txtCode), "userid", "1001", "pwd", "2468");
        waitUntil(() -> connections().size() == 2);
        assertEquals(MainActivity.class.getName(), nextActivity());
    }

    @Test
    public void aQrCodeConfirmedAfterTheUserLeftTheQrScreenOpensNothing() throws Exception {
        CustomLoginActivity activity = openLogin(10);
        activity.switchFragment(CustomLoginActivity.LOGIN_QR);
        waitUntil(() -> shown(activity) instanceof LoginWithQrFragment);
        LoginWithQrFragment qr = (LoginWithQrFragment) shown(activity);
        // The first poll has answered "not yet" and the next one waits 5 seconds.
        waitUntil(() -> text(activity, R.id.txtCode).matches("\\d{6}") && qr.getHandler().hasMessages(0));
        String code = text(activity, R.id.txtCode);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The user moves on while that poll is still out, then confirms the code.
        activity.switchFragment(CustomLoginActivity.LOGIN_UNIVERSAL_CODE);
        activity.getSupportFragmentManager().executePendingTransactions();
        post("/online/pair/" + code, "userid", "1001", "pwd", "2468");
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(shown(activity) instanceof LoginWithUniversalCodeFragment);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void xtreamByUrlSavesThePlaylist() throws Exception {
        CustomLoginActivity activity = openLogin(4);
        type(activity, R.id.et_playlist_name, "By URL");
        type(activity, R.id.et_server_url, AppDriver.server().baseUrl());
        type(activity, R.id.et_user_name, "demo");
        type(activity, R.id.et_password, "demo123");
        activity.findViewById(R.id.btn_login).performClick();
        ConnectionInfoModel saved = onlyConnection();
        assertEquals("By URL", saved.getFriendly_name());
        assertEquals("portal", saved.getType());
        assertEquals("demo", saved.getUsername());
        assertEquals(UserPlaylistActivity.class.getName(), nextActivity());
    }

    @Test
    public void oneStreamByUrlSavesThePlaylistWithItsToken() throws Exception {
        CustomLoginActivity activity = openLogin(5);
        type(activity, R.id.et_playlist_name, "One");
        type(activity, R.id.et_server_url, AppDriver.server().baseUrl());
        type(activity, R.id.et_user_name, "demo");
        type(activity, R.id.et_password, "demo123");
        activity.findViewById(R.id.btn_login).performClick();
        ConnectionInfoModel saved = onlyConnection();
        assertEquals("onestream", saved.getType());
        assertTrue(saved.getOneStreamToken().length() > 0);
        assertEquals(UserPlaylistActivity.class.getName(), nextActivity());
    }

    @Test
    public void m3uByUrlSavesThePlaylist() throws Exception {
        CustomLoginActivity activity = openLogin(3);
        String base = AppDriver.server().baseUrl();
        type(activity, R.id.et_playlist_name, "Demo M3U");
        type(activity, R.id.et_playlist_url, base + "/get.php?username=demo&password=demo123&output=ts");
        type(activity, R.id.et_epg_url, base + "/xmltv.php?username=demo&password=demo123");
        activity.findViewById(R.id.btn_login).performClick();
        ConnectionInfoModel saved = onlyConnection();
        assertEquals("playlist", saved.getType());
        assertEquals(base + "/xmltv.php?username=demo&password=demo123", saved.getEpg_url());
        assertEquals(UserPlaylistActivity.class.getName(), nextActivity());
    }

    @Test
    public void addPlaylistOnTheMacKeyScreenOfAPhoneWithNoPlaylistsOpensTheCloudLogin() {
        CustomLoginActivity activity = openLogin(10);
        type(activity, R.id.edt_universal_code, "MK1234");
        activity.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> shown(activity) instanceof LoginWithMacKeyFragment);
        activity.findViewById(R.id.btnLoginAddPlaylist).performClick();
        assertEquals(PurpleLoginActivity.class.getName(), nextActivity());
    }

    @Test
    public void addPlaylistOnTheActivationScreenOfAPhoneWithNoPlaylistsOpensTheLoginOptions() {
        CustomLoginActivity activity = openLogin(7);
        activity.findViewById(R.id.btnLoginAddPlaylist).performClick();
        assertEquals(NewTVLoginOptionActivity.class.getName(), nextActivity());
    }

    @Test
    public void theM3uAutoLoginWithASavedPlaylistAndNoServersInTheConfigShowsTheForm() throws Exception {
        ConnectionInfoModel saved = new ConnectionInfoModel();
        saved.setFriendly_name("M3U");
        saved.setType("playlist");
        saved.setDomain_url(AppDriver.server().baseUrl() + "/live/maxx-demo-demo123.m3u");
        background(() -> {
            ContentRepository.init(RuntimeEnvironment.getApplication()).saveConnection(saved);
            return null;
        });
        MyApplication.getInstance().getSharedPreferences(PreferenceStore.SETTINGS_PREF_NAME, 0).edit()
                .putBoolean(PreferenceStore.PREF_AUTO_LOGIN_ENABLED_KEY, true).commit();
        CustomLoginActivity activity = openLogin(10);
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        config.setDnsArray(new ArrayList<>());
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        activity.switchFragment(CustomLoginActivity.LOGIN_M3U);
        activity.getSupportFragmentManager().executePendingTransactions();
        waitUntil(() -> activity.findViewById(R.id.ll_main_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anM3uLoginOnAServerListedWithoutItsSchemeFetchesIntoTheSavedPlaylist() {
        CustomLoginActivity activity = openLogin(10);
        RemoteConfigModel config = MyApplication.getRemoteConfig();
        ArrayList<DnsModel> servers = new ArrayList<>();
        servers.add(new DnsModel.Builder().withUrl(AppDriver.server().baseUrl().replaceFirst("^https?://", "")).build());
        config.setDnsArray(servers);
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        activity.switchFragment(CustomLoginActivity.LOGIN_M3U);
        waitUntil(() -> shown(activity) instanceof M3uLoginFragment);
        type(activity, R.id.et_user_name, "demo");
        type(activity, R.id.et_password, "demo123");
        activity.findViewById(R.id.btn_login).performClick();
        assertFetchesIntoTheOnlyPlaylist();
    }

    @Test
    public void anM3uCodeOnTheActivationLoginFetchesIntoTheSavedPlaylist() {
        keepCode("CN1234");
        CustomLoginActivity activity = openLogin(-1);
        waitUntil(() -> shown(activity) instanceof ActivationLoginFragment);
        type(activity, R.id.et_activation_code, "135791");
        activity.findViewById(R.id.btn_login).performClick();
        assertFetchesIntoTheOnlyPlaylist();
    }

    // The login screen as the option screens open it: "tag_login_type" picks the first fragment.
    private static CustomLoginActivity openLogin(int loginType) {
        return (CustomLoginActivity) AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), CustomLoginActivity.class)
                .putExtra("tag_login_type", loginType));
    }

    // The selection screen of a kept universal code (UN1234), then its ID/password login.
    private static CustomLoginActivity openIdPasswordLogin() {
        keepCode("UN1234");
        CustomLoginActivity activity = openLogin(-1);
        waitUntil(() -> shown(activity) instanceof CustomLoginSelectionFragment);
        activity.findViewById(R.id.txtIDPassword).performClick();
        waitUntil(() -> shown(activity) instanceof CustomLoginFragment);
        return activity;
    }

    // The legacy screen of a kept code, sent with the config's server "Auto" and user demo.
    private static CustomLoginActivity legacyLogin(String appCode, String password) {
        keepCode(appCode);
        CustomLoginActivity activity = openLogin(-1);
        waitUntil(() -> shown(activity) instanceof XstreamAutoLoginFragment);
        sendAuto(activity, password);
        return activity;
    }

    // The Xstream auto login's form sent with the config's server "Auto" and user demo.
    private static void sendAuto(Activity activity, String password) {
        type(activity, R.id.et_xstream_name, "Auto");
        type(activity, R.id.et_user_name, "demo");
        type(activity, R.id.et_password, password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    // A code login keeps its app code; the launcher then loads that code's config.
    private static void keepCode(String appCode) {
        MyApplication.getInstance().getPrefManager().setUniversalAppCode(appCode);
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        nextActivity();
    }

    private static Object shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void toastIs(int stringId) {
        String expected = RuntimeEnvironment.getApplication().getString(stringId);
        waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String nextActivity() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    // Room refuses the main thread, so stored connections are read on another one.
    private static List<ConnectionInfoModel> connections() {
        try {
            return background(() -> ContentRepository.init(RuntimeEnvironment.getApplication()).getAllConnections());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The login goes on to fetch the content of the one playlist saved, under its own id. */
    private static void assertFetchesIntoTheOnlyPlaylist() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent fetch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FetchDataActivity.class.getName(), fetch.getComponent().getClassName());
        assertEquals(onlyConnection().getUid(), ((ConnectionInfoModel) fetch.getParcelableExtra("connectionInfoModel")).getUid());
    }

    private static ConnectionInfoModel onlyConnection() {
        waitUntil(() -> connections().size() == 1);
        return connections().get(0);
    }

    private static <T> T background(Supplier<T> work) throws Exception {
        CompletableFuture<T> result = CompletableFuture.supplyAsync(work);
        waitUntil(result::isDone);
        return result.get();
    }

    // Runs the main looper with its clock (the screens poll on delays) until the condition holds.
    private static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(AppDriver.server().baseUrl() + path)
                .post(form.build()).build()).execute()) {
            assertTrue(response.isSuccessful());
        }
    }

    @Test
    public void aSavedPlaylistOfAServerNoLongerListedLeavesTheLegacyFormShown() throws Exception {
        keepCode("SP1234");
        // The last-used Xtream playlist, on the local server, of a server id the list no longer holds.
        ConnectionInfoModel gone = new ConnectionInfoModel();
        gone.setFriendly_name("Saved");
        gone.setType("portal");
        gone.setDomain_url(AppDriver.server().baseUrl());
        gone.setResolvebeforedomain("https://gone.invalid");
        gone.setUsername("demo");
        gone.setPassword("demo123");
        gone.setLast_login(true);
        gone.setDeviceActiveCode("");
        gone.setXstreamDNSID("9");
        background(() -> {
            ContentRepository.init(RuntimeEnvironment.getApplication()).saveConnection(gone);
            return null;
        });
        CustomLoginActivity activity = openLogin(-1);
        waitUntil(() -> shown(activity) instanceof XstreamLoginFragment);
        waitUntil(() -> activity.findViewById(R.id.ll_main_data).getVisibility() == View.VISIBLE);
    }
}
