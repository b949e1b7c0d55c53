package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface KeyValueMessageOrBuilder extends MessageLiteOrBuilder {
    ByteString getKeyValue();
    int getVersion();
}
