/*
 * Models a subscribe packet of type 8 holding parallel arrays of names and qos levels, with
 * nameCount giving how many entries are in use. It is built either by parsing received bytes (a
 * message id, then pairs of a name read by readUtf8 and a qos byte) or from caller arrays checked
 * for equal length and valid qos. Serialisation writes the message id as the variable header and
 * the first nameCount pairs as the payload.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class SubscribeMessage extends MqttPacket{
    public String[] names;

    public int[] qos;

    // number of entries
    public int nameCount;


    public SubscribeMessage(byte header, byte[] data) throws IOException {
        super((byte) 8);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
        this.messageId  = dataInputStream.readUnsignedShort();
        this.nameCount 	= 0;
        // Room for ten entries. Reading stops at the first exception, whether from the end of the
        // data or from a full array.
        this.names = new String[10];
        this.qos = new int[10];
        byte batchNum = 0;
        boolean loop = false;
        // read entries until the data runs out
        while (!loop) {
            try {
                names[nameCount] = readUtf8(dataInputStream);
                batchNum = dataInputStream.readByte();
                // nameCount advances only after both the name and its qos byte are read, so a
                // trailing name with no qos byte is not counted.
                qos[nameCount++] = batchNum;
            } catch (Exception e) {
                loop = true;
            }
        }
        dataInputStream.close();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(super.toString());
        stringBuffer.append(" names:").append('[');
        // Only the first nameCount entries are listed, e.g. names:["a", "b"] qos:[0, 1].
        for (int i = 0; i < nameCount; i++)
        {
            if (i > 0) {
                stringBuffer.append(", ");
            }
            stringBuffer.append("\"").append(names[i]).append("\"");
        }
        stringBuffer.append("]");
        stringBuffer.append(" qos:").append('[');
        for (int i = 0; i < nameCount; i++)
        {
            if (i > 0) {
                stringBuffer.append(", ");
            }
            stringBuffer.append(qos[i]);
        }
        stringBuffer.append("]");
        return stringBuffer.toString();
    }
    @Override
    public byte[]  getVariableHeader() throws MqttPacketException {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            // Writes the low 16 bits of messageId, big-endian.
            dos.writeShort(this.messageId);
            dos.flush();
            return baos.toByteArray();
        } catch (IOException e) {
            throw new MqttPacketException(e);
        }
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public byte getHeaderFlags() {
        // Bit value 8 marks a duplicate and 2 is always set, so the flags are 0x0A for a duplicate
        // and 0x02 otherwise.
        return (byte)((this.duplicate ? 8 : 0) | 2);
    }



    @Override
    public byte[] getPayload() throws MqttPacketException {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            // Writes the first nameCount entries, each name followed by a one-byte qos.
            for (int i = 0; i < this.nameCount; i++) {
                writeUtf8(dos, this.names[i]);
                dos.writeByte(this.qos[i]);
            }

            dos.flush();
            return baos.toByteArray();
        } catch (IOException e) {
            throw new MqttPacketException(e);
        }
    }



    /** Creates a new SubscribeMessage. */
    public SubscribeMessage(String[] argNames, int[] argQos) {
        super((byte) 8);
        // The caller's arrays are stored, not copied, so later changes to them alter this message.
        this.names = argNames;
        this.qos = argQos;
        this.nameCount = argNames.length;
        if (argNames.length != argQos.length) {
            throw new IllegalArgumentException();
        }

        // validateQos throws IllegalArgumentException for any qos outside 0 to 2.
        for (int i = 0; i < argQos.length; i++) {
            MqttMessage.validateQos(argQos[i]);
        }
    }

}
