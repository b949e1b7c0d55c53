package unnamed;

import java.util.Enumeration;

public class PairSequence
        extends Asn1Base
{
    public AlgorithmId    first;
    public Asn1Object second;

    public PairSequence(AlgorithmId keyAlgId, Asn1Object bitString)
    {
        this.first = keyAlgId;
        this.second = bitString;
    }

    public PairSequence(
            Asn1Sequence seq)
    {
        // Reads exactly the first two elements, in order; fewer throws NoSuchElementException,
        // extra ones are ignored, and wrong element types are rejected.
        Enumeration<?> e = seq.getObjects();

        this.first = AlgorithmId.getInstance(e.nextElement());
        this.second = (Asn1Object)(e.nextElement());
    }

    /**
     * Returns the same instance when already a PairSequence, null for null, otherwise parses obj
     * as a sequence.
     */
    public static PairSequence getInstance(
            Object obj)
    {
        if (obj instanceof PairSequence)
        {
            return (PairSequence)obj;
        }
        else if (obj != null)
        {
            return new PairSequence(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    public AlgorithmId getFirst()
    {
        return first;
    }

    public Asn1Object getSecond()
    {
        return second;
    }

    /**
     * Encodes the pair as a sequence of its two elements.
     */
    @Override
    public Asn1Primitive toAsn1Primitive()
    {
        // Encoding order must match the parsing order above: first, then second.
        Asn1EncodableVector v = new Asn1EncodableVector(2);
        v.add(first);
        v.add(second);
        return new DerSequence(v);
    }


}
