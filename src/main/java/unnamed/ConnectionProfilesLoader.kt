/*
 * Loads the profiles stored for a connection by the connection's uid, using the view model's
 * database.
 */
package unnamed

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.ProfileModel

internal class ConnectionProfilesLoader(
    private val viewModel: ProfileViewModel,
    private val connection: ConnectionInfoModel,
) {
    suspend operator fun invoke(): List<ProfileModel> =
        viewModel.database.getProfiles(connection.uid)
}
