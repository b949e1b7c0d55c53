package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.libsdk.networking.retrofit.PSCloudApiCallback
import com.libsdk.networking.retrofit.PSCloudApiRepository
import com.libsdk.networking.retrofit.PSCloudError

/**
 * Cloud account requests of the account settings screen. Each result is posted as the answer, or
 * as a PSCloudError when the request failed.
 */
class PurpleAccountViewModel : ViewModel() {
    val changePasswordResult = MutableLiveData<Any?>()
    val logoutResult = MutableLiveData<Any?>()
    val deleteResult = MutableLiveData<Any?>()

    private fun callbackFor(result: MutableLiveData<Any?>) = object : PSCloudApiCallback {
        override fun onSdkResponse(response: Any?) {
            result.value = response
        }

        override fun onSdkError(throwable: Throwable?) {
            result.value = PSCloudError(throwable)
        }
    }

    fun changePassword(currentPassword: String, newPassword: String) {
        PSCloudApiRepository.getInstance().callChangePassword(currentPassword, newPassword, callbackFor(changePasswordResult))
    }

    /** Signs this device out of the account (the logout request). */
    fun deleteAccount(deviceId: String, packageName: String) {
        PSCloudApiRepository.getInstance().callLogoutUser(callbackFor(logoutResult))
    }

    /** Deletes the account after its password was confirmed. */
    fun resetPassword() {
        PSCloudApiRepository.getInstance().callDeleteAccount(DeviceIdentity.getDeviceId(), "com.loottvpurple.main.purple", callbackFor(deleteResult))
    }
}
