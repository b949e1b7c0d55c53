@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A job whose final state is set once, by [makeCompleting]. Callers of [awaitInternal] and selects
 * on [onAwaitInternal] receive that state; a [CompletedExceptionally] state is thrown.
 */
open class JobSupport(active: Boolean) {
    private val lock = Any()
    private var completed = false
    private var state: Any? = null
    private val waiters = ArrayList<Continuation<Any?>>()
    private val selects = ArrayList<SelectInstance<*>>()
    private var parent: Job? = null

    /** Whether cancelling this job completes it at once. */
    open val onCancelComplete: Boolean get() = false

    fun initParentJob(parent: Job?) {
        this.parent = parent
    }

    /** Sets the final state; returns false if the job was already complete. */
    fun makeCompleting(proposedUpdate: Any?): Boolean {
        val resumed: List<Continuation<Any?>>
        val selected: List<SelectInstance<*>>
        synchronized(lock) {
            if (completed) return false
            completed = true
            state = proposedUpdate
            resumed = ArrayList(waiters)
            selected = ArrayList(selects)
            waiters.clear()
            selects.clear()
        }
        resumed.forEach { resumeWithState(it, proposedUpdate) }
        selected.forEach { it.trySelect(this, proposedUpdate) }
        return true
    }

    fun getCompletedInternal(): Any? {
        val current = synchronized(lock) {
            if (!completed) throw IllegalStateException("This job has not completed yet")
            state
        }
        if (current is CompletedExceptionally) throw current.cause
        return current
    }

    suspend fun awaitInternal(): Any? = suspendCancellableCoroutine { cont ->
        val done = synchronized(lock) {
            if (!completed) waiters.add(cont)
            completed
        }
        if (done) resumeWithState(cont, state)
    }

    val onAwaitInternal: SelectClause1<*>
        get() = SelectClauseImpl<Any?>(
            clauseObject = this,
            regFunc = { _, select, _ -> registerSelect(select) },
            processResFunc = { _, _, result -> if (result is CompletedExceptionally) throw result.cause else result }
        )

    private fun registerSelect(select: SelectInstance<*>) {
        val done = synchronized(lock) {
            if (!completed) selects.add(select)
            completed
        }
        if (done) select.selectInRegistrationPhase(state)
    }

    private fun resumeWithState(cont: Continuation<Any?>, value: Any?) {
        if (value is CompletedExceptionally) cont.resumeWithException(value.cause) else cont.resume(value)
    }
}
