/*
 * Wraps a single Asn1Value and passes its ASN.1 encoding through toAsn1Primitive. The static
 * factories accept null, an existing instance, or any object that Asn1Value.getInstance can
 * convert.
 */
package unnamed;

public class SequenceHolder
    extends Asn1Base
{
    public final Asn1Value holder;

    public SequenceHolder(AlgorithmId algorithmId) {
        this(algorithmId, null);
    }

    public SequenceHolder(AlgorithmId algorithmId, Asn1Element result) {
        this.holder = new Asn1Value(algorithmId, result);
    }

    public SequenceHolder(Asn1Value holder) {
        this.holder = holder;
    }

    /**
     * Takes the explicitly tagged content under Tags.TAG and converts it through getInstance.
     */
    public static SequenceHolder of(Asn1TaggedObject object) {
        return SequenceHolder.getInstance(Asn1TaggedObject.getExplicit(object, Tags.TAG));
    }

    public static SequenceHolder getInstance(Object o) {
        // Null comes back as null, and an existing SequenceHolder comes back as the same instance
        // without rewrapping.
        if (o == null || o instanceof SequenceHolder) {
            return (SequenceHolder)o;
        }

        if (o != null) {
            return new SequenceHolder(Asn1Value.getInstance(o));
        }

        return null;
    }

    public static SequenceHolder getInstance(Asn1Source obj, boolean explicit) {
        return SequenceHolder.getInstance(Asn1Value.getInstance(obj, explicit));
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        return holder.toAsn1Primitive();
    }

    public Asn1Value getHolder() {
        return holder;
    }
}
