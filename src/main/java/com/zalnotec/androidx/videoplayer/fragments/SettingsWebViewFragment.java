/*
 * Shows a web page inside settings, chosen from the saved remote config by the integer request tag
 * given to newInstance. onCreate reads the tag, and onCreateView binds the views and calls
 * loadContent. There, tag 10 selects the privacy policy URL, and tag 21 selects the static
 * pendingUrl if set, else the support URL. A chosen URL is loaded in the WebView with JavaScript
 * and DOM storage enabled, and PageWebViewClient drives the progress bar and keeps navigation in
 * the view. With no URL, an error toast appears and the host activity finishes after 500 ms.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

public class SettingsWebViewFragment extends Fragment {

    public static final String REQ_TAG_ARG = "req_tag";
    /**
     * Static, so it is shared by all instances; loadContent reads it only for tag 21, and onPause
     * resets it to null.
     */
    public static String pendingUrl = null;
    public WebView webView;
    public ProgressBar progressBar;
    public SettingsFragmentActivity activity;
    /**
     * Stays 0 when there are no arguments, which matches neither 10 nor 21, so loadContent takes
     * the error branch.
     */
    public int requestTag;
    public RemoteConfigModel remoteConfig;
    public TextView errorText;

    public static SettingsWebViewFragment newInstance(int req_tag) {
        SettingsWebViewFragment fragment = new SettingsWebViewFragment();
        Bundle args = new Bundle();
        args.putInt(REQ_TAG_ARG, req_tag);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View view) {
        webView = view.findViewById(R.id.webView);
        progressBar = view.findViewById(R.id.progressBar);
        errorText = view.findViewById(R.id.text_error);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // The WebView's own resume and pause follow the fragment's lifecycle; the null check
            // covers the time after onDestroyView.
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
        // Because of this reset, a later tag-21 load falls back to the support page unless
        // pendingUrl is set again.
        pendingUrl = null;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Nulling the field after destroy makes the null checks in onResume and onPause skip
            // the destroyed view.
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getInt(REQ_TAG_ARG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_web_view, container, false);
        bindViews(view);
        loadContent();
        return view;
    }

    private void loadContent() {
        // Stays empty when no case below matches, which leads to the error branch.
        String weburl = "";

        UtilMethods.logDebug("weburl_",String.valueOf(requestTag));

        remoteConfig = MyApplication.getInstance().getPrefManager().getSavedRemoteConfig();
        // 10: privacy policy page, 21: pending URL or else the support page
        if (requestTag != -1 && remoteConfig != null) {
            // Example: tag 21 with pendingUrl null and an empty support_web leaves weburl as "",
            // so the toast is shown and the activity finishes.
            if (requestTag == 10) {
                weburl = remoteConfig.getWeb_privacy_policy();
            } else if (requestTag == 21) {
                if (pendingUrl != null) {
                    weburl = pendingUrl;
                } else if (!remoteConfig.getSupport_web().equals("")) {
                    weburl = remoteConfig.getSupport_web();
                }
            }
        }

        UtilMethods.logDebug("weburl_",String.valueOf(weburl));

        if (!weburl.equalsIgnoreCase("")) {
            webView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            webView.loadUrl(weburl);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.setHorizontalScrollBarEnabled(false);
            WebSettings webSettings = webView.getSettings();
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDomStorageEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
            // Without a custom client, onPageStarted and onPageFinished would not toggle
            // progressBar.
            webView.setWebViewClient(new PageWebViewClient());
        } else {
            webView.setVisibility(View.GONE);
            // The progress bar stays shown in place of the hidden WebView until the activity
            // closes.
            progressBar.setVisibility(View.VISIBLE);
            Toast.makeText(activity, "" + activity.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_LONG).show();
            // Posted to the main looper 500 ms later, after the toast has been queued, rather than
            // finishing at once.
            new Handler(Looper.getMainLooper()).postDelayed(this::finishActivity, 500);
        }
    }

    private void finishActivity() {
        // Ends the whole host activity, not only this fragment.
        activity.finish();
    }

    public class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each link in this same WebView and returns true, so navigation stays inside
            // the fragment.
            view.loadUrl(url);
            return true;
        }
    }
}
