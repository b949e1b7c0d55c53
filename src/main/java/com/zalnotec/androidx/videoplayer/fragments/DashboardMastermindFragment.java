/*
 * Builds the main dashboard screen inside the host dashboard activity: it binds a grid of tiles
 * and icons, fills in account details, and routes each click to another screen. Setup happens in
 * onCreateView in a fixed order. bindViews wires views and listeners, bindData applies
 * remote-config visibility rules, the account name, expiry date and ticker, and checkRecordings
 * loads recent live channels in a BackgroundTask. The connection info copied from the activity's
 * static field in onCreate is attached to most outgoing intents. fetchExpiryDate and
 * checkRecordings write fields in doInBackground that their onPostExecute methods then read back.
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
import com.zalnotec.androidx.videoplayer.views.MastermindDashboardTextView;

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
 * Handles every click itself through one onClick switch keyed by view id, so each view given this
 * listener in bindViews needs a matching case to do anything.
 */
public class DashboardMastermindFragment extends Fragment implements View.OnClickListener {

    public static final String TAG_NAME = "DashboardMastermind";
    /**
     * Set in onCreate by casting getActivity(), so the host activity must be a DashBoardActivity
     * or onCreate throws ClassCastException.
     */
    public DashBoardActivity dashboardActivity;
    public RelativeLayout tickerLayout;
    public TextView tickerTitle;
    public MarqueeView tickerText;
    /**
     * Copied once in onCreate from the static DashBoardActivity.connectionInfo and may be null.
     * bindData and the intent extras read this copy, and it does not follow later changes to the
     * static field.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Stays null until bindData assigns it from MyApplication.getRemoteConfig(). Click handlers
     * and updateTicker check it for null before reading flags.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Dashboard tiles, each configured through setup() in bindViews with a label, a number, an
     * icon and an icon size in pixels.
     */
    public MastermindDashboardTextView liveTvLayout, moviesLayout, seriesLayout, epgLayout, vpnLayout, recentLayout, favouritesLayout, settingsLayout, catchUpLayout, recordingLayout, multiScreenLayout, searchLayout, appListLayout, accountLayout;
    /**
     * Header and toolbar icons. Most get a FocusScaleListener and this fragment as click listener
     * in bindViews.
     */
    public ImageView radioIcon, wifiIcon, refreshIcon, logoutIcon, switchAccountIcon, appListIcon, searchIcon, settingIcon, appLogo, reminderIcon, lockAppListIcon, notificationIcon;
    public TextView accountNameText, expireDateText;
    /**
     * Set only by checkRecordings when its task finishes: true when the recent live channel list
     * is non-empty, false otherwise.
     */
    public boolean recordingAvailable = false;
    /**
     * Replaced wholesale by the repository result in checkRecordings' doInBackground and may
     * become null there, which its onPostExecute checks.
     */
    public List<LiveChannelModel> liveChannels = new ArrayList<>();


    /**
     * Bundle key for the first factory argument, read back into firstParam in onCreate.
     */
    public static final String ARG_PARAM1 = "param1";
    /**
     * Bundle key for the second factory argument, read back into secondParam in onCreate.
     */
    public static final String ARG_PARAM2 = "param2";

    public String firstParam;
    public String secondParam;

    public DashboardMastermindFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardMastermindFragment.
     */
    public static DashboardMastermindFragment newInstance(String param1, String param2) {
        // Values go through setArguments rather than fields, so they are restored from the Bundle
        // when the system recreates the fragment through the empty constructor.
        DashboardMastermindFragment fragment = new DashboardMastermindFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Last ticker payload parsed by updateTicker, or null when the stored JSON is missing or
     * empty.
     */
    public ModelNotifications notifications;

    /**
     * Shows the ticker only when two conditions both hold: the stored notifications JSON parses to
     * a non-null object and the remote config exists with its dashboard ticker flag set. Every
     * other combination hides the whole ticker row. It must run after bindData has assigned
     * remoteConfig, otherwise the flag check always fails.
     */
    private void updateTicker() {

        String tickerJson = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        Gson gson = new Gson();
        // Gson returns null for a null or empty string, so an empty preference ends in the GONE
        // branch below instead of throwing.
        notifications = gson.fromJson(tickerJson, ModelNotifications.class);

        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // Text is set before scrolling starts, so the marquee scrolls the new message.
                tickerText.startScroll();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached because many later calls need a Context and activity fields such as remoteConfig
        // and rewardedAd.
        dashboardActivity = (DashBoardActivity) getActivity();
        // This snapshot is what gets passed into intents and repository lookups. If the static
        // value is null here, the expiry date and sub-profile logic in bindData are skipped.
        connectionInfo = DashBoardActivity.connectionInfo;
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_dashboard_mastermind, container, false);
        DeviceInfoKt.touchAppName(String.format("Dashboard %s layout", "Mastermind"), dashboardActivity);
        DeviceInfoKt.getAnalytics().trackScreen("Mastermind layout");
        // Order matters here. bindViews must fill the view fields before bindData writes to them.
        // checkRecordings runs last, and its result callback later touches radioIcon, which
        // bindViews assigns.
        bindViews(view);
        bindData();
        checkRecordings();
        return view;
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamList(final String stream_type) {
        // Delegates to UtilMethods with the cached activity and connection. The type string is
        // "live", "movie" or "series" as passed from onClick.
        UtilMethods.openStreamType(dashboardActivity, connectionInfo, stream_type);
    }

    /**
     * Looks up every view by id, configures the tiles, and attaches focus and click listeners.
     * Each clickable view uses this fragment as its listener, so the behaviour for each id lives
     * in onClick.
     */
    private void bindViews(View view) {
        liveTvLayout = view.findViewById(R.id.ll_livetv);
        moviesLayout = view.findViewById(R.id.ll_movies);
        seriesLayout = view.findViewById(R.id.ll_series);
        epgLayout = view.findViewById(R.id.ll_epg);
        vpnLayout = view.findViewById(R.id.ll_vpn);
        recentLayout = view.findViewById(R.id.ll_recent);
        favouritesLayout = view.findViewById(R.id.ll_favourite);
        settingsLayout = view.findViewById(R.id.ll_settings);
        catchUpLayout = view.findViewById(R.id.ll_catch_up);
        recordingLayout = view.findViewById(R.id.ll_recording);
        multiScreenLayout = view.findViewById(R.id.ll_multi_screen);
        searchLayout = view.findViewById(R.id.ll_search);
        appListLayout = view.findViewById(R.id.ll_app_list);
        accountLayout = view.findViewById(R.id.ll_account);
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        appLogo = view.findViewById(R.id.app_logo);
        reminderIcon=view.findViewById(R.id.iv_reminder_list);
        // Every icon gets the same 1.7f factor passed to FocusScaleListener along with the view it
        // belongs to.
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);
        tickerLayout=view.findViewById(R.id.rl_tickerinfo);
        tickerTitle=view.findViewById(R.id.txt_tickertitle);
        tickerText=view.findViewById(R.id.txttickertext);


        notificationIcon=view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);

        // The announcements icon shows only when UtilMethods.isTelevision reports false; on a
        // television device it is removed from layout with GONE.
        if(!UtilMethods.isTelevision(dashboardActivity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        }else{
            notificationIcon.setVisibility(View.GONE);
        }


        // Each setup call passes the label, a number that is 17 for most tiles and 15 for
        // favourites and recording, an icon, and a dimension. getDimension returns pixels as a
        // float, and the int cast drops the fraction, so 49.7px becomes 49.
        liveTvLayout.setup(dashboardActivity.getString(R.string.str_dashboard_live_tv), 17, R.drawable.new_ic_tv, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_50));
        moviesLayout.setup(dashboardActivity.getString(R.string.str_dashboard_movie), 17, R.drawable.new_ic_movies, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        seriesLayout.setup(dashboardActivity.getString(R.string.str_dashboard_series), 17, R.drawable.new_ic_series, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        vpnLayout.setup(dashboardActivity.getString(R.string.str_dashboard_vpn), 17, R.drawable.ic_settings_vpn_svg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        appListLayout.setup(dashboardActivity.getString(R.string.str_dashboard_app_list), 17, R.drawable.ic_settings_app, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_20));
        epgLayout.setup(dashboardActivity.getString(R.string.str_dashboard_epg), 17, R.drawable.new_ic_epg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentLayout.setup(dashboardActivity.getString(R.string.str_dashboard_recents), 17, R.drawable.new_ic_history, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        favouritesLayout.setup(dashboardActivity.getString(R.string.str_dashboard_favourites), 15, R.drawable.new_ic_favourites, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsLayout.setup(dashboardActivity.getString(R.string.str_dashboard_settings), 17, R.drawable.new_ic_settings, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpLayout.setup(dashboardActivity.getString(R.string.str_dashboard_catch_up), 17, R.drawable.new_ic_catch_up, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingLayout.setup(dashboardActivity.getString(R.string.str_dashboard_recording), 15, R.drawable.new_ic_recording, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenLayout.setup(dashboardActivity.getString(R.string.str_dashboard_multi_screen), 17, R.drawable.new_ic_multi_screen, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchLayout.setup(dashboardActivity.getString(R.string.str_search), 17, R.drawable.ic_search_svg, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        accountLayout.setup(dashboardActivity.getString(R.string.settings_acc), 17, R.drawable.ic_dashboard_acc_info, (int) dashboardActivity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        // radioIcon is bound after the tiles, but always before checkRecordings runs, since that
        // method can make it visible.
        radioIcon = view.findViewById(R.id.iv_radio);
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));
        radioIcon.setOnClickListener(this);
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));

        // Registration is what links these views to onClick. An id handled in the switch but never
        // registered here never reaches it.
        appListLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        liveTvLayout.setOnClickListener(this);
        moviesLayout.setOnClickListener(this);
        seriesLayout.setOnClickListener(this);
        epgLayout.setOnClickListener(this);
        vpnLayout.setOnClickListener(this);
        favouritesLayout.setOnClickListener(this);
        catchUpLayout.setOnClickListener(this);
        recordingLayout.setOnClickListener(this);
        multiScreenLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentLayout.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);

        // Gives the live TV tile initial focus so D-pad navigation has a starting point.
        liveTvLayout.requestFocus();
    }

    /**
     * Applies data and remote-config rules to the bound views. The switch-account and logout icons
     * are set by several rules in turn, and the last one that applies wins. First the
     * playlist-name rule. Then, if remoteConfig exists, isRestricted sets them. AccessChecker2 may
     * then force switch-account on, and the sub-profile rule may force it on as well. For example,
     * with a restricted config, AccessChecker2 false and no sub-profile, only logout stays
     * visible.
     */
    private void bindData() {
        CommonMethods.loadImageFromDb(dashboardActivity, "app_logo", appLogo, R.drawable.logo_wide);
        // Must be assigned before the visibility rules below and before updateTicker, which both
        // read this field.
        remoteConfig = MyApplication.getRemoteConfig();

        String playListName = MyApplication.getInstance().getPrefManager().getPlaylistName();
        // The null check comes first so equalsIgnoreCase is never called on null. The comparison
        // ignores letter case.
        if (playListName != null && playListName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        if (DashBoardActivity.connectionInfo != null) {
            // Reads the activity's static field directly; it is the same source the connectionInfo
            // field was copied from in onCreate.
            CommonMethods.showProfileName(accountNameText, DashBoardActivity.connectionInfo);
        } else {
            // The fallback label comes from a string resource in the player library's R class
            // rather than the app's.
            accountNameText.setText(dashboardActivity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }
        // When remote config is null, none of these icons change and they keep whatever visibility
        // the layout or the playlist rule gave them.
        if (remoteConfig != null) {
            if (remoteConfig.getRemind_me()) {
                reminderIcon.setVisibility(View.VISIBLE);
            } else {
                reminderIcon.setVisibility(View.GONE);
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
                appListLayout.setVisibility(View.VISIBLE);
            } else {
                appListLayout.setVisibility(View.GONE);
            }
            if (remoteConfig.isPrivate_menu()) {
                lockAppListIcon.setVisibility(View.VISIBLE);
            } else {
                lockAppListIcon.setVisibility(View.GONE);
            }
            // Overrides the playlist-name rule above whenever remote config is present.
            if (UtilMethods.isRestricted(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

            // Can only switch toward showing switch-account. A false result leaves the
            // isRestricted outcome as it is.
            if (AccessChecker2.isAllowedFor(remoteConfig, DashBoardActivity.connectionInfo)) {

                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

        }
        // With no connection, expireDateText is left untouched and keeps the layout's text.
        if (connectionInfo != null) {
            // In code mode the expiry comes from JSON stored on the connection itself, so no
            // repository lookup is needed. Other modes load it asynchronously in fetchExpiryDate.
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            // The stored expiry is in seconds and formatDate receives
                            // milliseconds, so a value of "60" becomes 60000 ms before it is
                            // formatted as "dd MMM yyyy".
                            String date = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expireDateText.setText(date);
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

        // Checks the activity's remoteConfig field rather than this fragment's. A sub-profile name
        // overrides both the account label and the icon rule above.
        if (CommonMethods.isSubUserProfileEnabled(dashboardActivity.remoteConfig)) {
            if (connectionInfo != null && connectionInfo.getSub_profile_name() != null) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
                accountNameText.setVisibility(View.VISIBLE);
                accountNameText.setText(connectionInfo.getSub_profile_name());
            }
        }

        // A TextView marquee only runs while the view is selected, so selecting it lets a long
        // account name scroll if the layout uses marquee ellipsizing.
        accountNameText.setSelected(true);

        // Last step, so remoteConfig is already set when the ticker flag is read.
        updateTicker();



    }

    @SuppressLint("StaticFieldLeak")
    private void fetchExpiryDate() {
        new BackgroundTask<Void, Void>() {
            String expiryText;
            XstreamUserInfoModel userInfo;

            @Override
            public void onPostExecute(Void sync) {
                super.onPostExecute(sync);
                // A null result leaves the expiry label unchanged.
                if (userInfo != null) {
                    // A null or empty expiry string means the account has no end date, so it is
                    // labelled unlimited. A numeric value is treated as seconds, as in the
                    // code-mode branch.
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            expiryText = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expiryText = "N/A";
                        }
                    } else {
                        expiryText = dashboardActivity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.logDebug("expire123_", String.valueOf(expiryText));
                    // Falls back to the unlimited label if the chosen text turned out empty or
                    // null.
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(dashboardActivity.getString(R.string.str_unlimited));
                    }
                }
            }

            @Override
            public Void doInBackground(Void... params) {
                // Repository lookup keyed by the connection's uid. Its result is read back in
                // onPostExecute through the userInfo field.
                userInfo = ContentRepository.init(dashboardActivity).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }
        }.execute();
    }

    @Override
    public void onClick(View view) {
        // Every click is reported to analytics before it is dispatched, including clicks on ids
        // that no case handles.
        DeviceInfoKt.getAnalytics().trackClick(view,this);
        Intent intent;
        // Branches on the clicked view's id. Several ids share one case, for example both search
        // views open the same universal search screen.
        switch (view.getId()) {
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
                // EPG and catch-up both open CategoryListActivity, told apart only by the
                // media_type extra.
                intent = new Intent(dashboardActivity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case R.id.ll_vpn:
                // The rewarded ad is shown instead of the VPN screen only when every condition
                // holds: config present, not subscribed, an ad object exists on the activity, the
                // activity config's in-app status is on, and CommonMethods reports a reward
                // available. If any one fails, the normal VPN permission check runs.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && dashboardActivity.rewardedAd != null && dashboardActivity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardAvailable(dashboardActivity.rewardedAd)) {
                    CommonMethods.showRewardedAd(dashboardActivity, dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_header), dashboardActivity.getString(R.string.str_rewarded_unlock_vpn_text), dashboardActivity.rewardedAd);
                } else {
                    // The VPN screen opens only when the config enables VPN. A null config or a
                    // disabled flag shows the no-permission toast.
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        // SettingsFragmentActivity receives a name constant and a numeric tag
                        // together. Here VPN uses 19, and elsewhere app list uses 22, account 1,
                        // refresh 17, lock app list 23 and the recording plugin 12.
                        intent.putExtra("req_name", AppConstants.VPN);
                        intent.putExtra("req_tag", 19);
                        startActivity(intent);
                    } else {
                        Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.ll_recent:
                // Recent items and favourites share UniversalSearchHistoryLiveActivity, told apart
                // by media_type.
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case R.id.ll_favourite:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, dashboardActivity, connectionInfo);
                break;
            case R.id.ll_catch_up:
                // Access is decided by UtilMethods.canAccessCatchUp from the config; a denial
                // shows the same no-permission toast as VPN.
                if (UtilMethods.canAccessCatchUp(remoteConfig)) {
                    intent = new Intent(dashboardActivity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_recording:
                // Either opens the recording plugin or sends the user to install it, see
                // showRecordings.
                showRecordings();
                break;
            case R.id.ll_multi_screen:
                intent = new Intent(dashboardActivity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.iv_search:
            case R.id.ll_search:
                intent = new Intent(dashboardActivity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            case R.id.ivNotification:
                intent = new Intent(dashboardActivity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case R.id.iv_app_list:
            case R.id.ll_app_list:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            case R.id.ll_account:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.ACCOUNT);
                intent.putExtra("req_tag", 1);
                startActivity(intent);
                break;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            case R.id.iv_refresh:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;
            case R.id.iv_switch_account:
                // Clears the EPG loader's static active flag before leaving the dashboard. The
                // logout path clears it as well, but only after confirmation.
                EpgLoader.isActive = false;
                CommonMethods.navigateAfterLogin(dashboardActivity, connectionInfo,remoteConfig);
                break;
            case R.id.iv_logout:
                // Nothing happens until the dialog is confirmed. Cancel only dismisses it.
                DialogUtils.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog alertDialog) {
                        alertDialog.dismiss();
                        EpgLoader.isActive = false;
                        logout();
                    }

                    @Override
                    public void onCancel(Dialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
                break;
            case R.id.iv_wifi:
                // Opens the platform Wi-Fi settings screen through a standard Settings action.
                Intent wifiIntent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiIntent);
                break;
            case R.id.iv_setting:
                // After confirmation, the TV settings app is tried first by explicit component
                // when its package is installed, and the generic system settings action is used
                // otherwise. Any exception, such as a missing activity, is caught and shown as a
                // short toast.
                DialogUtils.showConfirmDialog(dashboardActivity, dashboardActivity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog alertDialog) {
                        alertDialog.dismiss();
                        try {
                            boolean isFound = UtilMethods.isAppInstalled(dashboardActivity, "com.android.tv.settings");
                            if (isFound) {
                                Intent intent = new Intent();
                                // NEW_TASK starts the external settings app in its own task rather
                                // than on this app's back stack.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(dashboardActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel(Dialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });

                break;
            case R.id.iv_radio:
                // Radio streams open LiveTVActivity with media_type "radio_streams". This icon
                // only becomes visible when checkRecordings finds recent live channels.
                Intent intent2 = new Intent(dashboardActivity, LiveTVActivity.class);
                intent2.putExtra("connectionInfoModel", connectionInfo);
                intent2.putExtra("media_type", "radio_streams");
                startActivity(intent2);
                break;
            case R.id.iv_lock_app_list:
                intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;
            case R.id.iv_reminder_list:
                // The reminder list is opened with media_type "catch_up" alongside the connection.
                Intent intent1 = new Intent(dashboardActivity, RemainderListActivity.class);
                intent1.putExtra("connectionInfoModel", connectionInfo);
                intent1.putExtra("media_type", "catch_up");
                startActivity(intent1);
                break;

        }
    }

    @SuppressLint("StaticFieldLeak")
    public void logout() {
        // Delegates the whole logout and restart to CommonMethods, using the cached activity,
        // connection and config.
        CommonMethods.logoutAndRestart(dashboardActivity, connectionInfo,remoteConfig);
    }

    /**
     * If the recording plugin package is installed, this builds one explicit ACTION_SEND intent
     * for each matching activity and offers them in a chooser. Each intent carries the theme
     * colors, the remote config as JSON, the recording path and this app's package name. Otherwise
     * it opens the settings screen for the recording plugin.
     */
    private void showRecordings() {

        if (CommonMethods.isPackageInstalled(dashboardActivity, AppConstants2.SHARE_PACKAGE)) {

            List<Intent> targetedShareIntents = new ArrayList<>();
            final PackageManager packageManager = dashboardActivity.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");

            List<ResolveInfo> activities = packageManager.queryIntentActivities(shareIntent, 0);
            for (int i = 0; i < activities.size(); i++) {
                ResolveInfo info = activities.get(i);
                String packageName = info.activityInfo.packageName;
                // Uses a substring match on the package name, so any package whose name contains
                // the plugin package string matches, not only an exact one.
                if (packageName.contains(AppConstants2.SHARE_PACKAGE)) {
                    Intent targetedShareIntent = new Intent();
                    targetedShareIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                    targetedShareIntent.setAction(Intent.ACTION_SEND);
                    targetedShareIntent.setType("*/*");

                    // Collects the app's theme colors into one model so the plugin can match the
                    // host app's look. The model is rebuilt for each matching activity.
                    ColorModel colorModel = new ColorModel();

                    colorModel.setUnselected_btn_color(dashboardActivity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(dashboardActivity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(dashboardActivity.getResources().getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(dashboardActivity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(dashboardActivity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(dashboardActivity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(dashboardActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    colorModel.setTab_selected(dashboardActivity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(dashboardActivity.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color));

                    Gson gson=new Gson();
                    // If remoteConfig is null, Gson writes the string "null", so the plugin still
                    // receives the key.
                    String remoteJson= gson.toJson(remoteConfig);
                    String colorJson= gson.toJson(colorModel);

                    Bundle bundle = new Bundle();
                    bundle.putString("colorModelforrecording", colorJson);
                    bundle.putString("remoteConfigModelforrecording",remoteJson);
                    bundle.putString("reqtype","showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants2.BACKGROUND_IMAGE);

                    targetedShareIntent.putExtra("showrecordinglist", bundle);
                    targetedShareIntent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                    targetedShareIntent.putExtra("pkgname", dashboardActivity.getPackageName());
                    targetedShareIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());

                    // Setting both component and package pins the intent to that exact plugin
                    // activity.
                    targetedShareIntent.setPackage(packageName);
                    targetedShareIntents.add(targetedShareIntent);

                }
            }
            // One chooser for all matching plugin activities, the rest offered as initial intents
            if (targetedShareIntents.isEmpty()) {
                // When no activity matched, only a console message is printed and nothing opens.
                System.out.println("Do not Have Intent");
            } else {
                Intent chooserIntent = null;

                // remove(0) both picks the chooser's main intent and shrinks the list. With three
                // matches, the first becomes the target and the other two go in as initial
                // intents.
                chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                dashboardActivity.startActivity(chooserIntent);
            }
        } else {
            // The plugin is not installed, so the settings screen for the recording plugin opens
            // with the connection attached.
            Intent intent = new Intent(dashboardActivity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("reqfor", "Recording Plugin");
            dashboardActivity.startActivity(intent);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void checkRecordings() {

        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {

                // Overwrites the list created at field initialisation. The repository may return
                // null, which the result step handles.
                liveChannels = ContentRepository.init(dashboardActivity).getRecentLiveChannels();

                return null;
            }

            @Override
            public void onPostExecute(Void sync) {
                super.onPostExecute(sync);
                // Null and empty results both count as no recent channels. Only a non-empty list
                // sets the flag true and reveals the radio icon.
                if (liveChannels != null) {

                    if (!liveChannels.isEmpty()) {
                        recordingAvailable = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        recordingAvailable = false;
                    }
                } else {
                    recordingAvailable = false;
                }
            }
        }.execute();
    }

}
