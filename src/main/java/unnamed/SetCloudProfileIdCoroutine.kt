/*
 * Attaches a cloud-side id to a local profile and saves the change right away.
 */
package unnamed

import com.zalnotec.androidx.videoplayer.models.ProfileModel

private suspend fun ProfileViewModel.setCloudProfileIdCoroutine(
    profile: ProfileModel,
    cloudProfileId: String,
) {
    profile.cloudProfileId = cloudProfileId
    database.saveProfile(profile)
}
