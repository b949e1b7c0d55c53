package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.custom.sec.SecP224K1Field;

public final class FieldArith {
    public static int[] fromBigInteger(BigInteger x) {
        return SecP224K1Field.fromBigInteger(x);
    }

    public static void add(int[] x, int[] y, int[] z) {
        SecP224K1Field.add(x, y, z);
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        SecP224K1Field.subtract(x, y, z);
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        SecP224K1Field.multiply(x, y, z);
    }

    public static void square(int[] x, int[] z) {
        SecP224K1Field.square(x, z);
    }

    public static void shiftLeft(int[] x, int n, int[] z) {
        SecP224K1Field.squareN(x, n, z);
    }

    public static void twice(int[] x, int[] z) {
        SecP224K1Field.twice(x, z);
    }

    public static void negate(int[] x, int[] z) {
        SecP224K1Field.negate(x, z);
    }

    public static void inverse(int[] x, int[] z) {
        SecP224K1Field.inv(x, z);
    }
}
