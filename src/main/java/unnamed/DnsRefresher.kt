package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.models.DnsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fetches the licence of an app code again and hands back its server list.
 */
object DnsRefresher {
    /**
     * onResult gets the new list, or null when the licence could not be read, is expired or lists
     * no server. A valid licence is saved as the remote config.
     */
    @JvmStatic
    fun refresh(activity: FragmentActivity, code: String, onResult: (List<DnsModel>?) -> Unit) {
        (activity as LifecycleOwner).lifecycleScope.launch {
            val remoteConfig = MyApplication.getRemoteConfig()
            val endpoint = remoteConfig?.app_api_endpoint
            if (remoteConfig == null || endpoint.isNullOrEmpty()) {
                onResult(null)
                return@launch
            }
            val result = UniversalCodeLoginRepository.getInstance().checkLicence(activity, endpoint + code, remoteConfig)
            if (result != LicenceResult.VALID) {
                onResult(null)
                return@launch
            }
            withContext(Dispatchers.IO) {
                MyApplication.getInstance().prefManager.setRemoteConfig(Gson().toJson(remoteConfig))
            }
            onResult(remoteConfig.dnsArray)
        }
    }
}
