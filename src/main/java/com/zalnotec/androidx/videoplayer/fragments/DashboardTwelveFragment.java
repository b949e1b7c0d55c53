/*
 * Builds a dashboard screen that runs inside a DashBoardActivity and turns its tiles and icons
 * into navigation. onCreate captures the host activity and the factory arguments. onCreateView
 * copies the shared connection info, inflates the layout, wires the tiles and icons to this
 * fragment's single click handler in bindViews, and then sets visibility, account name, expiry and
 * ticker in bindData. Most clicks become explicit intents that carry the connection info under
 * "connectionInfoModel"; settings-style actions go to SettingsFragmentActivity with a request name
 * and a numeric tag. Background tasks read ContentRepository off the calling thread and reach the
 * fragment's fields through the static accessors.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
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

import java.io.File;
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
 * Implements View.OnClickListener itself, so bindViews registers this one instance on every
 * clickable view and onClick separates them by view id.
 */
public class DashboardTwelveFragment extends Fragment implements
        View.OnClickListener {

    public static final String TAG = "DashboardPurpleFragment";

    /**
     * Set in onCreate by casting getActivity(), so it stays null before onCreate and the cast
     * fails with ClassCastException if any other activity hosts the fragment.
     */
    public DashBoardActivity activity;
    /**
     * Copied from the static DashBoardActivity.connectionInfo in onCreateView and forwarded as an
     * extra by almost every click; bindData and loadUserExpiry depend on it, and bindData guards
     * each use with a null check.
     */
    public ConnectionInfoModel connectionInfoModel;
    /**
     * Replaced wholesale by loadLiveChannels with the repository's recent live channels, so it can
     * become null even though it starts as an empty list.
     */
    public List<LiveChannelModel> liveChannels = new ArrayList<>();
    /**
     * True only after loadLiveChannels finds a non-null, non-empty list; it is reset to false in
     * every other outcome.
     */
    public boolean hasLiveChannels = false;
    /**
     * Tiles bound in bindViews; all of them except the catch-up tile, which bindViews hides, start
     * visible as the layout defines them.
     */
    public LinearLayout liveTvLayout, moviesLayout, seriesLayout, epgLayout, vpnLayout, recentLayout, favouriteLayout, settingsLayout,
            catchUpLayout, recordingLayout, upgradeLayout, multiScreenLayout, searchLayout, clearCacheLayout;
    public View clearCacheView;
    /**
     * Shown only when stored notifications parse to an object and the remote config enables the
     * dashboard ticker; hidden in every other case.
     */
    public RelativeLayout tickerLayout;
    public ImageView appListIcon, switchAccountIcon, logoutIcon;
    public ImageView notificationIcon, searchIcon, settingsIcon, refreshIcon, wifiIcon, appLogoIcon, lockAppListIcon, reminderIcon, radioIcon;
    public TextView accountNameText, expireDateText, playlistNameText, tickerTitleText;
    public MarqueeView tickerText;
    /**
     * Read from MyApplication in bindData; several checks read activity.remoteConfig instead, so
     * the two references are not interchangeable when editing conditions.
     */
    public RemoteConfigModel remoteConfig;
    /**
     * Re-parsed from the stored JSON on every updateTicker call rather than cached across calls.
     */
    public ModelNotifications notifications;
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Copies of the two factory arguments; they stay null when the fragment was created without an
     * arguments bundle.
     */
    public String firstArg;
    public String secondArg;

    /**
     * The framework re-creates fragments through this no-argument constructor, which is why values
     * must travel in the arguments bundle built by newInstance.
     */
    public DashboardTwelveFragment() {
        // Required empty public constructor
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be removed, returning false and
     * leaving that child's remaining siblings and the parent in place. The directory itself is
     * deleted last, so passing the cache directory removes the directory too. For a tree
     * dir/{a.txt, sub/b.txt}, it deletes b.txt, then sub, then a.txt in list() order, and finally
     * dir. A null path, or one that is neither file nor directory, counts as success.
     */
    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            // list() returns null when the directory cannot be read; that is treated like an empty
            // directory, so the method goes straight to deleting the directory itself.
            String[] children = file.list();
            if (children != null && children.length != 0) {
                for (String child : children) {
                    //递归调用
                    boolean success = deleteRecursive(new File(file, child));
                    if (!success) {
                        return false;
                    }
                }
            }
            // Reached only after every child succeeded; File.delete refuses a directory that still
            // has entries, so the child loop must come first.
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        }
        // 文件不存在或不是文件也不是目录
        return true;
    }

    /**
     * Reads the notifications JSON from preferences, parses it with Gson, and shows the ticker
     * only when both the parsed object and the remote-config ticker flag are present. A null parse
     * result, a null config or a disabled flag each hide the whole ticker row.
     */
    private void updateTicker() {
        String notificationsJson = MyApplication.getInstance().getPrefManager().getNotificationsJson();
        notifications = new Gson().fromJson(notificationsJson, ModelNotifications.class);
        if (notifications != null) {
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitleText.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // Scrolling is started only after both title and message are set, so the marquee
                // runs with the new message.
                tickerText.startScrolling();
            } else {
                tickerLayout.setVisibility(View.GONE);
            }
        } else {
            tickerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks for a companion recording app matched by the package filter. When one is installed, it
     * builds one explicit ACTION_SEND intent per matching share target, each carrying theme
     * colors, the remote config as JSON, the request type and the recording path, and opens a
     * chooser. When none is installed, it opens the recording-plugin settings screen instead.
     */
    private void shareToRecordingApps() {
        if (CommonMethods.isPackageInstalled(activity, AppConstants2.RECORDING_PACKAGE_FILTER)) {
            // Open Recording Player
            List targetShareIntents = new ArrayList();
            PackageManager pm = activity.getPackageManager();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("*/*");
            List<ResolveInfo> resInfos = pm.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo ri = resInfos.get(i);
                String packageName = ri.activityInfo.packageName;
                new StringBuilder().append("Package Name:").append(packageName);

                // A substring test on the package name, so several packages or several activities
                // in one package can match; each gets its own intent.
                if (packageName.contains(AppConstants2.RECORDING_PACKAGE_FILTER)) {
                    Intent intent = new Intent();
                    ComponentName cName = new ComponentName(packageName, ri.activityInfo.name);
                    intent.setComponent(cName);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    // Colors come partly from this app's resources and partly from the VLC player
                    // library's resources; the model is serialized to JSON and sent inside the
                    // bundle.
                    ColorModel colorModel = new ColorModel();
                    colorModel.setUnselected_btn_color(activity.getResources()
                            .getColor(R.color.unselected_btn_color));
                    colorModel.setUnselected_categoryList(activity.getResources()
                            .getColor(R.color.unselected_categoryList));
                    colorModel.setSelected_color(activity.getResources()
                            .getColor(R.color.selected_color));
                    colorModel.setFocused_selected_color(activity.getResources()
                            .getColor(R.color.focused_selected_color));
                    colorModel.setSelected_categoryList(activity.getResources()
                            .getColor(R.color.selected_categoryList));
                    colorModel.setSecondary_text_color(activity.getResources()
                            .getColor(R.color.secondary_text_color));
                    colorModel.setColor_dialog_bg(activity.getResources()
                            .getColor(com.fof.android.vlcplayer.R.color.color_dialog_bg));
                    colorModel.setTab_selected(activity.getResources()
                            .getColor(R.color.tab_selected));
                    colorModel.setFocused_color(activity.getResources()
                            .getColor(com.fof.android.vlcplayer.R.color.focused_color));
                    Gson gson = new Gson();
                    String colormodelstring = gson.toJson(colorModel);
                    // The fragment's remoteConfig field, not activity.remoteConfig, is what gets
                    // serialized here.
                    String remoteconfigmodelstring = gson.toJson(remoteConfig);
                    Bundle bundle = new Bundle();

                    bundle.putString("colorModelforrecording", colormodelstring);
                    bundle.putString("remoteConfigModelforrecording", remoteconfigmodelstring);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants2.BACKGROUND_IMAGE_KEY);
                    intent.putExtra("showrecordinglist", bundle);
                    intent.putExtra("pkgname", activity.getPackageName());
                    // The path flag and the path itself both come from shared state (a static on
                    // DashBoardActivity and the preference manager), not from this fragment.
                    intent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    // The component and the package are both set, so the intent can reach only
                    // that exact activity.
                    intent.setPackage(packageName);
                    targetShareIntents.add(intent);
                }
            }
            // If no share target matches, nothing is launched and the user gets no visible
            // feedback.
            if (targetShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // With two matches A and B, the chooser wraps A and B is offered as an extra
                // initial intent; with one match, the initial-intents array is empty.
                Intent chooserIntent = Intent.createChooser((Intent) targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) targetShareIntents.toArray(new Parcelable[0]));
                activity.startActivity(chooserIntent);
            }
        } else {
            // Fallback when no recording app is installed: the settings screen opens on the
            // recording-plugin request with tag 12 and a display name.
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.REQ_RECORDING_PLUGIN);
            intent.putExtra("req_tag", 12);
            intent.putExtra("reqfor", "Recording Plugin");
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            activity.startActivity(intent);
        }
    }

    /**
     * The repository lookup runs in doInBackground and the label is only touched in onPostExecute. If
     * no user info is stored for the uid, the expiry label is left unchanged.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadUserExpiry() {
        new BackgroundTask<Void, Void>() {
            private XstreamUserInfoModel xstreamUserInfoModel;
            private String expire = "";

            @Override
            public Void doInBackground(Void... params) {
                ContentRepository contentRepository = ContentRepository.init(getHostActivity(DashboardTwelveFragment.this));
                // Dereferences the connection info without a check; bindData calls this method
                // only after confirming connectionInfoModel is not null.
                long uid = getConnectionInfo(DashboardTwelveFragment.this).getUid();
                xstreamUserInfoModel = contentRepository.getXstreamUserInfo(uid);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (xstreamUserInfoModel != null) {
                    if (xstreamUserInfoModel != null && xstreamUserInfoModel
                            .getExpiry_date() != null && !xstreamUserInfoModel.getExpiry_date()
                            .equalsIgnoreCase("")) {
                        try {
                            // The stored expiry is in epoch seconds and is converted to
                            // milliseconds before formatting; for example, "1700000000" becomes
                            // 1700000000000.
                            long date = Long.parseLong(xstreamUserInfoModel
                                    .getExpiry_date()) * 1000L;
                            expire = UtilMethods.formatDate(date, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            getExpireDateText(DashboardTwelveFragment.this).setText("");
                            return;
                        }
                    } else {
                        // A missing or empty expiry string is shown as unlimited rather than
                        // blank.
                        expire = getHostActivity(DashboardTwelveFragment.this).getString(R.string.str_unlimited);
                    }

                    UtilMethods.debugLog("expire123_", expire + "");

                    // If formatting yields empty text, the label still falls back to unlimited.
                    if (!TextUtils.isEmpty(expire)) {
                        getExpireDateText(DashboardTwelveFragment.this).setText(expire);
                    } else {
                        getExpireDateText(DashboardTwelveFragment.this).setText(
                                getHostActivity(DashboardTwelveFragment.this).getString(
                                R.string.str_unlimited));
                    }
                }
            }
        }.execute();
    }

    /**
     * This accessor and the similar static ones below let the anonymous task classes read and
     * write this instance's fields by passing the fragment in explicitly.
     */
    public static ImageView getRadioIcon(DashboardTwelveFragment dashboardTwelveFragment) {
        return dashboardTwelveFragment.radioIcon;
    }

    /**
     * Fetches recent live channels in the background and makes the radio icon visible only when at
     * least one exists. The icon is never hidden here, so an empty result leaves its earlier
     * visibility unchanged.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadLiveChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                ContentRepository contentRepository = ContentRepository.init(getHostActivity(DashboardTwelveFragment.this));
                // The field is written in doInBackground and read in onPostExecute, so both steps
                // share the fragment's list instead of a local variable.
                liveChannels = contentRepository.getRecentLiveChannels();
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (liveChannels != null) {
                    if (!liveChannels.isEmpty()) {
                        hasLiveChannels = true;
                        getRadioIcon(DashboardTwelveFragment.this).setVisibility(View.VISIBLE);

                    } else {
                        hasLiveChannels = false;
                    }
                } else {
                    hasLiveChannels = false;
                }
            }
        }.execute();
    }

    /**
     * Wipes the app cache directory, including the directory itself, through deleteRecursive, and
     * shows a success or generic error toast based on the boolean result. Any exception is only
     * printed, and no toast appears.
     */
    public static void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (deleteRecursive(dir)) {
                Toast.makeText(context, context.getResources().getString(R.string.clear_catch_clear_catch_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.str_error_unknown), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static TextView getExpireDateText(DashboardTwelveFragment dashboardTwelveFragment) {
        return dashboardTwelveFragment.expireDateText;
    }

    /**
     * Returns the activity captured in onCreate, which is null if called before then.
     */
    public static DashBoardActivity getHostActivity(DashboardTwelveFragment dashboardTwelveFragment) {
        return dashboardTwelveFragment.activity;
    }

    public static ConnectionInfoModel getConnectionInfo(DashboardTwelveFragment dashboardTwelveFragment) {
        return dashboardTwelveFragment.connectionInfoModel;
    }

    /**
     * Accepts a raw List, so nothing checks at this point that the elements are LiveChannelModel.
     */
    public static void setLiveChannels(DashboardTwelveFragment dashboardTwelveFragment, List list) {
        dashboardTwelveFragment.liveChannels = list;
    }

    public static List getLiveChannels(DashboardTwelveFragment dashboardTwelveFragment) {
        return dashboardTwelveFragment.liveChannels;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardTwelveFragment.
     */
    public static DashboardTwelveFragment newInstance(String param1, String param2) {
        DashboardTwelveFragment fragment = new DashboardTwelveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The arguments bundle survives re-creation of the fragment and is read back in onCreate.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks up every view in the inflated layout and gives each icon a focus listener that scales
     * it by 1.7 when it gains focus for remote or D-pad navigation. It then registers this
     * fragment as the click listener on every tile and icon. It needs activity to be set already,
     * because the TV check uses it.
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
        // The catch-up tile is hidden here but still gets a click listener below, so onClick keeps
        // its handling in case the tile is shown.
        catchUpLayout.setVisibility(View.GONE);
        recordingLayout = view.findViewById(R.id.ll_recording);
        upgradeLayout = view.findViewById(R.id.ll_upgrade_to_premium);
        multiScreenLayout = view.findViewById(R.id.ll_multi_screen);
        searchLayout = view.findViewById(R.id.ll_search);
        clearCacheLayout = view.findViewById(R.id.ll_clear_cache);
        clearCacheView = view.findViewById(R.id.view_clearcache);
        // The separator view for clear cache is hidden while the clear-cache tile itself is forced
        // visible.
        clearCacheView.setVisibility(View.GONE);
        clearCacheLayout.setVisibility(View.VISIBLE);
        appListIcon = view.findViewById(R.id.iv_app_list);
        switchAccountIcon = view.findViewById(R.id.iv_switch_account);
        logoutIcon = view.findViewById(R.id.iv_logout);
        searchIcon = view.findViewById(R.id.iv_search);
        settingsIcon = view.findViewById(R.id.iv_setting);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        wifiIcon = view.findViewById(R.id.iv_wifi);
        accountNameText = view.findViewById(R.id.tv_account_name);
        expireDateText = view.findViewById(R.id.tv_expire_date);
        playlistNameText = view.findViewById(R.id.txt_plname);
        appLogoIcon = view.findViewById(R.id.app_logo);
        tickerLayout = view.findViewById(R.id.rl_tickerinfo);
        tickerTitleText = view.findViewById(R.id.txt_tickertitle);
        tickerText = view.findViewById(R.id.txttickertext);
        notificationIcon = view.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        // The notification icon is shown on non-TV devices and hidden on televisions.
        if (!UtilMethods.isTelevision(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }
        lockAppListIcon = view.findViewById(R.id.iv_lock_app_list);
        reminderIcon = view.findViewById(R.id.iv_reminder_list);
        radioIcon = view.findViewById(R.id.iv_radio);
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));

        searchLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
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
        upgradeLayout.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentLayout.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        reminderIcon.setOnClickListener(this);
        radioIcon.setOnClickListener(this);

        // Initial focus goes to the live TV tile so remote navigation starts there.
        liveTvLayout.requestFocus();
    }

    /**
     * Reports every click to analytics first, then dispatches on the view id. An id with no case
     * falls to default and does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        DeviceInfoKt.getAnalytics().trackClick(v, this);
        switch (id) {
            case R.id.ll_livetv:
                // The three main tiles pass a stream-type string ("live", "movie", "series") to
                // the shared openStreamList helper.
                openStreamList("live");
                break;
            case R.id.ll_movies:
                openStreamList("movie");
                break;
            case R.id.ll_series:
                openStreamList("series");
                break;
            case R.id.ll_recent:

                // Recent and favourites open the same activity; only the media_type extra
                // ("universal_history" or "universal_favourite") separates them.
                Intent intentRecently = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intentRecently.putExtra("connectionInfoModel", connectionInfoModel);
                intentRecently.putExtra("media_type", "universal_history");
                startActivity(intentRecently);
                break;
            case R.id.ll_favourite:
                Intent intentFav = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                intentFav.putExtra("connectionInfoModel", connectionInfoModel);
                intentFav.putExtra("media_type", "universal_favourite");
                startActivity(intentFav);
                break;
            case R.id.ll_clear_cache:
                // The cache is cleared only when the user confirms the dialog; requireContext
                // throws if the fragment is no longer attached when confirm is pressed.
                DialogUtils.showActionDialog(activity, activity.getResources().getString(R.string.clear_catch_are_you_sure_want_to_clear_catch_data),
                        new DialogCallbacks.DialogActionListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                clearCache(requireContext());
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        });
                break;
            case R.id.ll_epg:
                // The EPG tile reuses CategoryListActivity with media_type "epg".
                Intent intent = new Intent(activity, CategoryListActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                intent.putExtra("media_type", "epg");
                startActivity(intent);
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(
                        remoteConfig, activity, connectionInfoModel);
                break;
            case R.id.ll_catch_up:
                // Catch-up opens only when the remote config grants access; otherwise a
                // no-permission toast is shown.
                if (UtilMethods.canAccessCatchUp(remoteConfig)) {
                    Intent intentCatchup = new Intent(activity, CategoryListActivity.class);
                    intentCatchup.putExtra("connectionInfoModel", connectionInfoModel);
                    intentCatchup.putExtra("media_type", "catch_up");
                    startActivity(intentCatchup);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.ll_recording:
                // checkPluginActivities runs the same share-target query first; only
                // shareToRecordingApps actually launches anything.
                checkPluginActivities();
                shareToRecordingApps();
                break;
            case R.id.ll_upgrade_to_premium:
                // Settings-style screens are selected by a req_name constant paired with a numeric
                // req_tag; this pair and the others below differ only in those two extras.
                Intent intent1 = new Intent(activity, SettingsFragmentActivity.class);
                intent1.putExtra("connectionInfoModel", connectionInfoModel);
                intent1.putExtra("req_name", AppConstants.REQ_UPGRADE);
                intent1.putExtra("req_tag", 20);
                startActivity(intent1);
                break;
            case R.id.ll_multi_screen:
                Intent intent2 = new Intent(activity, MultiScreenActivity.class);
                intent2.putExtra("connectionInfoModel", connectionInfoModel);
                startActivity(intent2);
                break;
            case R.id.ll_vpn:
                // Shows a rewarded ad instead of the VPN screen only when all five conditions
                // hold: config present, user not subscribed, ad loaded, in-app subscription status
                // enabled, and reward available. For a subscribed user the second test fails, so
                // control falls through to the VPN flag check.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed() && activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardAvailable(activity.rewardedAd)) {
                    CommonMethods.showRewardedAd(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header),
                            activity.getString(R.string.str_rewarded_unlock_vpn_text),
                            activity.rewardedAd);
                } else {
                    // The VPN screen opens only when the config enables VPN; a null config or a
                    // disabled flag shows the no-permission toast.
                    if (remoteConfig != null && remoteConfig.isIs_vpn_on()) {
                        Intent intent3 = new Intent(activity, SettingsFragmentActivity.class);
                        intent3.putExtra("connectionInfoModel", connectionInfoModel);
                        intent3.putExtra("req_name", AppConstants.REQ_VPN);
                        intent3.putExtra("req_tag", 19);
                        startActivity(intent3);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.iv_app_list:
                Intent intentapplist = new Intent(activity, SettingsFragmentActivity.class);
                intentapplist.putExtra("connectionInfoModel", connectionInfoModel);
                intentapplist.putExtra("req_name", AppConstants.REQ_APP_LIST);
                intentapplist.putExtra("req_tag", 22);
                startActivity(intentapplist);
                break;
            case R.id.iv_lock_app_list:
                Intent intentlockapplist = new Intent(activity, SettingsFragmentActivity.class);
                intentlockapplist.putExtra("connectionInfoModel", connectionInfoModel);
                intentlockapplist.putExtra("req_name", AppConstants.REQ_LOCK_APP_LIST);
                intentlockapplist.putExtra("req_tag", 23);
                startActivity(intentlockapplist);
                break;
            case R.id.iv_search:
            // The search icon and the search tile both open the "24_7" stream list, not a search
            // screen.
            case R.id.ll_search:
                openStreamList("24_7");
                break;
            case R.id.iv_switch_account:
                // The EPG loader flag is cleared before leaving for the post-login navigation.
                EpgLoader.isActive = false;
                CommonMethods.navigateAfterLogin(activity, connectionInfoModel, remoteConfig);
                break;
            case R.id.iv_wifi:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.iv_logout:
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_logout_warning),
                        new DialogCallbacks.DialogActionListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                // The dialog is dismissed first, then the profile switch runs
                                // after a 1000 ms delay on a Handler bound to the current thread's
                                // looper.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EpgLoader.isActive = false;
                                        switchProfile();
                                    }
                                }, 1000);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.iv_refresh:
                Intent intentRefresh = new Intent(activity, SettingsFragmentActivity.class);
                intentRefresh.putExtra("connectionInfoModel", connectionInfoModel);
                intentRefresh.putExtra("req_name", AppConstants.REQ_REFRESH);
                intentRefresh.putExtra("req_tag", 17);
                startActivity(intentRefresh);
                break;
            case R.id.iv_setting:
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning),
                        new DialogCallbacks.DialogActionListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                try {
                                    // A dedicated TV settings package is launched explicitly when
                                    // installed; otherwise the generic system settings action is
                                    // used. Any failure, such as no activity handling the intent,
                                    // shows a toast instead of crashing.
                                    if (UtilMethods.isPackageInstalled(getHostActivity(DashboardTwelveFragment.this), "com.android.tv.settings")) {
                                        Intent tvIntent = new Intent();
                                        // NEW_TASK starts the external settings activity in its
                                        // own task.
                                        tvIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        tvIntent.setComponent(new ComponentName(
                                                "com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                        startActivity(tvIntent);
                                    } else {
                                        Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(settingsIntent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(getHostActivity(DashboardTwelveFragment.this), "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.iv_reminder_list:
                Intent intentreminderlist = new Intent(activity, RemainderListActivity.class);
                intentreminderlist.putExtra("connectionInfoModel", connectionInfoModel);
                // The reminder list receives media_type "catch_up", the same value the catch-up
                // tile sends.
                intentreminderlist.putExtra("media_type", "catch_up");
                startActivity(intentreminderlist);
                break;
            case R.id.iv_radio:
                Intent intentLive = new Intent(activity, LiveTVActivity.class);
                intentLive.putExtra("connectionInfoModel", connectionInfoModel);
                intentLive.putExtra("media_type", "radio_streams");
                startActivity(intentLive);
                break;
            case R.id.ivNotification:
                Intent intentAnnouncement = new Intent(activity, AnnouncementActivity.class);
                intentAnnouncement.putExtra("connectionInfoModel", connectionInfoModel);
                startActivity(intentAnnouncement);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the bound views from the remote config and connection info. Later checks deliberately
     * override earlier ones. Switch-account starts hidden and logout visible. Non-Xtream mode
     * swaps them. AccessChecker2 access forces switch-account visible. An enabled sub-profile with
     * a name forces it visible again. For example, Xtream mode with no access and no sub-profile
     * leaves logout visible. Must run after bindViews, since every view reference is set there.
     */
    private void bindData() {
        CommonMethods.loadImageFromDb(activity, "app_logo", appLogoIcon, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        switchAccountIcon.setVisibility(View.GONE);
        logoutIcon.setVisibility(View.VISIBLE);
        if (appName != null && activity.remoteConfig != null && activity.remoteConfig.getSub_in_app_status()) {
            if (appName.equalsIgnoreCase("Purple IPTV") && !activity.remoteConfig.isIs_subscribed()) {
                upgradeLayout.setVisibility(View.VISIBLE);
            } else {
                upgradeLayout.setVisibility(View.GONE);
            }

        } else {
            upgradeLayout.setVisibility(View.GONE);
        }
        if (connectionInfoModel != null) {
            // The sub-profile check at the end decides whether this label is visible at all, and
            // may replace its text.
            CommonMethods.showProfileName(accountNameText, connectionInfoModel);
        } else {
            accountNameText.setText(activity.getString(com.fof.android.vlcplayer.R.string.unknown));
        }
        if (remoteConfig != null) {
            if (remoteConfig.isIs_subscribed()) {
                upgradeLayout.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowWIFI()) {
                wifiIcon.setVisibility(View.VISIBLE);
            } else {
                wifiIcon.setVisibility(View.GONE);
            }
            if (remoteConfig.isShowSettings()) {
                settingsIcon.setVisibility(View.VISIBLE);
            } else {
                settingsIcon.setVisibility(View.GONE);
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
                reminderIcon.setVisibility(View.VISIBLE);
            } else {
                reminderIcon.setVisibility(View.GONE);
            }

            new StringBuilder().append("bindData: getmodexstreamorm3u(remoteConfigModel) ")
                    .append(UtilMethods.isXtreamMode(remoteConfig));
            // Xtream mode shows logout; the other login modes show switch-account instead.
            if (UtilMethods.isXtreamMode(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
            if (AccessChecker2.hasAccess(remoteConfig, DashBoardActivity.connectionInfo)) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }

        }

        if (connectionInfoModel != null) {
            // Code-mode logins keep their server info as JSON in the connection info, so expiry is
            // parsed locally in epoch seconds ×1000; any missing field or parse error blanks the
            // label. Other modes look the expiry up from the repository in the background.
            if (FetchDataActivity.isCodeMode(connectionInfoModel)) {
                new StringBuilder().append("bindData: exp date:").append(connectionInfoModel.getExpire_date());
                try {
                    Gson gson = new Gson();
                    ModelServerinfo modelserverinfo = gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                    if (modelserverinfo != null) {
                        if (modelserverinfo.getUserInfo() != null && modelserverinfo.getUserInfo().getExpDate() != null) {
                            long date = Long.parseLong(modelserverinfo.getUserInfo().getExpDate()) * 1000L;
                            String expirydate = UtilMethods.formatDate(date, "dd MMM yyyy");
                            expireDateText.setText(expirydate);
                            new StringBuilder().append("bindData: exp date: ").append(expirydate);
                        } else {
                            expireDateText.setText("");
                        }
                    } else {
                        expireDateText.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    expireDateText.setText("");
                }
            } else {
                loadUserExpiry();
            }
        }
        // With sub-profiles enabled and a name present, the name replaces the account text and
        // both labels become visible; otherwise both are made invisible but still take up layout
        // space.
        if (CommonMethods.isSubUserProfileEnabled(activity.remoteConfig) && connectionInfoModel != null && connectionInfoModel.getSub_profile_name() != null) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
            playlistNameText.setVisibility(View.VISIBLE);
            accountNameText.setVisibility(View.VISIBLE);
            accountNameText.setText(connectionInfoModel.getSub_profile_name());
        } else {
            playlistNameText.setVisibility(View.INVISIBLE);
            accountNameText.setVisibility(View.INVISIBLE);
        }
        // The ticker is updated last, after remoteConfig has been assigned above, because
        // updateTicker reads that field.
        updateTicker();
    }

    /**
     * Delegates to CommonMethods with this fragment's activity, connection info and config; the
     * logout dialog calls it after its delay.
     */
    public void switchProfile() {
        CommonMethods.switchProfile(activity, connectionInfoModel, remoteConfig);
    }

    /**
     * Runs the same ACTION_SEND query as shareToRecordingApps and walks the results without
     * changing any state or starting an activity.
     */
    private void checkPluginActivities() {
        PackageManager pm = activity.getPackageManager();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("*/*");
        List<ResolveInfo> resInfos = pm.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
        for (int i = 0; i < resInfos.size(); i++) {
            ResolveInfo ri = resInfos.get(i);
            String packageName = ri.activityInfo.packageName;
            new StringBuilder().append("checkplugin: activities:").append(packageName);
            new StringBuilder().append("checkplugin: activityInfo:").append(ri.activityInfo.name);
        }

    }

    @SuppressLint("StaticFieldLeak")
    private void openStreamList(final String stream_type) {
        // All stream-type tiles go through this delegate with the host activity and the current
        // connection info.
        UtilMethods.openStreamType(activity, connectionInfoModel, stream_type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is captured here so it is already set when onCreateView calls bindViews and
        // bindData.
        activity = (DashBoardActivity) getActivity();
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        DeviceInfoKt.touchAppName("Dashboard 12 layout", activity);
        DeviceInfoKt.getAnalytics().trackScreen("12 layout");
        // The connection info must be copied before bindViews and bindData run, because bindData
        // branches on it and loadUserExpiry reads it.
        connectionInfoModel = DashBoardActivity.connectionInfo;
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_twelve_dashboard, container, false);
        // bindViews must precede bindData; bindData sets visibility and text on the references
        // that bindViews assigns.
        bindViews(root);
        bindData();
        return root;
    }
}
