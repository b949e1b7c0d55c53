/*
 * Runs the main dashboard screen. At creation it reads the connection passed in the launch intent,
 * picks one of many dashboard fragments from either a stored user theme override or the remote
 * config default, and places it in the fragment container. It then starts background work that
 * deletes recording schedules whose start time has passed, loads live channels and sets reminder
 * alarms for the pending ones, pulls cloud favorites and history into the local repository, and
 * persists the connection. The static connectionInfo is shared by the fragments, inner callbacks
 * and background tasks. Lifecycle callbacks bind the VPN service while it is active, set up the
 * player ten seconds after each resume, release the player on stop and re-check premium status,
 * while key events go first to the current fragment when it is one of the layouts that handle
 * them.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.ui.BluePlayerView;

import com.gms.ads.vsdk.BluePlayer;
import com.gms.ads.vsdk.network.GetIPAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.database.ConnectionDetailsStore;
import com.zalnotec.androidx.videoplayer.database.ConnectionUidDao;
import com.zalnotec.androidx.videoplayer.database.ConnectionProfileDao;
import com.zalnotec.androidx.videoplayer.database.ActiveProfileStore;
import com.zalnotec.androidx.videoplayer.fragments.DashboardEightFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardEightTeenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardElevenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFifteenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFiveFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFourFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardFourteenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardMastermindFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardPurpleFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardSevenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardSevenTeenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardSixFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardSixTeenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardTenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardTeqiqFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardThirteenFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardTwelveFragment;
import com.zalnotec.androidx.videoplayer.fragments.DashboardnineFragment;
import com.zalnotec.androidx.videoplayer.fragments.l19.DashboardNineteenFragment;
import com.zalnotec.androidx.videoplayer.fragments.l21.DashboardTwentyOneFragment;
import com.zalnotec.androidx.videoplayer.fragments.netflix.NetFlixFragment;
import com.zalnotec.androidx.videoplayer.infartica.InfAgentService;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.favhistorymodels.ModelfavoritefromServer;
import com.zalnotec.androidx.videoplayer.services.MyIntentService;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.RequestBody;

import unnamed.AppConstants;
import androidx.media3.common.util.UnstableApi;
import unnamed.ReportHelper;
import unnamed.DialogCallbacks;
import unnamed.CommonMethods;
import unnamed.ApiRequests;
import unnamed.DialogUtils;
import unnamed.BackgroundTask;
import unnamed.ApiCallback;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import unnamed.PremiumBillingChecker;
import unnamed.PremiumManager;
import unnamed.LegacyUpgradeGate;
import unnamed.JsonRequestTask;
import unnamed.AppConstants2;
import androidx.core.content.ContextCompat;
import unnamed.AdsVisibilityListener;
import unnamed.FragmentCallbacksProvider;
import unnamed.DeviceInfoKt;

/**
 * Carries the media3 UnstableApi marker, which covers this class's use of the player view and
 * player types from that package.
 */
@UnstableApi
public class DashBoardActivity extends BaseActivity {

    public static String deviceKey = "YOUR_DEVICE_KEY";
    public ProgressDialog progressDialog;
    /**
     * Static, so fragments, inner callbacks and background tasks all read the same connection.
     * initDashboard overwrites it from each launch intent, and it becomes null when the intent
     * carries no "connectionInfoModel" extra; most methods below check for null before using it.
     */
    public static ConnectionInfoModel connectionInfo;
    /**
     * Taken from MyApplication in initDashboard and may be null. Most reads below check for null
     * first, but getRequestBody does not; that path only runs after fetchCloudRecentFav has
     * confirmed the config is non-null.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * These seven lists are appended to by apiCallback.onResponse, one list per section and key of
     * the cloud reply (live/movie/series × favorite/history, plus live defaultplay). They are then
     * written to the repository by apiCallback.onSuccess. Static accessors below hand out these
     * same list objects rather than copies.
     */
    public ArrayList<ModelfavoritefromServer> liveFavorites = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> liveHistory = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> liveDefaultPlay = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> movieFavorites = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> movieHistory = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> seriesFavorites = new ArrayList<>();
    public ArrayList<ModelfavoritefromServer> seriesHistory = new ArrayList<>();
    /**
     * Copied from the remote config by fetchCloudRecentFav. The request is only sent when this
     * value is non-null and non-empty.
     */
    public String cloudRecentFavUrl = "";
    /**
     * Set to "live" just before the cloud request starts, because getRequestBody reads it into the
     * stream_type field.
     */
    public String streamType = "";
    public Calendar calendar;
    /**
     * Guards updateInfAgentService so that the agent is started at most once while this flag stays
     * true. The flag is set only after a start that did not throw, and it is cleared when the
     * agent is disabled.
     */
    public boolean infAgentStarted = false;

    /**
     * The fragment last created by showLayout. Key events and ad-visibility changes are routed to
     * it, so it must be the fragment that showLayout committed.
     */
    public androidx.fragment.app.Fragment currentFragment;
    /**
     * Premium state as it was last seen. It is seeded in onCreate and updated by
     * onVerificationResult, which compares it with the fresh value to detect a change from
     * non-premium to premium.
     */
    public boolean premiumActive;
    /**
     * Read from the "isjumptodashboard" intent extra; defaults to true when the extra is absent.
     */
    public boolean jumpToDashboard = true;
    public BluePlayerView playerView;
    public BluePlayer bluePlayer;
    public RewardedAd rewardedAd;
    /**
     * Bound to the main looper so that initPlayer3 runs on the UI thread, where findViewById and
     * view binding are allowed.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance is kept so that handler.removeCallbacks can cancel the pending
     * post. A fresh method reference created at each call would not be equal to the posted one and
     * would not be removed.
     */
    public Runnable initPlayerRunnable = this::initPlayer3;

    /**
     * Holds the result of bindService, so onPause only unbinds after a bind that succeeded.
     */
    public boolean serviceBound = false;
    public OpenVPNService vpnService;
    /**
     * Set to this activity in onCreate before any other setup. Background tasks and dialogs use it
     * as their Context, and it is null until onCreate runs.
     */
    public DashBoardActivity hostActivity;

    /**
     * Layout codes accepted by showLayout, each equal to the number in its name. initDashboard
     * maps "L11" to LAYOUT_TWELVE, so LAYOUT_ELEVEN is only reached by calling showLayout with it
     * directly.
     */
    public static final int LAYOUT_THREE = 3;
    public static final int LAYOUT_TEN = 10;
    public static final int LAYOUT_ELEVEN = 11;
    public static final int LAYOUT_SEVEN = 7;
    public static final int LAYOUT_EIGHT = 8;
    public static final int LAYOUT_TWELVE = 12;
    public static final int LAYOUT_NINE = 9;
    public static final int LAYOUT_SIX = 6;
    public static final int LAYOUT_FIVE = 5;
    public static final int LAYOUT_FOUR = 4;
    public static final int LAYOUT_ONE = 1;
    public static final int LAYOUT_TWO = 2;
    public static final int LAYOUT_THIRTEEN = 13;
    public static final int LAYOUT_FOURTEEN = 14;
    public static final int LAYOUT_FIFTEEN = 15;
    public static final int LAYOUT_SIXTEEN = 16;
    public static final int LAYOUT_SEVENTEEN = 17;
    public static final int LAYOUT_EIGHTEEN = 18;
    public static final int LAYOUT_NINETEEN = 19;
    public static final int LAYOUT_TWENTY_ONE = 21;
    public static final int LAYOUT_TWENTY = 20;

    public static final String TAG = "DashBoardActivity";

    public String clientName = "PurpleSmartTVAndroid";
    public List<LiveChannelModelforsc> liveChannels = new ArrayList<>();

    /**
     * This and the similar static helpers below let inner classes reach instance fields and
     * methods through an explicit activity reference. The getters return the live field objects,
     * so any change a caller makes to a returned list changes the activity's list.
     */
    public static void setVpnService(DashBoardActivity dashBoardActivity, OpenVPNService service) {
        dashBoardActivity.vpnService = service;
    }

    public static void deleteRecordingOf(DashBoardActivity dashBoardActivity, long uid) {
        dashBoardActivity.deleteRecording(uid);
    }

    public static ArrayList getMovieFavorites(DashBoardActivity dashBoardActivity) {
        return dashBoardActivity.movieFavorites;
    }

    public static ArrayList getLiveFavorites(DashBoardActivity dashBoardActivity) {
        return dashBoardActivity.liveFavorites;
    }

    public static ArrayList getMovieHistory(DashBoardActivity dashBoardActivity) {
        return dashBoardActivity.movieHistory;
    }

    /**
     * Posted through initPlayerRunnable ten seconds after each resume. It looks up the player view
     * and builds a new BluePlayer using the app name, a TV flag and the device identifier, then
     * binds it to that view. Each run replaces the bluePlayer field. It depends on hostActivity,
     * which onCreate sets before onResume can run.
     */
    private void initPlayer3() {
        playerView = (BluePlayerView) findViewById(R.id.bluePlayerView);
        bluePlayer = new BluePlayer(this, true, null, "purple", hostActivity.getResources().getString(R.string.app_name), CommonMethods.isTelevision(hostActivity), false, UtilMethods.getDeviceIdentifier(this)).initPlayer(playerView);
    }

    /**
     * True when the stored storage path is exactly "/" or does not start with "/". For example,
     * "/" gives true, "Movies/rec" gives true, and "/storage/emulated/0" gives false. The result
     * is sent to the recording app as the "ispathotgselected" extra.
     */
    public static boolean isRootOrRelativePath() {
        return MyApplication.getInstance().getPrefManager().getStoragePath().equals("/")
                || !MyApplication.getInstance().getPrefManager().getStoragePath().startsWith("/");
    }

    public static List getLiveChannels(DashBoardActivity dashBoardActivity) {
        return dashBoardActivity.liveChannels;
    }

    /**
     * Called from checkRecordingSchedules' background thread, so the field is assigned off the
     * main thread.
     */
    public static void setRecordingSchedules(DashBoardActivity dashBoardActivity, ArrayList recordingSchedules) {
        dashBoardActivity.recordingSchedules = recordingSchedules;
    }

    /**
     * Null until checkRecordingSchedules assigns a list on its background thread. shareRecordings
     * serializes whatever this field holds at the moment it is called.
     */
    public ArrayList<RecordingScheduleModel> recordingSchedules;

    /**
     * Called from scheduleReminders' doInBackground. The list it stores is read later in
     * onPostExecute on the main thread.
     */
    public static void setLiveChannels(DashBoardActivity dashBoardActivity, List liveChannels) {
        dashBoardActivity.liveChannels = liveChannels;
    }

    public static ArrayList getSeriesHistory(DashBoardActivity dashBoardActivity) {
        return dashBoardActivity.seriesHistory;
    }

    public static ArrayList getLiveHistory(DashBoardActivity dashBoardActivity) {
        return dashBoardActivity.liveHistory;
    }

    /**
     * Returns the hostActivity field, which is the same object as the activity passed in once
     * onCreate has run.
     */
    public static DashBoardActivity getHostActivity(DashBoardActivity dashBoardActivity) {
        return dashBoardActivity.hostActivity;
    }

    public static ArrayList getLiveDefaultPlays(DashBoardActivity dashBoardActivity) {
        return dashBoardActivity.liveDefaultPlay;
    }

    public static ArrayList getSeriesFavorites(DashBoardActivity dashBoardActivity) {
        return dashBoardActivity.seriesFavorites;
    }

    /**
     * Gives background tasks a way to call the instance method resetParentConnections.
     */
    public static void resetParentConnectionsOf(DashBoardActivity dashBoardActivity, ConnectionInfoModel connectionInfoModel) {
        dashBoardActivity.resetParentConnections(connectionInfoModel);
    }


    /**
     * Runs the database work off the main thread. The reset runs first, so updateConnection writes
     * the given connection only after every stored connection has been passed to
     * updateLastLogin(false). If the two steps were swapped, the reset would run after the write
     * and also touch the row just written.
     */
    @SuppressLint("StaticFieldLeak")
    public final void saveConnectionInfo(ConnectionInfoModel connectionInfo) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... args) {
                DashBoardActivity.resetParentConnectionsOf(DashBoardActivity.this, connectionInfo);
                ContentRepository.init(getHostActivity(DashBoardActivity.this)).updateConnection(connectionInfo);
                return null;
            }
        }.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        UtilMethods.applyTheme(this);
        // Passing true makes the callbacks apply to child fragments too, not just the fragments
        // added directly to this activity.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(FragmentCallbacksProvider.INSTANCE.getCallbacks(), true);
        // Must be set before initDashboard, because the tasks and requests it starts use
        // hostActivity as their Context.
        hostActivity = DashBoardActivity.this;
        LegacyUpgradeGate.cleanupLegacyBackups(this);
        // Seeds the baseline for onVerificationResult, so a user who is already premium at
        // creation does not trigger syncActiveProfile on the first check.
        premiumActive = PremiumManager.isPremium();
        DeviceInfoKt.getAnalytics().logEvent("ACTIVITY ", "DashBoard");
        DeviceInfoKt.getAnalytics().logEvent("DEVICE TYPE", CommonMethods.isTelevision(hostActivity) ? "TV" : "MOBILE");
        initDashboard();
    }

    public final void noopSetup() {
    }

    /**
     * Runs on the background thread started by saveConnectionInfo, because every repository call
     * here is a database operation. Every stored connection gets updateLastLogin(false) with the
     * given label string. When sub-user profiles are enabled in the remote config, it also reloads
     * the connections whose uid equals the given connection's parent profile id and calls
     * updateConnectionLast(false) on each. A null or empty list skips the loop in either step.
     */
    public final void resetParentConnections(ConnectionInfoModel connectionInfoModel) {
        List<ConnectionInfoModel> connectionInfoModels = ContentRepository.init(hostActivity).getAllConnections();
        if (connectionInfoModels != null && !connectionInfoModels.isEmpty()) {
            for (ConnectionInfoModel connectionInfoModel1 : connectionInfoModels) {
                ContentRepository.init(hostActivity).updateLastLogin(connectionInfoModel1, false, "Dashboaed resetparentconnection");
            }
        }
        if (CommonMethods.isSubUserProfileEnabled(MyApplication.getRemoteConfig())) {
            if (connectionInfoModels != null) connectionInfoModels.clear();
            // The parent_profile_id of the given connection is used as the uid key for this
            // lookup.
            connectionInfoModels = ContentRepository.init(hostActivity).getConnectionsByUid(connectionInfoModel.getParent_profile_id());
            if (connectionInfoModels != null && !connectionInfoModels.isEmpty()) {
                for (ConnectionInfoModel connectionInfoModel1 : connectionInfoModels) {
                    ContentRepository.init(hostActivity).updateConnectionLast(connectionInfoModel1, false);
                }
            }
        }
    }

    /**
     * Copies the static connection into a final local so that the background task works on the
     * connection as it was at call time, even if initDashboard replaces the static later. Nothing
     * runs when there is no connection or it has no active profile id. The task loads that profile
     * and saves it, paired with the connection, into three stores in turn.
     */
    public final void syncActiveProfile() {
        final ConnectionInfoModel activeConnection = connectionInfo;
        if (activeConnection != null && activeConnection.getActiveProfileId() != null) {
            new BackgroundTask<Void, Void>() {
                @Override
                public Void doInBackground(Void... args) {
                    ProfileModel profileModel = ContentRepository.init(hostActivity).getProfile(activeConnection.getActiveProfileId());
                    ActiveProfileStore.getInstance(hostActivity).saveProfile(activeConnection, profileModel);
                    ConnectionProfileDao.getInstance(hostActivity).saveProfile(activeConnection, profileModel);
                    ConnectionDetailsStore.getInstance(hostActivity).saveProfile(activeConnection, profileModel);
                    return null;
                }
            }.execute();
        }
    }

    /**
     * Returns the shared static connection, which may be null when the launch intent did not carry
     * one.
     */
    public ConnectionInfoModel getConnectionInfo() {
        return connectionInfo;
    }

    /**
     * Replaces the saved login tokens with an empty set whenever this activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().getPrefManager().saveLoginTokens(new HashSet<>());
    }

    /**
     * Request code 1 comes from the notification permission request in setupNotifications. A grant
     * needs no further action. A denial, or a cancelled request (empty grantResults, which
     * isPermissionGranted treats as not granted), shows a dialog whose confirm button opens this
     * app's settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (isPermissionGranted(grantResults)) {
                } else {
                    // Confirming goes to openAppSettings, whose return is handled in
                    // onActivityResult under request code 1212. Cancelling does nothing.
                    DialogUtils.showDialog(this, new DialogCallbacks.DialogActionListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            openAppSettings(DashBoardActivity.this);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    });
                }
                break;
        }
    }

    /**
     * Binds only when VpnStatus.isVPNActive() returns true. serviceBound keeps bindService's result,
     * so onPause unbinds only after a successful bind.
     */
    public final void bindVpnService() {
        if (VpnStatus.isVPNActive()) {
            Intent intent = new Intent(hostActivity, OpenVPNService.class);
            intent.setAction("de.blinkt.openvpn.START_SERVICE");
            // BIND_AUTO_CREATE creates the service if it is not running. The service reference
            // itself arrives later, in vpnConnection.onServiceConnected, and not from this call.
            serviceBound = bindService(intent, vpnConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Kept as one field because unbindService in onPause must receive the same ServiceConnection
     * object that was used to bind. vpnService is set when the service connects and reset to null
     * when it disconnects, which is the value the exit dialog receives.
     */
    public final ServiceConnection vpnConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            UtilMethods.logMessage("vpn1234_", "onServiceConnected");
            // The cast assumes the binder is the service's in-process LocalBinder, which holds
            // when binding to OpenVPNService inside the same app process.
            OpenVPNService.LocalBinder binder = (OpenVPNService.LocalBinder) service;
            setVpnService(DashBoardActivity.this, binder.getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            UtilMethods.logMessage("vpn1234_", "onServiceDisconnected");
            setVpnService(DashBoardActivity.this, null);
        }
    };

    /**
     * The channel id is the package name, and IMPORTANCE_NONE means notifications posted to it are
     * not shown. Creating a channel whose id already exists keeps the existing channel, so it is
     * fine to repeat this on every launch.
     */
    public final void setupNotifications() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getPackageName(),
                    getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_NONE);
            NotificationManager notificationManager = ContextCompat.getSystemService(DashBoardActivity.this, NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        // On Android 13 and later, notification posting needs a runtime grant. The request is made
        // only when the permission is missing and the system does not ask for a rationale; when a
        // rationale is expected, nothing is requested here. Request code 1 is matched in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.POST_NOTIFICATIONS)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                }
            }
        }
    }

    //change fragments
    public final void initDashboard() {
        // Choosing a layout comes first, then the setup steps. The user override is used only when
        // the remote config allows theme changes ("true", any case) and a stored override exists.
        // Otherwise the remote default layout is used. If the remote config is null or has no
        // default, no fragment is committed here. Unmatched names fall through to LAYOUT_ONE.
        remoteConfig = MyApplication.getRemoteConfig();
        // May return null when the extra is missing, which leaves the shared static null for every
        // later step. When present, its uid is also saved through ConnectionUidDao.
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        if (connectionInfo != null) {
            ConnectionUidDao.saveUid(this, connectionInfo.getUid());
        }
        jumpToDashboard = getIntent().getBooleanExtra("isjumptodashboard", true);
        // Logs the remote default layout name, or "null" when there is no config.
        UtilMethods.logMessage("default_theme123", String.valueOf(remoteConfig != null ? remoteConfig.getTheme_default_layout() : null));
        if (remoteConfig != null && remoteConfig.getTheme_change_allow() != null && remoteConfig.getTheme_change_allow().equalsIgnoreCase("true") && MyApplication.getInstance().getPrefManager().isThemeOverrideSet() && MyApplication.getInstance().getPrefManager().getThemeOverride() != null) {
            String variant = MyApplication.getInstance().getPrefManager().getThemeOverride();
            // The layout-twelve preference flag is true only for "L12". For example, an override
            // of "l12" sets the flag to true and shows LAYOUT_TWELVE, while "L11" shows the same
            // layout but stores the flag as false.
            MyApplication.getInstance().getPrefManager().setLayoutTwelveFlag(variant.equalsIgnoreCase("L12"));
            if (variant.equalsIgnoreCase("L1"))
                showLayout(LAYOUT_ONE);
            else if (variant.equalsIgnoreCase("L2"))
                showLayout(LAYOUT_TWO);
            else if (variant.equalsIgnoreCase("L4"))
                showLayout(LAYOUT_FOUR);
            else if (variant.equalsIgnoreCase("L5"))
                showLayout(LAYOUT_FIVE);
            else if (variant.equalsIgnoreCase("L6"))
                showLayout(LAYOUT_SIX);
            else if (variant.equalsIgnoreCase("L7"))
                showLayout(LAYOUT_SEVEN);
            else if (variant.equalsIgnoreCase("L8"))
                showLayout(LAYOUT_EIGHT);
            else if (variant.equalsIgnoreCase("L9"))
                showLayout(LAYOUT_NINE);
            else if (variant.equalsIgnoreCase("L10"))
                showLayout(LAYOUT_TEN);
            else if (variant.equalsIgnoreCase("L11") || variant.equalsIgnoreCase("L12"))
                showLayout(LAYOUT_TWELVE);
            else if (variant.equalsIgnoreCase("L13"))
                showLayout(LAYOUT_THIRTEEN);
            else if (variant.equalsIgnoreCase("L14"))
                showLayout(LAYOUT_FOURTEEN);
            else if (variant.equalsIgnoreCase("L15"))
                showLayout(LAYOUT_FIFTEEN);
            else if (variant.equalsIgnoreCase("L16"))
                showLayout(LAYOUT_SIXTEEN);
            else if (variant.equalsIgnoreCase("L17"))
                showLayout(LAYOUT_SEVENTEEN);
            else if (variant.equalsIgnoreCase("L18"))
                showLayout(LAYOUT_EIGHTEEN);
            else if (variant.equalsIgnoreCase("L21"))
                showLayout(LAYOUT_TWENTY_ONE);
            else if (variant.equalsIgnoreCase("L19")) {
                // "L19" becomes LAYOUT_NINETEEN only when CommonMethods.isTelevision reports a TV;
                // on other devices it shows LAYOUT_ONE.
                if (CommonMethods.isTelevision(null)) showLayout(LAYOUT_NINETEEN);
                else showLayout(LAYOUT_ONE);
            } else if (variant.equalsIgnoreCase("NUL")) showLayout(LAYOUT_TWENTY);
            else showLayout(LAYOUT_ONE);
        } else if (remoteConfig != null && remoteConfig.getTheme_default_layout() != null) {
            // Same flag rule as the override branch: true only for "L12". This chain also accepts
            // "L3", and accepts both "cirkud" and "L8" for LAYOUT_EIGHT.
            MyApplication.getInstance().getPrefManager().setLayoutTwelveFlag(remoteConfig.getTheme_default_layout().equalsIgnoreCase("L12"));
            if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L1"))
                showLayout(LAYOUT_ONE);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L2"))
                showLayout(LAYOUT_TWO);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L3"))
                showLayout(LAYOUT_THREE);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L4"))
                showLayout(LAYOUT_FOUR);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L5"))
                showLayout(LAYOUT_FIVE);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L6"))
                showLayout(LAYOUT_SIX);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L7"))
                showLayout(LAYOUT_SEVEN);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("cirkud") || remoteConfig.getTheme_default_layout().equalsIgnoreCase("L8"))
                showLayout(LAYOUT_EIGHT);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L9"))
                showLayout(LAYOUT_NINE);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L10"))
                showLayout(LAYOUT_TEN);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L11"))
                showLayout(LAYOUT_TWELVE);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L12"))
                showLayout(LAYOUT_TWELVE);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L13"))
                showLayout(LAYOUT_THIRTEEN);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L14"))
                showLayout(LAYOUT_FOURTEEN);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L15"))
                showLayout(LAYOUT_FIFTEEN);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L16"))
                showLayout(LAYOUT_SIXTEEN);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L17"))
                showLayout(LAYOUT_SEVENTEEN);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L18"))
                showLayout(LAYOUT_EIGHTEEN);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L21"))
                showLayout(LAYOUT_TWENTY_ONE);
            else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("L19")) {
                if (CommonMethods.isTelevision(null)) showLayout(LAYOUT_NINETEEN);
                else showLayout(LAYOUT_ONE);
            } else if (remoteConfig.getTheme_default_layout().equalsIgnoreCase("NUL"))
                showLayout(LAYOUT_TWENTY);
            else showLayout(LAYOUT_ONE);
        }
        // These steps run after the fragment transaction has been committed. The background tasks
        // they start read the static connectionInfo, which was already set above.
        initPreferences();
        checkRecordingSchedules();
        fetchCloudRecentFav();
        scheduleReminders();
        noopSetup();
        // Skipped when no connection came with the intent. Otherwise two home preference flags are
        // reset to false, the connection is persisted through saveConnectionInfo, and its username
        // is saved as the last username.
        if (connectionInfo != null) {
            MyApplication.getInstance().getPrefManager().setHomeFlagOne(false);
            MyApplication.getInstance().getPrefManager().setHomeFlagTwo(false);
            saveConnectionInfo(connectionInfo);
            MyApplication.getInstance().getPrefManager().setLastUsername(connectionInfo.getUsername());

        }
        // Runs only when the remote config's user_logging value is "true", in any case.
        if (remoteConfig != null && remoteConfig.getUser_logging() != null && remoteConfig.getUser_logging().equalsIgnoreCase("true")) {
            showUserLoggingDialog();
        }
        // Resets both preference indices to -1 on every dashboard start.
        resetPreferenceIndices();
        new GetIPAds(this).loadIP();
        // Runs near the end of setup, so the permission prompt appears after the dashboard
        // fragment is in place.
        setupNotifications();
        startInfAgent();
    }

    /**
     * Three conditions must all hold. The remote cloud_recent_fav value must be exactly "true" (a
     * case-sensitive equals, unlike the other remote flags here). The URL must be non-null and
     * non-empty. The connection must have a username. If any check fails, nothing is sent and the
     * favorite and history lists stay as they are.
     */
    public final void fetchCloudRecentFav() {
        if (remoteConfig != null && remoteConfig.getCloud_recent_fav() != null && remoteConfig.getCloud_recent_fav().equals("true")) {
            cloudRecentFavUrl = remoteConfig.getCloud_recent_fav_url();
            if (cloudRecentFavUrl != null && !cloudRecentFavUrl.equals("")) {
                if (connectionInfo != null && connectionInfo.getUsername() != null) {
                    streamType = "live";
                    // A POST to the configured URL, with apiCallback supplying the request body
                    // and receiving the reply.
                    JsonRequestTask jsonRequestTask = new JsonRequestTask(hostActivity, JsonRequestTask.POST, cloudRecentFavUrl, null, apiCallback);
                    jsonRequestTask.execute();
                }
            }
        }
    }

    /**
     * onResponse parses the reply into the seven lists. onSuccess writes whatever those lists hold
     * at the moment it runs to the repository, one background task per non-empty list.
     */
    public ApiCallback apiCallback = new ApiCallback() {
        @SuppressLint("StaticFieldLeak")
        @SuppressWarnings("deprecation")
        @Override
        public void onSuccess() {
            // For each entry, the connection id string is parsed as a long; for example, "12"
            // becomes 12L. A non-numeric value throws, the empty catch swallows it, and the loop
            // stops, so the entries after it in that list are not written.
            if (liveFavorites != null && !liveFavorites.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    public String doInBackground(String... strings) {
                        try {
                            for (ModelfavoritefromServer server : liveFavorites) {
                                ContentRepository.init(getHostActivity(DashBoardActivity.this))
                                        .setLiveStreamFavourite(Long.parseLong(server.getConnectionId()), server.getStreamId(), true);
                            }
                        } catch (Exception e) {
                        }
                        return null;
                    }
                }.execute();
            }
            if (movieFavorites != null && !movieFavorites.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    public String doInBackground(String... strings) {
                        try {
                            for (ModelfavoritefromServer server : movieFavorites) {
                                ContentRepository.init(getHostActivity(DashBoardActivity.this))
                                        .setVodFavourite(Long.parseLong(server.getConnectionId()), server.getStreamId(), true);
                            }
                        } catch (Exception e) {
                        }
                        return null;
                    }
                }.execute();
            }
            if (seriesFavorites != null && !seriesFavorites.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    public String doInBackground(String... strings) {
                        try {
                            for (ModelfavoritefromServer server : seriesFavorites) {
                                ContentRepository.init(getHostActivity(DashBoardActivity.this))
                                        .setSeriesFavourite(Long.parseLong(server.getConnectionId()), server.getStreamId(), true);
                            }
                        } catch (Exception e) {
                        }
                        return null;
                    }
                }.execute();
            }
            // History entries are rebuilt as HistoryModel objects and saved under the active
            // connection's uid. The timestamp stored is the device clock at save time; the
            // server's current_time is not used.
            if (liveHistory != null && !liveHistory.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    public String doInBackground(String... strings) {
                        try {
                            for (ModelfavoritefromServer server : liveHistory) {
                                HistoryModel historyModel = new HistoryModel();
                                historyModel.setConnection_id(Long.parseLong(server.getConnectionId()));
                                historyModel.setStream_id(server.getStreamId());
                                historyModel.setStream_type(server.getStreamType());
                                historyModel.setTimedate(String.valueOf(System.currentTimeMillis()));
                                ContentRepository.init(getHostActivity(DashBoardActivity.this))
                                        .saveHistory(DashBoardActivity.connectionInfo.getUid(), historyModel);
                            }
                        } catch (Exception e) {
                        }
                        return null;
                    }
                }.execute();
            }
            if (movieHistory != null && !movieHistory.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    public String doInBackground(String... strings) {
                        try {
                            for (ModelfavoritefromServer server : movieHistory) {
                                HistoryModel historyModel = new HistoryModel();
                                historyModel.setConnection_id(Long.parseLong(server.getConnectionId()));
                                historyModel.setStream_id(server.getStreamId());
                                historyModel.setStream_type(server.getStreamType());
                                historyModel.setTimedate(String.valueOf(System.currentTimeMillis()));
                                ContentRepository.init(getHostActivity(DashBoardActivity.this))
                                        .saveHistory(DashBoardActivity.connectionInfo.getUid(), historyModel);
                            }
                        } catch (Exception e) {
                        }
                        return null;
                    }
                }.execute();
            }
            if (seriesHistory != null && !seriesHistory.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    public String doInBackground(String... strings) {
                        try {
                            for (ModelfavoritefromServer server : seriesHistory) {
                                HistoryModel historyModel = new HistoryModel();
                                historyModel.setConnection_id(Long.parseLong(server.getConnectionId()));
                                historyModel.setStream_id(server.getStreamId());
                                historyModel.setStream_type(server.getStreamType());
                                historyModel.setTimedate(String.valueOf(System.currentTimeMillis()));
                                ContentRepository.init(getHostActivity(DashBoardActivity.this))
                                        .saveHistory(DashBoardActivity.connectionInfo.getUid(), historyModel);
                            }
                        } catch (Exception e) {
                        }
                        return null;
                    }
                }.execute();
            }
            // Marks each entry's stream as the default-play channel for its connection id.
            if (liveDefaultPlay != null && !liveDefaultPlay.isEmpty()) {
                new AsyncTask<String, String, String>() {
                    @Override
                    public String doInBackground(String... strings) {
                        try {
                            for (ModelfavoritefromServer server : liveDefaultPlay) {
                                ContentRepository.init(getHostActivity(DashBoardActivity.this))
                                        .setDefaultPlayChannel(Long.parseLong(server.getConnectionId()), server.getStreamId());
                            }
                        } catch (Exception e) {
                        }
                        return null;
                    }
                }.execute();
            }
        }

        public void onFinish() {

        }

        // Reads the top-level keys "live", "series" and "movie". Within each entry, any missing
        // string field becomes an empty string and a missing current_time becomes 0. Any JSON
        // error stops the parse there, and entries already appended stay in their lists.
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonResp = new JSONObject(response);
                String fbname;
                String friendlyname;
                String url;
                String user;
                String pass;
                String type;
                String fav;
                String stream_type;
                String connectionId;
                String stream_id;
                String series_id;
                long current_time;
                if (jsonResp.has("live")) {
                    JSONObject live = jsonResp.getJSONObject("live");
                    if (live.has("defaultplay")) {
                        JSONArray defaultplay = live.getJSONArray("defaultplay");
                        for (int i = 0; i < defaultplay.length(); i++) {
                            JSONObject entryJson = defaultplay.getJSONObject(i);
                            fbname = entryJson.has("fbname") ? entryJson.getString("fbname") : "";
                            friendlyname = entryJson.has("friendlyname") ? entryJson.getString("friendlyname") : "";
                            url = entryJson.has("url") ? entryJson.getString("url") : "";
                            user = entryJson.has("user") ? entryJson.getString("user") : "";
                            pass = entryJson.has("pass") ? entryJson.getString("pass") : "";
                            type = entryJson.has("type") ? entryJson.getString("type") : "";
                            fav = entryJson.has("fav") ? entryJson.getString("fav") : "";
                            stream_type = entryJson.has("stream_type") ? entryJson.getString("stream_type") : "";
                            connectionId = entryJson.has("connectionId") ? entryJson.getString("connectionId") : "";
                            // String.replace removes every occurrence of the prefix, not only a
                            // leading one; for example, "defaultplay_42" becomes "42".
                            stream_id = entryJson.has("stream_id") ? entryJson.getString("stream_id").replace("defaultplay_", "") : "";
                            current_time = entryJson.has("current_time") ? entryJson.getLong("current_time") : 0;
                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder().withConnectionId(connectionId).withCurrentTime(current_time).withFav(fav).withFbname(fbname).withFriendlyname(friendlyname).withPass(pass).withStreamType(stream_type).withStreamId(stream_id).withType(type).withUrl(url).withUser(user).build();
                            liveDefaultPlay.add(modelfavoritefromServer);
                        }
                    }
                    if (live.has("history")) {
                        JSONArray historyArray = live.getJSONArray("history");
                        for (int i = 0; i < historyArray.length(); i++) {
                            JSONObject entryJson = historyArray.getJSONObject(i);
                            fbname = entryJson.has("fbname") ? entryJson.getString("fbname") : "";
                            friendlyname = entryJson.has("friendlyname") ? entryJson.getString("friendlyname") : "";
                            url = entryJson.has("url") ? entryJson.getString("url") : "";
                            user = entryJson.has("user") ? entryJson.getString("user") : "";
                            pass = entryJson.has("pass") ? entryJson.getString("pass") : "";
                            type = entryJson.has("type") ? entryJson.getString("type") : "";
                            fav = entryJson.has("fav") ? entryJson.getString("fav") : "";
                            stream_type = entryJson.has("stream_type") ? entryJson.getString("stream_type") : "";
                            connectionId = entryJson.has("connectionId") ? entryJson.getString("connectionId") : "";
                            // Strips "history_" the same way; for example, "history_305" becomes
                            // "305".
                            stream_id = entryJson.has("stream_id") ? entryJson.getString("stream_id").replace("history_", "") : "";
                            current_time = entryJson.has("current_time") ? entryJson.getLong("current_time") : 0;
                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder().withConnectionId(connectionId).withCurrentTime(current_time).withFav(fav).withFbname(fbname).withFriendlyname(friendlyname).withPass(pass).withStreamType(stream_type).withStreamId(stream_id).withType(type).withUrl(url).withUser(user).build();
                            liveHistory.add(modelfavoritefromServer);
                        }
                    }
                    if (live.has("favorite")) {
                        JSONArray favoriteArray = live.getJSONArray("favorite");
                        for (int i = 0; i < favoriteArray.length(); i++) {
                            JSONObject entryJson = favoriteArray.getJSONObject(i);
                            fbname = entryJson.has("fbname") ? entryJson.getString("fbname") : "";
                            friendlyname = entryJson.has("friendlyname") ? entryJson.getString("friendlyname") : "";
                            url = entryJson.has("url") ? entryJson.getString("url") : "";
                            user = entryJson.has("user") ? entryJson.getString("user") : "";
                            pass = entryJson.has("pass") ? entryJson.getString("pass") : "";
                            type = entryJson.has("type") ? entryJson.getString("type") : "";
                            fav = entryJson.has("fav") ? entryJson.getString("fav") : "";
                            stream_type = entryJson.has("stream_type") ? entryJson.getString("stream_type") : "";
                            connectionId = entryJson.has("connectionId") ? entryJson.getString("connectionId") : "";
                            stream_id = entryJson.has("stream_id") ? entryJson.getString("stream_id").replace("favorite_", "") : "";
                            current_time = entryJson.has("current_time") ? entryJson.getLong("current_time") : 0;
                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder().withConnectionId(connectionId).withCurrentTime(current_time).withFav(fav).withFbname(fbname).withFriendlyname(friendlyname).withPass(pass).withStreamType(stream_type).withStreamId(stream_id).withType(type).withUrl(url).withUser(user).build();
                            liveFavorites.add(modelfavoritefromServer);
                        }
                    }
                }
                if (jsonResp.has("series")) {
                    JSONObject series = jsonResp.getJSONObject("series");
                    if (series.has("history")) {
                        JSONArray historyArray = series.getJSONArray("history");
                        for (int j = 0; j < historyArray.length(); j++) {
                            JSONObject entryJson = historyArray.getJSONObject(j);
                            fbname = entryJson.has("fbname") ? entryJson.getString("fbname") : "";
                            friendlyname = entryJson.has("friendlyname") ? entryJson.getString("friendlyname") : "";
                            url = entryJson.has("url") ? entryJson.getString("url") : "";
                            user = entryJson.has("user") ? entryJson.getString("user") : "";
                            pass = entryJson.has("pass") ? entryJson.getString("pass") : "";
                            type = entryJson.has("type") ? entryJson.getString("type") : "";
                            fav = entryJson.has("fav") ? entryJson.getString("fav") : "";
                            stream_type = entryJson.has("stream_type") ? entryJson.getString("stream_type") : "";
                            connectionId = entryJson.has("connectionId") ? entryJson.getString("connectionId") : "";
                            // Series entries also carry series_id, with the same "history_" prefix
                            // removed as on stream_id.
                            series_id = entryJson.has("series_id") ? entryJson.getString("series_id").replace("history_", "") : "";
                            stream_id = entryJson.has("stream_id") ? entryJson.getString("stream_id").replace("history_", "") : "";
                            current_time = entryJson.has("current_time") ? entryJson.getLong("current_time") : 0;
                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder().withSeriesId(series_id).withConnectionId(connectionId).withCurrentTime(current_time).withFav(fav).withFbname(fbname).withFriendlyname(friendlyname).withPass(pass).withStreamType(stream_type).withStreamId(stream_id).withType(type).withUrl(url).withUser(user).build();
                            seriesHistory.add(modelfavoritefromServer);
                        }
                    }
                    if (series.has("favorite")) {
                        JSONArray favoriteArray = series.getJSONArray("favorite");
                        for (int j = 0; j < favoriteArray.length(); j++) {
                            JSONObject entryJson = favoriteArray.getJSONObject(j);
                            fbname = entryJson.has("fbname") ? entryJson.getString("fbname") : "";
                            friendlyname = entryJson.has("friendlyname") ? entryJson.getString("friendlyname") : "";
                            url = entryJson.has("url") ? entryJson.getString("url") : "";
                            user = entryJson.has("user") ? entryJson.getString("user") : "";
                            pass = entryJson.has("pass") ? entryJson.getString("pass") : "";
                            type = entryJson.has("type") ? entryJson.getString("type") : "";
                            fav = entryJson.has("fav") ? entryJson.getString("fav") : "";
                            // Series favorites strip "favorite_" from both series_id and
                            // stream_id.
                            series_id = entryJson.has("series_id") ? entryJson.getString("series_id").replace("favorite_", "") : "";
                            stream_type = entryJson.has("stream_type") ? entryJson.getString("stream_type") : "";
                            connectionId = entryJson.has("connectionId") ? entryJson.getString("connectionId") : "";
                            stream_id = entryJson.has("stream_id") ? entryJson.getString("stream_id").replace("favorite_", "") : "";
                            current_time = entryJson.has("current_time") ? entryJson.getLong("current_time") : 0;
                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder().withSeriesId(series_id).withConnectionId(connectionId).withCurrentTime(current_time).withFav(fav).withFbname(fbname).withFriendlyname(friendlyname).withPass(pass).withStreamType(stream_type).withStreamId(stream_id).withType(type).withUrl(url).withUser(user).build();
                            seriesFavorites.add(modelfavoritefromServer);
                        }
                    }
                }
                if (jsonResp.has("movie")) {
                    JSONObject movie = jsonResp.getJSONObject("movie");
                    if (movie.has("history")) {
                        JSONArray historyArray = movie.getJSONArray("history");
                        for (int k = 0; k < historyArray.length(); k++) {
                            JSONObject entryJson = historyArray.getJSONObject(k);
                            fbname = entryJson.has("fbname") ? entryJson.getString("fbname") : "";
                            friendlyname = entryJson.has("friendlyname") ? entryJson.getString("friendlyname") : "";
                            url = entryJson.has("url") ? entryJson.getString("url") : "";
                            user = entryJson.has("user") ? entryJson.getString("user") : "";
                            pass = entryJson.has("pass") ? entryJson.getString("pass") : "";
                            type = entryJson.has("type") ? entryJson.getString("type") : "";
                            fav = entryJson.has("fav") ? entryJson.getString("fav") : "";
                            stream_type = entryJson.has("stream_type") ? entryJson.getString("stream_type") : "";
                            connectionId = entryJson.has("connectionId") ? entryJson.getString("connectionId") : "";
                            stream_id = entryJson.has("stream_id") ? entryJson.getString("stream_id").replace("history_", "") : "";
                            current_time = entryJson.has("current_time") ? entryJson.getLong("current_time") : 0;
                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder().withConnectionId(connectionId).withCurrentTime(current_time).withFav(fav).withFbname(fbname).withFriendlyname(friendlyname).withPass(pass).withStreamType(stream_type).withStreamId(stream_id).withType(type).withUrl(url).withUser(user).build();
                            movieHistory.add(modelfavoritefromServer);
                        }
                    }
                    if (movie.has("favorite")) {
                        JSONArray favoriteArray = movie.getJSONArray("favorite");
                        for (int k = 0; k < favoriteArray.length(); k++) {
                            JSONObject entryJson = favoriteArray.getJSONObject(k);
                            fbname = entryJson.has("fbname") ? entryJson.getString("fbname") : "";
                            friendlyname = entryJson.has("friendlyname") ? entryJson.getString("friendlyname") : "";
                            url = entryJson.has("url") ? entryJson.getString("url") : "";
                            user = entryJson.has("user") ? entryJson.getString("user") : "";
                            pass = entryJson.has("pass") ? entryJson.getString("pass") : "";
                            type = entryJson.has("type") ? entryJson.getString("type") : "";
                            fav = entryJson.has("fav") ? entryJson.getString("fav") : "";
                            stream_type = entryJson.has("stream_type") ? entryJson.getString("stream_type") : "";
                            connectionId = entryJson.has("connectionId") ? entryJson.getString("connectionId") : "";
                            stream_id = entryJson.has("stream_id") ? entryJson.getString("stream_id").replace("favorite_", "") : "";
                            current_time = entryJson.has("current_time") ? entryJson.getLong("current_time") : 0;
                            ModelfavoritefromServer modelfavoritefromServer = new ModelfavoritefromServer.Builder().withConnectionId(connectionId).withCurrentTime(current_time).withFav(fav).withFbname(fbname).withFriendlyname(friendlyname).withPass(pass).withStreamType(stream_type).withStreamId(stream_id).withType(type).withUrl(url).withUser(user).build();
                            movieFavorites.add(modelfavoritefromServer);
                        }
                    }

                }
            } catch (Exception e) {
                // malformed responses are ignored
            }
        }

        // Nothing happens on an error, so the lists keep their current contents.
        @Override
        public void onError(String response, int errorcode) {
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {

        }

        @Override
        public RequestBody getRequestBody() {
            // Builds the request from the remote about-name and the active connection's friendly
            // name, domain URL, username, password and uid (as a string), with type "favorite" and
            // reqtype "select". The remote config and connection are read without null checks;
            // fetchCloudRecentFav checks both before the request is sent.
            return new ApiRequests.ApiRequestBuilder().newRequest(ApiRequests.ENDPOINT).addField("fbname", remoteConfig.getAbout_name()).addField("friendlyname", DashBoardActivity.connectionInfo.getFriendly_name()).addField("url", DashBoardActivity.connectionInfo.getDomain_url()).addField("user", DashBoardActivity.connectionInfo.getUsername()).addField("pass", DashBoardActivity.connectionInfo.getPassword()).addField("type", "favorite").addField("stream_type", streamType).addField("connectionId", String.valueOf(DashBoardActivity.connectionInfo.getUid())).addField("reqtype", "select").build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * True only when there is exactly one result and it is a grant. An empty array from a
     * cancelled request gives false.
     */
    public final boolean isPermissionGranted(int[] grantResults) {
        return grantResults.length == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    public final void shareRecordings() {
        // Sends the current recordingSchedules list to the recording app, or opens the plugin
        // settings screen when that app is not installed.
        shareRecordingSchedule(this, recordingSchedules);
        for (int i = 0; i < recordingSchedules.size(); i++) {
        }
    }


    @Override
    public void onResume() {
        // Each resume rebinds the VPN service (paired with the unbind in onPause) and restarts the
        // ten-second player timer. Removing the callback before posting keeps at most one player
        // setup pending. The premium check reports back through onVerificationResult.
        super.onResume();

        bindVpnService();

        // Cancel previous scheduled runnable
        handler.removeCallbacks(initPlayerRunnable);
        // Delay player setup by 10 seconds
        handler.postDelayed(initPlayerRunnable, 10000);
        PremiumBillingChecker.checkPremium(this, this::onVerificationResult);
    }


    @Override
    public void onPause() {
        // The flag is cleared before unbinding, so a later pause without a new bind skips
        // unbindService.
        super.onPause();
        if (serviceBound) {
            serviceBound = false;
            unbindService(vpnConnection);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels a player setup that has not run yet, so leaving within ten seconds of a resume
        // creates no player. A player that already exists is released.
        handler.removeCallbacks(initPlayerRunnable);
        if (this.bluePlayer != null) this.bluePlayer.onRelease();
    }


    /**
     * Maps a layout code to a new fragment instance. Layouts six, nineteen, twenty and twenty-one
     * receive the current connection. Any code not listed gives the nineteen layout on a TV and
     * the purple layout otherwise. The chosen fragment replaces whatever is in the container and
     * becomes currentFragment.
     */
    public void showLayout(int fragments_no) {
        switch (fragments_no) {
            case LAYOUT_ONE:
                currentFragment = DashboardPurpleFragment.newInstance("", "");
                break;
            case LAYOUT_TWO:
                currentFragment = DashboardMastermindFragment.newInstance("", "");
                break;
            case LAYOUT_THREE:
                currentFragment = DashboardTeqiqFragment.newInstance("", "");
                break;
            case LAYOUT_FOUR:
                currentFragment = DashboardFourFragment.newInstance("", "");
                break;
            case LAYOUT_FIVE:
                currentFragment = DashboardFiveFragment.newInstance("", "");
                break;
            case LAYOUT_SIX:
                currentFragment = DashboardSixFragment.newInstance(DashBoardActivity.connectionInfo, "");
                break;
            case LAYOUT_SEVEN:
                currentFragment = DashboardSevenFragment.newInstance("", "");
                break;
            case LAYOUT_EIGHT:
                currentFragment = DashboardEightFragment.newInstance("", "");
                break;
            case LAYOUT_NINE:
                currentFragment = DashboardnineFragment.newInstance("", "");
                break;
            case LAYOUT_TEN:
                currentFragment = DashboardTenFragment.newInstance("", "");
                break;
            case LAYOUT_ELEVEN:
                currentFragment = DashboardElevenFragment.newInstance("", "");
                break;
            case LAYOUT_TWELVE:
                currentFragment = DashboardTwelveFragment.newInstance("", "");
                break;
            case LAYOUT_THIRTEEN:
                currentFragment = DashboardThirteenFragment.newInstance("", "");
                break;
            case LAYOUT_FOURTEEN:
                currentFragment = DashboardFourteenFragment.newInstance("", "");
                break;
            case LAYOUT_FIFTEEN:
                currentFragment = DashboardFifteenFragment.newInstance("", "");
                break;
            case LAYOUT_SIXTEEN:
                currentFragment = DashboardSixTeenFragment.newInstance("", "");
                break;
            case LAYOUT_SEVENTEEN:
                currentFragment = DashboardSevenTeenFragment.newInstance("", "");
                break;
            case LAYOUT_EIGHTEEN:
                currentFragment = DashboardEightTeenFragment.newInstance("", "");
                break;
            case LAYOUT_NINETEEN:
                currentFragment = DashboardNineteenFragment.newInstance(connectionInfo, "");
                break;
            case LAYOUT_TWENTY:
                currentFragment = NetFlixFragment.newInstance(connectionInfo, "");
                break;
            case LAYOUT_TWENTY_ONE:
                currentFragment = DashboardTwentyOneFragment.newInstance(connectionInfo, "");
                break;
            default:
                if (CommonMethods.isTelevision(null))
                    currentFragment = DashboardNineteenFragment.newInstance(connectionInfo, "");
                else currentFragment = DashboardPurpleFragment.newInstance("", "");
                break;
        }
        if (currentFragment != null) {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            // The fragment's class name is used as its tag, so the current dashboard can be found
            // with findFragmentByTag.
            mFragmentTransaction.replace(R.id.fragment_container, currentFragment, currentFragment.getClass().getName());
            // commitAllowingStateLoss does not throw when the activity state has already been
            // saved; the trade-off is that this replacement can be lost if the activity is
            // restored from that saved state.
            mFragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressedCompat() {
        // The exit dialog gets vpnService only when VpnStatus.isVPNActive() is true, and it may
        // still be null if no connection has arrived.
        if (VpnStatus.isVPNActive()) {
            DialogUtils.showExitDialog(this.hostActivity, this.vpnService);
        } else {
            DialogUtils.showExitDialog(this.hostActivity, null);
        }
    }


    /**
     * One-time setup. Each flag is set together with its value, so these writes happen only on the
     * first run; once both flags are true, later starts change nothing.
     */
    public final void initPreferences() {
        if (!MyApplication.getInstance().getPrefManager().isHomeSetupDone()) {
            MyApplication.getInstance().getPrefManager().setHomeSetupDone(true);
            MyApplication.getInstance().getPrefManager().setHomeSetupValue(AppConstants2.DEFAULT_VALUE);
        }

        if (!MyApplication.getInstance().getPrefManager().isDefaultSet()) {
            MyApplication.getInstance().getPrefManager().setDefaultSet(true);
            MyApplication.getInstance().getPrefManager().setDefaultValue(AppConstants2.DEFAULT_VALUE);
        }
    }


    /**
     * The background work first replaces recordingSchedules with an empty list, then returns early
     * when there is no connection. Otherwise it loads this connection's schedules and deletes
     * every one whose start time is earlier than now; for example, a start time one second in the
     * past is deleted, and one a minute ahead is kept.
     */
    @SuppressLint("StaticFieldLeak")
    public final void checkRecordingSchedules() {
        try {
            new AsyncTask<Void, String, Void>() {
                @Override
                public Void doInBackground(Void... strings) {
                    DashBoardActivity.setRecordingSchedules(DashBoardActivity.this, new ArrayList<>());
                    final ConnectionInfoModel activeConnection = DashBoardActivity.connectionInfo;
                    if (activeConnection == null) return null;
                    List<RecordingScheduleModel> recordingScheduleModels = ContentRepository.init(DashBoardActivity.getHostActivity(DashBoardActivity.this))
                            .getRecordingSchedules(activeConnection.getUid());
                    for (int i = 0; i < recordingScheduleModels.size(); i++) {
                        RecordingScheduleModel recordingScheduleModel = recordingScheduleModels.get(i);
                        if (recordingScheduleModel.getStartTime() < System.currentTimeMillis()) {
                            // Passes the schedule's uid on, and deleteRecording hands it to
                            // deleteRecordingsByUid in another background task, one task per
                            // expired schedule.
                            DashBoardActivity.deleteRecordingOf(DashBoardActivity.this, recordingScheduleModel.getUid());
                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }.execute();
        } catch (Exception e) {

        }
    }


    //    Share Recording Schedule to Recording App
    @SuppressWarnings("deprecation")
    public final void shareRecordingSchedule(Context mContext, ArrayList<RecordingScheduleModel> mList) {
        // When the recording app is installed, every ACTION_SEND activity whose package name
        // contains the recording package gets a targeted intent carrying the JSON schedule list, a
        // request type, the storage path data and this app's package name. When the app is not
        // installed, the plugin settings screen opens instead.
        if (CommonMethods.isPackageInstalled(mContext, AppConstants2.RECORDING_APP_PACKAGE)) {
            List<Intent> targeted_share_intents_recording = new ArrayList<>();
            PackageManager manager = mContext.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            // Lists every activity that accepts a generic send; the matching package names are
            // filtered from this list below.
            List<ResolveInfo> resInfo = manager.queryIntentActivities(shareIntent, 0);
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                // A contains check, not equals, so any package whose name includes the recording
                // package name also qualifies.
                if (packageName.contains(AppConstants2.RECORDING_APP_PACKAGE)) {
                    Intent targetedShareIntent = new Intent();
                    targetedShareIntent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    targetedShareIntent.setAction(Intent.ACTION_SEND);
                    targetedShareIntent.setType("*/*");
                    // Gson turns the whole list into one JSON array; a null list serializes as
                    // "null".
                    String result = new Gson().toJson(mList);
                    Bundle bundle = new Bundle();
                    bundle.putString("recordingScheduleModellist", result);
                    bundle.putString("reqtype", "deleteallandinsertagainandsc");
                    targetedShareIntent.putExtra("deletedataandinsertagain", bundle);
                    targetedShareIntent.putExtra("ispathotgselected", isRootOrRelativePath());
                    targetedShareIntent.putExtra("pkgname", mContext.getPackageName());
                    targetedShareIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getStoragePath());

                    targetedShareIntent.setPackage(packageName);
                    targeted_share_intents_recording.add(targetedShareIntent);
                }
            }
            // With no matching activity, the method only prints to standard output.
            if (targeted_share_intents_recording.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first targeted intent becomes the chooser's base, and the rest are offered
                // as extra initial intents; for example, three matches give one base intent plus
                // two extras.
                Intent chooserIntent = Intent.createChooser(targeted_share_intents_recording.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targeted_share_intents_recording.toArray(new Parcelable[]{}));
                mContext.startActivity(chooserIntent);
            }
        } else {
            // Request tag 12 and the recording plugin name tell SettingsFragmentActivity which
            // plugin screen to show. The active connection goes with the request.
            Intent intent = new Intent(mContext, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.RECORDING_PLUGIN_NAME);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            mContext.startActivity(intent);
        }
    }


    public final void startInfAgent() {
        // Delegates to updateInfAgentService, so the enabled check is made once, during dashboard
        // setup.
        updateInfAgentService();
    }

    public final void updateInfAgentService() {
        // When the agent is enabled and not yet started, it is started; the flag is set only if
        // start did not throw, so a failed start is tried again on the next call. When the agent
        // is disabled, stop is called even if it was never started, and the flag is cleared.
        if (UtilMethods.isAgentEnabled(this)) {
            if (!infAgentStarted) {
                try {
                    InfAgentService.Companion.start(this);
                    infAgentStarted = true;
                } catch (Exception e) {
                    // start failures are ignored
                }
            }
        } else {
            InfAgentService.Companion.stop(this);
            infAgentStarted = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1212 is the request code used by openAppSettings. After the user returns from settings
        // on Android 13 or later, the permission is checked again, and if it is still missing the
        // same dialog is shown. Confirming it leads back to settings, so the user can repeat this
        // cycle.
        if (requestCode == 1212) {
            // Check again if notification permission is granted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                DialogUtils.showDialog(this,
                        new DialogCallbacks.DialogActionListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                openAppSettings(DashBoardActivity.this);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        });
            }
        }

    }

    public void openAppSettings(Context context) {
        // Opens the system details page for the package named by the context, using a "package:"
        // URI. It is started for a result so that the return is seen in onActivityResult under
        // 1212.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 1212);
    }

    public final void resetPreferenceIndices() {
        // -1 is written to both indices on every call.
        MyApplication.getInstance().getPrefManager().setPreferenceIndexOne(-1);
        MyApplication.getInstance().getPrefManager().setPreferenceIndexTwo(-1);
    }

    /**
     * The background step loads the live channels into liveChannels. onPostExecute then runs on
     * the main thread and, for each channel whose status is "pending", sets an RTC_WAKEUP alarm at
     * its start_time. Each alarm fires a PendingIntent to MyIntentService carrying the channel as
     * JSON under "tmp", its id under "uid" and the connection, all inside the "kkk" bundle.
     */
    @SuppressLint("StaticFieldLeak")
    public final void scheduleReminders() {
        try {
            new BackgroundTask<Void, Void>() {
                @Override
                public void onPostExecute(Void unused) {
                    super.onPostExecute(unused);
                    if (liveChannels != null && !liveChannels.isEmpty()) {
                        for (LiveChannelModelforsc tmp : liveChannels) {
                            // The status comparison is case-sensitive, so only the exact value
                            // "pending" schedules an alarm.
                            if (tmp.getChannelstatus().equals("pending")) {
                                Gson gson = new Gson();
                                long time = tmp.getStart_time();
                                String json = gson.toJson(tmp);
                                Intent intent = new Intent(DashBoardActivity.getHostActivity(DashBoardActivity.this), MyIntentService.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("tmp", json);
                                bundle.putLong("uid", tmp.getIds());
                                bundle.putParcelable("connectionInfoModel", DashBoardActivity.connectionInfo);
                                intent.putExtra("kkk", bundle);
                                PendingIntent pendingIntent;
                                // From Android 12 onward, a PendingIntent must declare its
                                // mutability, so FLAG_MUTABLE is added there. The request code is
                                // the channel id cast to int, which keeps its low 32 bits; for
                                // example, 4294967297 becomes 1. Channels with the same request
                                // code share one PendingIntent, and FLAG_UPDATE_CURRENT replaces
                                // its extras.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    // For android 12+ devices
                                    pendingIntent = PendingIntent.getService(DashBoardActivity.getHostActivity(DashBoardActivity.this), (int) tmp.getIds(), intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                } else {
                                    pendingIntent = PendingIntent.getService(DashBoardActivity.getHostActivity(DashBoardActivity.this), (int) tmp.getIds(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                }
                                AlarmManager alarmManager = (AlarmManager) DashBoardActivity.getHostActivity(DashBoardActivity.this).getSystemService(Context.ALARM_SERVICE);
                                if (alarmManager != null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        UtilMethods.logMessage("schedule123_alarm", String.valueOf(alarmManager));
                                        // When Android 12 or later denies exact alarms, an inexact
                                        // set is used, which the system may delay. Otherwise
                                        // setExact fires at the given wall-clock time in
                                        // milliseconds.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms())
                                            alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
                                        else alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
                                    } else {
                                        // Before API 23, setExact is used directly.
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public Void doInBackground(Void... voids) {
                    // Runs before onPostExecute, so the loop there sees the channels loaded here.
                    DashBoardActivity.setLiveChannels(DashBoardActivity.this, ContentRepository.init(DashBoardActivity.getHostActivity(DashBoardActivity.this)).getLiveModelsForSc());
                    return null;
                }
            }.execute();
        } catch (Exception e) {
        }
    }


    public final void noopHook() {
    }

    @SuppressLint("StaticFieldLeak")
    public final void deleteRecording(final long connectionId) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... args) {
                ContentRepository.init(DashBoardActivity.this.hostActivity).deleteRecordingsByUid(connectionId);
                return null;
            }
        }.execute();
    }

    public final void showUserLoggingDialog() {
        // Device info and the current connection are sent through ReportHelper only while the
        // isUserLogged preference is false. This method does not set that preference itself.
        if (!MyApplication.getInstance().getPrefManager().isUserLogged()) {
            new ReportHelper().sendDeviceInfo(this, connectionInfo);
        }
    }

    public final void onVerificationResult(boolean isVerified) {
        // Ignores results that arrive after the activity has started finishing or has been
        // destroyed.
        if (isFinishing() || isDestroyed()) return;
        if (currentFragment instanceof AdsVisibilityListener) {
            // Only a fragment whose view exists is told that ad visibility may have changed.
            if (currentFragment.getView() == null) {
                // Fragment not attached
            } else {
                ((AdsVisibilityListener) currentFragment).onAdsVisibilityChanged();
            }
        }
        boolean currentPremium = PremiumManager.isPremium();
        // Profile sync runs only on a verified change from non-premium to premium. For example,
        // with premiumActive false, isVerified true and isPremium true, sync runs, and
        // premiumActive becomes true so the next check does not sync again. premiumActive is
        // updated even when verification fails.
        if (isVerified && currentPremium && !premiumActive) {
            syncActiveProfile();
        }
        premiumActive = currentPremium;
    }


    public List<androidx.fragment.app.Fragment> getVisibleFragments() {
        // Collections.emptyList is immutable, while the non-empty result is a new ArrayList, so
        // callers should not rely on being able to modify it.
        List<androidx.fragment.app.Fragment> allFragments = getSupportFragmentManager().getFragments();
        if (allFragments == null || allFragments.isEmpty()) {
            return Collections.emptyList();
        }
        List<androidx.fragment.app.Fragment> visibleFragments = new ArrayList<androidx.fragment.app.Fragment>();
        for (androidx.fragment.app.Fragment fragment : allFragments) {
            // isVisible requires the fragment to be added, not hidden, and to have a view attached
            // to the window.
            if (fragment.isVisible()) {
                visibleFragments.add(fragment);
            }
        }
        return visibleFragments;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Sees every key event, both down and up, before views and onKeyDown do. The sixteen
        // layout's onKeyDown and the NetFlix layout's handleKeyDown receive up events here as
        // well, since the action is not checked. Returning true stops further dispatch of the
        // event.
        if (currentFragment != null) {
            if (currentFragment instanceof com.zalnotec.androidx.videoplayer.fragments.DashboardSixTeenFragment) {
                if (((com.zalnotec.androidx.videoplayer.fragments.DashboardSixTeenFragment) currentFragment).onKeyDown(event.getKeyCode(), event)) {
                    return true;
                }
            } else if (currentFragment instanceof com.zalnotec.androidx.videoplayer.fragments.netflix.NetFlixFragment) {
                if (((com.zalnotec.androidx.videoplayer.fragments.netflix.NetFlixFragment) currentFragment).handleKeyDown(event.getKeyCode(), event)) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reached only when dispatchKeyEvent and the focused views did not consume the key. Each
        // layout's own handler gets the first chance, and a true result consumes the key.
        if (currentFragment != null) {
            if (currentFragment instanceof DashboardnineFragment) {
                if (((DashboardnineFragment) currentFragment).handleLeftKey(keyCode, event)) {
                    return true;
                }
            } else if (currentFragment instanceof DashboardSixTeenFragment) {
                if (((DashboardSixTeenFragment) currentFragment).onKeyDown(keyCode, event)) {
                    return true;
                }
            } else if (currentFragment instanceof DashboardEightTeenFragment) {
                if (((DashboardEightTeenFragment) currentFragment).handleKeyEvent(keyCode, event)) {
                    return true;
                }
            } else if (currentFragment instanceof DashboardNineteenFragment) {
                if (((DashboardNineteenFragment) currentFragment).handleKeyEvent(keyCode, event)) {
                    return true;
                }
            } else if (currentFragment instanceof DashboardTwentyOneFragment) {
                if (((DashboardTwentyOneFragment) currentFragment).handleKeyEvent(keyCode, event)) {
                    return true;
                }
            } else if (currentFragment instanceof com.zalnotec.androidx.videoplayer.fragments.netflix.NetFlixFragment) {
                if (((com.zalnotec.androidx.videoplayer.fragments.netflix.NetFlixFragment) currentFragment).handleKeyDown(keyCode, event)) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up, not only back, is passed to the NetFlix fragment's handleBackKey, because
        // the key code is not filtered here.
        if (currentFragment != null) {
            if (currentFragment instanceof com.zalnotec.androidx.videoplayer.fragments.netflix.NetFlixFragment) {
                if (((com.zalnotec.androidx.videoplayer.fragments.netflix.NetFlixFragment) currentFragment).handleBackKey(keyCode, event)) {
                    return true;
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }


}
