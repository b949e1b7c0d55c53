package unnamed;

import org.bouncycastle.math.raw.Nat;

public final class LongArrays {
    public static long[] create(int len) {
        return Nat.create64(len);
    }
}
