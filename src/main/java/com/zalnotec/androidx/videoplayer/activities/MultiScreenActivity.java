/*
 * Shows several live channels at once: a FlowLayout holds one focusable FrameLayout per screen,
 * and each frame hosts a MultiScreenFragment whose fragment container id equals the frame's view
 * id. At start the connection type decides the path. Playlists get a notice dialog. Portal and
 * onestream connections first read their connection limit on a background thread. Confirming
 * either dialog calls applyScreenLayout, which adds the screens for the chosen layout type.
 * Tapping an empty screen opens a picker in the extra fragment container: first
 * LiveCategoryFragment, then CatchupChannelFragment once a group is picked. Picking a channel
 * closes the picker and replaces that screen's fragment with a playing one. The static
 * currentContainerId and focusedContainerId, activeContainerIds and currentFragment are the shared
 * state that back handling, popup menus and click handling all read.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.CatchupChannelFragment;
import com.zalnotec.androidx.videoplayer.fragments.LiveCategoryFragment;
import com.zalnotec.androidx.videoplayer.fragments.MultiScreenFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.FlowLayout;
import com.zalnotec.androidx.videoplayer.views.WDate;
import com.zalnotec.androidx.videoplayer.views.WDigitalClock;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Random;

import unnamed.AppStateManager;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.DeviceInfoKt;
import unnamed.DialogCallbacks;
import unnamed.DialogUtils;
import unnamed.ImageLoadOptions;
import unnamed.ImageTarget;
import unnamed.PopupMenuAdapter;

/**
 * Registered in bindViews as the click listener of fullScreenLayout and infoLayout only; each
 * screen frame gets its own anonymous listeners in createScreenView.
 */
public class MultiScreenActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MultiScreenActivity";

    /**
     * Parent of the screen frames; addNewScreen appends one frame per screen, in the order the
     * counter assigns ids.
     */
    private FlowLayout flowLayout;
    /**
     * Hosts the category and channel picker fragments; shown by openLiveCategory and hidden by
     * closeExtraFragment.
     */
    private FrameLayout extraFragmentContainer;
    /**
     * Receives the player view moved out of a screen frame by playOnBigScreen;
     * restoreFromBigScreen moves it back.
     */
    private FrameLayout fullScreenLayout;
    private FrameLayout parentFullScreenLayout;
    /**
     * Channel info overlay filled by showChannelInfo; it is hidden 5 seconds after each time it is
     * shown, and also on back or tap.
     */
    private RelativeLayout infoLayout;

    private WDate liveDate;
    private WDigitalClock liveClock;
    private TextView liveChannelNameText;
    private TextView channelNumberText;
    private ImageView channelLogoImage;
    private LinearLayout epgDetailsLayout;
    private TextView currentEpgTimeText;
    private TextView currentEpgNameText;
    private TextView currentEpgDescriptionText;
    private ProgressBar epgProgressBar;
    private TextView nextEpgTimeText;
    private TextView nextEpgNameText;
    private TextView secondNextEpgTimeText;
    private TextView secondNextEpgNameText;
    private TextView noEpgText;

    /**
     * Frame whose first child is moved to and from fullScreenLayout; set only by addVideoToScreen,
     * and both move methods do nothing while it is null.
     */
    private View screenContainerView;
    /**
     * Read by onBackPressedCompat to decide whether back restores the small screen before offering
     * exit.
     */
    private boolean isPlayingOnBigScreen;
    /**
     * Frame last tapped directly; back gives it focus again when leaving big-screen mode.
     */
    private View lastClickedView;

    /**
     * Incremented before use, so the first frame and container get id 1, the second id 2, and so
     * on; ids are never reused while the activity lives.
     */
    private int screenCounter = 0;
    private PopupWindow popupWindow;
    /**
     * The fragment currently shown in the extra container, or null when no picker is open; back
     * handling and onKeyDown branch on its type.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    /**
     * Static and shared by every instance; -1 means no screen yet. Focus changes and clicks update
     * it.
     */
    public static int focusedContainerId = -1;
    /**
     * Screen that the open picker will fill; onChannelSelected reads it after the picker closes.
     * Static, so it outlives this instance.
     */
    public static int currentContainerId = -1;
    /**
     * Ids of screens that currently play a channel; it decides the popup menu items and whether a
     * click plays or opens the picker.
     */
    public ArrayList<Integer> activeContainerIds = new ArrayList<>();
    /**
     * Set in onCreate and used as the context in anonymous callbacks, where this would refer to
     * the callback object.
     */
    MultiScreenActivity activityInstance;
    public ConnectionInfoModel connectionInfoModel;
    /**
     * Formatter for EPG start and end times; initData applies the time zone stored in preferences
     * before any formatting happens.
     */
    SimpleDateFormat timeFormat;

    /**
     * Handed to both picker fragments. A group choice stacks the channel list over the categories;
     * a channel choice ends the picker and starts playback in currentContainerId.
     */
    DialogCallbacks.ChannelSelectListener channelSelectListener = new DialogCallbacks.ChannelSelectListener() {
        @Override
        public void onGroupSelected(String currentSelectedGroupName) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            currentFragment = CatchupChannelFragment.newInstance(connectionInfoModel, currentSelectedGroupName, channelSelectListener);
            // add rather than replace keeps LiveCategoryFragment under the channel list; back then
            // calls openLiveCategory, whose replace removes both and shows a fresh category list.
            fragmentTransaction.add(R.id.extra_fragment_container, currentFragment, currentFragment.getClass().getName());
            fragmentTransaction.commit();
        }

        @Override
        public void onChannelSelected(LiveChannelWithEpgModel liveChannelWithEpgModel) {
            // Runs first so currentFragment is null and the picker is gone before the screen
            // fragment is created.
            closeExtraFragment();

            // The contains check keeps the list free of duplicates when media is changed on a
            // screen that already plays.
            if (!activeContainerIds.contains(currentContainerId)) {
                activeContainerIds.add(currentContainerId);
            }
            // -1 means no screen was chosen, so no fragment transaction is attempted.
            if (currentContainerId != -1) {
                addScreenFragment(currentContainerId, liveChannelWithEpgModel);
            }

        }
    };

    /**
     * Fills the info overlay from one channel; a null argument changes nothing, so the overlay
     * keeps whatever it showed before.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void showChannelInfo(LiveChannelWithEpgModel liveChannelWithEpgModel) {

        if (liveChannelWithEpgModel != null) {
            LiveChannelModel liveChannelModel = liveChannelWithEpgModel.getLiveTVModel();
            liveChannelNameText.setText(liveChannelModel.getName());
            liveChannelNameText.setSelected(true);
            // The channel number is cast to int, so any fraction is dropped before display.
            channelNumberText.setText(String.valueOf((int) liveChannelModel.getNum()));

            ImageLoadOptions<ImageTarget> options = new ImageTarget();
            options.setPlaceholder(R.drawable.ic_smart_tv_svg);
            options.setError(R.drawable.ic_smart_tv_svg);

            // Loads the channel's stream icon; the TV drawable is shown while it loads and if the
            // load fails.
            Glide.with(activityInstance)
                    .load(liveChannelModel.getStream_icon())
                    .apply(options).into(channelLogoImage);


            // A null or empty EPG list skips the loop entirely and shows only the no-EPG text.
            if (liveChannelWithEpgModel.getEpg_list() != null && liveChannelWithEpgModel.getEpg_list().size() > 0) {
                noEpgText.setVisibility(View.GONE);
                epgDetailsLayout.setVisibility(View.VISIBLE);

                // Fill the current, next and second-next programme from the entries that have not ended yet
                int epgCounter = 0;
                // Becomes true once any entry ends after now; if it stays false, every slot is
                // cleared and the no-EPG text is shown.
                boolean isEpg = false;
                // The next and second-next slots are cleared up front, so a channel with only one
                // remaining programme does not keep the previous channel's entries.
                nextEpgNameText.setText("");
                nextEpgTimeText.setText("");
                secondNextEpgNameText.setText("");
                secondNextEpgTimeText.setText("");
                for (int i = 0; i < liveChannelWithEpgModel.getEpg_list().size(); i++) {
                    EPGModel epgModel = liveChannelWithEpgModel.getEpg_list().get(i);
                    // Entries are taken in list order, and only those that have not ended count;
                    // the first such entry is treated as current, the next two as upcoming.
                    if (epgModel.getEnd_time() > System.currentTimeMillis()) {
                        isEpg = true;
                        if (epgCounter == 0) {
                            String title = epgModel.getProgramme_title();
                            String description = epgModel.getProgramme_desc();
                            long startTime = epgModel.getStart_time();
                            long endTime = epgModel.getEnd_time();
                            currentEpgNameText.setText(title);
                            currentEpgDescriptionText.setText(description);
                            currentEpgTimeText.setText(String.format("%s - %s",
                                    timeFormat.format(startTime), timeFormat.format(endTime)));
                            // Progress is in milliseconds. For a programme from 20:00 to 21:00
                            // viewed at 20:15, max is 3,600,000 and progress is 900,000, a quarter
                            // full. If the first remaining entry has not started, elapsed is
                            // negative and ProgressBar clamps it to zero.
                            long totalDuration = endTime - startTime;
                            long elapsedDuration = System.currentTimeMillis() - startTime;
                            epgProgressBar.setMax((int) totalDuration);
                            epgProgressBar.setProgress((int) elapsedDuration);
                            epgCounter = epgCounter + 1;
                        } else if (epgCounter == 1) {
                            String title = epgModel.getProgramme_title();
                            long startTime = epgModel.getStart_time();
                            long endTime = epgModel.getEnd_time();
                            nextEpgNameText.setText(title);
                            nextEpgTimeText.setText(String.format("%s - %s",
                                    timeFormat.format(startTime), timeFormat.format(endTime)));
                            epgCounter = epgCounter + 1;
                        } else if (epgCounter == 2) {
                            String title = epgModel.getProgramme_title();
                            long startTime = epgModel.getStart_time();
                            long endTime = epgModel.getEnd_time();
                            secondNextEpgNameText.setText(title);
                            secondNextEpgTimeText.setText(String.format("%s - %s",
                                    timeFormat.format(startTime), timeFormat.format(endTime)));
                            // Stops after the third remaining entry; later entries are never read.
                            break;
                        }
                    }
                }

                // Reached when every entry had already ended, so all three slots are emptied,
                // including the current one the loop never touched.
                if (!isEpg) {
                    currentEpgNameText.setText("");
                    currentEpgDescriptionText.setText("");
                    currentEpgTimeText.setText("");

                    nextEpgNameText.setText("");
                    nextEpgTimeText.setText("");

                    secondNextEpgNameText.setText("");
                    secondNextEpgTimeText.setText("");

                    noEpgText.setVisibility(View.VISIBLE);
                    epgDetailsLayout.setVisibility(View.GONE);
                }
            } else {
                noEpgText.setVisibility(View.VISIBLE);
                epgDetailsLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Runs after bindViews. The formatter and fragment manager must exist before showInstructions
     * can lead to screens being added. A missing connectionInfoModel makes showInstructions return
     * early, so no screens appear.
     */
    private void initData() {

        timeFormat = CommonMethods.getTimeFormat(activityInstance);
        timeFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimeZoneId()));
        fragmentManager = getSupportFragmentManager();
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        showInstructions();
    }

    /**
     * Needs setContentView to have run; the ids resolve only in the activity_multi_screen layout.
     */
    private void bindViews() {
        flowLayout = findViewById(R.id.flowLayout);
        extraFragmentContainer = findViewById(R.id.extra_fragment_container);
        fullScreenLayout = findViewById(R.id.full_screen_layout);
        parentFullScreenLayout = findViewById(R.id.parent_full_screen_layout);
        infoLayout = findViewById(R.id.rl_info);

        liveDate = findViewById(R.id.live_date);
        liveClock = findViewById(R.id.live_clock);
        liveChannelNameText = findViewById(R.id.live_classic_channel_name);
        channelNumberText = findViewById(R.id.live_full_channel_no);
        channelLogoImage = findViewById(R.id.live_full_channel_logo);
        epgDetailsLayout = findViewById(R.id.ll_epg_details);
        currentEpgTimeText = findViewById(R.id.live_classic_current_epg_time);
        currentEpgNameText = findViewById(R.id.live_classic_current_epg_name);
        currentEpgDescriptionText = findViewById(R.id.live_classic_current_epg_description);
        epgProgressBar = findViewById(R.id.live_classic_epg_progress);
        nextEpgTimeText = findViewById(R.id.live_classic_next_epg_time);
        nextEpgNameText = findViewById(R.id.live_classic_next_epg_name);
        secondNextEpgTimeText = findViewById(R.id.live_classic_sec_next_epg_time);
        secondNextEpgNameText = findViewById(R.id.live_classic_sec_next_epg_name);
        noEpgText = findViewById(R.id.live_classic_no_epg);

        fullScreenLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
    }

    /**
     * Order matters: views are bound before initData, because initData can lead to screens being
     * added to flowLayout and to fragment transactions that look up those containers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_screen);

        activityInstance = this;
        UtilMethods.setupActivity(this);

        bindViews();
        initData();

        DeviceInfoKt.getAnalytics().logScreen("ACTIVITY ", "Multi-Screen");

    }


    /**
     * Unwinds one level per press: channel list to categories, categories closed, info overlay
     * hidden, big screen restored, and only then the exit dialog.
     */
    @Override
    public void onBackPressedCompat() {

        if (currentFragment instanceof CatchupChannelFragment) {
            // Reopens the category list for the same screen; its replace removes both picker
            // fragments at once.
            openLiveCategory(currentContainerId);
        } else if (currentFragment instanceof LiveCategoryFragment) {
            closeExtraFragment();
        } else if (infoLayout.getVisibility() == View.VISIBLE) {
            infoLayout.setVisibility(View.GONE);
            fullScreenLayout.requestFocus();
        } else if (isPlayingOnBigScreen) {
            // Focus is returned before the restore so the frame the user tapped regains selection.
            if (lastClickedView != null) {
                lastClickedView.requestFocus();
            }
            restoreFromBigScreen();
        } else {
            confirmExit();
        }
    }

    /**
     * A tap on the enlarged player shows the info overlay for 5 seconds; a tap on the overlay
     * hides it and returns focus to the player.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.full_screen_layout) {
            if (id == R.id.rl_info) {
                infoLayout.setVisibility(View.GONE);
                fullScreenLayout.requestFocus();
            }
        } else {
            infoLayout.setVisibility(View.VISIBLE);
            infoLayout.requestFocus();
            // Each tap posts its own 5000 ms hide and none is cancelled, so an earlier timer can
            // hide an overlay shown by a later tap.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    infoLayout.setVisibility(View.GONE);
                }
            }, 5000);
        }

    }

    /**
     * While the category picker shows its noArrangementLayout, every key except DPAD_CENTER that
     * reaches the activity is consumed here, skipping the default handling in super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        UtilMethods.debugLog("click123_", String.valueOf(currentFragment));
        if (currentFragment instanceof LiveCategoryFragment) {
            if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && ((LiveCategoryFragment) currentFragment).noArrangementLayout.getVisibility() == View.VISIBLE) {
                UtilMethods.debugLog("click123_", "onKeyDown");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * onStart and onStop notify AppStateManager in pairs, so each start is matched by a stop.
     */
    @Override
    public void onStart() {
        super.onStart();
        AppStateManager.getInstance().onActivityStart(this);
        DeviceInfoKt.getAnalytics().startSession();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppStateManager.getInstance().onActivityStop();
        DeviceInfoKt.getAnalytics().logEvent("Multiscreen", "EXO");
    }


    /**
     * Moves the frame's player view into the full-screen layout and unmutes the fragment of
     * currentContainerId, so currentContainerId must already name the same screen as
     * screenContainerView.
     */
    private void playOnBigScreen() {
        if (screenContainerView != null) {
            if (fullScreenLayout != null) {
                fullScreenLayout.removeAllViews();
            }
            ViewGroup container = (ViewGroup) screenContainerView;
            View childView = container.getChildAt(0); // Directly fetch the first child
            Log.d(TAG, "playOnBigScreen: " + container.getChildCount());
            // A view can have only one parent, and adding one that still has a parent throws
            // IllegalStateException, so the child is removed from the small frame before it is
            // added.
            container.removeAllViews(); // Remove it from small screen

            parentFullScreenLayout.setVisibility(View.VISIBLE);
            if (childView != null) {
                fullScreenLayout.addView(childView); // Add it to full screen
            }

            isPlayingOnBigScreen = true;
            // This local shadows the currentFragment field, leaving the picker state untouched.
            Fragment currentFragment = fragmentManager.findFragmentById(currentContainerId);
            UtilMethods.debugLog("multi1234_ff", String.valueOf(currentFragment));
            UtilMethods.debugLog("multi1234_playOnBigScreen", "playOnBigScreen");
            if (currentFragment instanceof MultiScreenFragment) {
                ((MultiScreenFragment) currentFragment).unmuteExoPlayer();
            }

        }
    }


    /**
     * Points both static ids and screenContainerView at one screen, enlarges it, and, when it
     * holds a MultiScreenFragment, shows that channel's info for 5 seconds.
     */
    private void addVideoToScreen(int videoAddedViewId) {
        UtilMethods.debugLog("multu123__", "videoAddedViewId");
        currentContainerId = videoAddedViewId;
        focusedContainerId = videoAddedViewId;
        screenContainerView = findViewById(videoAddedViewId);
        UtilMethods.debugLog("multu123__", String.valueOf(screenContainerView));
        playOnBigScreen();
        Fragment currentFragment = fragmentManager.findFragmentById(currentContainerId);
        UtilMethods.debugLog("multi1234_ff", String.valueOf(currentFragment));

        if (currentFragment instanceof MultiScreenFragment) {
            showChannelInfo(((MultiScreenFragment) currentFragment).channelModel);
            infoLayout.setVisibility(View.VISIBLE);
            infoLayout.requestFocus();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    infoLayout.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

    /**
     * Appends one wrap-content frame and an empty fragment; the frame's id is the new counter
     * value, so frames are numbered 1, 2, 3 in creation order.
     */
    private void addNewScreen() {
        screenCounter++;
        View newScreen = createScreenView(screenCounter);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        flowLayout.addView(newScreen, params);
        // The empty fragment is added once the view is in the layout, so every new screen starts
        // with a MultiScreenFragment and a null channel.
        addScreenFragment(screenCounter, null);
    }

    /**
     * Exit finishes the activity. Restart launches a new instance with the same connection extra
     * and then finishes this one, so the whole setup, including the instruction dialog, runs
     * again.
     */
    private void confirmExit() {
        DialogUtils.showExitDialog(activityInstance, new DialogCallbacks.ExitCallback() {
            @Override
            public void onExit() {
                MultiScreenActivity.this.finish();
            }


            @Override
            public void onRestart() {

                Intent intent = new Intent(activityInstance, MultiScreenActivity.class);
                intent.putExtra("connectionInfoModel", connectionInfoModel);
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * Reverses playOnBigScreen: the single child of fullScreenLayout goes back into its frame, the
     * overlay layers are hidden, and the fragment is told playback is idle.
     */
    private void restoreFromBigScreen() {
        if (screenContainerView != null) {
            View childView = fullScreenLayout.getChildAt(0);
            fullScreenLayout.removeAllViews();
            ViewGroup originalContainer = (ViewGroup) screenContainerView;
            originalContainer.addView(childView);

            parentFullScreenLayout.setVisibility(View.GONE);
            isPlayingOnBigScreen = false;
            Fragment currentFragment = fragmentManager.findFragmentById(currentContainerId);
            UtilMethods.debugLog("multi1234_ff", String.valueOf(currentFragment));
            infoLayout.setVisibility(View.GONE);
            if (currentFragment instanceof MultiScreenFragment) {
                ((MultiScreenFragment) currentFragment).onPlaybackIdle();
            }
        }
    }


    /**
     * Maps a layout type to a screen count and adds that many screens. When multi-layout is
     * enabled the user picks the type in a dialog; otherwise the stored default type is used. For
     * example, LAYOUT_TYPE_FOUR gives 3 screens. An unmatched type gives 0 screens, but the type
     * is still applied to flowLayout.
     */
    private void applyScreenLayout() {

        if (MyApplication.getInstance().getPrefManager().isMultiLayoutEnabled()) {

            DialogUtils.showLayoutDialog(activityInstance, new DialogCallbacks.LayoutSelectListener() {
                @Override
                public void onLayoutSelected(int layoutType) {
                    UtilMethods.debugLog("multi1231_layoutType", String.valueOf(layoutType));
                    int screenCount = 0;
                    // The same type-to-count mapping appears in both branches, so a change to one
                    // must be mirrored in the other.
                    if (layoutType == FlowLayout.LAYOUT_TYPE_ONE) {
                        screenCount = 2;
                    } else if (layoutType == FlowLayout.LAYOUT_TYPE_TWO || layoutType == FlowLayout.LAYOUT_TYPE_THREE) {
                        screenCount = 4;
                    } else if (layoutType == FlowLayout.LAYOUT_TYPE_FOUR || layoutType == FlowLayout.LAYOUT_TYPE_FIVE) {
                        screenCount = 3;
                    } else if (layoutType == FlowLayout.LAYOUT_TYPE_SIX) {
                        screenCount = 6;
                    }
                    UtilMethods.debugLog("multi1231_screenCount", String.valueOf(screenCount));
                    DeviceInfoKt.touchAppName("MULTISCREEN SCREEN COUNT:"+screenCount,activityInstance);
                    for (int i = 0; i < screenCount; i++) {
                        addNewScreen();

                    }
                    // The layout type is set only after all frames for it have been added.
                    flowLayout.setCurrentLayoutType(layoutType);
                }
            });
        } else {

            int layoutType = MyApplication.getInstance().getPrefManager().getMultiscreenDefaultLayout();
            int screenCount = 0;
            if (layoutType == FlowLayout.LAYOUT_TYPE_ONE) {
                screenCount = 2;
            } else if (layoutType == FlowLayout.LAYOUT_TYPE_TWO || layoutType == FlowLayout.LAYOUT_TYPE_THREE) {
                screenCount = 4;
            } else if (layoutType == FlowLayout.LAYOUT_TYPE_FOUR || layoutType == FlowLayout.LAYOUT_TYPE_FIVE) {
                screenCount = 3;
            } else if (layoutType == FlowLayout.LAYOUT_TYPE_SIX) {
                screenCount = 6;
            }
            UtilMethods.debugLog("multi1231_screenCount", String.valueOf(screenCount));
            DeviceInfoKt.touchAppName("MULTISCREEN SCREEN COUNT:"+screenCount,activityInstance);
            for (int i = 0; i < screenCount; i++) {
                addNewScreen();

            }
            flowLayout.setCurrentLayoutType(layoutType);

        }
    }

    /**
     * Reads the stored user info off the UI thread and, on the UI thread, shows the
     * connection-limit message. Screens are added only after that dialog is confirmed; a missing
     * record or a missing limit adds no screens.
     */
    @SuppressLint("StaticFieldLeak")
    private void checkMaxConnections() {
        BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {
            // Written by doInBackground and read in onPostExecute, which runs after it finishes.
            XstreamUserInfoModel xstreamUserInfoModel;

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                if (xstreamUserInfoModel != null && xstreamUserInfoModel.getMax_connection() != null) {
                    // The limit fills both placeholders of the multiscreen_popup_msg format
                    // string.
                    DialogUtils.showMessageDialog(activityInstance, activityInstance.getString(R.string.multiscreen_popup_msg, xstreamUserInfoModel.getMax_connection(), xstreamUserInfoModel.getMax_connection()), new DialogCallbacks.DialogActionListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            applyScreenLayout();
                        }
                    });
                } else if (xstreamUserInfoModel != null) {
                    Log.d(TAG, "onPostExecute: xstreamUserInfoModel is not null " + xstreamUserInfoModel.toString());
                }
            }


            @Override
            protected Void doInBackground(Void... voids) {
                // Sub-profiles read the connection limit of their parent profile
                final long parentId = connectionInfoModel.getParent_profile_id() > 0 ? connectionInfoModel.getParent_profile_id() :
                        connectionInfoModel.getUid();
                // The database lookup runs here, in doInBackground, so it stays off the main
                // thread.
                ContentRepository contentRepository = ContentRepository.init(activityInstance);
                xstreamUserInfoModel = contentRepository.getXstreamUserInfo(parentId);
                return null;
            }
        };
        backgroundTask.execute();
    }

    /**
     * Long presses from both the frame and its fragment arrive here with the pressed view as the
     * popup anchor.
     */
    private void showScreenMenu(View anchorView, int containerId) {
        showScreenPopup(anchorView, containerId);
    }

    /**
     * Builds a popup list for one screen. A playing screen offers full screen, change, stop and
     * aspect ratio; an empty one offers add. Close is offered in both cases. Any earlier popup is
     * dismissed first, so only one is open.
     */
    private void showScreenPopup(View anchorView, int containerId) {
        if (popupWindow != null) popupWindow.dismiss();

        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popupView = layoutInflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(activityInstance));

        // Passing true makes the popup focusable, so D-pad keys move through its list instead of
        // the screens behind it.
        popupWindow = new PopupWindow(popupView,
                (int) activityInstance.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        ArrayList<String> items = new ArrayList<>();
        if (activeContainerIds.contains(containerId)) {
            items.add(activityInstance.getString(R.string.multi_do_full_screen));
            items.add(activityInstance.getString(R.string.multi_change_media));
            items.add(activityInstance.getString(R.string.multi_stop_media));
            items.add(activityInstance.getString(R.string.change_aspect_ratio));
        } else {
            items.add(activityInstance.getString(R.string.multi_add_media));
        }
        // Close matches none of the branches below, so choosing it only dismisses the popup.
        items.add(activityInstance.getString(R.string.popup_close));

        PopupMenuAdapter popupMenuAdapter = new PopupMenuAdapter(activityInstance, items, new PopupMenuAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(PopupMenuAdapter.IssueItemHolder holder, int position) {
                String selectedOption = items.get(position);

                // Options are matched by comparing strings with their resource text; add and
                // change both open the picker for this screen.
                if (selectedOption.equals(activityInstance.getString(R.string.multi_add_media))) {
                    openLiveCategory(containerId);
                } else if (selectedOption.equals(activityInstance.getString(R.string.multi_change_media))) {
                    openLiveCategory(containerId);
                } else if (selectedOption.equals(activityInstance.getString(R.string.change_aspect_ratio))) {

                    Fragment currentFragment = fragmentManager.findFragmentById(containerId);
                    if (currentFragment != null) {
                        ((MultiScreenFragment) currentFragment).resetAspectRatio();
                    }
                } else if (selectedOption.equals(activityInstance.getString(R.string.multi_stop_media))) {
                    // The Integer cast selects remove(Object), so for containerId 3 the value 3 is
                    // removed, not the element at index 3.
                    activeContainerIds.remove((Integer) containerId);

                    // Replacing with a null-channel fragment returns the screen to its empty
                    // state.
                    addScreenFragment(containerId, null);
                } else if (selectedOption.equals(activityInstance.getString(R.string.multi_do_full_screen))) {

                    Fragment currentFragment = fragmentManager.findFragmentById(containerId);

                    // Opens the selected screen's channel in StandaloneActivity, passing along the
                    // same connection.
                    activityInstance.startActivity(new Intent(activityInstance, StandaloneActivity.class)
                            .putExtra("liveChannelWithEpgModel", ((MultiScreenFragment) currentFragment).getChannelModel())
                            .putExtra("connectionInfoModel", activityInstance.connectionInfoModel));

                }

                // Runs after every option, including close, so the popup never stays open after a
                // choice.
                popupWindow.dismiss();
            }
        });

        recyclerView.setAdapter(popupMenuAdapter);


        if (popupWindow != null && anchorView != null) {
            // Drops the popup 100 px to the right and raises it by half the anchor height; for a
            // 200 px tall frame the y offset is -100.
            popupWindow.showAsDropDown(anchorView, 100, -(anchorView.getHeight() / 2));
        }
    }


    /**
     * Records the target screen in both static ids before showing the category picker. The replace
     * discards any picker fragment already in the container.
     */
    public void openLiveCategory(int containerId) {
        currentContainerId = containerId;
        focusedContainerId = containerId;
        extraFragmentContainer.setVisibility(View.VISIBLE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        currentFragment = LiveCategoryFragment.newInstance(connectionInfoModel, "multi_screen", channelSelectListener, false);
        fragmentTransaction.replace(R.id.extra_fragment_container, currentFragment, currentFragment.getClass().getName());
        fragmentTransaction.commit();
    }

    /**
     * Hides and empties the extra container and removes every fragment attached to it, both
     * pickers included. Clearing currentFragment sends later back presses to the remaining
     * branches.
     */
    private void closeExtraFragment() {
        extraFragmentContainer.setVisibility(View.GONE);
        extraFragmentContainer.removeAllViews();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == R.id.extra_fragment_container) {
                fragmentTransaction.remove(fragment);
            }
        }
        fragmentTransaction.commit();
        currentFragment = null;
    }


    /**
     * Types are compared case-insensitively; any type other than portal, onestream or playlist
     * shows nothing and adds no screens.
     */
    private void showInstructions() {
        if (connectionInfoModel == null) return;

        if (connectionInfoModel.getType().equalsIgnoreCase(("portal")) ||
                connectionInfoModel.getType().equalsIgnoreCase("onestream")) {

            Log.d(TAG, "showMultiInstructionDialog: 2" + connectionInfoModel.toString());
            checkMaxConnections();
        } else if (connectionInfoModel.getType().equalsIgnoreCase("playlist")) {

            // The lambda is the dialog's confirm action; screens appear only after the user
            // confirms.
            DialogUtils.showMessageDialog(activityInstance, "Please make sure your playlist supports multiple request at a time.", dialog -> applyScreenLayout());
        }
    }

    /**
     * Creates a MultiScreenFragment for containerId, playing the given channel or empty when it is
     * null. Taps are routed to onFlowFragmentClick and long presses to the popup menu.
     */
    private Fragment addScreenFragment(int containerId, LiveChannelWithEpgModel liveChannelWithEpgModel) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Random random = new Random();
        int min = 2;
        int max = 10;
        // nextInt(9) yields 0 to 8, so randomInt falls between 2 and 10 inclusive.
        int randomInt = random.nextInt((max - min) + 1) + min;

        Fragment newFragment = MultiScreenFragment.newInstance(containerId, liveChannelWithEpgModel, new MultiScreenFragment.OnContainerClickListener() {
            @Override
            public void onContainerClick(int containerId) {
                onFlowFragmentClick(containerId);
                Log.d(TAG, "onfragclick:id: " + containerId);
            }

            @Override
            public void onContainerLongClick(View view, int containerId) {
                showScreenMenu(view, containerId);
            }
        }, randomInt);
        // replace drops whatever fragment the container held, which is how change and stop swap or
        // clear a player.
        fragmentTransaction.replace(containerId, newFragment, "");
        // commitNow runs the transaction at once, so findFragmentById(containerId) finds the fragment
        // straight after this call.
        fragmentTransaction.commitNow();

        return newFragment;
    }

    /**
     * The view id is set to containerId, which ties the frame to its fragment: every
     * findFragmentById lookup for a screen uses the same number.
     */
    private View createScreenView(int containerId) {
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundResource(R.drawable.bg_multi_player);
        frameLayout.setFocusable(true);
        frameLayout.setFocusableInTouchMode(true);
        frameLayout.setId(containerId);

        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: frameLayout " + frameLayout.getId());
                // Only a direct tap on the frame updates lastClickedView; taps forwarded from the
                // fragment do not.
                lastClickedView = frameLayout;
                onFlowFragmentClick(containerId);
            }
        });

        frameLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showScreenMenu(v, containerId);
                return true;
            }
        });

        // Audio follows focus: the focused screen's fragment is unmuted and recorded as
        // focusedContainerId, and losing focus mutes it. Frames without a MultiScreenFragment are
        // ignored.
        frameLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "onFocusChange: called---" + hasFocus);
                Fragment fragment = fragmentManager.findFragmentById(containerId);
                if (fragment instanceof MultiScreenFragment) {
                    if (hasFocus) {
                        focusedContainerId = containerId;
                        ((MultiScreenFragment) fragment).unmuteAll();
                    } else {
                        ((MultiScreenFragment) fragment).muteAll();
                    }
                }
            }
        });
        return frameLayout;
    }

    /**
     * On an empty screen a click opens the picker. On a playing screen, the first click focuses
     * and unmutes it; a further click while its audio is enabled opens StandaloneActivity.
     */
    private void onFlowFragmentClick(int containerId) {
        Log.d(TAG, "onFlowFragmentClick: called:" + containerId);
        if (activeContainerIds.contains(containerId)) {
            focusedContainerId = containerId;
            Fragment currentFragment = fragmentManager.findFragmentById(containerId);
            if (((MultiScreenFragment) currentFragment).isAudioEnabled()) {
                activityInstance.startActivity(new Intent(activityInstance, StandaloneActivity.class)
                        .putExtra("liveChannelWithEpgModel", ((MultiScreenFragment) currentFragment).getChannelModel())
                        .putExtra("connectionInfoModel", activityInstance.connectionInfoModel));
            } else {
                findViewById(containerId).requestFocus();
                ((MultiScreenFragment) currentFragment).unmuteAll();
            }
        } else {
            openLiveCategory(containerId);
        }
    }

}
