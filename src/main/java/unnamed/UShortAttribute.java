/*
 * Models an attribute with type code 7 holding one unsigned 16-bit value, built from raw bytes, a
 * ShortSource or an int, and serialized by the inherited encode.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class UShortAttribute extends Attribute {

    public UShortAttribute(byte headerSize, byte[] data)
            throws IOException {
        super((byte) 7);
        ByteArrayInputStream attrBAIS = new ByteArrayInputStream(data);
        DataInputStream attrDIS = new DataInputStream(attrBAIS);
        // Reads two bytes big-endian, e.g. 0x01 0x02 gives 258; shorter data throws EOFException.
        value = attrDIS.readUnsignedShort();
        attrDIS.close();
    }

    public UShortAttribute(ShortSource valueProvider) {
        super((byte) 7);
        value = valueProvider.readUShort();
    }

    public UShortAttribute(int value) {
        super((byte) 7);
        this.value = value;
    }

    @Override
    public byte[] toBytes() throws AttributeException {
        return encode();
    }
}
