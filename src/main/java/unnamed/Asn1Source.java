package unnamed;

public interface Asn1Source {
    Asn1Element getBaseObject();
}
