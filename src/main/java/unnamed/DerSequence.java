package unnamed;

public class DerSequence extends Asn1Sequence {
    public DerSequence(Asn1EncodableVector vector) {
        super(vector.elements);
    }

    public DerSequence(ComponentVector vector) {
        super(vector.elements);
    }
}
