/*
 * Shows the onboarding layout full screen with a translucent status bar and hidden navigation, and
 * restores those flags whenever the system clears fullscreen mode or the window regains focus. The
 * base context is wrapped by LocaleHelper before creation. After the layout is set, the intent
 * extra is read, and the activity finishes at once if preferences already mark onboarding as
 * completed. Back presses go to OnBoardingBackPressedCallback.
 */
package com.zalnotec.androidx.videoplayer.activities

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import unnamed.LocaleHelper

class OnBoardingActivity : FragmentActivity() {
    var startupDeviceSelect: Boolean = false
    /**
     * Stays 0 until onCreate copies SDK_INT into it, so onWindowFocusChanged skips the flag reset
     * for any focus change before that.
     */
    var sdkVersion: Int = 0

    private fun readIntentData() {
        val intent = getIntent()
        // Defaults to false when the caller sends no startup_device_select extra.
        startupDeviceSelect = intent.getBooleanExtra("startup_device_select", false)
        "getIntentdata: " + intent
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, OnBoardingBackPressedCallback())

        val sdk = Build.VERSION.SDK_INT

        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )

        LocaleHelper.wrapContext(this)

        sdkVersion = sdk

        // immersive sticky full screen with hidden navigation
        val uiFlags =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        this.getWindow().getDecorView().setSystemUiVisibility(uiFlags)

        val decorView = getWindow().getDecorView()
        // The listener puts the immersive flags back whenever the system drops the fullscreen bit,
        // for example after the user swipes the bars into view.
        decorView.setOnSystemUiVisibilityChangeListener { visibility: Int ->
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                decorView.setSystemUiVisibility(uiFlags)
            }
        }
        setContentView(R.layout.activity_on_boarding)
        UtilMethods.configureWindow(this)
        readIntentData()

        val pref = MyApplication.getInstance().prefManager
        //if app is completely onboarded..finish
        if (pref.isOnboardingCompleted) {
            finish()
        }
    }

    @SuppressLint("NewApi")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val flags =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        // Immersive sticky mode exists from API 19, and reapplying it on regained focus hides bars
        // that dialogs or other windows brought back.
        if (sdkVersion >= 19 && hasFocus) {
            window.getDecorView().setSystemUiVisibility(flags)
        }
    }
}
