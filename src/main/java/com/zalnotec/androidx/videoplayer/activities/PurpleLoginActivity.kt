/*
 * Hosts the login and registration screen, swapping two fragments in one container, and on TV
 * devices also shows a QR code and a device key while polling the view model to see whether an
 * account has confirmed that key. onCreate reads the starting tab from the intent, sets up the TV
 * panel or collapses it on phones, selects the first tab, and then wires the focus, click and
 * LiveData observers. A positive device check stops polling and opens a confirmation dialog.
 * Continuing saves the session and logs in, and the login result opens the playlist and clears the
 * task; logging out deletes the device, and its response restarts polling. pollJob is shared by
 * onResume, onStop and the observers, and pollDeviceStatus refuses to start while a loop is
 * active.
 */
package com.zalnotec.androidx.videoplayer.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.libsdk.networking.retrofit.PSCloudError
import com.libsdk.networking.retrofit.UserLoginRequestModel
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.base.BaseActivity
import com.zalnotec.androidx.videoplayer.fragments.PurpleLoginFragment
import com.zalnotec.androidx.videoplayer.fragments.PurpleRegisterFragment
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.ActivityPurpleLoginBinding
import unnamed.DeviceIdentity
import unnamed.DialogUtils
import unnamed.DispatchersHolder
import unnamed.LoginConfirmationDialog
import unnamed.LoginNavigator
import unnamed.PurpleViewModel
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import unnamed.CommonMethods
import unnamed.getDrawableCompat
import unnamed.openNewTVLoginOption
import unnamed.openUserPlaylist
import unnamed.setOnSafeClickListener
import unnamed.ExitHelper

class PurpleLoginActivity : BaseActivity() {

    private lateinit var binding: ActivityPurpleLoginBinding
    /**
     * Holds "Login", "Register" or empty, so choosing the tab that is already shown does not
     * replace its fragment; it starts empty so the first selection always shows one.
     */
    private var currentTab = ""
    private val viewModel: PurpleViewModel by viewModels()
    /**
     * While this dialog is showing, no new poll loop starts and further device responses are
     * ignored; onDestroy dismisses it.
     */
    private var dialog: LoginConfirmationDialog? = null

    /**
     * 1 starts on the login tab; any other value from the "tag_login_type" extra starts on the
     * register tab.
     */
    private var loginType: Int = 1
    /**
     * Non-null from launch until cancelPolling; onResume treats null as "no loop running" and
     * starts a new one.
     */
    private var pollJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurpleLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UtilMethods.applyWindowFlags(this)

        if (intent.hasExtra("tag_login_type")) {
            loginType = intent.getIntExtra("tag_login_type", 1)
        }

        // On phones the dividers are hidden and the guideline moves to 100%, so the fragment side
        // takes the full width and no QR code or polling is shown.
        if (CommonMethods.detectTelevision(this)) {
            val deviceKey: String = DeviceIdentity.getDeviceKey()
            showQrCode(deviceKey)
            binding.txtCode.text = deviceKey
            pollDeviceStatus(deviceKey)
        } else {
            binding.viewDivider.visibility = View.GONE
            binding.viewDivider2.visibility = View.GONE
            binding.guideline.setGuidelinePercent(1F)
        }

        if (loginType == 1) {
            // The posted focus request runs after onCreate has attached the focus listeners below,
            // so the listener then sets the tab backgrounds and currentTab.
            if (CommonMethods.detectTelevision(this)) {
                binding.llLogin.post { binding.llLogin.requestFocus() }
                showFragment(PurpleLoginFragment.newInstance())
            } else {
                showLoginTab()
            }
        } else {
            if (CommonMethods.detectTelevision(this)) {
                binding.llRegister.post { binding.llRegister.requestFocus() }
                showFragment(PurpleRegisterFragment.newInstance())
            } else {
                showRegisterTab()
            }
        }

        setupFocusListeners()
        setupClickListeners()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Restart polling on TV devices when no poll job exists
        if (pollJob == null && CommonMethods.detectTelevision(this)) {
            pollDeviceStatus(DeviceIdentity.getDeviceKey())
        }
    }

    override fun onStop() {
        super.onStop()
        cancelPolling()
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }

    private fun showFragment(fragment: Fragment) {
        // Replace keeps a single fragment in the container, tagged by its class's simple name; the
        // guard skips transactions on an activity that is going away.
        if (isFinishing || isDestroyed) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
        transaction.commit()
    }

    private fun pollDeviceStatus(deviceKey: String) {
        // The two guards keep loops from stacking and stop polling while the user is answering the
        // dialog.
        if (pollJob?.isActive == true) return
        if (dialog?.isShowing == true) return
        // Check the device status every 10 seconds after an initial 5-second delay
        pollJob = lifecycleScope.launch {
            delay(5.seconds)
            while (isActive) {
                // Nothing is returned here; the result arrives through checkDeviceResponse,
                // observed below.
                viewModel.checkDeviceStatus(deviceKey, null, "com.loottvpurple.main.purple")
                delay(10.seconds)
            }
        }
    }

    private fun cancelPolling() {
        // Clearing the reference lets onResume and the deleteDevice observer start a new loop
        // later.
        pollJob?.cancel()
        pollJob = null
    }

    private fun setupClickListeners() {
        binding.llLogin.setOnSafeClickListener {
            showLoginTab()
        }

        binding.llRegister.setOnSafeClickListener {
            showRegisterTab()
        }
    }

    private fun setupFocusListeners() {
        // Gaining focus selects that tab. Losing focus resets the background only when focus has
        // moved to the other tab, so the selected tab stays highlighted when focus moves into the
        // fragment.
        binding.llLogin.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (currentTab != "Login") {
                    binding.llLogin.background = getDrawableCompat(R.drawable.tab_selector)
                    showFragment(PurpleLoginFragment.newInstance())
                    currentTab = "Login"
                }
                binding.llRegister.background = getDrawableCompat(R.drawable.tab_default)
            } else {
                if (binding.llRegister.hasFocus()) {
                    binding.llLogin.background = getDrawableCompat(R.drawable.tab_default)
                }
            }
        }

        binding.llRegister.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (currentTab != "Register") {
                    binding.llRegister.background = getDrawableCompat(R.drawable.tab_selector)
                    showFragment(PurpleRegisterFragment.newInstance())
                    currentTab = "Register"
                }
                binding.llLogin.background = getDrawableCompat(R.drawable.tab_default)
            } else {
                if (binding.llLogin.hasFocus()) {
                    binding.llRegister.background = getDrawableCompat(R.drawable.tab_default)
                }
            }
        }
    }

    /**
     * The phone path and the focus listener both use this logic; the other tab's background is
     * reset even when the tab is unchanged.
     */
    private fun showLoginTab() {
        if (currentTab != "Login") {
            binding.llLogin.background = getDrawableCompat(R.drawable.tab_selector)
            showFragment(PurpleLoginFragment.newInstance())
            currentTab = "Login"
        }
        binding.llRegister.background = getDrawableCompat(R.drawable.tab_default)
    }

    private fun showRegisterTab() {
        if (currentTab != "Register") {
            binding.llRegister.background = getDrawableCompat(R.drawable.tab_selector)
            showFragment(PurpleRegisterFragment.newInstance())
            currentTab = "Register"
        }
        binding.llLogin.background = getDrawableCompat(R.drawable.tab_default)
    }

    private fun observeViewModel() {
        // Both branches hide the loading and progress indicators and restart polling, so the
        // device can be confirmed again. An error falls back to a generic toast, while a success
        // response shows a toast only if its body carries a message.
        viewModel.deleteDevice.observe(this) { response ->
            if (response == null) return@observe

            when {
                response is PSCloudError -> {
                    val errorJson = response.errorMsg
                    UtilMethods.log(TAG, "deleteLoggedDevice: error $errorJson")
                    val message = extractErrorMessage(errorJson) ?: getString(R.string.something_went_wrong_toast)
                    ExitHelper.showToast(this@PurpleLoginActivity, message)
                    lifecycleScope.launch {
                        // hideLoading is switched onto the main context; hideProgress then runs in
                        // the launched coroutine.
                        withContext(DispatchersHolder.getMainContext()) {
                            DialogUtils.hideLoading()
                        }
                        DialogUtils.hideProgress()
                        pollDeviceStatus(DeviceIdentity.getDeviceKey())
                    }
                }
                else -> {
                    val message = extractErrorMessage(response as? String)
                    message?.let { ExitHelper.showToast(this@PurpleLoginActivity, it) }
                    lifecycleScope.launch {
                        withContext(DispatchersHolder.getMainContext()) {
                            DialogUtils.hideLoading()
                        }
                        DialogUtils.hideProgress()
                        pollDeviceStatus(DeviceIdentity.getDeviceKey())
                    }
                }
            }
        }

        // Any emitted value, whatever its content, navigates; finishAffinity closes this activity
        // and those below it in the task.
        viewModel.loginResult.observe(this) {
            LoginNavigator.openUserPlaylist(this, false)
            finishAffinity()
        }

        // Nulls and errors are ignored and polling carries on; the dialog check keeps a second
        // dialog from stacking.
        viewModel.checkDeviceResponse.observe(this) { response ->
            if (response == null || response is PSCloudError) return@observe
            if (dialog?.isShowing == true) return@observe

            val (email, id) = parseUser(response as? String) ?: return@observe

            // Polling stays stopped while the dialog is open and is restarted only by the
            // deleteDevice response.
            cancelPolling()

            dialog = LoginConfirmationDialog(
                context = this,
                email = email,
                onContinueClick = {
                    saveSession(email, id)
                },
                onLogoutClick = {
                    deleteDevice()
                }
            ).apply { show() }
        }
    }

    private fun saveSession(email: String, id: String) {
        // The session is stored with an empty password and auto-login enabled, so later starts do
        // not need credentials typed in.
        MyApplication.getInstance().prefManager.apply {
            setLoginUserEmail(email)
            setLoginUserPassword("")
            setLoginShown(true)
            setIsAutoLogin(true)
        }
        viewModel.saveUserId(id)
        // The key the account confirmed signs this TV in, as the password does on a phone.
        viewModel.login(UserLoginRequestModel(email, "", DeviceIdentity.getDeviceKey(), DeviceIdentity.getDeviceName(), "2", null, "com.loottvpurple.main.purple"))
    }

    private fun parseUser(jsonString: String?): Pair<String, String>? {
        // getString throws when email is missing, which the catch turns into null; optString
        // yields "" when user_id is missing.
        return try {
            jsonString ?: return null
            val user = JSONObject(jsonString)
                .getJSONObject("data")
                .getJSONObject("user")
            user.getString("email") to user.optString("user_id")
        } catch (e: Exception) {
            e.localizedMessage
            null
        }
    }

    private fun deleteDevice() {
        DialogUtils.showProgress(this, getString(R.string.please_wait))
        viewModel.deleteDevice(
            DeviceIdentity.getDeviceKey(),
            "com.loottvpurple.main.purple"
        )
    }

    private fun extractErrorMessage(jsonString: String?): String? {
        // "message" is tried first, then "msg"; if both are blank, the result is null. Text that
        // is not JSON is returned unchanged, so a plain-text body becomes the toast. Example:
        // {"msg":"Device removed"} gives "Device removed", and "oops" gives "oops".
        if (jsonString.isNullOrBlank()) return null
        return try {
            val json = JSONObject(jsonString)
            val message = json.optString("message")?.takeIf { it.isNotBlank() }
                ?: json.optString("msg")
                ?.takeIf { it.isNotBlank() }
            message
        } catch (ex: Exception) {
            ex.localizedMessage
            jsonString
        }
    }

    fun showQrCode(code: String) {
        // The payload joins the device key, the device id and the package name with ", ".
        val qrCodeData = "$code, ${DeviceIdentity.getDeviceId()}, com.loottvpurple.main.purple"
        val qrContent = QrData.Text(qrCodeData)

        val logoDrawable = this.getDrawable(R.drawable.qr_logo)
        // The padding and the logo size are fractions of the code's size: 10% padding and a logo
        // at 25%, with black modules, finder balls and logo background.
        val options = QrVectorOptions.Builder()
            .setPadding(0.1f)
            .setLogo(
                QrVectorLogo(
                    drawable = logoDrawable,
                    size = .25f,
                    padding = QrVectorLogoPadding.Natural(0.2f),
                    shape = QrVectorLogoShape.Default,
                    backgroundColor = QrVectorColor.Solid(Color.BLACK)
                )
            )
            .setColors(QrVectorColors(QrVectorColor.Solid(Color.BLACK), ball = QrVectorColor.Solid(Color.BLACK)))
            .build()
        val qrCode = QrCodeDrawable(qrContent, options)

        binding.imgQrCode.setImageDrawable(qrCode)
    }

    fun onBackPress() {
        // When other activities sit below in the task, this one simply finishes; as the task root,
        // it opens the TV login option instead.
        if (!isTaskRoot)
            this.finish()
        else
            openNewTVLoginOption(true)
    }

    companion object {
        const val TAG = "PurpleLoginActivity"
    }
}
