package com.zalnotec.androidx.videoplayer.fragments.logins

import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.models.states.QRState
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

class QrLoginExpiryTask(
    private val state: QRState.Success,
    private val fragment: DnsCodeLoginFragment
) {
    // Waits until the QR code expires, then applies the remote config again
    suspend fun execute() {
        delay(state.expirySeconds.toDuration(DurationUnit.SECONDS))
        DnsCodeLoginFragment.applyRemoteConfig(fragment, MyApplication.getRemoteConfig())
    }
}
