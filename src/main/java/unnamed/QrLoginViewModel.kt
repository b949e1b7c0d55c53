package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotec.androidx.videoplayer.models.states.QRState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs the TV QR login of the DNS code screen: starts a pairing session, then polls it until the
 * phone sends the credentials or the session expires.
 */
class QrLoginViewModel(application: Application) : AndroidViewModel(application) {

    private val mutableQrState = MutableStateFlow<QRState>(QRState.Idle)
    val qrState: StateFlow<QRState> = mutableQrState

    private var qrJob: Job? = null

    /**
     * A running session is dropped first, so only one session is polled at a time.
     */
    fun startQrLogin(baseUrl: String, appCode: String, deviceName: String) {
        qrJob?.cancel()
        qrJob = viewModelScope.launch {
            mutableQrState.value = QRState.Loading
            val repository = UniversalCodeLoginRepository.getInstance()
            val session = repository.generateQrCode(baseUrl, appCode, deviceName)
            if (session !is QrCodeResult.Success) {
                mutableQrState.value = QRState.Error(null)
                return@launch
            }
            mutableQrState.value = QRState.Success(session.sessionId, session.expirySeconds.toLong())
            // Without an expiry the session is polled until the screen goes away.
            val expiresAt = if (session.expirySeconds > 0) {
                System.currentTimeMillis() + session.expirySeconds * 1000L
            } else {
                Long.MAX_VALUE
            }
            while (isActive && System.currentTimeMillis() < expiresAt) {
                delay(POLL_INTERVAL_MS)
                val status = repository.checkQrStatus2(baseUrl, session.sessionId)
                if (status is QrStatusResult.Success) {
                    mutableQrState.value = QRState.LoggedIn(status.credentialsJson)
                    return@launch
                }
            }
            mutableQrState.value = QRState.Expired
        }
    }

    fun cancel() {
        qrJob?.cancel()
        qrJob = null
    }

    companion object {
        private const val POLL_INTERVAL_MS = 5_000L
    }
}
