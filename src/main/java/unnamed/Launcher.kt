package unnamed

import androidx.work.impl.StartStopToken

interface Launcher {
    fun launch(token: StartStopToken, reason: Int)
}
