/*
 * Adapts a Kotlin function to a LiveData Observer, passing each changed value to it; as a
 * FunctionAdapter, two wrappers of the same function compare equal and hash alike, so a fresh
 * wrapper matches one already registered.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; equality and hash follow the wrapped function
class FunctionObserver(
    val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(
        other: Any?
    ): Boolean {
        // Any Observer that is also a FunctionAdapter qualifies, not just FunctionObserver, and
        // the delegates are compared with ==.
        if (other is Observer<*> && other is FunctionAdapter) {
            val otherFunction=other.getFunctionDelegate()
            val thisFunction=this.getFunctionDelegate()
            if (thisFunction == otherFunction) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
