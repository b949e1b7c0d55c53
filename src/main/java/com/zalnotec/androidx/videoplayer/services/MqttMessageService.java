/*
 * Polls an MQTT broker on a fixed schedule and turns received messages into system notifications.
 * A Timer fires every five minutes and posts connectMqtt to a handler, which builds a new client
 * from AppStartupConfig values. On connectComplete it subscribes to a base topic and a per-user
 * subtopic, then schedules a disconnect five seconds later, so each poll is a short session. Each
 * incoming payload is decoded, parsed as JSON into a ModelNotifications, and saved to preferences.
 * A background task then checks the id against ContentRepository and shows the notification only
 * if that id has not been stored; displayNotification stores the id afterwards.
 */
package com.zalnotec.androidx.videoplayer.services;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.google.gson.Gson;
import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.database.ContentRepository;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.NotificationidstoreModel;

import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONObject;

import unnamed.AppStartupConfig;
import unnamed.BackgroundTask;
import androidx.annotation.RequiresApi;
import unnamed.MqttHelper;
import androidx.annotation.NonNull;
import unnamed.NotificationHelper;
import unnamed.PayloadDecoder;

public class MqttMessageService extends Service {
    public static final String TAG = "MqttMessageService";
    public static final String CHANNEL_ID = "admin_channel";
    /**
     * Delay between connectComplete and the disconnect done by subscribeRunnable.
     */
    public static final long RETRY_DELAY_MS = 5000;
    /**
     * 300000 ms is five minutes between polls.
     */
    public static final long POLL_INTERVAL_MS = 300000;
    public MqttHelper mqttHelper;
    public MqttAndroidClient mqttClient;
    public NotificationManager notificationManager;
    public NotificationHelper notificationHelper;
    /**
     * Written in the background task's doInBackground and read in its onPostExecute to decide
     * whether to show the notification.
     */
    public boolean alreadyShown = false;
    /**
     * Holds the most recently parsed notification; it is not cleared between messages.
     */
    public ModelNotifications modelNotifications;
    public Handler reconnectHandler;
    public Runnable subscribeRunnable;
    public Timer pollTimer = null;
    /**
     * Created during field initialisation, so it binds to the thread that builds the service (the
     * main thread); connectMqtt therefore runs there, not on the Timer thread.
     */
    public Handler timerHandler = new Handler();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start requests carry no work; polling is begun from onCreate.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        reconnectHandler = new Handler();
        // Disconnects the current client if one exists; connectComplete posts it with a delay, and
        // onDestroy runs it directly.
        subscribeRunnable = new Runnable() {
            @Override
            public void run() {
                if (mqttHelper != null && mqttClient != null) {
                    try {
                        mqttHelper.disconnect(mqttClient);
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        schedulePolling();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending post and then running it immediately disconnects now instead of
        // after the delay.
        reconnectHandler.removeCallbacks(subscribeRunnable);
        subscribeRunnable.run();
        if (pollTimer != null) {
            // Stops further PollTask runs.
            pollTimer.cancel();
        }
    }

    /**
     * Notification channels exist only from API 26; creating one again with the same CHANNEL_ID
     * does not add a duplicate.
     */
    @RequiresApi(api = 26)
    public final void createNotificationChannel() {
        CharSequence name = getString(R.string.notifications_channel_name);
        String description = getString(R.string.notifications_channel_description);
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);
        notificationChannel.setDescription(description);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.WHITE);
        notificationChannel.enableVibration(true);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public final void schedulePolling() {
        if (pollTimer != null) {
            pollTimer.cancel();
        } else {
            pollTimer = new Timer();
        }
        // An initial delay of 0 makes the first poll happen at once, followed by one every
        // POLL_INTERVAL_MS at a fixed rate.
        pollTimer.scheduleAtFixedRate(new PollTask(), 0, POLL_INTERVAL_MS);
    }

    public class PollTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask runs on the Timer's own thread; posting hands connectMqtt to
            // timerHandler's thread.
            timerHandler.post(() -> connectMqtt());
        }
    }

    public final void connectMqtt() {
        alreadyShown = false;
        // An empty lastValue means no client is created for this poll.
        if (!AppStartupConfig.lastValue.equals("")) {
            // A new helper and client replace the fields on every poll.
            mqttHelper = new MqttHelper();
            mqttClient = mqttHelper.createClient(getApplicationContext(), AppStartupConfig.lastValue, AppStartupConfig.startupPlaceholder, "app_startup_placeholder", "app_startup_placeholder");

            mqttClient.setCallback(new MqttCallbackExtended() {
                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }

                @Override
                public void connectComplete(boolean isSuccess, String message) {
                    // Subscriptions use QoS 1 and happen only while the helper's client reports
                    // connected; the delayed disconnect below is scheduled either way.
                    if (mqttHelper.client.isConnected()) {
                        if (AppStartupConfig.cachedValue != null) {
                            if (!AppStartupConfig.cachedValue.isEmpty()) {
                                try {
                                    mqttHelper.subscribe(mqttClient, AppStartupConfig.cachedValue, 1);
                                    if (MyApplication.getInstance().getPrefManager().getUserId() != null) {
                                        if (!MyApplication.getInstance().getPrefManager().getUserId().equals("")) {
                                            // Per-user topic, e.g. cachedValue "news" and user id
                                            // "42" give "news/42".
                                            final String myId = AppStartupConfig.cachedValue + "/" + MyApplication.getInstance().getPrefManager().getUserId();
                                            mqttHelper.subscribe(mqttClient, myId, 1);
                                        }
                                    }
                                } catch (MqttException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // Removing before posting keeps at most one disconnect pending, timed from the
                    // latest connectComplete.
                    reconnectHandler.removeCallbacks(subscribeRunnable);
                    reconnectHandler.postDelayed(subscribeRunnable, RETRY_DELAY_MS);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) throws Exception {
                    // Payload bytes are turned into a String with the platform default charset
                    // before decoding.
                    onMessageReceived(topic, new String(message.getPayload()));
                }

                @Override
                public void connectionLost(Throwable exception) {
                }
            });
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void onMessageReceived(@NonNull String topic, @NonNull String jsonMsg) {
        try {
            // The decoded bytes are read as UTF-8 JSON; an empty result skips parsing.
            byte[] bytes = PayloadDecoder.decode(jsonMsg);
            String jsonString = new String(bytes, StandardCharsets.UTF_8);
            if (jsonString.length() > 0) {
                JSONObject jsonObject = new JSONObject(jsonString);
                String status = "";
                if (jsonObject.has("status")) {
                    status = jsonObject.getString("status");
                }
                // Only the string "true" is accepted; a missing status stays "" and nothing is
                // parsed.
                if (status.equals("true")) {
                    if (jsonObject.has("payload")) {
                        // The payload field holds JSON as a string, so it is parsed a second time.
                        JSONObject payloadObject = new JSONObject(jsonObject.getString("payload"));

                        String id = "";
                        String title = "";
                        String msg = "";
                        String isimage = "";
                        String isvideo = "";
                        String img_url = "";
                        String vdo_url = "";
                        String popup = "";
                        String push = "";
                        String ticker = "";
                        // Each field keeps its "" default when the key is absent.
                        try {
                            if (payloadObject.has("id")) {
                                id = payloadObject.getString("id");
                            }
                            if (payloadObject.has("title")) {
                                title = payloadObject.getString("title");
                            }
                            if (payloadObject.has("msg")) {
                                msg = payloadObject.getString("msg");
                            }
                            if (payloadObject.has("isimage")) {
                                isimage = payloadObject.getString("isimage");
                            }
                            if (payloadObject.has("isvideo")) {
                                isvideo = payloadObject.getString("isvideo");
                            }
                            if (payloadObject.has("img_url")) {
                                img_url = payloadObject.getString("img_url");
                            }
                            if (payloadObject.has("vdo_url")) {
                                vdo_url = payloadObject.getString("vdo_url");
                            }
                            if (payloadObject.has("popup")) {
                                popup = payloadObject.getString("popup");
                            }
                            if (payloadObject.has("push")) {
                                push = payloadObject.getString("push");
                            }
                            if (payloadObject.has("ticker")) {
                                ticker = payloadObject.getString("ticker");
                            }
                            modelNotifications = new ModelNotifications.Builder().withIsremainder(false).withId(id).withIspush(push).withIsvideo(isvideo).withvdo_url(vdo_url).withImgUrl(img_url).withIsimage(isimage).withMsg(msg).withPopup(popup).withTicker(ticker).withTitle(title).build();
                        } catch (Exception npe) {
                            npe.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Makes sure the channel exists before any notification is posted on API 26 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        if (modelNotifications != null) {
            Gson gson = new Gson();
            String jsonData = gson.toJson(modelNotifications);
            // The last notification is stored even when the duplicate check below later suppresses
            // it.
            MyApplication.getInstance().getPrefManager().setLastNotification(jsonData);
            new BackgroundTask<Void, Void>() {

                @Override
                public Void doInBackground(Void... params) {
                    long longNotId;
                    alreadyShown = false;
                    // The id must be numeric text, since Long.parseLong is applied to it.
                    longNotId = ContentRepository.init(getApplicationContext()).getNotificationId(Long.parseLong(modelNotifications.getId()));
                    // Counts as already shown only when the lookup returns the same nonzero id;
                    // e.g. stored id 17 and incoming "17" give 17 == 17, so the notification is
                    // skipped, while id 0 is never treated as shown.
                    if (longNotId == Long.parseLong(modelNotifications.getId())) {
                        if (longNotId != 0) {
                            alreadyShown = true;
                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    // Uses the flag computed in doInBackground.
                    if (!alreadyShown) {
                        String title = modelNotifications.getTitle();
                        String body = modelNotifications.getMsg();
                        String imgUrl = modelNotifications.getImgUrl();
                        // When isimage is "true", the image URL is passed as both the small and
                        // the big image; otherwise the big image is empty.
                        if (modelNotifications.getIsimage().equals("true")) {
                            displayNotification(getApplicationContext(), title, body, new Intent(getApplicationContext(), SplashActivity.class), notificationManager, imgUrl, imgUrl, modelNotifications);
                        } else {
                            displayNotification(getApplicationContext(), title, body, new Intent(getApplicationContext(), SplashActivity.class), notificationManager, imgUrl, "", modelNotifications);
                        }
                    }
                }
            }.execute();
        }
    }

    @SuppressLint({"WrongConstant", "StaticFieldLeak"})
    public final void displayNotification(Context context, String title, String message, Intent intent, NotificationManager notificationManager, String imageUrlsmall, String imgbigicon, ModelNotifications modelNotifications) {
        notificationHelper = new NotificationHelper(context);
        // A service context needs FLAG_ACTIVITY_NEW_TASK to start an activity; CLEAR_TASK makes
        // the splash screen start a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationHelper.showNotification(title, message, "", intent, "", notificationManager, imageUrlsmall, imgbigicon, modelNotifications);
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                NotificationidstoreModel notificationidstoreModel = new NotificationidstoreModel();
                // Storing the id is what makes later messages with the same id count as already
                // shown.
                notificationidstoreModel.setNotificationid(Long.parseLong(modelNotifications.getId()));
                ContentRepository.init(context).saveNotification(notificationidstoreModel);
                return null;
            }

        }.execute();
        // Id "1" is also saved through the preference manager.
        if (modelNotifications.getId().equals("1")) {
            MyApplication.getInstance().getPrefManager().saveNotificationId(modelNotifications.getId());
        }
    }
}
