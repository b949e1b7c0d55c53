package unnamed;

public class Asn1Value extends Asn1Base {
    public final AlgorithmId algorithm;
    public final Asn1Element parameters;

    public Asn1Value(AlgorithmId algorithm, Asn1Element parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public static Asn1Value getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1Value) {
            return (Asn1Value) obj;
        }
        Asn1Sequence seq = Asn1Sequence.getInstance(obj);
        return new Asn1Value(AlgorithmId.getInstance(seq.getObjectAt(0)),
                seq.size() > 1 ? AsnHelper.getInstance(seq.getObjectAt(1)) : null);
    }

    public static Asn1Value getInstance(Asn1Source obj, boolean explicit) {
        return getInstance(obj.getBaseObject());
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector(2);
        v.add(algorithm);
        if (parameters != null) {
            v.add(parameters);
        }
        return new DerSequence(v);
    }
}
