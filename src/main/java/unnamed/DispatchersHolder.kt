package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The coroutine dispatchers the app's background work runs on. */
object DispatchersHolder {
    @JvmField
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val context: CoroutineContext = Dispatchers.IO

    @JvmField
    val default: CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    fun io(): CoroutineDispatcher = ioDispatcher

    @JvmStatic
    fun getIO(): CoroutineDispatcher = ioDispatcher

    @JvmStatic
    fun getDispatcher(): CoroutineDispatcher = ioDispatcher

    @JvmStatic
    fun getMainContext(): CoroutineContext = Dispatchers.Main
}
