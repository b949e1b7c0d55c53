package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Nat448;

public final class Sect409Arrays {
    public static long[] create() {
        return Nat448.create64();
    }

    public static boolean equals(long[] x, long[] y) {
        return Nat448.eq64(x, y);
    }

    public static boolean isOne(long[] x) {
        return Nat448.isOne64(x);
    }

    public static boolean isZero(long[] x) {
        return Nat448.isZero64(x);
    }

    public static BigInteger toBigInteger(long[] x) {
        return Nat448.toBigInteger64(x);
    }
}
