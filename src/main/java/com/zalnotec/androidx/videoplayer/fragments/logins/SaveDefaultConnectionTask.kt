/*
 * Saves the connection carried by a loaded-playlist event, marking it as the default or not
 * according to isDefault.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import unnamed.PlaylistUiEvent
import unnamed.RebrandedDefaultProfile

class SaveDefaultConnectionTask(
    private val fragment: DnsCodeLoginFragment,
    private val result: PlaylistUiEvent,
    private val isDefault: Boolean
) {
    fun execute() {
        // The cast throws unless result is a PlaylistLoadedEvent.
        RebrandedDefaultProfile.setDefaultConnection(
            fragment.mContext,
            (result as PlaylistUiEvent.PlaylistLoadedEvent).connection,
            isDefault
        )
    }
}
