package unnamed;

import org.bouncycastle.util.Arrays;

public final class ConstantTimeUtils {
    public static int[] copy(int[] data) {
        return Arrays.clone(data);
    }

    public static byte[] copy(byte[] data) {
        return Arrays.clone(data);
    }

    public static byte[] copyOf(byte[] data) {
        return Arrays.clone(data);
    }

    public static int hashRange(int[] data, int off, int len) {
        return Arrays.hashCode(data, off, len);
    }

    public static int hashRange(long[] data, int off, int len) {
        return Arrays.hashCode(data, off, len);
    }

    public static int arrayHashCode(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static boolean equals(byte[] a, byte[] b) {
        return Arrays.constantTimeAreEqual(a, b);
    }

    public static boolean areEqual(byte[] a, byte[] b) {
        return Arrays.areEqual(a, b);
    }

    public static byte[] concat(byte[] a, byte[] b) {
        return Arrays.concatenate(a, b);
    }

    public static void wipe(byte[] data) {
        Arrays.fill(data, (byte) 0);
    }

    public static void fill(byte[] data, int from, int to, byte value) {
        Arrays.fill(data, from, to, value);
    }
}
