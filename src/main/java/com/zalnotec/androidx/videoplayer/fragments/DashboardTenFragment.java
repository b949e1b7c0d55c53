/*
 * Builds one dashboard screen inside DashBoardActivity and routes each tile or icon press to
 * another screen. onCreate keeps the host activity, and onCreateView copies the activity's static
 * connection, then runs bindViews, bindData and loadLiveChannels in that order. bindData sets icon
 * visibility from the stored app name and the remote config, shows the expiry date (parsed here or
 * loaded in the background) and shows the ticker. The fields activity, connectionInfo and
 * remoteConfigModel are set during these steps and read later by onClick, so clicks rely on the
 * view having been created first.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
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

import unnamed.AppConstants;
import unnamed.DialogUtils;
import unnamed.CommonMethods;
import unnamed.EpgLoader;
import unnamed.DialogCallbacks;
import unnamed.FocusScaleListener;
import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import unnamed.AccessChecker2;
import unnamed.DeviceInfoKt;

/**
 * Every clickable view is wired to this fragment itself, and onClick tells them apart by view id.
 */
public class DashboardTenFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "DashboardPurpleFragment";
    public ImageView ivRadio;
    /**
     * Replaced as a whole by the background query in loadLiveChannels, so it can become null if
     * the repository returns null.
     */
    public List<LiveChannelModel> liveChannels = new ArrayList<>();
    public boolean hasChannels=false;

    /**
     * Asks the repository for recent live channels off the UI path, then shows the radio icon only
     * if at least one channel came back; for a null or empty result the icon keeps whatever
     * visibility the layout gave it.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadLiveChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Reads through the activity field, so this must run after onCreate has set it;
                // onCreateView calls it last for that reason.
                liveChannels = ContentRepository.init(activity).getRecentLiveChannels();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Null and empty results end the same way: hasChannels is false and ivRadio is not
                // touched.
                if(liveChannels!=null){
                    if(!liveChannels.isEmpty()){
                        hasChannels=true;
                        ivRadio.setVisibility(View.VISIBLE);
                    }else{
                        hasChannels=false;
                    }
                }else{
                    hasChannels=false;
                }


            }
        }.execute();
    }

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String mParam1;
    public String mParam2;

    public DashboardTenFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings in the arguments bundle rather than in fields, so they are kept when the
     * framework re-creates the fragment; onCreate reads them back under the same keys.
     */
    public static DashboardTenFragment newInstance(String param1, String param2) {
        DashboardTenFragment fragment = new DashboardTenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public LinearLayout llMovies, llSearch, llSeries, llLiveTv, llEpg, llVpn, llRecent, llFavourite, llSettings, llCatchUp,
            llRecording,llMultiScreen,llUpgradeToPremium;
    public ImageView ivAppList,ivSwitchAccount, ivSearch, ivSetting, ivRefresh, ivWifi, ivLogout,ivLockAppList,appLogo,ivReminderList;

    public ConnectionInfoModel connectionInfo;
    public TextView tvAccountName, tvExpireDate, txtTickerTitle;
    public MarqueeView txtTickerText;
    public RelativeLayout rlTickerInfo;

    /**
     * Set once in onCreate by casting the host, so this fragment can only be hosted by
     * DashBoardActivity; any other host throws ClassCastException there.
     */
    public DashBoardActivity activity;

    public ModelNotifications modelNotifications;
    public ImageView ivNotification;



    /**
     * Taken from the application in bindData and read again by onClick, so menu actions see the
     * config as it was when the view was bound.
     */
    public RemoteConfigModel remoteConfigModel;

    /**
     * Runs before onCreateView, so activity and the two parameters are ready by the time the views
     * are bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Records the screen with the analytics helpers, then builds the view; bindViews must come
     * before bindData because bindData writes into the views it looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DeviceInfoKt.touchAppName("Dashboard 10 layout", activity);
        DeviceInfoKt.getAnalytics().trackScreen("10 layout");
        // Copies the reference held in the activity's static field at this moment; if the static
        // changes later, this fragment keeps the older connection until its view is created again.
        connectionInfo = DashBoardActivity.connectionInfo;
        View view = inflater.inflate(R.layout.fragment_m3u_purple_dashboard, container, false);
        bindViews(view);
        bindData();
        loadLiveChannels();
        return view;
    }

    /**
     * Looks up every tile and icon in the inflated layout, gives the header icons the same focus
     * listener and factor, and registers this fragment as the click listener for all of them.
     */
    @SuppressLint("StaticFieldLeak")
    private void bindViews(View view) {
        llLiveTv = view.findViewById(R.id.ll_livetv);
        llMovies = view.findViewById(R.id.ll_movies);
        llSeries = view.findViewById(R.id.ll_series);
        llEpg = view.findViewById(R.id.ll_epg);
        llVpn = view.findViewById(R.id.ll_vpn);
        llRecent = view.findViewById(R.id.ll_recent);
        llFavourite = view.findViewById(R.id.ll_favourite);
        llSettings = view.findViewById(R.id.ll_settings);
        llCatchUp = view.findViewById(R.id.ll_catch_up);
        llRecording = view.findViewById(R.id.ll_recording);
        llUpgradeToPremium = view.findViewById(R.id.ll_upgrade_to_premium);
        llMultiScreen = view.findViewById(R.id.ll_multi_screen);
        llSearch = view.findViewById(R.id.ll_search);

        ivAppList=view.findViewById(R.id.iv_app_list);
        ivSwitchAccount = view.findViewById(R.id.iv_switch_account);
        ivLogout = view.findViewById(R.id.iv_logout);
        ivSearch = view.findViewById(R.id.iv_search);
        ivSetting = view.findViewById(R.id.iv_setting);
        ivRefresh = view.findViewById(R.id.iv_refresh);
        ivWifi = view.findViewById(R.id.iv_wifi);
        tvAccountName = view.findViewById(R.id.tv_account_name);
        tvExpireDate = view.findViewById(R.id.tv_expire_date);
        appLogo=view.findViewById(R.id.app_logo);
        rlTickerInfo=view.findViewById(R.id.rl_tickerinfo);
        txtTickerTitle=view.findViewById(R.id.txt_tickertitle);
        txtTickerText=view.findViewById(R.id.txttickertext);
        ivLockAppList=view.findViewById(R.id.iv_lock_app_list);
        ivReminderList=view.findViewById(R.id.iv_reminder_list);
        ivRadio=view.findViewById(R.id.iv_radio);

        // The same factor of 1.7 is used for every header icon, so they react alike when focus
        // moves across them with a remote.
        ivAppList.setOnFocusChangeListener(new FocusScaleListener(ivAppList,1.7f));
        ivSearch.setOnFocusChangeListener(new FocusScaleListener(ivSearch,1.7f));
        ivSetting.setOnFocusChangeListener(new FocusScaleListener(ivSetting,1.7f));
        ivWifi.setOnFocusChangeListener(new FocusScaleListener(ivWifi,1.7f));
        ivRefresh.setOnFocusChangeListener(new FocusScaleListener(ivRefresh,1.7f));
        ivLogout.setOnFocusChangeListener(new FocusScaleListener(ivLogout,1.7f));
        ivSwitchAccount.setOnFocusChangeListener(new FocusScaleListener(ivSwitchAccount,1.7f));
        ivLockAppList.setOnFocusChangeListener(new FocusScaleListener(ivLockAppList,1.7f));
        ivReminderList.setOnFocusChangeListener(new FocusScaleListener(ivReminderList,1.7f));
        ivRadio.setOnFocusChangeListener(new FocusScaleListener(ivRadio,1.7f));

        ivNotification = view.findViewById(R.id.ivNotification);
        ivNotification.setOnFocusChangeListener(new FocusScaleListener(ivNotification, 1.7f));
        ivNotification.setOnClickListener(this);
        // The notification icon is shown on phones and tablets and hidden on TV devices, so only
        // non-TV users can open announcements from here.
        if (!UtilMethods.isTvDevice(activity)) {
            ivNotification.setVisibility(View.VISIBLE);
        } else {
            ivNotification.setVisibility(View.GONE);
        }
        llSearch.setOnClickListener(this);
        llLiveTv.setOnClickListener(this);
        llMovies.setOnClickListener(this);
        llSeries.setOnClickListener(this);
        llEpg.setOnClickListener(this);
        llVpn.setOnClickListener(this);
        llFavourite.setOnClickListener(this);
        llCatchUp.setOnClickListener(this);
        llRecording.setOnClickListener(this);
        llMultiScreen.setOnClickListener(this);
        llSettings.setOnClickListener(this);
        llUpgradeToPremium.setOnClickListener(this);
        ivSwitchAccount.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        llRecent.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        ivWifi.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        ivLogout.setOnClickListener(this);
        ivAppList.setOnClickListener(this);
        ivLockAppList.setOnClickListener(this);
        ivReminderList.setOnClickListener(this);
        ivRadio.setOnClickListener(this);

        // Gives the Live TV tile the first focus, so a D-pad user starts on it without touching
        // the screen.
        llLiveTv.requestFocus();
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... accStr) {
                List<LiveChannelModel> dbLiveChannelList = ContentRepository.init(activity).listLiveChannels();

                for (LiveChannelModel livechannelmodel : dbLiveChannelList) {
                }
                return "";


            }

        }.execute();
    }

    /**
     * Fills the header and sets icon visibility in layers, where a later check overrides an
     * earlier one for the same view. Example for the account icons: the app name matches, so
     * switch-account is shown; Xtream mode then hides it and shows logout; if AccessChecker2
     * allows access, switch-account is shown again.
     */
    private void bindData() {
        CommonMethods.loadImageFromDb(activity, "app_logo", appLogo,R.drawable.logo_wide);
        // Kept in a field because the ticker check and the click handlers read it after this
        // method returns.
        remoteConfigModel = MyApplication.getRemoteConfig();

        //check app name

        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        // A null app name falls into the else branch, so logout is the default; the remote config
        // block below can still override this.
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")) {
            ivSwitchAccount.setVisibility(View.VISIBLE);
            ivLogout.setVisibility(View.GONE);
        } else {
            ivSwitchAccount.setVisibility(View.GONE);
            ivLogout.setVisibility(View.VISIBLE);
        }
        // Reads the activity's own remoteConfig, which is a different field from
        // remoteConfigModel. The upgrade tile needs all of these: a non-null name and config,
        // in-app subscription enabled, the matching app name, and not subscribed. Any single
        // failed condition hides it.
        if (appName != null && activity.remoteConfig != null && activity.remoteConfig.getSub_in_app_status() && appName.equalsIgnoreCase("Purple IPTV") && !activity.remoteConfig.isIs_subscribed()) {
            llUpgradeToPremium.setVisibility(View.VISIBLE);
        } else {
            llUpgradeToPremium.setVisibility(View.GONE);

        }

        // With no connection the account label shows the generic unknown string instead of a
        // profile name.
        if (connectionInfo != null) {
            CommonMethods.showProfileName(tvAccountName, connectionInfo);
        } else {
            tvAccountName.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }

        // With a null config none of the icon toggles below run, so wifi, settings, app list, lock
        // and reminder icons keep their layout visibility.
        if (remoteConfigModel != null) {
            if (remoteConfigModel.isIs_subscribed()) {
                llUpgradeToPremium.setVisibility(View.GONE);
            }
            if (remoteConfigModel.isShowWIFI()) {
                ivWifi.setVisibility(View.VISIBLE);
            } else {
                ivWifi.setVisibility(View.GONE);
            }
            if (remoteConfigModel.isShowSettings()) {
                ivSetting.setVisibility(View.VISIBLE);
            } else {
                ivSetting.setVisibility(View.GONE);
            }
            if (remoteConfigModel.isShowAppList()) {
                ivAppList.setVisibility(View.VISIBLE);
            } else {
                ivAppList.setVisibility(View.GONE);
            }
            if(remoteConfigModel.isPrivate_menu()){
                ivLockAppList.setVisibility(View.VISIBLE);
            }else {
                ivLockAppList.setVisibility(View.GONE); }
            if(remoteConfigModel.getRemind_me()){
                ivReminderList.setVisibility(View.VISIBLE);
            }else {
                ivReminderList.setVisibility(View.GONE);
            }
            new StringBuilder().append("bindData: getmodexstreamorm3u(remoteConfigModel) ").append(UtilMethods.isXstreamMode(remoteConfigModel));

            // Overrides the app-name decision made above: in Xtream mode logout is shown, and in
            // any other mode switch-account is shown.
            if(UtilMethods.isXstreamMode(remoteConfigModel)){
                ivSwitchAccount.setVisibility(View.GONE);
                ivLogout.setVisibility(View.VISIBLE);
            }else {
                ivSwitchAccount.setVisibility(View.VISIBLE);
                ivLogout.setVisibility(View.GONE);
            }

            // Uses the activity's static connection rather than the copied field, and runs last,
            // so an allowed result always ends with switch-account visible and logout hidden.
            if(AccessChecker2.isAccessAllowed(remoteConfigModel,DashBoardActivity.connectionInfo)){
                ivSwitchAccount.setVisibility(View.VISIBLE);
                ivLogout.setVisibility(View.GONE);
            }
        }


        // With no connection the expiry text is left as the layout set it, and only the ticker is
        // updated.
        if (connectionInfo != null) {


                // Code-login connections carry their account details as JSON inside the connection
                // itself, so the date is parsed here. Other connections read stored user info
                // through loadExpiryDate.
                if (FetchDataActivity.isCodeMode(connectionInfo)) {

                    try {
                        // Any failure from here on, such as malformed JSON or a non-numeric date,
                        // is caught below and shown as "N/A".
                        ModelServerinfo modelServerinfo = new Gson().fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                        if (modelServerinfo != null) {
                            if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                                // The stored value is in seconds and formatDate takes
                                // milliseconds, hence the multiply by 1000; for example "60"
                                // becomes 60000 ms before formatting with the pattern "dd MMM
                                // yyyy".
                                String exp_date = UtilMethods.formatDate(Long.parseLong(modelServerinfo.getUserInfo().getExpDate()) * 1000, "dd MMM yyyy");
                                tvExpireDate.setText(exp_date);
                                new StringBuilder().append("bindData: exp date: ").append(exp_date);
                            } else {
                                tvExpireDate.setText("N/A");
                            }

                        } else {
                            tvExpireDate.setText("N/A");

                        }
                    } catch (Exception e) {
                        // Catches every exception, including NumberFormatException from parseLong,
                        // so a bad value only changes the label and the dashboard still loads.
                        e.printStackTrace();
                        tvExpireDate.setText("N/A");
                    }

            } else {
                // Runs in the background, so the expiry label fills in after this method has
                // returned.
                loadExpiryDate();
            }
        }
        // Runs whether or not a connection exists, because the ticker depends only on stored
        // notifications and the remote config.
        showTickerInfo();
    }

    private void checkPluginActivities() {
        PackageManager manager = activity.getPackageManager();
        Intent ShareIntent = new Intent(Intent.ACTION_SEND);
        ShareIntent.setType("*/*");
        List<ResolveInfo> activities = manager.queryIntentActivities(ShareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : activities) {
            new StringBuilder().append("checkplugin: activities:").append(info.activityInfo.packageName);
            new StringBuilder().append("checkplugin: activityInfo:").append(info.activityInfo.name);
        }
    }

    /**
     * Hands the fixed type string ("live", "movie" or "series", as passed from onClick) and the
     * current connection to the shared opener.
     */
    @SuppressLint("StaticFieldLeak")
    private void openStreamList(String stream_type) {
        UtilMethods.openStreamType(activity,connectionInfo, stream_type);
    }

    /**
     * Loads the Xtream user info for the current connection's uid in the background, then formats
     * its expiry as a date. The caller only runs this when connectionInfo is non-null, which the
     * getUid call relies on.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {
            public XstreamUserInfoModel XstreamUserInfoModel;
            public String expire = "";

            @Override
            public Void doInBackground(Void... voids) {
                // The result is kept in a field of the task so that onPostExecute can read what
                // doInBackground fetched.
                XstreamUserInfoModel = ContentRepository.init(activity).getXstreamUserInfo(connectionInfo.getUid());

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // If no user info is stored for this uid, the label is not changed at all.
                if (XstreamUserInfoModel != null) {
                    if (XstreamUserInfoModel != null && XstreamUserInfoModel.getExpiry_date() != null && !XstreamUserInfoModel.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            // The expiry is in seconds, as in the code-login branch, so it is
                            // scaled to milliseconds; a non-numeric value ends as "N/A" instead of
                            // throwing.
                            expire = UtilMethods.formatDate(Long.parseLong(XstreamUserInfoModel.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expire = "N/A";
                        }
                    } else {
                        // A missing or empty expiry is shown as the unlimited string, not as
                        // "N/A".
                        expire = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.logDebug("expire123_", String.valueOf(expire));
                    // If formatting gives an empty string, this falls back to the unlimited text
                    // so the label is never left blank.
                    if (!TextUtils.isEmpty(expire)) {
                        tvExpireDate.setText(expire);


                    } else
                        tvExpireDate.setText(activity.getString(R.string.str_unlimited));

                }
            }
        }.execute();

    }

    /**
     * Parses the notifications JSON stored in preferences and shows the scrolling ticker only if
     * parsing gives an object and the remote config turns the dashboard ticker on; in every other
     * case the ticker row is hidden.
     */
    private void showTickerInfo(){
        Gson gson = new Gson();
        modelNotifications = gson.fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
        if(modelNotifications!=null){
            // A null remote config counts as ticker off, so the row is hidden even when there are
            // notifications.
            if(remoteConfigModel != null && remoteConfigModel.getDashbord_ticker()){

                rlTickerInfo.setVisibility(View.VISIBLE);
                txtTickerTitle.setText(modelNotifications.getTitle());
                txtTickerText.setText(modelNotifications.getMsg());
                // Scrolling starts only after the title and message are set, so the marquee runs
                // over the new text.
                txtTickerText.startScroll();

            }else{

                rlTickerInfo.setVisibility(View.GONE);
            }


        }else{
            rlTickerInfo.setVisibility(View.GONE);
        }
    }

    /**
     * If the plugin package is installed, every ACTION_SEND target whose package name contains the
     * plugin key gets an explicit intent with the app's colors, remote config and media path, and
     * a chooser offers them. If the plugin is missing, the settings screen opens with the
     * recording request instead.
     */
    private void openRecordingPlugin(){
        if (CommonMethods.isPackageInstalled(activity, AppConstants2.pluginPackageKey)) {


            List<Intent> sendIntentComponent =  new ArrayList<>();
            List<ResolveInfo> activities;
            PackageManager manager = activity.getPackageManager();
            Intent ShareIntent = new Intent(Intent.ACTION_SEND);
            ShareIntent.setType("*/*");

            activities = manager.queryIntentActivities(ShareIntent, PackageManager.MATCH_DEFAULT_ONLY);

            // Queries all activities that accept a share of any MIME type, then keeps only those
            // belonging to the plugin by package-name substring.
            for (int i = 0; i < activities.size(); i++) {
                ResolveInfo info = activities.get(i);

                String packageName = info.activityInfo.packageName;
                new StringBuilder().append("Package Name:").append(packageName);

                if (packageName.contains(AppConstants2.pluginPackageKey)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");


                    // Collects the app's theme colors so the plugin can draw its recording list in
                    // matching colors; they travel as one JSON string.
                    com.zalnotec.androidx.videoplayer.models.ColorModel colorModel = new com.zalnotec.androidx.videoplayer.models.ColorModel();
                    colorModel.setUnselected_btn_color(activity.getResources().getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(activity.getResources().getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(activity.getResources().getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(activity.getResources().getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(activity.getResources().getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(activity.getResources().getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    colorModel.setTab_selected(activity.getResources().getColor(R.color.tab_selected));
                    colorModel.setFocused_color(activity.getResources().getColor(com.fof.android.vlcplayer.R.color.focused_color));

                    Gson gson = new Gson();
                    String sendColor = gson.toJson(colorModel);
                    // Gson turns a null remoteConfigModel into the JSON text "null", so the plugin
                    // receives a value under this key in every case.
                    String sendrcmy = gson.toJson(remoteConfigModel);

                    Bundle bundle = new Bundle();
                    bundle.putString("colorModelforrecording", sendColor);
                    bundle.putString("remoteConfigModelforrecording", sendrcmy);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants2.backgroundImageValue);

                    // The extras sit in a nested bundle under "showrecordinglist", while the
                    // package name, path flag and media path are top-level extras on the intent.
                    intent.putExtra("showrecordinglist", bundle);

                    intent.putExtra("pkgname",activity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getMediaPath());

                    intent.setPackage(packageName);
                    sendIntentComponent.add(intent);
                }
            }
            // With no matching activity nothing is started and the user gets no visible message;
            // only standard output is written.
            if (sendIntentComponent.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first intent becomes the chooser's target and the rest go in as initial
                // intents; removing it first keeps it from being listed twice.
                Intent openInChooser = Intent.createChooser(sendIntentComponent.remove(0), "Choose app to share");
                openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, sendIntentComponent.toArray(new Parcelable[]{}));
                activity.startActivity(openInChooser);
            }
        } else {
            // The tag 12 and "Recording Plugin" are passed with REQ_RECORDING so the settings
            // screen gets the recording request together with the current connection.
            Intent settingsIntent = new Intent(activity, SettingsFragmentActivity.class);
            settingsIntent.putExtra("req_name", AppConstants.REQ_RECORDING);
            settingsIntent.putExtra("req_tag", 12);
            settingsIntent.putExtra("reqfor", "Recording Plugin");
            settingsIntent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(settingsIntent);
        }


    }

    /**
     * Signs out by handing the connection and config to the shared profile switcher; onClick
     * reaches it only after the logout confirmation.
     */
    @SuppressLint("StaticFieldLeak")
    public void logout() {
        CommonMethods.switchProfile(activity, connectionInfo, remoteConfigModel);
    }

    /**
     * Dispatches on view id. Most cases start an activity with the current connection under
     * "connectionInfoModel", plus a media_type string or a req_name/req_tag pair that the target
     * screen reads.
     */
    @Override
    public void onClick(View v) {
        // The click is recorded before dispatch, so even presses with no case below are counted.
        DeviceInfoKt.getAnalytics().trackClick(v, this);
        switch (v.getId()) {
            case R.id.ivNotification:
                Intent intent = new Intent(activity, AnnouncementActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);

                startActivity(intent);
                break;

            case R.id.ll_multi_screen:
                Intent multiScreenIntent = new Intent(activity, MultiScreenActivity.class);
                multiScreenIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiScreenIntent);
                break;
            case R.id.iv_lock_app_list:
                Intent intentLockList = new Intent(activity, SettingsFragmentActivity.class);
                intentLockList.putExtra("connectionInfoModel", connectionInfo);
                intentLockList.putExtra("req_name", AppConstants.REQ_LOCK_APP_LIST);
                intentLockList.putExtra("req_tag", 23);

                startActivity(intentLockList);
                break;
            case R.id.iv_reminder_list:
                Intent intentReminderList = new Intent(activity, RemainderListActivity.class);
                intentReminderList.putExtra("connectionInfoModel", connectionInfo);
                intentReminderList.putExtra("media_type", "catch_up");

                startActivity(intentReminderList);
                break;

            // Radio reuses the live TV screen and selects radio through the "radio_streams" media
            // type.
            case R.id.iv_radio:
                Intent intentradio = new Intent(activity, LiveTVActivity.class);
                intentradio.putExtra("connectionInfoModel", connectionInfo);
                intentradio.putExtra("media_type", "radio_streams");
                startActivity(intentradio);
                break;
            case R.id.iv_app_list:
                Intent intentAppList = new Intent(activity, SettingsFragmentActivity.class);
                intentAppList.putExtra("connectionInfoModel", connectionInfo);
                intentAppList.putExtra("req_name", AppConstants.REQ_APP_LIST);
                intentAppList.putExtra("req_tag", 22);
                startActivity(intentAppList);
                break;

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
                Intent epgintent = new Intent(activity, CategoryListActivity.class);
                epgintent.putExtra("connectionInfoModel", connectionInfo);
                epgintent.putExtra("media_type", "epg");
                startActivity(epgintent);
                break;
            case R.id.ll_vpn:

                // A rewarded ad is offered only if the user is not subscribed, an ad is loaded and
                // still available, and in-app subscription is enabled in the activity's config. In
                // every other case the normal VPN permission check below runs.
                if (remoteConfigModel != null && !remoteConfigModel.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig != null && activity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardAvailable(activity.rewardedAd)) {
                    CommonMethods.showRewardedAd(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                } else {
                    // A null config counts as no VPN permission and ends in the toast.
                    if (remoteConfigModel != null && remoteConfigModel.isIs_vpn_on()) {
                        Intent vpnIntent = new Intent(activity, SettingsFragmentActivity.class);
                        vpnIntent.putExtra("connectionInfoModel", connectionInfo);
                        vpnIntent.putExtra("req_name", AppConstants.REQ_VPN);
                        vpnIntent.putExtra("req_tag", 19);
                        startActivity(vpnIntent);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();

                    }
                }
                break;
            case R.id.ll_recent:
                Intent recentintent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                recentintent.putExtra("connectionInfoModel", connectionInfo);
                recentintent.putExtra("media_type", "universal_history");
                startActivity(recentintent);
                break;
            case R.id.ll_favourite:
                Intent fav = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                fav.putExtra("connectionInfoModel", connectionInfo);
                fav.putExtra("media_type", "universal_favourite");
                startActivity(fav);
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfigModel, activity, connectionInfo);

                break;
            case R.id.ll_upgrade_to_premium:
                Intent premiumlIntent = new Intent(activity, SettingsFragmentActivity.class);
                premiumlIntent.putExtra("connectionInfoModel", connectionInfo);
                premiumlIntent.putExtra("req_name", AppConstants.REQ_PREMIUM);
                premiumlIntent.putExtra("req_tag", 20);
                startActivity(premiumlIntent);
                break;
            case R.id.ll_catch_up:
                // Catch-up opens only when the config allows it; otherwise the same no-permission
                // toast as VPN is shown.
                if (UtilMethods.hasCatchUpPermission(remoteConfigModel)) {
                    Intent catchupintent = new Intent(activity, CategoryListActivity.class);
                    catchupintent.putExtra("connectionInfoModel", connectionInfo);
                    catchupintent.putExtra("media_type", "catch_up");
                    startActivity(catchupintent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();

                }
                break;
            case R.id.ll_recording:
                checkPluginActivities();
                openRecordingPlugin();

                break;
            // The header search icon and the search tile share one case and open the same
            // universal search screen.
            case R.id.iv_search:
            case R.id.ll_search:
                Intent searchintent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                searchintent.putExtra("connectionInfoModel", connectionInfo);
                searchintent.putExtra("media_type", "universal_search");
                startActivity(searchintent);
                break;
            case R.id.iv_setting:
                // System settings open only after the user confirms the warning dialog; cancelling
                // just closes it.
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        Intent intent1;
                        try {
                            // If the Android TV settings package is installed, its main settings
                            // activity is opened directly in a new task; otherwise the generic
                            // system settings action is used.
                            if (UtilMethods.isAppInstalled(activity, "com.android.tv.settings")) {
                                intent1 = new Intent();
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent1.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(intent1);
                            } else {
                                intent1 = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent1);
                            }

                        } catch (Exception e) {
                            // Any failure to start settings is caught and shown as a short toast,
                            // so the dashboard stays open.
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
            case R.id.iv_wifi:
                Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiIntent);
                break;
            case R.id.iv_refresh:
                Intent intentRefresh = new Intent(activity, SettingsFragmentActivity.class);
                intentRefresh.putExtra("connectionInfoModel", connectionInfo);
                intentRefresh.putExtra("req_name", AppConstants.REQ_REFRESH);
                intentRefresh.putExtra("req_tag", 17);
                startActivity(intentRefresh);
                break;
            case R.id.iv_switch_account:
                // The EPG loader's active flag is cleared before navigating, so it is already off
                // when the post-login navigation runs.
                EpgLoader.isActive = false;
                CommonMethods.navigateAfterLogin(activity,connectionInfo,remoteConfigModel);
                break;
            case R.id.iv_logout:

                // Logout also clears the EPG flag first, but only after the user confirms;
                // cancelling leaves the session and the flag unchanged.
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
        }
    }
}
