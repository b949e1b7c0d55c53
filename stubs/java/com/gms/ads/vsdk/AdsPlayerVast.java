// Stand-in for the ad SDK's VAST player: never initialised, so no ad is requested or shown.
package com.gms.ads.vsdk;

import android.view.View;

import androidx.media3.ui.PlayerView;

import com.google.ads.interactivemedia.v3.api.AdEvent;

public class AdsPlayerVast {

    public static final WebViewChecker webViewChecker = new WebViewChecker();
    public static final WebViewChecker webViewStatus = webViewChecker;
    public static final WebViewChecker adsSettings = webViewChecker;

    private RecordLogs recordLogs;
    private OnPlayerEventChangeListener listener;
    private boolean muted;

    public void setRecordLogs(RecordLogs recordLogs) {
        this.recordLogs = recordLogs;
    }

    public void initListener(PlayerView adView, OnPlayerEventChangeListener listener, String sdkName,
                             String appVersion, String packageName, View dummyView, RecordLogs recordLogs) {
        this.listener = listener;
        this.recordLogs = recordLogs;
    }

    public void muteAds(boolean muted) {
        this.muted = muted;
    }

    public boolean isAdsPlaying() {
        return false;
    }

    public boolean isInitialized() {
        return false;
    }

    public void pauseAds() {
    }

    public void resumeAds() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        listener = null;
        recordLogs = null;
    }

    public void releaseAdPlayer() {
    }

    public void clearFailedAds() {
    }

    public void OnAdCompletion() {
    }

    public void callImp() {
    }

    public void showNaBenOnly(boolean show) {
    }

    public void playNaBen(boolean skip, String enabled, boolean muted, String content, String quality,
                          String from, String user) {
        noFill();
    }

    public void playHaNaBen(boolean skip, String enabled, String allowed, boolean muted, String content,
                            String type, String limit, String resolution, String from, String user) {
        noFill();
    }

    private void noFill() {
        if (recordLogs != null) {
            recordLogs.receiveLogs("no ad available", "ads");
        }
        if (listener != null) {
            listener.onAdError("no ad available");
        }
    }

    public static class WebViewChecker {

        public boolean webViewEnabled() {
            return true;
        }
    }

    public interface RecordLogs {

        void receiveLogs(String logs, String type);
    }

    public interface OnPlayerEventChangeListener {

        void onAdLoaded();

        void onAdPreLoaded();

        void onAdCompletion();

        void onNaBenCompletion();

        void onAdError(String error);

        void onAdType(AdEvent adEvent);

        void pauseLivePlayer(boolean paused);

        void onAdBufferingOrProgress(boolean buffering);

        void onAdsLoadedJson(String json);

        void onAdsApiCall(String apiCall);

        void onAdsStatusChanged(String status);
    }
}
