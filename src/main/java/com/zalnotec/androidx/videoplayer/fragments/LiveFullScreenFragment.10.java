package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.u1830u1837u1818;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import unnamed.ChildSelectionCallback;
import unnamed.AppConstants;
import unnamed.KeepAnnotation;
import unnamed.CommonMethods;
import unnamed.ClassicChannelAdapter;
import unnamed.BackgroundTask;
import unnamed.StringUtils2;

@KeepAnnotation
public class LiveFullScreenFragment extends u1830u1837u1818 implements View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {
    public LinearLayout channelGroupLayout;
    public LiveVerticalGridView channelGrid;
    public TextView headerTextView, categoryTitleView, credentialsView, currentEpgTime, nextEpgTime, channelNumberText, descriptionText, groupTitleText;
    public List<BaseModel> channelList = new ArrayList<>();
    public int currentChannelIndex = 0;
    public int selectedIndex = 0;


    public LiveTVActivity liveTvActivity;


    public SimpleDateFormat dateFormat;

    public ClassicChannelAdapter channelAdapter;

    public Handler channelHandler;
    public Runnable channelSwitchRunnable;

    public ConnectionInfoModel connectionInfo;

    public TextView categoryTitle;

    public View channelListShade, channelListToggleShade;

    public View selectedView = null;



    public final void setChannelAdapter(final List<BaseModel> def_channels) {
        // A one-element array lets the selection callback below replace the previously highlighted
        // view from inside an anonymous class.
        final View[] prevView = {null}; // Track previously selected view
        if (def_channels != null && def_channels.size() > 0) {
            channelGrid.setVisibility(View.VISIBLE);
            descriptionText.setVisibility(View.GONE);
            // While ads are loading, the title shows the radio channels string instead of the
            // selected group name.
            groupTitleText.setText(!liveTvActivity.isAdsLoading ? liveTvActivity.selectedGroupName : liveTvActivity.getResources().getString(com.loottvpurple.main.purple.R.string.radiochannels));
            channelAdapter = new ClassicChannelAdapter(liveTvActivity, def_channels, liveTvActivity.currentChannelModel, true, new ClassicChannelAdapter.ChannelActionListener() {

                @Override
                public void onItemClicked(RecyclerView.ViewHolder holder, LiveChannelModel liveChannelModel, int position) {
                    playLiveChannel(LiveFullScreenFragment.this, def_channels, liveChannelModel, position, AppConstants.DEFAULT_PACKAGE);
                    displayChannelInfo(LiveFullScreenFragment.this, def_channels.get(position));
                }

                @Override
                public void onPlayerChosen(RecyclerView.ViewHolder holder, LiveChannelModel model, int position, String packageName, boolean isExo) {
                    playLiveChannel(LiveFullScreenFragment.this, def_channels, model, position, packageName);
                }

                @Override
                public void onFavouriteChanged(int position) {

                    // The adapter can report a position past the end of this list, so it is
                    // bounds-checked before get().
                    if (def_channels != null && (position <= def_channels.size() - 1)) {

                        displayChannelInfo(LiveFullScreenFragment.this, def_channels.get(position));
                    }

                }

                @Override
                public void onFavouriteRemoved(int position) {
                }

                @Override
                public void onRecentRemoved(int position) {

                }
            }, connectionInfo);

            // On a television device the grid sets its own single column and turns off
            // wrap-around. Elsewhere a one-column GridLayoutManager is used.
            if (CommonMethods.isTelevision(liveTvActivity)) {
                channelGrid.setNumColumns(1);
                channelGrid.setLoop(false);
            } else
                channelGrid.setLayoutManager(new GridLayoutManager(liveTvActivity, 1));
            channelGrid.setPreserveFocusAfterLayout(true);
            // This reads the title set a few lines above, so it must stay after that setText call.
            channelAdapter.setGroupName(groupTitleText != null ? groupTitleText.getText().toString() : null);
            channelGrid.setAdapter(channelAdapter);
            // A result of -1 means the current channel is not in this list. The grid selection and
            // currentChannelIndex are then left unchanged.
            int index = liveTvActivity.findCurrentChannelIndex(def_channels);
            new StringBuilder().append("setChannelAdapter: called 0:").append(index);
            if (index != -1) {
                new StringBuilder().append("setChannelAdapter: called 1:").append(index);
                channelGrid.setSelectedPosition(index);
                channelGrid.scrollToPosition(index);
                currentChannelIndex = index;
            }
            channelGrid.setOnChildViewHolderSelectedListener(new ChildSelectionCallback() {

                @Override
                public void onChildSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildSelected(parent, child, position, subposition);
                    // Exceptions are caught and printed so that a failed cast or bad position does
                    // not crash focus navigation.
                    try {
                        if (prevView[0] != null)
                            prevView[0].setSelected(false);
                        // Only the channel name view is toggled. The previous one is cleared
                        // first, so at most one name is marked selected.
                        prevView[0] = ((ClassicChannelAdapter.ChannelViewHolder) child).channelName;
                        prevView[0].setSelected(true);
                        // A position of -1 or an empty list skips the info update but still
                        // restarts the hide timer.
                        if (position != -1 && !def_channels.isEmpty()) {
                            setLastPosition(LiveFullScreenFragment.this, position);
                            displayChannelInfo(LiveFullScreenFragment.this, def_channels.get(position));
                        }
                        scheduleHideControls(LiveFullScreenFragment.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });
            channelGrid.requestFocus();
            // Unlike currentChannelIndex, selectedIndex takes the lookup result even when it is
            // -1.
            selectedIndex = index;

            showLiveChannel(liveTvActivity.currentChannelModel);
        } else {
            channelGrid.setVisibility(View.GONE);
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setFocusable(true);
            descriptionText.requestFocus();
        }
    }

    public boolean handleKey(int keyCode, KeyEvent event) {
        // Every key is logged, including key-up events, before any filtering.
        UtilMethods.logEvent("channel_by_num", String.valueOf(keyCode));
        // Only ACTION_DOWN is handled, so one press acts once. Returning false leaves other
        // actions to the caller.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        // ENTER and DPAD_CENTER both go to handleBackPress.
        if (keyCode == KeyEvent.KEYCODE_ENTER) return handleBackPress();
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                return handleDigitKey(keyCode);
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // While hasActiveLiveActivity() is true, directional keys are consumed without any
                // action. The same check repeats for each direction below.
                if (hasActiveLiveActivity())
                    return true;
                return moveToNextChannel();
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return handleBackPress();
            case KeyEvent.KEYCODE_DPAD_UP:
                if (hasActiveLiveActivity())
                    return true;
                return handleFocusNavigation();
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (hasActiveLiveActivity())
                    return true;
                return selectFocusedChannel();
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (hasActiveLiveActivity())
                    return true;
                return selectCurrentChannel();
        }

        // Unhandled keys return false so the caller can process them.
        return false;
    }


    public final void setDividersVisible(boolean visible) {
        channelListShade.setVisibility(visible ? View.VISIBLE : View.GONE);
        channelListToggleShade.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public final void selectPosition(final int sortType) {
        if (channelList != null && channelList.size() > 0) {
            // The sort type is saved before sorting, so it is kept even if the sort throws.
            saveSortType(sortType);
            try {
                Collections.sort(channelList, new Comparator<BaseModel>() {

                    // 1: by number, 3: name A-Z, 4: name Z-A, anything else keeps the order
                    @Override
                    public int compare(BaseModel obj1, BaseModel obj2) {

                        switch (sortType) {
                            // The model type is decided from obj1 alone, and both items are cast
                            // to that type. For example, numbers 5 and 12 give -7, so 5 sorts
                            // first.
                            case 1:
                                return (LiveTVActivity.isEpgChannel(obj1)) ? (int) (((LiveChannelWithEpgModel) obj1).getLiveTVModel().getNum() - ((LiveChannelWithEpgModel) obj2).getLiveTVModel().getNum()) : (int) (((LiveChannelModel) obj1).getNum() - ((LiveChannelModel) obj2).getNum());
                            case 3:
                                return (LiveTVActivity.isEpgChannel(obj1)) ? ((LiveChannelWithEpgModel) obj1).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) obj2).getLiveTVModel().getName()) : ((LiveChannelModel) obj1).getName().compareToIgnoreCase(((LiveChannelModel) obj2).getName());
                            // The operands are swapped relative to case 3, which gives Z-A order.
                            case 4:
                                return (LiveTVActivity.isEpgChannel(obj1)) ? ((LiveChannelWithEpgModel) obj2).getLiveTVModel().getName().compareToIgnoreCase(((LiveChannelWithEpgModel) obj1).getLiveTVModel().getName()) : ((LiveChannelModel) obj2).getName().compareToIgnoreCase(((LiveChannelModel) obj1).getName());
                        }
                        // Collections.sort is stable, so returning 0 for every pair leaves the
                        // list as it was.
                        return 0;
                    }
                });
            } catch (Exception e) {

            }
            // The list can be sorted before any adapter has been created, so the adapter may still
            // be null here.
            if (channelAdapter != null)
                channelAdapter.notifyDataSetChanged();
        }
    }


    @SuppressLint("StaticFieldLeak")
    public final void loadChannelById(final long channelId) {
        // The channel is looked up off the UI thread. Its result is applied in onPostExecute.
        new BackgroundTask<Void, Void>() {
            public LiveChannelWithEpgModel channelWithEpg;

            @Override
            public Void doInBackground(Void... voids) {
                channelWithEpg = ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this))
                        .getLiveWithEpgByChannel(getConnectionInfo(LiveFullScreenFragment.this).getUid(), channelId);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                UtilMethods.logEvent("channel_no123_", String.valueOf(channelWithEpg));
                if (channelWithEpg != null) {
                    getControlsLayout(LiveFullScreenFragment.this).setVisibility(View.GONE);
                    getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel = channelWithEpg;
                    // The last position is reset to -1 because this channel was chosen by id, not
                    // by a position in the list.
                    setLastPosition(LiveFullScreenFragment.this, -1);
                    displayChannelInfo(LiveFullScreenFragment.this, channelWithEpg);
                    setLoadingVisible(LiveFullScreenFragment.this, true);
                    getEmptyView(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                    setSelectedView(LiveFullScreenFragment.this, getEmptyView(LiveFullScreenFragment.this));
                    scheduleHideControls(LiveFullScreenFragment.this);
                    // selectedGroupName is set before applyGroupSelection is called, so the
                    // channel's own category gets loaded.
                    getLiveTvActivity(LiveFullScreenFragment.this).selectedGroupName = channelWithEpg.getLiveTVModel().getCategory_name();
                    applyGroupSelection(LiveFullScreenFragment.this, getLiveTvActivity(LiveFullScreenFragment.this).selectedGroupName, false, false, false);
                } else {
                    getErrorView(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                    getSubtitleText(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                    // Handler() binds to the looper of the calling thread. The error stays visible
                    // and the controls are hidden 2000 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UtilMethods.logEvent("channel_no123_", String.valueOf(channelWithEpg));
                            getControlsLayout(LiveFullScreenFragment.this).setVisibility(View.GONE);
                        }
                    }, 2000);
                }
            }
        }.execute();
    }

    public final void updateEpgInfo() {
        // The result is dereferenced without a null check, so a current EPG entry must exist when
        // this is called.
        EPGModel real_epg = liveTvActivity.getCurrentEpg();
        // The start and end times are each formatted with dateFormat and joined as "start - end".
        currentEpgTime.setText(String.format("%s - %s", dateFormat.format(real_epg.getStart_time()), dateFormat.format(real_epg.getEnd_time())));
        // With an empty programme title, the header is shown and the group layout is hidden.
        // Otherwise the title goes into credentialsView.
        if (StringUtils2.isEmpty(real_epg.getProgramme_title())) {
            headerTextView.setVisibility(View.VISIBLE);
            this.channelGroupLayout.setVisibility(View.GONE);
        } else {
            this.channelGroupLayout.setVisibility(View.VISIBLE);
            credentialsView.setText(real_epg.getProgramme_title());
        }
        // The next-programme time and the channel number are always cleared here.
        nextEpgTime.setText("");
        channelNumberText.setText("");
    }


    public final void resetHideTimer() {
        // Removing the pending runnable first leaves at most one pending switch. Each call
        // restarts the full 2000 ms countdown.
        channelHandler.removeCallbacks(channelSwitchRunnable);
        channelHandler.postDelayed(channelSwitchRunnable, 2000);
    }






    @SuppressLint("StaticFieldLeak")
    public final void loadChannelsByCategory(final String category) {
        new BackgroundTask<Void, Void>() {
            public List<BaseModel> channels;


            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // The progress bar is shown before the query runs and hidden again in
                // onPostExecute, whatever the result.
                getBufferProgressBar(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                getDescriptionText(LiveFullScreenFragment.this).setVisibility(View.GONE);

            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                getBufferProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
                // A null result leaves the previous list in place. This happens when there is no
                // connection info.
                if (channels != null) {
                    setChannelList(LiveFullScreenFragment.this, channels);
                }
                // The saved sort type is applied to each newly loaded list.
                invokeSortChannels(LiveFullScreenFragment.this, MyApplication.getInstance().getPrefManager().getSortType(), getChannelList(LiveFullScreenFragment.this));
                // If nothing is playing yet, the first channel becomes current and starts playing.
                // An EPG wrapper is unwrapped to its LiveChannelModel first.
                if (getChannelList(LiveFullScreenFragment.this) != null && getChannelList(LiveFullScreenFragment.this).size() > 0 && getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel == null) {
                    getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel = (BaseModel) getChannelList(LiveFullScreenFragment.this).get(0);
                    getLiveTvActivity(LiveFullScreenFragment.this).playChannelModel(LiveTVActivity.isEpgChannel(getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel) ? ((LiveChannelWithEpgModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel).getLiveTVModel() : (LiveChannelModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel);
                }

                updateChannelList(LiveFullScreenFragment.this, getChannelList(LiveFullScreenFragment.this));
            }


            @Override
            public Void doInBackground(Void... voids) {
                if (getConnectionInfo(LiveFullScreenFragment.this) != null) {
                    // A group already held in channelGroups is reused instead of querying the
                    // repository.
                    if (getLiveTvActivity(LiveFullScreenFragment.this).channelGroups != null && getLiveTvActivity(LiveFullScreenFragment.this).channelGroups.containsKey(category)) {
                        channels = getLiveTvActivity(LiveFullScreenFragment.this).channelGroups.get(category);
                    } else {
                        channels = new ArrayList<>();
                        // Which repository query runs depends on the EPG preference and on whether
                        // the connection is Xstream.
                        if (!MyApplication.getInstance().getPrefManager().isEpgEnabled()) {
                            if (UtilMethods.isXstreamConnection())
                                channels.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveWithEpgFrom(getConnectionInfo(LiveFullScreenFragment.this).getUid(), category));
                            else
                                channels.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsGroupAlt(getConnectionInfo(LiveFullScreenFragment.this).getUid(), category));
                        } else {
                            if (UtilMethods.isXstreamConnection())
                                channels.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveWithEpgDefault(getConnectionInfo(LiveFullScreenFragment.this).getUid(), category));
                            else
                                channels.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroup(getConnectionInfo(LiveFullScreenFragment.this).getUid(), category));
                        }
                    }
                }

                return null;
            }
        }.execute();

    }

}
