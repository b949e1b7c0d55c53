/*
 * Protects bytes with repeated first-order Hadamard codewords. Each byte becomes a 128-bit
 * codeword whose pattern is chosen by the low seven bits and complemented by bit 7, and that
 * codeword is stored copyCount times. Decoding counts the set bits over the copies, applies a
 * 128-point Walsh–Hadamard transform and takes the entry of largest magnitude: its index gives the
 * low seven bits and its sign gives bit 7. Blocks move to and from longs through LongIntConverter,
 * four ints per block.
 */
package unnamed;

public class HadamardCodec {

    public static int lowBitMask(int value) {
        // Returns 0xFFFFFFFF if (value & 1) == 1, else 0x00000000
        return -(value & 1);
    }

    /**
     * Bit p (0–127) of a codeword sits in words[p / 32] at bit p % 32.
     */
    public static class Block {
        public int[] words;
        public int[] buffer;

        public Block() {
            this.words = new int[4];
            this.buffer = new int[16];
        }
    }

    /**
     * The strict comparison keeps the earliest index on ties, and an all-zero array yields 0.
     * Example: a peak of +192 at index 5 returns 128 | 5 = 133, while -192 there returns 5.
     */
    public static int findPeakIndex(int[] array) {
        int finalIdx = 0;
        int finalSign = 0; // Boolean
        int currentMaxVal = 0; // stores actual array value with highest magnitude
        int finalMagnitude = 0;

        for (int i = 0; i < 128; i++) {
            int val = array[i];
            // mask is all ones for positive values, zero otherwise
            boolean posMask = val > 0;
            int mask = -(posMask ? 1 : 0);
            int mag = (mask & val) | (~mask & -val);

            boolean isGreater = mag > finalMagnitude;
            
            currentMaxVal = isGreater ? val : currentMaxVal;
            finalIdx = isGreater ? i : finalIdx;
            finalMagnitude = isGreater ? mag : finalMagnitude;
        }

        finalSign = (currentMaxVal > 0) ? 1 : 0;
        
        // Return combined int: Bit 7 is sign, bits 0-6 are index
        return (finalSign * 128) | finalIdx;
    }

    /**
     * Each pass writes pairwise sums to the first half and differences to the second; seven such
     * passes over 128 entries give the Walsh–Hadamard transform in natural order. The swap leaves
     * the newest pass in `in`, so arr2 receives the full transform and arr1 the sixth pass. Both
     * arrays need at least 128 entries.
     */
    public static void hadamardTransform(int[] arr1, int[] arr2) {
        int[] in = ConstantTimeUtils.copy(arr1);
        int[] out = ConstantTimeUtils.copy(arr2);

        for (int step = 0; step < 7; ++step) {
            for (int i = 0; i < 64; ++i) {
                out[i] = in[2 * i] + in[2 * i + 1];
                out[i + 64] = in[2 * i] - in[2 * i + 1];
            }
            int[] temp = in;
            in = out;
            out = temp;
        }

        System.arraycopy(out, 0, arr1, 0, arr1.length);
        System.arraycopy(in, 0, arr2, 0, arr2.length);
    }

    /**
     * Bit p of the codeword is bit 7 of value XOR the parity of (value & p & 127), since each of
     * the five masks sets bit b exactly when bit 0 to 4 of b is set. Example: value 0x20 gives
     * words 0, all ones, 0, all ones.
     */
    public static void encodeBlock(Block block, int value) {
        // Each bit of value selects a bit pattern; the selected patterns are XORed together
        block.words[0] = (
                lowBitMask(value >> 7) ^
                        (0xaaaaaaaa & lowBitMask((value >> 0) & 1)) ^
                        (0xcccccccc & lowBitMask((value >> 1) & 1)) ^
                        (0xf0f0f0f0 & lowBitMask((value >> 2) & 1)) ^
                        (0xff00ff00 & lowBitMask((value >> 3) & 1)) ^
                        (0xffff0000 & lowBitMask((value >> 4) & 1))
        );

        block.words[1] = (
                (block.words[0]) ^ lowBitMask((value >> 5) & 1)
        );
        // words[3] is built before words[2] because words[2] undoes the bit-5 flip, which leaves
        // words[0] flipped by bit 6 only.
        block.words[3] = (
                (block.words[1]) ^ lowBitMask((value >> 6) & 1)
        );
        block.words[2] = (
                (block.words[3]) ^ lowBitMask((value >> 5) & 1)
        );
    }

    /**
     * Encodes copyes bytes of src, each into copyCount consecutive blocks, then flattens them four
     * ints per block into dst. For example, copyes 2 and copyCount 3 give 6 blocks and 24 ints.
     */
    public static void encodeBytes(long[] dst, byte[] src, int copyes, int copyCount) {
        src = ConstantTimeUtils.copy(src);

        Block[] blocks = new Block[copyes * copyCount];
        for (int idx = 0; idx < blocks.length; ++idx) {
            blocks[idx] = new Block();
        }

        for (int idx = 0; idx < copyes; ++idx) {
            final int start = idx * copyCount;
            // src[idx] is sign-extended, which keeps bit 7 as the low bit of value >> 7, so byte
            // values above 127 encode correctly.
            encodeBlock(blocks[start], src[idx]);
            for (int copy = 1; copy < copyCount; ++copy) {
                blocks[start + copy] = blocks[start]; // shares the same block reference
            }
        }

        int[] internalInts = new int[blocks.length * 4];
        int writeIdx = 0;
        for (int k = 0; k < blocks.length; ++k) {
            System.arraycopy(blocks[k].words, 0, internalInts, writeIdx, blocks[k].words.length);
            writeIdx += 4;
        }

        LongIntConverter.intsToLongs(dst, internalInts);
    }

    /**
     * Counts, for each of the 128 bit positions, how many of the copyCount
     * blocks starting at inputOffset have that bit set.
     */
    public static void accumulateBits(int[] bits, Block[] blocks, final int inputOffset, final int copyCount) {
        // The first pass assigns instead of adding, so the same array can be reused for each block
        // without clearing.
        for (int w = 0; w < 4; ++w) {
            for (int b = 0; b < 32; ++b) {
                bits[w * 32 + b] = (blocks[inputOffset].words[w] >> b) & 1;
            }
        }
        for (int i = 1; i < copyCount; ++i) {
            for (int w = 0; w < 4; ++w) {
                for (int b = 0; b < 32; ++b) {
                    bits[w * 32 + b] += ((blocks[inputOffset + i].words[w] >> b) & 1);
                }
            }
        }
    }

    /**
     * src must hold two longs per block and at least blocks × copyCount blocks, grouped the way
     * encodeBytes writes them.
     */
    public static void decodeBytes(byte[] dst, long[] src, int blocks, int copyCount) {
        byte[] decoded = ConstantTimeUtils.copy(dst);

        Block[] instanceArr = new Block[src.length / 2];
        int[] ints = new int[src.length * 2];
        LongIntConverter.longsToInts(ints, src);
        for (int i = 0; i < instanceArr.length; i++) {
            instanceArr[i] = new Block();
            // write ints to block
            for (int w = 0; w < 4; w++) {
                instanceArr[i].words[w] = ints[i * 4 + w];
            }
        }

        int[] arr256 = new int[256 / 2];
        for (int block = 0; block < blocks; ++block) {
            accumulateBits(arr256, instanceArr, block * copyCount, copyCount);
            int[] buffer = new int[256 / 2];
            // For c error-free copies of a value with low bits r, the transform holds 64c at index
            // 0 and -64c (bit 7 clear) or +64c (bit 7 set) at index r, and 0 elsewhere.
            // Subtracting 64c at index 0 leaves entry r as the peak; for r = 0 both terms share
            // index 0 and the result is again -64c or +64c.
            hadamardTransform(arr256, buffer);

            // Subtract the offset contributed by all copies
            buffer[0] -= 64 * copyCount;
            int peak = findPeakIndex(buffer);
            decoded[block] = (byte) peak;
        }

        int[] internalInts = new int[instanceArr.length * 4];
        int writeIdx = 0;
        for (int k = 0; k < instanceArr.length; ++k) {
            System.arraycopy(instanceArr[k].words, 0, internalInts, writeIdx, instanceArr[k].words.length);
            writeIdx += 4;
        }

        LongIntConverter.intsToLongs(src, internalInts);
        System.arraycopy(decoded, 0, dst, 0, dst.length);
    }
}
