/*
 * Base node for a job's lock-free list that also serves as a disposable handle: dispose removes it
 * from its job, which must be assigned first, and the node always reports active with no
 * completion list.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.DisposableHandle

abstract class JobNodeHandle : LockFreeLinkedListNode(), DisposableHandle, ActiveState, ChildNodeMarker {
    lateinit var job: Job
    override fun dispose() = job.removeNode(this)
    override val isActive: Boolean get() = true
    override val completionState: NodeList? get() = null
    override fun toString() = "${DebugStrings.classSimpleName(this)}" +
        "@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
}
