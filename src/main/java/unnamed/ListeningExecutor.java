package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * An {@link ExecutorService} whose submissions return {@link ListenableFuture}s.
 */
public interface ListeningExecutor extends ExecutorService {

    <T> ListenableFuture<T> submitRunnableWithResult(Runnable task, @MaybeNull T result);

    <T> ListenableFuture<T> submitCallable(Callable<T> callable);

    ListenableFuture<?> submitRunnable(Runnable task);
}
