package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoConfigOrBuilder extends MessageLiteOrBuilder {
    ByteString getKeyValue();
    ProtoParams getParams();
    boolean hasParams();
    int getVersion();
}
