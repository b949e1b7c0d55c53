package unnamed;

import android.content.Context;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * Opens the push-message connection to the broker and subscribes to topics on it. The client is
 * connected as soon as it is created.
 */
public class MqttHelper {
    public MqttAndroidClient client;

    public MqttAndroidClient createClient(Context context, String serverUri, String clientId, String username, String password) {
        client = new MqttAndroidClient(context, serverUri, clientId);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(username);
        options.setPassword(password.toCharArray());
        options.setCleanSession(true);
        options.setAutomaticReconnect(false);
        try {
            client.connect(options);
        } catch (MqttException e) {
            e.printStackTrace();
        }
        return client;
    }

    public void subscribe(MqttAndroidClient client, String topic, int qos) throws MqttException {
        client.subscribe(topic, qos);
    }

    public void disconnect(MqttAndroidClient client) throws MqttException {
        client.disconnect();
    }
}
