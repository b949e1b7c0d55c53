package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs doInBackground on a worker thread and hands progress and the result to the main looper,
 * the way AsyncTask does; as with AsyncTask.execute, tasks run one at a time, in the order
 * executed. P is the type of the parameters and of the progress values, R the result.
 */
public abstract class BackgroundTask<P, R> {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final AtomicBoolean cancelled = new AtomicBoolean(false);
    private volatile AsyncTask.Status status = AsyncTask.Status.PENDING;
    private volatile Thread worker;

    @SafeVarargs
    public final BackgroundTask<P, R> execute(final P... params) {
        if (status != AsyncTask.Status.PENDING) {
            throw new IllegalStateException("Cannot execute task: the task has already been executed");
        }
        status = AsyncTask.Status.RUNNING;
        onPreExecute();
        EXECUTOR.execute(() -> {
            worker = Thread.currentThread();
            R result = null;
            try {
                if (!cancelled.get()) {
                    result = doInBackground(params);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            synchronized (BackgroundTask.this) {
                worker = null;
                Thread.interrupted();
            }
            final R finalResult = result;
            MAIN.post(() -> finish(finalResult));
        });
        return this;
    }

    private void finish(R result) {
        status = AsyncTask.Status.FINISHED;
        if (cancelled.get()) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
    }

    protected void onPreExecute() {
    }

    @SuppressWarnings("unchecked")
    protected abstract R doInBackground(P... params);

    @SuppressWarnings("unchecked")
    protected void onProgressUpdate(P... values) {
    }

    protected void onPostExecute(R result) {
    }

    protected void onCancelled(R result) {
        onCancelled();
    }

    protected void onCancelled() {
    }

    @SafeVarargs
    protected final void publishProgress(final P... values) {
        if (!cancelled.get()) {
            MAIN.post(() -> onProgressUpdate(values));
        }
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (status == AsyncTask.Status.FINISHED) {
            return false;
        }
        cancelled.set(true);
        synchronized (this) {
            Thread running = worker;
            if (mayInterruptIfRunning && running != null) {
                running.interrupt();
            }
        }
        return true;
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final AsyncTask.Status getStatus() {
        return status;
    }
}
