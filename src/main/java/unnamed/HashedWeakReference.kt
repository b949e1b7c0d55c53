/*
 * Weak reference that keeps its referent's hash, or 0 for null, readable after clearing.
 */
package unnamed

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

internal class HashedWeakReference<T>(value: T, queue: ReferenceQueue<T>?) : WeakReference<T>(value, queue) {
    @JvmField
    val refHash: Int = value?.hashCode() ?: 0
}
