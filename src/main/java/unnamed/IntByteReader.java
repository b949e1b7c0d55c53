package unnamed;

import org.bouncycastle.util.Pack;

public final class IntByteReader {
    public static int readInt(byte[] bs, int off) {
        return Pack.littleEndianToInt(bs, off);
    }

    public static long readLong(byte[] bs, int off) {
        return Pack.littleEndianToLong(bs, off);
    }

    public static void writeInt(int n, byte[] bs, int off) {
        Pack.intToLittleEndian(n, bs, off);
    }

    public static void writeLong(long n, byte[] bs, int off) {
        Pack.longToLittleEndian(n, bs, off);
    }
}
