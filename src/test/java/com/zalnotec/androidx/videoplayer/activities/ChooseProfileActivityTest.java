package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.AppDriver;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;

import unnamed.ProfileAdapter;

@RunWith(RobolectricTestRunner.class)
public class ChooseProfileActivityTest {

    @After
    public void tearDown() throws IOException {
        // The database singleton outlives the test's application; the next test opens a new file.
        AppDatabase.destroyInstance();
    }

    /** The view model writes on the IO dispatcher and answers on the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void profileAddedWithPinAsksForItAndRefusesAWrongOne() throws InterruptedException {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setUid(1);
        connection.setFriendly_name("Home");

        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddProfileActivity.class)
                .putExtra("extra_connection", connection);
        AddProfileActivity addScreen = Robolectric.buildActivity(AddProfileActivity.class, add).setup().get();
        ((EditText) addScreen.findViewById(R.id.etProfileName)).setText("Kids");
        addScreen.findViewById(R.id.cbPin).performClick();
        Dialog setPin = ShadowDialog.getLatestDialog();
        ((EditText) setPin.findViewById(R.id.pinEditText)).setText("1234");
        setPin.findViewById(R.id.confirmButton).performClick();
        addScreen.findViewById(R.id.btnSave).performClick();
        settle();
        assertTrue(addScreen.isFinishing());

        Intent choose = new Intent(RuntimeEnvironment.getApplication(), ChooseProfileActivity.class)
                .putExtra("extra_connection", connection);
        ChooseProfileActivity chooser = Robolectric.buildActivity(ChooseProfileActivity.class, choose).setup().get();
        settle();
        RecyclerView profiles = chooser.findViewById(R.id.rvProfiles);
        ProfileAdapter.ProfileHolder kids = (ProfileAdapter.ProfileHolder) profiles.findViewHolderForAdapterPosition(0);
        assertEquals("Kids", kids.getBinding().tvProfileName.getText().toString());

        kids.getBinding().llProfile.performClick();
        Dialog askPin = ShadowDialog.getLatestDialog();
        assertTrue(askPin.isShowing());
        ((EditText) askPin.findViewById(R.id.pinEditText)).setText("0000");
        askPin.findViewById(R.id.confirmButton).performClick();
        assertEquals(chooser.getString(R.string.str_error_incorrect_passcode), ShadowToast.getTextOfLatestToast());
        assertTrue(askPin.isShowing());
    }

    /** The row of the sub-profile list that shows the name, tapped long for its menu; false when none. */
    private static boolean longTap(SubProfileActivity screen, String name) {
        HorizontalGridView grid = screen.findViewById(R.id.recycler_connections);
        for (int i = 0; grid.isShown() && i < grid.getChildCount(); i++) {
            if (name.contentEquals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_sub_profile_name)).getText())) {
                return grid.getChildAt(i).performLongClick();
            }
        }
        return false;
    }

    private static void choose(String option) {
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_popup);
        AppDriver.waitFor(() -> options.getChildCount() > 0, 5000);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (option.contentEquals(((TextView) options.getChildAt(i)).getText())) {
                options.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The playlist Home, in a fresh database, with sub-profiles on in the config. */
    private static ConnectionInfoModel homeWithSubProfiles() throws Exception {
        AppDatabase.destroyInstance();
        RemoteConfigModel config = new RemoteConfigModel();
        config.setSub_user_profile("true");
        config.setSub_user_profile_max_limit("5");
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        ConnectionInfoModel parent = new ConnectionInfoModel();
        parent.setUid(1);
        parent.setFriendly_name("Home");
        parent.setType("portal");
        parent.setDomain_url(AppDriver.server().baseUrl());
        return parent;
    }

    @Test
    public void subProfileIsAddedListedEditedAndDeleted() throws Exception {
        ConnectionInfoModel parent = homeWithSubProfiles();
        Executors.newSingleThreadExecutor().submit(() -> ContentRepository.init(RuntimeEnvironment.getApplication()).saveConnection(parent)).get();

        SubProfileActivity screen = Robolectric.buildActivity(SubProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SubProfileActivity.class).putExtra("connectionInfoModel", parent)).setup().get();
        settle();
        screen.findViewById(R.id.ll_no_user_found).performClick();
        settle();
        ((EditText) screen.findViewById(R.id.et_user_profile_name)).setText("Kids");
        screen.findViewById(R.id.btn_add_profile).performClick();
        settle();
        assertTrue(longTap(screen, "Kids"));

        choose(screen.getString(R.string.edit_profile));
        settle();
        ((EditText) screen.findViewById(R.id.et_user_profile_name)).setText("Teens");
        screen.findViewById(R.id.btn_add_profile).performClick();
        settle();
        assertTrue(longTap(screen, "Teens"));

        choose(screen.getString(R.string.str_delete));
        settle();
        assertFalse(longTap(screen, "Teens"));
        assertTrue(screen.findViewById(R.id.ll_no_user_found).isShown());
    }

    @Test
    public void aDoubleTapOnAddSavesTheSubProfileOnce() throws Exception {
        ConnectionInfoModel parent = homeWithSubProfiles();
        ContentRepository repository = ContentRepository.init(RuntimeEnvironment.getApplication());
        CompletableFuture.runAsync(() -> repository.saveConnection(parent)).get();
        SubProfileActivity screen = Robolectric.buildActivity(SubProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SubProfileActivity.class).putExtra("connectionInfoModel", parent)).setup().get();
        settle();
        screen.findViewById(R.id.ll_no_user_found).performClick();
        settle();
        ((EditText) screen.findViewById(R.id.et_user_profile_name)).setText("Kids");
        screen.findViewById(R.id.btn_add_profile).performClick();
        screen.findViewById(R.id.btn_add_profile).performClick();
        settle();
        assertEquals(1, CompletableFuture.supplyAsync(() -> repository.getConnectionsByUid(1).size()).join().intValue());
    }

    @Test
    public void openingASubProfileUpdatesItsRowWithTheParentsCurrentLogin() throws Exception {
        AppDatabase.destroyInstance();
        RemoteConfigModel config = new RemoteConfigModel();
        config.setSub_user_profile("true");
        MyApplication.getInstance().getPrefManager().setRemoteConfig(new Gson().toJson(config));
        ConnectionInfoModel parent = new ConnectionInfoModel();
        parent.setUid(1);
        parent.setIscodemode("true");
        parent.setCodelogindata("{\"login\":1}");
        ConnectionInfoModel kids = new ConnectionInfoModel();
        kids.setUid(2);
        kids.setIs_sub_profile(true);
        kids.setParent_profile_id(1);
        kids.setSub_profile_name("Kids");
        kids.setIscodemode("true");
        kids.setCodelogindata(parent.getCodelogindata());
        ContentRepository repository = ContentRepository.init(RuntimeEnvironment.getApplication());
        CompletableFuture.runAsync(() -> {
            repository.saveConnection(parent);
            repository.saveConnection(kids);
        }).get();

        // The code login refreshed the parent's login data since the sub-profile was added.
        parent.setCodelogindata("{\"login\":2}");
        SubProfileActivity screen = Robolectric.buildActivity(SubProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SubProfileActivity.class).putExtra("connectionInfoModel", parent)).setup().get();
        settle();
        HorizontalGridView grid = screen.findViewById(R.id.recycler_connections);
        grid.getChildAt(0).performClick();
        assertTrue(AppDriver.waitFor(() -> parent.getCodelogindata().equals(
                CompletableFuture.supplyAsync(() -> repository.getConnectionByUid(2).getCodelogindata()).join()), 5000));
    }

    /** The live channels and movies saved for the connection. */
    private static String content(ContentRepository repository, long uid) {
        return CompletableFuture.supplyAsync(() -> repository.getLiveChannelsCount(uid) + " live, " + repository.getVodCount(uid) + " movies").join();
    }

    @Test
    public void theSubProfileListKeepsThePlaylistsContentAndANewProfileLoadsItsOwn() throws Exception {
        FetchDataActivity.is247Mode = false;
        ConnectionInfoModel parent = homeWithSubProfiles();
        parent.setUsername("demo");
        parent.setPassword("demo123");
        ContentRepository repository = ContentRepository.init(RuntimeEnvironment.getApplication());
        CompletableFuture.runAsync(() -> repository.saveConnection(parent)).get();
        // The playlist's channels and movies, loaded as a refresh of all content does.
        AppDriver.loadAll(parent, "movie");
        String loaded = content(repository, 1);
        assertEquals("6 live, 4 movies", loaded);

        SubProfileActivity screen = Robolectric.buildActivity(SubProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SubProfileActivity.class).putExtra("connectionInfoModel", parent)).setup().get();
        settle();
        assertEquals(loaded, content(repository, 1));
        screen.findViewById(R.id.ll_no_user_found).performClick();
        settle();
        ((EditText) screen.findViewById(R.id.et_user_profile_name)).setText("Guest");
        screen.findViewById(R.id.btn_add_profile).performClick();
        settle();
        ((HorizontalGridView) screen.findViewById(R.id.recycler_connections)).getChildAt(0).performClick();
        settle();

        // Never loaded, the new profile loads the playlist's channels before its dashboard opens.
        Intent next = AppDriver.started();
        assertEquals(FetchDataActivity.class.getName(), next.getComponent().getClassName());
        AppDriver.launch(next);
        next = AppDriver.started();
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        ConnectionInfoModel guest = next.getParcelableExtra("connectionInfoModel");
        assertEquals("Guest", guest.getSub_profile_name());
        // Its row keeps the load's time, so the next time it opens its dashboard at once.
        assertTrue(AppDriver.waitFor(() -> CompletableFuture.supplyAsync(() -> repository.getConnectionByUid(guest.getUid())
                .getLast_live_updated_time()).join() == guest.getLast_live_updated_time(), 5000));
        assertEquals(CompletableFuture.supplyAsync(() -> repository.getLiveChannelsCount(1)).join(),
                CompletableFuture.supplyAsync(() -> repository.getLiveChannelsCount(guest.getUid())).join());
    }
}
