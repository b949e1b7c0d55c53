/*
 * A protobuf message or builder that exposes an int version and a header as a ByteString.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface Versioned extends MessageLiteOrBuilder
{
    int getVersion();

    ByteString getHeader();
}
