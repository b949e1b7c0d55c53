package unnamed;

import java.io.IOException;

public interface EncodedPrimitive {
    byte[] getEncoded() throws IOException;
}
