package unnamed

import java.util.concurrent.CancellationException

open class ScopeCancelException(message: String) : CancellationException(message)
