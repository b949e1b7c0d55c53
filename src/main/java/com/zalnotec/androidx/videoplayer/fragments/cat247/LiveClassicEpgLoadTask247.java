/*
 * Loads the programme guide for one live channel and shows the current programme and the next two
 * in the classic fragment's guide panel. doInBackground turns the channel into a
 * LiveChannel247WithEpgModel and stores it in channelWithEpg. It either uses the channel directly
 * or looks up the guide in ContentRepository by the channel's EPG id. onPostExecute reads that
 * field, so doInBackground must run first. Every view, the activity and the time format are
 * reached through static accessors on LiveClassicFragment247 that take the fragment.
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

public class LiveClassicEpgLoadTask247 extends BackgroundTask<Void, Void> {
    public final LiveClassicFragment247 fragment;
    public final BaseModel liveChannel;
    /**
     * Null until doInBackground assigns it; onPostExecute treats null like an empty guide and
     * shows a message.
     */
    public LiveChannel247WithEpgModel channelWithEpg = null;

    public LiveClassicEpgLoadTask247(final LiveClassicFragment247 fragment, final BaseModel liveChannel) {
        this.fragment = fragment;
        this.liveChannel = liveChannel;
    }

    /**
     * Orders programmes by ascending start time. Long.compare avoids the overflow that subtracting
     * two epoch-millisecond values and casting to int could give.
     */
    public static int compareByStartTime(EPGModel p1, EPGModel p2) {
        return Long.compare(p1.getStart_time(), p2.getStart_time());
    }

    @Override
    public Void doInBackground(Void... v) {

        // liveChannel must be one of the two model types. A channel that already carries its guide
        // is used as it is; any other is cast to LiveChannelModel247, and a value of neither type
        // makes that cast throw ClassCastException.
        if (LiveTVActivity247.isEpgChannel(liveChannel)) {
            channelWithEpg = (LiveChannel247WithEpgModel) liveChannel;
        } else {
            LiveChannelModel247 liveTVModel = (LiveChannelModel247) liveChannel;
            new StringBuilder().append("setLiveTVInfoBar: liveTVModel").append(liveTVModel.toString());
            channelWithEpg = new LiveChannel247WithEpgModel();
            // The lookup result is used as the list unchanged, so a null or empty guide reaches
            // onPostExecute's else branch.
            channelWithEpg.setEpg_list(ContentRepository.init(LiveClassicFragment247.getLiveTvActivity(fragment)).getEpgForChannel(liveTVModel.getEpg_channel_id()));
        }

        return null;
    }


    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        if (channelWithEpg != null && channelWithEpg.getEpg_list() != null && channelWithEpg.getEpg_list().size() > 0) {
            LiveClassicFragment247.getNoEpgText(fragment).setVisibility(View.GONE);
            LiveClassicFragment247.getEpgDetailsLayout(fragment).setVisibility(View.VISIBLE);

            int slot = 0;
            boolean hasCurrentEpg = false;

            // Collections.sort reorders in place, so a channel that already held its guide gets
            // its own list reordered. The slot loop needs this order to pick current before next.
            Collections.sort(channelWithEpg.getEpg_list(), (p1, p2) -> compareByStartTime(p1, p2));

            // Only the next and second-next fields are cleared up front. With fewer than three
            // programmes still to run they then show blank text rather than an earlier channel's
            // values. The current fields always get filled at slot 0 whenever any programme is
            // still running.
            LiveClassicFragment247.getNextEpgName(fragment).setText("");
            LiveClassicFragment247.getNextEpgTime(fragment).setText("");
            LiveClassicFragment247.getSecondNextEpgName(fragment).setText("");
            LiveClassicFragment247.getSecondNextEpgTime(fragment).setText("");
            // Example at 10:30 with 09-10, 10-11, 11-12, 12-13, 13-14: 09-10 is skipped, 10-11
            // fills slot 0, 11-12 slot 1, 12-13 slot 2, and the loop breaks before 13-14.
            for (int i = 0; i < channelWithEpg.getEpg_list().size(); i++) {
                EPGModel currentEpg = channelWithEpg.getEpg_list().get(i);
                // Programmes that have already ended are skipped and do not advance slot. Times are
                // epoch milliseconds, compared against the system clock.
                if (currentEpg.getEnd_time() > System.currentTimeMillis()) {
                    hasCurrentEpg = true;
                    if (slot == 0) {
                        LiveClassicFragment247.getCurrentEpgName(fragment).setText(currentEpg.getProgramme_title());
                        LiveClassicFragment247.getCurrentEpgDescription(fragment).setText(currentEpg.getProgramme_desc());
                        LiveClassicFragment247.getCurrentEpgTime(fragment).setText(
                                String.format("%s - %s",
                                        LiveClassicFragment247.getTimeFormat(fragment).format(currentEpg.getStart_time()),
                                        LiveClassicFragment247.getTimeFormat(fragment).format(currentEpg.getEnd_time()))
                        );
                        long startTime = currentEpg.getStart_time();
                        long endTime = currentEpg.getEnd_time();
                        // For 10:00-11:00 at 10:30, max is 3,600,000 and progress 1,800,000, so
                        // the bar is half full. If the first programme that has not ended starts
                        // later, progress is negative.
                        long progress = System.currentTimeMillis() - startTime;
                        long duration = endTime - startTime;
                        LiveClassicFragment247.getEpgProgressBar(fragment).setMax((int) duration);
                        LiveClassicFragment247.getEpgProgressBar(fragment).setProgress((int) progress);
                    } else if (slot == 1) {
                        LiveClassicFragment247.getNextEpgName(fragment).setText(currentEpg.getProgramme_title());
                        LiveClassicFragment247.getNextEpgTime(fragment).setText(
                                String.format("%s - %s",
                                        LiveClassicFragment247.getTimeFormat(fragment).format(currentEpg.getStart_time()),
                                        LiveClassicFragment247.getTimeFormat(fragment).format(currentEpg.getEnd_time()))
                        );
                    } else if (slot == 2) {
                        LiveClassicFragment247.getSecondNextEpgName(fragment).setText(currentEpg.getProgramme_title());
                        LiveClassicFragment247.getSecondNextEpgTime(fragment).setText(
                                String.format("%s - %s",
                                        LiveClassicFragment247.getTimeFormat(fragment).format(currentEpg.getStart_time()),
                                        LiveClassicFragment247.getTimeFormat(fragment).format(currentEpg.getEnd_time()))
                        );
                        // Stops once three slots are filled and skips slot++.
                        break;
                    }
                    slot++;
                }
            }

            // The list is non-empty but every programme has ended, so all seven text fields are
            // blanked and the message replaces the panel.
            if (!hasCurrentEpg) {
                LiveClassicFragment247.getCurrentEpgName(fragment).setText("");
                LiveClassicFragment247.getCurrentEpgDescription(fragment).setText("");
                LiveClassicFragment247.getCurrentEpgTime(fragment).setText("");
                LiveClassicFragment247.getNextEpgName(fragment).setText("");
                LiveClassicFragment247.getNextEpgTime(fragment).setText("");
                LiveClassicFragment247.getSecondNextEpgName(fragment).setText("");
                LiveClassicFragment247.getSecondNextEpgTime(fragment).setText("");
                // The static EpgLoader.isDownloading flag decides between the loading text and the
                // no-data text.
                if (EpgLoader.isDownloading) {
                    LiveClassicFragment247.getNoEpgText(fragment).setText(LiveClassicFragment247.getLiveTvActivity(fragment).getResources().getString(R.string.str_error_epg_loading));
                } else {
                    LiveClassicFragment247.getNoEpgText(fragment).setText(LiveClassicFragment247.getLiveTvActivity(fragment).getResources().getString(R.string.str_error_no_data_found));
                }
                LiveClassicFragment247.getNoEpgText(fragment).setVisibility(View.VISIBLE);
                LiveClassicFragment247.getEpgDetailsLayout(fragment).setVisibility(View.GONE);
            }
        } else {
            if (EpgLoader.isDownloading) {
                LiveClassicFragment247.getNoEpgText(fragment).setText(LiveClassicFragment247.getLiveTvActivity(fragment).getResources().getString(R.string.str_error_epg_loading));
            } else {
                LiveClassicFragment247.getNoEpgText(fragment).setText(LiveClassicFragment247.getLiveTvActivity(fragment).getResources().getString(R.string.str_error_no_data_found));
            }
            LiveClassicFragment247.getNoEpgText(fragment).setVisibility(View.VISIBLE);
            LiveClassicFragment247.getEpgDetailsLayout(fragment).setVisibility(View.GONE);
        }

    }
}
