package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Holds the scheduler whose threads run the tasks of the default dispatcher.
 */
internal object DispatchHub {
    @JvmField
    val default = Scheduler(SchedulerConstants.MAX_PARALLELISM)

    /** Runs tasks on a fixed number of daemon threads. */
    class Scheduler(parallelism: Int) {
        private val executor: ExecutorService = Executors.newFixedThreadPool(parallelism) { task ->
            Thread(task, "DefaultDispatcher-worker").apply { isDaemon = true }
        }

        fun dispatchTask(block: Runnable, taskMode: Int, tailDispatch: Boolean) {
            executor.execute(block)
        }
    }
}
