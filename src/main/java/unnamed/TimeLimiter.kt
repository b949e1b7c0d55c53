/*
 * Arms a delayed call per StartStopToken that runs launcher.launch with the token and 3 once
 * timeoutMs passes, 90 minutes by default, unless cancel comes first. A lock-guarded map ties each
 * token to its scheduled Runnable so cancel can find it.
 */
package unnamed

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import java.util.concurrent.TimeUnit

class TimeLimiter @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: Launcher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val pendingRunnables = mutableMapOf<StartStopToken, Runnable>()
    private val lock = Any()

    fun schedule(token: StartStopToken) {
        val launcherRunnable = Runnable {
            launcher.launch(token, 3)
        }
        synchronized(lock) {
            // Scheduling a token twice replaces its map entry, so cancel can then unschedule only
            // the later runnable.
            pendingRunnables.put(token, launcherRunnable)
        }
        runnableScheduler.scheduleWithDelay(timeoutMs, launcherRunnable)
    }

    fun cancel(token: StartStopToken) {
        val launcherRunnable: Runnable?
        synchronized(lock) {
            launcherRunnable = pendingRunnables.remove(token)
        }
        if (launcherRunnable != null) {
            runnableScheduler.cancel(launcherRunnable)
        }
    }
}
