/*
 * Builds a dashboard screen that is hosted by DashBoardActivity. It reads the account, remote
 * configuration and stored notifications, and uses them to fill in the logo, account name, expiry
 * date, ticker and which header icons are shown. Every tile and icon sends its clicks to onClick,
 * which either starts another activity with the current connection or opens a confirm dialog. A
 * row of user-chosen external apps is loaded from ContentRepository by loadHomeApps and drawn by
 * showHomeApps. The app-list dialog flips launcher apps in and out of that stored list and reloads
 * the row when it closes. One MediaPlayer, made in findViews, draws preview playback onto a
 * TextureView through playChannel and playStream, and a player error sends control back into
 * playChannel with a higher channel index.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveHorizontalGridView;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.SevenDashboardTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccessChecker2;
import unnamed.AppConstants;
import unnamed.AppConstants2;
import unnamed.AppListAdapter;
import unnamed.BackgroundTask;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import unnamed.CommonMethods;
import unnamed.DeviceInfoKt;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.EpgLoader;
import unnamed.FocusScaleListener;
import unnamed.HomeAppsAdapter;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DashboardnineFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DashboardnineFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys under which newInstance stores its two string arguments; onCreate reads them
     * back with the same keys into mParam1 and mParam2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "DashboardnineFragment";
    public String mParam1;
    public String mParam2;
    /**
     * The host activity, cast in onCreate. Many click paths read its rewardedAd and remoteConfig
     * fields, so the fragment must be attached to a DashBoardActivity.
     */
    public DashBoardActivity activity;
    /**
     * Filled in bindData from MyApplication. It may be null, and every branch that reads it either
     * checks for null first or sits inside a try block.
     */
    public RemoteConfigModel remoteConfig;

    public LiveHorizontalGridView appsGrid;
    public ProgressBar progressBar;
    public FrameLayout playerFrame;
    public TextureView textureView;
    public ConnectionInfoModel connectionInfo;
    public ImageView notificationIcon;
    public SevenDashboardTextView liveTvButton, moviesButton, seriesButton, epgButton, searchButton,
            vpnButton, recentButton, favouriteButton, settingsButton, catchUpButton,
            recordingButton, multiScreenButton, addAppsButton, appListButton,
            refreshButton;
    public RelativeLayout tickerLayout;
    public TextView accountNameView, expireDateView, tickerTitle;
    public MarqueeView tickerText;
    public LinearLayout accountButton;
    public LinearLayout playlistButton;
    public ImageView appLogo, lockAppListIcon, appListIcon, radioIcon, switchAccountIcon, logoutIcon, searchIcon, settingsIcon, wifiIcon, refreshIcon, reminderIcon;
    public HomeAppsAdapter homeAppsAdapter;
    public View notFoundView;
    /**
     * Made again on each findViews call and released in onDestroy. playStream resets and reuses
     * this single instance for every stream.
     */
    public MediaPlayer mediaPlayer;
    /**
     * videoReady becomes true only once a prepared stream has actually started. paused follows
     * onPause/onResume so that a stream that finishes preparing in the background is not started.
     */
    public boolean videoReady = false, paused = false;
    /**
     * Counts player errors over the fragment's lifetime. It is never reset, and each error passes
     * the new count to playChannel as the channel index to try next.
     */
    public int errorCount = 0;
    /**
     * Starts as an empty list in the constructor and is replaced by the result of
     * loadRadioChannels. That result may be null.
     */
    public List<LiveChannelModel> radioChannels;
    public LiveChannelWithEpgModel currentChannel;
    /**
     * addedAppList holds the apps the user pinned, read from the repository. allApps holds every
     * launcher app on the device, each marked added or not, and it backs the dialog adapter.
     */
    public List<ExternalAppModel> addedAppList, allApps;
    public AppListAdapter appListAdapter;
    public VerticalGridView dialogAppsGrid;
    public Dialog appListDialog;
    /**
     * Set by loadRadioChannels once its query finishes. It stays false until then and also when
     * the query returns null or an empty list.
     */
    public boolean hasRadioChannels = false;
    /**
     * Adapter position of the selected home-app tile. It stays -1 until a tile is selected, and
     * tryMoveFocusToAddButton reads it.
     */
    public int selectedAppPosition = -1;
    /**
     * Set to "apps" while a home-app tile is selected. tryMoveFocusToAddButton checks it to know
     * that left-key focus is in the apps row.
     */
    public String focusArea = null;
    /**
     * Set by logout so that the player error listener stops trying new channels while the profile
     * is being switched.
     */
    public boolean loggingOut = false;
    public ModelNotifications notifications;

    /**
     * Fragments need a public no-argument constructor so the framework can rebuild them.
     * radioChannels gets an empty list here so it is not null before the first load.
     */
    public DashboardnineFragment() {
        // Required empty public constructor
        radioChannels = new ArrayList<>();
    }

    /**
     * Puts both strings into the arguments Bundle. The framework keeps that Bundle when it
     * rebuilds the fragment, and plain fields would be lost then.
     */
    public static DashboardnineFragment newInstance(String param1, String param2) {
        DashboardnineFragment fragment = new DashboardnineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the notification stored as JSON in preferences. The ticker is shown only when that
     * JSON parses to an object and the remote config's dashboard-ticker flag is on. In every other
     * case the ticker layout is hidden.
     */
    private void bindTicker() {

        // Gson returns null for null or empty input, so no stored notification leads to the else
        // branch below and hides the ticker.
        notifications = new Gson().fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);

        if (notifications != null) {

            // remoteConfig is set in bindData before this method is called at its end, so this
            // check sees the current config.
            if (remoteConfig != null && remoteConfig.getDashbord_ticker()) {
                tickerLayout.setVisibility(View.VISIBLE);
                tickerTitle.setText(notifications.getTitle());
                tickerText.setText(notifications.getMsg());
                // Scrolling starts only after the message text is set, so the marquee measures the
                // real message.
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
        // Takes the host activity once and keeps it. Every later method uses this field as its
        // Context, so it only works between attach and detach.
        activity = (DashBoardActivity) getActivity();
        // Arguments are absent when the fragment was made with the bare constructor and not with
        // newInstance. Both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Copies the static connection from DashBoardActivity before any view work. Click intents
        // and repository queries later read it through this field.
        connectionInfo = DashBoardActivity.connectionInfo;
        View view = inflater.inflate(R.layout.fragment_dashboard_nine, container, false);
        
        DeviceInfoKt.touchAppName("Dashboard 9 layout", activity);
        
        DeviceInfoKt.getAnalytics().trackScreen("9 layout");
        // findViews must run first: bindData, loadRadioChannels and loadHomeApps all write to the
        // view fields it fills in.
        findViews(view);
        // Reads remoteConfig and sets the header. The two loaders below start background tasks
        // whose results reach the views later, on the main thread.
        bindData();
        loadRadioChannels();
        loadHomeApps();
        
        return view;
    }
    
    /**
     * Gives every dashboard tile its label, centred gravity, icon and one shared icon size. The
     * size is read from a dimension resource and cast down to whole pixels.
     */
    private void getDashboardTextViewIcons() {
        
        liveTvButton.setup(activity.getString(R.string.str_dashboard_live_tv), Gravity.CENTER, R.drawable.new_ic_tv, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        moviesButton.setup(activity.getString(R.string.str_dashboard_movie), Gravity.CENTER, R.drawable.new_ic_movies, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        seriesButton.setup(activity.getString(R.string.str_dashboard_series), Gravity.CENTER, R.drawable.new_ic_series, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        vpnButton.setup(activity.getString(R.string.str_dashboard_vpn), Gravity.CENTER, R.drawable.ic_settings_vpn_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        appListButton.setup(activity.getString(R.string.str_dashboard_app_list), Gravity.CENTER, R.drawable.ic_settings_app, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        refreshButton.setup(activity.getString(R.string.str_refresh), Gravity.CENTER, R.drawable.ic_refresh_fullwhite_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        addAppsButton.setup(activity.getString(R.string.appsortcut), Gravity.CENTER, R.drawable.ic_round_apps_24, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        epgButton.setup(activity.getString(R.string.str_dashboard_epg), Gravity.CENTER, R.drawable.new_ic_epg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recentButton.setup(activity.getString(R.string.str_dashboard_recents), Gravity.CENTER, R.drawable.new_ic_history, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        favouriteButton.setup(activity.getString(R.string.str_dashboard_favourites), Gravity.CENTER, R.drawable.new_ic_favourites, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        settingsButton.setup(activity.getString(R.string.str_dashboard_settings), Gravity.CENTER, R.drawable.new_ic_settings, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        catchUpButton.setup(activity.getString(R.string.str_dashboard_catch_up), Gravity.CENTER, R.drawable.new_ic_catch_up, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        recordingButton.setup(activity.getString(R.string.str_dashboard_recording), Gravity.CENTER, R.drawable.new_ic_recording, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        multiScreenButton.setup(activity.getString(R.string.str_dashboard_multi_screen), Gravity.CENTER, R.drawable.new_ic_multi_screen, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        searchButton.setup(activity.getString(R.string.str_search), Gravity.CENTER, R.drawable.ic_search_svg, (int) activity.getResources().getDimension(R.dimen.dashboard_image_size_mastermind_30));
        
    }
    
    /**
     * Only clears the flag. It does not restart the player that onPause paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Once this is false, a stream that finishes preparing from now on is started by
        // onPrepared.
        paused = false;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Pausing here together with paused=true stops both a stream that is already playing and
        // one that finishes preparing while the fragment is in the background.
        if (mediaPlayer != null)
            mediaPlayer.pause();
    }
    
    /**
     * The player is released here and must not be touched afterwards. Later callbacks only reach
     * it through the listeners attached in playStream.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null)
            mediaPlayer.release();
    }
    
    /**
     * Fills in the header: logo, account name, icon visibility, expiry date, then the ticker.
     * Several checks write to the same switch-account and logout icons in turn, so the last
     * matching check decides which one is shown.
     */
    private void bindData() {
        
        // Loads the logo stored under the "app_logo" key. The wide drawable is the fallback image.
        CommonMethods.loadImageFromDb(activity, "app_logo", appLogo, R.drawable.logo_wide);
        remoteConfig = MyApplication.getRemoteConfig();
        String appName = MyApplication.getInstance().getPrefManager().getAppName();
        
        // First choice between switch-account and logout, based on the stored app name. It holds
        // only when remoteConfig is null, because the config checks below overwrite it.
        if (appName != null && appName.equalsIgnoreCase("Purple IPTV")) {
            switchAccountIcon.setVisibility(View.VISIBLE);
            logoutIcon.setVisibility(View.GONE);
        } else {
            switchAccountIcon.setVisibility(View.GONE);
            logoutIcon.setVisibility(View.VISIBLE);
        }
        
        // Account name comes from the static connection. Without one, the label shows the
        // library's "unknown" string.
        Context context = activity;
        if (DashBoardActivity.connectionInfo != null)
            CommonMethods.showProfileName(accountNameView, DashBoardActivity.connectionInfo);
        else
            accountNameView.setText(context.getString(com.fof.android.vlcplayer.R.string.unknown));
        
        // Each remote-config flag shows or hides one header icon. With a null config, every icon
        // keeps the visibility set in the layout.
        if (remoteConfig != null) {
            if (remoteConfig.getRemind_me())
                reminderIcon.setVisibility(View.VISIBLE);
            else
                reminderIcon.setVisibility(View.GONE);
            
            if (remoteConfig.isShowWIFI())
                wifiIcon.setVisibility(View.VISIBLE);
            else
                wifiIcon.setVisibility(View.GONE);
            
            if (remoteConfig.isShowSettings())
                settingsIcon.setVisibility(View.VISIBLE);
            else
                settingsIcon.setVisibility(View.GONE);
            
            remoteConfig.isShowAppList();
            
            if (remoteConfig.isPrivate_menu())
                lockAppListIcon.setVisibility(View.VISIBLE);
            else
                lockAppListIcon.setVisibility(View.GONE);
            
            // Overrides the app-name choice above. shouldShowLogout picks logout, and otherwise
            // switch-account is shown.
            if (UtilMethods.shouldShowLogout(remoteConfig)) {
                switchAccountIcon.setVisibility(View.GONE);
                logoutIcon.setVisibility(View.VISIBLE);
            } else {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
            
            // Runs last, so when access is granted the switch-account icon wins even if
            // shouldShowLogout chose logout.
            if (AccessChecker2.checkAccess(remoteConfig, DashBoardActivity.connectionInfo)) {
                switchAccountIcon.setVisibility(View.VISIBLE);
                logoutIcon.setVisibility(View.GONE);
            }
        }
        
        // With no connection the expiry view keeps its layout text. Code-mode accounts carry their
        // expiry in stored JSON; other accounts load it from the database in the background.
        if (connectionInfo != null) {
            if (FetchDataActivity.isCodeMode(connectionInfo)) {
                try {
                    // Any failure here is caught below and shows "N/A": bad JSON, or an expiry
                    // that is not a number.
                    ModelServerinfo modelServerinfo = (new Gson()).fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (modelServerinfo != null) {
                        if (modelServerinfo.getUserInfo() != null && modelServerinfo.getUserInfo().getExpDate() != null) {
                            String exp = modelServerinfo.getUserInfo().getExpDate();
                            // The expiry is read as seconds and multiplied by 1000 to get
                            // milliseconds, so 86400 becomes 86400000 before it is formatted as
                            // day, short month and year.
                            exp = UtilMethods.formatDate(Long.parseLong(exp) * 1000, "dd MMM yyyy");
                            expireDateView.setText(exp);
                        } else {
                            expireDateView.setText("N/A");
                        }

                    } else {
                        expireDateView.setText("N/A");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    expireDateView.setText("N/A");
                }
            } else {
                // Runs asynchronously. The expiry view changes only after the repository query
                // returns.
                loadExpiryDate();
            }
        }
        
        bindTicker();
        
    }
    
    /**
     * Reads the stored user info for this connection off the main thread and writes the formatted
     * expiry to expireDateView in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadExpiryDate() {
        new BackgroundTask<Void, Void>() {
            private XstreamUserInfoModel u;
            private String expireText;
            
            @Override
            public Void doInBackground(Void... voids) {
                // Runs on a background thread. It only stores the result in u, because views may
                // be touched only in onPostExecute.
                u = ContentRepository.init(activity).getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }
            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // When no user info is stored, the expiry view is left as it was.
                if (u != null) {
                    if (u != null && u.getExpiry_date() != null && !u.getExpiry_date().equalsIgnoreCase("")) {
                        try {
                            // Seconds to milliseconds, the same as the code-mode path. A value
                            // that is not a number falls through to "N/A".
                            expireText = UtilMethods.formatDate(Long.parseLong(u.getExpiry_date()) * 1000, "dd MMM yyyy");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            expireText = "N/A";
                        }
                    } else {
                        // A null or empty expiry field is shown as the unlimited label, not as
                        // "N/A".
                        expireText = activity.getString(R.string.str_unlimited);
                    }
                    UtilMethods.logDebug("expire123_", String.valueOf(expireText));
                    // expireText is always set by one of the branches above, so the fallback to
                    // unlimited only matters if formatDate returns an empty string.
                    if (!TextUtils.isEmpty(expireText))
                        expireDateView.setText(expireText);
                    else
                        expireDateView.setText(activity.getString(R.string.str_unlimited));
                }
            }
        }.execute();
    }
    
    /**
     * Binds every view field, creates a fresh MediaPlayer hooked to the texture view, gives icons
     * focus scaling and connects all clickable views to onClick. bindData and the loaders rely on
     * this having run.
     */
    private void findViews(View v) {
        liveTvButton = v.findViewById(R.id.ll_livetv);
        moviesButton = v.findViewById(R.id.ll_movies);
        seriesButton = v.findViewById(R.id.ll_series);
        epgButton = v.findViewById(R.id.ll_epg);
        vpnButton = v.findViewById(R.id.ll_vpn);
        recentButton = v.findViewById(R.id.ll_recent);
        favouriteButton = v.findViewById(R.id.ll_favourite);
        settingsButton = v.findViewById(R.id.ll_settings);
        catchUpButton = v.findViewById(R.id.ll_catch_up);
        recordingButton = v.findViewById(R.id.ll_recording);
        multiScreenButton = v.findViewById(R.id.ll_multi_screen);
        searchButton = v.findViewById(R.id.ll_search);
        appListButton = v.findViewById(R.id.ll_app_list);
        refreshButton = v.findViewById(R.id.ll_refreshdata);
        
        accountButton = (LinearLayout) v.findViewById(R.id.ll_account);
        playlistButton = (LinearLayout) v.findViewById(R.id.llplaylist);
        tickerLayout = v.findViewById(R.id.rl_tickerinfo);

        lockAppListIcon = v.findViewById(R.id.iv_lock_app_list);
        appListIcon = v.findViewById(R.id.iv_app_list);
        switchAccountIcon = v.findViewById(R.id.iv_switch_account);
        logoutIcon = v.findViewById(R.id.iv_logout);
        searchIcon = v.findViewById(R.id.iv_search);
        settingsIcon = v.findViewById(R.id.iv_setting);
        refreshIcon = v.findViewById(R.id.iv_refresh);
        wifiIcon = v.findViewById(R.id.iv_wifi);
        accountNameView = v.findViewById(R.id.tv_account_name);
        tickerTitle = v.findViewById(R.id.txt_tickertitle);
        tickerText = v.findViewById(R.id.txttickertext);
        expireDateView = v.findViewById(R.id.tv_expire_date);
        appLogo = v.findViewById(R.id.app_logo);
        playerFrame = v.findViewById(R.id.fl_player);
        textureView = v.findViewById(R.id.texture_view);
        progressBar = v.findViewById(R.id.progressBar_player);
        appsGrid = v.findViewById(R.id.rv_apps);
        addAppsButton = v.findViewById(R.id.ll_addapps1);
        notFoundView = v.findViewById(R.id.viewnotfound);
        // The "not found" view is shown and the apps grid is hidden until showHomeApps finds at
        // least one pinned app.
        notFoundView.setVisibility(View.VISIBLE);
        notificationIcon = v.findViewById(R.id.ivNotification);
        notificationIcon.setOnFocusChangeListener(new FocusScaleListener(notificationIcon, 1.7f));
        notificationIcon.setOnClickListener(this);
        
        // The notification icon is shown only on devices that are not handheld.
        if (!UtilMethods.isHandheld(activity)) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }
        
        appsGrid.setVisibility(View.GONE);
        // One player is created per view hierarchy. onPause pauses it; it is released when a new
        // view hierarchy replaces it or at onDestroy, after which it must not be used.
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        // The Surface is made when the texture becomes available, so the player can be given a
        // surface even if that happens after the player was created.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface surface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                // Render the player output onto the texture view
                if (mediaPlayer != null) {
                    // If the texture becomes available again without a destroy call in between,
                    // the old Surface is released before a new one wraps the new texture.
                    if (surface != null)
                        surface.release();
                    surface = new Surface(surfaceTexture);
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
                
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // The wrapping Surface is released here; returning true lets the TextureView
                // release the SurfaceTexture.
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                
            }
        });
        // The reminder icon is bound and given listeners here, but its visibility is decided later
        // in bindData from the remote-config reminder flag.
        reminderIcon = v.findViewById(R.id.iv_reminder_list);
        reminderIcon.setOnFocusChangeListener(new FocusScaleListener(reminderIcon, 1.7f));
        reminderIcon.setOnClickListener(this);
        radioIcon = v.findViewById(R.id.iv_radio);
        
        radioIcon.setOnFocusChangeListener(new FocusScaleListener(radioIcon, 1.7f));
        
        // Must run after all tile fields are bound above, because it calls setup on each of them.
        getDashboardTextViewIcons();
        appListIcon.setOnFocusChangeListener(new FocusScaleListener(appListIcon, 1.7f));
        searchIcon.setOnFocusChangeListener(new FocusScaleListener(searchIcon, 1.7f));
        settingsIcon.setOnFocusChangeListener(new FocusScaleListener(settingsIcon, 1.7f));
        wifiIcon.setOnFocusChangeListener(new FocusScaleListener(wifiIcon, 1.7f));
        refreshIcon.setOnFocusChangeListener(new FocusScaleListener(refreshIcon, 1.7f));
        logoutIcon.setOnFocusChangeListener(new FocusScaleListener(logoutIcon, 1.7f));
        switchAccountIcon.setOnFocusChangeListener(new FocusScaleListener(switchAccountIcon, 1.7f));
        lockAppListIcon.setOnFocusChangeListener(new FocusScaleListener(lockAppListIcon, 1.7f));
        // Every click target sends its clicks to onClick, which tells them apart by view id.
        appListButton.setOnClickListener(this);
        
        accountButton.setOnClickListener(this);
        playlistButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        liveTvButton.setOnClickListener(this);
        moviesButton.setOnClickListener(this);
        seriesButton.setOnClickListener(this);
        epgButton.setOnClickListener(this);
        vpnButton.setOnClickListener(this);
        favouriteButton.setOnClickListener(this);
        catchUpButton.setOnClickListener(this);
        recordingButton.setOnClickListener(this);
        multiScreenButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        switchAccountIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        recentButton.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        wifiIcon.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        logoutIcon.setOnClickListener(this);
        appListIcon.setOnClickListener(this);
        lockAppListIcon.setOnClickListener(this);
        playerFrame.setOnClickListener(this);
        radioIcon.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        addAppsButton.setOnClickListener(this);
        
        // Gives the live TV tile the first focus so D-pad navigation has a starting point.
        liveTvButton.requestFocus();
        
    }
    
    /**
     * Logs the click to analytics, then routes it by view id. Most cases start an activity and
     * pass connectionInfo under "connectionInfoModel". Others show a confirm dialog first, or
     * check remote-config permissions before they act.
     */
    @Override
    public void onClick(View v) {
        DeviceInfoKt.getAnalytics().trackClick(v, this);
        switch (v.getId()) {
            // Opens the settings activity in refresh mode. This tile and the refresh icon send the
            // same request name, tag and connection.
            case R.id.ll_refreshdata:
                Intent refreshIntent = new Intent(activity, SettingsFragmentActivity.class);
                refreshIntent.putExtra("req_name", AppConstants.REQ_REFRESH);
                refreshIntent.putExtra("req_tag", 17);
                refreshIntent.putExtra("connectionInfoModel", connectionInfo);
                activity.startActivity(refreshIntent);
                break;
            // The dialog text follows shouldShowLogout, but confirming always runs logout(), which
            // hands over to CommonMethods.switchProfile.
            case R.id.llplaylist:
                DialogUtils.showActionDialog(activity, UtilMethods.shouldShowLogout(remoteConfig) ? "Are you sure want to Logout?" : "Are you sure want to switch profile?", new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Clears the static EpgLoader flag before the profile changes.
                        EpgLoader.isActive = false;
                        logout();
                    }
                    
                    @Override
                    public void onCancel(Dialog dialog) {
                    
                    }
                });
                break;
            // Warns first. On confirm it opens the TV settings app by component when that package
            // is installed, and otherwise the general system settings screen.
            case R.id.iv_setting:
                DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.str_system_setting_warning), new DialogCallbacks.DialogActionListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        try {
                            if (UtilMethods.isPackageAvailable(activity, "com.android.tv.settings")) {
                                Intent dataIntent = new Intent();
                                dataIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                dataIntent.setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings"));
                                startActivity(dataIntent);
                            } else {
                                Intent dataIntent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(dataIntent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A missing settings activity or a blocked launch ends up here, and
                            // the user sees a short toast.
                            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                        
                    }
                    
                    
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            // The search tile and the search icon open the same universal search screen.
            case R.id.ll_search:
            case R.id.iv_search:
                Intent searchIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                searchIntent.putExtra("connectionInfoModel", connectionInfo);
                searchIntent.putExtra("media_type", "universal_search");
                startActivity(searchIntent);
                break;
            // Switches account directly with no dialog, unlike the playlist and logout paths.
            case R.id.iv_switch_account:
                EpgLoader.isActive = false;
                CommonMethods.navigateAfterLogin(activity, connectionInfo, remoteConfig);
                break;
            case R.id.iv_refresh:
                Intent refreshIntent2 = new Intent(activity, SettingsFragmentActivity.class);
                refreshIntent2.putExtra("connectionInfoModel", connectionInfo);
                refreshIntent2.putExtra("req_name", AppConstants.REQ_REFRESH);
                refreshIntent2.putExtra("req_tag", 17);
                startActivity(refreshIntent2);
                break;
            case R.id.iv_lock_app_list:
                Intent lockAppListIntent = new Intent(activity, SettingsFragmentActivity.class);
                lockAppListIntent.putExtra("connectionInfoModel", connectionInfo);
                lockAppListIntent.putExtra("req_name", AppConstants.REQ_LOCK_APP_LIST);
                lockAppListIntent.putExtra("req_tag", 23);
                startActivity(lockAppListIntent);
                break;
            case R.id.iv_wifi:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.ll_recent:
                Intent recentsIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                recentsIntent.putExtra("connectionInfoModel", connectionInfo);
                recentsIntent.putExtra("media_type", "universal_history");
                startActivity(recentsIntent);
                break;
            // The app-list icon and the app-list tile open the same settings request.
            case R.id.iv_app_list:
            case R.id.ll_app_list:
                Intent appListIntent = new Intent(activity, SettingsFragmentActivity.class);
                appListIntent.putExtra("connectionInfoModel", connectionInfo);
                appListIntent.putExtra("req_name", AppConstants.REQ_APP_LIST);
                appListIntent.putExtra("req_tag", 22);
                startActivity(appListIntent);
                break;
            // Confirm closes the dialog, clears the EPG flag and runs logout. Cancel only closes
            // the dialog.
            case R.id.iv_logout:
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
            case R.id.ll_account:
                Intent accountIntent = new Intent(activity, SettingsFragmentActivity.class);
                accountIntent.putExtra("connectionInfoModel", connectionInfo);
                accountIntent.putExtra("req_name", AppConstants.REQ_ACCOUNT);
                accountIntent.putExtra("req_tag", 1);
                startActivity(accountIntent);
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
            // An unsubscribed user with a rewarded ad ready, and the in-app flag on, is shown the
            // ad and the click ends there. Otherwise VPN settings open only when the config turns
            // VPN on.
            case R.id.ll_vpn:
                // The subscription check reads the fragment's remoteConfig, while the in-app flag
                // comes from the activity's own remoteConfig field.
                if (remoteConfig != null && !remoteConfig.isIs_subscribed()) {
                    if (activity.rewardedAd != null && activity.remoteConfig.getSub_in_app_status() && CommonMethods.isRewardAvailable(activity.rewardedAd)) {
                        CommonMethods.showRewardedAd(activity, activity.getString(R.string.str_rewarded_unlock_vpn_header), activity.getString(R.string.str_rewarded_unlock_vpn_text), activity.rewardedAd);
                        return;
                    }
                }
                // A null config or VPN turned off gives the no-permission toast.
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
            // Handled like the other settings requests, with its own request name and tag.
            case R.id.ll_upgrade_to_premium:
                Intent premiumIntent = new Intent(activity, SettingsFragmentActivity.class);
                premiumIntent.putExtra("connectionInfoModel", connectionInfo);
                premiumIntent.putExtra("req_name", AppConstants.REQ_PREMIUM);
                premiumIntent.putExtra("req_tag", 20);
                startActivity(premiumIntent);
                break;
            // Opens the category list in "epg" mode. The catch-up tile below opens the same
            // activity in "catch_up" mode.
            case R.id.ll_epg:
                Intent epgIntent = new Intent(activity, CategoryListActivity.class);
                epgIntent.putExtra("connectionInfoModel", connectionInfo);
                epgIntent.putExtra("media_type", "epg");
                startActivity(epgIntent);
                break;
            case R.id.ll_favourite:
                Intent favouriteIntent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                favouriteIntent.putExtra("connectionInfoModel", connectionInfo);
                favouriteIntent.putExtra("media_type", "universal_favourite");
                startActivity(favouriteIntent);
                break;
            case R.id.ll_settings:
                UtilMethods.openSettings(remoteConfig, activity, connectionInfo);
                break;
            // Catch-up is allowed only when UtilMethods.canAccessCatchUp passes for the current
            // config. Otherwise a no-permission toast is shown.
            case R.id.ll_catch_up:
                if (UtilMethods.canAccessCatchUp(remoteConfig)) {
                    Intent catchUpIntent = new Intent(activity, CategoryListActivity.class);
                    catchUpIntent.putExtra("connectionInfoModel", connectionInfo);
                    catchUpIntent.putExtra("media_type", "catch_up");
                    startActivity(catchUpIntent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_multi_screen:
                Intent multiScreenIntent = new Intent(activity, MultiScreenActivity.class);
                multiScreenIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(multiScreenIntent);
                break;
            // See openRecordings: it opens an external app when installed, and a settings screen
            // when not.
            case R.id.ll_recording:
                openRecordings();
                break;
            case R.id.ivNotification:
                Intent customFontIntent = new Intent(activity, AnnouncementActivity.class);
                customFontIntent.putExtra("connectionInfoModel", connectionInfo);
                startActivity(customFontIntent);
                break;
            // Opens the reminder list with media_type "catch_up".
            case R.id.iv_reminder_list:
                Intent epgActivityIntent = new Intent(activity, RemainderListActivity.class);
                epgActivityIntent.putExtra("connectionInfoModel", connectionInfo);
                epgActivityIntent.putExtra("media_type", "catch_up");
                startActivity(epgActivityIntent);
                break;
            case R.id.iv_radio:
                Intent radioIntent = new Intent(activity, LiveTVActivity.class);
                radioIntent.putExtra("connectionInfoModel", connectionInfo);
                radioIntent.putExtra("media_type", "radio_streams");
                startActivity(radioIntent);
                break;
            // Does nothing until playChannel has picked a channel. After that it opens live TV
            // full screen on that channel and its category.
            case R.id.fl_player:
                if (currentChannel == null)
                    break;
                Intent intent = new Intent(activity, LiveTVActivity.class);
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("currentPlayingChannel", currentChannel);
                intent.putExtra("currentlySelectedGroupName", currentChannel.getLiveTVModel().getCategory_name());
                activity.startActivity(intent);
                break;
            // Opens the full-screen dialog where launcher apps are pinned to or unpinned from the
            // home row.
            case R.id.ll_addapps1:
                showAppListDialog();
                break;
            
        }
    }
    
    /**
     * Passes the content type ("live", "movie" or "series") and the connection to a shared helper
     * that opens the matching screen.
     */
    @SuppressLint("StaticFieldLeak")
    private void openStreamType(String contentType) {
        
        UtilMethods.openStreamType(activity, connectionInfo, contentType);
        
    }
    
    /**
     * When the package named by AppConstants2.TARGET_PACKAGE is installed, sends it explicit
     * ACTION_SEND intents carrying the theme colours, the remote config and the recording path.
     * When it is not installed, opens the recording-share settings screen.
     */
    private void openRecordings() {
        if (CommonMethods.isPackageInstalled(activity, AppConstants2.TARGET_PACKAGE)) {
            List<Intent> targetedShareIntents = new ArrayList<Intent>();
            PackageManager pm = activity.getPackageManager();
            // Asks the package manager for every activity that takes ACTION_SEND with any MIME
            // type. Only those whose package name contains the target package are kept.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo resolveInfo = resInfo.get(i);
                String packageName = resolveInfo.activityInfo.packageName;
                if (packageName.contains(AppConstants2.TARGET_PACKAGE)) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    
                    // The same remote config and colour set are serialised for each matching
                    // activity, so every intent carries identical extras.
                    String remoteConfigModelForRecording = new Gson().toJson(remoteConfig);
                    Bundle bundle = new Bundle();
                    // Turns the current theme colours into plain ints so the receiving app can
                    // match this app's look.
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
                    String key = "colorModelforrecording";
                    bundle.putString(key, new Gson().toJson(colorModel));
                    bundle.putString("remoteConfigModelforrecording", remoteConfigModelForRecording);
                    bundle.putString("reqtype", "showrecordinglist");
                    bundle.putString("currently_selected_background_image", AppConstants2.DEFAULT_BACKGROUND_IMAGE);
                    // All settings travel in one Bundle under the "showrecordinglist" key. The
                    // caller's package name and the path settings go as separate extras.
                    intent.putExtra("showrecordinglist", bundle);
                    intent.putExtra("pkgname", activity.getPackageName());
                    intent.putExtra("ispathotgselected", DashBoardActivity.isRootOrRelativePath());
                    intent.putExtra("path", MyApplication.getInstance().getPrefManager().getRecordingPath());
                    intent.setPackage(packageName);
                    targetedShareIntents.add(intent);
                }
            }
            // If none of the listed activities belongs to the target package, nothing opens and
            // only a line is printed.
            if (targetedShareIntents.isEmpty()) {
                
                System.out.println("Do not Have Intent");
            } else {
                // The first intent becomes the chooser's main target, and the rest are offered as
                // extra initial choices. With a single match, the extra array is empty.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }
        } else {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_name", AppConstants.REQ_RECORDING_SHARE);
            intent.putExtra("req_tag", 12);
            intent.putExtra("connectionInfoModel", connectionInfo);
            activity.startActivity(intent);
        }
    }
    
    /**
     * Sets loggingOut before switching, so an error from a stream still preparing does not start
     * another playChannel attempt.
     */
    @SuppressLint("StaticFieldLeak")
    private void logout() {
        loggingOut = true;
        CommonMethods.switchProfile(activity, connectionInfo, remoteConfig);
    }
    
    /**
     * Queries the repository in the background and records whether any channels came back. The
     * radio icon is shown when the list is non-empty, and this method never hides it.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadRadioChannels() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Replaces the list created in the constructor, and the result may be null. The
                // null and empty cases below both leave hasRadioChannels false.
                radioChannels = ContentRepository.init(activity).getRecentLiveChannels();
                return null;
            }
            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (radioChannels != null) {
                    if (!radioChannels.isEmpty()) {
                        hasRadioChannels = true;
                        radioIcon.setVisibility(View.VISIBLE);
                    } else {
                        hasRadioChannels = false;
                    }
                } else {
                    hasRadioChannels = false;
                }
            }
        }.execute();
    }
    
    /**
     * Picks a channel and builds its URL in the background, then plays it on the main thread. The
     * repository's current live-with-EPG entry wins. Without one, the channel at
     * currentlySelectedIndex in the first live category is used.
     */
    @SuppressLint("StaticFieldLeak")
    private void playChannel(final int currentlySelectedIndex) {
        new BackgroundTask<Void, Void>() {
            private String url;
            
            // Shows the spinner and clears videoReady before any work, so the UI shows loading
            // until onPrepared starts the new stream.
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
                videoReady = false;
            }
            
            @Override
            public Void doInBackground(Void... voids) {
                // Loads the live categories for this connection, and the first entry's category
                // name picks the fallback channel list.
                List<LiveChannelModel> list = ContentRepository.init(activity).getLiveCategoriesByType(connectionInfo.getUid(), true, "live");
                LiveChannelWithEpgModel currentModel = ContentRepository.init(activity).getLiveWithEpgCurrent(connectionInfo.getUid());
                if (currentModel == null) {
                    List<LiveChannelWithEpgModel> liveChannelList = ContentRepository.init(activity).getLiveChannelsWithEpg(connectionInfo.getUid(), list.get(0).getCategory_name());
                    UtilMethods.logDebug("groupList123_liveChannelList", String.valueOf(liveChannelList));
                    // Example: with 3 channels, index 1 picks the second channel. Index 3 fails
                    // the size check, so currentChannel keeps whatever value it had before.
                    if (liveChannelList != null && liveChannelList.size() > currentlySelectedIndex)
                        currentChannel = liveChannelList.get(currentlySelectedIndex);
                } else {
                    currentChannel = currentModel;
                }
                // currentChannel is a fragment field, so the channel set here is also the one the
                // player-frame click opens full screen.
                if (currentChannel != null) {
                    LiveChannelModel liveChannelModel = currentChannel.getLiveTVModel();
                    
                    if (liveChannelModel != null) {
                        // A stream id that contains "http" is used as the URL itself. Any other id
                        // is turned into a "live" URL with the "ts" extension, plus the channel's
                        // TS and M3U8 links.
                        if (liveChannelModel.getStream_id().contains("http")) {
                            url = liveChannelModel.getStream_id();
                        } else {
                            url = CommonMethods.buildStreamUrl(activity, connectionInfo, "live", liveChannelModel.getStream_id(), "ts", liveChannelModel.getLinkTS(), liveChannelModel.getLinkM3u8());
                        }
                    }
                }
                
                return null;
            }
            
            
            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // url stays null when no channel or model was found, and playStream then does
                // nothing.
                playStream(url);
            }
        }.execute();
        
        
    }
    
    /**
     * Resets the shared player, gives it the URL with one header taken from the remote config, and
     * prepares it asynchronously. The listeners start playback when it is ready, retry on errors
     * and follow buffering.
     */
    private void playStream(final String currentlySelectedUrl) {
        
        UtilMethods.logDebug("groupList123_url", String.valueOf(currentlySelectedUrl));
        
        // A null URL is ignored, so the player and the spinner stay as they were.
        if (currentlySelectedUrl != null) {
            try {
                // reset returns the player to its idle state whatever it was doing before, which
                // setDataSource needs.
                mediaPlayer.reset();
                Map<String, String> headers = new HashMap<>();
                // Exactly one request header is sent, with its key and value taken from the remote
                // config.
                headers.put(remoteConfig.getOnlineHeaderKey(), remoteConfig.getOnlineHeaderValue());
                mediaPlayer.setDataSource(activity, Uri.parse(currentlySelectedUrl), headers);
                mediaPlayer.prepareAsync();
                progressBar.setVisibility(View.VISIBLE);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // If the fragment paused while the stream was preparing, the stream is
                        // left prepared but not started, and the spinner stays visible.
                        if (!paused) {
                            progressBar.setVisibility(View.GONE);
                            mediaPlayer.start();
                            videoReady = true;
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int i, int i1) {
                        UtilMethods.logDebug("groupList123_error", String.valueOf(i));
                        // Each error raises the count, and the count becomes the next channel
                        // index. Example: the first error retries index 1, the second index 2, and
                        // so on.
                        errorCount++;
                        // No retry once logout has begun.
                        if (!loggingOut)
                            playChannel(errorCount);
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call a completion listener.
                        return true;
                    }
                });
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        UtilMethods.logDebug("groupList123_onInfo", String.valueOf(what));
                        // Buffering start and end show and hide the spinner. Other info codes are
                        // only logged.
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            progressBar.setVisibility(View.VISIBLE);
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // false means this listener has not handled the info event.
                        return false;
                    }
                });
                
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        
    }
    
    /**
     * Shows the pinned-app row when the list is non-empty, and otherwise shows the "not found"
     * view. The adapter is built in a posted Runnable because it needs the grid's measured height
     * and width.
     */
    public final void showHomeApps() {
        if (addedAppList != null && !addedAppList.isEmpty()) {
            appsGrid.setVisibility(View.VISIBLE);
            notFoundView.setVisibility(View.GONE);
            // Posting lets the grid, just made visible, go through layout first, so getHeight and
            // getWidth return real sizes for the adapter.
            appsGrid.post(new Runnable() {
                @Override
                public void run() {
                    appsGrid.setNumRows(1);
                    appsGrid.setLoop(false);
                    appsGrid.setPreserveFocusAfterLayout(true);
                    // Reverses the list in place. loadHomeApps fetches a fresh list each time, so
                    // the row shows the repository order backwards, and click positions index into
                    // this reversed list.
                    Collections.reverse(addedAppList);
                    homeAppsAdapter = new HomeAppsAdapter(activity, addedAppList, new HomeAppsAdapter.OnItemActionListener() {
                        @Override
                        public void onItemClick(HomeAppsAdapter.ViewHolder viewHolder, int position) {
                            // The position comes from the adapter built on this same reversed
                            // list, so it points to the tile that was clicked.
                            ExternalAppModel externalAppModel = addedAppList.get(position);
                            Intent p = activity.getPackageManager().getLaunchIntentForPackage(externalAppModel.getPlayer_package_name());
                            // The app may have been uninstalled since it was added
                            if (p != null) {
                                activity.startActivity(p);
                            }
                        }
                        
                        @Override
                        public void onItemLongClick(HomeAppsAdapter.ViewHolder viewHolder, int position) {
                        
                        }
                        
                        @Override
                        public void onItemFocused(HomeAppsAdapter.ViewHolder viewHolder, int position) {
                        }
                    }, appsGrid.getHeight(), appsGrid.getWidth());
                    appsGrid.setAdapter(homeAppsAdapter);
                    // A one-element array is used so the anonymous listener can change which view
                    // is marked selected.
                    View[] selectedView = new View[]{null};
                    // Keeps exactly one tile marked selected. It also records that focus is in the
                    // apps row and at which position, for the left-key handling.
                    appsGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            // Clearing first has no effect: the field is then set to "apps"
                            // whatever it held.
                            if (focusArea != null) focusArea = null;
                            focusArea = "apps";
                            if (selectedView[0] != null) selectedView[0].setSelected(false);
                            selectedView[0] = ((HomeAppsAdapter.ViewHolder) child).itemView;
                            selectedView[0].setSelected(true);
                            selectedAppPosition = position;
                        }
                    });
                    homeAppsAdapter.notifyDataSetChanged();
                }
            });
        } else {
            appsGrid.setVisibility(View.GONE);
            notFoundView.setVisibility(View.VISIBLE);
        }
        
        
    }
    
    /**
     * Reloads the pinned apps from the repository, then, on the main thread, lists every launcher
     * app marked added or not in gridView. It scrolls back to scrollPosition, so a toggle keeps
     * the user's place.
     */
    @SuppressLint("StaticFieldLeak")
    public final void populateAppList(VerticalGridView gridView, int scrollPosition) {
        // The list is replaced three times: here, in onPreExecute and in doInBackground. Only the
        // repository result reaches queryInstalledApps.
        addedAppList = new ArrayList<>();
        new AsyncTask<ExternalAppModel, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (addedAppList != null) {
                    addedAppList.clear();
                }
                addedAppList = new ArrayList<>();
            }
            
            @Override
            protected Void doInBackground(ExternalAppModel... params) {
                // Runs on a background thread, and its result is read in onPostExecute once the
                // task has finished.
                addedAppList = ContentRepository.init(activity).getExternalApps();
                return null;
            }
            
            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread and compares every launcher app against the pinned list
                // just loaded.
                allApps = queryInstalledApps();
                // A click toggles the app at that position and rebuilds the whole list through
                // toggleAppInList.
                appListAdapter = new AppListAdapter(activity, allApps, new AppListAdapter.OnItemActionListener() {
                    @Override
                    public void onItemClick(AppListAdapter.ViewHolder viewHolder, int position) {
                        toggleAppInList(position);
                    }
                    
                    @Override
                    public void onItemLongClick(AppListAdapter.ViewHolder viewHolder, int position) {
                    
                    }
                }, scrollPosition);
                
                // Leanback grids on TV take a column count. On other devices a one-column
                // GridLayoutManager is set instead.
                if (CommonMethods.isTelevision(activity))
                    gridView.setNumColumns(1);
                else
                    gridView.setLayoutManager(new GridLayoutManager(activity, 1));
                gridView.setAdapter(appListAdapter);
                appListAdapter.notifyDataSetChanged();
                gridView.scrollToPosition(scrollPosition);
            }
        }.execute();
        
        
    }
    
    /**
     * In the background, unpins or pins the app at position in allApps, depending on its added
     * flag. Then it rebuilds the dialog list at the same position.
     */
    @SuppressLint("StaticFieldLeak")
    public final void toggleAppInList(final int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // position indexes allApps, the list the dialog adapter was built from, so the
                // clicked row and the stored app match.
                ExternalAppModel currentApp = allApps.get(position);
                if (currentApp.getIsadded().equalsIgnoreCase("true")) {
                    // Every pinned entry whose package matches, ignoring case, is removed, so
                    // duplicate pins of one package all go in one click.
                    for (ExternalAppModel externalAppModel : addedAppList) {
                        if (externalAppModel.getPlayer_package_name().equalsIgnoreCase(currentApp.getPlayer_package_name())) {
                            ContentRepository.init(activity).removeExternalApp(externalAppModel.getUid());
                        }
                    }
                } else {
                    // Saves the ExternalAppModel taken from allApps as it stands, with its added
                    // flag set to "false" by queryInstalledApps.
                    ContentRepository.init(activity).saveExternalApp(currentApp);
                }
                return null;
            }
            
            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // dialogAppsGrid is set in showAppListDialog, so toggling only works after that
                // dialog has been built.
                populateAppList(dialogAppsGrid, position);
            }
        }.execute();
        
    }
    
    /**
     * Opens a full-screen dialog listing launcher apps. Leaving with Back or OK closes it and
     * reloads the home row, so pins made in the dialog show up on the dashboard.
     */
    public final void showAppListDialog() {
        appListDialog = new Dialog(activity, R.style.ThemeDialog) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                appListDialog.dismiss();
                // Back and the OK button do the same two steps, so either way out refreshes the
                // home row.
                loadHomeApps();
            }
        };
        appListDialog.setContentView(R.layout.dialog_app_list);
        TextView submitButton = appListDialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
        
        dialogAppsGrid = appListDialog.findViewById(R.id.rv_appsdialog);
        // Fills the list at position 0 when the dialog opens. Later refills keep the last toggled
        // position.
        populateAppList(dialogAppsGrid, 0);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appListDialog.dismiss();
                loadHomeApps();
            }
        });
        // The window is stretched to fill the screen in both directions before it is shown.
        appListDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        appListDialog.show();
    }
    
    /**
     * Meant to be called from the activity's key handling. Returns true only for a D-pad-left
     * key-down that moved focus to the add-apps button, so the caller can treat that event as
     * consumed.
     */
    public boolean handleLeftKey(int keyCode, KeyEvent event) {
        // Key-up events and other keys fall through to false and are not consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (tryMoveFocusToAddButton()) {
                        return true;
                    }
                    break;
            }
        }
        
        return false;
    }
    
    /**
     * Moves focus to the add-apps button when focus is in the apps row on a tile with id
     * parent_app_list and the selected position is below 1, meaning the first tile or none yet.
     */
    public final boolean tryMoveFocusToAddButton() {
        
        // Example: if selectedAppPosition is 0, pressing left on that tile jumps to the add-apps
        // button. At position 2 this returns false and the grid moves focus itself.
        if (focusArea != null && focusArea.equals("apps") && activity.getCurrentFocus() != null &&
                activity.getCurrentFocus().getId() == R.id.parent_app_list &&
                selectedAppPosition < 1) {
            addAppsButton.requestFocus();
            return true;
        }
        
        return false;
    }
    
    /**
     * Reloads the pinned apps from the repository off the main thread, then redraws the home row
     * through showHomeApps.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadHomeApps() {
        addedAppList = new ArrayList<>();
        
        new AsyncTask<ExternalAppModel, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (addedAppList != null) {
                    addedAppList.clear();
                }
                addedAppList = new ArrayList<>();
            }
            
            @Override
            protected Void doInBackground(ExternalAppModel... params) {
                // If the repository returns null, showHomeApps treats it the same as an empty
                // list.
                addedAppList = ContentRepository.init(activity).getExternalApps();
                return null;
            }
            
            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                showHomeApps();
                
            }
        }.execute();
        
    }
    
    /**
     * Lists every launcher activity sorted by display name and marks each one "true" if its
     * package matches a pinned app, ignoring case, and "false" otherwise. The result replaces
     * allApps and is also returned.
     */
    public final List<ExternalAppModel> queryInstalledApps() {
        allApps = new ArrayList<>();
        final PackageManager pm = activity.getPackageManager();
        // Asking for MAIN plus LAUNCHER gives one entry per launchable activity, so a package with
        // two launcher activities appears twice.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resInfosList = pm.queryIntentActivities(mainIntent, 0);
        // Sorted by the labels the user sees, so the dialog reads in alphabetical order.
        Collections.sort(resInfosList, new ResolveInfo.DisplayNameComparator(pm));
        for (int ii = 0; ii < resInfosList.size(); ii++) {
            ResolveInfo ri = resInfosList.get(ii);
            UtilMethods.logDebug("field1234_", String.valueOf(ri.activityInfo.packageName));
            ExternalAppModel externalAppModel = new ExternalAppModel();
            externalAppModel.setPlayer_name(ri.loadLabel(pm).toString());
            externalAppModel.setPlayer_package_name(ri.activityInfo.packageName);
            // Example: with pinned packages [A, B] and a launcher app from B, the loop sets
            // "false" on A, then "true" on B and stops. The last value written is the one kept.
            if (addedAppList != null && !addedAppList.isEmpty()) {
                for (ExternalAppModel externalAppModel1 : addedAppList) {
                    if (externalAppModel1.getPlayer_package_name().equalsIgnoreCase(ri.activityInfo.packageName)) {
                        externalAppModel.setIsadded("true");
                        break;
                    } else {
                        externalAppModel.setIsadded("false");
                    }
                }
            } else {
                // With no pinned apps, every entry is marked not added.
                externalAppModel.setIsadded("false");
            }
            allApps.add(externalAppModel);
        }
        return allApps;
    }

}
