/*
 * Wraps a Completable source so that an action runs once, after the downstream has seen completion
 * or an error, or after disposal. Subscribing wraps the observer in a DoFinallyObserver, which
 * forwards each signal downstream and then calls runFinally. The integer state it inherits ensures
 * the action runs only once.
 */
package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

public final class ObservableDoFinally extends Completable {

    public final CompletableSource source;

    public final Action onFinally;

    public ObservableDoFinally(CompletableSource source, Action onFinally) {
        this.source = source;
        this.onFinally = onFinally;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        source.subscribe(new DoFinallyObserver(observer, onFinally));
    }

    /**
     * The inherited integer is 0 until the finally action is claimed and 1 afterwards, so no
     * separate flag field is needed.
     */
    public static final class DoFinallyObserver extends AtomicInteger
            implements CompletableObserver, Disposable {

        private static final long serialVersionUID = 4109457741734051389L;
        final CompletableObserver downstream;
        final Action onFinally;
        Disposable upstream;

        public DoFinallyObserver(CompletableObserver actual, Action onFinally) {
            downstream = actual;
            this.onFinally = onFinally;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            runFinally();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            // Downstream is signalled first, so the action runs only after the terminal event has
            // been delivered.
            downstream.onComplete();
            runFinally();
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
            runFinally();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(upstream, disposable)) {
                upstream = disposable;
                downstream.onSubscribe(this);
            }
        }

        // Runs the finally action at most once.
        public void runFinally() {
            // The compareAndSet lets only the first of dispose, onComplete or onError run the
            // action. Later calls find 1 and skip it.
            if (compareAndSet(0, 1)) {
                try {
                    onFinally.run();
                } catch (Throwable throwable) {
                    // Fatal errors are rethrown. Others go to the global RxJava error handler,
                    // since the downstream has already terminated or been disposed.
                    Exceptions.throwIfFatal(throwable);
                    RxJavaPlugins.onError(throwable);
                }
            }
        }
    }
}
