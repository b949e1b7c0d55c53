package unnamed;

public interface ValueHolder2 extends ValueBase {
    String getKey();

    ByteString2 getFallbackValue();

    ByteString2 getValue();
}
