/*
 * Runs the classic live TV screen inside a LiveTVActivity: a channel grid for one category group,
 * a header whose arrows cycle through the activity's groups, a search header that filters the
 * loaded list, an EPG info panel and cast controls. selectGroup sets the header text and starts
 * loadChannelsAsync, which takes the activity's cached group or queries ContentRepository in the
 * background, then sorts the list, may auto-play its first channel and passes it to
 * updateChannelList, which builds or refills the ClassicChannelAdapter on the UI thread. Channel
 * taps go through handleChannelClick or handleChannelClickFull, which play in the app through the
 * activity, prepare cast media, or open the stream URL in another package. Much state lives on the
 * host activity (currentChannelModel, selectedGroupName, the group list channelList,
 * channelGroups), and the static isCastConnected is updated by the cast listener callbacks.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;

import com.castsdk.device.CastDeviceConnectionListener;
import com.castsdk.service.command.ServiceCommandError;
import com.gms.ads.vsdk.nativeAds.PurpleNativeAds;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.activities.SportsPlayerActivity;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.CastUtils;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.SearchEditTextView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

import java.util.TimeZone;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import unnamed.AppConstants;
import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import unnamed.ChannelLoader;
import unnamed.ClassicChannelAdapter;
import unnamed.CommonMethods;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.DeviceInfoKt;
import unnamed.SpeedUpdateListener;
import androidx.annotation.NonNull;
import unnamed.ParentalControl;
import unnamed.ReportHelper;

public class LiveClassicFragment extends Fragment implements View.OnClickListener, CastDeviceConnectionListener {
    public static final String TAG = "LiveClassicFragment";
    /**
     * Keys for the two string arguments that newInstance stores in the argument bundle and
     * onCreate reads back into argParam1 and argParam2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Static, so it is shared by every instance of this fragment. It is set when a cast session
     * connects or a cast video starts, and cleared on a cast play error or a disconnect. While it
     * is true, taps on the player view are ignored.
     */
    public static boolean isCastConnected = false;
    /**
     * Static, so it is shared by every instance; onCreate sets it from
     * FetchDataActivity.isCodeMode for the current connection.
     */
    public static boolean hasPlaylistData;
    public String argParam1;
    public String argParam2;
    public FrameLayout adPlaceHolder;
    public RelativeLayout channelLayout;
    public LinearLayout liveLayout;
    public FrameLayout castFrame;
    public ImageView castOnButton;
    public ImageView castOffButton;
    public ImageView searchButton;
    public ImageView menuButton;
    public ImageView sportsButton;
    public RelativeLayout channelTopLayout;
    public RelativeLayout searchHeaderLayout;
    public ImageView searchBackButton;
    public SearchEditTextView searchEditText;
    public ImageView searchCancelButton;
    public TextView categoryNameText;
    public ImageView leftCategoryButton;
    public ImageView rightCategoryButton;
    public LiveVerticalGridView channelGrid;
    public ProgressBar channelProgressBar;
    public TextView noChannelText;
    public WDate dateView;
    public WDigitalClock clockView;
    public TextView channelNameText;
    public TextView p2pIndicatorText;
    public LinearLayout epgDetailsLayout;
    public TextView currentEpgTimeText;
    public TextView currentEpgNameText;
    public TextView currentEpgDescText;
    public ProgressBar epgProgressBar;
    public View p2pView, playerView;
    public TextView downloadSpeedText;
    public TextView nextEpgTimeText;
    public TextView nextEpgNameText;
    public TextView secondNextEpgTimeText;
    public TextView secondNextEpgNameText;
    public TextView noEpgText;
    /**
     * Host activity, cast in onCreate; most methods here read or write its fields, so the fragment
     * only works while attached to a LiveTVActivity.
     */
    public LiveTVActivity liveTvActivity;
    public ConnectionInfoModel connectionInfo;
    public ClassicChannelAdapter channelAdapter;
    /**
     * Full channel list of the group currently loaded; search results are built from it as new
     * lists and shown without replacing it, so closing search can show it again.
     */
    public List<BaseModel> channelList = new ArrayList<>();
    /**
     * Time formatter from CommonMethods, set in onCreate to the time zone saved in preferences.
     */
    public SimpleDateFormat timeFormat;
    /**
     * Only one header popup is kept; showHeaderPopup dismisses the old one before building a new
     * one, and each menu item dismisses it before acting.
     */
    public PopupWindow popupWindow;
    public RemoteConfigModel remoteConfig;
    public PurpleNativeAds nativeAds;
    public ImageView aspectButton;
    public MediaRouteButton mediaRouteButton;
    /**
     * Replaced by a new ChannelLoader on each startChannelLoader call; speedListener is attached
     * in onResume, detached in onPause, and the loader is released in onDestroy.
     */
    public ChannelLoader speedMonitor;
    public HashMap<String, String> channelCache;
    /**
     * Main-looper handler made in the constructor; it schedules p2pAlphaRunnable for the P2P
     * indicator fade.
     */
    public Handler uiHandler;
    public ProgressDialog progressDialog;
    /**
     * Swaps the P2P view to its alpha background; showP2pIndicator posts it 15 seconds after
     * showing the full background.
     */
    public Runnable p2pAlphaRunnable = new Runnable() {
        @Override
        public void run() {
            p2pView.setBackground(liveTvActivity.getResources().getDrawable(R.drawable.bg_p2p_alpha));
        }
    };
    /**
     * One debounce timestamp shared by the arrow buttons and the D-pad left/right keys, so any
     * second group switch within 1000 ms of the last, from either source, is ignored.
     */
    public long lastClickTime = 0;
    /**
     * Last non-null group passed to selectGroup; selectDefaultGroup restores it after a cancelled
     * parental PIN prompt.
     */
    public String selectedGroupName;
    /**
     * Counts groups skipped in one recursive onLeftClick or onRightClick chain; the chain stops
     * once it reaches the number of groups, and it is reset to 0 as each level returns.
     */
    private int skippedGroups;
    public MediaInfo castMediaInfo;
    public SessionManagerListener<CastSession> castSessionListener;
    public CastContext castContext;
    /**
     * Formats the reported download and upload speeds into the download speed text view, but only
     * while the date/time preference is on. It posts to the UI thread because it touches a view.
     * It is registered with speedMonitor only between onResume and onPause.
     */
    public SpeedUpdateListener speedListener = new SpeedUpdateListener() {
        @Override
        public void onSpeedUpdate(final double downloadSpeed, final double uploadSpeed) {
            liveTvActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String download = UtilMethods.formatSpeedNumber(downloadSpeed, false);
                    String upload = UtilMethods.formatSpeedNumber(uploadSpeed, false);
                    if (MyApplication.getInstance().getPrefManager().isShowDateTime())
                        downloadSpeedText.setText(UtilMethods.formatSpeedList(download, upload));
                }
            });
        }
    };
    /**
     * D-pad up moves focus from the grid to the search header only while this is 0; this class
     * never assigns it, so it keeps its default 0 unless set elsewhere.
     */
    public int focusMode;
    /**
     * Main-looper handler that delays playRunnable for showChannelInfo.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    @SuppressLint("StaticFieldLeak")
    public Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            runPendingEpgTask();
        }
    };
    /**
     * Last model passed to showChannelInfo; read when playRunnable fires, not when it was posted.
     */
    public BaseModel pendingModel = null;
    public CastSession castSession;
    /**
     * Written by the background step of playOnCast and read by its onPostExecute, which passes it
     * to the cast call.
     */
    public String castUrl = "";

    public LiveClassicFragment() {
        // The handler is created on the main looper, so the posted fade runs on the UI thread
        // where the view may be touched.
        uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Standard fragment factory: the parameters go into the argument bundle, which the framework
     * keeps when it recreates the fragment through the empty constructor.
     */
    public static LiveClassicFragment newInstance(String param1, String param2) {
        LiveClassicFragment fragment = new LiveClassicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    // Sorted channels
    private void sortChannels(final int sort_type) {
        // Sorts only a non-empty list, and saves the sort type first so loadChannelsAsync applies
        // it again to the next group. Type 1 orders by channel number, 3 by name A to Z, 4 by name
        // Z to A, ignoring case. The model class is judged from the first argument of each
        // comparison only. An exception thrown while sorting is caught, so the adapter is still
        // notified.
        if (channelList != null && channelList.size() > 0) {
            saveSortType(sort_type);
            try {
                Collections.sort(channelList, new Comparator<BaseModel>() {
                    @Override
                    public int compare(BaseModel model1, BaseModel model2) {
                        // Sort type 2 or any other value falls through to return 0, and since
                        // Collections.sort is stable the loaded order is kept.
                        switch (sort_type) {
                            case 1:
                                if (LiveTVActivity.isEpgChannel(model1)) {
                                    // The number difference is cast to int, e.g. numbers 12 and 5
                                    // give 7, a positive result, so channel 5 sorts before 12.
                                    return (int) (((LiveChannelWithEpgModel) model1).getLiveTVModel().getNum() - ((LiveChannelWithEpgModel) model2).getLiveTVModel().getNum());
                                } else {
                                    return (int) (((LiveChannelModel) model1).getNum() - ((LiveChannelModel) model2).getNum());
                                }
                            case 3:
                                if (LiveTVActivity.isEpgChannel(model1)) {
                                    return ((LiveChannelWithEpgModel) model1).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) model2).getLiveTVModel().getName());
                                } else {
                                    return ((LiveChannelModel) model1).getName().compareToIgnoreCase(((LiveChannelModel) model2).getName());
                                }
                            case 4:
                                if (LiveTVActivity.isEpgChannel(model1)) {
                                    // Arguments are swapped against case 3, which reverses the
                                    // order: names B and A compare positive for A against B, so B
                                    // comes first.
                                    return ((LiveChannelWithEpgModel) model2).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) model1).getLiveTVModel().getName());
                                } else {
                                    return ((LiveChannelModel) model2).getName().compareToIgnoreCase(((LiveChannelModel) model1).getName());
                                }
                        }
                        return 0;
                    }
                });
            } catch (Exception e) {
            }
            if (channelAdapter != null)
                channelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Follows 301, 302 and 303 redirects by hand, one request per hop, recursing on each Location
     * until a response is not one of these, and returns that last URL. It performs network I/O, so
     * it must run off the main thread; playOnCast calls it from a background task.
     */
    public static URL resolveRedirect(URL u) {
        try {
            HttpURLConnection c = (HttpURLConnection) u.openConnection();
            // Without this the connection would follow redirects itself and report only the final
            // status, so the Location of each hop could not be inspected.
            c.setInstanceFollowRedirects(false);
            c.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/62.0.3202.94 Safari/537.36");
            c.addRequestProperty("Accept-Language", "en-US,en;q=0.8");
            c.connect();
            int status = c.getResponseCode();
            switch (status) {
                case HttpURLConnection.HTTP_SEE_OTHER: // 303
                case HttpURLConnection.HTTP_MOVED_PERM: // 301
                case HttpURLConnection.HTTP_MOVED_TEMP:  // 302
                    String location = c.getHeaderField("Location");
                    // A Location whose text contains "google." is not followed; the URL that
                    // issued the redirect is returned instead.
                    if (location != null && location.contains("google.")) {
                        return u;
                    }
                    // A path-only Location is made absolute from the current URL's protocol and
                    // host, e.g. "/x" becomes protocol + "://" + host + "/x".
                    if (location.startsWith("/")) {
                        location = u.getProtocol() + "://" + u.getHost() + location;
                    }
                    return resolveRedirect(new URL(location));

                default:
                    // Any other status, including 200, 307 and 308, ends the chain and returns the
                    // current URL unchanged.
                    return u;
            }
        } catch (Exception e) {

            // On any exception, such as a malformed Location or an I/O error, the URL of this hop
            // is returned, so the caller gets the last URL reached.
            e.printStackTrace();
            System.out.println(e.getMessage());
            return u;
        }
    }

    /**
     * Runs on the UI thread because it may be called from background task callbacks or from the
     * search listener. The first non-empty list creates the adapter and attaches it to the grid;
     * every later call only replaces its items. An empty list before any adapter exists shows the
     * no-channel text and leaves the adapter null, so the next non-empty list creates it.
     */
    private void updateChannelList(final List<BaseModel> channelList) {
        liveTvActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channelProgressBar.setVisibility(View.GONE);
                if (channelAdapter == null) {
                    if (channelList.size() == 0) {
                        noChannelText.setVisibility(View.VISIBLE);
                    } else {
                        noChannelText.setVisibility(View.INVISIBLE);
                        channelAdapter = new ClassicChannelAdapter(liveTvActivity,
                                channelList,
                                liveTvActivity.currentChannelModel,
                                true, new ClassicChannelAdapter.ChannelActionListener() {
                            @Override
                            public void onItemClicked(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position) {
                                // The adapter's own item list is passed, not channelList, because
                                // position indexes the list being shown, which may be a search
                                // result.
                                handleChannelClick(channelAdapter.itemList, channel, position, AppConstants.INTERNAL_PLAYER);
                            }

                            @Override
                            public void onRecentRemoved(int position) {
                            }

                            @Override
                            public void onFavouriteChanged(int position) {
                            }

                            @Override
                            public void onFavouriteRemoved(int position) {
                            }

                            @Override
                            public void onPlayerChosen(RecyclerView.ViewHolder holder, LiveChannelModel channel, int position, String player, boolean isUrlPlay) {
                                // A player picked from the adapter goes through
                                // handleChannelClickFull with isAlertPlayer true, so that package
                                // is used even for the current channel.
                                handleChannelClickFull(channelAdapter.itemList, channel, position, player, true);
                            }
                        },
                                connectionInfo);
                        // A maximum of 0 for view type 0 means no detached item views of that type
                        // are pooled for reuse, so rows are inflated anew.
                        channelGrid.getRecycledViewPool().setMaxRecycledViews(0, 0);
                        channelGrid.setAdapter(channelAdapter);
                    }
                } else if (channelAdapter != null) {
                    channelAdapter.setItems(channelList);
                }
            }
        });
    }

    /**
     * Filters the full channelList, not the previous result, so each keystroke starts from all
     * channels. The first element decides whether items are read as EPG wrappers or plain
     * channels, and items of the other class are dropped. Matching is a case-insensitive substring
     * test, so an empty keyword keeps every channel that has a non-null name. Focus is put back on
     * the search field while the search header is shown.
     */
    private void filterChannels(String key_word) {
        if (channelList == null || channelList.isEmpty()) return;
        if (LiveTVActivity.isEpgChannel(channelList.get(0))) {
            final ArrayList<BaseModel> searchChannelList = new ArrayList<>();
            for (int i = 0; i < channelList.size(); i++) {
                if (channelList.get(i) instanceof LiveChannelWithEpgModel) {
                    final LiveChannelWithEpgModel currentModel = (LiveChannelWithEpgModel) channelList.get(i);
                    final String channelName = currentModel.getLiveTVModel().getName();
                    if (channelName != null && channelName.toLowerCase().contains(key_word.toLowerCase())) {
                        searchChannelList.add(currentModel);
                    }
                }
            }
            updateChannelList(new ArrayList<>(searchChannelList));
            if (searchHeaderLayout.getVisibility() == View.VISIBLE) {
                searchEditText.requestFocus();
            }
        } else {
            final ArrayList<BaseModel> searchChannelList = new ArrayList<>();
            for (int i = 0; i < channelList.size(); i++) {
                if (channelList.get(i) instanceof LiveChannelModel) {
                    final LiveChannelModel currentModel = (LiveChannelModel) channelList.get(i);
                    final String channelName = currentModel.getName();
                    if (channelName != null && channelName.toLowerCase().contains(key_word.toLowerCase())) {
                        searchChannelList.add(currentModel);
                    }
                }
            }
            updateChannelList(new ArrayList<>(searchChannelList));
            if (searchHeaderLayout.getVisibility() == View.VISIBLE) {
                searchEditText.requestFocus();
            }
        }
    }

    /**
     * Finds each view and wires its listener; it reads remoteConfig and liveTvActivity, so it must
     * run after onCreate. A later setOnClickListener replaces an earlier one, so castOnButton ends
     * up with the device-list listener set further down, not this fragment's onClick.
     */
    private void bindViews(View rootView) {
        channelLayout = rootView.findViewById(R.id.ll_channel);
        liveLayout = rootView.findViewById(R.id.ll_live);
        channelTopLayout = rootView.findViewById(R.id.rl_channel_top);
        categoryNameText = rootView.findViewById(R.id.text_channel_category_name);
        leftCategoryButton = rootView.findViewById(R.id.iv_left_category);
        rightCategoryButton = rootView.findViewById(R.id.iv_right_category);
        channelGrid = rootView.findViewById(R.id.recycler_channels);
        channelProgressBar = rootView.findViewById(R.id.channel_progressBar);
        noChannelText = rootView.findViewById(R.id.live_classic_no_channel);
        dateView = rootView.findViewById(R.id.live_date);
        clockView = rootView.findViewById(R.id.live_clock);
        channelNameText = rootView.findViewById(R.id.live_classic_channel_name);
        p2pIndicatorText = rootView.findViewById(R.id.p2pindicator);
        p2pView = rootView.findViewById(R.id.view_p2p);
        epgDetailsLayout = rootView.findViewById(R.id.ll_epg_details);
        currentEpgTimeText = rootView.findViewById(R.id.live_classic_current_epg_time);
        currentEpgNameText = rootView.findViewById(R.id.live_classic_current_epg_name);
        currentEpgDescText = rootView.findViewById(R.id.live_classic_current_epg_description);
        epgProgressBar = rootView.findViewById(R.id.live_classic_epg_progress);
        playerView = rootView.findViewById(R.id.player_view);
        downloadSpeedText = rootView.findViewById(R.id.text_downloadspeed);
        nextEpgTimeText = rootView.findViewById(R.id.live_classic_next_epg_time);
        nextEpgNameText = rootView.findViewById(R.id.live_classic_next_epg_name);
        secondNextEpgTimeText = rootView.findViewById(R.id.live_classic_sec_next_epg_time);
        secondNextEpgNameText = rootView.findViewById(R.id.live_classic_sec_next_epg_name);
        noEpgText = rootView.findViewById(R.id.live_classic_no_epg);
        castFrame = rootView.findViewById(R.id.frame_cast);
        castOnButton = rootView.findViewById(R.id.btn_cast_on);
        castOffButton = rootView.findViewById(R.id.btn_cast_off);
        searchButton = rootView.findViewById(R.id.live_search);
        aspectButton = rootView.findViewById(R.id.mAspect);
        sportsButton = rootView.findViewById(R.id.header_sports);
        menuButton = rootView.findViewById(R.id.live_menu);
        searchHeaderLayout = rootView.findViewById(R.id.rl_search_header);
        searchBackButton = rootView.findViewById(R.id.iv_search_back);
        searchEditText = rootView.findViewById(R.id.et_search);
        searchCancelButton = rootView.findViewById(R.id.btn_search_cancel);
        adPlaceHolder = rootView.findViewById(R.id.flAdPlaceHolder);
        leftCategoryButton.setOnClickListener(this);
        rightCategoryButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);

        castOnButton.setOnClickListener(this);
        searchBackButton.setOnClickListener(this);
        searchCancelButton.setOnClickListener(this);
        playerView.setOnClickListener(this);
        mediaRouteButton = rootView.findViewById(R.id.mediaRouteButton);
        // Opens the cast device list, creating the activity's CastUtils on first use; this
        // fragment is passed as the connection listener that receives onConnected and
        // onDisConnected.
        castOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (liveTvActivity.castUtils == null) {
                    liveTvActivity.castUtils = new CastUtils();
                }
                liveTvActivity.castUtils.showCastDeviceList(liveTvActivity, LiveClassicFragment.this);
            }
        });

        if (liveTvActivity.castUtils != null) {
            new StringBuilder().append("bindViews playoncast: called castUtils is isCastConnected:")
                    .append(liveTvActivity.castUtils.isDeviceConnected());
        }
        // The cast buttons show the connection state of the activity's CastUtils at the moment the
        // view is built.
        if (liveTvActivity.castUtils != null && liveTvActivity.castUtils.isDeviceConnected()) {
            castOnButton.setVisibility(View.VISIBLE);
            castOffButton.setVisibility(View.GONE);
        } else {
            castOnButton.setVisibility(View.GONE);
            castOffButton.setVisibility(View.VISIBLE);
        }
        // On television devices, or when the remote config disables cast, both cast buttons are
        // hidden whatever the connection state.
        if (CommonMethods.isTelevision(liveTvActivity) ||
                !UtilMethods.isCastEnabled(remoteConfig)) {
            castOnButton.setVisibility(View.GONE);
            castOffButton.setVisibility(View.GONE);
        }
        castOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (liveTvActivity.castUtils == null) {
                    liveTvActivity.castUtils = new CastUtils();
                }
                liveTvActivity.castUtils.showCastDeviceList(liveTvActivity, LiveClassicFragment.this);
            }
        });
        searchEditText.setSearchListener(new SearchEditTextView.SearchListener() {
            @Override
            public void onSearchTextChanged(CharSequence text) {
                filterChannels(text.toString());
            }
        });
        setupAspectButton();
        // The same preference also decides whether speedListener writes the speed text.
        if (MyApplication.getInstance().getPrefManager().isShowDateTime()) {
            rootView.findViewById(R.id.live_date).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.live_date).setVisibility(View.GONE);
        }
        setupNativeAds();
        // The sports button is made visible and wired only when the config has a sport guide;
        // otherwise it keeps its layout state.
        if (remoteConfig.hasSportguide()) {
            sportsButton.setVisibility(View.VISIBLE);
            sportsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    liveTvActivity.startActivity(new Intent(liveTvActivity, SportsPlayerActivity.class).putExtra("weburl", remoteConfig.getSport_guide()));
                }
            });
        }
    }

    /**
     * Loads the activity's current group through selectGroup, then starts a new ChannelLoader over
     * all channels. speedListener is attached in onResume, which for the call from onCreateView
     * runs afterwards.
     */
    private void startChannelLoader() {
        selectGroup(liveTvActivity.selectedGroupName);
        speedMonitor = new ChannelLoader(ChannelLoader.ChannelFilter.ALL);
        speedMonitor.load();
    }

    /**
     * Persists the sort type so loadChannelsAsync can reapply it after loading any group.
     */
    private void saveSortType(int sort_type) {
        MyApplication.getInstance().getPrefManager().setSortType(sort_type);
    }


    /**
     * A null pendingModel, from showChannelInfo(null), starts no task.
     */
    private void runPendingEpgTask() {
        if (pendingModel != null) {
            new LiveClassicEpgLoadTask(this, pendingModel).execute();
        }
    }

    /**
     * Shows the channel name at once but delays the EPG load by 500 ms. The EPG details and the
     * no-EPG text are hidden until the task runs. Example: three calls 200 ms apart load only the
     * third model, because each call removes the earlier post and overwrites pendingModel. A null
     * model leaves the name text as it was.
     */
    @SuppressLint("StaticFieldLeak")
    private void showChannelInfo(BaseModel baseModel) {
        LiveChannelModel liveChannelModel = null;
        if (baseModel != null) {
            if (LiveTVActivity.isEpgChannel(baseModel)) {
                final LiveChannelWithEpgModel channelWithEpgModel = (LiveChannelWithEpgModel) baseModel;
                liveChannelModel = channelWithEpgModel.getLiveTVModel();
            } else {
                liveChannelModel = (LiveChannelModel) baseModel;
            }
            channelNameText.setText(liveChannelModel.getName());
            channelNameText.setSelected(true);
        }

        pendingModel = baseModel;
        epgDetailsLayout.setVisibility(View.INVISIBLE);
        noEpgText.setVisibility(View.INVISIBLE);
        handler.removeCallbacks(playRunnable);
        handler.postDelayed(playRunnable, 500);
    }

    /**
     * A parental group prompts for the PIN: confirm loads the channel's group, cancel restores a
     * safe group through selectDefaultGroup. A non-parental channel steps once more in the given
     * direction, and any direction other than "left" or "right" does nothing.
     */
    private void handleParentalSwitch(final String click_direction, final LiveChannelModel channel) {
        if (channel != null && channel.isParental_control()) {
            DialogUtils.showParentalPinDialog(liveTvActivity, new DialogCallbacks.DialogActionListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    selectDefaultGroup();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    selectGroup(channel.getCategory_name());
                }
            });
        } else {
            if (click_direction.equals("left")) onLeftClick();
            else if (click_direction.equals("right")) onRightClick();
        }
    }

    /**
     * A tap on the channel that is already current re-opens it: with an active cast the media is
     * prepared for cast, otherwise it plays in the app or is opened in the preferred package. A
     * tap on another channel makes it current and plays it in the app when default_package is the
     * internal player, or opens it in default_package otherwise.
     */
    private void handleChannelClick(List<BaseModel> channels, LiveChannelModel channel,
                                    int current_index, String default_package) {
        new StringBuilder().append("onChannelClick: package_name:").append(default_package);
        new StringBuilder().append("onChannelClick: remoteConfigModel:").append(remoteConfig);
        if (channel != null) {
            // Channels are matched by stream id, unwrapping an EPG wrapper first; e.g. a current
            // wrapper around stream id "101" matches a tapped channel with id "101".
            if (liveTvActivity.currentChannelModel != null &&
                    channel.getStream_id().equals(
                            LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ?
                                    ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel().getStream_id() :
                                    ((LiveChannelModel) liveTvActivity.currentChannelModel).getStream_id())) {
                String defaultPlayer = MyApplication.getInstance().getPrefManager().getPlayerForLiveTv();
                if (AppConstants2.activeCast != null) {
                    CommonMethods.prepareMedia(liveTvActivity, connectionInfo, channel);
                } else {
                    // The in-app path is used when both the preference and the requested package
                    // are the internal player, or the preference is an in-app player, Blue or no
                    // installed package. An installed package is handed to playStream.
                    if ((defaultPlayer.equals(AppConstants.INTERNAL_PLAYER) && default_package.equals(AppConstants.INTERNAL_PLAYER)) || defaultPlayer.equals(AppConstants.BLUE_PLAYER) || !CommonMethods.isExternalPlayer(liveTvActivity, defaultPlayer)) {
                        // When the play instruction is not visible, fragment 1 of the activity is
                        // shown instead of replaying the channel.
                        if (liveTvActivity.isPlayInstructionVisible()) {
                            liveTvActivity.playChannelModel(channel);
                        } else {
                            liveTvActivity.showFragment(1);
                        }
                    } else {
                        playStream(channel, defaultPlayer);
                    }
                }
            } else {
                if (default_package.equals(AppConstants.INTERNAL_PLAYER)) {
                    if (remoteConfig != null) {
                        System.out.print("onChannelClick: remoteConfigModel" + remoteConfig);
                        // Before the in-app play saves it again, a newly picked channel's recent entry
                        // is deleted in the background when recent play is on and default play is off.
                        if (remoteConfig.isRecent_play() && !remoteConfig.isDefault_play()) {
                            removeRecentChannel(channel);
                        }
                    }
                    // current_index must be a valid position in channels; the model stored may be
                    // the EPG wrapper, and the unwrapped channel is what gets played.
                    liveTvActivity.currentChannelModel = channels.get(current_index);
                    // In the FAVOURITES group, or with no group set, selectedGroupName is left
                    // alone, so the favourites list stays selected; otherwise the group follows
                    // the channel's category.
                    if ((liveTvActivity.selectedGroupName != null) && !liveTvActivity.selectedGroupName.equalsIgnoreCase("FAVOURITES")) {
                        liveTvActivity.selectedGroupName = channel.getCategory_name();
                        liveTvActivity.playChannelModel(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ?
                                ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() :
                                (LiveChannelModel) liveTvActivity.currentChannelModel);
                    } else {
                        liveTvActivity.playChannelModel(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ?
                                ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() :
                                (LiveChannelModel) liveTvActivity.currentChannelModel);
                    }
                } else playStream(channel, default_package);
            }
        }
    }

    /**
     * Variant used by the player chooser. isAlertPlayer true forces playStream with the chosen
     * package. For the current channel with an in-app preference it opens fragment 1, or shows a
     * toast while casting. For another channel the internal, VLC and Blue packages all play in the
     * app. selectedGroupName must be non-null here, as it is compared without a check.
     */
    public final void handleChannelClickFull(List<BaseModel> channels, LiveChannelModel channel,
                                             int current_index, String default_package, boolean isAlertPlayer) {
        new StringBuilder().append("onChannelClick: package_name:").append(default_package);
        new StringBuilder().append("onChannelClick: remoteConfigModel:").append(remoteConfig);
        if (channel != null) {
            if (liveTvActivity.currentChannelModel != null &&
                    channel.getStream_id().equals(
                            LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ?
                                    ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel().getStream_id() :
                                    ((LiveChannelModel) liveTvActivity.currentChannelModel).getStream_id())) {
                String defaultPlayer = MyApplication.getInstance().getPrefManager().getPlayerForLiveTv();
                if (AppConstants2.activeCast != null) {
                    CommonMethods.prepareMedia(liveTvActivity, connectionInfo, channel);
                } else {
                    // With isAlertPlayer true this condition fails, and the chosen package rather
                    // than the preference goes to playStream.
                    if ((defaultPlayer.equals(AppConstants.INTERNAL_PLAYER) ||
                            defaultPlayer.equals(AppConstants.BLUE_PLAYER) ||
                            !CommonMethods.isExternalPlayer(liveTvActivity, defaultPlayer)) && !isAlertPlayer) {
                        if (isCastConnected) {
                            Toast.makeText(liveTvActivity, "Stream already playing on Cast, Stop cast to View Fullscreen Stream.", Toast.LENGTH_SHORT).show();
                        } else {
                            liveTvActivity.showFragment(1);
                        }
                    } else {
                        if (isAlertPlayer) {
                            playStream(channel, default_package);
                        } else playStream(channel, defaultPlayer);
                    }
                }
            } else {
                // The three in-app package constants play inside the app; any other package goes
                // to playStream.
                if (default_package.equals(AppConstants.INTERNAL_PLAYER) ||
                        default_package.equals(AppConstants.VLC_PLAYER) || default_package.equals(
                        AppConstants.BLUE_PLAYER)) {
                    if (remoteConfig != null) {
                        System.out.print("onChannelClick: remoteConfigModel" + remoteConfig);
                        if (remoteConfig.isRecent_play() && !remoteConfig.isDefault_play()) {
                            removeRecentChannel(channel);
                        }
                    }
                    liveTvActivity.currentChannelModel = channels.get(current_index);
                    if (!liveTvActivity.selectedGroupName.equalsIgnoreCase("FAVOURITES")) {
                        liveTvActivity.selectedGroupName = channel.getCategory_name();
                    }
                    liveTvActivity.playChannelModel(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ?
                            ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() :
                            (LiveChannelModel) liveTvActivity.currentChannelModel);
                } else playStream(channel, default_package);
            }
        }
    }

    /**
     * Deletes the channel's entry, keyed by connection id and stream id, on a background thread;
     * nothing is done when it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    private void removeRecentChannel(final LiveChannelModel channel) {
        new BackgroundTask<Void, Void>() {

            @Override
            public void onPostExecute(Void unused) {
                super.onPostExecute(unused);

            }

            @Override
            public Void doInBackground(Void... voids) {

                ContentRepository.init(liveTvActivity).deleteLiveChannel(channel.getConnection_id(),
                        channel.getStream_id());
                return null;
            }
        }.execute();

    }

    /**
     * A stream id containing "http" is used as the URL as it stands; any other id, such as a
     * numeric one, is passed to buildStreamUrl with the live type, the ts extension and the
     * channel's ts and m3u8 link fields. Nothing is opened when the built URL is null.
     */
    public final void playStream(LiveChannelModel channel, String packageName) {
        String streamUrl = null;
        if (channel.getStream_id().contains("http")) {
            streamUrl = channel.getStream_id();
        } else {
            streamUrl = CommonMethods.buildStreamUrl(liveTvActivity, connectionInfo, "live",
                    channel.getStream_id(), "ts",
                    channel.getLinkTS(), channel.getLinkM3u8());
        }
        if (streamUrl != null) {
            CommonMethods.openInExternalPlayer(liveTvActivity, packageName, streamUrl);
        }
    }

    /**
     * Casts the host to LiveTVActivity, so attaching this fragment to another activity throws a
     * ClassCastException. The time formatter gets the time zone saved in preferences.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveTvActivity = (LiveTVActivity) getActivity();
        connectionInfo = liveTvActivity.connectionInfo;
        hasPlaylistData = FetchDataActivity.isCodeMode(connectionInfo);
        remoteConfig = MyApplication.getRemoteConfig();
        timeFormat = CommonMethods.getTimeFormat(liveTvActivity);
        timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimezone()));
        if (getArguments() != null) {
            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // bindViews must run before startChannelLoader, because selectGroup writes the header text
        // and loadChannelsAsync shows the progress bar.
        View rootView = inflater.inflate(R.layout.fragment_live_classic, container, false);
        DeviceInfoKt.getAnalytics().logEvent("FRAGMENT ", "LIVE TV CLASSIC");
        bindViews(rootView);
        startChannelLoader();
        return rootView;
    }

    // back press
    public boolean handleBackPressed() {
        // Returns true only when back closed the search header: the top bar returns, the search
        // text is cleared and the full list is shown again. Otherwise it returns false so the
        // activity handles back.
        if ((searchHeaderLayout != null) && (searchHeaderLayout.getVisibility() == View.VISIBLE)) {
            searchHeaderLayout.setVisibility(View.GONE);
            channelTopLayout.setVisibility(View.VISIBLE);
            searchEditText.setText("");
            updateChannelList(channelList);
            return true;
        } else {
            return false;
        }
    }

    // dpad keyevent
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        UtilMethods.debugLog("keycode12as3_", String.valueOf(keyCode));
        // Only key-down events are handled. Up, left and right act only while focus is on a
        // channel item or the no-channel text, and a true result means the key was consumed. Down
        // and any other key are not consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if ((liveTvActivity != null) && (liveTvActivity.getCurrentFocus() != null) && (focusMode == 0) && ((liveTvActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item) || (liveTvActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel))) {
                        // With the search header open, focus goes to the search field; otherwise
                        // it goes to the search button in the top bar.
                        if (searchHeaderLayout.getVisibility() == View.VISIBLE) {
                            searchEditText.requestFocus();
                        } else {
                            searchButton.requestFocus();
                        }
                        return true;
                    } else return false;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    return false;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if ((liveTvActivity != null) && (liveTvActivity.getCurrentFocus() != null) && ((liveTvActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item) || (liveTvActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel))) {
                        // A repeat within 1000 ms is still consumed, so the key neither switches
                        // group nor moves focus inside the grid; e.g. two right presses 400 ms
                        // apart switch group only once.
                        if ((System.currentTimeMillis() - lastClickTime) < 1000) {
                            return true;
                        }
                        lastClickTime = System.currentTimeMillis();
                        onLeftClick();
                        return true;
                    } else return false;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if ((liveTvActivity != null) && (liveTvActivity.getCurrentFocus() != null) && ((liveTvActivity.getCurrentFocus().getId() == R.id.ll_live_channel_item) || (liveTvActivity.getCurrentFocus().getId() == R.id.live_classic_no_channel))) {
                        if ((System.currentTimeMillis() - lastClickTime) < 1000) {
                            return true;
                        }
                        lastClickTime = System.currentTimeMillis();
                        onRightClick();
                        return true;
                    } else return false;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Reloads the activity's selected group; a null group makes selectGroup do nothing.
     */
    public void refreshCurrentGroup() {
        selectGroup(liveTvActivity.selectedGroupName);
    }

    public final void checkParentalAndRun(LiveChannelModel model, Runnable action) {
        // The channel that is already current does not trigger the PIN again, e.g. re-tapping the
        // locked channel that is playing runs the action directly.
        boolean isSameChannel = model != null && liveTvActivity.currentChannelModel != null &&
                TextUtils.equals(model.getStream_id(),
                        LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel)
                                ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel)
                                .getLiveTVModel().getStream_id()
                                : ((LiveChannelModel) liveTvActivity.currentChannelModel).getStream_id());
        boolean isParental = model != null && model.isParental_control() && !isSameChannel;
        // The header text, not the activity field, is passed as the group name for the parental
        // check.
        ParentalControl.runWithParentalCheck(liveTvActivity,
                isParental,
                getCurrentGroupName(),
                action);
    }

    public final void destroyInstruction() {
    }

    /**
     * Stores the model, which may be an EPG wrapper, as current, then plays the unwrapped channel.
     */
    private void playAfterCheck(BaseModel model, LiveChannelModel channel) {
        liveTvActivity.currentChannelModel = model;
        liveTvActivity.playChannelModel(channel);
    }

    /**
     * Shows the progress bar, then in the background takes the group from the activity's
     * channelGroups cache or queries the database. Afterwards it sorts by the saved type, may
     * start the first channel, and shows the list. With null connectionInfo, channelList keeps its
     * previous contents and is shown again.
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadChannelsAsync(final String group_name) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                channelProgressBar.setVisibility(View.VISIBLE);
                noChannelText.setVisibility(View.GONE);
            }
            @Override
            public Void doInBackground(Void... params) {
                if (connectionInfo != null) {
                    if ((liveTvActivity.channelGroups != null) &&
                            liveTvActivity.channelGroups.containsKey(group_name)) {
                        // After this, channelList and the cache entry are the same list object.
                        // Sorting channelList also changes the cached group.
                        channelList = liveTvActivity.channelGroups.get(group_name);
                    } else {
                        new StringBuilder().append("doInBackground: from db.........0:").append(MyApplication.getInstance().getPrefManager().isArchiveMode());
                        // The database query is chosen by three switches: archive mode, the filter
                        // preference, and UtilMethods.canSendRequest(). The canSendRequest branch
                        // always uses a query with "Epg" in its name. Each branch adds the
                        // results to a new channelList, leaving the list shown and any cached
                        // group as they are.
                        if (!MyApplication.getInstance().getPrefManager().isArchiveMode()) {
                            new StringBuilder().append("doInBackground: from db...........1:").append(MyApplication.getInstance().getPrefManager().isFilterEnabled());
                            if (!MyApplication.getInstance().getPrefManager().isFilterEnabled()) {
                                new StringBuilder().append("doInBackground: from db...........2:").append(group_name);
                                if (UtilMethods.canSendRequest()) {
                                    channelList = new ArrayList<>();
                                    channelList.addAll(ContentRepository.init(liveTvActivity).getLiveChannelsWithEpg(connectionInfo.getUid(), group_name));

                                } else {
                                    channelList = new ArrayList<>();
                                    channelList.addAll(ContentRepository.init(liveTvActivity).getLiveChannelsByGroupAlt(connectionInfo.getUid(), group_name));
                                }
                                new StringBuilder().append("doInBackground: channelList :").append(channelList.size());
                            } else {
                                new StringBuilder().append("doInBackground: from db...........3:").append(group_name);
                                if (UtilMethods.canSendRequest()) {
                                    channelList = new ArrayList<>();
                                    channelList.addAll(ContentRepository.init(liveTvActivity).getLiveWithEpgByParental(connectionInfo.getUid(), group_name, false));
                                } else {
                                    channelList = new ArrayList<>();
                                    channelList.addAll(ContentRepository.init(liveTvActivity).getLiveChannelsByGroupParental(connectionInfo.getUid(), group_name, false));
                                }
                            }
                        } else {
                            new StringBuilder().append("doInBackground: from db...........4:").append(MyApplication.getInstance().getPrefManager().isFilterEnabled());
                            if (!MyApplication.getInstance().getPrefManager().isFilterEnabled()) {
                                new StringBuilder().append("doInBackground: from db...........5:").append(group_name);
                                if (UtilMethods.canSendRequest()) {
                                    channelList = new ArrayList<>();
                                    channelList.addAll(ContentRepository.init(liveTvActivity).getLiveWithEpgGroup(connectionInfo.getUid(), group_name));
                                } else {
                                    channelList = new ArrayList<>();
                                    channelList.addAll(ContentRepository.init(liveTvActivity).getLiveChannelsByGroupDefault(connectionInfo.getUid(), group_name));
                                }
                            } else {
                                new StringBuilder().append("doInBackground: from db...........6:").append(group_name);
                                if (UtilMethods.canSendRequest()) {
                                    channelList = new ArrayList<>();
                                    channelList.addAll(ContentRepository.init(liveTvActivity).getLiveWithEpgParental(connectionInfo.getUid(), group_name, false));
                                } else {
                                    channelList = new ArrayList<>();
                                    channelList.addAll(ContentRepository.init(liveTvActivity).getLiveChannelsByGroupFiltered(connectionInfo.getUid(), group_name, false));
                                }
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                channelProgressBar.setVisibility(View.GONE);
                // Sorting before the list is shown means a group read from the cache is also
                // sorted in place.
                sortChannels(MyApplication.getInstance().getPrefManager().getSortType());
                if (channelList != null) {
                    if (channelList.size() > 0) {
                        // The first channel is picked only when nothing is current yet. Away from
                        // television, or with the cloud preference off, it plays after the
                        // parental check; on a television with cloud on it only becomes current
                        // and the play instruction is hidden, so nothing plays.
                        if (channelList.size() > 0 && liveTvActivity.currentChannelModel == null) {
                            final BaseModel highlightedChannel;
                            highlightedChannel = channelList.get(0);
                            final LiveChannelModel highlightedChannelModel;
                            if (LiveTVActivity.isEpgChannel(highlightedChannel)) {
                                highlightedChannelModel = ((LiveChannelWithEpgModel) highlightedChannel).getLiveTVModel();
                            } else {
                                highlightedChannelModel = (LiveChannelModel) highlightedChannel;
                            }
                            if (!CommonMethods.isTelevision(MyApplication.getContext()) || !MyApplication.getInstance().getPrefManager().isCloudEnabled()) {
                                ParentalControl.runWithParentalCheck(liveTvActivity, highlightedChannelModel.isParental_control(), getCurrentGroupName(), () -> playAfterCheck(highlightedChannel, highlightedChannelModel));

                            } else {
                                liveTvActivity.currentChannelModel = highlightedChannel;
                                liveTvActivity.setPlayInstructionVisible(false);
                            }
                        }
                    }
                }
                // The list is shown only after the auto-play decision, so the adapter can
                // highlight the channel just made current.
                updateChannelList(channelList);
            }
        }.execute();
    }

    /**
     * Casts only when the activity's CastUtils exists, a device is connected and no video error is
     * reported. The URL is rewritten and its redirects resolved in the background, then the cast
     * starts on the UI thread using the name and icon of whatever channel is current at that
     * moment, which must be non-null.
     */
    public void playOnCast(String finalUrl) {
        if (liveTvActivity == null) {
            return;
        }
        new StringBuilder().append("playoncast: called url is:").append("");
        if (liveTvActivity.castUtils != null) {
            new StringBuilder().append("playoncast: called castUtils is isCastConnected:")
                    .append(liveTvActivity.castUtils.isDeviceConnected());
        }
        if (liveTvActivity.castUtils != null && liveTvActivity.castUtils.isDeviceConnected() && !liveTvActivity.castUtils.isVideoError()) {
            new BackgroundTask<Void, Void>() {
                @Override
                @SuppressLint("StaticFieldLeak")
                public void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    LiveChannelModel model;
                    if (LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel)) {
                        model = ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel();
                    } else {
                        model = (LiveChannelModel) liveTvActivity.currentChannelModel;
                    }
                    liveTvActivity.castUtils.castVideo(castUrl, model.getName(), model.getStream_icon());
                    isCastConnected = true;
                    liveTvActivity.showCastMessage();

                }

                @Override
                public Void doInBackground(Void... params) {
                    // Every ".ts" occurrence is replaced, e.g. a URL ending "101.ts" ends
                    // "101.m3u8" before redirects are followed.
                    castUrl = finalUrl.replace(".ts", ".m3u8");
                    new StringBuilder().append("playoncast: 2 beforeurl").append("");
                    try {
                        castUrl = resolveRedirect(new URL(castUrl)).toString();
                        new StringBuilder().append("playoncast onCreate: after url").append(castUrl);
                    } catch (MalformedURLException e) {
                        // A malformed URL leaves castUrl as the rewritten string without redirect
                        // resolution.
                        e.printStackTrace();
                    }
                    return null;
                }
            }.execute();
        }
    }

    /**
     * The speed listener is attached only while the fragment is resumed, so the speed text is not
     * updated while it is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (speedMonitor != null) {
            speedMonitor.removeListener(speedListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (speedMonitor != null) {
            speedMonitor.addListener(speedListener);
        }
    }

    @Override
    public void onDestroy() {
        // The listener is removed before release, and the loader is released only here, not in
        // onPause.
        super.onDestroy();
        if (speedMonitor != null) {
            speedMonitor.removeListener(speedListener);
            speedMonitor.release();
        }
    }

    /**
     * Moves to the previous group, wrapping from the first to the last. Archive groups are
     * skipped. When SHOW_24_7 is on, groups whose name lacks "24" are skipped too. A skip recurses
     * from the group just set, until a full circle of skips stops on the group it started from.
     */
    public final void onLeftClick() {
        // Stops any grid fling before the group changes, so the old list does not keep scrolling
        // during the reload.
        channelGrid.stopScroll();

        // When the activity's selected group is not found in its group list, the arrow does
        // nothing.
        if ((liveTvActivity.channelList != null) && (liveTvActivity.indexOfSelectedGroup() != -1)) {
            int selected_group_index = liveTvActivity.indexOfSelectedGroup();
            LiveChannelModel previousGroupChannels;
            // Group index 0 wraps to the last group, e.g. with five groups index 0 steps to index
            // 4. The activity's group name is set before the skip checks, so a recursive call
            // steps on from the group just skipped.
            if (selected_group_index == 0) {
                previousGroupChannels = liveTvActivity.channelList.get(liveTvActivity.channelList.size() - 1);
                liveTvActivity.selectedGroupName = previousGroupChannels.getCategory_name();
            } else {
                previousGroupChannels = liveTvActivity.channelList.get(selected_group_index - 1);
                liveTvActivity.selectedGroupName = previousGroupChannels.getCategory_name();
            }
            if (previousGroupChannels.isArchive()) {
                // Example: groups A (archive) and B, with B at index 1 selected. Left reaches A,
                // the count becomes 1, which is below 2, so it recurses from A, wraps to B and
                // loads B; each level then resets the count to 0.
                if (++skippedGroups < liveTvActivity.channelList.size()) onLeftClick();
                skippedGroups = 0;
            } else if (previousGroupChannels.getCategory_name().contains("24") || !AppConstants.SHOW_24_7) {
                // A parental group is not loaded directly; handleParentalSwitch prompts for the
                // PIN first.
                if (previousGroupChannels.isParental_control()) {
                    handleParentalSwitch("left", previousGroupChannels);
                } else {
                    selectGroup(previousGroupChannels.getCategory_name());
                }
            } else {
                if (++skippedGroups < liveTvActivity.channelList.size()) onLeftClick();
                skippedGroups = 0;
            }
        }
    }

    public final void onRightClick() {
        // Mirror of onLeftClick stepping forward: the last group wraps to index 0, with the same
        // archive, SHOW_24_7 and parental rules and the same skippedGroups cap.
        channelGrid.stopScroll();
        UtilMethods.debugLog("right123_", "onRightClick");
        UtilMethods.debugLog("right123_", String.valueOf(liveTvActivity.channelList));

        if ((liveTvActivity.channelList != null) && (liveTvActivity.indexOfSelectedGroup() != -1)) {
            int selected_group_index = liveTvActivity.indexOfSelectedGroup();
            LiveChannelModel nextGroupChannels;
            // Example: with five groups, index 4 wraps to index 0.
            if (selected_group_index == liveTvActivity.channelList.size() - 1) {
                nextGroupChannels = liveTvActivity.channelList.get(0);
                liveTvActivity.selectedGroupName = nextGroupChannels.getCategory_name();
            } else {
                nextGroupChannels = liveTvActivity.channelList.get(selected_group_index + 1);
                liveTvActivity.selectedGroupName = nextGroupChannels.getCategory_name();
            }
            if (nextGroupChannels.isArchive()) {
                if (++skippedGroups < liveTvActivity.channelList.size()) onRightClick();
                skippedGroups = 0;
            } else if (nextGroupChannels.getCategory_name().contains("24") || !AppConstants.SHOW_24_7) {
                if (nextGroupChannels.isParental_control()) {
                    handleParentalSwitch("right", nextGroupChannels);
                } else {
                    selectGroup(nextGroupChannels.getCategory_name());
                }
            } else {
                if (++skippedGroups < liveTvActivity.channelList.size()) onRightClick();
                skippedGroups = 0;
            }
        }
    }

    /**
     * Used when a parental PIN prompt is cancelled. If this fragment has already selected a group,
     * only the activity's group name is reset to it, without reloading; the arrow step had changed
     * that name without loading, so the list shown is still that group's. Otherwise the first
     * group that is neither parental nor archive is selected and loaded, and nothing happens when
     * there is none.
     */
    private void selectDefaultGroup() {
        if (selectedGroupName != null) {
            liveTvActivity.selectedGroupName = selectedGroupName;
        } else {
            List<LiveChannelModel> groupList = liveTvActivity.channelList;
            if(groupList==null) return;
            for (LiveChannelModel channelModel : groupList) {
                if (!channelModel.isParental_control() && !channelModel.isArchive()) {
                    liveTvActivity.selectedGroupName = channelModel.getCategory_name();
                    selectGroup(channelModel.getCategory_name());
                    break;
                }
            }
        }
    }

    /**
     * A null group changes nothing. A non-null one is remembered, written into the header, which
     * getCurrentGroupName reads for parental checks, and loaded.
     */
    public final void selectGroup(String group_name) {
        if (group_name != null) {
            selectedGroupName = group_name;
        }
        String currentlyPlayingModel = group_name;
        UtilMethods.debugLog("key123_currentlyPlayingModel", String.valueOf(currentlyPlayingModel));
        {
            if (group_name != null) {
                categoryNameText.setText(group_name);
                loadChannelsAsync(group_name);
            }
        }
    }

    public final void onCastClick() {
    }

    /**
     * True only when the config is non-null and every sender, recipient and SMTP field is non-null
     * and not empty; any missing field hides the report item in the header popup.
     */
    public static boolean isEmailReportConfigured(RemoteConfigModel config) {
        return config != null && config.getReport_issue_from_email() != null && !config.getReport_issue_from_email().equals("")
                && config.getReport_issue_to_email() != null && !config.getReport_issue_to_email().equals("")
                && config.getSmtp_server() != null && !config.getSmtp_server().equals("") && config.getSmtp_port() != null
                && !config.getSmtp_port().equals("") && config.getSmtp_username() != null && !config.getSmtp_username().equals("")
                && config.getSmtp_pass() != null && !config.getSmtp_pass().equals("") && config.getSmtp_port() != null
                && !config.getSmtp_port().equals("");
    }

    /**
     * Builds a fresh header menu on each call. Report is shown only with full email settings, and
     * the sports item only when the config has a sport guide. Settings are hidden by preference
     * and otherwise opened directly, after a confirm dialog, or refused with a toast. The popup is
     * focusable, its width is read from a dimension, its height is -2 (WRAP_CONTENT), and it is
     * shown only when an anchor is given.
     */
    public final void showHeaderPopup(View anchor, final DialogCallbacks.SortListener sort_listener, String media_type) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) liveTvActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_popup_header, null);
        LinearLayout homeLayout = view.findViewById(R.id.linear_home);
        LinearLayout sortingLayout = view.findViewById(R.id.linear_sorting);
        LinearLayout refresh_dataLayout = view.findViewById(R.id.linear_refresh_data);
        LinearLayout refresh_epgLayout = view.findViewById(R.id.linear_refresh_epg_data);
        LinearLayout settingsLayout = view.findViewById(R.id.linear_settings);
        LinearLayout sportsLayout = view.findViewById(R.id.linear_sports_guide);
        LinearLayout logoutLayout = view.findViewById(R.id.linear_logout);
        LinearLayout closeLayout = view.findViewById(R.id.linear_close);
        LinearLayout archiveLayout = view.findViewById(R.id.linear_archive);
        LinearLayout refreshLayout = view.findViewById(R.id.linear_refresh);
        TextView refreshText = view.findViewById(R.id.txtrefrshwhat);

        LinearLayout reportLayout = view.findViewById(R.id.linear_report_app);

        RemoteConfigModel configModel = MyApplication.getRemoteConfig();
        if (isEmailReportConfigured(configModel)) {
            reportLayout.setVisibility(View.VISIBLE);
        } else {
            reportLayout.setVisibility(View.GONE);
        }

        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                new ReportHelper().openReportIssueDialog(liveTvActivity, connectionInfo, "openPopup live clasic");
            }
        });

        refreshText.setText(liveTvActivity.getString(R.string.refresh_channels));
        archiveLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.VISIBLE);
        archiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (MyApplication.getInstance().getPrefManager().isArchiveMode()) {
                    MyApplication.getInstance().getPrefManager().setArchiveMode(false);
                } else {
                    MyApplication.getInstance().getPrefManager().setArchiveMode(true);
                }
                // The query branches in loadChannelsAsync read the archive flag, but a group
                // already in the activity's channelGroups cache is taken from the cache,
                // unaffected by the toggle.
                startChannelLoader();
            }
        });

        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                Intent intent = new Intent(liveTvActivity, FetchDataActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfo);
                intent.putExtra("fromMain", true);
                intent.putExtra("isrefresh", true);
                intent.putExtra("media_type", "live");
                liveTvActivity.startActivity(intent);
                // The live screen finishes so the refresh activity takes its place.
                liveTvActivity.finish();
            }
        });

        sortingLayout.setVisibility(View.VISIBLE);
        if (configModel.hasSportguide()){
            sportsLayout.setVisibility(View.VISIBLE);
        }
        sportsLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                liveTvActivity.startActivity(new Intent(liveTvActivity, SportsPlayerActivity.class).putExtra("weburl", configModel.getSport_guide()));
            }
        });
        popupWindow = new PopupWindow(view, (int) liveTvActivity.getResources().getDimension(R.dimen.popup_dialog_width), -2, true);
        // The connection info at the time the popup is built is captured for the home and settings
        // actions.
        ConnectionInfoModel finalConnectionInfo = connectionInfo;
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                ConnectionInfoModel connectionInfoModel = finalConnectionInfo;
                // Without connection info, the home item only dismisses the popup.
                if (connectionInfoModel != null) {
                    Intent intent = new Intent(liveTvActivity, DashBoardActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfoModel);
                    liveTvActivity.startActivity(intent);
                }
            }
        });
        sortingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (sort_listener != null) {
                    DialogUtils.showSortDialog(liveTvActivity, sort_listener, media_type);
                }
            }
        });
        if (MyApplication.getInstance().getPrefManager().isSettingsHidden()) {
            settingsLayout.setVisibility(View.GONE);
        } else {
            settingsLayout.setVisibility(View.VISIBLE);
        }
        settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Access order: an unlocked config opens settings directly; otherwise a required
                // PIN goes through the confirm dialog, and without either the user only sees the
                // no-permission toast.
                if (UtilMethods.isSettingsUnlocked(configModel)) {
                    Intent intent = new Intent(liveTvActivity, SettingListActivity.class);
                    intent.putExtra("connectionInfoModel", finalConnectionInfo);
                    liveTvActivity.startActivity(intent);
                } else {
                    if (UtilMethods.isPinRequired(configModel)) {
                        DialogUtils.showConfirmDialog(liveTvActivity, new DialogCallbacks.DialogActionListener() {
                            @Override
                            public void onCancel(Dialog dialog) {

                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent = new Intent(liveTvActivity, SettingListActivity.class);
                                intent.putExtra("connectionInfoModel", finalConnectionInfo);
                                liveTvActivity.startActivity(intent);
                            }
                        });
                    } else {
                        Toast.makeText(liveTvActivity, liveTvActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        if (popupWindow != null && anchor != null) {
            popupWindow.showAsDropDown(anchor, 0, 0);
        }
    }

    /**
     * Returns null before bindViews has run; afterwards it returns the header text that
     * selectGroup last set.
     */
    public final String getCurrentGroupName() {
        if (categoryNameText != null) {
            return categoryNameText.getText().toString();
        }
        return null;
    }

    public final void setupAspectButton() {
        // The button is shown only when the aspect preference is on. A tap changes the aspect of
        // whichever player the activity reports as active, checking ExoPlayer, then VLC, then the
        // default video view, whose new mode is saved.
        aspectButton.setVisibility(MyApplication.getInstance().getPrefManager().isAspectEnabled() ? View.VISIBLE : View.GONE);
        aspectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (liveTvActivity.isExoPlayer()) {
                    liveTvActivity.toggleAspectMode();
                } else if (liveTvActivity.isVlcPlayer()) {
                    liveTvActivity.vlcPlayer.autochnageaspectratio();
                } else {
                    liveTvActivity.savePlayerMode(liveTvActivity.purpleVideoView.toggleAspectRatio());

                }
            }
        });
    }

    public final void setupNativeAds() {
        // Native ads are created only when ads are on, the native ad id is non-empty and the user
        // is not ad-free; they are placed in adPlaceHolder.
        if (remoteConfig.isShowAds() && (remoteConfig.getAds_native() != null) && !remoteConfig.getAds_native().isEmpty() && !MyApplication.getInstance().getPrefManager().isAdFree()) {
            nativeAds = new PurpleNativeAds(liveTvActivity, adPlaceHolder, remoteConfig.getAds_native());
        }
    }

    @Override
    public void onClick(View v) {
        // Arrow taps share the 1000 ms debounce with the D-pad. The menu opens the header popup
        // with a listener that re-sorts this list, and search swaps the top bar for the search
        // header. Search back and cancel clear the text and show the full channelList again; back
        // also closes the header.
        switch (v.getId()) {
            case R.id.iv_left_category:
                if ((System.currentTimeMillis() - lastClickTime) < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                onLeftClick();
                break;
            case R.id.iv_right_category:
                if ((System.currentTimeMillis() - lastClickTime) < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                onRightClick();
                break;
            case R.id.live_menu:
                showHeaderPopup(v, new DialogCallbacks.SortListener() {
                    @Override
                    public void onSortSelected(Dialog dialog, int sort_type) {
                        sortChannels(sort_type);
                    }
                }, liveTvActivity.mediaType);
                break;
            case R.id.live_search:
                channelTopLayout.setVisibility(View.INVISIBLE);
                searchHeaderLayout.setVisibility(View.VISIBLE);
                searchEditText.requestFocus();
                break;
            case R.id.btn_cast_off:
                // Users who are not subscribed, with a rewarded ad loaded and in-app subscription
                // status on, are shown the rewarded ad when a reward is available, and the click
                // stops there without onCastClick.
                BaseActivity baseActivity = (BaseActivity) liveTvActivity;
                if (!liveTvActivity.userInfo.isIs_subscribed() && baseActivity.rewardedAd != null && liveTvActivity.userInfo.getSub_in_app_status()) {
                    if (CommonMethods.isRewardAvailable(liveTvActivity.rewardedAd)) {
                        CommonMethods.showRewardedAd(liveTvActivity, liveTvActivity.getString(R.string.str_rewarded_unlock_cast_header), liveTvActivity.getString(R.string.str_rewarded_unlock_cast_text), liveTvActivity.rewardedAd);
                        return;
                    }
                }
                onCastClick();
                break;
            case R.id.btn_cast_on:
                onCastClick();
                break;
            case R.id.iv_search_back:
                searchEditText.setText("");
                updateChannelList(channelList);
                channelTopLayout.setVisibility(View.VISIBLE);
                searchHeaderLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_search_cancel:
                searchEditText.setText("");
                updateChannelList(channelList);
                break;
            case R.id.player_view:
                // While casting, taps on the player view do nothing.
                if (isCastConnected) {
                    return;
                }
                // A tap on the player re-taps the current channel with the internal player, so
                // handleChannelClick takes its same-channel branch and opens fragment 1 or the
                // preferred package.
                if (liveTvActivity.currentChannelModel != null &&
                        (LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() : ((LiveChannelModel) liveTvActivity.currentChannelModel)) != null) {
                    handleChannelClick(channelList, LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() : ((LiveChannelModel) liveTvActivity.currentChannelModel), liveTvActivity.findCurrentChannelIndex(channelList), AppConstants.INTERNAL_PLAYER);
                }
                break;
        }
    }

    /**
     * Showing the indicator sets the full background and reschedules the fade 15 seconds later;
     * e.g. shows at 0 s and 10 s fade at 25 s, because the first post is removed. Hiding does not
     * cancel a pending fade.
     */
    public void showP2pIndicator(boolean visibility) {
        p2pIndicatorText.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        p2pView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        if (visibility) {
            p2pView.setBackground(liveTvActivity.getResources().getDrawable(R.drawable.bg_p2p));
            uiHandler.removeCallbacks(p2pAlphaRunnable);
            uiHandler.postDelayed(p2pAlphaRunnable, 15000);
        }
    }

    @Override
    public void onVideoPlayedSuccess(Object connectableDevice) {
    }

    @Override
    public void onVideoPlayedError(Object Error) {
        // Only a ServiceCommandError shows the codec toast, but every error clears the cast flag
        // and asks the activity to retry playback.
        if (Error instanceof ServiceCommandError) {
            ServiceCommandError error = (ServiceCommandError) Error;
            new StringBuilder().append("onVideoPlayedError: code").append(error.getCode());
            Toast.makeText(liveTvActivity, "Couldn't load video on this device, Might be device doesn't support this video codec.", Toast.LENGTH_LONG).show();
        }
        isCastConnected = false;
        liveTvActivity.retryPlayback();
    }

    @Override
    public void onConnected(Object connectableDevice) {
        // Swaps the buttons to the connected state, sets the cast flag, and plays the current
        // channel again through the activity; a channel must be current.
        castOffButton.setVisibility(View.GONE);
        castOnButton.setVisibility(View.VISIBLE);
        isCastConnected = true;
        liveTvActivity.playChannelModel(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() : (LiveChannelModel) liveTvActivity.currentChannelModel);
        liveTvActivity.showCastMessage();
    }

    @Override
    public void onDisConnected(Object connectableDevice) {
        // Restores the disconnected buttons, clears the cast flag and asks the activity to retry
        // playback.
        castOffButton.setVisibility(View.VISIBLE);
        castOnButton.setVisibility(View.GONE);
        isCastConnected = false;
        liveTvActivity.retryPlayback();
    }

    public void hidePlayerForAds(boolean isNeedHide) {
        new StringBuilder().append("hideShowPlayerForAds: called isHide:").append(isNeedHide);
        // GONE removes the player from layout while an ad shows, and VISIBLE restores it.
        playerView.setVisibility(isNeedHide ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1 the selected group is reloaded whether or not the permission was
        // granted; other request codes are ignored.
        if (requestCode == 1) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                selectGroup(liveTvActivity.selectedGroupName);
            } else {
                selectGroup(liveTvActivity.selectedGroupName);
            }
        }
    }
}
