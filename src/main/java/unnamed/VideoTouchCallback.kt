package unnamed

interface VideoTouchCallback {
    fun onSingleTap()
    fun onDoubleTap()
    fun onBeforeDropSeek()
    fun onDroppingSeek(droppingSeekOffset: Long)
    fun onSeekEnd(seekOffset: Long)
    fun getPosition(): Long
    fun getDuration(): Long
    fun getVolumeInfo(): AdjustLevelInfo
    fun getBrightnessInfo(): AdjustLevelInfo
    fun changeSystemVolumeImpl(adjustPercent: Float)
    fun changeBrightnessImpl(adjustPercent: Float)
}
