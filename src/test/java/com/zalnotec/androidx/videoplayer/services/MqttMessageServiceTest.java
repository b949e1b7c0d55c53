package com.zalnotec.androidx.videoplayer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.zalnotec.androidx.videoplayer.AppDriver;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MqttMessageServiceTest {
    // The stub config's mqtt_endpoint and the app's package.
    private static final String TOPIC = "purple/com.loottvpurple.main.purple";
    private Process broker;
    private String brokerUrl;

    /** Debian's mosquitto on a free port of this machine. */
    @Before
    public void startBroker() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Path config = Files.createTempFile("mosquitto", ".conf");
        Files.writeString(config, "listener " + port + " 127.0.0.1\nallow_anonymous true\n");
        config.toFile().deleteOnExit();
        broker = new ProcessBuilder("/usr/sbin/mosquitto", "-c", config.toString()).redirectErrorStream(true).start();
        for (int i = 0; i < 50; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        brokerUrl = "tcp://127.0.0.1:" + port;
        // The stub server's configs name this broker.
        System.setProperty("stub.mqtt.port", String.valueOf(port));
    }

    @After
    public void stopBroker() {
        System.clearProperty("stub.mqtt.port");
        broker.destroy();
    }

    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void aMessagePublishedAfterAPlainStartShowsAsTheAppsNotificationAndTicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The Paho client talks to its own service by binding to it, as on a device.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                Robolectric.setupService(MqttService.class).onBind(new Intent(app, MqttService.class)));
        AppDriver.server();
        MyApplication.getInstance().getPrefManager().setOnboardingCompleted(true);
        AppDriver.follow(AppDriver.launch(new Intent(app, SplashActivity.class)), 5000);
        // Android creates the services the launcher started.
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(MqttMessageService.class.getName()));
        Robolectric.buildService(MqttMessageService.class, started).create().startCommand(0, 1);
        settle(30);

        String message = "{\"status\":\"true\",\"payload\":\"{\\\"id\\\":\\\"7\\\",\\\"title\\\":\\\"Match tonight\\\","
                + "\\\"msg\\\":\\\"Kick-off at eight\\\",\\\"push\\\":\\\"true\\\",\\\"ticker\\\":\\\"true\\\"}\"}";
        MqttClient publisher = new MqttClient(brokerUrl, "publisher", new MemoryPersistence());
        publisher.connect();
        publisher.publish(TOPIC, new MqttMessage(Base64.encode(message.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
        publisher.disconnect();
        settle(30);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(7);
        assertEquals("Match tonight", shown.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(MyApplication.getInstance().getPrefManager().getNotificationsJson().contains("Match tonight"));
    }
}
