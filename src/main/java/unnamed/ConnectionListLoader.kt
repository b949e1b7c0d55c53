/*
 * Fetches the saved connections from the view model's repository as a suspending call.
 */
package unnamed

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

suspend fun ConnectionListLoader(viewModel: PlaylistViewModel): List<ConnectionInfoModel> =
    viewModel.repository.connections()
