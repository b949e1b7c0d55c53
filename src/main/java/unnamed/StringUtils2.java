package unnamed;

/** Null-safe emptiness checks for strings. */
public class StringUtils2 {
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(String value) {
        return isEmpty(value);
    }

    public static boolean isEmptyString(String value) {
        return isEmpty(value);
    }
}
