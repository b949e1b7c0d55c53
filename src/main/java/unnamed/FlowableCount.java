/*
 * Counts the items an observable source emits and, once the source completes, emits that count
 * followed by completion. Errors pass straight through with no count. Each subscription gets its
 * own CountSubscriber, which sits between the source and the downstream observer and also serves
 * as the downstream's disposal handle.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class FlowableCount<T> extends AbstractSingle<T, Long> {
    public FlowableCount(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super Long> observer) {
        this.source.subscribe(new CountSubscriber(observer));
    }

    public static final class CountSubscriber implements Observer<Object>, Disposable {
        public Disposable upstream;
        public long count;
        public final Observer<? super Long> downstream;

        public CountSubscriber(Observer<? super Long> observer) {
            this.downstream = observer;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            // The count goes out only on completion, so a source that never completes yields no
            // value. Three onNext calls then completion emit 3L.
            this.downstream.onNext(this.count);
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onNext(Object value) {
            ++this.count;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second handle while upstream is set, disposing the new one, so
            // only the first is kept and passed on.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }
    }
}
