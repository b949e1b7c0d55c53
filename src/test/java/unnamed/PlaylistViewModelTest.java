package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.libsdk.networking.retrofit.PSCloudApiCallback;
import com.libsdk.networking.retrofit.PSCloudApiRepository;
import com.libsdk.networking.retrofit.PSCloudError;
import com.libsdk.networking.retrofit.UserLoginRequestModel;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlaylistViewModelTest {
    private StubServer server;
    private ContentRepository repository;
    private PlaylistViewModel viewModel;
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Before
    public void signIn() throws InterruptedException {
        server = StubServer.start(0);
        System.setProperty("purple.config.host", server.baseUrl());
        repository = ContentRepository.init(MyApplication.getInstance());
        viewModel = new PlaylistViewModel(MyApplication.getInstance());
        Object[] answer = new Object[1];
        PSCloudApiRepository.getInstance().callLoginUser(new UserLoginRequestModel("pat@purple.test", "secret123",
                "device-1", "Test device", "1", null, "com.loottvpurple.main.purple"), new PSCloudApiCallback() {
            @Override
            public void onSdkResponse(Object response) {
                answer[0] = response;
            }

            @Override
            public void onSdkError(Throwable t) {
                answer[0] = t;
            }
        });
        waitFor(() -> answer[0] != null);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        io.shutdown();
        AppDatabase.destroyInstance();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    // Room refuses the main thread, so the test's own writes run on a worker as the app's do.
    private void run(Runnable work) {
        try {
            io.submit(work).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private ConnectionInfoModel playlist(long uid, String name, boolean local) {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setUid(uid);
        connection.setFriendly_name(name);
        connection.setType("portal");
        connection.setDomain_url(server.baseUrl());
        connection.setUsername("demo");
        connection.setPassword("demo123");
        connection.setLocal(local);
        run(() -> repository.saveConnection(connection));
        return connection;
    }

    @Test
    public void aPlaylistSentToTheCloudComesBackOnAnEmptyDatabase() throws InterruptedException {
        ConnectionInfoModel mine = playlist(1, "My Demo", true);
        viewModel.addCloudPlaylist(mine);
        waitFor(() -> viewModel.getCloudError().getValue() != null);

        // A fresh install: nothing on the device, so the list comes from the cloud account.
        run(() -> repository.deleteAllUserData(mine.getUid()));
        viewModel.loadPlaylists();
        waitFor(() -> viewModel.getPlaylists().getValue() instanceof List);
        @SuppressWarnings("unchecked")
        List<ConnectionInfoModel> loaded = (List<ConnectionInfoModel>) viewModel.getPlaylists().getValue();
        ConnectionInfoModel back = loaded.stream().filter(c -> c.getFriendly_name().equals("My Demo")).findFirst().get();
        assertEquals("demo", back.getUsername());
        assertEquals(server.baseUrl(), back.getDomain_url());
    }

    @Test
    public void renamingACodePlaylistAfterSigningOutOfTheCloudStillFinishes() throws InterruptedException {
        ConnectionInfoModel code = playlist(1, "My Demo", false);
        code.setLoginType("LOGIN_WITH_CODE");
        code.setPlaylistId("1001");
        Object[] signedOut = new Object[1];
        PSCloudApiRepository.getInstance().callLogoutUser(new PSCloudApiCallback() {
            @Override
            public void onSdkResponse(Object response) {
                signedOut[0] = response;
            }

            @Override
            public void onSdkError(Throwable t) {
                signedOut[0] = t;
            }
        });
        waitFor(() -> signedOut[0] != null);

        viewModel.renamePlaylist(code, "Living room");
        waitFor(() -> viewModel.getUiEvent().getValue() != null);
        assertTrue(viewModel.getUiEvent().getValue() instanceof PlaylistUiEvent.PlaylistLoadedEvent);
        assertTrue(viewModel.getCloudError().getValue() instanceof PSCloudError);
    }

    @Test
    public void aSixthCloudPlaylistIsRefused() throws InterruptedException {
        for (int i = 1; i <= 5; i++) {
            playlist(i, "Cloud " + i, false);
        }
        viewModel.addCloudPlaylist(playlist(6, "Sixth", true));
        waitFor(() -> viewModel.getCloudError().getValue() != null);
        assertEquals("MAX_PLAYLIST_CREATION", ((PSCloudError) viewModel.getCloudError().getValue()).getThrowable().getMessage());
    }
}
