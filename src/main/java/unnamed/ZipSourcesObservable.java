/*
 * Subscribes to each source in an iterable and combines their success values through zipper into
 * one result. The sources are copied into an array first. No sources gives NoSuchElementException.
 * One source skips the zip machinery and is fed through SingleValueZipper as a single-element
 * array. Two or more share one ZipSubscription with an inner observer each.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Zips the values of an iterable of sources through a zipper function.
 * @param <T> the value type
 * @param <R> the result value type
 */
public final class ZipSourcesObservable<T, R> extends Single<R> {
	public final Iterable<? extends SingleSource<? extends T>> sources;

	public final Function<? super Object[], ? extends R> zipper;

	public ZipSourcesObservable(Iterable<? extends SingleSource<? extends T>> sources,
								Function<? super Object[], ? extends R> zipper) {
		this.sources = sources;
		this.zipper = zipper;
	}

	@Override
	public void subscribeActual(SingleObserver<? super R> s) {
		SingleSource<? extends T>[] sourcesArray = new SingleSource[8];
		int idx = 0;
		try {
			Iterator<? extends SingleSource<? extends T>> iterator = sources.iterator();
			while (iterator.hasNext()) {
				SingleSource<? extends T> element = iterator.next();
				if (element == null) {
					EmptyDisposable.error(new NullPointerException("One of the sources is null"), s);
					return;
				}
				if (idx == sourcesArray.length) {
					// The array grows by a quarter when full: 8 slots become 10, then 12, then 15.
					sourcesArray = Arrays.copyOf(sourcesArray, idx + (idx >> 2));
				}
				sourcesArray[idx++] = element;
			}
		} catch (Throwable e) {
			// Iterator failures are passed to the observer as errors, except fatal ones, which are
			// rethrown.
			Exceptions.throwIfFatal(e);
			EmptyDisposable.error(e, s);
			return;
		}
		if (idx == 0) {
			EmptyDisposable.error(new NoSuchElementException(), s);
			return;
		}
		if (idx == 1) {
			sourcesArray[0].subscribe(new ObservableHelper.InnerObserver<>(s, new SingleValueZipper()));
			return;
		}
		ZipOperators.ZipSubscription<T, R> zipSubscription = new ZipOperators.ZipSubscription<T, R>(s, idx, zipper);
		// onSubscribe comes before any source is subscribed, so the observer can dispose early;
		// the loop then stops once the subscription is disposed.
		s.onSubscribe(zipSubscription);

		for (int i = 0; i < idx; i++) {
			if (zipSubscription.isDisposed()) {
				return;
			}
			sourcesArray[i].subscribe(zipSubscription.observers[i]);
		}
	}

	public final class SingleValueZipper implements Function<T, R> {

		@Override
		public R apply(T t) throws Throwable {
			return Objects.requireNonNull(zipper.apply(new Object[]{t}), "The zipper returned a null value");
		}
	}
}
