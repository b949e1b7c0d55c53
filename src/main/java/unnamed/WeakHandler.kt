/*
 * A Handler base class that holds its target only through a weak reference, so queued messages do
 * not keep the target reachable. Once the target is collected, incoming messages are dropped
 * instead of being passed to onMessage.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

import java.lang.ref.WeakReference

internal abstract class WeakHandler<T> : Handler {
    @Deprecated("'constructor Handler()' is deprecated")
    constructor(ref: T) : super() {
        weakRef = WeakReference<T>(ref)
    }

    constructor(looper: Looper, ref: T) : super(looper) {
        weakRef = WeakReference<T>(ref)
    }

    abstract fun onMessage(msg: Message, referent: T)

    public override fun handleMessage(msg: Message) {
        val ref = weakRef.get() as T
        if (ref == null) return
        onMessage(msg, ref)
    }

    private val weakRef: WeakReference<T>
}
