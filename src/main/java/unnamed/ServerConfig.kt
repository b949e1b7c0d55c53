package unnamed

import com.zalnotec.androidx.videoplayer.MyApplication

object ServerConfig {
    /**
     * True when the remote config lists exactly one server.
     */
    @JvmStatic
    fun hasSingleServer(): Boolean = MyApplication.getRemoteConfig()?.dnsArray?.size == 1
}
