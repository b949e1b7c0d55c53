package unnamed;

import java.nio.charset.StandardCharsets;

public final class Utf8Strings {
    public static byte[] toByteArray(String string) {
        return string.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] encode(String string) {
        return string.getBytes(StandardCharsets.UTF_8);
    }

    public static String fromBytes(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
