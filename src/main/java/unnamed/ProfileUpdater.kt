/*
 * Copies the editable fields from a fresh profile onto an existing one, then saves the existing
 * one.
 */
package unnamed

import com.zalnotec.androidx.videoplayer.models.ProfileModel

internal class ProfileUpdater(
    private val profile: ProfileModel,
    private val fresh: ProfileModel,
    private val viewModel: ProfileViewModel,
) {
    suspend operator fun invoke() {
        // Name and image keep their old values when the fresh ones are null, while both pins are
        // copied as they are, null included.
        profile.profileName = fresh.profileName ?: profile.profileName
        profile.pin = fresh.pin
        profile.profileImage = fresh.profileImage ?: profile.profileImage
        profile.parentalPin = fresh.parentalPin
        viewModel.database.saveProfile(profile)
    }
}
