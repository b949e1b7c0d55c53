/*
 * Inserts a new profile, then passes it to the default-profile handling.
 */
package unnamed

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.ProfileModel

private suspend fun ProfileViewModel.saveProfileAndActivateCoroutine(
    profile: ProfileModel,
    connection: ConnectionInfoModel,
    isDefault: Boolean,
) {
    val id = database.insertProfile(profile)
    // Copies the id returned by the insert onto the model, so later steps see it.
    profile.id = id
    applyDefaultProfile(connection, profile, isDefault)
}
