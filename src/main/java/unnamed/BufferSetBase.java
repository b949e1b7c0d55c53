/*
 * Holds a group of code tables and offset arrays, and turns a header plus an index into a
 * CodeBuffer positioned at that symbol inside a table chosen from the header. All the get*Buffer
 * methods use one mapping: types 129 and 255 go to the high side, 128 and 256 to the low side, and
 * 192 goes high only when its length is 4. Any other type yields null. Static helpers fill int
 * arrays either from a comma-separated Properties entry or from a count-prefixed stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Properties;

public abstract class BufferSetBase
{
    public int[] headerCounts;
    public int[] highOffsets;
    public int[] lowOffsets;
    public int[] midOffsets;
    public int[] fixedOffsets;
    public int[] sizeOffsets;
    public int[] tailOffsets;
    public int[] tailCounts;

    public CodeTable highTable;
    public CodeTable lowTable;
    public CodeTable midTable;
    public CodeTable fixedTable;
    public CodeTable sizedTable;

    public CodeTable altHighTable;
    public CodeTable altLowTable;
    public CodeTable altMidTable;


    /**
     * The array always has size entries. Only the first byt.length / 4 are filled, the rest stay
     * zero, and leftover bytes past a multiple of four are ignored. For example, 10 decoded bytes
     * with size 5 fill only ints[0] and ints[1]. If the decoded data holds more than size ints,
     * the loop writes past the array and throws. A missing property gives null, which fails inside
     * toBytesWithoutCommas.
     */
    public static int[] readIntArrayProperty(Properties properties, String name, int size)
    {
        byte[] byt = Codec.decode(toBytesWithoutCommas(properties.getProperty(name)));

        int[] ints = new int[size];

        for (int i = 0; i != byt.length / 4; ++i)
        {
            ints[i] = IntByteReader.readInt(byt, i * 4);
        }

        return ints;
    }

    /**
     * Reads a 4-byte count followed by that many ints; a negative count makes the array allocation
     * throw.
     */
    public static int[] readIntArray(DataInputStream dIn)
        throws IOException
    {
        int count = dIn.readInt();

        int[] ints = new int[count];

        for (int i = 0; i != count; ++i)
        {
            ints[i] = dIn.readInt();
        }

        return ints;
    }

    /**
     * Each kept char is written as its low 8 bits only, so chars above 255 lose their high bits.
     */
    public static byte[] toBytesWithoutCommas(String data)
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        for (int i = 0; i != data.length(); i++)
        {
            if (data.charAt(i) != ',')
            {
                bOut.write(data.charAt(i));
            }
        }

        return bOut.toByteArray();
    }

    public final CodeBuffer createBuffer(CodeTable table, int index)
    {
        CodeBuffer symbolBuffer = new CodeBuffer(table);

        // The offset is in units of the table's symbol size: index 3 with a symbol size of 8
        // starts at 24.
        symbolBuffer.setOffset(index * symbolBuffer.getSymbolSize());

        return symbolBuffer;
    }

    public CodeBuffer getPrimaryBuffer(Header header, int index)
    {

        CodeTable table;

        switch (header.type)
        {
        case 129:
        case 255:
            table = highTable;
            break;
        case 192:
            if (header.length != 4)
            {
                table = lowTable;
            }
            else
            {
                table = highTable;
            }
            break;
        case 128:
        case 256:
            table = lowTable;
            break;
        default:
            return null;
        }

        return createBuffer(table, index);

    }

    public CodeBuffer getSecondaryBuffer(Header header, int index)
    {

        CodeTable table;

        switch (header.type)
        {
        case 129:
        case 255:
            table = altHighTable;
            break;
        case 192:
            if (header.length != 4)
            {
                table = altLowTable;
            }
            else
            {
                table = altHighTable;
            }
            break;
        case 128:
        case 256:
            table = altLowTable;
            break;
        default:
            return null;
        }

        return createBuffer(table, index);

    }

    /**
     * Always starts at index 0, and only for the high-side cases (129, 255, and 192 with length
     * 4); the low-side types get null.
     */
    public CodeBuffer getFixedBuffer(Header header)
    {
        if (header.type == 129)
        {
            return createBuffer(fixedTable, 0);
        }
        else if (header.type == 192 && header.length == 4)
        {
            return createBuffer(fixedTable, 0);
        }
        else if (header.type == 255)
        {
            return createBuffer(fixedTable, 0);
        }
        return null;
    }

    public CodeBuffer getSizedBuffer(Header header, int index)
    {
        if (header.type == 129)
        {
            return createBuffer(sizedTable, index);
        }
        else if (header.type == 192 && header.length == 4)
        {
            return createBuffer(sizedTable, index);
        }
        else if (header.type == 255)
        {
            return createBuffer(sizedTable, index);
        }
        return null;
    }

    /**
     * Unlike the other getters, the high side reads from altMidTable while the low side reads from
     * midTable.
     */
    public CodeBuffer getTertiaryBuffer(Header header, int index)
    {
        CodeTable table;

        switch (header.type)
        {
        case 129:
        case 255:
            table = altMidTable;
            break;
        case 192:
            if (header.length != 4)
            {
                table = midTable;
            }
            else
            {
                table = altMidTable;
            }
            break;
        case 128:
        case 256:
            table = midTable;
            break;
        default:
            return null;
        }

        return createBuffer(table, index);

    }

}
