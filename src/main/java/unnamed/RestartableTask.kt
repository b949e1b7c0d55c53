/*
 * Ties a coroutine to composition lifetime: it launches the task when remembered and cancels it
 * when forgotten or abandoned.
 */
package unnamed

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class RestartableTask(
    parentCoroutineContext: CoroutineContext,
    val task: suspend CoroutineScope.() -> Unit,
) : RememberObserver {
    val scope = CoroutineScope(
        parentCoroutineContext,
    )
    var job: Job? = null
    override fun onRemembered() {
        // Cancels any earlier job first so only one launched task is tracked at a time.
        job?.cancel("Old job was still running!")
        job = scope.launch(block = task)
    }

    override fun onForgotten() {
        // Clearing job lets a later onRemembered start cleanly.
        job?.cancel(CompositionScopeLeftException())
        job = null
    }

    override fun onAbandoned() {
        job?.cancel(CompositionScopeLeftException())
        job = null
    }
}
