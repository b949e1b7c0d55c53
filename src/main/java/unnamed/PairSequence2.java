/*
 * ASN.1 sequence pairing an AlgorithmId with an element held inside a tagged object. getInstance
 * returns an existing instance as is, parses any other non-null value as an Asn1Sequence and maps
 * null to null. toAsn1Primitive rebuilds the same shape under tag 0.
 */
package unnamed;

public class PairSequence2 extends Asn1Base {
    public AlgorithmId first;
    public Asn1Element second;

    public static PairSequence2 getInstance(Object obj) {
        if (obj instanceof PairSequence2) {
            return (PairSequence2) obj;
        }
        if (obj != null) {
            return new PairSequence2(Asn1Sequence.getInstance(obj));
        }
        return null;
    }

    public PairSequence2(AlgorithmId algorithmId, Asn1Element asn1Element) {
        this.first = algorithmId;
        this.second = asn1Element;
    }

    public PairSequence2(Asn1Sequence asn1Sequence) {
        this.first = AlgorithmId.getInstance(asn1Sequence.getObjectAt(0));
        // Element 1 must be a tagged object; only its base object is kept.
        this.second = Asn1TaggedObject.getInstance(asn1Sequence.getObjectAt(1)).getBaseObject();
    }

    public AlgorithmId getFirst() {
        return this.first;
    }

    public Asn1Element getSecond() {
        return this.second;
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        Asn1EncodableVector asn1EncodableVector = new Asn1EncodableVector(2);
        asn1EncodableVector.add(this.first);
        asn1EncodableVector.add(new DerTaggedObject(0, this.second));
        return new DerSequence(asn1EncodableVector);
    }
}
