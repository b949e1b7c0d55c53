package unnamed;

public final class AsnHelper {
    public static Asn1Element getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1Element) {
            return (Asn1Element) obj;
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }
}
