/*
 * Provides two checks an event bus can call on access: NO_OP accepts every thread, and MAIN_THREAD
 * throws IllegalStateException unless the caller's Looper is the main one.
 */
package unnamed;

import android.os.Looper;

public interface ThreadCheck {

    ThreadCheck NO_OP = new ThreadCheck() {
        @Override
        public void checkThread(MessageBus eventBus) {
        }
    };

    ThreadCheck MAIN_THREAD = new ThreadCheck() {
        @Override
        public void checkThread(MessageBus eventBus) {
            // A thread with no Looper gets null here, which also fails the check.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException(
                        "Event bus " + eventBus + " accessed from non-main thread "
                                + Looper.myLooper());
            }
        }
    };

    void checkThread(MessageBus eventBus);

}
