/*
 * Relays SDK callback results into the view model's errorEvents stream. A thrown error is wrapped
 * in PSCloudError, and a response object is posted as received.
 */
package unnamed

import com.libsdk.networking.retrofit.PSCloudApiCallback
import com.libsdk.networking.retrofit.PSCloudError

class PlaylistApiCallback(
    private val viewModel: PlaylistViewModel
) : PSCloudApiCallback {
    override fun onSdkError(t: Throwable) {
        viewModel.errorEvents.postValue(PSCloudError(t))
    }

    override fun onSdkResponse(response: Any) {
        viewModel.errorEvents.postValue(response)
    }
}
