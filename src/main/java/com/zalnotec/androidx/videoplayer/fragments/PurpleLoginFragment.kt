/*
 * Runs the login screen: it restores saved credentials into the inputs, keeps the email lowercase,
 * checks the input on submit and sends a login request through the view model. The loginResult and
 * recoverResult observers react to the outcomes. On success the credentials are saved, the user id
 * is stored if present, and finishEvent is set so the finishEvent observer opens the playlist and
 * closes the task's activities. The email and password fields are shared state: the submit handler
 * writes them and the login observer reads them later. Other buttons skip login, start password
 * recovery or open the activation code screen.
 */
package com.zalnotec.androidx.videoplayer.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.libsdk.networking.retrofit.PSCloudError
import com.libsdk.networking.retrofit.UserLoginRequestModel
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.models.PUserModel
import java.util.Locale
import unnamed.CloudErrorUtils
import unnamed.CommonMethods
import unnamed.DeviceIdentity
import unnamed.DialogUtils
import unnamed.Validators
import unnamed.ExitHelper
import unnamed.LoginNavigator
import unnamed.EmailDialog
import unnamed.PurpleLoginBinding
import unnamed.PurpleViewModel
import unnamed.setOnSafeClickListener

class PurpleLoginFragment : Fragment() {

    /**
     * Set in onCreateView, so any access before the view exists throws.
     */
    private lateinit var binding: PurpleLoginBinding
    private val viewModel: PurpleViewModel by viewModels()

    /**
     * Holds the trimmed email from the last valid submit, and loginResult persists this value, not
     * the current text.
     */
    var email: String = ""
    var password: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PurpleLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assumes the layout root is a NestedScrollView; any other root throws ClassCastException
        // here.
        val root = binding.root as NestedScrollView

        // Scroll behavior
        binding.emailInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) root.smoothScrollTo(0, 0)
        }
        binding.passwordInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) root.smoothScrollTo(0, 0)
        }
        // Posting defers the scroll until after layout, so the child's height is current when
        // scrolling to the bottom where the buttons are.
        binding.btnSubmit.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) root.post { root.smoothScrollTo(0, root.getChildAt(0).height) }
        }
        binding.btnSkipLogin.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) root.post { root.smoothScrollTo(0, root.getChildAt(0).height) }
        }
        binding.btnActivateCode.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) root.post { root.smoothScrollTo(0, root.getChildAt(0).height) }
        }

        // Restore saved email/password
        loadSavedCredentials()

        // Force lowercase email
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val original = s.toString()
                val lower = original.lowercase(Locale.ROOT)
                if (original != lower) {
                    binding.emailInput.setText(lower)
                    // setText resets the cursor, so it is moved back to the end.
                    binding.emailInput.setSelection(lower.length)
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Hide the keyboard on the email field's "previous" action
        binding.emailInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.emailInput.windowToken, 0)
                // Returning true consumes the action; false lets the default handling run.
                true
            } else {
                false
            }
        }

        setupClickListeners()
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        observeViewModel()
    }

    fun setupClickListeners() {
        binding.btnSubmit.setOnSafeClickListener {
            email = binding.emailInput.text.toString().trim()
            password = binding.passwordInput.text.toString().trim()

            // The checks run in order: empty email, then malformed email, then empty password. The
            // first failure shows its message and nothing is sent.
            when {
                email.isEmpty() -> activity?.let { ExitHelper.showMessage(it, getString(R.string.email_can_t_be_empty)) }
                !Validators.isValidEmail(email) -> activity?.let { ExitHelper.showMessage(it, getString(R.string.enter_valid_email)) }
                password.isEmpty() -> activity?.let { ExitHelper.showMessage(it, getString(R.string.password_can_t_be_empty)) }
                else -> {
                    DialogUtils.showLoading(requireContext(), resources.getString(R.string.please_wait))
                    // The fifth argument is "2" when the device is detected as a television and
                    // "1" otherwise.
                    val model = UserLoginRequestModel(
                        email,
                        password,
                        DeviceIdentity.getDeviceId(),
                        DeviceIdentity.getDeviceName(),
                        if (CommonMethods.detectTelevision(requireContext())) "2" else "1",
                        null,
                        "com.loottvpurple.main.purple"
                    )
                    // The loading dialog opened above is dismissed by the loginResult observer.
                    viewModel.login(model)
                }
            }
        }

        binding.btnSkipLogin.setOnSafeClickListener {
            // If other activities sit below this one, finishing returns to them. As the task's
            // only root, it opens the TV login option screen instead.
            val isRootTask = activity?.isTaskRoot == true
            if (!isRootTask) {
                activity?.finish()
            } else {
                activity?.let { 
                    LoginNavigator.openNewTVLoginOption(it, true)
                }
            }
            
        }

        binding.txtForgetPassword.setOnSafeClickListener {
            val activity = requireActivity()


            // The lambda's email parameter shadows the field, so recovery uses the dialog's
            // address, not the login input. The outcome arrives through recoverResult.
            EmailDialog.Builder()
                .onConfirm { email ->
                    viewModel.requestRecovery(email)
                }
                .build(activity)
        }

        binding.btnActivateCode.setOnSafeClickListener {
            val activity = requireActivity()

            LoginNavigator.openCustomLogin(activity, false, false, 10, "")


        }
    }

    /**
     * Empty saved values leave the inputs untouched.
     */
    fun loadSavedCredentials() {
        val saved = MyApplication.getInstance().prefManager
        val savedEmail = saved.getLoginUserEmail()
        val savedPassword = saved.getLoginUserPassword()
        if (savedEmail.isNotEmpty()) binding.emailInput.setText(savedEmail)
        if (savedPassword.isNotEmpty()) binding.passwordInput.setText(savedPassword)
    }

    fun observeViewModel() {
        // The loading dialog is hidden first, whatever the outcome.
        viewModel.loginResult.observe(viewLifecycleOwner) { result ->
            DialogUtils.hideLoading()
            // Branch order matters: PSCloudError is matched first, and `is Any` then matches every
            // other non-null result. The else branch therefore handles only a null result.
            when (result) {
                is PSCloudError -> activity?.let {
                    ExitHelper.showToast(
                        it,
                        CloudErrorUtils.getMessageOrFallback(
                            result.throwable,
                            resources.getString(R.string.something_went_wrong_toast)
                        ),
                        0
                    )
                }

                is Any -> {
                    // Save the entered credentials and the login flags
                    MyApplication.getInstance().prefManager.apply {
                        // Saves the values captured at submit time, which are the trimmed texts
                        // that produced this successful login.
                        setLoginUserEmail(email)
                        setLoginUserPassword(this@PurpleLoginFragment.password)
                        setLoginShown(true)
                        setIsAutoLogin(true)
                    }

                    // if result is PUserModel, save userId
                    (result as? PUserModel)?.let { model ->
                        model.userId?.let { userId ->
                            viewModel.saveUserId(userId)
                        }
                    }

                    // Setting this value triggers the finishEvent observer below.
                    viewModel.finishEvent.value = true
                }

                else -> activity?.let {
                    ExitHelper.showToast(
                        it, resources.getString(R.string.something_went_wrong_toast), 0
                    )
                }
            }
        }

        // Acts only on true; a false or null value does nothing.
        viewModel.finishEvent.observe(viewLifecycleOwner) { shouldFinish ->
            if (shouldFinish == true) {
                activity?.let { 
                    LoginNavigator.openUserPlaylist(it, false)
                }
                // Closes this activity and those below it in its task with the same affinity, so
                // back does not return to the login screen.
                activity?.finishAffinity()
            }
        }

        // Uses the same branching as the login observer. Any result that is not null and not an
        // error is treated as success and shows the recovery instructions.
        viewModel.recoverResult.observe(viewLifecycleOwner) { result ->
            DialogUtils.hideLoading()
            when (result) {
                is PSCloudError ->
                    ExitHelper.showMessage(
                        requireActivity(),
                        CloudErrorUtils.getMessageOrFallback(
                            result.throwable,
                            resources.getString(R.string.something_went_wrong_toast)
                        )
                    )

                is Any -> ExitHelper.showMessage(
                    requireActivity(),
                    resources.getString(R.string.password_recover_instructions)
                )

                else -> ExitHelper.showMessage(
                    requireActivity(),
                    resources.getString(R.string.something_went_wrong_toast)
                )
            }
        }
    }

    companion object {
        const val TAG = "PurpleLoginFragment"

        /**
         * Takes no arguments, so the fragment needs no bundle to start.
         */
        @JvmStatic
        fun newInstance() = PurpleLoginFragment()
    }
}
