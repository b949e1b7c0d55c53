/*
 * Runs a Callable or Runnable as a FutureTask that also accepts completion listeners, each paired
 * with the executor to run it on. FutureTask calls done() once the task finishes, fails or is
 * cancelled, and done() drains the CallbackQueue holding those listeners.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.google.common.annotations.Beta;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@Beta
@ImmutableAnnotation
@ReviewedAnnotation
public class ListenableFutureTask<V> extends FutureTask<V> implements ListenableFuture<V> {
    public final CallbackQueue listeners = new CallbackQueue();

    public static <V> ListenableFutureTask<V> fromRunnable(Runnable runnable, @Nullable V v) {
        return new ListenableFutureTask<>(runnable, v);
    }

    public static <V> ListenableFutureTask<V> fromCallable(Callable<V> callable) {
        return new ListenableFutureTask<>(callable);
    }

    public ListenableFutureTask(Callable<V> callable) {
        super(callable);
    }

    public ListenableFutureTask(Runnable runnable, @Nullable V v) {
        super(runnable, v);
    }

    @Override
    public void addListener(Runnable runnable, Executor executor) {
        this.listeners.add(runnable, executor);
    }

    @Override
    public void done() {
        this.listeners.drainQueue();
    }

    @Override
    @Nullable
    @ApiMarker
    public V get(long j, TimeUnit timeUnit) throws TimeoutException, InterruptedException, ExecutionException {
        // Timeouts above 2147483647999999999 ns are clamped to that bound and passed on as
        // nanoseconds; for example 3,000,000,000 seconds (3e18 ns) waits only the bound. toNanos
        // itself saturates at Long.MAX_VALUE.
        long nanos = timeUnit.toNanos(j);
        if (nanos <= 2147483647999999999L) {
            return super.get(j, timeUnit);
        }
        return super.get(Math.min(nanos, 2147483647999999999L), TimeUnit.NANOSECONDS);
    }
}
