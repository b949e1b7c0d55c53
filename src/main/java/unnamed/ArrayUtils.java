package unnamed;

import org.bouncycastle.util.Arrays;

public final class ArrayUtils {
    public static byte[] clone(byte[] data) {
        return Arrays.clone(data);
    }

    public static byte[] copyOf(byte[] data) {
        return Arrays.clone(data);
    }

    public static boolean areEqual(byte[] a, byte[] b) {
        return Arrays.areEqual(a, b);
    }

    public static int hashCode(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static byte[] concatenate(byte[] a, byte[] b, byte[] c) {
        return Arrays.concatenate(a, b, c);
    }

    public static byte[] encode(byte[] a, byte[] b, byte[] c, byte[] d) {
        return Arrays.concatenate(a, b, c, d);
    }

    public static void fill(boolean[] array, int from, int to, boolean value) {
        java.util.Arrays.fill(array, from, to, value);
    }
}
