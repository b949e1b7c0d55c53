package unnamed;

public class MqttPacketException extends Exception {
    public MqttPacketException(Throwable cause) {
        super(cause);
    }
}
