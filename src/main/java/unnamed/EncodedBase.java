package unnamed;

import java.nio.charset.StandardCharsets;

public class EncodedBase {
    public final byte[] contents;

    public EncodedBase(String string) {
        this.contents = string.getBytes(StandardCharsets.UTF_8);
    }

    public EncodedBase(byte[] contents, boolean copy) {
        this.contents = copy ? ArrayUtils.clone(contents) : contents;
    }

    public String getString() {
        return new String(contents, StandardCharsets.UTF_8);
    }
}
