package com.zalnotec.androidx.videoplayer.activities

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import unnamed.DnsSyncUtils
import unnamed.SyncListener

/**
 * Opens a playlist once its DNS sync is done: the dashboard when its data is current, the fetch
 * screens for the content types whose host changed, or a full fetch when the data is stale.
 */
class DnsSyncResultHandler(
    private val context: UserPlaylistActivity,
    private val connection: ConnectionInfoModel
) : SyncListener {

    override fun onSyncFinished() {
        context.openDashboard(connection)
    }

    override fun onMediaTypesChanged(mediaTypes: Set<String>) {
        DnsSyncUtils.launchFetchForMediaTypes(context, connection, mediaTypes)
        context.finishAffinity()
    }

    override fun onFetchRequired() {
        context.openFetchData(connection)
    }
}
