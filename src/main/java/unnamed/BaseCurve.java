package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public abstract class BaseCurve {
    public FieldElement a;
    public FieldElement b;
    public BigInteger q;
    public BigInteger one;
    public int coord;

    public abstract int getFieldSize();

    public abstract FieldElement fromBigInteger(BigInteger x);

    public abstract boolean supportsCoordinateSystem(int coord);

    public abstract FieldElement randomFieldElement(SecureRandom r);

    public abstract FieldElement randomFieldElementMult(SecureRandom r);

    public abstract LookupTable createLookupTable(CurvePoint[] points, int off, int len);

    public abstract BaseCurve cloneCurve();

    public abstract CurvePoint createRawPoint(FieldElement x, FieldElement y);

    public abstract CurvePoint createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs);

    public abstract CurvePoint getInfinity();

    public EcPoint decodePoint(byte[] encoded) {
        int size = (getFieldSize() + 7) / 8;
        if (encoded.length != 2 * size + 1 || encoded[0] != 0x04) {
            throw new IllegalArgumentException("Invalid point encoding" + (encoded.length > 0 ? " 0x" + Integer.toString(encoded[0], 16) : ""));
        }
        BigInteger x = new BigInteger(1, java.util.Arrays.copyOfRange(encoded, 1, 1 + size));
        BigInteger y = new BigInteger(1, java.util.Arrays.copyOfRange(encoded, 1 + size, encoded.length));
        return createRawPoint(fromBigInteger(x), fromBigInteger(y));
    }

    public abstract static class PrimeCurve extends BaseCurve {
        public final BigInteger order;

        public PrimeCurve(BigInteger order) {
            this.order = order;
        }
    }
}
