package unnamed;

public interface Asn1Encodable {
    Asn1Primitive toAsn1Primitive();
}
