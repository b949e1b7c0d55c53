package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.libsdk.networking.retrofit.PSCloudApiCallback
import com.libsdk.networking.retrofit.PSCloudApiRepository
import com.libsdk.networking.retrofit.PSCloudError
import com.libsdk.networking.retrofit.UserLoginRequestModel
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.PUserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The cloud account screens' calls to the cloud SDK. Each result is posted as it came: the SDK's
 * answer on success, a PSCloudError on failure.
 */
class PurpleViewModel(application: Application) : AndroidViewModel(application) {

    val loginResult = MutableLiveData<Any>()
    val recoverResult = MutableLiveData<Any>()
    val registerResult = MutableLiveData<Any?>()
    val checkDeviceResponse = MutableLiveData<Any?>()
    val deleteDevice = MutableLiveData<Any?>()

    /**
     * Set to true once a login is done, so the screen moves on.
     */
    val finishEvent = MutableLiveData<Boolean>()

    private fun postTo(target: MutableLiveData<in Any>) = object : PSCloudApiCallback {
        override fun onSdkResponse(response: Any) {
            target.postValue(response)
        }

        override fun onSdkError(t: Throwable) {
            target.postValue(PSCloudError(t))
        }
    }

    /** The signed-in user is kept where ContentRepository.getCurrentUser() reads it before the result is posted. */
    fun login(model: UserLoginRequestModel) {
        PSCloudApiRepository.getInstance().callLoginUser(model, object : PSCloudApiCallback by postTo(loginResult) {
            override fun onSdkResponse(response: Any) {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) { ContentRepository.init(getApplication()).run { clearUserModels(); savePUser(response as PUserModel) } }
                    loginResult.value = response
                }
            }
        })
    }

    fun requestRecovery(email: String) {
        PSCloudApiRepository.getInstance().callForgotPassword(email, postTo(recoverResult))
    }

    fun register(firstName: String, lastName: String, email: String, password: String) {
        PSCloudApiRepository.getInstance().callRegisterUser(firstName, lastName, email, password, postTo(registerResult))
    }

    /**
     * Asks whether an account has signed this TV in, by its device key.
     */
    fun checkDeviceStatus(deviceKey: String, userId: String?, packageName: String) {
        PSCloudApiRepository.getInstance().callCheckDeviceStatus(deviceKey, userId, packageName, postTo(checkDeviceResponse))
    }

    fun deleteDevice(deviceKey: String, packageName: String) {
        PSCloudApiRepository.getInstance().callRemoveDevice(deviceKey, postTo(deleteDevice))
    }

    fun saveUserId(userId: String) {
        MyApplication.getInstance().prefManager.saveUserId(userId)
    }
}
