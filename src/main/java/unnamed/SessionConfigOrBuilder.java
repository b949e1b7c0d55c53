package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SessionConfigOrBuilder extends MessageLiteOrBuilder {
    ByteString getKeyValue();
    Params2 getParams();
    boolean hasParams();
    int getVersion();
}
