package unnamed

import androidx.lifecycle.viewModelScope
import com.libsdk.networking.retrofit.PSCloudApiCallback
import com.libsdk.networking.retrofit.PSCloudError
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hands the SDK's result to [PlaylistViewModel.resultLiveData]. A successful
 * response also passes [connection]'s uid to the repository's `setActiveUid`
 * on an IO coroutine.
 */
class SdkCallback(
    private val viewModel: PlaylistViewModel,
    private val connection: ConnectionInfoModel,
) : PSCloudApiCallback {

    override fun onSdkError(t: Throwable) {
        // postValue allows this callback to run on any thread.
        viewModel.resultLiveData.postValue(PSCloudError(t))
    }

    override fun onSdkResponse(response: Any) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.repository.setActiveUid(connection.uid)
        }
        // Posted without waiting for the coroutine above, so observers may get the response before
        // the active uid is stored.
        viewModel.resultLiveData.postValue(response)
    }
}
