/*
 * Runs a sign-up screen with fields for first name, last name, email, password and password
 * confirmation, inside a NestedScrollView root. A submit click checks the trimmed inputs in a
 * fixed order and shows a toast for the first failing rule. If all pass and the network is up, it
 * shows a progress dialog and asks the view model to register. The view model's registerResult
 * LiveData is observed for the view's lifetime and closes that dialog. It then shows an error
 * toast, or an email dialog whose confirm opens the login screen. Focus listeners scroll the form,
 * and a text watcher keeps the email lower case.
 */
package com.zalnotec.androidx.videoplayer.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.libsdk.networking.retrofit.PSCloudError
import com.loottvpurple.main.purple.R
import java.util.Locale
import unnamed.DialogUtils
import unnamed.EmailDialog
import unnamed.ExitHelper
import unnamed.FragmentRegisterBinding
import unnamed.LoginNavigator
import unnamed.NetworkUtils
import unnamed.PurpleViewModel
import unnamed.Validators
import unnamed.CloudErrorUtils
import unnamed.setOnSafeClickListener

class PurpleRegisterFragment : Fragment() {

    /**
     * Set in onCreateView; the result handler also reads the email field from it, so results must
     * arrive while a view exists.
     */
    private lateinit var binding: FragmentRegisterBinding
    private val viewModel: PurpleViewModel by viewModels()

    private fun observeRegistration() {
        // Tied to viewLifecycleOwner, so emissions stop reaching the handler once the view is
        // destroyed.
        viewModel.registerResult.observe(viewLifecycleOwner) {
            handleRegisterResult(it)
        }
    }

    private fun scrollToTopOnFocus(
        scrollView: NestedScrollView, originalView: View, hasFocus: Boolean
    ) {
        if (hasFocus) scrollView.smoothScrollTo(0, 0)
    }
    /**
     * Scrolling is posted to the UI thread's queue instead of running inside the focus callback
     * itself.
     */
    private fun scrollToFieldOnFocus(
        scrollView: NestedScrollView, fieldView: View, hasFocus: Boolean
    ) {
        if (hasFocus) {
            scrollView.post {
                scrollToBottom(scrollView)
            }
        }
    }

    private fun handleRegisterResult(result: Any?) {
        // Closes the progress dialog opened in onSubmitClick, whatever the outcome.
        DialogUtils.dismissProgress()
        when (result) {
            is PSCloudError -> {
                activity?.let {
                    ExitHelper.showToastWithDuration(
                        it,
                        CloudErrorUtils.getMessageOrFallback(
                            t = result.getThrowable(),
                            fallback = resources.getString(R.string.something_went_wrong_toast)
                        ),
                        Toast.LENGTH_SHORT
                    )
                }
            }

            else -> {
                // Any non-null result that is not a PSCloudError counts as success, and the dialog
                // shows the email as it is in the field when the result arrives.
                if (result != null) {
                    activity?.let { currentActivity ->
                        EmailDialog.Builder()
                            .withEmail(binding.edtEmail.text.toString().trim())
                            .onConfirm { message ->
                                onSuccessResponse(message)
                            }
                            .onCancel {
                                // ignoreResult has an empty body, so cancelling the dialog
                                // triggers no navigation.
                                ignoreResult()
                            }
                            .build(currentActivity)
                    }
                } else {
                    activity?.let {
                        ExitHelper.showToast(
                            it,
                            resources.getString(R.string.something_went_wrong_toast)
                        )
                    }
                }
            }
        }
    }

    private fun ignoreResult() {

    }

    private fun onSuccessResponse(message: String) {
        activity?.let {
            LoginNavigator.openPurpleLoginWithType(it, true, 1)
        }
    }

    private fun onSkipLoginClick(v: View) {
        activity?.let {
            LoginNavigator.openNewTVLoginOption(it, true)
        }
    }

    /**
     * A NestedScrollView holds one child, and scrolling to its full height reaches the end of the
     * range because smoothScrollTo clamps. For example, a child 1800 px tall in an 800 px view
     * stops at 1000.
     */
    private fun scrollToBottom(view: NestedScrollView) {
        val child = view.getChildAt(0)
        view.smoothScrollTo(0, child.height)
    }

    private fun onSubmitClick(v: View) {
        // Trimming means leading and trailing spaces are dropped before validation and before the
        // values are sent.
        val email = binding.edtEmail.text?.trim().toString()
        val password = binding.edtPwd.text?.trim().toString()
        val confirmPassword = binding.edtConfirmPwd.text?.trim().toString()
        val firstName = binding.edtFirstName.text?.trim().toString()
        val lastName = binding.edtLastName.text?.trim().toString()

        // Branches are tested top to bottom and only the first match shows a message. For example,
        // passwords "abc" and "abd" report a mismatch, and the length rule is never reached. With
        // "abc" and "abc", the 6-character minimum message appears.
        when {
            firstName.isEmpty() -> activity?.let { ExitHelper.showToast(it, getString(R.string.firstname_can_t_be_empty)) }

            !Validators.isValidName(firstName) -> activity?.let {
                ExitHelper.showToast(
                    it,
                    getString(R.string.enter_valid_first_name)
                )
            }

            lastName.isEmpty() -> activity?.let { ExitHelper.showToast(it, getString(R.string.lastname_can_t_be_empty)) }

            !Validators.isValidName(lastName) -> activity?.let {
                ExitHelper.showToast(
                    it,
                    getString(R.string.enter_valid_last_name)
                )
            }

            email.isEmpty() -> activity?.let { ExitHelper.showToast(it, getString(R.string.email_can_t_be_empty)) }

            !Validators.isValidEmail(email) -> activity?.let {
                ExitHelper.showToast(
                    it,
                    getString(R.string.enter_valid_email)
                )
            }

            password.isEmpty() -> activity?.let {
                ExitHelper.showToast(
                    it,
                    getString(R.string.password_can_t_be_empty)
                )
            }

            confirmPassword.isEmpty() -> activity?.let {
                ExitHelper.showToast(
                    it,
                    getString(R.string.please_re_enter_password)
                )
            }

            confirmPassword != password -> activity?.let {
                ExitHelper.showToast(
                    it,
                    getString(R.string.password_not_matched)
                )
            }

            password.length < 6 -> activity?.let {
                ExitHelper.showToast(
                    it,
                    getString(R.string.password_min_6_character)
                )
            }

            else -> {
                // The progress dialog opens only when a request is actually sent, since
                // handleRegisterResult is what dismisses it.
                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    DialogUtils.showProgress(requireContext(), resources.getString(R.string.please_wait))
                    viewModel.register(firstName, lastName, email, password)

                } else {
                    activity?.let {
                        ExitHelper.showToast(
                            it,
                            getString(R.string.str_error_no_internet)
                        )
                    }
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.btnSubmit.setOnSafeClickListener { onSubmitClick(it) }
        binding.btnSkipLogin.setOnSafeClickListener { onSkipLoginClick(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding's root is the NestedScrollView that wraps the form, and both focus listeners
        // scroll it.
        val scrollView = binding.root
        // One listener instance is shared by the three upper fields, and each scrolls the form to
        // the top on focus.
        val topFocusListener = View.OnFocusChangeListener { v, hasFocus ->
            scrollToTopOnFocus(scrollView, v, hasFocus)
        }
        binding.edtFirstName.onFocusChangeListener = topFocusListener
        binding.edtLastName.onFocusChangeListener = topFocusListener
        binding.edtEmail.onFocusChangeListener = topFocusListener

        // The password fields and both buttons share this listener, and each scrolls the form to
        // its bottom on focus.
        val bottomFocusListener = View.OnFocusChangeListener { v, hasFocus ->
            scrollToFieldOnFocus(scrollView, v, hasFocus)
        }
        binding.edtPwd.onFocusChangeListener = bottomFocusListener
        binding.edtConfirmPwd.onFocusChangeListener = bottomFocusListener
        binding.btnSubmit.onFocusChangeListener = bottomFocusListener
        binding.btnSkipLogin.onFocusChangeListener = bottomFocusListener

        // Keeps the e-mail field in lower case while typing
        binding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            // setText fires afterTextChanged again, but on that pass the text is already lower
            // case, so the equality check stops the loop. The cursor is moved to the end because
            // setText resets it; "A@B" becomes "a@b" with the cursor at 3. Locale.ROOT keeps the
            // mapping the same on every device locale, for example under Turkish dotted-i rules.
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                val lowercased = input.lowercase(Locale.ROOT)
                if (input != lowercased) {
                    binding.edtEmail.setText(lowercased)
                    binding.edtEmail.setSelection(lowercased.length)
                }
            }
        })

        // Both calls run here because listeners need the inflated binding and observation needs
        // viewLifecycleOwner, which exists from this point.
        setupClickListeners()
        observeRegistration()
    }

    companion object {
        @JvmStatic
        fun newInstance(): PurpleRegisterFragment {
            return PurpleRegisterFragment()
        }
    }
}
