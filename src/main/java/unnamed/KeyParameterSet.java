/*
 * Holds three byte arrays, each stored as the result of ArrayUtils.copyOf on a constructor
 * argument, on top of the KeyBase state passed up with true.
 */
package unnamed;

public class KeyParameterSet
    extends KeyBase
{
    public byte[] firstPart;
    public byte[] secondPart;
    public byte[] thirdPart;

    public KeyParameterSet(
        KeyData keyData,
        byte[] first,
        byte[] second,
        byte[] third)
    {
        super(true, keyData);

        this.firstPart = ArrayUtils.copyOf(first);
        this.secondPart = ArrayUtils.copyOf(second);
        this.thirdPart = ArrayUtils.copyOf(third);
    }


    /**
     * Passes the parts to ArrayUtils.concatenate in the order first, second, third; the getters
     * return the stored arrays themselves.
     */
    public byte[] getEncoded()
    {
        return ArrayUtils.concatenate(firstPart, secondPart, thirdPart);
    }

    public byte[] getSecondPart()
    {
        return secondPart;
    }

    public byte[] getThirdPart()
    {
        return thirdPart;
    }

    public byte[] getFirstPart()
    {
        return firstPart;
    }

}
