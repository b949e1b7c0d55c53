package unnamed

/**
 * Holds the one channel info adapter the full-screen live screens share.
 */
class ChannelInfoAdapterProvider {
    companion object {
        private val instance = ChannelInfoAdapter()

        fun getInstance(): ChannelInfoAdapter = instance
    }
}
