package unnamed

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

object ConnectionTypes {

    /**
     * True for a connection added by a playlist (M3U) URL.
     */
    fun isPlaylistType(connection: ConnectionInfoModel): Boolean = connection.type == "playlist"
}
