/*
 * Loads a channel's programme guide off the main thread, then fills the classic live-TV info panel
 * with the programme on air and the next two. doInBackground queries the repository and stores the
 * result in channelWithEpg. onPostExecute then reads that field on the UI thread, so the two steps
 * share it and must run in that order. Programmes are sorted with compareByStartTime, and the
 * first three that have not yet ended fill the current, next and second-next rows. If none
 * qualify, a loading or no-data message replaces the details layout.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.view.View;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.TimeZone;

import java.util.Collections;

import unnamed.BackgroundTask;
import unnamed.EpgLoader;

public class LiveClassicEpgLoadTask extends BackgroundTask<Void, Void> {

    public final LiveClassicFragment fragment;

    public final BaseModel channelModel;

    /**
     * Set by doInBackground and read by onPostExecute; it stays null until the background step has
     * run.
     */
    public LiveChannelWithEpgModel channelWithEpg = null;

    public LiveClassicEpgLoadTask(final LiveClassicFragment fragment, final BaseModel channelModel) {
        this.fragment = fragment;
        this.channelModel = channelModel;
    }

    @Override
    public Void doInBackground(Void... voids) {

        // A channel that already carries guide data is reused as is and gets its programme list
        // replaced, so the caller's model object changes. Any other channel gets a fresh wrapper
        // holding only the list, and its own model is left untouched. Both branches pass -1 for
        // both range bounds.
        if (LiveTVActivity.isEpgChannel(channelModel)) {
            channelWithEpg = (LiveChannelWithEpgModel) channelModel;
            channelWithEpg.setEpgDes_list(ContentRepository.init(fragment.liveTvActivity).getEpgByRange(channelWithEpg.liveTVModel.getEpg_channel_id(), -1L, -1L));
        } else {
            LiveChannelModel liveTVModel =(LiveChannelModel) channelModel;
            new StringBuilder().append("setLiveTVInfoBar: liveTVModel").append(liveTVModel.toString());
            channelWithEpg = new LiveChannelWithEpgModel();
            channelWithEpg.setEpgDes_list(ContentRepository.init(fragment.liveTvActivity).getEpgByRange(liveTVModel.getEpg_channel_id(), -1L, -1L));
        }
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);

        boolean programFound = false;

        // The zone is read from the stored preference on every load, so a zone changed in settings
        // takes effect here, before any time below is formatted.
        fragment.timeFormat.setTimeZone(
                TimeZone.getTimeZone(
                        MyApplication.getInstance().getPrefManager().getTimeZoneId()
                )
        );

        // A null or empty list goes to the else branch, which shows only the loading or no-data
        // message.
        if (channelWithEpg != null && channelWithEpg.getEpgDes_list() != null && channelWithEpg.getEpgDes_list().size() > 0) {

            fragment.noEpgText.setVisibility(View.GONE);
            fragment.epgDetailsLayout.setVisibility(View.VISIBLE);

            // A failure while sorting is only printed, and the rows are then filled from the list
            // in whatever order it has.
            try {
                Collections.sort(channelWithEpg.getEpgDes_list(), (epg1, epg2) -> compareByStartTime(epg1, epg2));
            } catch (Exception e) {
                e.printStackTrace();
            }

            int itemCount = 0;
            for (int i = 0; i < channelWithEpg.getEpgDes_list().size(); i++) {

                EPGModelDescription program = channelWithEpg.getEpgDes_list().get(i);
                // Programmes that have already ended are skipped, so after sorting the first one
                // kept is the one on air or the earliest still to come. itemCount counts how many
                // rows have been filled so far.
                if (program.getEnd_time() > System.currentTimeMillis()) {
                    if (itemCount == 0) {
                        itemCount++;
                        //first program
                        // The next and second-next rows are blanked here and filled below if the
                        // list has them.
                        fragment.nextEpgNameText.setText("");
                        fragment.nextEpgTimeText.setText("");
                        fragment.secondNextEpgNameText.setText("");
                        fragment.secondNextEpgTimeText.setText("");
                        fragment.currentEpgNameText.setText(program.getProgramme_title());
                        fragment.currentEpgDescText.setText(program.getProgramme_desc());
                        fragment.currentEpgTimeText.setText(String.format("%s - %s",
                                fragment.timeFormat.format(program.getStart_time()),
                                fragment.timeFormat.format(program.getEnd_time())));
                        programFound = true;

                        long startTime = program.getStart_time();
                        long endTime = program.getEnd_time();

                        // Example: a programme from 10:00 to 11:00 gives a max of 3,600,000 ms,
                        // and at 10:15 the progress is 900,000, a quarter of the bar. The int
                        // casts hold for spans under about 24.8 days. If the first kept programme
                        // has not started yet, the running value is negative.
                        int totalDuration = (int) (endTime - startTime);
                        int runningDuration = (int) (System.currentTimeMillis() - startTime);

                        fragment.epgProgressBar.setMax(totalDuration);
                        fragment.epgProgressBar.setProgress(runningDuration);


                    } else if (itemCount == 1) {
                        itemCount++;
                        //second program
                        fragment.nextEpgNameText.setText(program.getProgramme_title());
                        fragment.nextEpgTimeText.setText(String.format("%s - %s",
                                fragment.timeFormat.format(program.getStart_time()),
                                fragment.timeFormat.format(program.getEnd_time())));
                        programFound = true;
                    } else if (itemCount == 2) {
                        //third program
                        fragment.secondNextEpgNameText.setText(program.getProgramme_title());
                        fragment.secondNextEpgTimeText.setText(String.format("%s - %s",
                                fragment.timeFormat.format(program.getStart_time()),
                                fragment.timeFormat.format(program.getEnd_time())));
                        programFound = true;
                        // The third row is the last one, so the scan stops here; itemCount is not
                        // raised in this branch.
                        break;
                    }
                    programFound = true;
                }
            }

            // Reached when the list is non-empty but every programme in it has already ended, so
            // all rows are cleared and the message is shown instead.
            if (!programFound) {

                fragment.currentEpgNameText.setText("");
                fragment.currentEpgDescText.setText("");
                fragment.currentEpgTimeText.setText("");

                fragment.nextEpgNameText.setText("");
                fragment.nextEpgTimeText.setText("");

                fragment.secondNextEpgNameText.setText("");
                fragment.secondNextEpgTimeText.setText("");

                // EpgLoader.isDownloading picks the text: a loading message while a guide download
                // is under way, otherwise the no-data message.
                if (EpgLoader.isDownloading) {
                    fragment.noEpgText.setText(fragment.liveTvActivity.getResources().getString(R.string.str_error_epg_loading));
                } else {
                    fragment.noEpgText.setText(fragment.liveTvActivity.getResources().getString(R.string.str_error_no_data_found));
                }

                fragment.noEpgText.setVisibility(View.VISIBLE);
                fragment.epgDetailsLayout.setVisibility(View.GONE);

            }

        } else {
            if (EpgLoader.isDownloading) {
                fragment.noEpgText.setText(fragment.liveTvActivity.getResources().getString(R.string.str_error_epg_loading));
            } else {
                fragment.noEpgText.setText(fragment.liveTvActivity.getResources().getString(R.string.str_error_no_data_found));
            }

            fragment.noEpgText.setVisibility(View.VISIBLE);
            fragment.epgDetailsLayout.setVisibility(View.GONE);

        }

    }

    /**
     * Sorts by start time in ascending order. If either side has a start time of -1, the pair
     * counts as equal, so that comparison does not move those entries.
     */
    public static int compareByStartTime(EPGModelDescription epg1, EPGModelDescription epg2) {
        if (epg1.getStart_time() != -1 && epg2.getStart_time() != -1) {
            return Long.compare(epg1.getStart_time(), epg2.getStart_time());
        }
        return 0;
    }
}
