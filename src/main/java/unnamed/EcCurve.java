/*
 * Defines a prime-field curve whose coefficients a and b and the value q are fixed from hex
 * constants in the constructor. Field elements are held as seven 32-bit limbs through Bouncy
 * Castle's Nat224 and SecP224R1Field helpers. Points are made through createRawPoint.
 * createLookupTable packs a run of points into one flat int array, and its anonymous view returns
 * a point either by a constant-time scan or by direct indexing. Each instance owns its own
 * infinity point, and cloneCurve builds a fresh curve rather than copying any state.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.math.ec.custom.sec.SecP224R1Field;
import org.bouncycastle.math.raw.Nat224;
import org.bouncycastle.util.encoders.Hex;

public class EcCurve extends BaseCurve.PrimeCurve {

    public static final int COFACTOR = 2;

    public static final BigInteger ORDER = CurveFieldElement.MODULUS;

    public static final FieldElement[] BASE_POINTS = {new CurveFieldElement(CurveConstants.ONE)};

    /**
     * Built once per curve with null coordinates; getInfinity returns this same instance on every
     * call.
     */
    public EcCurvePoint infinity = new EcCurvePoint(this, null, null);

    public EcCurve() {
        super(ORDER);

        a = fromBigInteger(new BigInteger(1, Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFE")));
        b = fromBigInteger(new BigInteger(1, Hex.decode("B4050A850C04B3ABF54132565044B0B7D7BFD8BA270B39432355FFB4")));
        q = new BigInteger(1, Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFF16A2E0B8F03E13DD29455C5C2A3D"));

        one = BigInteger.valueOf(1L);

        // Coordinate system 2 is the only one supportsCoordinateSystem accepts, so the two must
        // stay in step.
        coord = 2;
    }

    public static FieldElement[] getBasePoints() {
        return BASE_POINTS;
    }

    @Override
    public boolean supportsCoordinateSystem(int coord) {
        return coord == 2;
    }

    @Override
    public FieldElement randomFieldElement(SecureRandom r) {
        int[] limbs = Nat224.create();
        SecP224R1Field.random(r, limbs);
        return new CurveFieldElement(limbs);
    }

    @Override
    public LookupTable createLookupTable(CurvePoint[] points, int off, int len) {

        // Seven 32-bit ints hold one 224-bit coordinate, the size of a Nat224 array, so each point
        // takes 14 ints, x first and then y. For len 3 the table has 42 ints, and point 2 sits at
        // 28 to 34 for x and at 35 to 41 for y.
        final int FE_INTS = 7;

        final int[] table = new int[len * FE_INTS * 2];
        {
            int pos = 0;
            for (int i = 0; i < len; ++i) {
                CurvePoint p = points[off + i];
                Nat224.copy(((CurveFieldElement)p.getRawX()).limbs, 0, table, pos);
                pos += FE_INTS;
                Nat224.copy(((CurveFieldElement)p.getRawY()).limbs, 0, table, pos);
                pos += FE_INTS;
            }
        }

        return new AbstractLookupTable() {

            @Override
            public int getSize() {
                return len;
            }

            @Override
            public CurvePoint lookup(int index) {
                int[] x = Nat224.create(), y = Nat224.create();
                int pos = 0;

                // Constant-time selection: every entry is read, only the matching one is kept
                for (int i = 0; i < len; ++i) {
                    // When i equals index, i ^ index is 0, so 0 - 1 = -1, and the shift keeps all
                    // ones; the entry is then XORed into the zeroed x and y. For i = 1 and index =
                    // 2, 3 - 1 = 2, which shifts to 0, so that entry adds nothing. An index
                    // outside 0..len-1 never matches and yields an all-zero point.
                    int MASK = ((i ^ index) - 1) >> 31;

                    for (int j = 0; j < FE_INTS; ++j) {
                        x[j] ^= table[pos + j] & MASK;
                        y[j] ^= table[pos + FE_INTS + j] & MASK;
                    }

                    pos += (FE_INTS * 2);
                }

                return createPoint(x, y);
            }

            @Override
            public CurvePoint lookupVar(int index) {
                int[] x = Nat224.create(), y = Nat224.create();
                // Reads only the chosen entry, so timing depends on index. An index outside
                // 0..len-1 runs off the table and throws ArrayIndexOutOfBoundsException.
                int pos = index * FE_INTS * 2;

                for (int j = 0; j < FE_INTS; ++j) {
                    x[j] = table[pos + j];
                    y[j] = table[pos + FE_INTS + j];
                }

                return createPoint(x, y);
            }

            private CurvePoint createPoint(int[] x, int[] y) {
                // Every point built from the table gets the shared static BASE_POINTS array as its
                // z values.
                return createRawPoint(new CurveFieldElement(x), new CurveFieldElement(y),
                    EcCurve.getBasePoints());
            }
        };
    }

    public BigInteger getOrder() {
        return q;
    }

    @Override
    public int getFieldSize() {
        return ORDER.bitLength();
    }

    @Override
    public BaseCurve cloneCurve() {
        return new EcCurve();
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x) {
        return new CurveFieldElement(x);
    }

    @Override
    public CurvePoint createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new EcCurvePoint(this, x, y, zs);
    }

    @Override
    public CurvePoint createRawPoint(FieldElement x, FieldElement y) {
        return new EcCurvePoint(this, x, y);
    }

    @Override
    public CurvePoint getInfinity() {
        return infinity;
    }

    @Override
    public FieldElement randomFieldElementMult(SecureRandom r) {
        int[] ks = Nat224.create();
        SecP224R1Field.randomMult(r, ks);
        return new CurveFieldElement(ks);
    }
}
