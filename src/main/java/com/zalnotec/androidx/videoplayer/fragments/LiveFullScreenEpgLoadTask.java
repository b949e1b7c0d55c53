/*
 * Loads a channel's programme guide off the main thread, then updates the full-screen player's
 * overlay with the programme on air and the next two. doInBackground stores the repository result
 * in channelWithEpg for onPostExecute to read on the UI thread, so the two steps share that field.
 * Row text is not set on views directly. Instead it goes to the fragment's channel info adapter as
 * (view, text) pairs, in one batch per programme. The programme on air also drives the seek bar,
 * unless catch-up is playing. When no programme is still running or upcoming, a loading or no-data
 * message replaces the details layout.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.view.View;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BackgroundTask;
import unnamed.EpgLoader;
import androidx.core.util.Pair;

public class LiveFullScreenEpgLoadTask extends BackgroundTask<Void, Void> {

    public final LiveFullScreenFragment fragment;

    public final BaseModel channelModel;

    /**
     * Stays null until doInBackground has run. After that it holds either the passed model or a
     * new wrapper.
     */
    public LiveChannelWithEpgModel channelWithEpg = null;

    public LiveFullScreenEpgLoadTask(final LiveFullScreenFragment fragment, final BaseModel channelModel) {
        this.fragment = fragment;
        this.channelModel = channelModel;
    }

    @Override
    public Void doInBackground(Void... voids) {

        // An EPG-capable channel is reused and its list replaced, so the caller's object changes.
        // Otherwise a new wrapper receives the list and the plain channel model is left alone.
        // Both queries pass -1 for both range bounds.
        if (LiveTVActivity.isEpgChannel(channelModel)) {
            channelWithEpg = (LiveChannelWithEpgModel) channelModel;
            channelWithEpg.setEpgDes_list(ContentRepository.init(LiveFullScreenFragment.getLiveTvActivity(fragment)).getEpgByRange(channelWithEpg.liveTVModel.getEpg_channel_id(), -1L, -1L));
        } else {
            LiveChannelModel liveTVModel = (LiveChannelModel) channelModel;
            new StringBuilder().append("setLiveTVInfoBar: liveTVModel").append(liveTVModel.toString());
            channelWithEpg = new LiveChannelWithEpgModel();
            channelWithEpg.setEpgDes_list(ContentRepository.init(LiveFullScreenFragment.getLiveTvActivity(fragment)).getEpgByRange(liveTVModel.getEpg_channel_id(), -1L, -1L));
        }
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);

        boolean programFound = false;

        // The ad overlay is hidden on every load unless an ad is currently playing, whether or not
        // any guide data is found.
        if (!fragment.isAdPlaying()) {
            fragment.adOverlayView.setVisibility(View.GONE);
        }

        // A null or empty list skips all adapter updates and sets the message text directly in the
        // else branch.
        if (channelWithEpg != null && channelWithEpg.getEpgDes_list() != null && channelWithEpg.getEpgDes_list().size() > 0) {

            LiveFullScreenFragment.getNoEpgText(fragment).setVisibility(View.GONE);
            LiveFullScreenFragment.getEpgDetailsLayout(fragment).setVisibility(View.VISIBLE);

            // A failure while sorting is only printed, and the loop then walks the list in
            // whatever order it has.
            try {
                Collections.sort(channelWithEpg.getEpgDes_list(), (epg1, epg2) -> compareByStartTime(epg1, epg2));
            } catch (Exception e) {
                e.printStackTrace();
            }

            int itemCount = 0;
            for (int i = 0; i < channelWithEpg.getEpgDes_list().size(); i++) {

                EPGModelDescription program = channelWithEpg.getEpgDes_list().get(i);
                // Programmes that have already ended are skipped. itemCount says which row the
                // next programme still to come fills: 0 for current, 1 for next, 2 for
                // second-next.
                if (program.getEnd_time() > System.currentTimeMillis()) {
                    if (itemCount == 0) {
                        itemCount++;

                        // Each view is paired with title, description or time by its place in this
                        // list. The pairing decides what a view shows, not the getter name; the
                        // current-programme name view gets the title here. The next and
                        // second-next views are blanked here and filled below if the list has them.
                        List<Pair<View, CharSequence>> viewsToUpdate = new ArrayList<>();
                        viewsToUpdate.add(new Pair<>(fragment.currentEpgNameText, program.getProgramme_title()));
                        viewsToUpdate.add(new Pair<>(fragment.descriptionText, program.getProgramme_desc()));
                        viewsToUpdate.add(new Pair<>(fragment.currentEpgTime,
                                String.format("%s - %s",
                                        LiveFullScreenFragment.getTimeFormat(fragment).format(program.getStart_time()),
                                        LiveFullScreenFragment.getTimeFormat(fragment).format(program.getEnd_time()))));
                        viewsToUpdate.add(new Pair<>(LiveFullScreenFragment.getNextEpgNameText(fragment), ""));
                        viewsToUpdate.add(new Pair<>(fragment.nextEpgTime, ""));
                        viewsToUpdate.add(new Pair<>(fragment.secondNextEpgNameText, ""));
                        viewsToUpdate.add(new Pair<>(fragment.secondNextEpgTimeText, ""));
                        // The batch is handed over before the later programmes are processed. The
                        // next and second-next pairs sent here with empty text are overwritten by
                        // later batches only if the list has those programmes.
                        LiveFullScreenFragment.getChannelInfoAdapter(fragment).setItems(viewsToUpdate, false);

                        //first program

                        programFound = true;

                        long startTime = program.getStart_time();
                        long endTime = program.getEnd_time();

                        // Example: from 20:00 to 20:30 the seek bar max is 1,800,000 ms, and at
                        // 20:10 its progress is 600,000. The int casts hold for spans under about
                        // 24.8 days, and a programme that has not yet started gives a negative
                        // progress.
                        int totalDuration = (int) (endTime - startTime);
                        int runningDuration = (int) (System.currentTimeMillis() - startTime);

                        // While catch-up is playing, the seek bar is left alone, so the guide does
                        // not overwrite the playback position.
                        if (!LiveFullScreenFragment.getLiveTvActivity(fragment).isCatchupPlaying()) {
                            LiveFullScreenFragment.getSeekBar(fragment).setMax(totalDuration);
                            new StringBuilder().append("live_classic_epg_progress: setProgress ").append(runningDuration);
                            LiveFullScreenFragment.getSeekBar(fragment).setProgress(runningDuration);
                        }


                    } else if (itemCount == 1) {
                        itemCount++;

                        List<Pair<View, CharSequence>> viewsToUpdate = new ArrayList<>();
                        // For the second program, the title goes to the next-programme name view
                        // and the time range to the next-programme time view.
                        viewsToUpdate.add(new Pair<>(LiveFullScreenFragment.getNextEpgNameText(fragment), program.getProgramme_title()));
                        viewsToUpdate.add(new Pair<>(fragment.nextEpgTime,
                                String.format("%s - %s", LiveFullScreenFragment.getTimeFormat(fragment).format(program.getStart_time()),
                                        LiveFullScreenFragment.getTimeFormat(fragment).format(program.getEnd_time()))));
                        // Only the two next-programme views are sent, so the current-programme
                        // text from the first batch stays in place.
                        LiveFullScreenFragment.getChannelInfoAdapter(fragment).setItems(viewsToUpdate, false);

                        //second program
                        programFound = true;
                    } else if (itemCount == 2) {

                        List<Pair<View, CharSequence>> viewsToUpdate = new ArrayList<>();
                        // For the third program, the title goes to the second-next name view and
                        // the time range to the second-next time view. The break ends the loop
                        // here, since itemCount is not raised.
                        viewsToUpdate.add(new Pair<>(fragment.secondNextEpgNameText, program.getProgramme_title()));
                        viewsToUpdate.add(new Pair<>(fragment.secondNextEpgTimeText,
                                String.format("%s - %s", LiveFullScreenFragment.getTimeFormat(fragment).format(program.getStart_time()),
                                        LiveFullScreenFragment.getTimeFormat(fragment).format(program.getEnd_time()))));
                        // Only the two second-next views are sent. The break then ends the scan
                        // after three programmes.
                        LiveFullScreenFragment.getChannelInfoAdapter(fragment).setItems(viewsToUpdate, false);


                        //third program
                        programFound = true;
                        break;
                    }
                    programFound = true;
                }
            }

            // Reached when the list is non-empty but all its programmes have ended. The seek bar
            // is included with empty text along with every row.
            if (!programFound) {

                List<Pair<View, CharSequence>> viewsToUpdate = new ArrayList<>();

                viewsToUpdate.add(new Pair<>(LiveFullScreenFragment.getSeekBar(fragment), ""));
                viewsToUpdate.add(new Pair<>(fragment.currentEpgNameText, ""));
                viewsToUpdate.add(new Pair<>(fragment.descriptionText, ""));
                viewsToUpdate.add(new Pair<>(fragment.currentEpgTime, ""));

                viewsToUpdate.add(new Pair<>(LiveFullScreenFragment.getNextEpgNameText(fragment), ""));
                viewsToUpdate.add(new Pair<>(fragment.nextEpgTime, ""));

                viewsToUpdate.add(new Pair<>(fragment.secondNextEpgNameText, ""));
                viewsToUpdate.add(new Pair<>(fragment.secondNextEpgTimeText, ""));

                // The cleared rows are sent once here. The same list is then extended with the
                // message pair and sent again below, so the second batch repeats the blanks plus
                // the message.
                LiveFullScreenFragment.getChannelInfoAdapter(fragment).setItems(viewsToUpdate, false);

                // EpgLoader.isDownloading decides between the loading text and the no-data text
                // for the message view.
                if (EpgLoader.isDownloading) {
                    viewsToUpdate.add(new Pair<>(LiveFullScreenFragment.getNoEpgText(fragment),
                            LiveFullScreenFragment.getLiveTvActivity(fragment).getResources().getString(R.string.str_error_epg_loading)));

                } else {
                    viewsToUpdate.add(new Pair<>(LiveFullScreenFragment.getNoEpgText(fragment),
                            LiveFullScreenFragment.getLiveTvActivity(fragment).getResources().getString(R.string.str_error_no_data_found)));
                }

                LiveFullScreenFragment.getChannelInfoAdapter(fragment).setItems(viewsToUpdate, false);

                LiveFullScreenFragment.getNoEpgText(fragment).setVisibility(View.VISIBLE);
                LiveFullScreenFragment.getEpgDetailsLayout(fragment).setVisibility(View.GONE);

            }

        } else {
            // Here the message is set on the view directly rather than through the adapter, and
            // the rows are not cleared.
            if (EpgLoader.isDownloading) {
                LiveFullScreenFragment.getNoEpgText(fragment).setText(LiveFullScreenFragment.getLiveTvActivity(fragment).getResources().getString(R.string.str_error_epg_loading));
            } else {
                LiveFullScreenFragment.getNoEpgText(fragment).setText(LiveFullScreenFragment.getLiveTvActivity(fragment).getResources().getString(R.string.str_error_no_data_found));
            }

            LiveFullScreenFragment.getNoEpgText(fragment).setVisibility(View.VISIBLE);
            LiveFullScreenFragment.getEpgDetailsLayout(fragment).setVisibility(View.GONE);

        }

    }

    /**
     * Sorts by start time in ascending order. If either start time is -1, the pair counts as
     * equal.
     */
    private static int compareByStartTime(EPGModelDescription epg1, EPGModelDescription epg2) {
        if (epg1.getStart_time() != -1 && epg2.getStart_time() != -1) {
            return Long.compare(epg1.getStart_time(), epg2.getStart_time());
        }
        return 0;
    }
}
