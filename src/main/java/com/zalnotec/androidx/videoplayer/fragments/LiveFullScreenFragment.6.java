package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.ConnectionUidDao;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import java.util.ArrayList;
import java.util.List;
import unnamed.AppConstants;
import unnamed.AppEventBus;
import unnamed.BackgroundTask;
import unnamed.ClassicChannelAdapter;
import unnamed.CommonMethods;
import unnamed.FavoriteEvent;
import unnamed.FavouriteChangedEvent;
import unnamed.KeepAnnotation;
import unnamed.LoginNavigator;
import unnamed.Nullable3;
import unnamed.ParentalHelper;
import unnamed.ReportHelper;

/**
 * Full-screen live overlay; one click handler covers every control, and most actions end by
 * showing channelListView and restarting the hide timer.
 */
@KeepAnnotation
public class LiveFullScreenFragment extends Fragment implements View.OnClickListener, AdsPlayerVast.RecordLogs,
        AdsPlayerVast.OnPlayerEventChangeListener {

    public RelativeLayout channelListLayout, infoLayout, catchUpChannelTop;
    public TextView liveTitleView, categoryTitleView, fragmentTitleView, categoryTitle, aspectRatioText, credentialsView;
    public ImageView channelSelectButton, epgIcon, aspectIcon, ivSubtitles;
    public LiveVerticalGridView channelGrid;
    /**
     * Handler() with no Looper binds to the looper of the thread that builds the fragment, so the
     * posted runnables run there.
     */
    public Handler hideHandler = new Handler();
    public final Handler progressHandler = new Handler();
    public final Handler adHandler = new Handler();
    public final Runnable hideControlsTask;
    public final Runnable epgRefresher;
    public Runnable hideControlsRunnable;
    public View focusedView = null;
    public ClassicChannelAdapter channelAdapter;
    public List<BaseModel> channelList = new ArrayList<>();
    public View channelListView, channelListShade, channelListToggleShade;
    /**
     * -1 means no selection; every action that reads channelList checks for it first.
     */
    public int selectedIndex = 0;
    public ConnectionInfoModel connectionInfo;
    public LiveTVActivity liveTvActivity;
    /**
     * Delay in ms before a category switch is applied; each new press cancels the pending one, so
     * three presses within 250 ms cause a single load.
     */
    public int seekStepMs = 250;
    public String lastGroupName2 = "", lastGroupName = "", centerCategoryName = "";

    /**
     * The BackgroundTask subclasses below are anonymous inner classes and keep a reference to this
     * fragment until they finish.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.player_view) {
        // Tapping the player hides the info layout first; only when it is already hidden does the
        // tap toggle the channel list view.
        if (infoLayout.getVisibility() == View.VISIBLE) {
            infoLayout.setVisibility(View.GONE);
            focusedView = null;
            hideHandler.removeCallbacks(hideControlsRunnable);
        } else {
            if (channelListLayout.getVisibility() == View.GONE) {
                if (channelListView.getVisibility() == View.GONE) {
                    // Inside this branch channelListLayout is GONE, so the argument is always
                    // true.
                    setDividersVisible(!(channelListLayout.getVisibility() == View.VISIBLE));
                    channelListView.setVisibility(View.VISIBLE);
                    focusedView = channelListView;
                    scheduleHideControls();
                    String s = centerCategoryName;
                    if (s != null && !s.isEmpty()) {
                        new StringBuilder().append("onClick: currentlySelectedChannelCategoryCenter:").append(centerCategoryName);
                        int currentSelectedCategoryIndex = this.liveTvActivity.indexOfCategory(this.centerCategoryName);
                        new StringBuilder().append("onClick: currentSelectedCategoryIndex:").append(currentSelectedCategoryIndex);
                        if (currentSelectedCategoryIndex != -1) {
                            reloadLastChannel();
                        }
                    }
                    List<BaseModel> list = channelList;
                    if(list != null) {
                        if(!list.isEmpty()) {
                        }
                    }
                }else {
                    // While an ad plays the tap is ignored and the list view stays visible.
                    if (isAdPlaying())
                        return;

                    channelListView.setVisibility(View.GONE);
                    focusedView = null;
                }

            }
        }
    } else if (id == R.id.iv_switch_player) {
        // Restarts LiveTVActivity with the same state and the other player engine; isSwitchToVlc
        // is true exactly when ExoPlayer is active now.
        Intent intent = new Intent(liveTvActivity, LiveTVActivity.class);
        intent.putExtra("isSwitchPlayer", true);
        intent.putExtra("isFromSearch", liveTvActivity.isFromSearch);
        intent.putExtra("isFromEpg", liveTvActivity.isFromEpg);
        intent.putExtra("isSwitchToVlc", liveTvActivity.isExoPlayer());
        intent.putExtra("LAST_FRAGMENT", liveTvActivity.lastFragmentNo);
        intent.putExtra("connectionInfoModel", connectionInfo);
        intent.putExtra("currentlySelectedGroupName", liveTvActivity.selectedGroupName);
        intent.putExtra("currentPlayingChannel", liveTvActivity.currentChannelModel);
        intent.putExtra("media_type", "live_fullscreen");
        intent.putExtra("switchedPlayer", liveTvActivity.getCurrentPlayerType());

        liveTvActivity.startActivity(intent);
        liveTvActivity.finish();
        // A zero-animation transition makes the restart look like one screen.
        liveTvActivity.overridePendingTransition(0, 0);

    } else if (id == R.id.iv_full_lock) {
        // With the parental lock on, nothing is toggled; the unlock flow opens instead.
        if (ParentalHelper.isLocked()) {
            LoginNavigator.openUnlockMethod(requireActivity(), false);
            return;
        }
        try {
            if (channelList != null && selectedIndex != -1) {
                // Without a current connection the settings screen opens with req_tag 3 and
                // nothing is stored.
                if (ConnectionUidDao.getCurrentConnection() == null) {
                    Intent intent = new Intent(liveTvActivity, SettingsFragmentActivity.class);
                    intent.putExtra("connectionInfoModel", connectionInfo);
                    intent.putExtra("req_name", AppConstants.reqName);
                    intent.putExtra("req_tag", 3);
                    startActivity(intent);
                    return;
                }

                LiveChannelModel channelModel;
                // channelList holds either LiveChannelWithEpgModel wrappers or plain
                // LiveChannelModel entries; the channel model is unwrapped from the wrapper.
                if (LiveTVActivity.isEpgChannel(channelList.get(selectedIndex))) {
                    channelModel = ((LiveChannelWithEpgModel) channelList.get(selectedIndex)).getLiveTVModel();
                } else {
                    channelModel = (LiveChannelModel) channelList.get(selectedIndex);
                }

                // The in-memory flag flips before the database write, so the UI shows the new
                // state even though setLiveParental runs afterwards in the background.
                if (!channelModel.isParental_control()) {
                    channelModel.setParental_control(true);
                    LiveChannelModel channelModel4 = channelModel;
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void doInBackground(Void... params) {
                            // The stored flag is keyed by connection uid and category id, not by
                            // the single channel.
                            ContentRepository.init(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).setLiveParental(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo.getUid(), channelModel4.getCategory_id(), true);
                            return null;
                        }

                        @Override
                        public void onPostExecute(@Nullable3 Void result) {
                            super.onPostExecute(result);
                            // The list entry is read again when the task completes, not at click
                            // time, so a selection change in between acts on the entry at the new
                            // position.
                            if (LiveTVActivity.isEpgChannel((BaseModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).get(LiveFullScreenFragment.getPosition(LiveFullScreenFragment.this)))) {
                                LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).get(LiveFullScreenFragment.getPosition(LiveFullScreenFragment.this));
                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).set(LiveFullScreenFragment.getPosition(LiveFullScreenFragment.this), liveChannelWithEpgModel);
                                LiveFullScreenFragment.invokeShowLiveChannel(LiveFullScreenFragment.this, liveChannelWithEpgModel);
                            } else {
                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).set(LiveFullScreenFragment.getPosition(LiveFullScreenFragment.this), channelModel4);
                                LiveFullScreenFragment.invokeShowLiveChannel(LiveFullScreenFragment.this, channelModel4);
                            }
                            LiveFullScreenFragment.invokeApplyGroupSelection(LiveFullScreenFragment.this, channelModel4.getCategory_name(), true, false, false);
                            // Loading visibility is set to the opposite of the progress layout's
                            // current visibility.
                            if (LiveFullScreenFragment.getProgressLayout(LiveFullScreenFragment.this).getVisibility() == View.VISIBLE) {
                                LiveFullScreenFragment.invokeSetLoadingVisible(LiveFullScreenFragment.this, false);
                            } else {
                                LiveFullScreenFragment.invokeSetLoadingVisible(LiveFullScreenFragment.this, true);
                            }
                            LiveFullScreenFragment.getEmptyView(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                            LiveFullScreenFragment.setSelectedView(LiveFullScreenFragment.this, LiveFullScreenFragment.getEmptyView(LiveFullScreenFragment.this));
                            LiveFullScreenFragment.invokeScheduleHideControls(LiveFullScreenFragment.this);
                        }
                    }.execute();
                } else {
                    channelModel.setParental_control(false);
                    LiveChannelModel channelModel4 = channelModel;
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void doInBackground(Void... voids) {
                            ContentRepository.init(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this)).setLiveParental(LiveFullScreenFragment.getLiveTvActivity(LiveFullScreenFragment.this).connectionInfo.getUid(), channelModel4.getCategory_id(), false);
                            return null;
                        }

                        @Override
                        public void onPostExecute(@Nullable3 Void result) {
                            super.onPostExecute(result);
                            if (LiveTVActivity.isEpgChannel((BaseModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).get(LiveFullScreenFragment.getPosition(LiveFullScreenFragment.this)))) {
                                LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).get(LiveFullScreenFragment.getPosition(LiveFullScreenFragment.this));
                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).set(LiveFullScreenFragment.getPosition(LiveFullScreenFragment.this), liveChannelWithEpgModel);
                                LiveFullScreenFragment.invokeShowLiveChannel(LiveFullScreenFragment.this, liveChannelWithEpgModel);
                            } else {
                                LiveFullScreenFragment.getChannelList(LiveFullScreenFragment.this).set(LiveFullScreenFragment.getPosition(LiveFullScreenFragment.this), channelModel4);
                                LiveFullScreenFragment.invokeShowLiveChannel(LiveFullScreenFragment.this, channelModel4);
                            }
                            LiveFullScreenFragment.invokeApplyGroupSelection(LiveFullScreenFragment.this, channelModel4.getCategory_name(), true, false, false);
                            if (LiveFullScreenFragment.getProgressLayout(LiveFullScreenFragment.this).getVisibility() == View.VISIBLE) {
                                LiveFullScreenFragment.invokeSetLoadingVisible(LiveFullScreenFragment.this, false);
                            } else {
                                LiveFullScreenFragment.invokeSetLoadingVisible(LiveFullScreenFragment.this, true);
                            }
                            LiveFullScreenFragment.getEmptyView(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                            LiveFullScreenFragment.setSelectedView(LiveFullScreenFragment.this, LiveFullScreenFragment.getEmptyView(LiveFullScreenFragment.this));
                            LiveFullScreenFragment.invokeScheduleHideControls(LiveFullScreenFragment.this);
                        }
                    }.execute();
                }
            } else {
                new StringBuilder().append("onClick:iv_full_lock: current_channelList is null or -1 pos==>").append(this.selectedIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    } else if (id == R.id.iv_full_fav) {
        try {
            List<BaseModel> list = channelList;
            // An index past the end of the list throws, and the catch below absorbs it, so nothing
            // changes.
            if (list == null || selectedIndex == -1) {
                new StringBuilder().append("onClick:iv_full_fav: current_channelList is null or -1 pos==>").append(selectedIndex);
                return;
            }
            LiveChannelModel channelModel2;

            if (LiveTVActivity.isEpgChannel(list.get(selectedIndex))) {
                channelModel2 = ((LiveChannelWithEpgModel) channelList.get(selectedIndex)).getLiveTVModel();
            } else {
                channelModel2 = (LiveChannelModel) channelList.get(selectedIndex);
            }

            if (!channelModel2.isFavourite()) {
                // The stored favourite list is updated before the model's own flag.
                CommonMethods.setFavouriteLive("add", channelModel2, this.liveTvActivity);
                channelModel2.setFavourite(true);

                if (LiveTVActivity.isEpgChannel(channelList.get(selectedIndex))) {
                    LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(selectedIndex);

                    // The entry is stored back at the same index and redrawn; for a wrapper, the
                    // change lives in the model returned by getLiveTVModel.
                    channelList.set(selectedIndex, liveChannelWithEpgModel);
                    showLiveChannel(liveChannelWithEpgModel);

                } else {
                    channelList.set(selectedIndex, channelModel2);
                    showLiveChannel(channelModel2);
                }

                // The flag in FavoriteEvent is the new favourite state.
                AppEventBus.getDefault().post(new FavoriteEvent(true, 0, channelModel2));
                channelAdapter.updateItem(channelModel2, selectedIndex);
            } else {
                CommonMethods.setFavouriteLive("remove", channelModel2, this.liveTvActivity);
                channelModel2.setFavourite(false);

                if (LiveTVActivity.isEpgChannel(channelList.get(selectedIndex))) {
                    LiveChannelWithEpgModel liveChannelWithEpgModel = (LiveChannelWithEpgModel) channelList.get(selectedIndex);

                    channelList.set(selectedIndex, liveChannelWithEpgModel);
                    showLiveChannel(liveChannelWithEpgModel);

                } else {
                    channelList.set(selectedIndex, channelModel2);
                    showLiveChannel(channelModel2);
                }

                AppEventBus.getDefault().post(new FavoriteEvent(false, 0, channelModel2));
                channelAdapter.updateItem(channelModel2, selectedIndex);
            }

            setDividersVisible(!(channelListLayout.getVisibility() == View.VISIBLE));
            channelListView.setVisibility(View.VISIBLE);
            focusedView = channelListView;
            scheduleHideControls();
            // A general change event is posted after the specific FavoriteEvent, for both add and
            // remove.
            AppEventBus.getDefault().post(new FavouriteChangedEvent());
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    } else if (id == R.id.iv_full_report) {
        // Reporting is allowed only when the remote config enables it.
        if (!UtilMethods.isReportEnabled(MyApplication.getRemoteConfig())) {
            Toast.makeText(liveTvActivity, liveTvActivity.getResources().getString(R.string.no_permission), Toast.LENGTH_LONG).show();
        } else if (channelList != null && selectedIndex != -1) {
            LiveChannelModel channelModel4 = LiveTVActivity.isEpgChannel(channelList.get(selectedIndex)) ? ((LiveChannelWithEpgModel) channelList.get(selectedIndex)).getLiveTVModel() : (LiveChannelModel) channelList.get(selectedIndex);
            new ReportHelper().openLiveChannelReportDialog(channelModel4, connectionInfo, liveTvActivity);
            setDividersVisible(!(channelListLayout.getVisibility() == View.VISIBLE));
            channelListView.setVisibility(View.VISIBLE);
            focusedView = channelListView;
            scheduleHideControls();
        } else {
            new StringBuilder().append("onClick:iv_full_report: current_channelList is null or -1 pos==>").append(selectedIndex);
        }
    } else if (id == R.id.iv_full_recording) {
        try {
            if (channelList == null || selectedIndex == -1) {
                Toast.makeText(liveTvActivity, "Something went wrong.", Toast.LENGTH_SHORT).show();
            } else if (MyApplication.getRemoteConfig() == null || MyApplication.getRemoteConfig().getRecording() == null || !MyApplication.getRemoteConfig().getRecording().equalsIgnoreCase("true")) {
                Toast.makeText(liveTvActivity, "Oops!! This feature is currently unavailable.", Toast.LENGTH_SHORT).show();
            } else {
                LiveChannelModel liveChannelModel4;
                String str;
                if (LiveTVActivity.isEpgChannel(channelList.get(selectedIndex))) {
                    liveChannelModel4 = ((LiveChannelWithEpgModel) channelList.get(selectedIndex)).getLiveTVModel();
                } else {
                    liveChannelModel4 = (LiveChannelModel) channelList.get(selectedIndex);
                }
                // A stream_id containing "http" is used as the URL itself; otherwise a live m3u8
                // URL is built from the connection.
                str = liveChannelModel4.getStream_id().contains("http") ? liveChannelModel4.getStream_id() : CommonMethods.buildStreamUrl(this.liveTvActivity, this.connectionInfo, "live", liveChannelModel4.getStream_id(), "m3u8", liveChannelModel4.getLinkTS(), liveChannelModel4.getLinkM3u8());
                ClassicChannelAdapter.startRecording(liveChannelModel4, liveChannelModel4.getName(), str, connectionInfo, liveTvActivity);
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        // Runs after every recording attempt, including the toast paths and a caught exception.
        setDividersVisible(!(channelListLayout.getVisibility() == View.VISIBLE));
        channelListView.setVisibility(View.VISIBLE);
        focusedView = channelListView;
        scheduleHideControls();
    } else if (id != R.id.iv_full_aspect) {
        if (id != R.id.open_channel_list) {
            if (id == R.id.iv_left_category) {
                channelGrid.stopScroll();
                scheduleHideControls();
                setDividersVisible(false);
                UtilMethods.logDebug("groupList123_", String.valueOf(liveTvActivity.channelList));
                if (liveTvActivity.channelList != null && liveTvActivity.indexOfSelectedGroup() != -1) {
                    int indexOfSelectedGroup = liveTvActivity.indexOfSelectedGroup();
                    LiveChannelModel categoryToLoad;
                    // Category stepping wraps around: with 5 categories, stepping left from index
                    // 0 selects index 4, and stepping right from index 4 selects index 0.
                    if (indexOfSelectedGroup == 0) {
                        categoryToLoad = liveTvActivity.channelList.get(liveTvActivity.channelList.size() - 1);
                        liveTvActivity.selectedGroupName = categoryToLoad.getCategory_name();
                    } else {
                        categoryToLoad = liveTvActivity.channelList.get(indexOfSelectedGroup - 1);
                        liveTvActivity.selectedGroupName = categoryToLoad.getCategory_name();
                    }
                    // Archive categories, and categories whose name lacks "24" while hideAdult is
                    // set, are not loaded; ivSubtitles receives a click instead.
                    if (categoryToLoad.isArchive()) {
                        ivSubtitles.performClick();
                    } else if (!categoryToLoad.getCategory_name().contains("24") && AppConstants.hideAdult) {
                        ivSubtitles.performClick();
                    } else if (categoryToLoad.isParental_control()) {
                        // A parental-controlled category goes through handleChannelKey with
                        // "right" instead of loading directly.
                        handleChannelKey("right", categoryToLoad);
                    } else {
                        lastGroupName = categoryToLoad.getCategory_name();
                        // Cancels any pending epgRefresher before posting a new one, so only the
                        // last target in lastGroupName loads after seekStepMs.
                        adHandler.removeCallbacks(epgRefresher);
                        adHandler.postDelayed(epgRefresher, seekStepMs);
                    }
                }
                // The hide timer is restarted again after the category work, so it counts from the
                // end of the press.
                scheduleHideControls();
            } else if (id == R.id.iv_right_category) {
                channelGrid.stopScroll();
                scheduleHideControls();
                setDividersVisible(false);
                if (liveTvActivity.channelList != null && liveTvActivity.indexOfSelectedGroup() != -1) {
                    int indexOfSelectedGroup2 = liveTvActivity.indexOfSelectedGroup();
                    LiveChannelModel categoryToLoad2;
                    if (indexOfSelectedGroup2 == liveTvActivity.channelList.size() - 1) {
                        categoryToLoad2 = liveTvActivity.channelList.get(0);
                        liveTvActivity.selectedGroupName = categoryToLoad2.getCategory_name();
                    } else {
                        categoryToLoad2 = liveTvActivity.channelList.get(indexOfSelectedGroup2 + 1);
                        liveTvActivity.selectedGroupName = categoryToLoad2.getCategory_name();
                    }
                    // Same skip rules as the left step; here channelSelectButton receives the
                    // click.
                    if (categoryToLoad2.isArchive()) {
                        channelSelectButton.performClick();
                    } else if (!categoryToLoad2.getCategory_name().contains("24") && AppConstants.hideAdult) {
                        channelSelectButton.performClick();
                    } else if (categoryToLoad2.isParental_control()) {
                        handleChannelKey("right", categoryToLoad2);
                    } else {
                        lastGroupName2 = categoryToLoad2.getCategory_name();
                        // Same debounce as the left step, using hideControlsTask on
                        // progressHandler with lastGroupName2 as the target.
                        progressHandler.removeCallbacks(hideControlsTask);
                        progressHandler.postDelayed(hideControlsTask, seekStepMs);
                    }
                }
                scheduleHideControls();
            }
        } else if (channelListLayout.getVisibility() == View.GONE || channelListLayout.getVisibility() == View.INVISIBLE) {
            if (channelList != null) {
                String s = centerCategoryName;
                if (s != null && !s.isEmpty()) {
                    new StringBuilder().append("onClick: currentlySelectedChannelCategoryCenter:").append(centerCategoryName);
                    // The last channel is reloaded only when the centre category still exists in
                    // the activity's category list.
                    if (liveTvActivity.indexOfCategory(centerCategoryName) != -1) {
                        reloadLastChannel();
                    }
                }
            }
            setDividersVisible(false);
            channelListLayout.setVisibility(View.VISIBLE);
            focusedView = channelListLayout;
            scheduleHideControls();
        } else {
            // Closing the layout shows both shades and falls back to the channel list view.
            channelListShade.setVisibility(View.VISIBLE);
            channelListToggleShade.setVisibility(View.VISIBLE);
            channelListLayout.setVisibility(View.GONE);
            // channelListLayout was set to GONE just above, so this passes true.
            setDividersVisible(!(channelListLayout.getVisibility() == View.VISIBLE));
            channelListView.setVisibility(View.VISIBLE);
            focusedView = channelListView;
            scheduleHideControls();
        }
    } else {
        // The aspect ratio changes through whichever engine is active; only the default video view
        // path saves the resulting mode.
        if (!liveTvActivity.isExoPlayer()) {
            if (liveTvActivity.isVlcPlayer()) {
                liveTvActivity.vlcPlayer.autochnageaspectratio();
            } else {
                liveTvActivity.savePlayerMode(liveTvActivity.purpleVideoView.toggleAspectRatio());
            }
        } else {
            liveTvActivity.toggleAspectMode();
        }
        setDividersVisible(!(channelListLayout.getVisibility() == View.VISIBLE));
        channelListView.setVisibility(View.VISIBLE);
        focusedView = channelListView;
        scheduleHideControls();
    }
}

}
