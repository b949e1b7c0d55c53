/*
 * SingleObserver that forwards success and error to a downstream observer, but instead of passing
 * onSubscribe on, stores the upstream Disposable in a shared AtomicReference.
 */
package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplacingSingleObserver<T> implements SingleObserver<T>{

	public final AtomicReference<Disposable> disposableRef;
	public final SingleObserver<? super T> downstream;

	public ReplacingSingleObserver( AtomicReference<Disposable> reference, SingleObserver<? super T> observer) {
		disposableRef = reference;
		downstream = observer;
	}

	@Override
	public void onError( Throwable e) {
		downstream.onError( e );
	}
	
	@Override
	public void onSubscribe( Disposable disposable) {
		// replace swaps in the new Disposable without disposing the previous one; if the reference
		// already holds the disposed marker, the new Disposable is disposed at once.
		DisposableHelper.replace( disposableRef, disposable );
	}
	
	@Override
	public void onSuccess( T value) {
		downstream.onSuccess( value );
	}
}
