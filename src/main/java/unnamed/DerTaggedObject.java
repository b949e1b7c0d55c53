package unnamed;

public class DerTaggedObject extends Asn1TaggedObject {
    public DerTaggedObject(int tagNo, Asn1Element obj) {
        super(tagNo, obj);
    }
}
