package unnamed;

public abstract class BaseTaggedParser implements Asn1TaggedParser {
    public final int argParam1;
    public final int argParam2;
    public final Asn1StreamReader liveTvActivity;

    public BaseTaggedParser(int tagClass, int tagNumber, Asn1StreamReader parser) {
        this.argParam1 = tagClass;
        this.argParam2 = tagNumber;
        this.liveTvActivity = parser;
    }
}
