package unnamed;

import java.io.IOException;

public final class Asn1Factory {
    public static Asn1Primitive createPrimitive(byte[] bytes) throws IOException {
        return AbstractOctetString.ASN1_OCTET_STRING.fromByteArray(bytes);
    }
}
