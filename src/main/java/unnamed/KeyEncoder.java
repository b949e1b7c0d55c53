package unnamed;

import java.io.IOException;

public final class KeyEncoder {
    public static EncodedPrivateKeyInfo encode(KeyParameters key, EncodingOptions options) throws IOException {
        return new EncodedPrivateKeyInfo(AlgorithmIdentifiers.of(key.getParameters().getId()), key.getEncoded(), options);
    }
}
