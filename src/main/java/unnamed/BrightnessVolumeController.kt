/*
 * Supplies the brightness and volume parts of a VideoTouchCallback for one activity. Brightness is
 * read and written through ScreenBrightness on a fixed 0 to 1 scale. Volume is read and written on
 * the music stream of the system AudioManager. The seek, position, duration and double-tap
 * callbacks are empty bodies or return 0, so the abstract class only gives real behaviour for
 * adjustment.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.os.Build

/**
 * Abstracted adjustment gesture.
 */
abstract class BrightnessVolumeController(val activity: Activity) : VideoTouchCallback {
    override fun changeBrightnessImpl(newBrightness: Float) {
        ScreenBrightness.setScreenBrightness(newBrightness, activity)
    }
    override fun changeSystemVolumeImpl(newVolume: Float) {
        // newVolume is truncated toward zero by toInt, so 7.9 sets level 7. If the service is not
        // an AudioManager, the safe call skips the write entirely.
        getAudioManager()?.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume.toInt(), AudioManager.FLAG_VIBRATE)
    }

    override fun getBrightnessInfo(): AdjustLevelInfo =
        AdjustLevelInfo(
            min = 0f, max = 1f, cur = ScreenBrightness.getScreenBrightness(activity)
        )

    override fun getVolumeInfo(): AdjustLevelInfo {
        val am = getAudioManager()
        // Without an AudioManager, the default AdjustLevelInfo is returned instead of real stream
        // levels.
        if (am == null) {
            return AdjustLevelInfo()
        }
        // getStreamMinVolume exists only from API 28 (P), so older devices report a minimum of 0.
        val min =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) am.getStreamMinVolume(AudioManager.STREAM_MUSIC)
                .toFloat()
            else 0f
        val max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        val cur = am.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
        return AdjustLevelInfo(min = min, max = max, cur = cur)
    }

    fun getAudioManager() =
        activity.getSystemService(Context.AUDIO_SERVICE).let { it as? AudioManager }

    override fun onSeekEnd(progress: Long) {
    }

    override fun onDroppingSeek(progress: Long) {
    }

    override fun getPosition(): Long {
        return 0L
    }

    override fun getDuration(): Long {
        return 0L
    }

    override fun onBeforeDropSeek() {
    }

    override fun onDoubleTap() {
    }
}
