package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.libsdk.networking.retrofit.PSCloudApiCallback;
import com.libsdk.networking.retrofit.PSCloudApiRepository;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.AppDriver;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.StubServer;
import unnamed.DeviceIdentity;
import unnamed.LoginConfirmationDialog;

/**
 * The cloud account pat@purple.test / secret123 of the stub server (its own server each test, so
 * playlists and devices added in one test are not seen by the next): signing in, the account
 * screen, sending a playlist to the cloud, a fresh install's cloud playlists, and the TV's logout.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudAccountTest {
    private StubServer server;
    private ContentRepository repository;

    @Before
    public void setUp() throws Exception {
        AppDatabase.destroyInstance();
        server = StubServer.start(0);
        System.setProperty("purple.config.host", server.baseUrl());
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(new RemoteConfigModel()));
        repository = ContentRepository.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppDatabase.destroyInstance();
    }

    /** Room refuses the main thread, as the app's own reads and writes do. */
    private static <T> T query(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private void saveLocalPlaylist() throws Exception {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setUid(1);
        connection.setFriendly_name("Home");
        connection.setType("portal");
        connection.setDomain_url(server.baseUrl());
        connection.setUsername("demo");
        connection.setPassword("demo123");
        query(() -> {
            repository.saveConnection(connection);
            return null;
        });
    }

    private UserPlaylistActivity signIn() {
        return signIn("pat@purple.test", "secret123");
    }

    /** Signs in on the phone's cloud login screen; returns the playlists screen it goes on to. */
    private UserPlaylistActivity signIn(String email, String password) {
        Activity login = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), PurpleLoginActivity.class)
                .putExtra("tag_login_type", 1));
        ((EditText) login.findViewById(R.id.emailInput)).setText(email);
        ((EditText) login.findViewById(R.id.passwordInput)).setText(password);
        login.findViewById(R.id.btnSubmit).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        return (UserPlaylistActivity) AppDriver.launch(next[0]);
    }

    /** The cloud account screen (settings tag 30). */
    private static Activity account() {
        return AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SettingsFragmentActivity.class)
                .putExtra("req_tag", 30).putExtra("req_name", "settings").putExtra("connectionInfoModel", new ConnectionInfoModel()));
    }

    /** What the user does on another device: a call to the cloud service with these fields. */
    private void cloud(String action, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        try (Response done = query(() -> new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/cloud/api/" + action).post(form.build()).build()).execute())) {
            assertEquals(200, done.code());
        }
    }

    /** The phone adds the key this TV shows to the account. */
    private void addThisTv() throws Exception {
        cloud("devices/add", "email", "pat@purple.test", "password", "secret123", "key", DeviceIdentity.getDeviceKey());
    }

    private static RecyclerView grid(Activity screen, int tiles) {
        RecyclerView grid = screen.findViewById(R.id.vgvPlaylist);
        assertTrue(AppDriver.waitFor(() -> grid.getAdapter().getItemCount() == tiles && grid.getChildCount() == tiles, 10000));
        return grid;
    }

    private static void toastIs(String text) {
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), AppDriver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void aSignedInUserIsOfferedSendToCloud() throws Exception {
        saveLocalPlaylist();
        UserPlaylistActivity playlists = signIn();
        grid(playlists, 2);
        View sendToCloud = playlists.findViewById(R.id.linearSendToCloud);
        assertTrue(AppDriver.waitFor(() -> sendToCloud.getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void deletingTheAccountRefusesAWrongPassword() throws Exception {
        signIn();
        Activity account = account();
        View delete = account.findViewById(R.id.tv_btn_delete_account);
        assertTrue(AppDriver.waitFor(delete::isShown, 5000));
        delete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextPassword)).setText("not-my-password");
        dialog.findViewById(R.id.buttonSubmit).performClick();
        toastIs(account.getString(R.string.incorrect_password));
    }

    @Test
    public void aPlaylistSentToTheCloudIsStoredAsACloudPlaylist() throws Exception {
        saveLocalPlaylist();
        UserPlaylistActivity playlists = signIn();
        RecyclerView grid = grid(playlists, 2);
        playlists.findViewById(R.id.linearSendToCloud).performClick();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        toastIs(playlists.getString(R.string.added_to_cloud_successfully));
        ConnectionInfoModel sent = query(() -> repository.getConnectionByUid(1));
        assertFalse(sent.isLocal());
        assertFalse(sent.getPlaylistId().isEmpty());
    }

    @Test
    public void aFullCloudRefusesWithTheAppsMessage() throws Exception {
        saveLocalPlaylist();
        UserPlaylistActivity playlists = signIn();
        RecyclerView grid = grid(playlists, 2);
        // The account holds two playlists; three more, from another device, fill it.
        for (int i = 0; i < 3; i++) {
            Map<String, String> params = new HashMap<>();
            params.put("playlist_name", "Other " + i);
            params.put("type", "2");
            params.put("m3u_url", server.baseUrl() + "/get.php");
            Object[] answer = new Object[1];
            PSCloudApiRepository.getInstance().callAddPlaylistCloudUser(0L, params, new PSCloudApiCallback() {
                @Override
                public void onSdkResponse(Object response) {
                    answer[0] = response;
                }

                @Override
                public void onSdkError(Throwable t) {
                    answer[0] = t;
                }
            });
            assertTrue(AppDriver.waitFor(() -> answer[0] instanceof String, 5000));
        }
        playlists.findViewById(R.id.linearSendToCloud).performClick();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        toastIs(playlists.getString(R.string.maximum_playlist_add_on_cloud, 5));
    }

    @Test
    public void aFreshInstallOpensACloudPlaylist() throws Exception {
        UserPlaylistActivity playlists = signIn();
        RecyclerView grid = grid(playlists, 3);
        assertEquals("Cloud Xtream", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        // Its content loads (live, then movies and series), then the dashboard opens.
        while (next[0].getComponent().getClassName().equals(FetchDataActivity.class.getName())) {
            Activity loading = AppDriver.launch(next[0]);
            assertTrue(AppDriver.waitFor(loading::isFinishing, 30000));
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(DashBoardActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "television")
    public void aTvAddedToTheAccountLogsOutFromItsConfirmation() throws Exception {
        addThisTv();
        tvConfirmation().findViewById(R.id.logoutButton).performClick();
        toastIs("Device removed");
    }

    /** Opens the TV's cloud login and waits for the account's confirmation of its key. */
    private static Dialog tvConfirmation() {
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), PurpleLoginActivity.class)
                .putExtra("tag_login_type", 1));
        // The TV asks for its account 5 s after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginConfirmationDialog, 10000));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    @Config(qualifiers = "television")
    public void aTvContinuingItsConfirmationIsSignedIn() throws Exception {
        addThisTv();
        tvConfirmation().findViewById(R.id.continueButton).performClick();
        Activity playlists = AppDriver.follow(null, 5000);
        assertEquals("Cloud Xtream", ((TextView) grid(playlists, 2).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        View account = account().findViewById(R.id.layout_pu_logged_in);
        assertTrue(AppDriver.waitFor(() -> account.isShown() && AppDriver.texts(account).contains("Pat Purple"), 5000));
    }

    @Test
    public void anotherSignInOrALogoutReplacesTheSignedInUser() throws Exception {
        cloud("register", "first_name", "Sam", "last_name", "One", "email", "sam@one.test", "password", "sam123");
        signIn("sam@one.test", "sam123");
        signIn();
        Activity account = account();
        View signedIn = account.findViewById(R.id.layout_pu_logged_in);
        assertTrue(AppDriver.waitFor(() -> signedIn.isShown() && AppDriver.texts(signedIn).contains("Pat Purple"), 5000));
        account.findViewById(R.id.tv_btn_pu_logout).performClick();
        // Log out, and keep the playlists.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        AppDriver.follow(account, 5000);
        View signedOut = account().findViewById(R.id.layout_pu_not_logged_in);
        assertTrue(AppDriver.waitFor(signedOut::isShown, 5000));
    }
}
