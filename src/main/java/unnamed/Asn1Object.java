package unnamed;

public abstract class Asn1Object extends Asn1Primitive {
}
