/*
 * Represents a packet of type 14 with an empty variable header, no message id and zero header
 * flags. Both constructors build the same message.
 */
package unnamed;

import java.io.IOException;

public class DisconnectMessage  extends MqttPacket{
    public static final String TYPE_NAME = "Disc";

    public DisconnectMessage() {
        super((byte) 14);
    }

    @Override
    public byte[] getVariableHeader() throws MqttPacketException {
        return new byte[0];
    }

    @Override
    public String getName() {
        return TYPE_NAME;
    }

    @Override
    public boolean isMessageIdRequired() {
        return false;
    }

    @Override
    public byte getHeaderFlags() {
        return 0;
    }
    /**
     * Creates the message from received data; the data is not read.
     */
    public DisconnectMessage(byte header, byte[] data) throws IOException {
        // The header and data arguments are ignored.
        super((byte) 14);
    }
}
