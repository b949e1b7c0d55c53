/*
 * Shows the sports guide page from the remote config in a WebView that has JavaScript and DOM
 * storage on. A progress bar stays visible until the first page finishes loading. D-pad and enter
 * presses are sent to the page's handleDpadKey function. For back, the page is asked through
 * canGoBack whether it will handle the key; otherwise the activity finishes. The header is reset
 * so that only the title bar and the divider show.
 */
package com.zalnotec.androidx.videoplayer.activities

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.loottvpurple.main.purple.R
import com.zalnotec.androidx.videoplayer.base.BaseActivity
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import com.zalnotec.androidx.videoplayer.views.PageHeaderView

import unnamed.getAnalytics

class SportsPlayerActivity : BaseActivity() {
    var url: String = ""
    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var headerView: PageHeaderView? = null

    /**
     * The progress bar is shown only when the client is constructed, so navigations after the
     * first page finishes do not show it again.
     */
    class ProgressWebViewClient(private val progressBar: ProgressBar?) :
        WebViewClient() {
        init {
            if (progressBar != null) {
                progressBar.visibility = View.VISIBLE
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (progressBar != null) {
                progressBar.visibility = View.GONE
            }
        }

        /**
         * Returning true after loadUrl keeps every navigation inside this WebView instead of
         * handing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sports_player)
        getAnalytics().logEvent("ACTIVITY ", "SportsPlayer")
        readUrlFromIntent()


        webView = findViewById(R.id.wv)
        headerView = findViewById(R.id.header_view)
        progressBar = findViewById(R.id.webProgress)

        resetHeader()

        // Remote debugging of web contents is turned on only when the app is built with
        // FLAG_DEBUGGABLE.
        WebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        webView?.apply {
            settings.javaScriptEnabled = true
            webViewClient = ProgressWebViewClient(progressBar)
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            UtilMethods.log("SportsPlayerActivity", "sports guide url - ${remoteConfig.sport_guide}")
            loadUrl(remoteConfig.sport_guide)
        }
    }

    private fun resetHeader() {
        headerView?.apply {
            backIcon?.visibility = View.GONE
            menuIcon?.visibility = View.GONE
            titleBar?.visibility = View.VISIBLE
            divider?.visibility = View.VISIBLE
            searchBar?.visibility = View.GONE
            titleText?.text = ""
            subtitleText?.text = ""
            subtitleText?.text = ""
        }
    }

    fun readUrlFromIntent() {
        // If the extra is present but null, toString turns it into the text "null".
        if (intent != null && intent.hasExtra("weburl")) {
            url = intent.getStringExtra("weburl").toString()
        }
    }

    // D-pad, enter and back keys are handed to the web page
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only ACTION_DOWN is intercepted; key-up events and all other keys go to the default
        // dispatch.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_ENTER -> {
                    UtilMethods.log(TAG, "dispatchKeyEvent - ${event.keyCode}")
                    // The raw Android key code is passed, so the page must understand Android
                    // numbering; back uses 4, which is KEYCODE_BACK.
                    webView?.evaluateJavascript(
                        "window.handleDpadKey(${event.keyCode});",
                        null
                    )
                    // Consuming the key stops the native focus from moving, so the page alone
                    // handles navigation.
                    return true
                }

                KeyEvent.KEYCODE_BACK -> {
                    UtilMethods.log(TAG, "dispatchKeyEvent back - ${event.keyCode}")
                    // The result comes back asynchronously as a JSON string. Quotes are stripped
                    // and the text is parsed as a Boolean, so a page without canGoBack, or a null
                    // result, counts as false.
                    webView?.let { wv ->
                        wv.evaluateJavascript(
                            "window.canGoBack ? window.canGoBack() : false"
                        ) { result ->
                            val shouldHandle = result?.replace("\"", "")?.toBoolean() ?: false
                            if (shouldHandle) {
                                webView?.evaluateJavascript(
                                    "window.handleDpadKey(4);",
                                    null
                                )
                            } else {
                                // The activity finishes only when the page reports that it will
                                // not handle back itself.
                                finish()
                            }
                        }
                    }
                    // Back is consumed at once, before the script callback runs, so the default
                    // back handling never happens.
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    companion object {
        const val TAG = "SportsPlayerActivity"
    }
}
