/*
 * Read accessors for a protobuf lite message: a string key plus value and fallback byte strings.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ValueHolder2 extends MessageLiteOrBuilder {
    String getKey();

    ByteString getFallbackValue();

    ByteString getValue();
}
