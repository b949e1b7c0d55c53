package unnamed;

import org.bouncycastle.math.raw.Nat224;

public final class FieldInts {
    public static int[] create() {
        return Nat224.create();
    }

    public static void copy(int[] x, int xOff, int[] z, int zOff) {
        Nat224.copy(x, xOff, z, zOff);
    }
}
