/*
 * Invoking the action makes the given connection the current value of the view model's
 * connectionState.
 */
package unnamed

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

class SelectConnectionAction(
    private val viewModel: PlaylistViewModel,
    private val connection: ConnectionInfoModel
) {
    operator fun invoke() {
        viewModel.connectionState.value = connection
    }
}
