/*
 * Saves a connection together with a profile into three stores, one after another, and gets each
 * store from the view model's application.
 */
package unnamed

import com.zalnotec.androidx.videoplayer.database.ActiveProfileStore
import com.zalnotec.androidx.videoplayer.database.ConnectionDetailsStore
import com.zalnotec.androidx.videoplayer.database.ConnectionProfileDao
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.ProfileModel

internal class ConnectionProfileSaver(
    private val viewModel: ProfileViewModel,
    private val connection: ConnectionInfoModel,
    private val profile: ProfileModel,
) {
    /**
     * The saves run in order, so if one throws, the stores after it are not written.
     */
    suspend operator fun invoke() {
        ActiveProfileStore.getInstance(viewModel.getApplication()).saveProfile(connection, profile)
        ConnectionProfileDao.getInstance(viewModel.getApplication()).saveProfile(connection, profile)
        ConnectionDetailsStore.getInstance(viewModel.getApplication()).saveProfile(connection, profile)
    }
}
