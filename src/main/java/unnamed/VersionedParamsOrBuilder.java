package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface VersionedParamsOrBuilder extends MessageLiteOrBuilder {
    Params getParams();
    boolean hasParams();
    int getVersion();
}
