/*
 * Boolean property backed by an AtomicBoolean, so writes are visible across threads.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class AtomicFlag(initialValue: Boolean) {
    private val flag = AtomicBoolean(initialValue)

    var value: Boolean
        get() = flag.get()
        set(value) { flag.set(value) }
}
