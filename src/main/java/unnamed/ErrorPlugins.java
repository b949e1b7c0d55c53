package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Reports errors that can no longer reach a downstream.
 */
public final class ErrorPlugins {

    private ErrorPlugins() {
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
