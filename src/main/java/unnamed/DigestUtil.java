package unnamed;

public final class DigestUtil {
    public static int bitsOfSecurity(EcCurve curve) {
        return curve.getFieldSize() / 2;
    }
}
