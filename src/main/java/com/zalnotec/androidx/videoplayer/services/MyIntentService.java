/*
 * Builds and posts a programme reminder notification for each intent handed to this IntentService
 * on its worker thread. It reads a bundle stored under "kkk" that carries a connection model, a
 * user id and a channel JSON string, and turns the JSON into a reminder model. showReminder passes
 * that model through showNotification and buildAndShowNotification, which wraps a launch intent in
 * a PendingIntent. sendNotification then posts the notification and also opens a dialog activity
 * carrying the same data. The fields connectionInfoModel and uid carry values from onHandleIntent
 * to sendNotification, and modelNotifications keeps the last reminder built while the instance
 * lives.
 */
package com.zalnotec.androidx.videoplayer.services;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.activities.DialogMessageActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;

import androidx.core.app.NotificationCompat;
import androidx.annotation.RequiresApi;

public class MyIntentService extends IntentService {
    /**
     * onHandleIntent compares the intent's action with these two strings to choose a handler, and
     * startFoo and startBaz set them.
     */
    public static final String ACTION_FOO = "com.iptvplayer.purple.player.services.action.FOO";
    public static final String ACTION_BAZ = "com.iptvplayer.purple.player.services.action.BAZ";

    public static final String EXTRA_PARAM1 = "com.iptvplayer.purple.player.services.extra.PARAM1";
    public static final String EXTRA_PARAM2 = "com.iptvplayer.purple.player.services.extra.PARAM2";
    public static final String TAG = "MyIntentService";
    public static volatile boolean running = true;
    public ConnectionInfoModel connectionInfoModel;
    /**
     * Holds -1 only until the first intent is handled, because Bundle.getLong returns 0 when the
     * "uid" key is absent.
     */
    public long uid = -1;
    public Context context;
    public NotificationManager notificationManager;
    public ModelNotifications modelNotifications;

    public MyIntentService() {
        super("MyIntentService");
    }

    /**
     * The intent built here carries no "kkk" bundle, so onHandleIntent reads an empty bundle and a
     * null channel JSON for it.
     */
    public static void startFoo(Context context, String param1, String param2) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_FOO);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    public static void startBaz(Context context, String param1, String param2) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_BAZ);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Keeps the service itself as the Context that the notification helpers use for resources,
        // system services and starting activities.
        context = this;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            Gson g = new Gson();
            final String action = intent.getAction();
            Bundle bundle = intent.getBundleExtra("kkk");
            // An empty bundle lets the getters below return null or 0 instead of failing on a
            // missing extra.
            if (bundle == null) bundle = new Bundle();
            connectionInfoModel = bundle.getParcelable("connectionInfoModel");
            uid = bundle.getLong("uid");
            String channelJson = bundle.getString("tmp");
            // Gson returns null for a null JSON string, so an intent without "tmp" reaches
            // showReminder with a null channel.
            LiveChannelModelforsc liveChannelModelforsc = g.fromJson(channelJson, LiveChannelModelforsc.class);
            // Runs for every non-null intent, whatever its action, and before the FOO/BAZ
            // dispatch.
            showReminder(liveChannelModelforsc);
            // Calling equals on the constant means a null action matches neither branch.
            if (ACTION_FOO.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleActionFoo(param1, param2);
            } else if (ACTION_BAZ.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleActionBaz(param1, param2);
            }


        }
    }


    public final void handleActionFoo(String param1, String param2) {
        // TODO: Handle action Foo
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public final void handleActionBaz(String param1, String param2) {
        // TODO: Handle action Baz
        throw new UnsupportedOperationException("Not yet implemented");

    }

    /**
     * TextUtils.isEmpty also treats a null message as empty. A notification is posted only when
     * imgbigicon is empty, which is always the case from showReminder because it passes "".
     */
    public void buildAndShowNotification(String title, String message, String timeStamp, Intent pushNotification, String imgUrl, NotificationManager notificationManager, String imgUrlsmall, String imgbigicon, ModelNotifications modelNotifications, LiveChannelModelforsc liveChannelModelforsc) {
        // If the notification message is empty, we don't process anything.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // setFlags replaces any flags set earlier, so the intent ends with only these two.
        pushNotification.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent ;
        // From API 31 a PendingIntent must declare whether it is mutable, so this branch adds
        // FLAG_MUTABLE.
        if (Build.VERSION.SDK_INT >= 31) {
            // With request code 0 and FLAG_UPDATE_CURRENT, each reminder reuses the same
            // PendingIntent and replaces its extras.
            pendingIntent= PendingIntent.getActivity(context,  0, pushNotification, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        }else{

            pendingIntent = PendingIntent.getActivity(context,0, pushNotification, PendingIntent.FLAG_UPDATE_CURRENT);

        }


        // The channel id must match the "admin_channel" channel created in
        // createNotificationChannel and sendNotification, since on API 26+ a notification on a
        // missing channel is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "admin_channel");

        final String packageName = context.getPackageName();
        Uri defaultSoundUri = Uri.parse("android.resource://" + packageName + "/raw/" + "notification");
        if (TextUtils.isEmpty(imgbigicon)) {
            sendNotification(notificationBuilder, R.mipmap.ic_launcher, title, message, timeStamp,
                    pendingIntent, defaultSoundUri, notificationManager,
                    imgUrlsmall, modelNotifications, liveChannelModelforsc
            );
            // Plays the "notification1" raw resource once the notification has been handed to
            // sendNotification.
            playNotificationSound();
        }
    }

    /**
     * Supplies an empty timestamp and an empty imgUrl, and passes bigimageurl through as
     * imgbigicon, which decides in buildAndShowNotification whether anything is posted.
     */
    @SuppressLint("WrongConstant")
    public final void showNotification(Context context, String title, String body, Intent intent, NotificationManager notificationManager, String imageUrl, String bigimageurl, ModelNotifications modelNotifications, LiveChannelModelforsc liveChannelModelforsc) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        String timestamp = "";
        buildAndShowNotification(title, body, timestamp, intent, "", notificationManager, imageUrl, bigimageurl, modelNotifications, liveChannelModelforsc);
    }

    /**
     * Uses the programme title as the notification title and a fixed start message. The model is
     * flagged as a reminder, so the dialog activity receives it that way.
     */
    public final void showReminder(LiveChannelModelforsc liveChannelModelforsc) {
        try {

            ModelNotifications modelNotificationList = new ModelNotifications.Builder()
                    .withIsremainder(true)
                    .withMsg("Your Reminder Show Started")
                    .withTitle(liveChannelModelforsc.getProgramme_title())
                    .build();

            modelNotifications = modelNotificationList;
        } catch (Exception e) {
            // no reminder model could be built; an earlier one is shown if present
        }
        // Channels exist only from API 26, and the channel has to be registered before a
        // notification is posted to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        if (modelNotifications != null) {
            String title = modelNotifications.getTitle();
            String msg = modelNotifications.getMsg();
            String img_url = modelNotifications.getImgUrl();
            // Opens SplashActivity when tapped.
            showNotification(
                    getApplicationContext(),
                    title,
                    msg,
                    new Intent(getApplicationContext(), SplashActivity.class),
                    notificationManager,
                    img_url,
                    "",
                    modelNotifications,
                    liveChannelModelforsc
            );
        }
    }

    /**
     * Any failure, including a null Ringtone from getRingtone, is caught and printed, so the sound
     * cannot interrupt the reminder flow.
     */
    public void playNotificationSound() {
        try {
            final String packageName = context.getPackageName();
            Uri defaultSoundUri = Uri.parse("android.resource://" + packageName + "/raw/" + "notification1");
            Ringtone r = RingtoneManager.getRingtone(context, defaultSoundUri);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the channel only through the notificationManager field and does nothing while that
     * field is null.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void createNotificationChannel() {
        CharSequence name = getString(R.string.notifications_channel_name);
        String description = getString(R.string.notifications_channel_description);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel("admin_channel", name, importance);
        mChannel.setDescription(description);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.WHITE);
        mChannel.enableVibration(true);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(mChannel);
        }
    }


    /**
     * Ignores the notificationManager argument and fetches the system NotificationManager itself.
     * setDefaults(1) is DEFAULT_SOUND and setPriority(2) is PRIORITY_MAX. The icon argument is
     * decoded as the large icon, while the small icon is fixed.
     */
    public final void sendNotification(NotificationCompat.Builder mBuilder, int icon, String title, String body, String timeStamp, PendingIntent resultPendingIntent, Uri alarmSound, NotificationManager notificationManager, String imgUrlsmall, ModelNotifications modelNotifications, LiveChannelModelforsc liveChannelModelforsc) {
        try {
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.bigText(body);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mBuilder.setTicker(title)
                    .setWhen(0L)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setVibrate(new long[]{100L, 100L})
                    .setContentIntent(resultPendingIntent)
                    .setStyle(bigStyle)
                    .setDefaults(1)
                    .setColor(context.getResources().getColor(R.color.black))
                    .setSmallIcon(R.drawable.ic_notifications_black_24dp)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon))
                    .setContentText(body);

            // Registers the "admin_channel" channel again just before posting, so the notification
            // has a channel even when createNotificationChannel did nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder.setPriority(2);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build();
                CharSequence name = context.getString(R.string.notifications_channel_name);
                String description = context.getString(R.string.notifications_channel_description);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel("admin_channel", name, importance);
                // Configure the notification channel.
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.setDescription(description);
                mChannel.enableVibration(true);
                mNotificationManager.createNotificationChannel(mChannel);
            }

            // The fixed id 100 makes each new reminder replace the one already showing instead of
            // stacking.
            mNotificationManager.notify(100, mBuilder.build());

            // After posting, it also opens DialogMessageActivity directly. FLAG_ACTIVITY_NEW_TASK
            // is required because startActivity is called from a service context.
            Intent intent = new Intent(context, DialogMessageActivity.class);

            Gson g = new Gson();
            // Both models travel as JSON strings, while connectionInfoModel, read with
            // getParcelable, travels as a Parcelable.
            String modelNotificationstxt = g.toJson(modelNotifications);
            String channelJson = g.toJson(liveChannelModelforsc);
            intent.putExtra("noti", modelNotificationstxt);
            intent.putExtra("liveChannelModelforscstr", channelJson);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("uid", uid);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Exception ignored) {
        }

    }
}
