/*
 * Reads and changes screen brightness at two levels. The per-window level goes through the
 * activity's window attributes as a 0–1 fraction. The system-wide level goes through the
 * Settings.System brightness value on a 0–255 scale. System reads and writes are gated by
 * canWriteSettings: without the grant, reads return 0 and writes are skipped.
 * disableAutoBrightnessMode switches automatic mode to manual.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.math.MathUtils

object ScreenBrightness {
    const val MIN_BRIGHTNESS = 0
    const val MAX_BRIGHTNESS = 255

    /**
     * 仅修改当前Activity显示的亮度
     */
    @JvmStatic
    fun setScreenBrightness(brightnessPercent: Float, activity: Activity) {
        val window = activity.window
        val lp = window.attributes
        lp.screenBrightness = brightnessPercent
        // Reassigning attributes is what applies the change to the window. Editing lp alone does
        // not.
        window.attributes = lp
    }

    /**
     * 获取当前Activity显示的亮度
     * 未单独设置时，按系统亮度换算为0-1之间的值
     */
    @JvmStatic
    fun getScreenBrightness(activity: Activity): Float {
        var brightness = activity.window.attributes.screenBrightness
        // -1 means the window has no override, so the system value is converted instead, e.g. 128
        // gives 128/255 ≈ 0.502.
        if (brightness == -1f)
            // A missing setting defaults to 255, i.e. 1.0. Clamping keeps any larger stored value
            // at 1.
            brightness = MathUtils.clamp(
                Settings.System.getInt(
                    activity.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS,
                    MAX_BRIGHTNESS
                ) / MAX_BRIGHTNESS.toFloat(), 0f, 1f
            )
        return brightness
    }

    /**
     * 判断是否已授权修改写入系统设置
     */
    fun canWriteSettings(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23, write access is a special app grant checked by canWrite rather than a
            // runtime permission.
            Settings.System.canWrite(context)
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_SETTINGS) ==
                    PackageManager.PERMISSION_GRANTED
        }

    /**
     * 关闭系统自动亮度
     */
    fun disableAutoBrightnessMode(context: Context) {
        try {
            // getInt without a default throws when the setting is absent. The catch below logs
            // that and any failed write, leaving the mode unchanged.
            val mode = Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE
            )
            if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                Settings.System.putInt(
                    context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取当前系统亮度（未授权时返回0）
     */
    fun getSystemBrightness(context: Context): Int =
        if (canWriteSettings(context)) {
            Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                MAX_BRIGHTNESS
            )
        } else {
            0
        }

    /**
     * 设置系统亮度（未授权时不做处理）
     */
    fun setSystemBrightness(context: Context, newBrightness: Int) {
        if (canWriteSettings(context)) {
            Settings.System.putInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                newBrightness
            )
        }
    }

}
