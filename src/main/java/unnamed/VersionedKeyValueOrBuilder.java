package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VersionedKeyValueOrBuilder extends MessageLiteOrBuilder {
    ByteString getKeyValue();
    int getVersion();
}
