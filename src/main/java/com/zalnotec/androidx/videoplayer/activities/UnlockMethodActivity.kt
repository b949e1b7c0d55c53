package com.zalnotec.androidx.videoplayer.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.base.BaseActivity
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityUnlockMethodBinding
import unnamed.AlertDialogBuilder
import unnamed.CommonMethods
import unnamed.ConnectionResult
import unnamed.ExitHelper
import unnamed.LoginNavigator
import unnamed.LoginWithUniversalCodeViewModel
import unnamed.getAnalytics
import unnamed.scaleByDensity
import unnamed.setOnSafeClickListener

class UnlockMethodActivity : BaseActivity() {

    companion object {
        const val LOGIN_URL = "https://login.example"
        const val QR_SIZE_PX = 512
        const val ACTIVATE_WIDTH_RATIO = 0.45f
        const val STEP_TOP_MARGIN_DP = 10
        const val ITEM_TOP_MARGIN_DP = 6
        const val TEXT_SIZE_SP = 12f
    }

    lateinit var binding: ActivityUnlockMethodBinding
    val viewModel: LoginWithUniversalCodeViewModel by viewModels()

    private fun observeViewModel() {
        viewModel.toast.observe(this) { fr ->
            setSubmitting(false)
            when (fr) {
                is ConnectionResult.Success -> {
                    MyApplication.getInstance().prefManager.loginState = true
                    MyApplication.getInstance().prefManager.activationState = true

                    val info = fr.deviceLimitInfo
                    if (info == null) {
                        checkConnectionsAndFinish()
                    } else {
                        // Zero or a negative count shows the last-device message; otherwise the
                        // plural is picked by the count, e.g. 2 remaining uses the plural form
                        // with 2 filled in.
                        val msg = if (info.remainingDevices <= 0) {
                            getString(R.string.device_limit_last_device_code)
                        } else {
                            resources.getQuantityString(
                                R.plurals.device_limit_remaining,
                                info.remainingDevices,
                                info.remainingDevices
                            )
                        }
                        // Leaving the screen waits for the OK press, so the user sees the limit
                        // before navigation.
                        AlertDialogBuilder()
                            .setTitle(getString(R.string.alert))
                            .setMessage(msg)
                            .setPositiveButton(getString(R.string.ok)) { checkConnectionsAndFinish() }
                            .show(this@UnlockMethodActivity)
                    }
                }
                is ConnectionResult.Failure -> {
                    // Failure clears both flags that success sets, so the two always move together
                    // here.
                    MyApplication.getInstance().prefManager.loginState = false
                    MyApplication.getInstance().prefManager.activationState = false
                    ExitHelper.showMessage(this@UnlockMethodActivity, fr.message)
                }
                is ConnectionResult.LimitReached -> {
                    AlertDialogBuilder()
                        .setTitle(getString(R.string.alert))
                        .setMessage(fr.message)
                        .setPositiveButton(getString(R.string.ok)) { checkConnectionsAndFinish() }
                        .show(this@UnlockMethodActivity)
                }
                is ConnectionResult.NeedsConfirmation -> {
                    AlertDialogBuilder()
                        .setTitle(getString(R.string.warning))
                        .setMessage(getString(R.string.this_code_is_already_used_if_you_continue_it_will_be_removed_from_the_previous_app_do_you_want_to_proceed))
                        .setPositiveButton(getString(R.string.yes)) {
                            setSubmitting(true)
                            // Sends the code carried by the result, not the text field's current
                            // value.
                            viewModel.startVerification((fr).code)
                        }
                        .setNegativeButton(getString(R.string.no))
                        .show(this@UnlockMethodActivity)
                }
            }
        }
    }

    private fun loadQrCode(httpLink: String) {
        lifecycleScope.launch {
            // Rendering and rasterising run off the main thread; the result is set on the view
            // back in the lifecycle scope, and the job is dropped if the activity is destroyed
            // first.
            val qrDrawable = withContext(Dispatchers.Default) {
                val options = QrVectorOptions.Builder()
                    .setPadding(0.1f)
                    .setLogo(
                        QrVectorLogo(
                            drawable = ContextCompat.getDrawable(
                                this@UnlockMethodActivity,
                                R.drawable.qr_logo
                            ),
                            size = 0.25f,
                            padding = QrVectorLogoPadding.Natural(0.2f),
                            shape = QrVectorLogoShape.Default,
                            backgroundColor = QrVectorColor.Solid(Color.BLACK)
                        )
                    )
                    .setColors(
                        QrVectorColors(
                            frame = QrVectorColor.Solid(Color.BLACK),
                            dark = QrVectorColor.Solid(Color.BLACK)
                        )
                    )
                    .build()
                val drawable = QrCodeDrawable(
                    QrData.Text(httpLink),
                    options
                )
                // A drawable's bounds start empty, so without this draw() would paint nothing into
                // the bitmap.
                drawable.setBounds(0, 0, QR_SIZE_PX, QR_SIZE_PX)

                // 512 × 512 pixels at 4 bytes each is about 1 MiB per render.
                val bitmap = Bitmap.createBitmap(QR_SIZE_PX, QR_SIZE_PX, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.draw(canvas)

                BitmapDrawable(resources, bitmap)
            }
            binding.imgQrCode.setImageDrawable(qrDrawable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUnlockMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CommonMethods.loadImageFromDb(
            this@UnlockMethodActivity,
            "app_logo",
            binding.imgHeaderAppIconLogo,
            R.drawable.logo_wide
        )
        UtilMethods.setupFullScreen(this@UnlockMethodActivity)
        getAnalytics().logEvent("LOGIN ", "Unlock Method")
        binding.txtStep1.text =
            HtmlCompat.fromHtml(getString(R.string._1_register_or_login_at_login_purpletv_app), 0)

        // The QR block is shown only on television devices; elsewhere the layout is rearranged
        // without it.
        if (CommonMethods.detectTelevision(this@UnlockMethodActivity)) {
            loadQrCode(LOGIN_URL)
        } else {
            hideQrLayout()
        }

        binding.btnActivate.setOnSafeClickListener { submitActivationCode() }

        // Focus is requested after the view is laid out, not during onCreate.
        binding.edtDeviceCode.post {
            binding.edtDeviceCode.requestFocus()
        }

        observeViewModel()
    }

    fun setSubmitting(submitting: Boolean) {
        // INVISIBLE rather than GONE keeps both views' space, so the layout does not shift while
        // submitting.
        binding.btnActivate.visibility = if (submitting) View.INVISIBLE else View.VISIBLE
        binding.progressActivate.visibility = if (submitting) View.VISIBLE else View.INVISIBLE
    }

    fun checkConnectionsAndFinish() {
        lifecycleScope.launch {
            // The connection lookup runs on the IO dispatcher, and navigation happens back on the
            // main thread afterwards.
            val hasConnections = withContext(Dispatchers.IO) {
                ContentRepository.getInstance(this@UnlockMethodActivity)
                    .getAllConnections().isNotEmpty()
            }
            if (hasConnections) {
                LoginNavigator.openUserPlaylist(this@UnlockMethodActivity, false)
            } else {
                if (UtilMethods.isOnline(this@UnlockMethodActivity)) {
                    LoginNavigator.openPurpleLoginWithType(this@UnlockMethodActivity)
                }
            }
            // Runs on every path, including offline with no saved connections, where nothing new
            // is opened and the task is simply closed.
            finishAffinity()
        }
    }

    fun submitActivationCode() {
        // Null text becomes an empty string, and only leading and trailing whitespace is trimmed,
        // so inner spaces reach the check below.
        val code = binding.edtDeviceCode.text?.toString()?.trim().orEmpty()
        if (code.isEmpty()) {
            ExitHelper.showMessage(this@UnlockMethodActivity, getString(R.string.enter_activation_code))
            return
        }
        if (code.contains(" ")) {
            ExitHelper.showMessage(this@UnlockMethodActivity, getString(R.string.please_enter_valid_code))
            return
        }
        getAnalytics().logAction(this@UnlockMethodActivity, "activate device code")
        setSubmitting(true)
        viewModel.activateDevice(code)
    }


    /**
     * With the QR column and divider gone, the remaining views are re-anchored to both parent
     * edges so they sit centred.
     */
    fun hideQrLayout() {
        binding.constraintQrCode.visibility = View.GONE
        binding.viewDivider.visibility = View.GONE

        val titleParams = binding.txtActivateTitle.layoutParams as ConstraintLayout.LayoutParams
        titleParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        titleParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        binding.txtActivateTitle.layoutParams = titleParams

        val codeParams = binding.llActivateCode.layoutParams as ConstraintLayout.LayoutParams
        // Width 0 means match-constraint, which is required for the percentage width to apply; the
        // code field then takes 45% of the parent.
        codeParams.width = 0
        codeParams.matchConstraintPercentWidth = ACTIVATE_WIDTH_RATIO
        binding.llActivateCode.layoutParams = codeParams

        val btnParams = binding.btnActivate.layoutParams as ConstraintLayout.LayoutParams
        btnParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        btnParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        binding.btnActivate.layoutParams = btnParams

        val firstStepParams = binding.txtStepNumber1.layoutParams as ConstraintLayout.LayoutParams
        firstStepParams.topMargin = STEP_TOP_MARGIN_DP.scaleByDensity(this@UnlockMethodActivity)
        binding.txtStepNumber1.layoutParams = firstStepParams

        // Steps 2 to 4 use the smaller item margin; step 1 alone uses the step margin.
        listOf(binding.txtStepNumber2, binding.txtStepNumber3, binding.txtStepNumber4).forEach { stepTextView ->
            val params = stepTextView.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = ITEM_TOP_MARGIN_DP.scaleByDensity(this@UnlockMethodActivity)
            stepTextView.layoutParams = params
        }

        // All four step numbers and their texts are set to the same 12sp size.
        listOf(
            binding.txtStepNumber1, binding.txtStepNumber2,
            binding.txtStepNumber3, binding.txtStepNumber4,
            binding.txtStep1, binding.txtStep2,
            binding.txtStep3, binding.txtStep4
        ).forEach { tv ->
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
        }
    }

}
