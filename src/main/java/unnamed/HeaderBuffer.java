/*
 * Keeps a 32-byte array and reads and writes int and long fields in it at fixed offsets, with all
 * byte conversion delegated to IntByteReader. Several constants share a value (two of 28, two of
 * 24, two of 4, two of 0), so setters with different names can write the same slot that one getter
 * reads. One setter also zeros the tail of the array after its write.
 */
package unnamed;

public class HeaderBuffer {
   /**
    * Same value as OFFSET_28_B, so getIntAt28 reads back what either putIntAt28 or putIntAt28B
    * wrote.
    */
   public static final int OFFSET_28_A = 28;
   public static final int OFFSET_28_B = 28;
   public static final int OFFSET_4 = 4;
   public static final int OFFSET_5 = 5;
   public static final int OFFSET_2 = 2;
   public static final int OFFSET_20 = 20;
   public static final int OFFSET_1 = 1;
   public static final int OFFSET_16 = 16;
   public static final int OFFSET_3 = 3;
   public static final int OFFSET_24 = 24;
   public static final int OFFSET_0 = 0;
   public static final int OFFSET_24B = 24;
   public static final int OFFSET_4B = 4;
   public static final int OFFSET_6 = 6;
   public static final int OFFSET_0B = 0;

   /**
    * Every accessor uses an offset between 0 and 28 inside this fixed 32-byte array.
    */
   public final byte[] data = new byte[32];

   public HeaderBuffer() {
   }

   public HeaderBuffer(HeaderBuffer other) {
      // Copies other.data.length bytes, which is 32 because the final array is never replaced,
      // into this instance's own array, so later writes to either buffer do not affect the other.
      System.arraycopy(other.data, 0, this.data, 0, other.data.length);
   }

   public void putLong(long val) {
      IntByteReader.writeLong(val, data, 8);
   }

   public void putInt(int val) {
      IntByteReader.writeInt(val, data, OFFSET_16);
   }

   public int getIntAt28() {
      return IntByteReader.readInt(data, OFFSET_28_A);
   }

   public int getIntAt16() {
      return IntByteReader.readInt(data, OFFSET_16);
   }

   public long getLongAt8() {
      return IntByteReader.readLong(data, 8);
   }

   public void putIntAt28(int val) {
      IntByteReader.writeInt(val, data, OFFSET_28_B);
   }

   public int getIntAt0() {
      return IntByteReader.readInt(data, OFFSET_0);
   }

   public void putIntAt24(int val) {
      IntByteReader.writeInt(val, data, OFFSET_24);
   }

   public int getIntAt24() {
      return IntByteReader.readInt(data, OFFSET_24);
   }

   public void putIntAt16AndClear(int val) {
      IntByteReader.writeInt(val, data, OFFSET_16);
      // Zeros every byte from offset 20 to the end of the array, so getIntAt20 and getIntAt24 read
      // 0 afterwards until they are set again.
      ConstantTimeUtils.fill(data, OFFSET_20, data.length, (byte) 0);
   }

   public int getIntAt20() {
      return IntByteReader.readInt(data, OFFSET_20);
   }

   public void putIntAt0(int val) {
      IntByteReader.writeInt(val, data, OFFSET_0B);
   }

   public void putIntAt20(int value) {
      IntByteReader.writeInt(value, data, OFFSET_20);
   }

   public void putIntAt24B(int val) {
      IntByteReader.writeInt(val, data, OFFSET_24B);
   }

   public void putIntAt28B(int val) {
      IntByteReader.writeInt(val, data, OFFSET_28_B);
   }
}
