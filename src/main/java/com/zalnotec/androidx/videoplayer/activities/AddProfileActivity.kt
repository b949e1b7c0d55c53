/*
 * Shows a form that either creates a profile or edits an existing one, depending on whether the
 * launching Intent carried a profile id. onCreate reads the Intent extras into fields, fills the
 * form in edit mode and wires up the buttons. The PIN and avatar dialogs write into the shared pin
 * and imageUrl fields, which saveProfile reads after validating the name and passes to
 * ProfileViewModel. When the view model's selectedProfile emits, the activity marks itself saved,
 * hides the progress indicator, returns RESULT_OK and finishes.
 */
package com.zalnotec.androidx.videoplayer.activities

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.base.BaseActivity
import com.zalnotec.androidx.videoplayer.models.AvatarCategoryModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AddProfileBinding
import unnamed.AvatarCategoryAdapter
import unnamed.AvatarChooserBinding
import unnamed.AvatarRepository
import unnamed.CommonMethods
import unnamed.DialogUtils
import unnamed.PinDialogBinding
import unnamed.ProfileViewModel
import unnamed.configureVerticalLayout
import unnamed.setAvatarFromUrl

class AddProfileActivity : BaseActivity() {

    private lateinit var binding: AddProfileBinding
    private val viewModel: ProfileViewModel by viewModels()

    private var connectionInfo: ConnectionInfoModel? = null
    /**
     * Stays at the -1 sentinel unless the caller passes EXTRA_PROFILE_ID, and that sentinel is
     * what selects create mode.
     */
    private var profileId: Long = NO_PROFILE_ID
    /**
     * Starts from the Intent, is replaced whenever an avatar is picked, and is sent as
     * profileImage on save, so it may still be null.
     */
    private var imageUrl: String? = null
    /**
     * Null means no PIN. It comes from the Intent in edit mode, or from the PIN dialog, which only
     * accepts at least four characters.
     */
    private var pin: String? = null
    private var otherProfileNames: List<String> = emptyList()
    /**
     * Only the selectedProfile observer sets this, and onDestroy reads it to decide whether the
     * progress indicator still needs hiding.
     */
    private var saved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Tải logo
        CommonMethods.loadImageFromDb(this, "app_logo", binding.ivLogo, R.drawable.logo_wide)

        UtilMethods.setupActivity(this)

        // Nhận dữ liệu từ Intent
        connectionInfo = intent.getParcelableExtra(EXTRA_CONNECTION)
        profileId = intent.getLongExtra(EXTRA_PROFILE_ID, NO_PROFILE_ID)
        otherProfileNames = intent.getStringArrayListExtra(EXTRA_OTHER_PROFILE_NAMES)
            ?: emptyList()

        // For example, a profile id of 7 gives edit mode, while a missing extra falls back to -1
        // and gives create mode.
        val isEditMode = profileId != NO_PROFILE_ID

        // Xử lý hình ảnh (ảnh & vùng tải)
        imageUrl = intent.getStringExtra(EXTRA_PROFILE_IMAGE)
        setAvatarFromUrl(imageUrl, binding.imgProfileAvatar, binding.lottieProfileAvatar)

        // Điền dữ liệu nếu đang edit
        if (isEditMode) {
            binding.tvTitle.setText(R.string.edit_profile)
            binding.btnSave.setText(R.string.update_profile)
            binding.etProfileName.setText(intent.getStringExtra(EXTRA_PROFILE_NAME))

            val savedPin = intent.getStringExtra(EXTRA_PROFILE_PIN)
            // An empty stored PIN counts as no PIN, so the PIN checkbox starts unchecked and
            // checking it later opens the dialog.
            pin = if (savedPin.isNullOrEmpty()) null else savedPin
            binding.cbPin.isChecked = pin != null
            binding.checkboxDefaultProfile.isChecked =
                intent.getBooleanExtra(EXTRA_PROFILE_IS_DEFAULT, false)
        }

        // checkbox hồ sơ mặc định — hiện theo remote config
        val isTv = UtilMethods.isDefaultProfileEnabled(MyApplication.getRemoteConfig())
        // Hiding the checkbox also makes saveProfile send isDefault as false, even if edit mode
        // ticked it from the Intent.
        binding.checkboxDefaultProfile.visibility = if (isTv) View.VISIBLE else View.GONE

        // Cấu hình thứ tự focus
        if (isTv) {
            // The focus order passes through the default-profile checkbox only when it is visible;
            // otherwise the layout's own order applies.
            binding.cbPin.nextFocusDownId = R.id.checkboxDefaultProfile
            binding.btnClearName.nextFocusUpId = R.id.checkboxDefaultProfile
            binding.btnSave.nextFocusUpId = R.id.checkboxDefaultProfile
        }

        binding.etProfileName.requestFocus()

        // Listeners
        binding.btnChooseAvatar.setOnClickListener {
            showAvatarChooserDialog()
        }
        binding.btnClearName.setOnClickListener {
            binding.etProfileName.text?.clear()
        }
        binding.btnSave.setOnClickListener {
            saveProfile(isEditMode)
        }

        // Checking the box while a PIN is already held keeps that PIN without asking again.
        // Unchecking does not clear pin; saveProfile simply ignores it.
        binding.cbPin.setOnCheckedChangeListener { _, checked ->
            if (checked && pin.isNullOrEmpty()) {
                showPinDialog()
            }
        }

        // Observe kết quả lưu từ ViewModel
        viewModel.selectedProfile.observe(this) {
            // The flag is set before finish so that onDestroy does not hide the progress indicator
            // a second time.
            saved = true
            DialogUtils.hideProgress()

            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        // Covers leaving the screen before a save result arrives, so the progress shown by
        // saveProfile does not outlive the activity.
        if (!saved) DialogUtils.hideProgress()
        super.onDestroy()
    }

    // ── Dialogs ───────────────────────────────────────────────────────────────

    private fun showPinDialog() {
        val dialog = Dialog(this, R.style.ThemeDialog)
        val dialogBinding = PinDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.tvTitle.setText(R.string.set_profile_pin)
        dialogBinding.pinEditText.requestFocus()

        // The dialog only opens when no PIN is held. Reverting the checkbox on cancel keeps
        // "checked" meaning "a PIN exists".
        val onCancel: () -> Unit = {
            if (pin.isNullOrEmpty()) binding.cbPin.isChecked = false
        }

        dialogBinding.cancelButton.setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
        dialogBinding.confirmButton.setOnClickListener {
            val entered = dialogBinding.pinEditText.text?.toString() ?: ""
            // For example, "123" shows the hint as an error and keeps the dialog open, while
            // "1234" is stored and the dialog closes.
            if (entered.length < 4) {
                dialogBinding.pinEditText.error = getString(R.string.passcode_hint)
            } else {
                pin = entered
                dialog.dismiss()
            }
        }
        // Back or an outside tap takes the same revert path as the cancel button.
        dialog.setOnCancelListener { onCancel() }
        dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog.show()
    }

    private fun showAvatarChooserDialog() {
        val dialog = Dialog(this, R.style.ThemeDialog)
        val dialogBinding = AvatarChooserBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        // Picking an item replaces both imageUrl and the preview, then closes the chooser.
        val adapter = AvatarCategoryAdapter { item ->
            imageUrl = item.imageUrl
            setAvatarFromUrl(item.imageUrl, binding.imgProfileAvatar, binding.lottieProfileAvatar)
            dialog.dismiss()
        }

        dialogBinding.vgvAvatarCategories.configureVerticalLayout(!CommonMethods.detectTelevision(this), 1)
        dialogBinding.vgvAvatarCategories.adapter = adapter

        // Categories are fetched on the IO dispatcher and handed to the adapter back on the main
        // thread. A null result from the repository skips the sorting and is passed on as null.
        lifecycleScope.launch {
            val categories = withContext(Dispatchers.IO) {
                AvatarRepository.getCategories()?.prepareAvatarCategories()
            }
            adapter.setCategories(categories)
        }

        dialog.window?.apply {
            setGravity(Gravity.END)
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }
        dialog.show()
    }

    // ── Save ──────────────────────────────────────────────────────────────────

    private fun saveProfile(isEditMode: Boolean) {
        // The name is trimmed before checking and saving, so "  Kids " is stored as "Kids", and
        // blank input counts as empty.
        val name = binding.etProfileName.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) {
            binding.etProfileName.error = getString(R.string.please_enter_name)
            return
        }
        // Validate duplicate name
        if (otherProfileNames.any { it.equals(name, ignoreCase = true) }) {
            binding.etProfileName.error = getString(R.string.already_profile_exist_error)
            return
        }

        // An unchecked box sends no PIN even if one was entered earlier.
        val selectedPin = if (binding.cbPin.isChecked) pin else null

        val isDefault =
            binding.checkboxDefaultProfile.visibility == View.VISIBLE &&
                    binding.checkboxDefaultProfile.isChecked

        // The progress indicator stays up until the observer or onDestroy hides it.
        DialogUtils.showProgress(this, getString(R.string.please_wait))

        // Both branches require the caller to have passed EXTRA_CONNECTION, because connectionInfo
        // is force-unwrapped.
        if (isEditMode) {
            viewModel.updateProfile(
                connection = connectionInfo!!,
                profileId = profileId,
                name = name,
                pin = selectedPin,
                profileImage = imageUrl,
                isDefault = isDefault
            )
        } else {
            viewModel.createProfile(
                connection = connectionInfo!!,
                name = name,
                pin = selectedPin,
                profileImage = imageUrl,
                isDefault = isDefault
            )
        }
    }

    // ── Avatar list preparation ───────────────────────────────────────────────

    private fun List<AvatarCategoryModel>.prepareAvatarCategories(): List<AvatarCategoryModel> {
        // Sorts the items inside each category, then the categories themselves, by ascending
        // weight. Weights 3, 1, 2 become 1, 2, 3, and equal weights keep their incoming order.
        return map { category ->
            val sortedItems = category.items.sortedBy { it.weight }
            category.copy(items = sortedItems)
        }.sortedBy { it.weight }
    }

    companion object {
        const val EXTRA_CONNECTION         = "extra_connection"
        const val EXTRA_PROFILE_ID         = "extra_profile_id"
        const val EXTRA_PROFILE_NAME       = "extra_profile_name"
        const val EXTRA_PROFILE_IMAGE      = "extra_profile_image"
        const val EXTRA_PROFILE_PIN        = "extra_profile_pin"
        const val EXTRA_PROFILE_IS_DEFAULT = "extra_profile_is_default"
        const val EXTRA_OTHER_PROFILE_NAMES = "extra_other_profile_names"

        /**
         * A sentinel that never reaches the view model and only marks create mode.
         */
        private const val NO_PROFILE_ID = -1L
    }
}
