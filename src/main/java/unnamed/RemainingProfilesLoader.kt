/*
 * Deletes a profile, reloads and returns the connection's remaining profiles, and changes the
 * active profile when the deleted one was active.
 */
package unnamed

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.ProfileModel

internal class RemainingProfilesLoader(
    private val viewModel: ProfileViewModel,
    private val profile: ProfileModel,
    private val connection: ConnectionInfoModel,
) {
    suspend operator fun invoke(): List<ProfileModel> {
        // The delete runs before the reload, so the returned list no longer holds the removed
        // profile.
        viewModel.database.deleteProfile(profile)
        val remaining = viewModel.database.getProfiles(connection.uid)
        // The removed profile was the active one: fall back to the first remaining profile
        if (connection.activeProfileId == profile.id) {
            // If no profile remains, nothing is reassigned.
            remaining.firstOrNull()?.let { viewModel.database.setConnectionProfile(connection.uid, it.id) }
        }
        return remaining
    }
}
