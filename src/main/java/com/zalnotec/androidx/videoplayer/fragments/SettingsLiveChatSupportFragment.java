/*
 * Shows live chat support in a full-screen WebView that loads the chat URL from the stored remote
 * config. onCreate keeps the host SettingsFragmentActivity and the request tag. onCreateView
 * switches the host window to full screen, copies the activity's connection info, and configures
 * and loads the WebView. onResume and onPause pass the lifecycle on to the WebView, and
 * onDestroyView releases it when the view goes away.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import unnamed.DataCallback;

public class SettingsLiveChatSupportFragment extends Fragment implements View.OnClickListener {

    public SettingsFragmentActivity activity;
    public WebView webView;
    public ConnectionInfoModel connectionInfo;
    public static final String TAG = "SettingsRefreshDataFra";
    public String requestTag;
    public static final String REQUEST_TAG_KEY = "req_tag";
    public static DataCallback chatHelper = null;


    public SettingsLiveChatSupportFragment() {
    }

    public static SettingsLiveChatSupportFragment newInstance(String requestTag) {
        SettingsLiveChatSupportFragment fragment = new SettingsLiveChatSupportFragment();
        Bundle args = new Bundle();
        args.putString(REQUEST_TAG_KEY, requestTag);
        fragment.setArguments(args);
        return fragment;
    }


    private void setupWebView(View view) {
        // The remote config is read first, but its chat URL is loaded only after every setting and
        // client is in place. This way the page starts with JavaScript and DOM storage already
        // enabled.
        RemoteConfigModel remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfigModel();
        webView = view.findViewById(R.id.wv);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        // Sends a fixed mobile browser user agent with every request.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 4.4.2; en-us; SCH-I535 Build/KOT49H) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // File access and cross-origin access from file URLs are turned off; only the remote page
        // is loaded.
        webView.getSettings().setAllowFileAccess(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        // Media may start without a user gesture, so chat audio or video can play on its own.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                new StringBuilder().append("onConsoleMessage: ").append(consoleMessage.message());
                new StringBuilder().append("onConsoleMessage: ").append(consoleMessage.lineNumber());
                new StringBuilder().append("onConsoleMessage: ").append(consoleMessage.messageLevel().name());
                new StringBuilder().append("onConsoleMessage: ").append(consoleMessage.sourceId());
                // Returning true marks each console message as handled, so WebView does not log it
                // itself.
                return true;
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }

        });
        webView.getSettings().setDomStorageEnabled(true);

        webView.loadUrl(remoteConfig.getChat_url());


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException under any other host activity; onCreateView reads
        // connectionInfo from it.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQUEST_TAG_KEY);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The full-screen flag is set on the host activity's window, not only on this fragment's
        // view.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View fragmentView = inflater.inflate(R.layout.fragment_live_support_data, container,
                false);
        connectionInfo = activity.connectionInfo;
        setupWebView(fragmentView);

        return fragmentView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The null check covers calls that arrive after onDestroyView has released the WebView.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // destroy frees the WebView's resources, and nulling the field makes later lifecycle
            // calls skip it.
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {

    }
}
