/*
 * Turns a MaybeSource into a Flowable. Each subscriber gets a ForwardingObserver that subscribes
 * to the source, emits a success value once it is requested, and passes completion and errors
 * straight through. Cancelling the subscription disposes the upstream Disposable.
 */
package unnamed;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.fuseable.HasUpstreamMaybeSource;
import io.reactivex.rxjava3.internal.subscriptions.DeferredScalarSubscription;
import org.reactivestreams.Subscriber;

public final class SourceSingle<T> extends Flowable<T> implements HasUpstreamMaybeSource<T> {
    
    public final MaybeSource<T> source;

    public SourceSingle(MaybeSource<T> source) {
        this.source = source;
    }
    
    @Override
    public MaybeSource<T> source() {
        return source;
    }
    
    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new ForwardingObserver<T>(s));        
    }

    public static final class ForwardingObserver<T> extends DeferredScalarSubscription<T>
    implements MaybeObserver<T> {
        private static final long serialVersionUID = 7603343402964826922L;
        
        Disposable upstream;
        
        public ForwardingObserver(Subscriber<? super T> downstream) {
            super(downstream);
        }
        
        @Override
            public void cancel() {
                super.cancel();
                upstream.dispose();
            }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second Disposable, so only the first is kept. Downstream receives
            // onSubscribe only after upstream is stored, so a cancel made there can reach it.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // complete holds the value until downstream has requested, then emits it followed by
            // onComplete.
            complete(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
