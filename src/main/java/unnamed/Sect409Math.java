package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.custom.sec.SecT409Field;
import org.bouncycastle.math.raw.Nat448;

public final class Sect409Math {
    public static long[] fromBigInteger(BigInteger x) {
        return SecT409Field.fromBigInteger(x);
    }

    public static void add(long[] x, long[] y, long[] z) {
        SecT409Field.add(x, y, z);
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        SecT409Field.multiply(x, y, z);
    }

    public static void multiplyWide(long[] x, long[] y, long[] zz) {
        SecT409Field.multiplyAddToExt(x, y, zz);
    }

    public static void squareWide(long[] x, long[] zz) {
        SecT409Field.squareAddToExt(x, zz);
    }

    public static void reduceWide(long[] xx, long[] z) {
        SecT409Field.reduce(xx, z);
    }

    public static void square(long[] x, long[] z) {
        SecT409Field.square(x, z);
    }

    public static void squareRepeated(long[] x, int n, long[] z) {
        SecT409Field.squareN(x, n, z);
    }

    public static void sqrt(long[] x, long[] z) {
        SecT409Field.sqrt(x, z);
    }

    public static void squareRoot(long[] x, long[] z) {
        SecT409Field.sqrt(x, z);
    }

    public static void invert(long[] x, long[] z) {
        SecT409Field.invert(x, z);
    }

    public static void twice(long[] x, long[] z) {
        // In characteristic 2, x + x is zero.
        java.util.Arrays.fill(z, 0L);
    }

    public static int bitLength(long[] x) {
        return Nat448.toBigInteger64(x).bitLength();
    }
}
