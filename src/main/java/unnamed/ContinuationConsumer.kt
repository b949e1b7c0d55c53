package unnamed

import androidx.annotation.RequiresApi
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

@RequiresApi(24)
internal class ContinuationConsumer<T>(private val continuation: Continuation<T>) : Consumer<T> {
    private val resumed = AtomicBoolean(false)

    override fun accept(value: T) {
        if (resumed.compareAndSet(false, true)) {
            continuation.resume(value)
        }
    }
}
