package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Zips one value from each source: the zipper runs once every source has signalled its value.
 */
public final class ZipOperators {

    private ZipOperators() {
    }

    /**
     * Counts down the sources still to signal; the first error disposes the others.
     */
    public static final class ZipSubscription<T, R> extends AtomicInteger implements Disposable {

        private static final long serialVersionUID = -5556924161382950569L;

        final SingleObserver<? super R> downstream;
        final Function<? super Object[], ? extends R> zipper;
        public final ZipObserver<T>[] observers;
        Object[] values;

        @SuppressWarnings("unchecked")
        public ZipSubscription(SingleObserver<? super R> observer, int n, Function<? super Object[], ? extends R> zipper) {
            super(n);
            this.downstream = observer;
            this.zipper = zipper;
            ZipObserver<T>[] o = new ZipObserver[n];
            for (int i = 0; i < n; i++) {
                o[i] = new ZipObserver<>(this, i);
            }
            this.observers = o;
            this.values = new Object[n];
        }

        @Override
        public boolean isDisposed() {
            return get() <= 0;
        }

        @Override
        public void dispose() {
            if (getAndSet(0) > 0) {
                for (ZipObserver<?> d : observers) {
                    d.dispose();
                }
                values = null;
            }
        }

        void innerSuccess(T value, int index) {
            Object[] v = values;
            if (v != null) {
                v[index] = value;
            }
            if (decrementAndGet() == 0) {
                R result;
                try {
                    result = Objects.requireNonNull(zipper.apply(v), "The zipper returned a null value");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    values = null;
                    downstream.onError(ex);
                    return;
                }
                values = null;
                downstream.onSuccess(result);
            }
        }

        void innerError(Throwable ex, int index) {
            if (getAndSet(0) > 0) {
                for (int i = 0; i < observers.length; i++) {
                    if (i != index) {
                        observers[i].dispose();
                    }
                }
                values = null;
                downstream.onError(ex);
            } else {
                RxJavaPlugins.onError(ex);
            }
        }
    }

    public static final class ZipObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T> {

        private static final long serialVersionUID = 3323743579927613702L;

        final ZipSubscription<T, ?> parent;
        final int index;

        ZipObserver(ZipSubscription<T, ?> parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            parent.innerSuccess(value, index);
        }

        @Override
        public void onError(Throwable e) {
            parent.innerError(e, index);
        }
    }
}
