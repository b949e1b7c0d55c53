/*
 * Suspends while reading one profile, by numeric id, from the database.
 */
package unnamed

import com.zalnotec.androidx.videoplayer.models.ProfileModel

internal suspend fun ProfileViewModel.loadProfileByIdCoroutine(profileId: Long): ProfileModel =
    database.getProfile(profileId)
