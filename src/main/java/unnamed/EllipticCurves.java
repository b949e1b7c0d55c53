package unnamed;

import java.security.spec.ECFieldFp;
import java.security.spec.EllipticCurve;

public final class EllipticCurves {
    public enum PointFormatType {
        UNCOMPRESSED,
        COMPRESSED
    }

    public static int encodingSizeInBytes(EllipticCurve curve, PointFormatType format) {
        int coordinateSize = (((ECFieldFp) curve.getField()).getP().bitLength() + 7) / 8;
        return format == PointFormatType.COMPRESSED ? coordinateSize + 1 : 2 * coordinateSize + 1;
    }
}
