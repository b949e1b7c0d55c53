package unnamed;

import static org.junit.Assert.assertEquals;

import com.zalnotec.androidx.videoplayer.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
    @Before
    public void waitForAppStart() throws InterruptedException {
        // The application starts its SDKs on this thread; the test ends only after it is done.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("app-init-bg".equals(thread.getName())) {
                thread.join();
            }
        }
    }

    @Test
    public void aPreferenceIsReadBackByTheStoreOfTheNextStart() {
        new PreferenceStore(MyApplication.getInstance()).setLiveSortType(3);
        assertEquals(3, new PreferenceStore(MyApplication.getInstance()).getLiveSortType());
    }
}
