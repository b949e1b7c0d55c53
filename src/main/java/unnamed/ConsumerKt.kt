/*
 * Adapts a coroutine continuation to a java.util.function.Consumer, for API 24 and above.
 */
@file:RequiresApi(24)

package unnamed

import androidx.annotation.RequiresApi
import java.util.function.Consumer
import kotlin.coroutines.Continuation

@RequiresApi(24)
public fun <T> Continuation<T>.asConsumer(): Consumer<T> {
    return ContinuationConsumer(this)
}
