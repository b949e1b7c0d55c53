package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public abstract class MqttPacket {
    public final byte type;
    public int messageId;
    public boolean duplicate;

    public MqttPacket(byte type) {
        this.type = type;
    }

    public abstract byte[] getVariableHeader() throws MqttPacketException;

    public abstract byte getHeaderFlags();

    public byte[] getPayload() throws MqttPacketException {
        return new byte[0];
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public boolean isMessageIdRequired() {
        return true;
    }

    public boolean isRetryable() {
        return false;
    }

    public static String readUtf8(DataInputStream input) throws IOException {
        byte[] data = new byte[input.readUnsignedShort()];
        input.readFully(data);
        return new String(data, StandardCharsets.UTF_8);
    }

    public static void writeUtf8(DataOutputStream output, String value) throws IOException {
        byte[] data = value.getBytes(StandardCharsets.UTF_8);
        output.writeShort(data.length);
        output.write(data);
    }
}
