package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.AppDriver;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.SettingAddExternalPlayerFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingListFragmentNew;
import com.zalnotec.androidx.videoplayer.fragments.SettingThemesFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsPlayerSelectionFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SettingModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.zip.ZipInputStream;

import java.time.Duration;

import stubs.server.StubServer;
import unnamed.AppConstants;
import unnamed.CommonMethods;
import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private StubServer server;
    private RemoteConfigModel config;
    private ConnectionInfoModel connection;

    @Before
    public void setUp() throws Exception {
        // A database another test class left open would hold its rows.
        AppDatabase.destroyInstance();
        server = StubServer.start(0);
        System.setProperty("purple.config.host", server.baseUrl());
        config = new RemoteConfigModel();
        config.setVersion_code(13);
        config.setVersion_name("13.0");
        saveConfig();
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
    }

    private void saveConfig() {
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
    }

    private SettingsFragmentActivity open(int reqTag) {
        Intent intent = new Intent(MyApplication.getInstance(), SettingsFragmentActivity.class)
                .putExtra("req_tag", reqTag).putExtra("req_name", "settings").putExtra("connectionInfoModel", connection);
        ActivityController<SettingsFragmentActivity> controller = Robolectric.buildActivity(SettingsFragmentActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Loads the server's config as a start does: the base config, then the app's own. */
    private static void loadServerConfig() {
        AppDriver.launch(new Intent(MyApplication.getInstance(), SplashActivity.class));
        assertTrue(AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null, 20000));
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    // Lays the list out at a fixed size so its rows exist, and gives one.
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Opens a player row's popup on Player selection (once the external players are read from the
    // database) and taps an option: None, Internal Player, External Player, then each added player.
    private static void pickPlayer(SettingsPlayerSelectionFragment screen, TextView playerRow, int option) {
        playerRow.performClick();
        assertTrue(AppDriver.waitFor(() -> screen.popupWindow != null && screen.popupWindow.isShowing(), 5000));
        tapRow(screen.popupWindow.getContentView().findViewById(R.id.recycler_popup), option);
    }

    @Test
    public void choicesMadeOnTheSettingsScreensAreWhatPlaybackAndClockRead() {
        // Player: live TV row -> "External Player" in its popup (None, Internal, External, ...).
        SettingsFragmentActivity players = open(4);
        SettingsPlayerSelectionFragment playerScreen = (SettingsPlayerSelectionFragment) players.currentFragment;
        pickPlayer(playerScreen, playerScreen.liveTv, 2);
        assertEquals(AppConstants.PLAYER_OPTION_EXTERNAL, MyApplication.getInstance().getPrefManager().getPlayerForLiveTv());
        assertEquals(AppConstants.PLAYER_OPTION_EXTERNAL, playerScreen.liveTv.getText().toString());

        // Stream format: rows auto, m3u8, ts; live stream addresses follow the choice.
        tapRow(open(2).findViewById(R.id.recycler_sf), 2);
        assertTrue(CommonMethods.buildStreamUrl(players, connection, "live", "7", "ts", null, null).endsWith("/live/demo/demo123/7.ts"));
        tapRow(open(2).findViewById(R.id.recycler_sf), 1);
        assertTrue(CommonMethods.buildStreamUrl(players, connection, "live", "7", "ts", null, null).endsWith("/7.m3u8"));

        // Time format: rows 24 hour, 12 hour; the clock of the EPG and dashboards formats with it.
        tapRow(open(7).findViewById(R.id.recycler_sf), 1);
        assertEquals("hh:mm a", CommonMethods.getTimeFormat(players).toPattern());

        // Language: the row named French stores its code, which the app's locale is built from.
        RecyclerView languages = open(9).findViewById(R.id.recycler_language);
        languages.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        languages.layout(0, 0, 1000, 5000);
        for (int i = 0; i < languages.getChildCount(); i++) {
            TextView name = languages.getChildAt(i).findViewById(R.id.text_language_name);
            if (name.getText().toString().equals("French")) {
                languages.getChildAt(i).performClick();
            }
        }
        assertEquals("fr", MyApplication.getInstance().getPrefManager().getLanguageCode());
    }

    @Test
    public void changingTheTimeZoneWithNoZonePickedKeepsTheStoredOne() {
        MyApplication.getInstance().getPrefManager().setTimeZoneId("Asia/Kolkata");
        open(7).findViewById(R.id.tv_changetimezone).performClick();
        assertEquals("Asia/Kolkata", MyApplication.getInstance().getPrefManager().getTimeZoneId());
    }

    @Test
    public void theCodeLoginsPluginsAreListedOnThePluginScreenToInstallOrUninstall() {
        Application app = RuntimeEnvironment.getApplication();
        MyApplication.getInstance().getPrefManager().setOnboardingCompleted(true);
        AppDriver.follow(AppDriver.launch(new Intent(app, SplashActivity.class)), 5000);
        // The login screen's "login with code" button.
        CustomLoginActivity login = (CustomLoginActivity) AppDriver.launch(new Intent(app, CustomLoginActivity.class));
        login.switchFragment(CustomLoginActivity.LOGIN_CODE_LOGIN);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) login.findViewById(R.id.et_activation_code)).setText("YOUR_APP_CODE");
        login.findViewById(R.id.btn_login).performClick();
        // The login goes on to the login screen again a second after the config is kept.
        for (int i = 0; i < 500 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
        assertEquals(CustomLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The next start loads the main config again, which keeps the plugins.
        AppDriver.follow(AppDriver.launch(new Intent(app, SplashActivity.class)), 5000);

        PackageInfo recording = new PackageInfo();
        recording.packageName = "com.loottvpurple.recording.plugin";
        shadowOf(app.getPackageManager()).installPackage(recording);
        RecyclerView list = open(12).findViewById(R.id.rv_plugin);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000));
        tapRow(list, 0);
        assertEquals("Recording Plugin", ((TextView) list.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.loottvpurple.recording.plugin"), uninstall.getData());
        tapRow(list, 1);
        assertEquals(Uri.parse("market://details?id=com.purple.cast"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void aPluginWithAStoreAndAnApkIsUninstalledOnlyWithTheParentalPin() throws Exception {
        MyApplication.getInstance().getPrefManager().setParentalControlPassword("1234");
        PluginsModel radio = new PluginsModel();
        radio.setName("Radio");
        radio.setPkg_name("com.example.radio");
        radio.setPlaystore_url("market://details?id=com.example.radio");
        radio.setApk_url(server.baseUrl() + "/download/radio.apk");
        radio.setStatus(true);
        Executors.newSingleThreadExecutor().submit(() -> ContentRepository.init(MyApplication.getInstance())
                .savePlugins(Collections.singletonList(radio))).get();
        RecyclerView list = open(12).findViewById(R.id.rv_plugin);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 5000));
        // A wrong PIN and an empty one start nothing; the parental PIN starts the uninstall.
        for (String pin : new String[]{"0000", "", "1234"}) {
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            tapRow(list, 0);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((TextView) shadowOf(dialog).getView()).setText(pin);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent uninstall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.example.radio"), uninstall.getData());
    }

    @Test
    public void theRecordingTileOpensTheRecordingsOnceTheServersRecordingPluginIsInstalled() throws Exception {
        // The package the server's Recording Plugin APK names, installed with its share screen.
        String pkg;
        try (Response apk = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/download/recording-plugin.apk").build()).execute()) {
            ZipInputStream zip = new ZipInputStream(apk.body().byteStream());
            zip.getNextEntry();
            pkg = new String(zip.readAllBytes(), StandardCharsets.UTF_8).split("\n")[0].substring("package=".length());
        }
        ComponentName share = new ComponentName(pkg, pkg + ".ShareActivity");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("*/*");
        shadowOf(MyApplication.getInstance().getPackageManager()).addActivityIfNotPresent(share);
        shadowOf(MyApplication.getInstance().getPackageManager()).addIntentFilterForActivity(share, send);
        config.setTheme_default_layout("L1");
        saveConfig();
        DashBoardActivity dashboard = (DashBoardActivity) AppDriver.launch(
                new Intent(MyApplication.getInstance(), DashBoardActivity.class).putExtra("connectionInfoModel", connection));
        dashboard.findViewById(R.id.ll_recording).performClick();
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        Intent recordings = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(share, recordings.getComponent());
        assertEquals("showrecordinglist", recordings.getBundleExtra("showrecordinglist").getString("reqtype"));
    }

    @Test
    public void updateScreenTellsTheCurrentVersionFromANewerOne() {
        TextView message = open(13).findViewById(R.id.text_msg);
        assertEquals(MyApplication.getInstance().getString(R.string.update_up_to_date), message.getText().toString());

        config.setVersion_code(14);
        config.setVersion_name("14.0");
        saveConfig();
        SettingsFragmentActivity newer = open(13);
        assertEquals(MyApplication.getInstance().getString(R.string.update_latest_version_available),
                ((TextView) newer.findViewById(R.id.text_msg)).getText().toString());
        assertEquals(View.VISIBLE, newer.findViewById(R.id.tv_btn_update).getVisibility());
    }

    @Test
    public void settingsListOpensWithTheServersConfig() {
        // The config keeps its skype, telegram and whatsapp contacts unset ("#").
        loadServerConfig();
        SettingListActivity settings = (SettingListActivity) AppDriver.launch(
                new Intent(MyApplication.getInstance(), SettingListActivity.class).putExtra("connectionInfoModel", connection));
        boolean themes = false;
        for (SettingModel row : ((SettingListFragmentNew) settings.currentFragment).settingModels) {
            themes |= row.getSettingconst() == 24;
            assertTrue(row.getSettingconst() != 11);
        }
        assertTrue(themes);
    }

    @Test
    public void themesScreenAppliesADashboardLayoutOfTheServersConfig() {
        loadServerConfig();
        SettingThemesFragment themes = (SettingThemesFragment) open(24).currentFragment;
        assertEquals(19, themes.themes.size());
        assertEquals("NUL", themes.themes.get(18).getTheme_name());
        themes.viewPager.setCurrentItem(18, false);
        themes.applyThemeButton.performClick();
        assertEquals("NUL", MyApplication.getInstance().getPrefManager().getThemeName());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applyOnTheThemesScreenOfAConfigWithNoThemesLeavesTheThemeAsItWas() {
        // The config allows a theme change but lists no themes.
        config.setTheme_change_allow("true");
        saveConfig();
        SettingThemesFragment themes = (SettingThemesFragment) open(24).currentFragment;
        themes.applyThemeButton.performClick();
        assertEquals("", MyApplication.getInstance().getPrefManager().getThemeName());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void autoStartRowOfGeneralSettingsShowsAndTurnsOffTheChoiceMadeOnTheBootPage() {
        // "Yes" on the onboarding boot page stores auto-start on.
        MyApplication.getInstance().getPrefManager().setAutoStartEnabled(true);
        SettingsFragmentActivity general = open(15);
        View autoStart = general.findViewById(R.id.ll_auto_start);
        assertTrue(autoStart.isSelected());
        autoStart.performClick();
        assertFalse(MyApplication.getInstance().getPrefManager().isAutoStartEnabled());
        assertFalse(open(15).findViewById(R.id.ll_auto_start).isSelected());
    }

    @Test
    public void deviceTypePickedInTheSettingsIsTheOneTheAppGoesBy() {
        // Rows: TV layout, mobile layout.
        tapRow(open(16).findViewById(R.id.recycler_sf), 0);
        assertTrue(CommonMethods.isTelevision(null));
        tapRow(open(16).findViewById(R.id.recycler_sf), 1);
        assertFalse(CommonMethods.isTelevision(null));
    }

    @Test
    public void privateMenuListsTheConfigsItemsOnceAfterEachLoad() throws Exception {
        String json = "{\"private_menu\":[{\"addtion_app_name\":\"Guide\",\"addtion_app_pkg\":\"test.guide\"},"
                + "{\"addtion_app_name\":\"Chat\",\"addtion_app_pkg\":\"test.chat\"}]}";
        for (int i = 0; i < 2; i++) {
            Executors.newSingleThreadExecutor().submit(() -> SplashActivity.saveRemoteConfig(json, MyApplication.getInstance())).get();
        }
        RecyclerView menu = open(23).findViewById(R.id.recycler_app_list);
        assertTrue(AppDriver.waitFor(() -> menu.getAdapter() != null, 5000));
        assertEquals(2, menu.getAdapter().getItemCount());
    }

    @Test
    public void updateButtonDownloadsTheNewerApkAndHandsItToTheInstaller() throws Exception {
        config.setVersion_code(14);
        config.setVersion_name("14.0");
        config.setVersion_url(server.baseUrl() + "/download/app.apk");
        config.setVersion_url_apk(server.baseUrl() + "/download/app.apk");
        saveConfig();
        // Shared storage lies where a phone has it.
        ShadowEnvironment.setExternalStoragePublicDirectory(temp.newFolder("storage", "emulated", "0").toPath());
        SettingsFragmentActivity update = open(13);
        // The app may not install apps yet: the user is asked to allow it in the system settings.
        update.findViewById(R.id.tv_btn_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(update).getNextStartedActivityForResult().intent.getAction());

        Intent install = downloadUpdate(update);
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The installer reads the whole download through the app's file provider.
        try (Cursor apk = update.getContentResolver().query(install.getData(), null, null, null, null);
             Response served = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/download/app.apk").build()).execute()) {
            assertTrue(apk.moveToFirst());
            assertEquals(served.body().bytes().length, apk.getLong(apk.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void anUpdateDownloadedIntoThePickedStorageFolderGoesToTheInstaller() throws Exception {
        config.setVersion_code(14);
        config.setVersion_url(server.baseUrl() + "/download/app.apk");
        config.setVersion_url_apk(server.baseUrl() + "/download/app.apk");
        saveConfig();
        // A box whose shared storage is a card, not emulated: the APK goes into the folder the user picked.
        ShadowEnvironment.setExternalStoragePublicDirectory(temp.newFolder("mnt", "sdcard").toPath());
        Robolectric.setupContentProvider(PickedFolder.class, PickedFolder.AUTHORITY);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(MyApplication.getInstance().getContentResolver()).registerOutputStream(PickedFolder.APK, saved);
        MyApplication.getInstance().getSharedPreferences(PreferenceStore.SETTINGS_PREF_NAME, 0).edit()
                .putString(PreferenceStore.PREF_STORAGE_PATH_KEY, DocumentsContract.buildTreeDocumentUri(PickedFolder.AUTHORITY, "root").toString()).commit();
        SettingsFragmentActivity update = open(13);
        Intent install = downloadUpdate(update);
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals(PickedFolder.APK, install.getData());
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/download/app.apk").build()).execute()) {
            assertEquals(served.body().bytes().length, saved.size());
        }
    }

    /** Allows installs, presses Update, picks the download option and confirms it: the intent the installer gets. */
    private static Intent downloadUpdate(SettingsFragmentActivity update) {
        shadowOf(update.getPackageManager()).setCanRequestPackageInstalls(true);
        update.findViewById(R.id.tv_btn_update).performClick();
        // Update options: from the store, by downloading the APK.
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(options).clickOnItem(1);
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != options && ShadowDialog.getLatestDialog().isShowing(), 10000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(update).getNextStartedActivityForResult().intent;
    }

    /** The storage app's provider of the folder the user picked: it creates the one document APK there. */
    public static class PickedFolder extends ContentProvider {
        static final String AUTHORITY = "org.example.storage.documents";
        static final Uri APK = DocumentsContract.buildDocumentUriUsingTree(DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root"), "root/app.apk");

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI, APK);
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The player app of the issue's runs: a VIEW video/* activity, named TV Play. */
    private static void installTvPlay() throws Exception {
        PackageInfo tvPlay = new PackageInfo();
        tvPlay.packageName = "org.example.tvplay";
        tvPlay.applicationInfo = new ApplicationInfo();
        tvPlay.applicationInfo.packageName = tvPlay.packageName;
        tvPlay.applicationInfo.nonLocalizedLabel = "TV Play";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(tvPlay);
        ComponentName player = new ComponentName(tvPlay.packageName, tvPlay.packageName + ".PlayerActivity");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("file");
        view.addDataType("video/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(player);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(player, view);
    }


    @Test
    public void removingAPlayerAppPutsThePlayerSelectionPicksOnItBackToTheDefault() throws Exception {
        installTvPlay();
        // Settings, External players: the empty list's add row, then the scanned app.
        SettingAddExternalPlayerFragment external = (SettingAddExternalPlayerFragment) open(5).currentFragment;
        external.noPlayerLayout.performClick();
        assertTrue(AppDriver.waitFor(() -> external.playerGrid.getAdapter() != null && external.addingMode, 5000));
        tapRow(external.playerGrid, 0);
        assertTrue(AppDriver.waitFor(() -> !external.addingMode && external.playerAdapter != null, 5000));
        // Settings, Player selection: TV Play for Live TV and for Movies.
        SettingsPlayerSelectionFragment selection = (SettingsPlayerSelectionFragment) open(4).currentFragment;
        pickPlayer(selection, selection.liveTv, 3);
        pickPlayer(selection, selection.movieTv, 3);
        assertEquals("TV Play", selection.movieTv.getText().toString());

        // Long press on TV Play in External players, Remove.
        row(external.playerGrid, 0).performLongClick();
        tapRow(external.popupWindow.getContentView().findViewById(R.id.recycler_popup), 0);
        assertTrue(AppDriver.waitFor(() -> external.noPlayerLayout.getVisibility() == View.VISIBLE, 5000));

        SettingsPlayerSelectionFragment after = (SettingsPlayerSelectionFragment) open(4).currentFragment;
        assertEquals(AppConstants.DEFAULT_PLAYER, after.liveTv.getText().toString());
        assertEquals(AppConstants.DEFAULT_PLAYER, after.movieTv.getText().toString());
        // The Purple Heist plays in the app's player.
        Executors.newSingleThreadExecutor().submit(() -> ContentRepository.init(MyApplication.getInstance()).saveConnection(connection)).get();
        VodModel heist = new VodModel();
        heist.setConnection_id(1);
        heist.setStream_id("1001");
        heist.setName("The Purple Heist");
        heist.setContainer_extension("mp4");
        MovieSeriesDetailActivity detail = (MovieSeriesDetailActivity) AppDriver.launch(new Intent(MyApplication.getInstance(), MovieSeriesDetailActivity.class)
                .putExtra("connectionInfoModel", connection).putExtra("media_model", heist));
        assertTrue(AppDriver.waitFor(() -> "Ana Ruiz".contentEquals(((TextView) detail.findViewById(R.id.tv_directedBy)).getText()), 10000));
        detail.findViewById(R.id.tv_btn_play).performClick();
        assertEquals(new ComponentName(detail, VideoPlayerActivity.class), shadowOf(detail).getNextStartedActivity().getComponent());
    }

    @Test
    public void theConfigSeedsThePlayerPicksAndStreamFormatOnlyUntilTheUserPicks() throws Exception {
        // The server's config names Exo Player for live TV and for movies, and the ts format.
        loadServerConfig();
        assertTrue(CommonMethods.buildStreamUrl(open(2), connection, "live", "7", "ts", null, null).endsWith("/7.ts"));
        tapRow(open(2).findViewById(R.id.recycler_sf), 1);
        SettingsPlayerSelectionFragment selection = (SettingsPlayerSelectionFragment) open(4).currentFragment;
        assertEquals(AppConstants.PLAYER_EXO, selection.liveTv.getText().toString());
        assertEquals(AppConstants.PLAYER_EXO, selection.movieTv.getText().toString());
        pickPlayer(selection, selection.liveTv, 1);
        pickPlayer(selection, selection.movieTv, 1);

        // The next start loads the config again; the user's picks stand.
        loadServerConfig();
        SettingsPlayerSelectionFragment again = (SettingsPlayerSelectionFragment) open(4).currentFragment;
        assertEquals(AppConstants.PLAYER_OPTION_INTERNAL, again.liveTv.getText().toString());
        assertEquals(AppConstants.PLAYER_OPTION_INTERNAL, again.movieTv.getText().toString());
        assertTrue(CommonMethods.buildStreamUrl(again.getActivity(), connection, "live", "7", "ts", null, null).endsWith("/7.m3u8"));

        // The P2P default seeds the live player on the first load only, which was the server's.
        String p2p = "{\"app_conf\":{\"p2p_setting_default\":\"true\"}}";
        Executors.newSingleThreadExecutor().submit(() -> SplashActivity.saveRemoteConfig(p2p, MyApplication.getInstance())).get();
        assertEquals(AppConstants.PLAYER_OPTION_INTERNAL, MyApplication.getInstance().getPrefManager().getPlayerForLiveTv());

        // That config had no stream_format; the next start's ts leaves the user's m3u8 too.
        loadServerConfig();
        assertTrue(CommonMethods.buildStreamUrl(open(2), connection, "live", "7", "ts", null, null).endsWith("/7.m3u8"));
    }

    @Test
    public void theChannelFilterRowTappedOnTheTvGuideTabIsTheOneMarkedWhenItOpensAgain() {
        for (int filter : new int[] {R.id.ll_show_channels_only_with_epg, R.id.ll_show_all_channels}) {
            tvGuideTab().findViewById(filter).performClick();
            assertTrue(tvGuideTab().findViewById(filter).isSelected());
        }
    }

    /** General settings opened on its TV guide tab. */
    private SettingGeneralActivity tvGuideTab() {
        SettingGeneralActivity general = (SettingGeneralActivity) AppDriver.launch(new Intent(MyApplication.getInstance(), SettingGeneralActivity.class)
                .putExtra("connectionInfoModel", connection));
        general.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return general;
    }
}
