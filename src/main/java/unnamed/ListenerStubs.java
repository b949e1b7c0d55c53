/*
 * Three static hooks, for error, start and stop, that take a listener and do nothing with it.
 */
package unnamed;

public final class ListenerStubs {
    public static void onError(CallbackHolder.Listener notifier) {
    }

    public static void onStart(CallbackHolder.Listener notifier) {
    }

    public static void onStop(CallbackHolder.Listener notifier) {
    }
}
