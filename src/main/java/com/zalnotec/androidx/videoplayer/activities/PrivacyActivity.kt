/*
 * Shows a consent screen that the user must accept before continuing. onCreate binds the views,
 * builds an agreement sentence with links from the remote config, optionally fills the legal text,
 * and hands every click to private companion functions that take the activity as an argument. The
 * agree button starts disabled and dimmed, and only the checkbox's change listener turns it on.
 * Agreeing stores the acceptance in the app's preference manager and finishes with RESULT_OK. Back
 * and Exit both finish without an OK result.
 */
package com.zalnotec.androidx.videoplayer.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.text.HtmlCompat

import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.base.BaseActivity
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

import unnamed.StringChecks

class PrivacyActivity : BaseActivity() {
    lateinit var btnIAgree: TextView
    lateinit var txtLegalMsg: TextView
    lateinit var flTxtIAgreeMsg: FrameLayout
    lateinit var txtIAgreeMsg: TextView
    lateinit var checkBoxIAgree: AppCompatCheckBox
    lateinit var flCheckBoxIAgree: FrameLayout
    lateinit var btnExit: TextView
    /**
     * Read once when the activity is constructed; onCreate and openPrivacyPolicy both use this
     * same reference.
     */
    var remoteConfigModel = MyApplication.getRemoteConfig()

    /**
     * An empty Intent with RESULT_CANCELED tells the caller that consent was not given.
     */
    override fun onBackPressedCompat() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        val activity = this

        txtIAgreeMsg = findViewById<TextView>(R.id.txtIAgreeMsg)
        btnIAgree = findViewById<TextView>(R.id.btnIAgree)
        btnExit = findViewById<TextView>(R.id.btnExit)
        checkBoxIAgree = findViewById<AppCompatCheckBox>(R.id.checkBoxIAgree)
        txtLegalMsg = findViewById<TextView>(R.id.txtLegalMsg)
        flTxtIAgreeMsg = findViewById<FrameLayout>(R.id.flTxtIAgreeMsg)
        flCheckBoxIAgree = findViewById<FrameLayout>(R.id.flCheckBoxIAgree)

        // Both anchors take their href from web_privacy_policy, so the Terms and Privacy links
        // open the same address.
        val termsAndCondition =
            "I agree to the <a href=" + remoteConfigModel.web_privacy_policy + "><b>Terms of Service</b></a> and " + "<a href=" + remoteConfigModel.web_privacy_policy + "><b>Privacy Policy</b></a>"

        // Flag 0 is the legacy HTML mode; the parsed text keeps the bold spans and the link spans.
        txtIAgreeMsg.text =
            HtmlCompat.fromHtml(
                termsAndCondition,
                0
            )
        // A tap on this view runs the click listener set below, which opens the policy address in
        // a browser.
        txtIAgreeMsg.setLinksClickable(true)
        // The 0.7 alpha matches the unchecked value in onAgreeCheckedChanged, so the initial look
        // equals the unchecked state.
        btnIAgree.isEnabled = false
        btnIAgree.alpha = 0.7f
        // The legal text is replaced only when it is non-empty and a network is available;
        // otherwise the layout's own text stays.
        if (!StringChecks.isNullOrEmpty(remoteConfigModel.legal_msg) && UtilMethods.isNetworkAvailable(this)) {
            txtLegalMsg.text = HtmlCompat.fromHtml(
                remoteConfigModel.legal_msg.replace(
                    "<h3>",
                    "<h3>"
                ).replace(
                    "</br>",
                    "</br>"
                ),
                0
            )
        }

        // The companion functions have no instance of their own, so each listener passes this
        // activity in explicitly.
        txtIAgreeMsg.setOnClickListener { view ->
            openPrivacyPolicy(activity, view)
        }

        checkBoxIAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreeCheckedChanged(activity, buttonView, isChecked)
        }

        btnIAgree.setOnClickListener { view ->
            onAgree(activity, view)
        }

        // The surrounding frame forwards taps to the checkbox, whose performClick toggles it and
        // so fires the checked-change listener.
        flCheckBoxIAgree.setOnClickListener { view ->
            clickCheckBox(activity, view)
        }

        // A tap on the frame is forwarded to txtIAgreeMsg, which in turn opens the privacy policy.
        flTxtIAgreeMsg.setOnClickListener { view ->
            clickAgreeText(activity, view)
        }

        btnExit.setOnClickListener { view ->
            closeActivity(activity, view)
        }
    }

    companion object {
        /**
         * Any exception from starting the ACTION_VIEW intent, such as no app being able to handle
         * it, is caught and turned into a toast.
         */
        private fun openPrivacyPolicy(activity: PrivacyActivity, view: View) {
            try {
                activity.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(activity.remoteConfigModel.web_privacy_policy)
                    )
                )
            } catch (e: java.lang.Exception) {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "You don't have any browser to open web page", 0).show()
            }
        }

        private fun clickCheckBox(activity: PrivacyActivity, view: View) {
            activity.checkBoxIAgree.performClick()
        }

        /**
         * The acceptance is saved before finishing, so the flag is already set when the caller
         * receives RESULT_OK.
         */
        private fun onAgree(activity: PrivacyActivity, view: View) {
            MyApplication.getInstance().prefManager.setPrivacyAccepted(true)
            activity.setResult(Activity.RESULT_OK, Intent())
            activity.finish()
        }

        private fun clickAgreeText(activity: PrivacyActivity, view: View) {
            activity.txtIAgreeMsg.performClick()
        }

        /**
         * No result is set here, so the caller gets the default RESULT_CANCELED.
         */
        private fun closeActivity(activity: PrivacyActivity, view: View) {
            activity.finish()
        }

        /**
         * Keeps the button state tied to the checkbox: checked gives an enabled button at full
         * opacity, unchecked gives a disabled one at 0.7.
         */
        private fun onAgreeCheckedChanged(
            activity: PrivacyActivity,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            activity.btnIAgree.isEnabled = isChecked
            activity.btnIAgree.alpha = if (isChecked) 1f else 0.7f
        }
    }
}
