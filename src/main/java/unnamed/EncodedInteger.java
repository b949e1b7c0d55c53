package unnamed;

import java.io.IOException;
import java.math.BigInteger;
import org.bouncycastle.asn1.ASN1Integer;

public class EncodedInteger extends EncodableObject implements EncodedPrimitive {
    public final BigInteger value;

    public EncodedInteger(long value) {
        this.value = BigInteger.valueOf(value);
    }

    public static EncodedInteger fromObject(Object obj) {
        if (obj == null || obj instanceof EncodedInteger) {
            return (EncodedInteger) obj;
        }
        throw new IllegalArgumentException("illegal object in fromObject: " + obj.getClass().getName());
    }

    public BigInteger getValue() {
        return value;
    }

    @Override
    public EncodedPrimitive toPrimitive() {
        return this;
    }

    @Override
    public byte[] getEncoded() throws IOException {
        return new ASN1Integer(value).getEncoded();
    }
}
