/*
 * Reads every profile stored under the connection's uid; being private, only this file can call
 * it.
 */
package unnamed

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.ProfileModel

private suspend fun ProfileViewModel.loadProfilesByUidCoroutine(
    connection: ConnectionInfoModel,
): List<ProfileModel> =
    database.getProfiles(connection.uid)
