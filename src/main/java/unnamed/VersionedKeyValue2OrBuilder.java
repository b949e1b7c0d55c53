package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VersionedKeyValue2OrBuilder extends MessageLiteOrBuilder {
    ByteString getKeyValue();
    int getVersion();
}
