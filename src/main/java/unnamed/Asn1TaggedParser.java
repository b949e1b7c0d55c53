package unnamed;

import java.io.IOException;

public interface Asn1TaggedParser {
    Asn1Primitive toPrimitive() throws IOException;

    Asn1Element toElement() throws IOException;

    Asn1Element getElement(boolean explicit, int maxLength) throws IOException;

    Asn1TaggedParser getSet() throws IOException;

    Asn1TaggedParser withTag(int tagClass, int tagNumber) throws IOException;
}
