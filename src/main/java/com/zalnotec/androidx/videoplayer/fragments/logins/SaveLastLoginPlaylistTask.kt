/*
 * Persists a login in two steps: the repository records the connection as its latest logged-in
 * playlist, and the preference manager keeps that connection's uid as current.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

class SaveLastLoginPlaylistTask(
    private val fragment: DnsCodeLoginFragment,
    private val connection: ConnectionInfoModel
) {
    fun execute() {
        ContentRepository.init(fragment.mContext).updateLastLoginPlaylist(connection)
        MyApplication.getInstance().prefManager.setCurrentUid(connection.uid)
    }
}
