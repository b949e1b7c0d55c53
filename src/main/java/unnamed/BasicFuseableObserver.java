package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * An abstract observer that implements the {@link QueueDisposable}
 * interface and allows turning an existing
 * observer implementation into a fuseable one without the need
 * for crafting yet another wrapper.
 *
 * <p>Note that because the {@code R} and {@code <T>} type parameters are independent, the
 * source and {@code downstream} types may not match.</p>
 *
 * @param <T> the input value type
 * @param <R> the output value type
 */
public abstract class BasicFuseableObserver<T, R> implements Observer<T>, QueueDisposable<R> {

    /** The downstream observer. */
    public final Observer<? super R> actual;

    /** The upstream disposable. */
    public Disposable upstream;

    /** The upstream as a {@link QueueDisposable}, if it is one. */
    public QueueDisposable<T> queue;

    /** Flag indicating no further onXXX event should be accepted. */
    public boolean done;

    /** Holds the established fusion mode of the upstream. */
    public int sourceMode;

    /**
     * Construct a BasicFuseableObserver by wrapping the given downstream observer.
     * @param downstream the downstream observer to wrap, not null (not verified)
     */
    public BasicFuseableObserver(Observer<? super R> downstream) {
        this.actual = downstream;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof QueueDisposable) {
                this.queue = (QueueDisposable<T>)d;
            }

            if (beforeDownstream()) {

                actual.onSubscribe(this);

                afterDownstream();
            }
        }
    }

    /**
     * Override this to execute something after the actual.onSubscribe call returns normally.
     */
    public void afterDownstream() {
        // default empty
    }

    /**
     * Override this to return false if the downstream should not be subscribed.
     * @return true to call the downstream's onSubscribe, false otherwise
     */
    public boolean beforeDownstream() {
        return true;
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        actual.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        actual.onComplete();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    /**
     * Throws {@code UnsupportedOperationException}.
     *
     * <p>Since the source and downstream never have the same type it is not
     * possible to support this operation.</p>
     * @param value this value is ignored
     * @return never returns
     */
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    /**
     * Throws {@code UnsupportedOperationException}.
     *
     * <p>Since the source and downstream never have the same type it is not
     * possible to support this operation.</p>
     * @param value1 this value is ignored
     * @param value2 this value is ignored
     * @return never returns
     */
    public final boolean offer(R value1, R value2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    /**
     * Calls the queue's {@code requestFusion} with the mode and
     * saves the established mode in {@link #sourceMode} if
     * non-zero. Modes with the boundary flag (4) are not forwarded.
     * @param mode the mode to establish
     * @return the established mode, 0 if not supported
     */
    public final int establishFusion(int mode) {
        QueueDisposable<T> qs = this.queue;
        if (qs != null) {
             if ((mode & 4) == 0) {
                int m = qs.requestFusion(mode);
                if (m != 0) {
                    this.sourceMode = m;
                }
                return m;
            }
        }
        return 0;
    }

    /**
     * Disposes the upstream and reports the error through {@link #onError}.
     * @param e the exception
     */
    public final void fail(Throwable e) {
        Exceptions.throwIfFatal(e);
        upstream.dispose();
        onError(e);
    }
}
