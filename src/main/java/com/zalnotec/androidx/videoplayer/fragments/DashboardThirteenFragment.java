/*
 * Builds the dashboard screen inside a DashBoardActivity host. onCreateView inflates the layout,
 * then bindViews looks up each tile and header icon and registers this fragment as their click
 * listener. bindData then sets visibility from the remote config and the stored app name, fills in
 * the account name and expiry date, and finally calls bindTicker. Two background tasks run after
 * the views exist: loadChannels reveals the radio icon when recent live channels exist, and
 * fetchExpiryDate reads stored account info outside code mode. onClick dispatches by view id to
 * other activities, confirmation dialogs, system settings or a recording plugin.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.AnnouncementActivity;
import com.zalnotec.androidx.videoplayer.activities.CategoryListActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity;
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ColorModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessChecker2;
import unnamed.AppConstants;
import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.DeviceInfoKt;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.EpgLoader;
import unnamed.FocusScaleListener;

/**
 * Implements View.OnClickListener so that the single onClick method handles every view registered
 * in bindViews, branching on the view id.
 */
@SuppressLint("NonConstantResourceId")
public class DashboardThirteenFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "DashboardPurpleFragment";
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    public static final String ARG_PARAM1_KEY = "param1";
    public static final String ARG_PARAM2_KEY = "param2";
    private String argument1;
    private String argument2;
    /**
     * Host activity, cast in onCreate. It is used as the Context for every launch and for its own
     * remoteConfig and rewardedAd fields, so it must be set before onCreateView runs.
     */
    private DashBoardActivity activity;
    /**
     * Dashboard tiles. Each one has a matching case in onClick.
     */
    private LinearLayout multiScreenLayout,liveTvLayout, recentLayout,searchLayout,epgLayout,vpnLayout,seriesLayout,moviesLayout,catchUpLayout,settingsLayout,
    recordingLayout,premiumLayout,
            favouriteLayout;

    private ImageView
            refreshIcon, notificationIcon,
            appListIcon, settingIcon, searchIcon, wifiIcon, radioIcon;

    public ImageView appLogoIcon,switchAccountIcon,logoutIcon,lockAppListIcon;
    /**
     * Assigned from MyApplication.getRemoteConfig() in bindData. A null value makes bindTicker
     * hide the ticker and makes the VPN tile show the no-permission toast.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Snapshot of the static DashBoardActivity.connectionInfo taken in each onCreateView. Most
     * launches pass it on as the "connectionInfoModel" extra.
     */
    private ConnectionInfoModel connectionInfo;
    private TextView accountNameText, expireDateText;
    private RelativeLayout tickerLayout;
    private TextView tickerTitleText;
    private MarqueeView tickerText;
    /**
     * Ticker content parsed from the JSON stored in the preference manager, refreshed on every
     * bindTicker call.
     */
    private ModelNotifications notifications;
    private ImageView reminderListIcon;

    /**
     * Set to true only when the last loadChannels run found at least one recent live channel.
     */
    private boolean hasChannels=false;
    /**
     * Replaced on the background thread and read afterwards in onPostExecute.
     */
    private List<LiveChannelModel> channels = new ArrayList<>();
    @SuppressLint("StaticFieldLeak")
    private void loadChannels() {
        new BackgroundTask<Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                channels = ContentRepository.init(activity).getRecentLiveChannels();
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // A null list and an empty list are handled the same way: hasChannels becomes
                // false and the radio icon is left as it was.
                if (channels !=null){
                    if (!channels.isEmpty()){
                        hasChannels=true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasChannels=false;
                    }
                }else {
                    hasChannels=false;
                }
            }
        }.execute();
    }

    /**
     * Shows the notification ticker only when two things hold: the stored notifications JSON
     * parses to a non-null ModelNotifications, and the remote config's dashboard ticker flag is
     * true. In every other case the ticker layout is set to GONE. bindData calls it last, so
     * remoteConfig has already been assigned when it runs.
     */
    private void bindTicker() {

        String notificationsJson = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        notifications = new Gson().fromJson(notificationsJson, ModelNotifications.class);
        if (notifications != null) {

            // A missing remote config counts as the ticker being switched off.
            boolean check_ticker_info = remoteConfig != null && remoteConfig.getDashbord_ticker();

            if (check_ticker_info) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // Scrolling starts only after the message text has been set.
                tickerText.startScrolling();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }


    public DashboardThirteenFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the two strings into the argument bundle, which the framework keeps across fragment
     * recreation, so onCreate can restore them.
     */
    public static DashboardThirteenFragment newInstance(String param1, String param2) {
        DashboardThirteenFragment fragment = new DashboardThirteenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1_KEY, param1);
        args.putString(ARG_PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Casts the host to DashBoardActivity, which throws ClassCastException under any other host.
     * getArguments() is null when the fragment was built with the plain constructor, and the
     * argument fields then stay null.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (DashBoardActivity) getActivity();

        if (getArguments() != null) {
            argument1 = getArguments().getString(ARG_PARAM1_KEY);
            argument2 = getArguments().getString(ARG_PARAM2_KEY);
        }
    }

    /**
     * The order of steps matters. connectionInfo is read first because bindData uses it, and
     * bindViews must come before bindData because bindData changes the visibility of the views it
     * found. loadChannels comes last because its callback needs radioIcon.
     */
    @SuppressLint("InvalidAnalyticsName")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        DeviceInfoKt.touchAppName("Dashboard 13 layout",activity);
        DeviceInfoKt.getAnalytics().trackScreen("14 layout");
        // Read again every time the view is created, so the screen follows whatever the host
        // currently holds in its static field.
        connectionInfo = DashBoardActivity.connectionInfo;
        View view = inflater.inflate(R.layout.fragment_thirteen_dashboard, container, false);
        bindViews(view);
        bindData();
        loadChannels();
        return view;
    }

    /**
     * Finds every view, gives each header icon a FocusScaleListener with the factor 1.7F, and
     * registers this fragment as click listener on both the tiles and the icons. The tiles get no
     * focus listener.
     */
    @SuppressLint("StaticFieldLeak")
    private void bindViews(View view) {

        liveTvLayout = view.findViewById(R.id.ll_livetv);
        moviesLayout = view.findViewById(R.id.ll_movies);
        seriesLayout = view.findViewById(R.id.ll_series);
        epgLayout = view.findViewById(R.id.ll_epg);
        vpnLayout = view.findViewById(R.id.ll_vpn);
        recentLayout = view.findViewById(R.id.ll_recent);

        favouriteLayout = view.findViewById(R.id.ll_favourite);

        settingsLayout = view.findViewById(R.id.ll_settings);
        catchUpLayout = view.findViewById(R.id.ll_catch_up);
        recordingLayout = view.findViewById(R.id.ll_recording);
        premiumLayout = view.findViewById(R.id.ll_upgrade_to_premium);
        multiScreenLayout = view.findViewById(R.id.ll_multi_screen);
        searchLayout = view.findViewById(R.id.ll_search);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);

        searchIcon = view.findViewById(R.id.iv_search);
        settingIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);

        accountNameText = view.findViewById(R.id.tv_account_name);
        expireDateText = view.findViewById(R.id.tv_expire_date);

        appLogoIcon = view.findViewById(R.id.app_logo);

        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitleText = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        notificationIcon = view.findViewById(R.id.ivNotification);
        // The notification icon is wired up here, before its visibility is decided just below.
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7F));
        notificationIcon.setOnClickListener(this);
        // The notification icon is hidden on devices that UtilMethods.isDeviceRooted reports as
        // rooted, and visible otherwise.
        if (!UtilMethods.isDeviceRooted(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }

        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);

        reminderListIcon = view.findViewById(R.id.iv_reminder_list);

        radioIcon = view.findViewById(R.id.iv_radio);

        // Every header icon uses the same 1.7F factor as the notification icon.
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7F));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7F));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7F));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7F));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7F));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7F));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7F));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7F));
        reminderListIcon.setOnFocusChangeListener(new FocusScaleListener(reminderListIcon, 1.7F));
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7F));

        searchLayout.setOnClickListener(this);
        liveTvLayout.setOnClickListener(this);
        moviesLayout.setOnClickListener(this);
        seriesLayout.setOnClickListener(this);
        epgLayout.setOnClickListener(this);
        vpnLayout.setOnClickListener(this);
        favouriteLayout.setOnClickListener(this);
        catchUpLayout.setOnClickListener(this);
        recordingLayout.setOnClickListener(this);
        multiScreenLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        premiumLayout.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);

        searchIcon.setOnClickListener(this);
        recentLayout.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        reminderListIcon.setOnClickListener(this);
        radioIcon.setOnClickListener(this);

        // Gives initial focus to the live TV tile, so key navigation starts there.
        liveTvLayout.requestFocus();

    }

    /**
     * Sets visibility in layers, where a later step overrides an earlier one. For example, suppose
     * the app name matches the fixed name, remoteConfig is non-null, isXstreamOrM3uMode is true
     * and checkAccess is false. Then switch account ends up GONE and logout VISIBLE, even though
     * the app-name step chose the opposite. If checkAccess returns true, switch account wins
     * regardless.
     */
    @SuppressLint({"SetTextI18n", "InvalidAnalyticsCall"})
    private void bindData() {
        CommonMethods.loadImageFromDb(activity, "app_logo", appLogoIcon, R.drawable.logo_wide);
        // This is the application-wide config. The premium checks below also read the separate
        // activity.remoteConfig field.
        remoteConfig = MyApplication.getRemoteConfig();
        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        // A null app name is treated the same as a name that does not match: logout is shown and
        // switch account is hidden.
        if (appName != null) {
            if (appName.equalsIgnoreCase("Purple IPTV")) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            } else {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            }
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }

        // The premium tile is shown only when all of these hold: the app name is non-null and
        // equals the fixed name, activity.remoteConfig is non-null, in-app subscription status is
        // on, and the user is not subscribed. Every other path hides it.
        if (appName != null && activity.remoteConfig != null) {
            if (activity.remoteConfig.getSub_in_app_status()) {
                if (appName.equalsIgnoreCase("Purple IPTV")) {
                    if (!activity.remoteConfig.isIs_subscribed()) {
                        premiumLayout.setVisibility(View.VISIBLE);
                    } else {
                        premiumLayout.setVisibility(View.GONE);
                    }
                } else {
                    premiumLayout.setVisibility(View.GONE);
                }
            } else {
                premiumLayout.setVisibility(View.GONE);
            }
        } else {
            premiumLayout.setVisibility(View.GONE);
        }

        if (connectionInfo != null) {
            CommonMethods.showProfileName(accountNameText, connectionInfo);
        } else {
            // Without connection info, the unknown string is taken from the player library's
            // resources.
            accountNameText.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }

        // When remoteConfig is null, none of these icons are touched, so they keep the visibility
        // set by the layout or by the earlier app-name step.
        if (remoteConfig != null) {

            // This check against this fragment's own remoteConfig can only hide the premium tile,
            // never show it.
            if (remoteConfig.isIs_subscribed()) {
                premiumLayout.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowWIFI()) {
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                wifiIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowSettings()) {
                settingIcon.setVisibility(View.VISIBLE);
            } else {
                settingIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowAppList()) {
                appListIcon.setVisibility(View.VISIBLE);
            } else {
                appListIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.getRemind_me()) {
                reminderListIcon.setVisibility(View.VISIBLE);
            } else {
                reminderListIcon.setVisibility(View.GONE);
            }

            // Replaces the app-name decision made above whenever a remote config exists.
            if (UtilMethods.isXstreamOrM3uMode(remoteConfig)){
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            }else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
            // Checked last, so a true result always leaves switch account visible and logout
            // hidden.
            if (AccessChecker2.checkAccess(remoteConfig,DashBoardActivity.connectionInfo)){
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }


        }
        // In code mode the expiry date is parsed on the main thread from the login JSON. In every
        // other mode it is loaded asynchronously by fetchExpiryDate. A null connectionInfo leaves
        // the expiry text unchanged.
        if (connectionInfo != null) {
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                Gson gson = new Gson();

                try {
                    ModelServerinfo modelServerinfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null) {
                            if (modelServerinfo.getUserInfo().getExpDate() != null) {
                                String expDate = modelServerinfo.getUserInfo().getExpDate();
                                // The expiry value is treated as seconds and multiplied by 1000 to
                                // get milliseconds. For example, "86400" becomes 86400000 ms
                                // before it is formatted as "dd MMM yyyy".
                                String formattedDate = UtilMethods.formatDate(Long.parseLong(expDate) * 1000, "dd MMM yyyy");
                                expireDateText.setText(formattedDate);
                            } else {
                                expireDateText.setText("N/A");
                            }
                        } else {
                            expireDateText.setText("N/A");
                        }
                    } else {
                        expireDateText.setText("N/A");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    expireDateText.setText("N/A");
                }

            } else {
                fetchExpiryDate();
            }
        }
        // Runs last, after remoteConfig has been assigned above.
        bindTicker();
    }


    private void checkPlugins() {
        PackageManager pm = activity.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    /**
     * Delegates to CommonMethods.switchProfile with the current connection and config. It is
     * called from the logout dialog's confirm callback, after EpgLoader.isActive has been cleared.
     */
    public void performLogout() {
        CommonMethods.switchProfile(activity, connectionInfo, remoteConfig);

    }

    /**
     * onClick passes "live", "movie" or "series". UtilMethods.openStreamType decides what to
     * launch from there.
     */
    @SuppressLint("StaticFieldLeak")
    private void openStreamList(String stream_type) {
        UtilMethods.openStreamType(activity, connectionInfo, stream_type);
    }

    /**
     * Loads the stored account info for connectionInfo's uid on a background thread and formats
     * the expiry date on the main thread. It needs a non-null connectionInfo, and its only caller
     * checks that first. If no info is found, the text is left untouched.
     */
    @SuppressLint("StaticFieldLeak")
    private void fetchExpiryDate() {

        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel xstreamInfo;
            String expiryText;


            @Override
            public Void doInBackground(Void... voids) {
                // Load the stored account info off the main thread
                xstreamInfo = ContentRepository.init(activity).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                if (xstreamInfo != null) {
                    // A null or blank expiry date is shown as unlimited rather than as a date.
                    if (xstreamInfo != null && xstreamInfo.getExpiry_date() != null && !xstreamInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            // The value is in seconds: it is multiplied by 1000 to get
                            // milliseconds, and a non-numeric value falls back to "N/A".
                            expiryText = UtilMethods.formatDate(Long.parseLong(xstreamInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expiryText = "N/A";
                        }
                    } else {
                        // handle empty expiry date
                        expiryText = activity.getString(R.string.str_unlimited);
                    }

                    UtilMethods.logDebug("expire123_", String.valueOf(expiryText));
                    // If the formatted text comes back empty, the unlimited string is used
                    // instead.
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(activity.getString(R.string.str_unlimited));
                    }
                }
            }
        }.execute();

    }


    /**
     * If the recording plugin package is installed, builds one explicit ACTION_SEND intent for
     * each matching share target. Each intent carries a bundle with this app's colours and remote
     * config as JSON, the request type, and the background image. All of them are offered through
     * a chooser. If the package is not installed, it opens the settings screen for the recording
     * plugin instead.
     */
    private void openRecordingShare() {
        if (CommonMethods.isPackageInstalled(activity, AppConstants2.PACKAGE_NAME)) {
            List<Intent> targetedShareIntents = new ArrayList<>();
            PackageManager pm = activity.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);

            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                // The match uses contains rather than equals, so any package whose name includes
                // the constant is accepted.
                if (packageName.contains(AppConstants2.PACKAGE_NAME)) {
                    Intent targetedShareIntent = new Intent();
                    ComponentName name = new ComponentName(packageName, ri.activityInfo.name);
                    targetedShareIntent.setComponent(name);

                    targetedShareIntent.setAction(Intent.ACTION_SEND);
                    targetedShareIntent.setType("*/*");
                    // Colours are resolved from this app's resources, some from the player
                    // library's R, and passed as a JSON string inside the bundle.
                    ColorModel color = new ColorModel();
                    color.setUnselected_btn_color(activity.getResources().getColor(R.color.unselected_btn_color));
                    color.setUnselected_categoryList(activity.getResources().getColor(R.color.unselected_categoryList));
                    color.setSelected_color(activity.getResources().getColor(R.color.selected_color));
                    color.setFocused_selected_color(activity.getResources().getColor(R.color.focused_selected_color));
                    color.setSelected_categoryList(activity.getResources().getColor(R.color.selected_categoryList));
                    color.setSecondary_text_color(activity.getResources().getColor(R.color.secondary_text_color));

                    color.setColor_dialog_bg(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    color.setTab_selected(activity.getResources().getColor(R.color.tab_selected));
                    color.setFocused_color(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color));

                    Gson gson = new Gson();
                    String modelColor = gson.toJson(color);
                    String modelRemoteConfig = gson.toJson(remoteConfig);
                    Bundle b = new Bundle();
                    b.putString("colorModelforrecording", modelColor);
                    b.putString("remoteConfigModelforrecording", modelRemoteConfig);
                    b.putString("reqtype", "showrecordinglist");
                    b.putString("currently_selected_background_image", AppConstants2.BACKGROUND_IMAGE);
                    // The whole bundle is nested under the "showrecordinglist" extra, which is
                    // also the value of its "reqtype" entry. The path flag and the recording path
                    // travel as top-level extras.
                    targetedShareIntent.putExtra("showrecordinglist", b);
                    targetedShareIntent.putExtra("pkgname", activity.getPackageName());
                    targetedShareIntent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                    targetedShareIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    targetedShareIntent.setPackage(packageName);
                    targetedShareIntents.add(targetedShareIntent);
                }
            }
            // With no matching target, nothing is launched and only a line is printed to standard
            // output.
            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // remove(0) makes the first intent the chooser's main target and leaves the rest
                // as EXTRA_INITIAL_INTENTS. With a single match, that array is empty.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }

        } else {
            // Each SettingsFragmentActivity launch pairs a req_name constant with a numeric
            // req_tag. Here they are REQ_RECORDING_PLUGIN and 12.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.REQ_RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);
        }
    }

    /**
     * Logs the click to analytics first, then dispatches on the view id. An id with no case does
     * nothing. The switch on R.id values needs the NonConstantResourceId suppression.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        DeviceInfoKt.getAnalytics().trackClick(v,this);
        switch (v.getId()) {
            case R.id.ll_livetv:
                openStreamList("live");
                break;

            case R.id.ll_movies:
                openStreamList("movie");
                break;

            case R.id.ll_series:
                openStreamList("series");
                break;
            case R.id.ll_epg:
                Intent intent1 = new Intent(activity, CategoryListActivity.class);
                intent1.putExtra("connectionInfoModel", connectionInfo);
                intent1.putExtra("media_type", "epg");
                startActivity(intent1);
                break;

            // The search tile and the search icon open the same universal search screen.
            case R.id.ll_search:
            case R.id.iv_search:
                Intent intentSearch = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intentSearch.putExtra("connectionInfoModel", connectionInfo);
                intentSearch.putExtra("media_type", "universal_search");
                startActivity(intentSearch);
                break;

            // A user who is not subscribed may be shown a rewarded ad instead of the VPN screen.
            // That needs a loaded rewardedAd, in-app subscription status on in
            // activity.remoteConfig, and an available reward. In that case the method returns
            // right away. If any condition fails, it falls through to the VPN check below.
            case R.id.ll_vpn:
                if (remoteConfig != null && !remoteConfig.isIs_subscribed()) {
                    if (activity.rewardedAd != null){
                        if (activity.remoteConfig.getSub_in_app_status()) {
                            if (CommonMethods.isRewardAvailable(activity.rewardedAd)) {
                                CommonMethods.showRewardedAd(
                                        activity,
                                        activity.getString(R.string.str_rewarded_unlock_vpn_header),
                                        activity.getString(R.string.str_rewarded_unlock_vpn_text),
                                        activity.rewardedAd);
                                return;
                            }
                        }
                    }
                }
                // The VPN screen opens only when remoteConfig has VPN enabled. Otherwise a
                // no-permission toast is shown.
                if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                    Intent vpnIntent = new Intent(activity, SettingsFragmentActivity.class);
                    vpnIntent.putExtra("connectionInfoModel", connectionInfo);
                    vpnIntent.putExtra("req_name", AppConstants.REQ_VPN);
                    vpnIntent.putExtra("req_tag", 19);
                    startActivity(vpnIntent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_catch_up:
                // Catch-up opens only when UtilMethods.hasCatchUpAccess approves the config.
                // Otherwise the same toast is shown.
                if (UtilMethods.hasCatchUpAccess(remoteConfig)) {
                    Intent intent5 = new Intent(activity, CategoryListActivity.class);
                    intent5.putExtra("connectionInfoModel", connectionInfo);
                    intent5.putExtra("media_type", "catch_up");
                    startActivity(intent5);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ll_recent:

                Intent recentSearchIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                recentSearchIntent.putExtra("connectionInfoModel", connectionInfo);
                recentSearchIntent.putExtra("media_type", "universal_history");
                startActivity(recentSearchIntent);
                break;

            case R.id.ll_favourite:
                Intent intentFavourite = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intentFavourite.putExtra("connectionInfoModel", connectionInfo);
                intentFavourite.putExtra("media_type", "universal_favourite");
                startActivity(intentFavourite);
                break;

            // Runs the share-target query, then either opens the plugin chooser or sends the user
            // to the plugin settings screen.
            case R.id.ll_recording:
                checkPlugins();
                openRecordingShare();
                break;
            case R.id.ll_multi_screen:
                Intent intent4 = new Intent(activity, MultiScreenActivity.class);
                intent4.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent4);
                break;
            case R.id.ll_settings:

                UtilMethods.openSettings(remoteConfig, activity,connectionInfo);
                break;
            // Opens the announcements screen with the current connection.
            case R.id.ivNotification:
                Intent intent33 = new Intent(activity, AnnouncementActivity.class);
                intent33.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent33);


                break;
            // Opens the premium screen through SettingsFragmentActivity with REQ_PREMIUM and tag
            // 20.
            case R.id.ll_upgrade_to_premium:
                Intent subscribeIntent = new Intent(activity, SettingsFragmentActivity.class);
                subscribeIntent.putExtra("connectionInfoModel", connectionInfo);
                subscribeIntent.putExtra("req_name", AppConstants.REQ_PREMIUM);
                subscribeIntent.putExtra("req_tag", 20);

                startActivity(subscribeIntent);
                break;

            // Switching account clears EpgLoader.isActive and navigates right away, without asking
            // for confirmation.
            case R.id.iv_switch_account:
                EpgLoader.isActive=false;
               CommonMethods.navigateAfterLogin(activity,connectionInfo,remoteConfig);
                break;

            // Logout asks for confirmation first. Only a confirm clears EpgLoader.isActive and
            // calls performLogout; cancel just dismisses the dialog.
            case R.id.iv_logout:

                DialogCallbacks.DialogActionListener conFirmCallback;

                conFirmCallback = new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        EpgLoader.isActive=false;
                        performLogout();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                };
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning),conFirmCallback);
                break;

            // After confirmation, opens the TV settings component when that package is installed,
            // and the generic Settings.ACTION_SETTINGS screen otherwise. Any exception, such as a
            // missing activity, shows a short toast instead.
            case R.id.iv_setting:

                DialogCallbacks.DialogActionListener conFirmCallbackSetting = new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            if (UtilMethods.isPackageInstalled(activity, "com.android.tv.settings")) {
                                Intent setting = new Intent();
                                // Only the TV settings launch sets FLAG_ACTIVITY_NEW_TASK.
                                setting.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ComponentName cn = new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings");
                                setting.setComponent(cn);
                                startActivity(setting);
                            } else {
                                Intent setting = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(setting);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                };
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), conFirmCallbackSetting);
                break;

            // The app list and the lock app list both go through SettingsFragmentActivity, with
            // tags 22 and 23.
            case R.id.iv_app_list:
                Intent intent6 = new Intent(activity, SettingsFragmentActivity.class);
                intent6.putExtra("connectionInfoModel", connectionInfo);
                intent6.putExtra("req_name", AppConstants.REQ_APP_LIST);
                intent6.putExtra("req_tag", 22);
                startActivity(intent6);

                break;
            case R.id.iv_lock_app_list:
                Intent intent21 = new Intent(activity, SettingsFragmentActivity.class);
                intent21.putExtra("connectionInfoModel", connectionInfo);
                intent21.putExtra("req_name", AppConstants.REQ_LOCK_APP_LIST);
                intent21.putExtra("req_tag", 23);
                startActivity(intent21);

                break;
            // Opens the system Wi-Fi settings directly, with no confirmation dialog.
            case R.id.iv_wifi:
                Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiIntent);
                break;

            // A refresh is handed to SettingsFragmentActivity with REQ_REFRESH and tag 17.
            case R.id.iv_refresh:

                Intent intent10 = new Intent(activity, SettingsFragmentActivity.class);
                intent10.putExtra("connectionInfoModel", connectionInfo);
                intent10.putExtra("req_name", AppConstants.REQ_REFRESH);
                intent10.putExtra("req_tag", 17);
                startActivity(intent10);
                break;
            // Radio streams open in LiveTVActivity with media_type "radio_streams". The icon is
            // reachable once loadChannels has made it visible.
            case R.id.iv_radio:
                Intent intentRadio = new Intent(activity, LiveTVActivity.class);
                intentRadio.putExtra("connectionInfoModel", connectionInfo);
                intentRadio.putExtra("media_type", "radio_streams");
                startActivity(intentRadio);
                break;

            // The reminder list opens RemainderListActivity with media_type "catch_up".
            case R.id.iv_reminder_list:
                Intent intent = new Intent(activity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;

        }
    }


}
