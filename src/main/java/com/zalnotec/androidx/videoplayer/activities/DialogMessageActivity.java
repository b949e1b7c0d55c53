/*
 * Shows one dialog, chosen from extras in the launching intent, in an activity that sets no layout
 * of its own. The dialog is either a plain notification with a title, a message and an optional
 * image, or a reminder for a live channel's programme. readIntentData runs once from onCreate,
 * decodes the extras into fields and picks the dialog. The shown dialog is kept in the dialog
 * field so the back key and onStop can dismiss it before finishing. In the reminder dialog, each
 * button and the dialog's own back handling first write a status for reminderUid on a background
 * task, then open the channel, record it, or just close.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.fragments.LiveEPGFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.TimeZone;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.activity.OnBackPressedCallback;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;
import unnamed.DeviceInfoKt;
import unnamed.DialogUtils;
import unnamed.ImageLoadOptions;
import unnamed.ImageTarget;
import unnamed.LocaleHelper;
import androidx.annotation.Nullable;

/**
 * Exists only to host the dialog: closing the dialog, pressing the back key or stopping the
 * activity all end with finish.
 */
public class DialogMessageActivity extends AppCompatActivity {
    public static final String TAG = DialogMessageActivity.class.getSimpleName();
    /**
     * Decoded from the "noti" JSON extra. Its reminder flag decides which dialog is shown, and
     * when it is null no dialog is shown.
     */
    public ModelNotifications notification;
    /**
     * The dialog currently shown, or null before either show method runs. It is dismissed before
     * the activity finishes on the back key and in onStop.
     */
    public Dialog dialog;
    public VideoView videoView;

    /**
     * The channel and programme the reminder is about. Its start and end times are epoch
     * milliseconds, compared against System.currentTimeMillis and formatted as dates.
     */
    public LiveChannelModelforsc liveChannel;
    /**
     * Set in showReminderDialog to the app's time format in the time zone chosen in preferences.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Passed on to the player and used for recording. It may be null when the extra is absent, and
     * then record-now only shows an error toast.
     */
    public ConnectionInfoModel connectionInfo;
    public Context context;
    /**
     * Row id of the stored reminder schedule. -1 means there was none, or its status has already
     * been written; each status write resets it so later handlers skip the write.
     */
    public long reminderUid = -1;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Sends dispatcher back events to onBackPressedCompat. Back key presses are consumed
        // earlier in onKeyDown.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedCompat();
            }
        });
        // The locale is applied before any dialog is built, so the dialog's resource strings use
        // the chosen language.
        LocaleHelper.applyLocale(this);
        // Builds and shows the dialog synchronously during onCreate. The dialog is the only UI
        // this activity has.
        readIntentData();
        DeviceInfoKt.getAnalytics().logEvent("ACTIVITY ", "DialogMessageActivity");
    }

    public void onBackPressedCompat() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key dismisses any shown dialog and finishes. Returning true stops further back
        // handling, while other keys fall through to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyEvent.getKeyCode()) {
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override 
    public void onStop() {
        super.onStop();
        // Leaving the screen for any reason closes the dialog and ends the activity. reminderUid
        // is not written here, so the stored reminder status stays unchanged.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    public final void readIntentData() {
        Intent intent = getIntent();
        // Any extra may be missing. getLongExtra then yields -1, and Gson returns null for a null
        // JSON string, which leaves the matching field null.
        this.connectionInfo = (ConnectionInfoModel) intent.getParcelableExtra("connectionInfoModel");
        this.reminderUid = intent.getLongExtra("uid", -1L);
        new StringBuilder().append("getIntentdata:uid: ").append(this.reminderUid);
        Gson gson = new Gson();
        this.notification = gson.fromJson(intent.getStringExtra("noti"), ModelNotifications.class);
        this.liveChannel = gson.fromJson(intent.getStringExtra("liveChannelModelforscstr"), LiveChannelModelforsc.class);
        new StringBuilder().append("getIntentdata: liveChannelModelforsc").append(this.liveChannel);
        // A plain notification needs only the notification. A reminder also needs the channel, and
        // with either one missing nothing is shown.
        if (this.notification != null) {
            if (!notification.isIsreminder()) {
                showNotificationDialog();
            } else if (this.liveChannel != null) {
                // Any exception while building the reminder dialog is caught and dropped, so bad
                // channel data leaves the activity without a dialog instead of crashing it.
                try {
                    showReminderDialog(this.liveChannel);
                } catch (Exception e) {
                    new StringBuilder().append("getIntentdata: ctach").append(e.getMessage());
                }
            }
        }
    }

    /**
     * Fills the reminder layout from the channel's programme data and wires its three buttons.
     * Each button writes a status for reminderUid before it acts and closes the activity.
     */
    public final void showReminderDialog(final LiveChannelModelforsc liveChannelModelforsc) {
        this.dateFormat = CommonMethods.getTimeFormat(this);
        dateFormat.setTimeZone(TimeZone.getTimeZone(MyApplication.getInstance().getPrefManager().getTimezoneId()));
        // While the dialog is showing, back goes to the dialog rather than the activity. This
        // override therefore marks the reminder dismissed, the same as the dismiss button, and
        // then finishes.
        dialog = new Dialog(this, R.style.Theme_D1NoTitleDim) {
            @SuppressLint("StaticFieldLeak")
            @Override 
            public void onBackPressed() {
                if (DialogMessageActivity.this.reminderUid != -1) {
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void doInBackground(Void... voids) {
                            ContentRepository.init(DialogMessageActivity.this).updateScheduleStatus(DialogMessageActivity.this.reminderUid, "dismissed");
                            DialogMessageActivity.this.reminderUid = -1;
                            return null;
                        }
                    }.execute(new Void[0]);
                }
                String str = DialogMessageActivity.TAG;
                super.onBackPressed();
                DialogMessageActivity.this.finish();
            }
        };
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        if (dialog.getWindow() != null) {
            // A transparent window background drops the default dialog frame, so only the layout's
            // own shape shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(R.layout.dialog_remainder);
        dialog.setCancelable(true);
        TextView titleView = (TextView) dialog.findViewById(R.id.txtTitle);
        TextView channelNameView = (TextView) dialog.findViewById(R.id.live_classic_channel_name);
        TextView programmeTitleView = (TextView) dialog.findViewById(R.id.live_classic_current_epg_name);
        TextView programmeTimeView = (TextView) dialog.findViewById(R.id.live_classic_current_epg_time);
        TextView remainingTimeView = (TextView) dialog.findViewById(R.id.live_remaining_programme_time);
        TextView descriptionView = (TextView) dialog.findViewById(R.id.live_classic_current_epg_description);
        ((ProgressBar) dialog.findViewById(R.id.live_classic_epg_progress)).setVisibility(View.GONE);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.live_full_channel_logo);
        // Start and end are formatted with the time format from getTimeFormat in the preference
        // time zone, joined as "start - end".
        programmeTimeView.setText(String.format("%s - %s", dateFormat.format(Long.valueOf(liveChannelModelforsc.getStart_time())), dateFormat.format(Long.valueOf(liveChannelModelforsc.getEnd_time()))));
        // now minus end is negative until the programme ends, and the minus sign is stripped when
        // shown. Example: with the end 90 minutes ahead, remainingMillis is -5,400,000, toMinutes
        // gives -90 and the label reads "90 min ".
        final long remainingMillis = System.currentTimeMillis() - liveChannelModelforsc.getEnd_time();
        remainingTimeView.setText(String.format("%d min ", Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(remainingMillis))).replace("-", ""));
        // A non-empty description is shown on a single line and set selected, which lets a marquee
        // setting in the layout scroll it. A null or empty description hides the view.
        if (!TextUtils.isEmpty(liveChannelModelforsc.getProgramme_desc())) {
            descriptionView.setVisibility(View.VISIBLE);
            String programme_desc = liveChannelModelforsc.getProgramme_desc();
            descriptionView.setSelected(true);
            descriptionView.setMaxLines(1);
            descriptionView.setText(programme_desc);
        } else {
            descriptionView.setVisibility(View.GONE);
        }
        titleView.setText(String.format("%s Reminds You", getResources().getString(R.string.app_name)));
        channelNameView.setText(liveChannelModelforsc.getName());
        programmeTitleView.setText(liveChannelModelforsc.getProgramme_title());
        // The TV icon is the placeholder while the logo loads and stays in place when loading
        // fails.
        ImageLoadOptions<ImageTarget> logoOptions = new ImageTarget();
        logoOptions.setPlaceholder(R.drawable.ic_smart_tv_svg);
        logoOptions.setError(R.drawable.ic_smart_tv_svg);
        com.bumptech.glide.Glide.with(this).load(liveChannelModelforsc.getStream_icon()).apply(logoOptions).into(imageView);
        CardView openShowCard = (CardView) dialog.findViewById(R.id.cv_openshow);
        // Focus starts on the open-show button, so the first select press opens the channel.
        openShowCard.requestFocus();
        CardView dismissCard = (CardView) dialog.findViewById(R.id.cv_dismiss);
        ((CardView) dialog.findViewById(R.id.cv_recordnow)).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                // The "recordnow" status is written in the background, and reminderUid is cleared
                // inside that task, not here.
                if (DialogMessageActivity.this.reminderUid != -1) {
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void doInBackground(Void... voids) {
                            ContentRepository.init(DialogMessageActivity.this).updateScheduleStatus(DialogMessageActivity.this.reminderUid, "recordnow");
                            DialogMessageActivity.this.reminderUid = -1;
                            return null;
                        }
                    }.execute(new Void[0]);
                }
                // connectionInfo is needed to build the stream URL and to tie a schedule to a
                // connection, so without it nothing is recorded.
                if (DialogMessageActivity.this.connectionInfo != null) {
                    DialogMessageActivity.this.scheduleRecording(liveChannelModelforsc, DialogMessageActivity.this.connectionInfo);
                } else {
                    Toast.makeText(DialogMessageActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
                // The dialog and the activity close at once, while the status write may still be
                // running.
                DialogMessageActivity.this.dialog.dismiss();
                DialogMessageActivity.this.finish();
            }
        });
        openShowCard.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                if (DialogMessageActivity.this.reminderUid != -1) {
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void doInBackground(Void... voids) {
                            ContentRepository.init(DialogMessageActivity.this).updateScheduleStatus(DialogMessageActivity.this.reminderUid, "watched");
                            DialogMessageActivity.this.reminderUid = -1;
                            return null;
                        }
                    }.execute(new Void[0]);
                }
                // Opens the player full screen on this channel with the "all" group selected.
                // Finishing here means the player does not return to this dialog.
                Intent intent = new Intent(DialogMessageActivity.this, RemainderTVActivity.class);
                intent.putExtra("connectionInfoModel", DialogMessageActivity.this.connectionInfo);
                intent.putExtra("currentlySelectedGroupName", "all");
                intent.putExtra("media_type", "live_fullscreen");
                intent.putExtra("currentPlayingChannel", liveChannelModelforsc);
                DialogMessageActivity.this.startActivity(intent);
                DialogMessageActivity.this.dialog.dismiss();
                DialogMessageActivity.this.finish();
            }
        });
        dismissCard.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                // Same write as the back override, with status "dismissed".
                if (DialogMessageActivity.this.reminderUid != -1) {
                    String str = DialogMessageActivity.TAG;
                    new StringBuilder().append("onClick: reminder dismissed 1: uid:").append(DialogMessageActivity.this.reminderUid);
                    new BackgroundTask<Void, Void>() {
                        @Override
                        public Void doInBackground(Void... voids) {
                            ContentRepository.init(DialogMessageActivity.this).updateScheduleStatus(DialogMessageActivity.this.reminderUid, "dismissed");
                            DialogMessageActivity.this.reminderUid = -1;
                            return null;
                        }
                    }.execute(new Void[0]);
                }
                DialogMessageActivity.this.dialog.dismiss();
                DialogMessageActivity.this.finish();
            }
        });
        // Applied after setContentView and before show: the dialog takes the full width, is sized
        // to its content and is centred.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }




    /**
     * Records a programme that has started through the recording dialog, from now until its end. A
     * later programme is instead saved as a pending schedule entry for its start time.
     */
    public final void scheduleRecording(LiveChannelModelforsc liveChannelModel, ConnectionInfoModel connectionInfoModel) {
        // A stream id that already contains "http" is used as the URL as it is. Otherwise a live
        // .ts URL is built from the connection and the channel's link fields.
        String url = liveChannelModel != null && liveChannelModel.getStream_id().contains("http") ? liveChannelModel.getStream_id() : CommonMethods.buildStreamUrl(this, connectionInfo, "live", liveChannelModel.getStream_id(), "ts", liveChannelModel.getLinkTS(), liveChannelModel.getLinkM3u8());
        boolean hasStarted;
        String formattedTime;
        long startTime;
        long endTime;
        long programDuration;
        // A programme that has already started is recorded right away; a later one is scheduled.
        if (liveChannelModel.getStart_time() < System.currentTimeMillis()) {
            hasStarted = true;
            startTime =  System.currentTimeMillis();
        } else {
            hasStarted = false;
            startTime = liveChannelModel.getStart_time();
        }

        if (hasStarted) {
            // Example: started at 20:00, now 20:15, ending 21:00 gives programDuration 2,700,000
            // ms.
            endTime = liveChannelModel.getEnd_time();
            programDuration = endTime - startTime;
            // The start, end and duration are also saved as strings under fixed keys.
            UtilMethods.saveString("schedule123_startTime",String .valueOf(startTime));
            UtilMethods.saveString("schedule123_endTime",String .valueOf(endTime));
            UtilMethods.saveString("schedule123_durationInMilli",String .valueOf(programDuration));
            // Integer division truncates to whole minutes, so 2,700,000 ms becomes 45 and 59,999
            // ms becomes 0.
            int recordDuration = (int) (programDuration / (60 * 1000L)); // Convert to minutes

            DialogUtils.showRecordingDialog(
                    this,
                    CommonMethods.buildRecordingFileName(liveChannelModel.getProgramme_title().trim()),
                    url,
                    recordDuration,
                    connectionInfoModel,
                    DialogUtils.isLiveRecording
            );
        } else {
            // The start time as day, month, year, hour and minute digits in the default time zone.
            // This makes file names differ for each start minute.
            formattedTime = String.format("%s", createTimestampFormat().format(Long.valueOf(startTime)));
            // Each run of characters other than letters, digits, & and . becomes one underscore.
            // For example "News: Late Edition" becomes "News_Late_Edition" before the stamp and
            // ".mp4" are appended.
            String showName = liveChannelModel.getProgramme_title().trim().replaceAll("[^a-zA-Z0-9&.]+", "_") + "_" + formattedTime + ".mp4";
            RecordingScheduleModel recordingScheduleModel = new RecordingScheduleModel();
            Format formatter = CommonMethods.getTimeFormat(this);
            new StringBuilder().append("onPostExecute: before time:").append(formatter.format(Long.valueOf(recordingScheduleModel.getEndTime())));
            new StringBuilder().append("onPostExecute: after time:").append(formatter.format(Long.valueOf(LiveEPGFragment.subtractOneMinute(recordingScheduleModel.getEndTime()))));
            recordingScheduleModel.setConnection_id(connectionInfo.getUid());
            recordingScheduleModel.setShowName(showName);
            recordingScheduleModel.setChannelName(liveChannelModel.getName());
            recordingScheduleModel.setStartTime(startTime);
            // The stored end is one minute before the programme end, while the start stays at the
            // programme start.
            recordingScheduleModel.setEndTime(LiveEPGFragment.subtractOneMinute(liveChannelModel.getEnd_time()));
            recordingScheduleModel.setUrl(url);
            recordingScheduleModel.setRecordpath(MyApplication.getInstance().getPrefManager().getRecordPath());
            recordingScheduleModel.setPkgname(MyApplication.getContext().getPackageName());
            // The status starts as the pending-recording string resource.
            recordingScheduleModel.setStatus(getString(R.string.recording_panding));
            // Saved together with the connection and the live-recording flag. The success toast is
            // shown without checking any result from the save.
            CommonMethods.saveRecordingSchedule(this, recordingScheduleModel, connectionInfo, DialogUtils.isLiveRecording);
            Toast.makeText(DialogMessageActivity.this, "Add to schedule recording successfully.", Toast.LENGTH_LONG).show();
        }



    }

    /**
     * Returns a new instance on each call because SimpleDateFormat holds mutable state. Locale.US
     * keeps the output digits ASCII.
     */
    public static SimpleDateFormat createTimestampFormat() {
        return new SimpleDateFormat("ddMMyyyyHHmm", Locale.US);
    }



    /**
     * Builds the notification dialog with a title and message. An image is loaded from its URL
     * only when the isimage flag is the string "true".
     */
    public final void showNotificationDialog() {
        dialog = new Dialog(this, R.style.Theme_D1NoTitleDim) {
            @Override 
            public void onBackPressed() {
                // Back on this dialog cancels it and ends the activity. No status is written,
                // because notifications have no reminder row.
                super.onBackPressed();
                DialogMessageActivity.this.finish();
            }
        };
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_notification);
        dialog.setCancelable(true);
        TextView titleView = (TextView) dialog.findViewById(R.id.txtTitle);
        TextView messageView = (TextView) dialog.findViewById(R.id.txtDes);
        VideoView videoView = (VideoView) dialog.findViewById(R.id.dialog_vdoplayer);
        titleView.setText(this.notification.getTitle());
        messageView.setText(this.notification.getMsg());
        ImageView imageView = (ImageView) dialog.findViewById(R.id.img_dialog);
        if (this.notification.getIsvideo().equals("true") && !this.notification.getVdo_url().equals("")) {
            videoView.setVisibility(View.GONE);
        } else {
            videoView.setVisibility(View.GONE);
        }
        // Flags are compared as strings, so only exactly "true" counts. A null flag throws here.
        if (this.notification.getIsimage().equals("true")) {
            com.bumptech.glide.Glide.with(this).load(this.notification.getImgUrl()).into(imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        ((CardView) dialog.findViewById(R.id.cardUpdate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops playback if the view is playing, then closes the dialog and finishes.
                if (videoView.isPlaying()) {
                    videoView.stopPlayback();
                }
                DialogMessageActivity.this.dialog.dismiss();
                DialogMessageActivity.this.finish();
            }
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }


}
