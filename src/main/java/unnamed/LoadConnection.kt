package unnamed

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

/**
 * Loads the stored connection with [savedUid]; `null` means no matching record.
 */
suspend fun loadConnection(viewModel: PlaylistViewModel, savedUid: Long): ConnectionInfoModel? = viewModel.contentRepository.getConnection(savedUid)
