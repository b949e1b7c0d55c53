package unnamed;

import java.nio.ByteBuffer;

public interface Message {
    ByteBuffer toByteBuffer();
}
