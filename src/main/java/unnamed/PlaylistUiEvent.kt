package unnamed

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

/** Outcome of saving or renaming a playlist: the saved connection, or the message of a failure. */
sealed class PlaylistUiEvent {
    data class PlaylistLoadedEvent(val connection: ConnectionInfoModel) : PlaylistUiEvent()

    data class ErrorMessageRes(val messageRes: Int) : PlaylistUiEvent()
}
