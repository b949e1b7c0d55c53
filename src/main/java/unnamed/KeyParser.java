package unnamed;

import java.io.IOException;

public final class KeyParser {
    public static Object parsePrivateKey(EncodedPrivateKeyInfo info) throws IOException {
        throw new IOException("algorithm identifier in private key not recognised: " + info.algorithm.algorithm);
    }
}
