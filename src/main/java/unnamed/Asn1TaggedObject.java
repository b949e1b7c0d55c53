package unnamed;

import java.io.IOException;

public abstract class Asn1TaggedObject extends Asn1Primitive {
    public final int tagNo;
    public final Asn1Element obj;

    public Asn1TaggedObject(int tagNo, Asn1Element obj) {
        this.tagNo = tagNo;
        this.obj = obj;
    }

    public static Asn1TaggedObject getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1TaggedObject) {
            return (Asn1TaggedObject) obj;
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    public static Asn1Element getExplicit(Asn1TaggedObject taggedObject, int tagNo) {
        if (taggedObject.tagNo != tagNo) {
            throw new IllegalArgumentException("unexpected tag " + taggedObject.tagNo);
        }
        return taggedObject.getBaseObject();
    }

    public Asn1Element getBaseObject() {
        return obj;
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public int encodedLength(boolean withTag) throws IOException {
        return Asn1OutputStream.getLengthOfEncoding(withTag, obj.toAsn1Primitive().getEncoded().length);
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writeEncoded(withTag, 0xA0 | tagNo, obj.toAsn1Primitive().getEncoded());
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        return other instanceof Asn1TaggedObject && tagNo == ((Asn1TaggedObject) other).tagNo
                && obj.toAsn1Primitive().equals(((Asn1TaggedObject) other).obj.toAsn1Primitive());
    }

    @Override
    public int hashCode() {
        return tagNo ^ obj.toAsn1Primitive().hashCode();
    }
}
