/*
 * Declares reading the brightness and volume levels and setting each one from a float.
 */
package unnamed

interface SystemControls {
    fun getBrightnessInfo(): AdjustLevelInfo
    fun getVolumeInfo(): AdjustLevelInfo

    fun changeBrightnessImpl(newBrightness: Float)
    fun changeSystemVolumeImpl(newVolume: Float)
}
