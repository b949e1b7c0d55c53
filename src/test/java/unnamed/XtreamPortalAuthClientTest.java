package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CompletableFuture;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XtreamPortalAuthClientTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private AuthOutcome authenticate(String username, String password) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CompletableFuture<AuthOutcome> outcome = CompletableFuture.supplyAsync(() -> {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                        XtreamPortalAuthClient.INSTANCE.authenticate(context, server.baseUrl(), username, password,
                                false, continuation));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        // The request's result is delivered on the main looper.
        while (!outcome.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return outcome.get();
    }

    @Test
    public void expiredAccountIsRefusedAsInactive() throws Exception {
        assertEquals(AuthOutcome.Inactive.INSTANCE, authenticate("expired", "old123"));
    }
}
