package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface ValueHolder2 extends MessageLiteOrBuilder {
    String getKey();

    ByteString getFallbackValue();

    ByteString getValue();
}
