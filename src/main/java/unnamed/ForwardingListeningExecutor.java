/*
 * Executor that passes every task on to the ListeningExecutor returned by delegate(), so a
 * subclass overrides only what it changes. The three plain ExecutorService submit overloads are
 * routed to submitRunnable, submitRunnableWithResult and submitCallable, and each of those calls
 * the same method on delegate(). A subclass that overrides one of those three therefore also
 * changes the matching plain submit overload.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.util.concurrent.ForwardingExecutorService;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * A forwarding implementation of a {@link ListeningExecutor}.
 *
 */
@Beta
@ReviewedAnnotation
@ImmutableAnnotation
public abstract class ForwardingListeningExecutor
    extends ForwardingExecutorService implements ListeningExecutor {

  @Override
  public Future submit(Runnable task) {
    return submitRunnable(task);
  }

  @Override
  public Future submit(Runnable task, @MaybeNull Object result) {
    return submitRunnableWithResult(task, result);
  }

  @Override
  public Future submit(Callable task) {
    return submitCallable(task);
  }

  @Override
  public abstract ListeningExecutor delegate();


  @Override
  public <T> ListenableFuture<T> submitRunnableWithResult(Runnable task,
      @MaybeNull T result) {
    return delegate().submitRunnableWithResult(task, result);
  }

  @Override
  public <T> ListenableFuture<T> submitCallable(
      Callable<T> callable) {
    return delegate().submitCallable(callable);
  }

  @Override
  public ListenableFuture<?> submitRunnable(Runnable task) {
    return delegate().submitRunnable(task);
  }
}
