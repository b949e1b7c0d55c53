package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Collection;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.CheckForNull;

/**
 * A future whose result is built from the results of several input futures. Each input's value is
 * passed to {@link #setOneValue} with its index; when every input is done, {@link #complete} runs.
 * If all inputs must succeed, the first failure fails this future.
 *
 * @param <V> the value type of the inputs
 * @param <C> the result type
 */
public abstract class AbstractAggregateFuture<V, C> extends AbstractFuture<C> {

    /** Why the collected values are let go. */
    public enum ReleaseReason {
        OUTPUT_FUTURE_DONE,
        ALL_INPUT_FUTURES_PROCESSED,
    }

    @CheckForNull
    private Collection<? extends ListenableFuture<? extends V>> futures;
    private final boolean allMustSucceed;
    private final boolean collectsValues;

    public AbstractAggregateFuture(Collection<? extends ListenableFuture<? extends V>> futures,
            boolean allMustSucceed, boolean collectsValues) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.collectsValues = collectsValues;
    }

    /** Starts listening to the inputs; an empty input list completes at once. */
    public final void initialize() {
        Collection<? extends ListenableFuture<? extends V>> inputs = futures;
        if (inputs == null || inputs.isEmpty()) {
            complete();
            releaseValues(ReleaseReason.ALL_INPUT_FUTURES_PROCESSED);
            return;
        }
        AtomicInteger remaining = new AtomicInteger(inputs.size());
        int index = 0;
        for (ListenableFuture<? extends V> future : inputs) {
            int position = index++;
            future.addListener(() -> {
                collect(position, future);
                if (remaining.decrementAndGet() == 0) {
                    complete();
                    releaseValues(ReleaseReason.ALL_INPUT_FUTURES_PROCESSED);
                }
            }, MoreExecutors.directExecutor());
        }
    }

    private void collect(int index, ListenableFuture<? extends V> future) {
        try {
            V value = Futures.getDone(future);
            if (collectsValues) {
                setOneValue(index, value);
            }
        } catch (ExecutionException e) {
            if (allMustSucceed) {
                setException(e.getCause());
            }
        } catch (CancellationException e) {
            if (allMustSucceed) {
                cancel(false);
            }
        }
    }

    /** Lets go of the inputs; subclasses also let go of the values they collected. */
    public void releaseValues(ReleaseReason reason) {
        futures = null;
    }

    /** Builds the result from the collected values. */
    public abstract void complete();

    /** Stores the value of the input at index. */
    public abstract void setOneValue(int index, @ParametricNullness V returnValue);
}
