package com.zalnotec.androidx.videoplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.AppDriver;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserPlaylistActivityTest {
    private String base;
    private ContentRepository repository;

    @Before
    public void setUp() {
        base = AppDriver.server().baseUrl();
        repository = ContentRepository.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws IOException {
        // The database singleton outlives the test's application; the next test opens a new file.
        AppDatabase.destroyInstance();
    }

    private void save(long uid, String name, String username, String password) {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setUid(uid);
        connection.setFriendly_name(name);
        connection.setType("portal");
        connection.setDomain_url(base);
        connection.setUsername(username);
        connection.setPassword(password);
        connection.setLocal(true);
        connection.setPlaylistStatus(1);
        offMainThread(() -> repository.saveConnection(connection));
    }

    /** Room refuses the main thread, as the app's own writes do. */
    private static void offMainThread(Runnable work) {
        Thread thread = new Thread(work);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private RecyclerView open(int tiles) {
        Activity screen = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), UserPlaylistActivity.class));
        RecyclerView grid = screen.findViewById(R.id.vgvPlaylist);
        assertTrue(AppDriver.waitFor(() -> grid.getAdapter().getItemCount() == tiles && grid.getChildCount() == tiles, 5000));
        return grid;
    }

    private static String title(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void savedPlaylistsShowWithTheAddTileAndDeleteModeRemovesOne() {
        save(1, "Home", "demo", "demo123");
        save(2, "Trial", "trial", "trial123");
        RecyclerView grid = open(3);
        assertEquals("Home", title(grid, 0));
        assertEquals("Trial", title(grid, 1));
        assertEquals(grid.getContext().getString(R.string.add_playlist), title(grid, 2));

        ((Activity) grid.getContext()).findViewById(R.id.linearDelete).performClick();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.waitFor(() -> true, 0); // the dialog's buttons get their actions once it shows
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(AppDriver.waitFor(() -> grid.getAdapter().getItemCount() == 2, 5000));
        List<ConnectionInfoModel> left = new ArrayList<>();
        offMainThread(() -> left.addAll(repository.getAllConnections()));
        assertEquals(1, left.size());
        assertEquals("Trial", left.get(0).getFriendly_name());
    }

    @Test
    public void theAddTileLeadsOnAPhoneToTheFormsThatAddAPlaylistByUrl() {
        RecyclerView grid = open(1);
        grid.getChildAt(0).performClick();
        Activity login = AppDriver.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        login.findViewById(R.id.btnSkipLogin).performClick();
        Activity options = AppDriver.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView choices = options.findViewById(R.id.rvChooseOption);
        assertTrue(AppDriver.waitFor(() -> choices.getChildCount() > 0, 5000));
        assertEquals(options.getString(R.string.add_playlist), ((TextView) choices.getChildAt(0).findViewById(R.id.labelText)).getText().toString());
        choices.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(AppDriver.launch(next) instanceof PlaylistLoginOptionActivity);
    }

    @Test
    public void anExpiredXtreamAccountIsRefusedWithTheAppsMessage() {
        save(1, "Old", "expired", "old123");
        RecyclerView grid = open(2);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        String message = grid.getContext().getString(R.string.str_error_account_no_longer_active);
        assertTrue(AppDriver.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
