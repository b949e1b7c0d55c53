/*
 * Top-level helpers that report device and connection details as strings and return the
 * application's analytics store. getNetworkType maps the active network's transport to a short
 * code, and getDeviceInfo builds a text block around getBuildInfo.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import kotlin.math.absoluteValue

public fun getAnalytics(): ProfileStore {
    return MyApplication.getInstance().countly
}


/**
 * Makes negative values positive, so -1500 becomes 1500; Long.MIN_VALUE stays negative because its
 * absolute value overflows.
 */
public fun normalizeTimestamp(rawTimestamp: Long): Long =
   rawTimestamp.absoluteValue





/**
 * Returns "0" for cellular, "1" for Wi-Fi and "2" for Ethernet. Below API 23 it always returns
 * "1".
 */
public fun getNetworkType(context: Context): String {
    // Get connectivity manager system service
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Get active network
        val network = connectivityManager.activeNetwork

        // Get network capabilities of active network
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        if (capabilities != null) {
            // Check if the network is connected via mobile, Wi-Fi, or Ethernet
            when {
                // Cellular is checked first, so a network reporting both cellular and Wi-Fi gives
                // "0". Other transports and missing capabilities also give "0".
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    "0"//mobile
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    "1"
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    "2"
                }
                else -> "0"
            }
        } else {
            "0"
        }
    } else {
        // Fallback for older devices (before Marshmallow)
        "1"
    }
}


/**
 * On API 23 and above this returns two lines, and the raw string keeps the second line's leading
 * spaces.
 */
public fun getBuildInfo(): String {
    return if (SDK_INT >= Build.VERSION_CODES.M) {
        """BASE_OS : ${Build.VERSION.BASE_OS}
            SDK : $SDK_INT"""
    } else " BASE_OS | SDK "
}

fun touchAppName(name: String, context: Context) {
    val localAppName = context.resources.getString(R.string.app_name)
}

/**
 * trimIndent drops the blank first and last lines and removes the smallest common indent, so the
 * model line starts flush left.
 */
public fun getDeviceInfo(): String {
    val string = """
            MODEL : ${Build.MODEL}
            MANUFACTURER : ${Build.MANUFACTURER}
            ${getBuildInfo()}
             """
    return string.trimIndent()
}
