/*
 * Application singleton holding the process-wide instance, shared screen data and lazily built
 * helpers, and starting the app's SDKs. onCreate stores mInstance first, because the static
 * getters used everywhere read it. It then sets the WebView data suffix, player, cast helper and
 * locale, and hands AppCenter, OneSignal, analytics and security-provider setup to a background
 * thread. Remote config is kept as JSON in the preference store and parsed anew by every
 * getRemoteConfig call. Initcdnbyte starts the P2P engine when remote config enables it, and the
 * static iscdnbyteint flag makes later calls return early.
 */
package com.zalnotec.androidx.videoplayer;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatDelegate;

import com.airbnb.lottie.Lottie;
import com.airbnb.lottie.LottieConfig;
import com.castsdk.device.ConnectableDevice;
import com.galvilor.core.p2p.P2pConfig;
import com.galvilor.core.p2p.P2pStatisticsListener;
import com.galvilor.core.utils.LogLevel;
import com.galvilor.sdk.P2pEngine;
import com.gms.ads.vsdk.BluePlayer;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesInfoModel;
import com.zalnotec.androidx.videoplayer.utils.CastUtils;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.onesignal.OneSignal;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import unnamed.AnalyticsClient;
import unnamed.AnalyticsConfig;
import unnamed.CommonMethods;
import androidx.core.content.ContextCompat;
import androidx.media3.common.util.UnstableApi;
import unnamed.LocaleHelper;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import unnamed.PreferenceStore;
import unnamed.ProfileStore;
import unnamed.StringUtils2;

@Keep
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "MyApplication";

    /**
     * Passed as the name argument when BluePlayer is constructed in onCreate.
     */
    public static final String G_NAME = "purple";
    /**
     * Set to true by Initcdnbyte just before the engine is configured, so later calls return at
     * once.
     */
    public static boolean iscdnbyteint = false;
    public static boolean isCastConnected = false;
    /**
     * Assigned in onCreate. getContext dereferences it, so it throws if called before then.
     */
    private static MyApplication mInstance;
    public List<ConnectableDevice> deviceList;
    public CastUtils castUtils;
    public boolean isCountlyInit = false;
    private PreferenceStore pref;
    private String mediaList;

    private Object dataObject;
    private ArrayList<CatchupShowModel> catchupList = null;

    private LiveChannelWithEpgModel liveChannelWithEpgModel = null;
    private SeriesInfoModel seriesInfoModel = null;
    public static String CHANNELIDPREFIX = "";

    public static void Initcdnbyte()
    {
        if (iscdnbyteint)
        {
            return;
        }

        // Continues only when isp2penabled equals "true", ignoring case. Null or any other value
        // returns without setting iscdnbyteint, so a later call can still start the engine.
        if(getRemoteConfig().getIsp2penabled()!=null&&getRemoteConfig().getIsp2penabled().equalsIgnoreCase("true"))
        {
        }
        else
        {
            return;
        }

        // On the first run with P2P enabled by the server, the local P2P switch is turned on. The
        // Once flag keeps later runs from forcing it back on after setKeyP2pEnable(false).
        if(!getInstance().getPrefManager().isP2pEnabledFromServerOnce())
        {
            getInstance().getPrefManager().setP2pEnabledFromServerOnce(true);
            getInstance().getPrefManager().setKeyP2pEnable(true);
        }

        // Set before the engine is built. If building or P2pEngine.init throws, the flag stays
        // true and later calls do not retry.
        iscdnbyteint=true;


        // Headers handed to httpHeadersForHls: a fixed referer "Android" and User-Agent
        // "PurpleP2P".
        Map<String,String> map = new HashMap<>();
        map.put("referer","Android");
        map.put("User-Agent","PurpleP2P");
        // The remote p2p_signal is used only when it is non-null, non-empty and contains a "/".
        // Otherwise the built-in signal address is used. Both branches share every other setting:
        // debug logging, set-top-box detection, waiting for peers, the app tag and the HLS
        // headers.
        P2pConfig config
                = getRemoteConfig().getP2p_signal() != null
                && !getRemoteConfig().getP2p_signal().equals("")
                && getRemoteConfig().getP2p_signal().contains("/")

                ? new P2pConfig.Builder()
                .logEnabled(true)
                .logLevel(LogLevel.DEBUG)
                .wsSignalerAddr(getRemoteConfig().getP2p_signal())
                .isSetTopBox(getsettopbox())
                .waitForPeer(true)
                .withTag(getContext().getString(R.string.app_name_firebase))
                .httpHeadersForHls(map)
                .build()


                : new P2pConfig.Builder()
                .logEnabled(true)

                .logLevel(LogLevel.DEBUG)
                .wsSignalerAddr("wss://signal.galvilor.com")
                .isSetTopBox(getsettopbox())
                .waitForPeer(true)
                .withTag(getContext().getString(R.string.app_name_firebase))
                .httpHeadersForHls(map)
                .build();


        // 初始化P2pEngine
        P2pEngine.init(getContext(), "YOUR_P2P_TOKEN", config);

        // 监听统计信息
        P2pEngine.getInstance().addP2pStatisticsListener(new P2pStatisticsListener() {
            @Override
            public void onPeers(List<String> peers) {
                if (!peers.isEmpty()) {
                    for (String peerId : peers) {
                    }
                }
            }

            @Override
            public void onHttpDownloaded(long bytes) {

            }

            @Override
            public void onP2pDownloaded(long bytes, int speed) {

            }

            @Override
            public void onP2pUploaded(long bytes, int speed) {

            }

            @Override
            public void onServerConnected(boolean connected) {

            }
        });

    }


    /**
     * Returns the application instance as a Context, the same value as getAppContexts. It does not
     * finish anything.
     */
    public static Context finishAPP() {
        return mInstance;
    }

    @Keep
    public static String fjaoiigjeusirgn() {
        // Reads the host from the system property purple.config.host and falls back to a built-in
        // host when the property is unset. A fixed JSON path is then appended.
        return System.getProperty("purple.config.host", "https://config.example") + "/app/rb/v8.json";
    }

    @Keep
    public static Context getAppContexts() {
        return mInstance;
    }

    /**
     * Returns the process name, for example "app:player". Returns null when the process is not
     * listed. The result stays the same on every process start.
     */
    private String getAppProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // A null ActivityManager or a null process list also leads to a null result.
        List<ActivityManager.RunningAppProcessInfo> processes =
                am != null ? am.getRunningAppProcesses() : null;

        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info != null && info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    public static  Context getContext() {
        // Prefers the application context and falls back to the instance itself when that is null.
        return mInstance.getApplicationContext() != null ? mInstance.getApplicationContext() : mInstance;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public static RemoteConfigModel getRemoteConfig() {
        // Parses the stored JSON on each call, so every caller gets a new object, and changing it
        // does not change the stored config. Gson returns null when the stored string is null or
        // empty.
        return new Gson().fromJson(MyApplication.getInstance().getPrefManager().getRemoteConfig(), RemoteConfigModel.class);
    }

    private static boolean getsettopbox() {
        // Counts as a set-top box only when CommonMethods.isTelevision reports a TV and the model
        // name does not contain "aft". contains is case-sensitive, so only the lowercase text
        // excludes a model.
        return !Build.MODEL.contains("aft") && CommonMethods.isTelevision(MyApplication.getContext());
    }

    public static void initializeSSLContext(Context mContext) {
        try {
            // Asks for a TLSv1.2 context only to check that it is available. The returned instance
            // is not kept.
            SSLContext.getInstance("TLSv1.2");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            // Updates the security provider through Google Play services. Both failure types are
            // printed and otherwise ignored, so startup continues.
            ProviderInstaller.installIfNeeded(mContext.getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();

        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();

        }
    }

    public static void printLog(Context context) {
        // A null first entry or an empty array makes dirs[0] fail inside the try, and the catch
        // below handles it.
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        try {
            String logFileName = dirs[0].getPath() + File.separator + "my_app.log";
            File file = new File(logFileName);
            // Any earlier log is deleted, so each call leaves only the latest dump.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            // -f writes to the file, -v time adds timestamps, -d dumps the current buffer and
            // exits, and *:V includes every tag at verbose level.
            String cmd = "logcat -f " + logFileName + " -v time -d *:V";
            // exec returns without waiting for logcat, so the file may still be filling when
            // printLog returns.
            Runtime.getRuntime().exec(cmd);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    private void setlanguage() {
        LocaleHelper.setLocale(getApplicationContext());
    }

    private void setupWebView() {
        // setDataDirectorySuffix exists only from API 28 (P), so older versions skip it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }

        String processName = getAppProcessName();
        if (processName != null && !processName.isEmpty()) {
            // Gives each process its own WebView data directory, since WebView does not allow two
            // processes to share one. It is skipped when the process name is unknown.
            WebView.setDataDirectorySuffix(processName);
        }
    }

    public void countlySdkInitialize() {
        // Runs only when remote config parses to non-null and both the analytics server and key
        // are non-empty and not the text "null". isCountlyInit limits it to once per instance.
        if (getRemoteConfig() != null) {
            if (!StringUtils2.isEmpty(getRemoteConfig().getAnalyt_server()) && !StringUtils2.isEmpty(getRemoteConfig().getAnalyt_key())) {
                if (!getRemoteConfig().getAnalyt_server().equalsIgnoreCase("null") && !getRemoteConfig().getAnalyt_key().equalsIgnoreCase("null")) {
                    if (!isCountlyInit) {
                        isCountlyInit = true;
                        ProfileStore.Companion.getInstance().setAppName(getResources().getString(R.string.app_name));
                        final AnalyticsConfig config = new AnalyticsConfig(this, getRemoteConfig().getAnalyt_key(), getRemoteConfig().getAnalyt_server());
                        config.setLoggingEnabled(false);
                        // Whether consent is required follows the stored privacy-consent flag.
                        config.setRequiresConsent(MyApplication.getInstance().getPrefManager().isPrivacyConsent());
                        config.setCrashReportingEnabled(true);
                        config.setSessionTrackingEnabled(true);
                        config.setViewTrackingEnabled(true);
                        config.setAutoTrackingEnabled(true);
                        AnalyticsClient.getInstance().init(config);
                        // Feature names granted all together, right after the session starts, when
                        // privacy consent is stored as true.
                        String[] consents = {"sessions", "events", "views", "clicks", "location", "crashes", "attribution", "users", "push", "star-rating", "apm", "feedback", "remote-config"};
                        AnalyticsClient.getInstance().startSession();
                        AnalyticsClient.getInstance().onStart();
                        if (getInstance().getPrefManager().isPrivacyConsent()) {
                            AnalyticsClient.getInstance().consent().giveConsent(consents);
                        }
                    }
                }
            }
        }
    }

    public CastUtils getCastUtils() {
        // Builds a new helper on demand after resetCastUtils has cleared it.
        if (castUtils == null) {
            castUtils = new CastUtils();
        }
        return castUtils;
    }

    public ArrayList<CatchupShowModel> getCatchupList() {
        return catchupList;
    }

    public ProfileStore getCountly() {
        return ProfileStore.Companion.getInstance();
    }

    public Object getDataObject() {
        return dataObject;
    }

    public LiveChannelWithEpgModel getLiveChannelWithEpgModel() {
        return liveChannelWithEpgModel;
    }

    public String getMediaList() {
        return mediaList;
    }

    public PreferenceStore getPrefManager() {
        // Created on first use and reused afterwards.
        if (this.pref == null) {
            this.pref = new PreferenceStore(this);
        }
        return this.pref;
    }

    public SeriesInfoModel getSeriesInfoModel() {
        return seriesInfoModel;
    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because the static accessors read mInstance. So does getRemoteConfig, used by
        // countlySdkInitialize on the background thread.
        mInstance = this;
        // Runs before anything else in onCreate, since the WebView suffix must be set before the
        // process first uses WebView.
        setupWebView();


        // Built with the name "purple" and the key from UtilMethods. The reference is not kept
        // here.
        new BluePlayer(this,MyApplication.G_NAME, UtilMethods.getPlayerKey(this));




        // Created eagerly here. getCastUtils also rebuilds it if it is cleared later.
        castUtils = new CastUtils();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        setlanguage();

        // SDK setup runs on the "app-init-bg" thread so onCreate returns quickly. Code run after
        // onCreate cannot assume that analytics, push or the updated security provider are ready
        // yet.
        new Thread(() -> {
            AppCenter.start(
                    this,
                    "YOUR_APPCENTER_SECRET",
                    Analytics.class,
                    Crashes.class
            );

            // The first level is for log output (verbose), the second for visual alerts (none).
            OneSignal.setLogLevel(
                    OneSignal.LOG_LEVEL.VERBOSE,
                    OneSignal.LOG_LEVEL.NONE
            );

            OneSignal.initWithContext(this);
            OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

            countlySdkInitialize();

            AnalyticsClient.onApplicationCreate();

            initializeSSLContext(this);
        }, "app-init-bg").start();

        // On API 34 and above, Lottie's network cache is placed in the code cache directory, which
        // is created if missing.
        if (Build.VERSION.SDK_INT >= 34) {
            File cacheDir = new File(getCodeCacheDir(), "lottie_network_cache");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            LottieConfig config = new LottieConfig.Builder()
                    .setNetworkCacheDir(cacheDir)
                    .setEnableNetworkCache(true)
                    .build();

            Lottie.initialize(config);

        }

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The three RUNNING levels, where the app is still running, lead to
        // releaseUnusedResources. BACKGROUND, MODERATE and COMPLETE, where the app is in the
        // background, lead to releaseHeavyResources. Other levels, such as UI_HIDDEN, do nothing.
        if (level == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE
                || level == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
                || level == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {

            releaseUnusedResources();
        } else if (level == android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
                || level == android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE
                || level == android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {

            releaseHeavyResources();
        }
    }


    public void resetCastUtils() {
        // The next getCastUtils builds a fresh helper. Code that reads the public castUtils field
        // directly sees null until then.
        castUtils = null;
    }

    public void setCatchupList(ArrayList<CatchupShowModel> catchupList) {
        // Stored by reference, so later changes the caller makes to the list are seen by readers
        // of getCatchupList.
        this.catchupList = catchupList;
    }

    public void setDataobject(Object dataObject) {
        // Untyped slot: readers of getDataObject must cast to whatever type the last setter
        // stored.
        this.dataObject = dataObject;
    }

    public void setLiveChannelWithEpgModel(LiveChannelWithEpgModel liveChannelWithEpgModel) {
        this.liveChannelWithEpgModel = liveChannelWithEpgModel;
    }

    public void setMediaList(String mediaList) {
        // Replaces the shared media-list string that getMediaList returns. Passing null clears it.
        this.mediaList = mediaList;
    }

    public void setSeriesInfoModel(SeriesInfoModel seriesInfoModel) {
        this.seriesInfoModel = seriesInfoModel;
    }

    private void releaseHeavyResources() {

    }

    @OptIn(markerClass = UnstableApi.class)
    private void releaseUnusedResources() {

    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
