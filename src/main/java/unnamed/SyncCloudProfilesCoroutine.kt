/*
 * A suspend wrapper that passes the connection and its cloud profile list to syncProfiles
 * unchanged.
 */
package unnamed

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.ProfileModel

private suspend fun ProfileViewModel.syncCloudProfilesCoroutine(
    connection: ConnectionInfoModel,
    cloudProfiles: List<ProfileModel>,
) {
    syncProfiles(connection, cloudProfiles)
}
