package unnamed;

public abstract class Asn1Base implements Asn1Encodable {
}
