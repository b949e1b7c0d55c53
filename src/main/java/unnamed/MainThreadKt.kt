package unnamed

import android.os.Looper

/**
 * Returns `true` if called on the main thread.
 */
fun isOnMainThread(): Boolean {
    return isMainThread()
}

/**
 * Returns `true` if the current thread's looper is the main looper.
 */
fun isMainThread(): Boolean {
    // A thread with no looper gets null here, so this returns false.
    return Looper.myLooper() == Looper.getMainLooper()
}
