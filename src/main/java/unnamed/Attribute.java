package unnamed;

/**
 * A typed attribute written as its type byte, a length byte and its value as an unsigned short.
 */
public abstract class Attribute {

    protected final byte type;
    protected int value;

    protected Attribute(byte type) {
        this.type = type;
    }

    public abstract byte[] toBytes() throws AttributeException;

    protected byte[] encode() throws AttributeException {
        if (value < 0 || value > 0xFFFF) {
            throw new AttributeException("Value out of range: " + value);
        }
        return new byte[] {type, 2, (byte) (value >> 8), (byte) value};
    }
}
