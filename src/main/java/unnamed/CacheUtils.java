package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Helpers for the image cache and its statistics thread.
 */
public final class CacheUtils {
    private static final long THREAD_LEAK_CLEANING_MS = 1000;

    private CacheUtils() {
    }

    public static int getBitmapBytes(Bitmap bitmap) {
        int result = bitmap.getAllocationByteCount();
        if (result < 0) {
            throw new IllegalStateException("Negative size: " + bitmap);
        }
        return result;
    }

    /**
     * Keeps sending an empty message to the looper's thread, so that the last message it handled
     * is not kept alive by the thread's stack while the thread waits for work.
     */
    public static void verifyLooper(Looper looper) {
        Handler handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                sendMessageDelayed(obtainMessage(), THREAD_LEAK_CLEANING_MS);
            }
        };
        handler.sendMessageDelayed(handler.obtainMessage(), THREAD_LEAK_CLEANING_MS);
    }
}
