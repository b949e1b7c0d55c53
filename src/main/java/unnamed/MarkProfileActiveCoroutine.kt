/*
 * Marks a profile as in use: stamps its last-used time and saves it, then links it to the
 * connection.
 */
package unnamed

import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.ProfileModel

private suspend fun ProfileViewModel.markProfileActiveCoroutine(
    profile: ProfileModel,
    connection: ConnectionInfoModel,
) {
    val now = System.currentTimeMillis()
    profile.lastUsedAt = now
    database.saveProfile(profile)
    database.setConnectionProfile(connection.uid, profile.id)
    // Keeps the in-memory connection in step with the link just written.
    connection.activeProfileId = profile.id
    // Records the connection's uid as active in the preference manager.
    MyApplication.getInstance().prefManager.setActiveUid(connection.uid)
}
