/*
 * Builds the dashboard screen: it shows tiles and top-bar icons, the account name, the account
 * expiry and a notification ticker, and sends each click to the matching screen. onCreateView
 * copies the host activity's static connection, then calls bindViews to find views and attach
 * listeners, bindData to apply the remote config and fill the header, and loadLiveChannels to
 * decide in the background whether the radio icon appears. Expiry text comes from one of three
 * sources, checked in order: code-login JSON stored on the connection, a player-API request whose
 * callback saves user info before loadExpiryDate reads it back, or loadExpiryDate directly from
 * the local repository. The static portalUrl and the loginRetried flag are shared between bindData
 * and every callback made by createCallback, and they limit the player-API login to one retry.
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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccessChecker2;
import unnamed.AdsVisibilityListener;
import unnamed.DeviceInfoKt;
import unnamed.ApiCallback;
import unnamed.AppConstants;
import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.EpgLoader;
import unnamed.FocusScaleListener;
import unnamed.JsonRequestTask;
import unnamed.LoginNavigator;
import okhttp3.MultipartBody;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import okhttp3.RequestBody;
import androidx.media3.common.util.UnstableApi;

/**
 * One instance handles every tile and icon click in onClick, keyed on the view id. As an
 * AdsVisibilityListener it reruns updateRemoveAdsVisibility whenever the ad state changes, so the
 * upgrade tile follows that state after the first bind.
 */
public class DashboardPurpleFragment extends Fragment implements View.OnClickListener, AdsVisibilityListener {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String ARG_PARAM2 = "param2";
    public static final String ARG_PARAM1 = "param1";
    public static final String TAG = "DashboardPurpleFragment";
    public LinearLayout liveTvLayout, moviesLayout, seriesLayout,
            epgLayout, vpnLayout, recentLayout, favouriteLayout, settingsLayout, catchUpLayout, recordingLayout,
            upgradePremiumLayout, multiScreenLayout, searchLayout;
    public ImageView appListButton, switchAccountButton, logoutButton, searchButton, settingsButton, refreshButton, wifiButton,
            notificationButton, lockAppListButton, reminderListButton, radioButton;
    public String firstParam;
    public String secondParam;
    /**
     * Cast from getActivity() in onCreate, so a host other than DashBoardActivity throws
     * ClassCastException there. Nearly every method uses it for context, resources and starting
     * activities.
     */
    public DashBoardActivity activity;
    /**
     * Copied from DashBoardActivity's static connectionInfo each time the view is built. It may be
     * null: bindData then shows the unknown name and skips the expiry lookup, but click handlers
     * and callbacks pass or dereference it without a check.
     */
    public ConnectionInfoModel connectionInfo;
    /**
     * Assigned in bindData from MyApplication.getRemoteConfig() and may be null; bindData,
     * updateTicker and the VPN and catch-up handling test it before reading its flags.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Replaced on a background thread by loadLiveChannels with the repository's recent live
     * channels; the list may come back null.
     */
    public List<LiveChannelModel> liveChannels = new ArrayList<>();

    /**
     * True only when loadLiveChannels got a non-null, non-empty list.
     */
    public boolean hasLiveChannels = false;
    /**
     * Static, so the last endpoint computed by any instance stays for later ones. bindData writes
     * it before the first request, and the retry in each callback reads it rather than its own
     * parameters, so an empty value stops the retry.
     */
    public static String portalUrl = "";

    /**
     * Set to true just before the single retry request. It is not reset anywhere in this class, so
     * later failures on the same instance, even after the view is rebuilt, go straight to
     * loadExpiryDate instead of retrying.
     */
    public boolean loginRetried = false;
    public TextView accountNameText, expireDateText;
    public ImageView appLogo;
    public RelativeLayout tickerLayout;
    public TextView tickerTitleText, searchLabel, epgLabel, catchUpLabel, liveTvLabel, vodLabel, seriesLabel;
    public TextView multiScreenLabel, vpnLabel, favouriteLabel, historyLabel, settingsLabel, recordingLabel;
    /**
     * Filled by updateTicker from the stored notifications JSON; null when nothing is stored.
     */
    public ModelNotifications notifications;
    public MarqueeView tickerText;

    /**
     * The system recreates fragments through this no-argument constructor, so values must arrive
     * through arguments, as newInstance does, not through constructor parameters.
     */
    public DashboardPurpleFragment() {
    }


    /**
     * Stores both strings in the arguments Bundle, which the framework keeps when it recreates the
     * fragment; onCreate reads them back under the same keys.
     */
    public static DashboardPurpleFragment newInstance(String param1, String param2) {
        DashboardPurpleFragment fragment = new DashboardPurpleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When the recording plugin package is installed, this finds every activity that handles a
     * generic ACTION_SEND whose package name contains that package constant. For each match it
     * builds an explicit intent carrying the theme colors, the remote config and the recording
     * path, then hands the matches to a chooser. When the plugin is absent it opens the recording
     * request screen in SettingsFragmentActivity instead.
     */
    private void openRecordingPlugin() {
        if (CommonMethods.isPackageInstalled(activity, AppConstants2.SHARE_PACKAGE)) {
            List<Intent> targetShareIntents = new ArrayList<Intent>();
            final PackageManager pm = activity.getPackageManager();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            // MATCH_DEFAULT_ONLY limits results to activities that declare the DEFAULT category,
            // which are the ones an implicit start could reach.
            List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo resolveInfo = resInfos.get(i);
                String packageName = resolveInfo.activityInfo.packageName;
                // A substring test, not equality, so any package whose name contains the constant
                // is accepted.
                if (packageName.contains(AppConstants2.SHARE_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");

                    // The current theme's colors are read from resources into a ColorModel and
                    // sent as a Gson JSON string, so the plugin can draw its recording list in the
                    // same palette as this screen.
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(activity.getResources().getColor(com.loottvpurple.main.purple.R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(activity.getResources().getColor(com.loottvpurple.main.purple.R.color.unselected_categoryList));
                    colorModel.setSelected_color(activity.getResources().getColor(com.loottvpurple.main.purple.R.color.selected_color));
                    colorModel.setFocused_selected_color(activity.getResources().getColor(com.loottvpurple.main.purple.R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(activity.getResources().getColor(com.loottvpurple.main.purple.R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(activity.getResources().getColor(com.loottvpurple.main.purple.R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    colorModel.setTab_selected(activity.getResources().getColor(com.loottvpurple.main.purple.R.color.tab_selected));
                    colorModel.setFocused_color(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color));
                    Gson gson = new Gson();
                    String colormodel = gson.toJson(colorModel);
                    // Gson serialises a null remoteConfig as the text null, so the extra is still
                    // present when no config has loaded.
                    String remoteconfig = gson.toJson(remoteConfig);
                    // The bundle is stored under the extra name showrecordinglist, the same text
                    // used for the reqtype entry inside it.
                    String value = "showrecordinglist";
                    Bundle bundle = new Bundle();
                    bundle.putString("colorModelforrecording", colormodel);
                    bundle.putString("remoteConfigModelforrecording", remoteconfig);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants2.DEFAULT_BACKGROUND);
                    intent.putExtra(value, bundle);
                    intent.putExtra("pkgname", activity.getPackageName());
                    // The path-mode flag from DashBoardActivity and the recording path saved in
                    // preferences go with every matched intent.
                    intent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    // The intent already names an explicit component; setting the package as well
                    // pins it to the matched package.
                    intent.setPackage(packageName);
                    targetShareIntents.add(intent);
                }
            }
            if (!targetShareIntents.isEmpty()) {

                // createChooser needs one main intent, so the first match is removed from the list
                // and the rest become EXTRA_INITIAL_INTENTS; removing it first keeps it from
                // showing twice. With three matches, the first is the main target and two are
                // extra; with one match, the extra array is empty.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            } else {
                // No matching activity: only a console line is printed and nothing is shown to the
                // user.
                System.out.println("Do not Have Intent");
            }
        } else {
            // Fallback when the plugin package is not installed: the settings host opens the
            // recording request with the recording plugin label and the current connection.
            Intent intentMyReminders = new Intent(activity, SettingsFragmentActivity.class);
            intentMyReminders.putExtra("req_name", AppConstants.REQ_RECORDING);
            intentMyReminders.putExtra("req_tag", 12);
            intentMyReminders.putExtra("reqfor", "Recording Plugin");
            intentMyReminders.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intentMyReminders);
        }

    }

    /**
     * Runs the same ACTION_SEND query as openRecordingPlugin but keeps no result; onClick calls it
     * just before openRecordingPlugin on the recording tile.
     */
    private void checkPlugin() {
        final PackageManager pm = activity.getPackageManager();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("*/*");
        List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // Only walks the share targets; nothing is done with them.
        for (int i = 0; i < resInfos.size(); i++) {
            ResolveInfo resolveInfo = resInfos.get(i);
            String packageName = resolveInfo.activityInfo.packageName;

        }
    }

    /**
     * Rebuilds the ticker from the notifications JSON saved in preferences. Gson returns null for
     * null or empty input, so with nothing saved the ticker is hidden. It is shown only when a
     * notification exists and the remote config turns the dashboard ticker on.
     */
    private void updateTicker() {
        Gson gson = new Gson();
        String notificationModel = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        notifications = gson.fromJson(notificationModel, ModelNotifications.class);
        if (notifications != null) {
            // A null remoteConfig hides the ticker.
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // Scrolling starts after the new title and message are set, so the marquee runs
                // the current text.
                tickerText.startScrolling();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the views found by bindViews, so it must run after bindViews. The order matters:
     * remoteConfig is loaded first, header buttons and the account name are set next, then the
     * expiry lookup starts, and the ticker is updated last.
     */
    private void bindData() {
        // Loads the logo saved under the app_logo key and falls back to the bundled wide logo
        // drawable.
        CommonMethods.loadImageFromDb(activity, "app_logo", appLogo, com.loottvpurple.main.purple.R.drawable.logo_wide);
        // remoteConfig is assigned here, before anything below reads it. updateTicker at the end
        // reads it whenever a notification is stored.
        remoteConfig = MyApplication.getRemoteConfig();
        // This first switch-account or logout choice, based on the stored app name, holds only
        // when remoteConfig is null; otherwise the Xstream-mode and access checks below overwrite
        // it.
        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountButton.setVisibility(View.VISIBLE);
            logoutButton.setVisibility(View.GONE);

        } else {
            switchAccountButton.setVisibility(View.GONE);
            logoutButton.setVisibility(View.VISIBLE);

        }

        // Sets the upgrade tile from the current ad state; later changes arrive through
        // onAdsVisibilityChanged.
        updateRemoveAdsVisibility();


        if (connectionInfo != null) {
            CommonMethods.showProfileName(accountNameText, connectionInfo);
        } else {
            accountNameText.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }
        if (remoteConfig != null) {
            if (remoteConfig.isShowWIFI()) {
                wifiButton.setVisibility(View.VISIBLE);
            } else {
                wifiButton.setVisibility(View.GONE);
            }
            // The notification icon depends only on the device type, not on a config flag: it
            // shows on non-TV devices and hides on TVs. With a null remoteConfig this whole block
            // is skipped and the layout's default visibility stays.
            if (!UtilMethods.isTelevision(activity)) {
                notificationButton.setVisibility(View.VISIBLE);
            } else {
                notificationButton.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowSettings()) {
                settingsButton.setVisibility(View.VISIBLE);
            } else {
                settingsButton.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowAppList()) {
                appListButton.setVisibility(View.VISIBLE);
            } else {
                appListButton.setVisibility(View.GONE);
            }

            if (remoteConfig.isPrivate_menu()) {
                lockAppListButton.setVisibility(View.VISIBLE);
            } else {
                lockAppListButton.setVisibility(View.GONE);
            }
            if (remoteConfig.getRemind_me()) {
                reminderListButton.setVisibility(View.VISIBLE);
            } else {
                reminderListButton.setVisibility(View.GONE);
            }
            // Xstream mode shows logout and hides switch account; any other mode does the
            // opposite.
            if (UtilMethods.isXstreamMode(remoteConfig)) {
                switchAccountButton.setVisibility(View.GONE);
                logoutButton.setVisibility(View.VISIBLE);
            } else {
                switchAccountButton.setVisibility(View.VISIBLE);
                logoutButton.setVisibility(View.GONE);
            }

            // Checked last, so when AccessChecker2 grants access, switch account shows even in
            // Xstream mode. It reads DashBoardActivity's static connectionInfo directly, which is
            // the object copied into the field when the view was built unless the activity has
            // changed it since.
            if (AccessChecker2.hasAccess(remoteConfig, DashBoardActivity.connectionInfo)) {
                switchAccountButton.setVisibility(View.VISIBLE);
                logoutButton.setVisibility(View.GONE);
            }

        }


        // Exactly one expiry source is used: code mode first, then the player API when the config
        // asks for it, otherwise the locally stored user info.
        if (connectionInfo != null) {
            boolean iscode = FetchDataActivity.isCodeMode(connectionInfo);
            if (iscode) {
                try {
                    // The code-login data is a JSON string stored on the connection. Its expiry is
                    // in seconds and is multiplied by 1000 for milliseconds before formatting as
                    // dd MMM yyyy; for example, 10 becomes 10000 ms.
                    ModelServerinfo serverInfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (serverInfo != null) {
                        if (serverInfo.getUserInfo() != null && serverInfo.getUserInfo().getExpDate() != null) {
                            String date = UtilMethods.formatDate(Long.parseLong(
                                    serverInfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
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
            } else if (UtilMethods.usesPlayerApi(remoteConfig)) {
                String urlString = connectionInfo.getDomain_url();
                if (urlString.contains("/player_api.php")) {
                    urlString.replace("/player_api.php", "");
                } else {
                    // A domain that lacks the endpoint gets /player_api.php appended to it.
                    urlString = urlString + "/player_api.php";
                }
                // Saved to the static field so the retry inside createCallback can rebuild the
                // same endpoint with credentials.
                portalUrl = urlString;
                // JsonRequestTask.POST marks the first call. The retry in createCallback uses JsonRequestTask.GET.
                new JsonRequestTask(activity, JsonRequestTask.POST, portalUrl, null, createCallback("", "")).execute();
            } else {
                loadExpiryDate();
            }
        }

        // Runs last so that it sees the remoteConfig loaded at the top of this method.
        updateTicker();
    }

    /**
     * Passes the connection and a stream type to UtilMethods.openStreamType; onClick uses live,
     * movie and series.
     */
    @SuppressLint("StaticFieldLeak")
    private void openCategory(String type) {
        UtilMethods.openStreamType(activity, connectionInfo, type);
    }


    /**
     * Looks up every view in the inflated layout and attaches focus and click listeners. bindData,
     * loadLiveChannels and onClick all write to these fields, so this must run before them.
     */
    @SuppressLint("StaticFieldLeak")
    private void bindViews(View view) {
        liveTvLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_livetv);
        moviesLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_movies);
        seriesLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_series);
        epgLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_epg);
        vpnLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_vpn);
        recentLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_recent);
        favouriteLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_favourite);
        settingsLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_settings);
        catchUpLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_catch_up);
        recordingLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_recording);
        upgradePremiumLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_upgrade_to_premium);
        multiScreenLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_multi_screen);
        searchLayout = view.findViewById(com.loottvpurple.main.purple.R.id.ll_search);
        appListButton = view.findViewById(com.loottvpurple.main.purple.R.id.iv_app_list);
        switchAccountButton = view.findViewById(com.loottvpurple.main.purple.R.id.iv_switch_account);
        logoutButton = view.findViewById(com.loottvpurple.main.purple.R.id.iv_logout);
        searchButton = view.findViewById(com.loottvpurple.main.purple.R.id.iv_search);
        settingsButton = view.findViewById(com.loottvpurple.main.purple.R.id.iv_setting);
        refreshButton = view.findViewById(com.loottvpurple.main.purple.R.id.iv_refresh);
        wifiButton = view.findViewById(com.loottvpurple.main.purple.R.id.iv_wifi);
        notificationButton = view.findViewById(com.loottvpurple.main.purple.R.id.ivNotification);
        accountNameText = view.findViewById(com.loottvpurple.main.purple.R.id.tv_account_name);
        expireDateText = view.findViewById(com.loottvpurple.main.purple.R.id.tv_expire_date);
        appLogo = view.findViewById(com.loottvpurple.main.purple.R.id.app_logo);
        tickerLayout = view.findViewById(com.loottvpurple.main.purple.R.id.rl_tickerinfo);
        tickerTitleText = view.findViewById(com.loottvpurple.main.purple.R.id.txt_tickertitle);
        tickerText = view.findViewById(com.loottvpurple.main.purple.R.id.txttickertext);
        lockAppListButton = view.findViewById(com.loottvpurple.main.purple.R.id.iv_lock_app_list);
        reminderListButton = view.findViewById(com.loottvpurple.main.purple.R.id.iv_reminder_list);
        radioButton = view.findViewById(com.loottvpurple.main.purple.R.id.iv_radio);

        searchLabel = view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_search);
        epgLabel = view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_epg);
        liveTvLabel = view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_livetv);
        vodLabel = view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_vod);
        seriesLabel = view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_series);
        vpnLabel = view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_vpn);
        favouriteLabel = view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_fav);
        historyLabel = view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_his);
        catchUpLabel = view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_catchup);
        settingsLabel = view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_setting);
        recordingLabel = view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_recording);
        multiScreenLabel = view.findViewById(com.loottvpurple.main.purple.R.id.txt_lable_multiscreen);

        // Each label is marked as selected; a TextView with marquee ellipsizing scrolls long text
        // only while it is selected.
        searchLabel.setSelected(true);
        epgLabel.setSelected(true);
        liveTvLabel.setSelected(true);
        vodLabel.setSelected(true);
        vpnLabel.setSelected(true);
        favouriteLabel.setSelected(true);
        historyLabel.setSelected(true);
        catchUpLabel.setSelected(true);
        settingsLabel.setSelected(true);
        recordingLabel.setSelected(true);
        multiScreenLabel.setSelected(true);

        // Each top-bar icon gets its own FocusScaleListener with the same factor of 1.7.
        appListButton.setOnFocusChangeListener(new FocusScaleListener(appListButton, 1.7f));
        searchButton.setOnFocusChangeListener(new FocusScaleListener(searchButton, 1.7f));
        settingsButton.setOnFocusChangeListener(new FocusScaleListener(settingsButton, 1.7f));
        wifiButton.setOnFocusChangeListener(new FocusScaleListener(wifiButton, 1.7f));
        notificationButton.setOnFocusChangeListener(new FocusScaleListener(notificationButton, 1.7f));
        refreshButton.setOnFocusChangeListener(new FocusScaleListener(refreshButton, 1.7f));
        logoutButton.setOnFocusChangeListener(new FocusScaleListener(logoutButton, 1.7f));
        switchAccountButton.setOnFocusChangeListener(new FocusScaleListener(switchAccountButton, 1.7f));
        lockAppListButton.setOnFocusChangeListener(new FocusScaleListener(lockAppListButton, 1.7f));
        reminderListButton.setOnFocusChangeListener(new FocusScaleListener(reminderListButton, 1.7f));
        radioButton.setOnFocusChangeListener(new FocusScaleListener(radioButton, 1.7f));
        // Every tile and icon shares this fragment as its click listener; onClick separates them
        // by view id, and an id with no case there does nothing.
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

        upgradePremiumLayout.setOnClickListener(this);
        switchAccountButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        recentLayout.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        wifiButton.setOnClickListener(this);
        notificationButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        appListButton.setOnClickListener(this);
        lockAppListButton.setOnClickListener(this);
        reminderListButton.setOnClickListener(this);
        radioButton.setOnClickListener(this);
        // Live TV gets the first focus, so D-pad navigation starts on that tile.
        liveTvLayout.requestFocus();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() already returns the host during onCreate, and onCreate runs before
        // onCreateView, so activity is set before any view code uses it.
        activity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read each time the view is created, so a rebuilt view picks up whatever connection the
        // activity currently holds.
        connectionInfo = DashBoardActivity.connectionInfo;
        View view = inflater.inflate(com.loottvpurple.main.purple.R.layout.fragment_purple_dashboard, container, false);
        // Records the layout name and the screen view for analytics before the views are built.
        DeviceInfoKt.touchAppName("Dashboard Purple layout", activity);
        DeviceInfoKt.getAnalytics().trackScreen("Purple layout");
        // bindViews must come before bindData and loadLiveChannels, because both write to the
        // views it finds.
        bindViews(view);
        bindData();
        loadLiveChannels();
        return view;
    }

    @SuppressLint("StaticFieldLeak")
    private void loadLiveChannels() {

        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... nothing) {
                // Runs off the main thread; the result is kept in the shared field so
                // onPostExecute can read it.
                liveChannels = ContentRepository.init(activity).getRecentLiveChannels();
                return null;
            }

            @Override
            public void onPostExecute(Void nothing) {
                super.onPostExecute(nothing);
                // A null list and an empty list both give false; only a list with at least one
                // channel shows the radio icon.
                if (liveChannels != null) {
                    if (!liveChannels.isEmpty()) {
                        hasLiveChannels = true;
                        radioButton.setVisibility(View.VISIBLE);
                    } else {
                        hasLiveChannels = false;
                    }
                } else {
                    hasLiveChannels = false;
                }
            }
        }.execute();
    }


    @SuppressLint("StaticFieldLeak")
    public void logout() {
        CommonMethods.switchProfile(activity, connectionInfo, remoteConfig);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel userInfo;
            String expiryText;

            @Override
            public Void doInBackground(final Void... nothing) {
                // connectionInfo must be non-null here; the callers reach this method only after
                // checking it.
                userInfo = ContentRepository.init(activity)
                        .getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(final Void result) {
                super.onPostExecute(result);
                if (userInfo != null) {
                    // An empty value, or the text NULL in any case, means no expiry and shows the
                    // unlimited string. Any other value is a number of seconds; one that does not
                    // parse shows N/A.
                    if (userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("") && !userInfo.getExpiry_date().equalsIgnoreCase("NULL")) {
                        try {
                            expiryText = UtilMethods.formatDate(Long.parseLong(
                                    userInfo.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expiryText = "N/A";
                        }
                    } else {
                        expiryText = activity.getString(com.loottvpurple.main.purple.R.string.str_unlimited);
                    }
                    // Debug log of the final expiry text before it is shown.
                    UtilMethods.logDebug("expire123_", String.valueOf(expiryText));
                    // An empty formatted result falls back to the unlimited text rather than
                    // leaving the field blank.
                    if (!TextUtils.isEmpty(expiryText)) {
                        expireDateText.setText(expiryText);
                    } else {
                        expireDateText.setText(activity.getString(com.loottvpurple.main.purple.R.string.str_unlimited));
                    }
                } else {
                    // When no record is stored for this connection, the unlimited text is shown as
                    // well.
                    expireDateText.setText(activity.getString(com.loottvpurple.main.purple.R.string.str_unlimited));
                }
            }
        }.execute();
    }


    @Override
    public void onClick(View v) {
        DeviceInfoKt.getAnalytics().trackClick(v, this);
        Intent intent = null;
        switch (v.getId()) {

            // The search tile and the search icon open the same universal search screen.
            case com.loottvpurple.main.purple.R.id.ll_search:
            case com.loottvpurple.main.purple.R.id.iv_search:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;

            case com.loottvpurple.main.purple.R.id.ll_epg:
                intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;

            case com.loottvpurple.main.purple.R.id.ll_vpn:
                // The rewarded ad is offered only when the user is not subscribed, an ad is loaded
                // and a reward is available. The in-app subscription flag is read from the
                // activity's own remoteConfig field, not the fragment's. Otherwise the VPN screen
                // opens when the config turns VPN on; without that, a no-permission toast is
                // shown.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardAvailable(activity.rewardedAd)) {
                    CommonMethods.showRewardedAd(activity, activity.getString(com.loottvpurple.main.purple.R.string.str_rewarded_unlock_vpn_header), activity.getString(com.loottvpurple.main.purple.R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                } else {
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        intent = new Intent(activity, SettingsFragmentActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("req_name", AppConstants.REQ_VPN);
                        intent.putExtra("req_tag", 19);

                        startActivity(intent);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(com.loottvpurple.main.purple.R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case com.loottvpurple.main.purple.R.id.ll_recording:
                // checkPlugin runs the share query first; openRecordingPlugin then does the real
                // matching and launch.
                checkPlugin();
                openRecordingPlugin();
                break;
            case com.loottvpurple.main.purple.R.id.ll_multi_screen:
                intent = new Intent(activity, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
            case com.loottvpurple.main.purple.R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;
            case com.loottvpurple.main.purple.R.id.ll_upgrade_to_premium:
                // requireActivity throws IllegalStateException if the fragment is detached; a
                // click normally arrives while it is attached.
                LoginNavigator.openUnlockMethod(requireActivity(), false);
                break;

            case com.loottvpurple.main.purple.R.id.ll_catch_up:
                // Catch-up opens only when UtilMethods.hasCatchUpAccess allows it for the current
                // config; otherwise a no-permission toast is shown.
                if (UtilMethods.hasCatchUpAccess(remoteConfig)) {
                    intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(com.loottvpurple.main.purple.R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;

            case com.loottvpurple.main.purple.R.id.ll_livetv:
                openCategory("live");
                break;
            case com.loottvpurple.main.purple.R.id.ll_movies:
                openCategory("movie");
                break;
            case com.loottvpurple.main.purple.R.id.ll_series:
                openCategory("series");
                break;
            // History and favourites use the same universal screen as search and differ only in
            // media_type.
            case com.loottvpurple.main.purple.R.id.ll_recent:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case com.loottvpurple.main.purple.R.id.ll_favourite:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_favourite");
                startActivity(intent);
                break;
            case com.loottvpurple.main.purple.R.id.iv_setting:
                // The system settings open only after the user confirms the warning dialog. The TV
                // settings component is used when that package is installed, otherwise the generic
                // settings action. A failed start shows a short toast instead of crashing.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(com.loottvpurple.main.purple.R.string.str_system_setting_warning),
                        new DialogCallbacks.DialogActionListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                try {
                                    if (UtilMethods.isPackageInstalled(activity, "com.android.tv.settings")) {
                                        Intent intent = new Intent();
                                        // The explicit TV settings intent is started in a new
                                        // task.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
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
                        });

                break;
            case com.loottvpurple.main.purple.R.id.iv_refresh:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_REFRESH);
                intent.putExtra("req_tag", 17);

                startActivity(intent);
                break;
            case com.loottvpurple.main.purple.R.id.iv_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_APP_LIST);
                intent.putExtra("req_tag", 22);

                startActivity(intent);
                break;
            case com.loottvpurple.main.purple.R.id.iv_lock_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);

                startActivity(intent);
                break;
            // The reminder list opens with the same catch_up media_type extra that the catch-up
            // tile uses.
            case com.loottvpurple.main.purple.R.id.iv_reminder_list:
                intent = new Intent(activity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            case com.loottvpurple.main.purple.R.id.iv_logout:
                // Logout asks for confirmation first. On confirm it clears EpgLoader.isActive
                // before logout switches the profile.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(com.loottvpurple.main.purple.R.string.str_logout_warning),
                        new DialogCallbacks.DialogActionListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                EpgLoader.isActive = false;
                                logout();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                break;

            case com.loottvpurple.main.purple.R.id.iv_switch_account:
                // Switching accounts has no confirmation; it also clears EpgLoader.isActive before
                // navigating.
                EpgLoader.isActive = false;
                CommonMethods.navigateAfterLogin(activity, connectionInfo, remoteConfig);
                break;
            case com.loottvpurple.main.purple.R.id.iv_wifi:
                // Opens the system Wi-Fi settings directly, without a confirmation dialog.
                Intent intentWifi = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intentWifi);
                break;
            case com.loottvpurple.main.purple.R.id.iv_radio:
                // Radio uses the live TV screen with the radio_streams media_type; the icon is
                // visible only after loadLiveChannels found channels.
                Intent radioIntent = new Intent(activity, LiveTVActivity.class);
                radioIntent.putExtra("connectionInfoModel", connectionInfo);
                radioIntent.putExtra("media_type", "radio_streams");
                startActivity(radioIntent);
                break;
            case com.loottvpurple.main.purple.R.id.ivNotification:
                // Opens the announcements screen for the current connection; the icon itself shows
                // only on non-TV devices.
                Intent notificationIntent = new Intent(activity, AnnouncementActivity.class);
                notificationIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(notificationIntent);
                break;
            default:
                break;
        }

    }

    @Override
    public void onAdsVisibilityChanged() {
        updateRemoveAdsVisibility();
    }

    /**
     * Shows the upgrade tile when UtilMethods.isShowRemoveAds is true and hides it otherwise. It
     * touches upgradePremiumLayout, so it is safe to call only after bindViews has run.
     */
    public final void updateRemoveAdsVisibility() {
        if (UtilMethods.isShowRemoveAds()) {
            upgradePremiumLayout.setVisibility(View.VISIBLE);
        } else {
            upgradePremiumLayout.setVisibility(View.GONE);
        }
    }

    // On a failed or inactive login, retries once through the player API with the saved credentials.
    public final ApiCallback createCallback(final String portal_url, final String origurl) {
        // Each request gets its own callback with fresh state. onResponse records an error message
        // when the reply cannot be used or the account is not active, and onSuccess reads that
        // message to choose between loading the expiry and starting the single retry.
        return new ApiCallback() {
            // Starts null for every new callback, so a retry's verdict does not depend on the
            // first attempt's message.
            public String errorMessage = null;
            public String accountStatus = null;
            public boolean accountActive = false;

            @Override
            @OptIn(markerClass = UnstableApi.class)
            public void onSuccess() {
                UtilMethods.logDebug("DashboardPurpleFragmentonSuccess", "onSuccess");
                UtilMethods.logDebug("DashboardPurpleFragmentjson_error", String.valueOf(errorMessage));
                // No error recorded: the response was accepted and any active-account data was
                // saved, so the stored record is read and shown.
                if (errorMessage == null) {
                    loadExpiryDate();
                } else {
                    // The retry has already happened, so even with an error the stored record, or
                    // the unlimited text when none exists, is shown.
                    if (loginRetried) {
                        loadExpiryDate();
                    }
                    // The message is cleared before any retry decision, so this callback never
                    // acts on the same error twice.
                    errorMessage = null;
                    if (!loginRetried) {
                        // The retry uses the static portalUrl rather than this method's
                        // parameters; an empty or null value means no retry happens.
                        String url = portalUrl;
                        if (url != null && !url.equalsIgnoreCase("")) {
                            loginRetried = true;
                            // A LinkedHashMap keeps insertion order, so username is added to the
                            // query before password.
                            HashMap<String, String> params = new LinkedHashMap<>();
                            params.put("username", connectionInfo.getUsername());
                            params.put("password", connectionInfo.getPassword());
                            new JsonRequestTask(activity, JsonRequestTask.GET,
                                    UtilMethods.appendQueryParams(portalUrl, params), null,
                                    createCallback("", "")).execute();
                        }
                    }
                }
            }

            @Override
            public void onStream(@Nullable InputStream inputStream) {
            }

            @Override
            public void onStart() {
            }

            @Override
            @OptIn(markerClass = UnstableApi.class)
            public void onError(String error, int errorcode) {
                // Only error codes 5 and 0 lead to the single retry, and only when no retry has
                // been made yet. Any other code, or a second failure, changes nothing, so the
                // expiry field keeps its current text.
                if ((errorcode == 5 || errorcode == 0) && !loginRetried) {
                    String url = portalUrl;
                    if (url != null && !url.equalsIgnoreCase("")) {
                        loginRetried = true;
                        HashMap<String, String> params = new LinkedHashMap<>();
                        params.put("username", connectionInfo.getUsername());
                        params.put("password", connectionInfo.getPassword());
                        new JsonRequestTask(activity, JsonRequestTask.GET,
                                UtilMethods.appendQueryParams(portalUrl, params), null,
                                createCallback("", "")).execute();
                    }
                }
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            @OptIn(markerClass = UnstableApi.class)
            public void onResponse(String response) {
                // A null response leaves errorMessage null, so onSuccess treats it as accepted and
                // loads the stored record.
                if (response != null) {
                    try {
                        JSONObject root = new JSONObject(response);
                        // The reply must contain a user_info object with a status key; without
                        // either, the unknown-error message is recorded.
                        if (root.has("user_info")) {
                            JSONObject userInfoJson = root.getJSONObject("user_info");
                            if (userInfoJson.has("status")) {
                                XstreamUserInfoModel userInfo = new XstreamUserInfoModel();
                                if (userInfoJson.has("username")) {
                                    userInfo.setUser_name(userInfoJson.getString("username"));
                                }
                                // Status is taken only when it is a JSON string; a numeric status
                                // leaves accountStatus null, so the account counts as inactive
                                // below.
                                if (userInfoJson.has("status") && userInfoJson.get("status") instanceof String) {
                                    accountStatus = userInfoJson.getString("status");
                                    userInfo.setAccount_status(userInfoJson.getString("status"));
                                }
                                // exp_date is copied only when it is a string; a numeric value or
                                // a JSON null leaves the expiry unset on the model.
                                if (userInfoJson.has("exp_date") && userInfoJson.get("exp_date") instanceof String) {
                                    userInfo.setExpiry_date(userInfoJson.getString("exp_date"));
                                }
                                if (userInfoJson.has("is_trial")) {
                                    // getString turns a numeric value into text, so both "0" and 0
                                    // map to No; any other value, including 1, maps to Yes.
                                    String isTrial = userInfoJson.getString("is_trial");
                                    if (isTrial != null && isTrial.equalsIgnoreCase("0")) {
                                        userInfo.setIs_trial("No");
                                    } else {
                                        userInfo.setIs_trial("Yes");
                                    }
                                }
                                if (userInfoJson.has("active_cons")) {
                                    userInfo.setActive_connection(userInfoJson.getString("active_cons"));
                                }
                                if (userInfoJson.has("created_at")) {
                                    userInfo.setCreated_at(userInfoJson.getString("created_at"));
                                }
                                if (userInfoJson.has("max_connections")) {
                                    userInfo.setMax_connection(userInfoJson.getString("max_connections"));
                                }
                                if (userInfoJson.has("allowed_output_formats")
                                        && userInfoJson.get("allowed_output_formats") instanceof JSONArray) {
                                    ArrayList<String> formats = new ArrayList<>();
                                    JSONArray formatsJson = userInfoJson.getJSONArray("allowed_output_formats");
                                    for (int i = 0; i < formatsJson.length(); i++) {
                                        String format = String.valueOf(formatsJson.get(i));
                                        if (!format.equalsIgnoreCase("rtmp")) {
                                            formats.add(format);
                                        }
                                    }
                                }
                                // server_info is optional; each of its fields is copied only when
                                // present.
                                if (root.has("server_info")) {
                                    JSONObject serverInfoJson = root.getJSONObject("server_info");
                                    if (serverInfoJson.has("timezone")) {
                                        userInfo.setTimezone(serverInfoJson.getString("timezone"));
                                    }
                                    if (serverInfoJson.has("url")) {
                                        userInfo.setUrl(serverInfoJson.getString("url"));
                                    }
                                    if (serverInfoJson.has("port")) {
                                        userInfo.setPort(serverInfoJson.getString("port"));
                                    }
                                    if (serverInfoJson.has("https_port")) {
                                        userInfo.setHttps_port(serverInfoJson.getString("https_port"));
                                    }
                                    if (serverInfoJson.has("server_protocol")) {
                                        userInfo.setServer_protocol(serverInfoJson.getString("server_protocol"));
                                    }
                                    if (serverInfoJson.has("rtmp_port")) {
                                        userInfo.setRtmp_port(serverInfoJson.getString("rtmp_port"));
                                    }
                                    if (serverInfoJson.has("timestamp_now")) {
                                        userInfo.setTimestamp_now(serverInfoJson.getString("timestamp_now"));
                                    }
                                    if (serverInfoJson.has("time_now")) {
                                        userInfo.setTime_now(serverInfoJson.getString("time_now"));
                                    }
                                }
                                // Active status, in any letter case, links the user info to this
                                // connection's uid and saves it. The connection's stored expiry is
                                // updated when exp_date is present, then the connection is
                                // persisted. loadExpiryDate later reads this saved record.
                                if (accountStatus != null && accountStatus.equalsIgnoreCase("Active")) {
                                    accountActive = true;
                                    userInfo.setConnection_id(connectionInfo.getUid());
                                    ContentRepository.init(activity).saveXstreamInfo(userInfo);
                                    if (userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().isEmpty()) {
                                        connectionInfo.setExpire_date(Long.parseLong(userInfo.getExpiry_date()));
                                    }
                                    ContentRepository.init(activity).updateConnectionInfo(connectionInfo);
                                } else {
                                    // A missing or non-active status records the no-longer-active
                                    // message, which onSuccess treats as a failure and may retry.
                                    accountActive = false;
                                    errorMessage = activity.getString(com.loottvpurple.main.purple.R.string.str_error_account_no_longer_active);
                                }
                            } else {
                                errorMessage = activity.getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
                            }
                        } else {
                            errorMessage = activity.getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unparseable JSON records the unknown-error message, so onSuccess handles
                        // it like any other failed reply.
                        errorMessage = activity.getString(com.loottvpurple.main.purple.R.string.str_error_unknown);
                    }
                }
            }

            @Override
            public RequestBody getRequestBody() {
                // Builds a multipart form with the username and password read from the connection
                // each time the body is requested.
                return new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("username", connectionInfo.getUsername())
                        .addFormDataPart("password", connectionInfo.getPassword()).build();
            }
        };
    }

}
