/*
 * Shows the signed-in account's name, email and avatar, or a sign-in prompt, and starts password
 * change, logout and account deletion. Each action shows a loading dialog, sets a pending flag and
 * calls the view model. Observers on the view model's LiveData act only while the matching flag is
 * set. Logout and deletion then clear stored user data on the IO dispatcher and restart navigation
 * from either the playlist screen or a login option, closing the current task stack.
 */
package com.zalnotec.androidx.videoplayer.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.libsdk.networking.retrofit.PSCloudError
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.PUserModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ChangePasswordDialog
import unnamed.DeletePasswordDialog
import unnamed.DeviceIdentity
import unnamed.DialogCallbacks
import unnamed.DialogUtils
import unnamed.DispatchersHolder
import unnamed.ExitHelper
import unnamed.LoginNavigator
import unnamed.PlaylistCleaner
import unnamed.PurpleAccountViewModel
import unnamed.setAvatarFromUrl
import unnamed.setOnSafeClickListener

class SettingsPurpleAccountFragment : Fragment() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes together with
     * any result it has already posted.
     */
    private val viewModel: PurpleAccountViewModel by viewModels()

    /**
     * Assigned in onCreate and used as the context for dialogs, repository access and navigation.
     */
    lateinit var mContext: SettingsFragmentActivity

    lateinit var imgAvatar: ImageView
    lateinit var lottieAvatar: LottieAnimationView
    lateinit var layoutLoggedIn: View
    lateinit var layoutNotLoggedIn: View
    lateinit var txtName: TextView
    lateinit var txtEmail: TextView

    // Holds the keep-playlist choice until the logout request result arrives.
    private var pendingKeepPlaylist: Boolean? = null

    // Set while a password change started here awaits its result.
    private var pendingPasswordChange = false

    // Set while an account deletion started here awaits its result.
    private var pendingDelete = false

    companion object {
        @JvmStatic
        fun newInstance(param1: String) = SettingsPurpleAccountFragment().apply {
            arguments = Bundle().apply { putString("req_tag", param1) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if any other activity hosts this fragment.
        mContext = requireActivity() as SettingsFragmentActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val v = inflater.inflate(R.layout.fragment_settings_purple_account, container, false)
        // Must run before the observers and loadUser, because their callbacks write to the
        // lateinit views assigned here.
        bindViews(v)
        bindClickListeners(v)
        // A LiveData hands its current value to each new observer, so a recreated view receives
        // old results again. The pending flags stop those repeats from triggering messages or
        // logout.
        observeViewModel()
        loadUser()
        return v
    }

    override fun onResume() {
        super.onResume()
        // Reloads after returning from the login or playlist screens. On first display this is a
        // second load after the one in onCreateView.
        loadUser()
    }

    // ── Views ────────────────────────────────────────────────────────────────

    private fun bindViews(v: View) {
        imgAvatar = v.findViewById(R.id.img_pu_avatar)
        lottieAvatar = v.findViewById(R.id.lottie_pu_avatar)
        layoutLoggedIn = v.findViewById(R.id.layout_pu_logged_in)
        layoutNotLoggedIn = v.findViewById(R.id.layout_pu_not_logged_in)
        txtName = v.findViewById(R.id.txt_pu_name)
        txtEmail = v.findViewById(R.id.txt_pu_email)
    }

    private fun bindClickListeners(v: View) {
        v.findViewById<View>(R.id.tv_btn_pu_login).setOnSafeClickListener { onLoginClick() }
        v.findViewById<View>(R.id.tv_btn_pu_register).setOnSafeClickListener { onRegisterClick() }
        v.findViewById<View>(R.id.tv_btn_all_playlists).setOnSafeClickListener { onAllPlaylistsClick() }
        v.findViewById<View>(R.id.tv_btn_change_password).setOnSafeClickListener { onChangePasswordClick() }
        v.findViewById<View>(R.id.tv_btn_pu_logout).setOnSafeClickListener { onLogoutClick() }
        v.findViewById<View>(R.id.tv_btn_delete_account).setOnSafeClickListener { onDeleteAccountClick() }
    }

    private fun observeViewModel() {
        viewModel.changePasswordResult.observe(viewLifecycleOwner) { onChangePasswordResult(it) }
        viewModel.logoutResult.observe(viewLifecycleOwner) { onLogoutResult(it) }
        viewModel.deleteResult.observe(viewLifecycleOwner) { onDeleteAccountResult(it) }
    }

    // ── Click handlers ───────────────────────────────────────────────────────

    private fun onLoginClick() {
        // Login and register open the same screen and differ only in the integer passed.
        activity?.let { LoginNavigator.openPurpleLoginWithType(it, false, 1) }
    }

    private fun onRegisterClick() {
        activity?.let { LoginNavigator.openPurpleLoginWithType(it, false, 9) }
    }

    private fun onAllPlaylistsClick() {
        activity?.let { LoginNavigator.openUserPlaylist(it, true) }
    }

    private fun onChangePasswordClick() {
        ChangePasswordDialog.Builder()
            .withOnPasswordConfirmed { currentPwd, newPwd ->
                submitPasswordChange(currentPwd, newPwd)
            }
            .create(mContext)
    }

    private fun onLogoutClick() = confirmLogout()

    private fun onDeleteAccountClick() {
        DeletePasswordDialog.Builder()
            .withOnPasswordConfirmed { onResetRequested(it) }
            .create(mContext)
    }

    /**
     * The email from the dialog is not passed on. The request is made without arguments and its
     * outcome arrives through deleteResult.
     */
    private fun onResetRequested(email: String) {
        DialogUtils.showLoading(mContext, getString(R.string.please_wait))
        pendingDelete = true
        viewModel.resetPassword()
    }

    // ── Submits ──────────────────────────────────────────────────────────────

    private fun submitPasswordChange(currentPwd: String, newPwd: String) {
        DialogUtils.showLoading(mContext, getString(R.string.please_wait))
        pendingPasswordChange = true
        viewModel.changePassword(currentPwd, newPwd)
    }

    // ── Result handlers (called from observeViewModel) ────────────────────────

    private fun onChangePasswordResult(response: Any?) {
        // Ignores results this fragment did not start, including values re-delivered to a new
        // view.
        if (!pendingPasswordChange) return
        // A null emission hides the loading dialog but keeps the flag set, so a later non-null
        // result is still handled.
        if (response != null) pendingPasswordChange = false
        DialogUtils.hideLoading()
        if (response is PSCloudError) {
            activity?.let {
                ExitHelper.showMessage(it, response.errorMsg ?: getString(R.string.something_went_wrong_toast))
            }
        } else if (response != null) {
            // Clears the stored password after any non-error, non-null response.
            MyApplication.getInstance().prefManager.setLoginUserPassword("")
            activity?.let {
                ExitHelper.showMessage(it, getString(R.string.password_changed_successfully))
            }
        }
    }

    private fun onLogoutResult(response: Any?) {
        // Proceeds only when the two-step logout confirmation set a choice. The choice is consumed
        // at once, so a re-delivered result cannot log out twice.
        val keepPlaylist = pendingKeepPlaylist ?: return
                                                 pendingKeepPlaylist = null
        if (response is PSCloudError) {
            activity?.let {
                ExitHelper.showMessage(it, response.errorMsg ?: getString(R.string.something_went_wrong_toast))
            }
        }
        // Logout goes ahead even after an error response, once the message is shown.
        logout(keepPlaylist)
    }

    private fun onDeleteAccountResult(response: Any?) {
        if (!pendingDelete) return
        // Cleared before branching, so each started deletion is handled exactly once.
        pendingDelete = false
        if (response is PSCloudError) {
            // Only the error path hides the loading dialog here. On success it stays up while
            // local data is cleared.
            DialogUtils.hideLoading()
            activity?.let {
                ExitHelper.showMessage(it, response.errorMsg ?: getString(R.string.something_went_wrong_toast))
            }
            return
        }
        // The IO work finishes before the preferences are blanked and the account data cleared.
        lifecycleScope.launch {
            withContext(DispatchersHolder.io()) {
                ContentRepository.init(mContext).clearUserModels()
            }
            val pm = MyApplication.getInstance().prefManager
            pm.setLoginUserEmail("")
            pm.setLoginUserPassword("")
            UtilMethods.clearAccountData(mContext, null)
            activity?.let {
                ExitHelper.showMessage(it, getString(R.string.account_deleted_successfully))
            }
            logout(false)
            // logout launches its own coroutine and returns at once, so this line runs before that
            // coroutine's IO work and navigation. logout also hides the dialog itself.
            DialogUtils.hideLoading()
        }
    }

    // ── Load / bind user ─────────────────────────────────────────────────────

    private fun loadUser() {
        lifecycleScope.launch {
            val user = withContext(DispatchersHolder.io()) {
                ContentRepository.init(mContext).currentUser
            }
            bindUser(user)
        }
    }

    private fun bindUser(user: PUserModel?) {
        // Exactly one of the two layouts is visible at any time.
        val loggedIn = user != null
        layoutLoggedIn.visibility = if (loggedIn) View.VISIBLE else View.GONE
        layoutNotLoggedIn.visibility = if (loggedIn) View.GONE else View.VISIBLE

        if (user == null) {
            // A null URL is still passed on so the avatar views get reset.
            setAvatarFromUrl(null, imgAvatar, lottieAvatar)
            return
        }

        // With firstName "Ann" and lastName null, the text is "Ann". When both are null, or both
        // are "", the result is "" or " " trimmed to "", so the email is shown instead, or "" when
        // that is null too.
        txtName.text = listOfNotNull(user.firstName, user.lastName)
            .joinToString(" ")
            .trim()
            .ifEmpty { user.email ?: "" }

        txtEmail.text = user.email ?: ""
        val avatarSource = user.profilePicture
        setAvatarFromUrl(avatarSource, imgAvatar, lottieAvatar)
    }

    // ── Logout flow ──────────────────────────────────────────────────────────

    private fun logout(keepPlaylist: Boolean) {
        // Both reads run on the IO dispatcher. The connections are read only after the user models
        // and playlists have been cleared.
        lifecycleScope.launch {
            withContext(DispatchersHolder.io()) {
                ContentRepository.init(mContext).clearUserModels()
                PlaylistCleaner.clear(mContext, keepPlaylist)
            }
            val connections = withContext(DispatchersHolder.io()) {
                ContentRepository.init(mContext).allConnections
            }
            DialogUtils.hideLoading()
            // Any remaining connection leads to the playlist screen, otherwise the login option
            // screen opens. Both branches call finishAffinity, so this activity and the ones below
            // it in the task close.
            if (!connections.isNullOrEmpty()) {
                LoginNavigator.openUserPlaylist(mContext, false)
                mContext.finishAffinity()
            } else {
                LoginNavigator.openNewTVLoginOption(mContext, true)
                mContext.finishAffinity()
            }
        }
    }

    /**
     * Two confirmations in sequence: first whether to log out, then whether to keep playlists.
     * Cancelling the first does nothing.
     */
    private fun confirmLogout() {
        DialogUtils.showConfirm(
            mContext,
            getString(R.string.purple_account_logout_confirm),
            object : DialogCallbacks.DialogActionListener {
                override fun onConfirm(dialog: Dialog) {
                    DialogUtils.showConfirm(
                        mContext,
                        getString(R.string.keep_playlist_confirm),
                        object : DialogCallbacks.DialogActionListener {
                            override fun onConfirm(dialog: Dialog) {
                                // Confirming the second dialog keeps playlists, while cancelling
                                // it still proceeds, with playlists removed.
                                deleteAccount(true)
                            }

                            override fun onCancel(dialog: Dialog) {
                                deleteAccount(false)
                            }
                        },
                    )
                }

                override fun onCancel(dialog: Dialog) {}
            }
        )
    }

    // ── Logout request ───────────────────────────────────────────────────────

    private fun deleteAccount(keepPlaylists: Boolean) {
        DialogUtils.showLoading(mContext, getString(R.string.please_wait))
        // Set before the request so onLogoutResult can read the choice when the result arrives.
        pendingKeepPlaylist = keepPlaylists
        // Sends the device id and a fixed package-name string along with the request.
        viewModel.deleteAccount(DeviceIdentity.getDeviceId(), "com.loottvpurple.main.purple")
    }
}
