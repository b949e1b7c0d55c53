package unnamed;

public final class DigitChecks {
    private DigitChecks() {
    }

    public static boolean isDigits(CharSequence value, int offset, int length) {
        if (value == null || length <= 0) {
            return false;
        }
        int max = offset + length;
        if (value.length() < max) {
            return false;
        }
        for (int i = offset; i < max; i++) {
            char c = value.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
