package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ObservableDoFinally extends g10 {

    public final e30 source;

    public final u1823u1839u1824 onFinally;

    public ObservableDoFinally(e30 source, u1823u1839u1824 onFinally) {
        this.source = source;
        this.onFinally = onFinally;
    }

    @Override
    public void ᠢᠣᠣ(y20 observer) {
        source.ᠳ᠑ᠦ(new DoFinallyObserver(observer, onFinally));
    }

    /**
     * The inherited int is 0 until the finally action is claimed, then 1 for good.
     */
    public static final class DoFinallyObserver extends AtomicInteger
            implements y20, zy1 {

        private static final long serialVersionUID = 4109457741734051389L;
        final y20 downstream;
        final u1823u1839u1824 onFinally;
        zy1 upstream;

        public DoFinallyObserver(y20 actual, u1823u1839u1824 onFinally) {
            downstream = actual;
            this.onFinally = onFinally;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            // Dispose and terminal events may all call this; only the first runs the action.
            runFinally();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            // Downstream gets the terminal signal before the finally action runs.
            downstream.onComplete();
            runFinally();
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
            runFinally();
        }

        @Override
        public void onSubscribe(zy1 disposable) {
            if (hz1.validate(upstream, disposable)) {
                upstream = disposable;
                downstream.onSubscribe(this);
            }
        }

        // Runs the finally action at most once.
        public void runFinally() {
            if (compareAndSet(0, 1)) {
                try {
                    onFinally.run();
                } catch (Throwable throwable) {
                    // Errors from the action are not rethrown; both handlers below receive them.
                    yv2.ᠳ᠑ᠦ(throwable);
                    tjc.ᠭ᠗ᠷ(throwable);
                }
            }
        }
    }
}
