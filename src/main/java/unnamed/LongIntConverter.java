package unnamed;

public final class LongIntConverter {
    public static void intsToLongs(long[] dst, int[] src) {
        for (int i = 0; i < dst.length && 2 * i < src.length; i++) {
            long low = src[2 * i] & 0xFFFFFFFFL;
            long high = 2 * i + 1 < src.length ? src[2 * i + 1] & 0xFFFFFFFFL : 0L;
            dst[i] = low | (high << 32);
        }
    }

    public static void longsToInts(int[] dst, long[] src) {
        for (int i = 0; i < dst.length && i / 2 < src.length; i++) {
            dst[i] = (int) (src[i / 2] >>> (32 * (i & 1)));
        }
    }
}
