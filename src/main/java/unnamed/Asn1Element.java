package unnamed;

public interface Asn1Element extends Asn1Encodable {
    Asn1Primitive getObject();
}
