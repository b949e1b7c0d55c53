package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's {@link Handler}.
 */
public final class MainThread {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
