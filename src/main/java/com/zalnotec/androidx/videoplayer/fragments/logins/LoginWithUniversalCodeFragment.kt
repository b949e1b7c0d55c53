/*
 * Collects an access code, checks it locally, and hands it to a view model shared with the host
 * activity, then reacts to what that view model publishes. The view model sends two kinds of
 * result through two LiveData streams. A route from loginState swaps in another login fragment or
 * shows a failure toast. A connection result from toast records the login in preferences and
 * either shows a dialog or closes the login screens. Each handler first turns the spinner back
 * into the submit button. onCreate must run before onCreateView, because bindViews reads the
 * context and remote config that onCreate sets.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CommonMethods
import unnamed.ConnectionResult
import unnamed.DialogBuilder
import unnamed.LoginNavigator
import unnamed.LoginRoute
import unnamed.LoginWithUniversalCodeViewModel
import unnamed.StringChecks
import unnamed.getAnalytics

class LoginWithUniversalCodeFragment : Fragment() {

    /**
     * Scoped to the activity, so the other login fragments in the same container see the same
     * instance and its state.
     */
    private val viewModel: LoginWithUniversalCodeViewModel by activityViewModels()

    /**
     * Cast from the host activity in onCreate, so hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    private lateinit var mContext: CustomLoginActivity
    private lateinit var remoteConfigModel: RemoteConfigModel

    private lateinit var edtCode: TextInputEditText
    private lateinit var btnSubmit: TextView
    private lateinit var progressBar: ProgressBar

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): LoginWithUniversalCodeFragment {
            val fragment = LoginWithUniversalCodeFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }

    // Validate Universal Code 
    private fun validateCode(): Boolean {
        // Input is trimmed first, so leading or trailing blanks are accepted; "  ab cd " trims to
        // "ab cd" and is then rejected by the space check.
        val code = edtCode.text.toString().trim()
        if (code.isEmpty()) {
            edtCode.error = getString(R.string.str_enter_code)
            return false
        }
        // Only the literal space character is tested here, not other whitespace.
        if (code.contains(" ")) {
            edtCode.error = getString(R.string.please_enter_valid_code)
            return false
        }
        return true
    }

    private fun bindViews(view: View) {
        edtCode = view.findViewById(R.id.edt_universal_code)
        btnSubmit = view.findViewById(R.id.btn_submit)
        progressBar = view.findViewById(R.id.progress_login)

        // The drawable resource is passed alongside the "app_logo" key as the image to use in its
        // place.
        CommonMethods.loadImageFromDb(requireContext(), "app_logo", view.findViewById(R.id.app_logo), R.drawable.logo_wide)

        // Set Legal Message
        if (!StringChecks.isNullOrEmpty(remoteConfigModel.legal_msg)) {
            // The legal text is set only on television devices; on other devices the view is left
            // as the layout defines it.
            if (UtilMethods.isTelevision(mContext)) {
                val txtLegalMsg = view.findViewById<TextView>(R.id.txtLegalMsg)
                txtLegalMsg.text = Html.fromHtml(remoteConfigModel.legal_msg)
            }
        }

        btnSubmit.setOnClickListener {
            if (validateCode()) {
                getAnalytics().logEvent(this, "universal code submit")
                val code = edtCode.text.toString().trim()
                setSubmitting(true)
                // The length alone picks the path: "A1B2C3" has 6 characters and goes to
                // resolveLoginType, while an 8-character code goes to activateDevice.
                if (code.length == 6) {
                    viewModel.resolveLoginType(code)
                } else {
                    viewModel.activateDevice(code)
                }
            }
        }
    }

    /**
     * The button and the spinner are always opposite, so a submit cannot be tapped again while a
     * request is running.
     */
    private fun setSubmitting(submitting: Boolean) {
        btnSubmit.visibility = if (submitting) View.GONE else View.VISIBLE
        progressBar.visibility = if (submitting) View.VISIBLE else View.GONE
    }

    /**
     * Observer for loginState; null means there is no pending route and leaves the UI as it is.
     */
    private fun handleNavigationEvent(route: LoginRoute?) {
        setSubmitting(false)
        when (route) {
            is LoginRoute.RouteToDnsCodeLogin -> {
                parentFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, DnsCodeLoginFragment.newInstance(route.code, route.dnsArrayJson, route.isOneStream, route.codeModeConfigJson))
                    .addToBackStack(null)
                    .commit()
                // After each handled route the state is cleared, because LiveData hands its last
                // value to a new observer, for example when this view is rebuilt after back
                // navigation.
                viewModel.clearLoginState()
            }
            is LoginRoute.RouteToActivateDevice -> {
                parentFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, LoginWithActiveDeviceFragment.newInstance("", ""))
                    .addToBackStack(null)
                    .commit()
                viewModel.clearLoginState()
            }
            is LoginRoute.RouteToMacKey -> {
                parentFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, LoginWithMacKeyFragment.newInstance("", ""))
                    .addToBackStack(null)
                    .commit()
                viewModel.clearLoginState()
            }
            is LoginRoute.Failure -> {
                // messageRes is a string resource id, so Toast resolves it itself.
                Toast.makeText(mContext, route.messageRes, Toast.LENGTH_LONG).show()
                viewModel.clearLoginState()
            }
            null -> Unit
        }
    }

    /**
     * Observer for the connection result, chosen by the type of ConnectionResult that arrives.
     */
    private fun handleUniversalCodeState(state: ConnectionResult?) {
        setSubmitting(false)
        when (state) {
            is ConnectionResult.Success -> {
                // Both flags are written before any dialog appears, so the login is recorded even
                // if the dialog is dismissed without OK.
                MyApplication.getInstance().prefManager.setLoggedIn(true)
                MyApplication.getInstance().prefManager.setUniversalLogin(true)
                
                val limitInfo = state.deviceLimitInfo
                if (limitInfo != null) {
                    // A remainingCount of 0 or below shows the last-device text; with 2 the plural
                    // form is chosen for quantity 2, and 2 is also formatted into the text.
                    val message = if (limitInfo.remainingCount <= 0) {
                        getString(R.string.device_limit_last_device_code)
                    } else {
                        resources.getQuantityString(R.plurals.device_limit_remaining, limitInfo.remainingCount, limitInfo.remainingCount)
                    }
                    DialogBuilder.Builder()
                        .setTitle(getString(R.string.alert))
                        .setMessage(message)
                        .setPositiveButton(getString(R.string.ok)) {
                            finishLoginFlow()
                        }
                        .show(mContext)
                } else {
                    finishLoginFlow()
                }
            }
            is ConnectionResult.Failure -> {
                // A failure resets both flags, which undoes an earlier success stored in
                // preferences.
                MyApplication.getInstance().prefManager.setLoggedIn(false)
                MyApplication.getInstance().prefManager.setUniversalLogin(false)
                Toast.makeText(mContext, state.message, Toast.LENGTH_SHORT).show()
            }
            is ConnectionResult.LimitReached -> {
                // Reaching the limit still continues to finishLoginFlow once OK is pressed, and
                // the login flags stay as they were.
                DialogBuilder.Builder()
                    .setTitle(getString(R.string.alert))
                    .setMessage(state.message)
                    .setPositiveButton(getString(R.string.ok)) {
                        finishLoginFlow()
                    }
                    .show(mContext)
            }
            is ConnectionResult.NeedsConfirmation -> {
                DialogBuilder.Builder()
                    .setTitle(getString(R.string.warning))
                    .setMessage(getString(R.string.this_code_is_already_used_if_you_continue_it_will_be_removed_from_the_previous_app_do_you_want_to_proceed))
                    .setPositiveButton(getString(R.string.yes)) {
                        // The spinner stays visible until one of the observed streams delivers
                        // again and a handler hides it; choosing No only closes the dialog.
                        setSubmitting(true)
                        viewModel.startVerification(state.code)
                    }
                    .setNegativeButton(getString(R.string.no))
                    .show(mContext)
            }
            null -> Unit
        }
    }

    private fun finishLoginFlow() {
        // Tied to the view lifecycle, so the lookup is cancelled if the view is destroyed before
        // it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            // The database query runs on the IO dispatcher, and the result comes back on the main
            // thread before any activity is started.
            val hasConnections = withContext(Dispatchers.IO) {
                ContentRepository.init(mContext).getAllConnections().isNotEmpty()
            }
            // With no saved connections on a non-television device nothing is opened, and the
            // task is left open.
            if (hasConnections) {
                LoginNavigator.openUserPlaylist(mContext, false)
                // finishAffinity closes this activity and those below it in the task, so Back
                // cannot return to the login screens.
                mContext.finishAffinity()
            } else if (UtilMethods.isTelevision(mContext)) {
                LoginNavigator.openPurpleLoginWithType(mContext)
                mContext.finishAffinity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here and not in onCreateView, because bindViews needs both values.
        mContext = requireActivity() as CustomLoginActivity
        remoteConfigModel = MyApplication.getRemoteConfig()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_login_with_universal_code, container, false)
        // Views are bound before the observers are registered, because a replayed value calls
        // setSubmitting straight away.
        bindViews(view)
        observeViewModel()
        getAnalytics().logEvent("LOGIN ", "Login With Universal Code")
        return view
    }

    /**
     * Observing with viewLifecycleOwner stops delivery when the view is destroyed and starts it
     * again with the latest value when a new view is created.
     */
    fun observeViewModel() {
        viewModel.loginState.observe(viewLifecycleOwner) { event ->
            handleNavigationEvent(event)
        }
        viewModel.toast.observe(viewLifecycleOwner) { state ->
            handleUniversalCodeState(state)
        }
    }
}
