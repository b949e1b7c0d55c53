/*
 * Bundles a profiling type, its parameters, an optional tag and an optional cancellation signal.
 */
package unnamed

import android.os.Bundle
import android.os.CancellationSignal
import androidx.annotation.RequiresApi

@RequiresApi(api = 35)
class ProfilingRequest(
    val profilingType: Int,
    val params: Bundle,
    val tag: String?,
    val cancellationSignal: CancellationSignal?
) {
}
