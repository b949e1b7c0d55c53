/*
 * Wraps a Future as an RxJava Disposable, holding it in an atomic reference so that disposal can
 * clear it and cancel it.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {
    private static final long serialVersionUID = 6545242830671168775L;
    
    private final boolean allowInterrupt;

    public FutureDisposable(Future<?> f, boolean allowInterrupt) {
        super(f);
        this.allowInterrupt = allowInterrupt;
    }

    @Override
    public void dispose() {
        // Swapping in null atomically means only the first of several concurrent dispose calls
        // cancels the future.
        Future<?> f = getAndSet(null);
        if (f != null) {
            f.cancel(allowInterrupt);
        }
    }

    @Override
    public boolean isDisposed() {
        Future<?> f = get();
        // Also reports disposed once the future finishes by itself.
        return f == null || f.isDone();
    }
}
