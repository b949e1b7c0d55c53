package unnamed;

import java.math.BigInteger;

public final class Nat224 {
    public static int[] create() {
        return org.bouncycastle.math.raw.Nat224.create();
    }

    public static boolean areEqual(int[] x, int[] y) {
        return org.bouncycastle.math.raw.Nat224.eq(x, y);
    }

    public static int getBit(int[] x, int bit) {
        return org.bouncycastle.math.raw.Nat224.getBit(x, bit);
    }

    public static boolean isOne(int[] x) {
        return org.bouncycastle.math.raw.Nat224.isOne(x);
    }

    public static boolean isZero(int[] x) {
        return org.bouncycastle.math.raw.Nat224.isZero(x);
    }

    public static BigInteger toBigInteger(int[] x) {
        return org.bouncycastle.math.raw.Nat224.toBigInteger(x);
    }
}
