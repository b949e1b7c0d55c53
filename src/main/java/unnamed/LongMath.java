package unnamed;

import com.google.common.primitives.Ints;

/**
 * Arithmetic on longs that saturates instead of overflowing.
 */
public final class LongMath {

    private LongMath() {
    }

    /**
     * Returns the int nearest to value: Integer.MAX_VALUE or Integer.MIN_VALUE when it is out of
     * range.
     */
    public static int saturatedCast(long value) {
        return Ints.saturatedCast(value);
    }
}
