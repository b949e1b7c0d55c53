/*
 * Reacts to each QR login state by updating the fragment's progress view, shown link and expiry
 * job. Loading shows progress; Success hides it, shows the form URL built from the remote config
 * base plus the session id, and replaces any pending expiry job; LoggedIn hands the credentials
 * JSON on; Error hides progress; Idle and Expired do nothing.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.models.states.QRState
import kotlinx.coroutines.launch

class QrLoginStateHandler(
    private val fragment: DnsCodeLoginFragment
) {
    suspend operator fun invoke(
        state: QRState
    ) {
        // Marks this connection as the last logged-in playlist, then stores its uid as the
        // current uid.
        when (state) {
            is QRState.Idle -> Unit
            is QRState.Loading -> {
                DnsCodeLoginFragment.findProgressQr(fragment).visibility = View.VISIBLE
                return
            }
            is QRState.Success -> {
                DnsCodeLoginFragment.findProgressQr(fragment).visibility = View.GONE
                DnsCodeLoginFragment.showQrUrl(
                    fragment,
                    MyApplication.getRemoteConfig().ioQrLoginFormBaseUrl + state.sessionId
                )
                // Cancelling first keeps an earlier code's timer from firing over this new code;
                // when expirySeconds is zero or less, the old job stays cancelled and nothing
                // replaces it.
                if (DnsCodeLoginFragment.qrJob(fragment) != null) {
                    DnsCodeLoginFragment.qrJob(fragment)?.cancel()
                }
                // Schedule the expiry handling only when the code has a lifetime
                if (state.expirySeconds > 0) {
                    // The job runs in the view lifecycle scope, so the expiry wait ends when the
                    // fragment's view is destroyed.
                    DnsCodeLoginFragment.setQrJob(
                        fragment,
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            QrLoginExpiryTask(state, fragment).execute()
                        }
                    )
                }
            }
            is QRState.LoggedIn -> {
                DnsCodeLoginFragment.onQrLoggedIn(fragment, state.credentialsJson)
            }
            is QRState.Error -> DnsCodeLoginFragment.findProgressQr(fragment).visibility = View.GONE
            is QRState.Expired -> Unit
        }
    }
}
