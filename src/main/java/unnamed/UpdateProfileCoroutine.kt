/*
 * Edits a stored profile: reads and saves it on DispatchersHolder.io(), publishes it as selected,
 * then mirrors the edit to the cloud.
 */
package unnamed

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import kotlinx.coroutines.withContext

private suspend fun ProfileViewModel.updateProfileCoroutine(
    name: String?,
    pin: String?,
    profileImage: String?,
    connection: ConnectionInfoModel,
    profileId: Long,
    isDefault: Boolean,
) {
    val profile = withContext(DispatchersHolder.io()) {
        loadProfileByIdCoroutine(profileId)
    }
    profile.profileName = name
    // An empty PIN is stored as null.
    profile.pin = pin?.ifEmpty { null }
    profile.profileImage = profileImage
    withContext(DispatchersHolder.io()) {
        saveProfileAndConnectCoroutine(profile, connection, isDefault)
    }
    _selectedProfile.value = profile
    // Only profiles with a cloud id, on a cloud connection, are pushed; failures go to
    // handleError, not the caller.
    val cloudId = profile.cloudProfileId ?: return
    if (!isCloudConnection(connection)) return
    try {
        editCloudProfile(cloudId, profile).getOrThrow()
    } catch (t: Throwable) {
        handleError(t)
    }
}
