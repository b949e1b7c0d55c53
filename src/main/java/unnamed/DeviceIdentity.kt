package unnamed

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import com.zalnotec.androidx.videoplayer.MyApplication
import java.security.MessageDigest
import java.util.Locale

/**
 * Who this device is to the servers: an id in MAC address form, sent as the device's MAC, and the
 * shorter key shown on a TV for adding it to a cloud account. Both come from the system's
 * per-app device id, so they stay the same across starts.
 */
object DeviceIdentity {

    @SuppressLint("HardwareIds")
    private fun digest(): ByteArray {
        val androidId = Settings.Secure.getString(
            MyApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID
        ).orEmpty()
        return MessageDigest.getInstance("SHA-256").digest((androidId + Build.MODEL).toByteArray())
    }

    /**
     * Six bytes in the form 02:AB:CD:EF:01:23; the first byte marks a locally made address.
     */
    @JvmStatic
    fun getMacAddress(): String {
        val bytes = digest()
        bytes[0] = ((bytes[0].toInt() and 0xFC) or 0x02).toByte()
        return (0 until 6).joinToString(":") { String.format(Locale.ROOT, "%02X", bytes[it]) }
    }

    @JvmStatic
    fun getDeviceId(): String = getMacAddress()

    /**
     * Eight letters and digits, for example "7K2Q9DXA".
     */
    @JvmStatic
    fun getDeviceKey(): String {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        return digest().takeLast(8).joinToString("") { alphabet[(it.toInt() and 0xFF) % alphabet.length].toString() }
    }

    @JvmStatic
    fun getDeviceName(): String = Build.MANUFACTURER + " " + Build.MODEL
}
