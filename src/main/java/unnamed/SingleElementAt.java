/*
 * Emits the element at a zero-based index of an observable source, or a default or an error when
 * the source ends first. subscribeActual wraps each downstream observer in an ElementAtSubscriber,
 * which counts items and, on reaching the index, disposes upstream, forwards that item and
 * completes. The done flag stops later signals, so downstream gets one terminal event.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.NoSuchElementException;

public final class SingleElementAt<T> extends AbstractSingle<T, T> {

  public final long index;

  public final T defaultValue;

  public final boolean errorIfEmpty;

  public SingleElementAt(ObservableSource<T> source, long index, T defaultValue, boolean errorIfEmpty) {
    super(source);
    this.index = index;
    this.defaultValue = defaultValue;
    this.errorIfEmpty = errorIfEmpty;
  }

  @Override
  public void subscribeActual(Observer<? super T> observer) {
    source.subscribe(new ElementAtSubscriber<T>(observer, index, defaultValue, errorIfEmpty));
  }

  public static final class ElementAtSubscriber<T> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;

    public final long index;

    public final T defaultValue;

    public final boolean errorIfEmpty;

    public Disposable upstream;

    /**
     * Items skipped so far; the item arriving when count equals index is emitted.
     */
    public long count;

    public boolean done;

    public ElementAtSubscriber(Observer<? super T> actual, long index,
      T defaultValue, boolean errorIfEmpty) {
      this.downstream = actual;
      this.index = index;
      this.defaultValue = defaultValue;
      this.errorIfEmpty = errorIfEmpty;
    }

    @Override
    public void dispose() {
      upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
      return upstream.isDisposed();
    }

    @Override
    public void onSubscribe(Disposable d) {
      // A second onSubscribe is refused and its Disposable disposed.
      if (DisposableHelper.validate(this.upstream, d)) {
        this.upstream = d;
        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onNext(T value) {
      if (done) {
        return;
      }
      long c = count;
      // With index 2, items 0 and 1 are skipped and the third is emitted; upstream is disposed
      // first so nothing more arrives.
      if (c == index) {
        done = true;
        upstream.dispose();
        downstream.onNext(value);
        downstream.onComplete();
        return;
      }

      count = c + 1;
    }

    @Override
    public void onError(Throwable e) {
      // Errors after termination go to the global RxJavaPlugins handler.
      if (done) {
        RxJavaPlugins.onError(e);
        return;
      }
      done = true;
      downstream.onError(e);
    }

    @Override
    public void onComplete() {
      if (!done) {
        done = true;

        T v = defaultValue;

        // Source ended before the index: a null default with errorIfEmpty signals
        // NoSuchElementException, and a null default without it just completes.
        if (v == null && errorIfEmpty) {
          downstream.onError(new NoSuchElementException());
        } else {
          if (v != null) {
            downstream.onNext(v);
          }
          downstream.onComplete();
        }
      }
    }
  }
}
