package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerView;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import unnamed.ApiCallback;
import unnamed.ChannelInfoAdapter;
import unnamed.ChannelLoader;
import unnamed.ClassicChannelAdapter;
import unnamed.Disposable;
import unnamed.KeepAnnotation;
import unnamed.LocationCallback;

@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {
    /**
     * Static, so one value is shared by every instance and outlives any single fragment until the
     * process ends.
     */
    public static boolean castingActive;
    public static final String ARG_PARAM1 = "param1";
    /**
     * A false compile-time constant, so any block guarded by it never runs.
     */
    public static final boolean LOG_ENABLED = false;
    /**
     * Static like castingActive, so it is shared across instances and keeps its value when a
     * fragment is recreated.
     */
    public static boolean catchupFetchActive;
    public static final String ARG_PARAM2 = "param2";
    public static final String TAG = "LiveFullScreenFragment";
    public ImageView fastForwardButton;
    public TextView channelNumberText2;
    public LiveTVActivity liveTvActivity;
    public View overlayView;
    public View channelListView;
    public LinearLayout channelGroupLayout;
    public WDate date;
    public TextView clockText;
    public TextView descriptionText;
    public SimpleDateFormat dateFormat;
    public ProgressBar bufferProgressBar;
    public ImageView channelImage;
    public TextView categoryTitleView;
    public AppCompatSeekBar seekBar;
    public TextView categoryTitle;
    public TextView credentialsView;
    public String param1;
    public ImageView epgIcon;
    public View channelListToggleShade;
    public ImageView channelSelectButton;
    public ClassicChannelAdapter channelAdapter;
    public TextView liveTitleView;
    public TextView epgTitleText;
    public View bottomBarView;
    public TextView channelNumberText;
    public TextView channelNumberText3;
    public TextView nextEpgTime;
    public ImageView aspectIcon;
    public View bottomController;
    public RelativeLayout channelByNumberLayout;
    public RemoteConfigModel remoteConfig;
    public TextView currentEpgTime;
    public View bottomBarView2;
    public ImageView playPauseButton;
    public RelativeLayout channelListLayout;
    public ImageView channelLogo;
    public WDigitalClock clock;
    public ImageView exoOptionsIcon;
    public View channelListShade;
    public ImageView ivLock;
    public PlayerView playerView;
    public TextView groupTitleText;
    public ConnectionInfoModel connectionInfo;
    public RelativeLayout catchUpChannelTop;
    public ImageView favIcon;
    public ImageView lockIcon;
    public TextView catchUpChannelName;
    public View channelByNumberView;
    public RelativeLayout channelTop;
    public String param2;
    public View p2pInfoLayout;
    public RelativeLayout infoLayout;
    public LiveVerticalGridView channelGrid;
    public TextView fragmentTitleView;
    public TextView channelNotFoundText;
    public ImageView ivSettings;
    public ProgressBar progressBar;
    public String apiUrl;
    public TextView channelByNumberText;
    public ImageView ivSubtitles;
    public ChannelInfoAdapter channelInfoAdapter;
    public TextView currentTimeText;
    public ImageView ivNext;
    public ChannelLoader channelLoader;
    public TextView durationText;
    public TextView aspectRatioText;
    public TextView channelNameText;
    public TextView headerTextView;
    public View detailsView;
    public LiveVerticalGridView catchUpChannelsGrid;
    public AdsPlayerVast adsPlayer;
    public TextView downloadSpeedText;
    public TextView p2pIndicator;
    public TextView p2pPeersText;
    public ApiCallback apiCallback;
    public View focusedView = null;
    /**
     * Starts empty rather than null, so size checks and iteration are valid before any load.
     */
    public List<BaseModel> channelList = new ArrayList<>();
    public List<BaseModel> favoriteList = new ArrayList<>();
    /**
     * Index 0 is only valid once a list holds at least one item.
     */
    public int selectedIndex = 0;
    public int currentChannelIndex = 0;
    public int seekStepMs = 250;
    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * the fragment, and throws if that thread has none. These field initializers therefore require
     * construction on a Looper thread, and the posted runnables run there.
     */
    public Handler mainHandler = new Handler();
    public String channelNumberInput = "";
    public String castUrl = "";
    public String lastGroupName2 = "";
    public String lastGroupName = "";
    public String centerCategoryName = "";
    public Handler hideHandler = new Handler();
    public final Handler progressHandler = new Handler();
    public final Handler adHandler = new Handler();
    /**
     * Final with no initializer, so every constructor must assign it exactly once, as it must
     * adRunnable and maxRetries.
     */
    public final Runnable progressRunnable;
    public final Runnable adRunnable;
    public String lastErrorMessage;
    public int adRequestCount;
    public final int maxRetries;
    public boolean isLoading;
    public Disposable disposable;
    /**
     * Unlike the handlers above, this starts as null and must be assigned before anything is
     * posted to it.
     */
    public Handler autoHideHandler;
    public Runnable autoHideRunnable;
    public Handler channelHandler;
    public Runnable channelSwitchRunnable;
    public BaseModel currentChannelModel;
    public Handler adRetryHandler;
    /**
     * This only silences a lint check and has no effect at run time.
     */
    @SuppressLint("StaticFieldLeak")
    public Runnable adRetryTask;
    public Handler hideHandler2;
    public Runnable hideControlsTask;
    public Runnable backgroundRunnable;
    public LocationCallback locationCallback;
}
