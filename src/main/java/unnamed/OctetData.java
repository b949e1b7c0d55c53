package unnamed;

import java.io.IOException;
import org.bouncycastle.asn1.DEROctetString;

public abstract class OctetData extends EncodableObject implements EncodedPrimitive {
    public final byte[] octets;

    public OctetData(byte[] octets) {
        this.octets = octets;
    }

    public static OctetData fromObject(Object obj) {
        if (obj == null || obj instanceof OctetData) {
            return (OctetData) obj;
        }
        throw new IllegalArgumentException("illegal object in fromObject: " + obj.getClass().getName());
    }

    public byte[] getOctets() {
        return ArrayUtils.clone(octets);
    }

    @Override
    public EncodedPrimitive toPrimitive() {
        return this;
    }

    @Override
    public byte[] getEncoded() throws IOException {
        return new DEROctetString(octets).getEncoded();
    }
}
