package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface KeyShareOrBuilder extends MessageLiteOrBuilder {
    ByteString getX();
    ByteString getY();
    CurveParams2 getParams();
    boolean hasParams();
    int getVersion();
}
