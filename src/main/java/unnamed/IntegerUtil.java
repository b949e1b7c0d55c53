package unnamed;

public final class IntegerUtil {
    public static Integer valueOf(int value) {
        return Integer.valueOf(value);
    }
}
