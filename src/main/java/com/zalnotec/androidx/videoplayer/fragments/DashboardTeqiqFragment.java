/*
 * Builds the dashboard screen of a video player: a grid of tiles (live TV, movies, series, EPG,
 * catch-up, recording, search, settings and others) plus a row of icon buttons, an account name,
 * an expiry date and a scrolling ticker. `onCreate` takes the host activity and the connection
 * from `DashBoardActivity`'s static field. `onCreateView` inflates the layout, wires the views in
 * `initViews`, then fills them in `bindData`. `bindData` sets icon visibility from the remote
 * config and the app name, reads the expiry date, and starts the ticker. Every click goes to the
 * single `onClick`, which opens another activity, a system screen, a dialog or the recording
 * plugin.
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
import com.zalnotec.androidx.videoplayer.activities.MultiScreenActivity;
import com.zalnotec.androidx.videoplayer.activities.RemainderListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ColorModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.TeqiqDashboardTextView;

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
 * Dashboard fragment that also serves as the click listener for all of its tiles and icons, so one
 * `onClick` handles every view registered in `initViews`.
 */
public class DashboardTeqiqFragment extends Fragment implements View.OnClickListener {

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "DashboardTeqiqFragment";

    /**
     * Filled from the arguments bundle in `onCreate` when the fragment was built through
     * `newInstance`; both stay null otherwise.
     */
    public String param1;
    public String param2;

    //model
    public ConnectionInfoModel connectionInfo;
    /**
     * Set in `bindData` from the application-wide remote config and then read by the click
     * handlers, so clicks see the value captured when the view was created.
     */
    public RemoteConfigModel remoteConfig;

    //views
    public TeqiqDashboardTextView liveTvView, moviesView, seriesView, epgView, catchUpView, recordingView, multiScreenView, searchView, appListView, settingsView, wifiSettingView, androidSettingView;
    public RelativeLayout tickerLayout;
    public ImageView appListIcon, searchIcon, settingIcon, notificationIcon, reminderIcon,
            logoutIcon, appLogoIcon, wifiIcon, switchAccountIcon, lockAppListIcon, refreshIcon;
    public TextView tickerTitleView, accountNameView, expireDateView;

    //context
    public DashBoardActivity activity;

    /**
     * Ticker content parsed from the notifications JSON in preferences; null when no JSON is
     * stored, which hides the ticker.
     */
    public ModelNotifications notifications;
    public MarqueeView tickerTextView;

    public DashboardTeqiqFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardTeqiqFragment.
     */
    public static DashboardTeqiqFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle rather than constructor fields, so the framework can restore
        // them when it recreates the fragment with the empty constructor.
        DashboardTeqiqFragment fragment = new DashboardTeqiqFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the host to be a `DashBoardActivity`; any other host throws
        // `ClassCastException` here.
        activity = (DashBoardActivity) getActivity();
        // The connection is copied from the activity's static field once, so later changes to that
        // field are not seen by this fragment's click handlers.
        connectionInfo = DashBoardActivity.connectionInfo;
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamType(final String stream_type) {
        // Delegates live, movie and series opening to a shared helper with the stream type string
        // ("live", "movie" or "series") chosen in `onClick`.
        UtilMethods.openStreamType(activity, connectionInfo, stream_type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_dashboard_teqiq, container, false);
        // Records this layout name and screen view for analytics before any view is bound.
        DeviceInfoKt.touchAppName("Dashboard TeqIQ layout", activity);
        DeviceInfoKt.getAnalytics().trackScreen("TeqIQ layout");
        // `initViews` must run before `bindData`, because `bindData` writes to view fields that
        // `initViews` assigns; the reverse order would throw `NullPointerException`.
        initViews(view);
        bindData();
        return view;
    }

    private void bindData() {
        // Loads the logo stored under the "app_logo" key, with the bundled wide logo as the
        // fallback drawable.
        CommonMethods.loadImageFromDb(activity, "app_logo", appLogoIcon, R.drawable.logo_wide);

        // Stored in the field so that `bindTicker` and the click handlers can use the same config
        // object.
        remoteConfig = MyApplication.getRemoteConfig();

        String appName = MyApplication.getInstance().getPrefManager().getAppName();

        // First decision on switch-account versus logout: a case-insensitive match on one specific
        // app name shows switch-account and hides logout. When the remote config is present, the
        // checks below overwrite this choice.
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")){
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }


        // Shows the profile name when a connection exists, otherwise the "unknown" string from the
        // player library's resources.
        if (DashBoardActivity.connectionInfo != null)
            CommonMethods.showProfileName(accountNameView, DashBoardActivity.connectionInfo);
        else
            accountNameView.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));

        // Each flag below toggles exactly one view between VISIBLE and GONE. With a null config
        // none of them run, and the views keep their layout defaults.
        if (remoteConfig != null) {
            if (remoteConfig.getRemind_me())
                reminderIcon.setVisibility(View.VISIBLE);
            else reminderIcon.setVisibility(View.GONE);

            if (remoteConfig.isShowWIFI())
                wifiIcon.setVisibility(View.VISIBLE);
            else wifiIcon.setVisibility(View.GONE);

            if (remoteConfig.isShowSettings())
                settingIcon.setVisibility(View.VISIBLE);
            else settingIcon.setVisibility(View.GONE);

            if (remoteConfig.isShowAppList())
                appListView.setVisibility(View.VISIBLE);
            else appListView.setVisibility(View.GONE);

            if (remoteConfig.isPrivate_menu())
                lockAppListIcon.setVisibility(View.VISIBLE);
            else lockAppListIcon.setVisibility(View.GONE);

            //If existing user account is locked
            if (UtilMethods.isAccountLocked(remoteConfig)) {
                // The locked check overwrites the app-name choice above. For example, a locked
                // account under the matching app name ends with logout shown and switch-account
                // hidden.
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

            // The access check runs last and can only force switch-account on. So when access is
            // granted, switch-account is shown even if the locked check just hid it.
            if (AccessChecker2.hasAccess(remoteConfig, DashBoardActivity.connectionInfo)) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }

        // Code-mode connections carry their server info as a JSON string, so the expiry date is
        // parsed locally. Other connections read it from the repository on a background thread in
        // `fetchExpiryDate`. With no connection, neither runs and the expiry view keeps its layout
        // text.
        if (connectionInfo != null)
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    // Gson returns null for a null or empty JSON string, which the null check
                    // below turns into "N/A".
                    ModelServerinfo serverinfomodel = new Gson()
                            .fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);

                    if (serverinfomodel != null) {
                        if (serverinfomodel.getUserInfo() != null && serverinfomodel.getUserInfo().getExpDate() != null) {
                            // The expiry date is a string of epoch seconds; multiplying by 1000
                            // gives the milliseconds `formatDate` takes. For example, "1000"
                            // becomes 1000000 ms, then formatted as day, short month, year.
                            String expiryDate = UtilMethods.formatDate(Long.parseLong(serverinfomodel.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                            expireDateView.setText(expiryDate);
                        } else
                            expireDateView.setText("N/A");
                    } else expireDateView.setText("N/A");
                } catch (Exception e) {
                    // Any failure in parsing, such as malformed JSON or a non-numeric expiry date,
                    // falls back to "N/A" instead of crashing the view setup.
                    e.printStackTrace();
                    expireDateView.setText("N/A");
                }
            } else fetchExpiryDate();
        // Runs after `remoteConfig` is assigned above, because the ticker's visibility depends on
        // it.
        bindTicker();
    }

    private void bindTicker() {
        // Parses the stored notifications JSON each time the view is created; a null result hides
        // the ticker below.
        notifications = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
        if (notifications != null) {
            // The ticker is shown only when both a notification exists and the remote config
            // enables the dashboard ticker. The title and message come from the notification, and
            // the marquee starts scrolling right away.
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleView.setText(notifications.getTitle());
                tickerTextView.setText(notifications.getMsg());
                tickerTextView.start();
            } else tickerLayout.setVisibility(View.GONE);
        } else tickerLayout.setVisibility(View.GONE);
    }

    @SuppressLint("StaticFieldLeak")
    private void fetchExpiryDate() {
        // The repository read happens in `doInBackground`, off the main thread. The view update
        // happens in `onPostExecute`, which writes to the view. Results are kept in the task's own
        // fields between those two steps.
        new BackgroundTask<Void, Void>() {
            XstreamUserInfoModel userInfo;
            String expireDate;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // A null user-info result leaves the expiry view unchanged, so it keeps whatever
                // the layout or an earlier bind set.
                if (userInfo != null) {
                    if (userInfo != null && userInfo.getExpiry_date() != null && !userInfo.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            // The stored expiry is epoch seconds as text; a non-numeric value is
                            // caught and shown as "N/A".
                            long time = Long.parseLong(userInfo.getExpiry_date());
                            expireDate = UtilMethods.formatDate(time * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expireDate = "N/A";
                        }
                    } else {
                        // A missing or empty expiry value is shown as the "unlimited" string, not
                        // as "N/A".
                        expireDate = getDashboardActivity(DashboardTeqiqFragment.this).getString(R.string.str_unlimited);
                    }
                    UtilMethods.logValue("expire123_", String.valueOf(expireDate));
                    // A second guard in case `formatDate` returns an empty string, which also
                    // falls back to "unlimited".
                    if (!TextUtils.isEmpty(expireDate)) {
                        getExpireDateView(DashboardTeqiqFragment.this).setText(expireDate);
                    } else {
                        getExpireDateView(DashboardTeqiqFragment.this).setText(getDashboardActivity(DashboardTeqiqFragment.this).getString(R.string.str_unlimited));
                    }
                }
            }

            @Override
            public Void doInBackground(Void... params) {
                // Looks up the user info by the connection's uid. It goes through the static
                // accessors because this code runs inside the anonymous task, not the fragment
                // itself.
                userInfo = ContentRepository.init(getDashboardActivity(DashboardTeqiqFragment.this)).getXstreamUserInfo(getConnectionInfo(DashboardTeqiqFragment.this).getUid());
                return null;
            }

        }.execute();
    }

    /**
     * Opens the recording list in the external recording plugin when that package is installed;
     * otherwise opens the settings screen where the plugin can be obtained.
     */
    private void shareRecordingList() {
        if (CommonMethods.isPackageInstalled(activity, AppConstants2.recordingPackage)) {
            List<Intent> targetShareIntents = new ArrayList<Intent>();
            PackageManager pm = activity.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");

            // Lists every activity that accepts `ACTION_SEND` for any MIME type; only those from
            // the recording package are kept below.
            List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);

            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo resInfo = resInfos.get(i);
                String packageName = resInfo.activityInfo.packageName;

                // Matching uses `contains`, so any package whose name includes the recording
                // package name counts, not just an exact match.
                if (packageName.contains(AppConstants2.recordingPackage)) {

                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    // The dashboard's theme colors are packed into a model and sent as JSON, so
                    // the plugin can draw its list in the same colors.
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(activity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(activity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(activity.getResources().getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(activity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(activity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(activity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    colorModel.setTab_selected(activity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color));

                    Gson g = new Gson();
                    // The remote config goes along as JSON too; Gson writes the literal "null"
                    // when `remoteConfig` is null.
                    String remoteConfigModelforrecording = g.toJson(remoteConfig);

                    String colorModelforrecording = g.toJson(colorModel);
                    Bundle bundle = new Bundle();
                    bundle.putString("colorModelforrecording", colorModelforrecording);
                    bundle.putString("remoteConfigModelforrecording", remoteConfigModelforrecording);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants2.backgroundImage);
                    intent.putExtra("showrecordinglist", bundle);
                    // Also passes the path mode, this app's package name and the saved recording
                    // path, so the plugin can find the recordings.
                    intent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                    intent.putExtra("pkgname", activity.getPackageName());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getSavedPath());

                    intent.setPackage(packageName);
                    targetShareIntents.add(intent);
                }
            }
            // No matching activity means nothing is launched; the only trace is a line on standard
            // output.
            if (targetShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first matching intent becomes the chooser's main target, and the rest go in
                // as extra initial choices. For example, with two matches, `remove(0)` takes the
                // first and the array holds the second.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }

        } else {

            // Fallback when the plugin is missing: the settings screen opens on the recording
            // request with tag 12 and a "Recording Plugin" label.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);

            intent.putExtra("req_name", AppConstants.REQ_RECORDING);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("reqfor", "Recording Plugin");
            activity.startActivity(intent);

        }
    }

    @Override
    public void onClick(View v) {
        // Every click is recorded for analytics before the dispatch, including clicks on ids that
        // have no case below.
        DeviceInfoKt.getAnalytics().trackClick(v, this);
        // Dispatches on view id. Several cases share one branch, so an icon and its matching tile,
        // such as search or Wi-Fi, behave the same.
        switch (v.getId()) {
            case R.id.iv_search:
            case R.id.ll_search:
                Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_search");
                startActivity(intent);
                break;
            case R.id.ll_livetv:
                openStreamType("live");
                break;
            case R.id.ll_movies:
                openStreamType("movie");
                break;
            case R.id.ll_series:
                openStreamType("series");
                break;
            case R.id.ll_epg:
                intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case R.id.ll_recent:
                intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "universal_history");
                startActivity(intent);
                break;
            case R.id.ll_catch_up:
                // Catch-up opens the category list only when the remote config allows it;
                // otherwise a long "no permission" toast is shown.
                if (UtilMethods.isCatchUpAllowed(remoteConfig)) {
                    intent = new Intent(activity, CategoryListActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("media_type", "catch_up");
                    startActivity(intent);
                } else
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                break;
            case R.id.ll_multi_screen:
                Intent multi_screen = new Intent(activity, MultiScreenActivity.class);
                multi_screen.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multi_screen);
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;
            case R.id.iv_setting:
            case R.id.ll_android_setting:
                // System settings open only after the user confirms a warning dialog; cancel just
                // dismisses it.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            // The TV settings app is launched directly by component when
                            // installed, otherwise the generic `Settings.ACTION_SETTINGS` screen.
                            // Any launch failure shows a short error toast instead of crashing.
                            if (UtilMethods.isPackageInstalled(getDashboardActivity(DashboardTeqiqFragment.this), "com.android.tv.settings")) {
                                Intent intent1 = new Intent();
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ComponentName cn = new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings");
                                intent1.setComponent(cn);
                                startActivity(intent1);
                            } else{
                                Intent intent1 = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getDashboardActivity(DashboardTeqiqFragment.this), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_vpn:
                // A rewarded ad to unlock VPN is offered only when all of these hold: the user is
                // not subscribed, an ad is loaded, the activity's own config enables in-app
                // subscription, and a reward is available. This mixes the fragment's
                // `remoteConfig` with `activity.remoteConfig`.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null
                        && activity.remoteConfig.getSub_in_app_status()
                        && CommonMethods.isRewardAvailable(activity.rewardedAd)) {
                    CommonMethods.showRewardedAd(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header),
                            activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                } else if (remoteConfig != null && remoteConfig.isIs_vpn_on()){
                    Intent intent2 = new Intent(activity, SettingsFragmentActivity.class);
                    intent2.putExtra("connectionInfoModel", connectionInfo);
                    intent2.putExtra("req_name", AppConstants.REQ_VPN);
                    intent2.putExtra("req_tag", 19);
                    startActivity(intent2);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_wifi_setting:
            case R.id.iv_wifi:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.iv_switch_account:
                // Clears the EPG loader's active flag before navigating away, the same as logout
                // does.
                EpgLoader.isActive = false;
                CommonMethods.navigateAfterLogin(activity, connectionInfo, remoteConfig);
                break;
            case R.id.iv_logout:
                // Logout needs confirmation. On confirm, the EPG loader flag is cleared first and
                // then `logout` runs; cancel just dismisses.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning), new DialogCallbacks.DialogActionListener() {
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
            case R.id.iv_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            case R.id.ll_app_list:
                // The on-demand tile launches a fixed external package.
                // `getLaunchIntentForPackage` can still return null for an installed package with
                // no launcher entry, so that case is skipped silently.
                if (UtilMethods.isPackageInstalled(activity, "com.teqiq.teqiqondemand")) {
                    Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.teqiq.teqiqondemand");
                    if (launchIntent != null) {
                        activity.startActivity(launchIntent);//null pointer check in case package name was not found
                    }
                } else
                    Toast.makeText(activity, activity.getString(R.string.str_error_app_not_installed), Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_lock_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_LOCK_APP_LIST);
                intent.putExtra("req_tag", 23);
                startActivity(intent);
                break;
            // The refresh icon and the other icon actions reuse `SettingsFragmentActivity`, told
            // apart by `req_name` and a numeric `req_tag`.
            case R.id.iv_refresh:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_REFRESH);
                intent.putExtra("req_tag", 17);
                startActivity(intent);
                break;
            case R.id.ll_recording:
                shareRecordingList();
                break;
            case R.id.iv_reminder_list:
                intent = new Intent(activity, RemainderListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("media_type", "catch_up");
                startActivity(intent);
                break;
            case R.id.ll_upgrade_to_premium:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_PREMIUM);
                intent.putExtra("req_tag", 20);
                startActivity(intent);
                break;
            case R.id.ll_account:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("req_name", AppConstants.REQ_ACCOUNT);
                intent.putExtra("req_tag", 1);
                startActivity(intent);
                break;
            case R.id.ivNotification:
                intent = new Intent(activity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(intent);
                break;
        }
    }

    /**
     * Static accessor that lets the anonymous task and dialog callbacks reach this fragment's
     * activity through an explicit instance.
     */
    public static DashBoardActivity getDashboardActivity(DashboardTeqiqFragment dashboardTeqiqFragment) {
        return dashboardTeqiqFragment.activity;
    }

    /**
     * Static accessor used by the background task's `onPostExecute` to write the formatted expiry
     * date.
     */
    public static TextView getExpireDateView(DashboardTeqiqFragment dashboardTeqiqFragment) {
        return dashboardTeqiqFragment.expireDateView;
    }

    /**
     * Static accessor used by the background task to get the connection whose uid keys the
     * user-info lookup.
     */
    public static ConnectionInfoModel getConnectionInfo(DashboardTeqiqFragment dashboardTeqiqFragment) {
        return dashboardTeqiqFragment.connectionInfo;
    }

    /**
     * Every `findViewById` here must find its id in the inflated layout; a missing id leaves the
     * field null, and the `setup` or listener calls below would then throw.
     */
    private void initViews(View view) {
        liveTvView = view.findViewById(R.id.ll_livetv);
        moviesView = view.findViewById(R.id.ll_movies);
        seriesView = view.findViewById(R.id.ll_series);
        epgView = view.findViewById(R.id.ll_epg);
        settingsView = view.findViewById(R.id.ll_settings);
        catchUpView = view.findViewById(R.id.ll_catch_up);
        recordingView = view.findViewById(R.id.ll_recording);
        multiScreenView = view.findViewById(R.id.ll_multi_screen);
        searchView = view.findViewById(R.id.ll_search);
        appListView = view.findViewById(R.id.ll_app_list);
        wifiSettingView = view.findViewById(R.id.ll_wifi_setting);
        androidSettingView = view.findViewById(R.id.ll_android_setting);

        //ticker
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitleView = view.findViewById(R.id.txt_tickertitle);
        tickerTextView = view.findViewById(R.id.txttickertext);

        //icons
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameView = view.findViewById(R.id.tv_account_name);
        expireDateView = view.findViewById(R.id.tv_expire_date);
        appLogoIcon = view.findViewById(R.id.app_logo);
        reminderIcon = view.findViewById(R.id.iv_reminder_list);

        // On focus, each icon scales by 1.7; this matters for D-pad navigation, where focus shows
        // the current selection.
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);
        // Each tile gets its label, a text size of 15, an icon drawable and an image size read
        // from a dimension resource and cut down to int pixels.
        liveTvView.setup(activity.getString(R.string.str_teqiq_live_tv), 15,
                R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesView.setup(activity.getString(R.string.str_dashboard_movie), 15,
                R.drawable.new_ic_movies, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        seriesView.setup(activity.getString(R.string.str_dashboard_tvshows), 15,
                R.drawable.new_ic_series, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        appListView.setup(activity.getString(R.string.str_teqiq_on_demand), 15,
                R.drawable.ic_settings_app, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        epgView.setup(activity.getString(R.string.str_teqiq_epg), 15,
                R.drawable.new_ic_epg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsView.setup(activity.getString(R.string.str_teqiq_app_setting), 15,
                R.drawable.new_ic_settings, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpView.setup(activity.getString(R.string.str_dashboard_catch_up), 15,
                R.drawable.new_ic_catch_up, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingView.setup(activity.getString(R.string.str_teqiq_recording), 15,
                R.drawable.new_ic_recording, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenView.setup(activity.getString(R.string.str_dashboard_multi_screen), 15,
                R.drawable.new_ic_multi_screen, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchView.setup(activity.getString(R.string.str_search), 15,
                R.drawable.ic_search_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        wifiSettingView.setup(activity.getString(R.string.str_teqiq_wifi_setting), 15,
                R.drawable.ic_search_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        androidSettingView.setup(activity.getString(R.string.str_teqiq_android_setting), 15,
                R.drawable.ic_search_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));

        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);

        // The notification icon is hidden when notifications are turned off for this app, and
        // shown otherwise.
        if (!UtilMethods.isNotificationDisabled(activity))
            notificationIcon.setVisibility(View.VISIBLE);
        else notificationIcon.setVisibility(View.GONE);

        // The remaining icons get the same 1.7 focus scale as the reminder and notification icons.
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingIcon.setOnFocusChangeListener(new FocusScaleListener(settingIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));

        // Registers the fragment as the click listener on all tiles and icons, so each tap lands
        // in `onClick`.
        appListView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        liveTvView.setOnClickListener(this);
        moviesView.setOnClickListener(this);
        seriesView.setOnClickListener(this);
        epgView.setOnClickListener(this);
        catchUpView.setOnClickListener(this);
        recordingView.setOnClickListener(this);
        multiScreenView.setOnClickListener(this);
        settingsView.setOnClickListener(this);
        wifiSettingView.setOnClickListener(this);
        androidSettingView.setOnClickListener(this);

        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);

        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);

        // Gives the live TV tile initial focus, so D-pad navigation starts there.
        liveTvView.requestFocus();
    }

    @SuppressLint("StaticFieldLeak")
    public void logout() {
        // Passes the connection and remote config to the shared helper that logs out and restarts
        // the app.
        CommonMethods.logoutAndRestart(activity, connectionInfo, remoteConfig);
    }
}
