/*
 * Delays a Single until a trigger Observable signals. Subscribing attaches only to the trigger.
 * The trigger's first item or completion subscribes to the source, handing this observer and the
 * downstream to ReplacingSingleObserver. A trigger error before that switch reaches the
 * downstream, and one after it goes to RxJavaPlugins. The done flag makes the switch a one-time
 * step.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class RepeatWhenObservable<T, U> extends Single<T> {

    public final SingleSource<T> source;

    public final ObservableSource<U> trigger;

    public RepeatWhenObservable(SingleSource<T> source, ObservableSource<U> trigger) {
        this.source = source;
        this.trigger = trigger;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        // Only the trigger is subscribed here, and the source waits until the trigger signals.
        trigger.subscribe(new RepeatWhenObserver<T, U>(observer, source));
    }

    /**
     * Keeps the trigger's Disposable in its own AtomicReference, so disposing the downstream's
     * handle cancels the trigger.
     */
    public static final class RepeatWhenObserver<T, U> extends AtomicReference<Disposable> implements Observer<U>, Disposable {

        private static final long serialVersionUID = -8565274649390031272L;
        final SingleObserver<? super T> downstream;
        final SingleSource<T> source;
        boolean done;

        public RepeatWhenObserver(SingleObserver<? super T> downstream,
                                  SingleSource<T> source) {
            super();
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The downstream gets this observer as its handle only when the trigger's Disposable
            // was stored, meaning none was set before.
            if (DisposableHelper.set(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            source.subscribe(new ReplacingSingleObserver<>(this, downstream));
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // After the switch to the source, a late trigger error must not reach downstream,
                // so it goes to RxJavaPlugins.
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onNext(U value) {
            get().dispose();
            onComplete();
        }
    }

}
