/*
 * Fetches one live channel's guide and fills the full-screen fragment's current, next and
 * second-next programme views. doInBackground fills channelWithEpg, and onPostExecute reads it, so
 * that field links the two steps. The views, activity and time format are reached directly as
 * fields of LiveFullScreenFragment247. When the guide is missing, empty or fully in the past, a
 * message view replaces the details layout instead.
 */
package com.zalnotec.androidx.videoplayer.fragments.cat247;

import android.view.View;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity247;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;

import java.util.Collections;

import unnamed.BackgroundTask;
import unnamed.EpgLoader;

public class LiveFullScreenEpgLoadTask247 extends BackgroundTask<Void, Void> {
    public final LiveFullScreenFragment247 fragment;
    public final BaseModel liveChannel;
    /**
     * Stays null until doInBackground runs; the first check in onPostExecute covers that case.
     */
    public LiveChannel247WithEpgModel channelWithEpg = null;

    public LiveFullScreenEpgLoadTask247(final LiveFullScreenFragment247 fragment, final BaseModel liveChannel) {
        this.fragment = fragment;
        this.liveChannel = liveChannel;
    }

    /**
     * Long.compare gives ascending start order without the overflow risk of subtracting long
     * timestamps.
     */
    private static int compareByStartTime(EPGModel p1, EPGModel p2) {
        return Long.compare(p1.getStart_time(), p2.getStart_time());
    }

    @Override
    public Void doInBackground(Void... v) {

        // A channel that already has its guide is reused; otherwise the cast to
        // LiveChannelModel247 throws ClassCastException if liveChannel is neither type.
        if (LiveTVActivity247.isEpgChannel(liveChannel)) {
            channelWithEpg = (LiveChannel247WithEpgModel) liveChannel;
        } else {
            LiveChannelModel247 liveTVModel = (LiveChannelModel247) liveChannel;
            new StringBuilder().append("setLiveTVInfoBar: liveTVModel").append(liveTVModel.toString());
            channelWithEpg = new LiveChannel247WithEpgModel();
            // The EPG channel id keys the repository lookup, and whatever list comes back,
            // including null, is stored as is.
            channelWithEpg.setEpg_list(ContentRepository.init(fragment.liveActivity).getEpgForChannel(liveTVModel.getEpg_channel_id()));
        }

        return null;
    }


    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // A null model, null list or empty list all go to the else branch.
        if (channelWithEpg != null && channelWithEpg.getEpg_list() != null && channelWithEpg.getEpg_list().size() > 0) {
            fragment.noEpgView.setVisibility(View.GONE);
            fragment.epgDetailsLayout.setVisibility(View.VISIBLE);

            int slot = 0;
            boolean hasCurrentEpg = false;

            // The list is sorted in place, which also reorders a guide owned by the passed-in
            // channel model.
            Collections.sort(channelWithEpg.getEpg_list(), (p1, p2) -> compareByStartTime(p1, p2));

            // Cleared so that a channel with fewer than three remaining programmes shows no text
            // left from before.
            fragment.nextEpgNameView.setText("");
            fragment.nextEpgTimeView.setText("");
            fragment.secNextEpgNameView.setText("");
            fragment.secNextEpgTimeView.setText("");

            // Example at 20:15 with 19-20, 20-21, 21-22: 19-20 is skipped, 20-21 is current, 21-22
            // is next, and second next stays blank.
            for (int i = 0; i < channelWithEpg.getEpg_list().size(); i++) {
                EPGModel currentEpg = channelWithEpg.getEpg_list().get(i);
                // Programmes whose end time has passed are ignored and do not count toward slot. Slot
                // 0 is current, slot 1 next, slot 2 second next.
                if (currentEpg.getEnd_time() > System.currentTimeMillis()) {
                    hasCurrentEpg = true;
                    if (slot == 0) {
                        fragment.currentEpgNameView.setText(currentEpg.getProgramme_title());
                        fragment.epgDescriptionView.setText(currentEpg.getProgramme_desc());
                        fragment.currentEpgTimeView.setText(
                                String.format("%s - %s",
                                        fragment.timeFormat.format(currentEpg.getStart_time()),
                                        fragment.timeFormat.format(currentEpg.getEnd_time()))
                        );
                        long startTime = currentEpg.getStart_time();
                        long endTime = currentEpg.getEnd_time();
                        // For 20:00-21:00 at 20:15, max is 3,600,000 and progress 900,000, a
                        // quarter of the bar.
                        long progress = System.currentTimeMillis() - startTime;
                        long duration = endTime - startTime;
                        fragment.epgProgressBar.setMax((int) duration);
                        fragment.epgProgressBar.setProgress((int) progress);
                    } else if (slot == 1) {
                        fragment.nextEpgNameView.setText(currentEpg.getProgramme_title());
                        fragment.nextEpgTimeView.setText(
                                String.format("%s - %s",
                                        fragment.timeFormat.format(currentEpg.getStart_time()),
                                        fragment.timeFormat.format(currentEpg.getEnd_time()))
                        );
                    } else if (slot == 2) {
                        fragment.secNextEpgNameView.setText(currentEpg.getProgramme_title());
                        fragment.secNextEpgTimeView.setText(
                                String.format("%s - %s",
                                        fragment.timeFormat.format(currentEpg.getStart_time()),
                                        fragment.timeFormat.format(currentEpg.getEnd_time()))
                        );
                        // Leaves the loop with three slots filled and skips any later programmes.
                        break;
                    }
                    slot++;
                }
            }

            // Every programme has already ended, so all seven text views are emptied before the
            // message is shown.
            if (!hasCurrentEpg) {
                fragment.currentEpgNameView.setText("");
                fragment.epgDescriptionView.setText("");
                fragment.currentEpgTimeView.setText("");
                fragment.nextEpgNameView.setText("");
                fragment.nextEpgTimeView.setText("");
                fragment.secNextEpgNameView.setText("");
                fragment.secNextEpgTimeView.setText("");
                // EpgLoader.isDownloading decides between a loading message and a no-data message.
                if (EpgLoader.isDownloading) {
                    fragment.noEpgView.setText(fragment.liveActivity.getResources().getString(R.string.str_error_epg_loading));
                } else {
                    fragment.noEpgView.setText(fragment.liveActivity.getResources().getString(R.string.str_error_no_data_found));
                }
                fragment.noEpgView.setVisibility(View.VISIBLE);
                fragment.epgDetailsLayout.setVisibility(View.GONE);
            }
        } else {
            if (EpgLoader.isDownloading) {
                fragment.noEpgView.setText(fragment.liveActivity.getResources().getString(R.string.str_error_epg_loading));
            } else {
                fragment.noEpgView.setText(fragment.liveActivity.getResources().getString(R.string.str_error_no_data_found));
            }
            fragment.noEpgView.setVisibility(View.VISIBLE);
            fragment.epgDetailsLayout.setVisibility(View.GONE);
        }

    }
}
