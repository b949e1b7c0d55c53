/*
 * Wraps a tagged ASN.1 object read from an Asn1StreamReader, records whether the tag is explicit,
 * and routes each conversion to that reader. Operations that need an explicit tag go through
 * getTag, which refuses an implicit tag with an IOException.
 */
package unnamed;

import java.io.IOException;

public class TaggedType extends BaseTaggedParser {
    public final boolean explicit;

    public TaggedType(int tag_class, int tag_number, boolean explicit, Asn1StreamReader liveTvActivity) {
        super(tag_class, tag_number, liveTvActivity);
        this.explicit = explicit;
    }

    public final Asn1StreamReader getTag() throws IOException {
        if (!explicit) {
            throw new IOException("Explicit tags must be constructed (see X.690 8.14.2)");
        }
        return liveTvActivity;
    }

    @Override
    public Asn1Primitive toPrimitive() throws IOException {
        return liveTvActivity.loadTagged(this.argParam1, this.argParam2, this.explicit);
    }

    @Override
    public Asn1Element toElement() throws IOException {
        return getTag().readElement();
    }

    @Override
    public Asn1Element getElement(boolean explicit, int max_length) throws IOException {
        if (explicit) {
            return getTag().parseExplicit(max_length);
        }
        // An implicit request parses constructed content when this tag is explicit and primitive
        // content otherwise; an explicit request on an implicit tag fails inside getTag.
        return this.explicit ? liveTvActivity.parseConstructed(max_length) : liveTvActivity.parsePrimitive(max_length);
    }

    @Override
    public Asn1TaggedParser getSet() throws IOException {
        return getTag().readTaggedParser();
    }

    @Override
    public Asn1TaggedParser withTag(int new_tag_class, int new_tag_number) throws IOException {
        // The new object keeps the explicit flag and shares the same reader, so reads through
        // either object advance one stream.
        return new TaggedType(new_tag_class, new_tag_number, explicit, liveTvActivity);
    }
}
