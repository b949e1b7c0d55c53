/*
 * Models an encoded sequence of a version integer, an optional component, an algorithm descriptor
 * and an octet payload. Instances are built from values, or parsed from an EncodedSequence through
 * getInstance or getTagged. toPrimitive writes the fields back in the same order as a DerSequence,
 * omitting the optional part when it is null.
 */
package unnamed;

public class VersionedSequence
        extends EncodableObject
{
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public EncodedInteger version;
    public OptionalComponent optionalPart;
    public AlgorithmDescriptor algorithm;
    public OctetData payload;

    /**
     * The optional component is kept only when version is 2; for 0 or 1 it is dropped, so
     * toPrimitive then emits three fields.
     */
    public VersionedSequence(int version, OptionalComponent optionalTag, AlgorithmDescriptor algorithm, byte[] payload)
    {
        this.version = new EncodedInteger(version);
        if (version == 2)
        {
            this.optionalPart = optionalTag;
        }
        this.algorithm = algorithm;
        this.payload = new DefaultOctetData(payload);
    }

    public VersionedSequence(EncodedSequence sequence)
    {
        int offset = 0;
        if (sequence.size() > 4 || sequence.size() < 3)
        {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }

        this.version = EncodedInteger.fromObject(sequence.getObjectAt(0));
        // With four elements the optional component sits at index 1, and offset shifts algorithm
        // and payload from indices 1 and 2 to 2 and 3.
        if (sequence.size() == 4)
        {
            this.optionalPart = OptionalComponent.fromObject(sequence.getObjectAt(1));
            offset++;
        }
        this.algorithm = AlgorithmDescriptor.fromObject(sequence.getObjectAt(1 + offset));
        this.payload = OctetData.fromObject(sequence.getObjectAt(2 + offset));
    }

    /**
     * Returns the argument itself if it is already parsed and null for null; anything else is
     * parsed as a sequence.
     */
    public static VersionedSequence getInstance(Object o)
    {
        if (o instanceof VersionedSequence)
        {
            return (VersionedSequence) o;
        }
        else if (o != null)
        {
            return new VersionedSequence(EncodedSequence.fromObject(o));
        }
        return null;
    }

    public static VersionedSequence getTagged(TaggedValue obj, boolean isExplicit)
    {
        return getInstance(EncodedSequence.fromTagged(obj, isExplicit));
    }

    @Override
    public EncodedPrimitive toPrimitive()
    {
        ComponentVector v = new ComponentVector(4);
        v.add(version);
        if (optionalPart != null)
        {
            v.add(optionalPart);
        }
        v.add(algorithm);
        v.add(payload);

        return new DerSequence(v);
    }

    public AlgorithmDescriptor getAlgorithm()
    {
        return algorithm;
    }

    public OptionalComponent getOptionalPart()
    {
        return optionalPart;
    }

    public OctetData getPayload()
    {
        return payload;
    }

    public EncodedInteger getVersion()
    {
        return version;
    }
}
