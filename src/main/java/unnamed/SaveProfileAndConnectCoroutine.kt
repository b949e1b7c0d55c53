/*
 * Saves an existing profile, then applies the default choice for the connection; profile.id is
 * left as given.
 */
package unnamed

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.ProfileModel

internal suspend fun ProfileViewModel.saveProfileAndConnectCoroutine(
    profile: ProfileModel,
    connection: ConnectionInfoModel,
    isDefault: Boolean,
) {
    database.saveProfile(profile)
    applyDefaultProfile(connection, profile, isDefault)
}
