package unnamed;

/**
 * Represents the encoding state.
 */
public final class EncodingState
{

    public Mode mode = Mode.NUMERIC;

    public int count = 0;

    public int getCount()
    {
        return count;
    }

    public void addCount( int count )
    {
        this.count += count;
    }

    public void setCount( int count )
    {
        this.count = count;
    }

    public void setNumericMode()
    {
        this.mode = Mode.NUMERIC;
    }

    public void setAlphaMode()
    {
        this.mode = Mode.ALPHA;
    }

    public void setIsoIec646Mode()
    {
        this.mode = Mode.ISO_IEC_646;
    }

    public boolean isIsoIec646Mode()
    {
        return mode == Mode.ISO_IEC_646;
    }

    public boolean isAlphaMode()
    {
        return mode == Mode.ALPHA;
    }

    public boolean isNumericMode()
    {
        return mode == Mode.NUMERIC;
    }

    public enum Mode
    {
        NUMERIC,
        ALPHA,
        ISO_IEC_646
    }
}
