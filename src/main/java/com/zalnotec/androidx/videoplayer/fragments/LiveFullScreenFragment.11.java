package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.u1830u1837u1818;
import com.gms.ads.vsdk.AdsPlayerVast;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import unnamed.BackgroundTask;
import unnamed.ClassicChannelAdapter;
import unnamed.KeepAnnotation;
import unnamed.Nullable3;
import unnamed.NonNull2;

/**
 * Fullscreen fragment for live TV playback.
 */
@KeepAnnotation
public class LiveFullScreenFragment extends u1830u1837u1818 implements View.OnClickListener, AdsPlayerVast.RecordLogs, AdsPlayerVast.OnPlayerEventChangeListener {

    public LiveTVActivity liveTvActivity;
    public TextView titleText;
    public TextView subtitleText;
    public ClassicChannelAdapter channelAdapter;
    public TextView channelByNumberText;
    public TextView infoText;
    public RelativeLayout channelByNumberLayout;
    public RelativeLayout channelListLayout;
    public RelativeLayout infoLayout;
    public String selectedGroupName;
    public View channelByNumberView;
    public TextView channelNotFoundText;
    public View focusedView = null;
    public int selectedIndex = 0;
    public String channelNumberInput = "", lastGroupName = "", centerCategoryName = "";
    public Handler hideHandler = new Handler();
    public final Handler progressHandler = new Handler();
    public final Handler adHandler = new Handler();
    public final Runnable hideControlsTask;
    public final Runnable epgRefresher;
    public Runnable hideControlsRunnable;

    /**
     * Cancels the pending EPG refresh and the pending hide of the controls first, so neither fires
     * against the group being replaced. This also happens when the method returns early.
     */
    public final void applyDefaultGroup() {
        adHandler.removeCallbacks(epgRefresher);
        progressHandler.removeCallbacks(hideControlsTask);
        // A preselected group is only copied to the activity and is not loaded here. Otherwise the
        // first category that is neither parental-controlled nor archive is loaded. If no category
        // qualifies, nothing is loaded.
        if (selectedGroupName != null) {
            liveTvActivity.selectedGroupName = selectedGroupName;
        } else {
            if (liveTvActivity.channelList == null) return;
            for (LiveChannelModel cat : liveTvActivity.channelList) {
                if (!cat.isParental_control()
                        && !cat.isArchive()) {
                    liveTvActivity.selectedGroupName = cat.getCategory_name();
                    loadGroup(cat.getCategory_name(), false, false);
                    break;
                }
            }
        }
    }

    /**
     * Reloads with autoRefresh set, which only refreshes the adapter and never starts playback.
     * Null or empty names are ignored.
     */
    public final void restoreLastGroup() {
        if (lastGroupName != null && !lastGroupName.isEmpty()) {
            loadGroup(lastGroupName, true, false);
        }
    }

    /**
     * Clearing the focused view and cancelling the hide task together keeps a pending hide from
     * acting on a list that is already gone.
     */
    public final void hidePreview() {
        focusedView = null;
        channelListLayout.setVisibility(View.GONE);
        hideHandler.removeCallbacks(hideControlsRunnable);
    }

    // Appends the pressed digit to the channel number being typed, showing the input overlay first if needed.
    public final boolean handleDigitKey(int keyCode) {
        UtilMethods.logDebug("channel_no123_isEmpty", String.valueOf(TextUtils.isEmpty(channelNumberInput)));


        // The overlay is reset only when typing starts: the layout is hidden or nothing has been
        // typed yet. So only the first digit of a sequence schedules the 3000 ms
        // reloadChannelNumber call.
        if (channelByNumberLayout.getVisibility() == View.GONE || TextUtils.isEmpty(channelNumberInput)) {
            hideChannelInfo();
            hidePreview();
            infoLayout.setVisibility(View.GONE);
            channelByNumberLayout.setVisibility(View.VISIBLE);
            channelByNumberView.setVisibility(View.GONE);
            channelNotFoundText.setVisibility(View.GONE);
            new Handler().postDelayed(this::reloadChannelNumber, 3000);
        }

        // Keys other than 0 to 9 leave number at -1. The input stays unchanged, but the key is
        // still consumed by returning true.
        int number = -1;
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                number = 0;
                break;
            case KeyEvent.KEYCODE_1:
                number = 1;
                break;
            case KeyEvent.KEYCODE_2:
                number = 2;
                break;
            case KeyEvent.KEYCODE_3:
                number = 3;
                break;
            case KeyEvent.KEYCODE_4:
                number = 4;
                break;
            case KeyEvent.KEYCODE_5:
                number = 5;
                break;
            case KeyEvent.KEYCODE_6:
                number = 6;
                break;
            case KeyEvent.KEYCODE_7:
                number = 7;
                break;
            case KeyEvent.KEYCODE_8:
                number = 8;
                break;
            case KeyEvent.KEYCODE_9:
                number = 9;
                break;
        }

        UtilMethods.logDebug("channel_no123_number", String.valueOf(number));
        UtilMethods.logDebug("channel_no123_number_text", String.valueOf(channelNumberInput));
        if (number != -1) {
            // Digits append as text, so pressing 1 then 2 shows "12" rather than adding the
            // values.
            channelNumberInput += String.valueOf(number);

            UtilMethods.logDebug("channel_no123_number_text_1111", String.valueOf(channelNumberInput));
            channelByNumberText.setText(channelNumberInput);
        }
        return true;
    }

    @SuppressLint("StaticFieldLeak")
    public final void applyGroupSelection(final String group_name, boolean autoRefresh, boolean isLeftRight, boolean isUseCenterName) {
        new StringBuilder().append("getChannelDataFromDatabase: group_name->").append(group_name);
        // Loads the group's channels off the main thread. The progress bar shows while the task
        // runs, and the result is applied in onPostExecute.
        new BackgroundTask<Void, Void>() {

            public List<BaseModel> mList;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                getBufferProgressBar(LiveFullScreenFragment.this).setVisibility(View.VISIBLE);
                getDescriptionText(LiveFullScreenFragment.this).setVisibility(View.GONE);
            }

            @Override
            public Void doInBackground(Void... params) {
                // With no connection info, mList stays null. The previous channel list is then
                // kept, but the sort and the later steps still run.
                if (getConnectionInfo(LiveFullScreenFragment.this) != null) {
                    // A cached group from the activity is used as is. Only on a miss is the
                    // repository queried.
                    if (getLiveTvActivity(LiveFullScreenFragment.this).channelGroups != null &&
                            getLiveTvActivity(LiveFullScreenFragment.this).channelGroups.containsKey(group_name)) {
                        mList = getLiveTvActivity(LiveFullScreenFragment.this).channelGroups.get(group_name);
                    } else {
                        mList = new ArrayList<>();
                        // The query depends on three settings: parental control, EPG, and Xtream
                        // mode. That gives eight combinations, each with its own repository call.
                        if (!MyApplication.getInstance().getPrefManager().isParentalEnabled()) {
                            if (!MyApplication.getInstance().getPrefManager().isEpgEnabled()) {
                                if (UtilMethods.isXtreamMode()) {
                                    mList.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getEpgChannelsByGroup(getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name));
                                } else
                                    mList.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroupAlt(getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name));
                            } else {
                                if (UtilMethods.isXtreamMode()) {
                                    mList.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveWithEpgFiltered(getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name, false));
                                } else
                                    mList.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroupParental(getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name, false));
                            }
                        } else {
                            if (!MyApplication.getInstance().getPrefManager().isEpgEnabled()) {
                                if (UtilMethods.isXtreamMode()) {
                                    mList.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveWithEpgGroup(getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name));
                                } else
                                    mList.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroupAll(getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name));
                            } else {
                                if (UtilMethods.isXtreamMode()) {
                                    mList.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveWithEpgParental(getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name, false));
                                } else
                                    mList.addAll(ContentRepository.init(getLiveTvActivity(LiveFullScreenFragment.this)).getLiveChannelsByGroupFiltered(getConnectionInfo(LiveFullScreenFragment.this).getUid(), group_name, false));
                            }
                        }
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                getBufferProgressBar(LiveFullScreenFragment.this).setVisibility(View.GONE);
                if (mList != null)
                    setChannelList(LiveFullScreenFragment.this, mList);
                // The list is always re-sorted by the saved sort type before any selection, so
                // indexes below refer to the sorted order.
                invokeSelectPosition(LiveFullScreenFragment.this, MyApplication.getInstance().getPrefManager().getSortType());
                if (!autoRefresh) {
                    // Autoplays the first channel only when nothing is playing yet. A channel that
                    // is already current is never replaced here.
                    if (getChannelList(LiveFullScreenFragment.this) != null && getChannelList(LiveFullScreenFragment.this).size() > 0 &&
                            getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel == null) {
                        getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel = (BaseModel) getChannelList(LiveFullScreenFragment.this).get(0);
                        // EPG-wrapped entries are unwrapped to their LiveChannelModel before
                        // playback.
                        getLiveTvActivity(LiveFullScreenFragment.this).playChannelModel(LiveTVActivity.isEpgChannel(getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel) ? ((LiveChannelWithEpgModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel).getLiveTVModel() : (LiveChannelModel) getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel);
                    }
                    if (isUseCenterName) {
                        if (centerCategoryName != null && !centerCategoryName.isEmpty())
                            getLiveTvActivity(LiveFullScreenFragment.this).selectedGroupName = centerCategoryName;
                        // After the group name is overridden, the current channel is looked up
                        // again in the new list. -1 means it is not in this group, and the current
                        // model is then left unchanged.
                        int currentSelectedIndex = getLiveTvActivity(LiveFullScreenFragment.this).getPositionOf(getChannelList(LiveFullScreenFragment.this));
                        new StringBuilder().append("onPostExecute: currentSelectedIndex").append(currentSelectedIndex);
                        if(currentSelectedIndex!=-1) {
                            getLiveTvActivity(LiveFullScreenFragment.this).currentChannelModel = (BaseModel) getChannelList(LiveFullScreenFragment.this).get(currentSelectedIndex);
                            new StringBuilder().append("onPostExecute: currentSelectedIndex").append(getChannelList(LiveFullScreenFragment.this).get(currentSelectedIndex));
                        }
                    }
                    invokeUpdateChannelList(LiveFullScreenFragment.this, getChannelList(LiveFullScreenFragment.this));

                } else {
                    // On auto refresh, only the items and the scroll position are updated. If the
                    // adapter is null, nothing is shown.
                    if (channelAdapter != null) {
                        channelAdapter.setItems(getChannelList(LiveFullScreenFragment.this));
                        getChannelGridView(LiveFullScreenFragment.this).smoothScrollToPosition(getPosition(LiveFullScreenFragment.this));
                    }
                }
            }
        }.execute(new Void[0]);
    }

    /**
     * selectedIndex must be a valid index into channelList. The group name comes from
     * epgSelectedChannel, not from the list item.
     */
    public final void selectChannel(List channelList, int selectedIndex, LiveChannelModel epgSelectedChannel) {
        liveTvActivity.currentChannelModel = (BaseModel) channelList.get(selectedIndex);
        liveTvActivity.selectedGroupName = epgSelectedChannel.getCategory_name();
        this.selectedIndex = selectedIndex;
        liveTvActivity.playChannelModel(LiveTVActivity.isEpgChannel(liveTvActivity.currentChannelModel) ? ((LiveChannelWithEpgModel) liveTvActivity.currentChannelModel).getLiveTVModel() : (LiveChannelModel) liveTvActivity.currentChannelModel);
    }

    public final void sortChannels(final int sort_type, List<BaseModel> channelList) {
        // A null or empty list is neither sorted nor saved as the new sort type.
        if (channelList != null && channelList.size() > 0) {
            // The sort type is saved before sorting, so it is kept even if the comparator throws.
            saveSortType(sort_type);
            try {
                // Exceptions from the comparator are caught and printed, so a failed sort does not
                // reach the caller.
                Collections.sort(channelList, (m1, m2) -> compareChannels(sort_type, m1, m2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The ad and log callbacks below are no-ops. This fragment's state does not change on any ad
     * event.
     */
    @Override
    public void onAdBufferingOrProgress(boolean isResumed) {

    }

    @Override
    public void onAdCompletion() {

    }

    @Override
    public void onAdError(String adsError) {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdType(@NonNull2 AdEvent adEvent) {

    }

    @Override
    public void onAdsApiCall(@Nullable3 String s) {

    }

    @Override
    public void onAdsLoadedJson(@Nullable3 String s) {

    }

    @Override
    public void onAdsStatusChanged(@Nullable3 String s) {

    }

    @Override
    public void onNaBenCompletion() {

    }

    @Override
    public void receiveLogs(String key, String value) {

    }
}
