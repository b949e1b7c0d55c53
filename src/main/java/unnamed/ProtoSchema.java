package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import java.io.IOException;

public interface ProtoSchema<T> {
    void mergeFrom(T message, ProtoReader reader, ExtensionRegistryLite extensionRegistry) throws IOException;

    void makeImmutable(T message);

    boolean isInitialized(T message);

    void writeTo(T message, ProtoWriter writer) throws IOException;
}
