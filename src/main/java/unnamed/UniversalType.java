package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public abstract class UniversalType {
    public final Class<?> javaClass;
    public final int tagNumber;

    public UniversalType(Class<?> javaClass, int tagNumber) {
        this.javaClass = javaClass;
        this.tagNumber = tagNumber;
    }

    public abstract Asn1Primitive build(Asn1InputStream stream);

    public Asn1Primitive fromByteArray(byte[] bytes) throws IOException {
        if (bytes.length < 2 || (bytes[0] & 0x1F) != tagNumber) {
            throw new IOException("unexpected tag in encoding");
        }
        int pos = 1;
        int length = bytes[pos++] & 0xFF;
        if (length > 127) {
            int size = length & 0x7F;
            if (size > 4 || size > bytes.length - pos) {
                throw new IOException("corrupted stream - invalid length");
            }
            length = 0;
            for (int i = 0; i < size; i++) {
                length = (length << 8) | (bytes[pos++] & 0xFF);
            }
        }
        if (pos + length != bytes.length) {
            throw new IOException("corrupted stream - length mismatch");
        }
        return build(new Asn1InputStream(new ByteArrayInputStream(bytes, pos, length)));
    }

    public Asn1Primitive getTagged(Asn1TaggedObject taggedObject, boolean explicit) {
        Asn1Primitive base = taggedObject.getBaseObject().getObject();
        // Implicitly tagged contents are held as raw octets and are rebuilt as this type.
        if (!explicit && base instanceof AbstractOctetString) {
            base = build(new Asn1InputStream(new ByteArrayInputStream(((AbstractOctetString) base).getOctets())));
        }
        if (!javaClass.isInstance(base)) {
            throw new IllegalArgumentException("unexpected object in tagged object: " + base.getClass().getName());
        }
        return base;
    }
}
