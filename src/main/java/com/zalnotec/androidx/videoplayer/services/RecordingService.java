package com.zalnotec.androidx.videoplayer.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;

import java.util.List;

import unnamed.AppConstants2;
import unnamed.BackgroundTask;
import unnamed.CommonMethods;

/**
 * Alarm target of a scheduled recording (request code = the schedule's uid). When a schedule
 * starts, the connection's schedules are handed to the recording plugin app, which records them.
 */
public class RecordingService extends BroadcastReceiver {

    public static final String EXTRA_CONNECTION_ID = "connection_id";

    @Override
    public void onReceive(final Context context, Intent intent) {
        final long connectionId = intent.getLongExtra(EXTRA_CONNECTION_ID, -1);
        if (connectionId == -1 || !CommonMethods.isPackageInstalled(context, AppConstants2.RECORDING_PLUGIN_PACKAGE)) {
            return;
        }
        final PendingResult pendingResult = goAsync();
        new BackgroundTask<Void, Void>() {
            public List<RecordingScheduleModel> schedules;

            @Override
            public Void doInBackground(Void... voids) {
                schedules = ContentRepository.init(context).getRecordingSchedules(connectionId);
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                Bundle bundle = new Bundle();
                bundle.putString("recordingScheduleModellist", new Gson().toJson(schedules));
                bundle.putString("reqtype", "deleteallandinsertagainandsc");
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("*/*");
                shareIntent.setPackage(AppConstants2.RECORDING_PLUGIN_PACKAGE);
                shareIntent.putExtra("deletedataandinsertagain", bundle);
                shareIntent.putExtra("pkgname", context.getPackageName());
                shareIntent.putExtra("path", MyApplication.getInstance().getPrefManager().getStoragePath());
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(shareIntent);
                }
                pendingResult.finish();
            }
        }.execute();
    }
}
