package unnamed;

import java.io.IOException;

public interface Asn1Reader {
    Asn1Element readObject() throws IOException;

    Asn1Primitive readDelegate() throws IOException;

    Asn1Primitive readUnchecked();

    static PairSequence parse(byte[] encoded) throws IOException {
        return PairSequence.getInstance(Asn1Factory.createPrimitive(encoded));
    }
}
