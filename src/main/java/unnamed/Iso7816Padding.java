package unnamed;

import java.security.SecureRandom;

/**
 * A padder that adds ISO7816-4 padding to a block: a 0x80 byte followed
 * by zeros.
 */
public class Iso7816Padding
    implements BlockPadding
{


    /**
     * Initialise the padder.
     *
     * @param random - a SecureRandom if available.
     */
    @Override
    public void init(
        SecureRandom    random)
        throws IllegalArgumentException
    {
        // nothing to do.
    }

    /**
     * Return the name of the algorithm the padder implements.
     *
     * @return the name of the algorithm the padder implements.
     */
    @Override
    public String getPaddingName()
    {
        return "ISO7816-4";
    }

    /**
     * add the pad bytes to the passed in block, returning the
     * number of bytes added.
     */
    @Override
    public int addPadding(
        byte[]      in,
        int         inOff)
    {
        // The count includes the 0x80 byte: a 16-byte block with inOff 13 gets bytes 13..15 set to
        // 80 00 00, and 3 is returned.
        int added = (in.length - inOff);

        // inOff must be below in.length, or this write throws ArrayIndexOutOfBoundsException.
        in[inOff] = ( byte )0x80;
        inOff++;
        while (inOff < in.length)
        {
            in[inOff] = 0;
            inOff++;
        }

        return added;
    }

    /**
     * return the number of pad bytes present in the block.
     */
    @Override
    public int countPadding(
        byte[]  in)
        throws InvalidPaddingException
    {
        int     i = in.length;
        int     pos = -1;
        int     stillZero = -1;

        // The loop scans from the end. stillZero stays -1 only while every byte after i is zero,
        // so only the last nonzero byte can become the pad start.
        while (--i >= 0)
        {
            int em = in[i] & 0xFF;

            // Constant time: take i as the pad start when it holds 0x80
            // and only zero bytes follow it
            pos ^= (((em ^ 0x80) - 1) >> 31) & stillZero & (i ^ pos);
            // This must follow the pos update, or the 0x80 byte would clear stillZero before it is
            // tested.
            stillZero &= (em - 1) >> 31;
        }
        // pos stays -1 when the block is all zeros or its last nonzero byte is not 0x80.
        if (pos < 0)
        {
            throw new InvalidPaddingException("pad block corrupted");
        }
        // The result counts the 0x80 byte, so a block that starts with the marker returns
        // in.length.
        return in.length - pos;
    }
}
