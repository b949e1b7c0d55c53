/*
 * Splits a string into separator-delimited tokens, ignoring separators inside double quotes or
 * after a backslash outside quotes; the quotes and backslashes stay in the returned tokens.
 * hasMore and next share the position cursor, which rests on the last separator consumed.
 */
package unnamed;

import java.util.Objects;

public class DirectoryTokenizer {
    public final char separator;
    public final String input;
    public int position;

    public DirectoryTokenizer(String input) {
        this(input, ',');
    }

    public boolean hasMore() {
        return this.position < this.input.length();
    }

    // Returns the next separator-delimited token, honouring quotes and backslash escapes, or null when exhausted.
    public String next() {
        if (this.position >= this.input.length()) {
            return null;
        }
        int start = this.position + 1;
        boolean isEscaped = false;
        boolean isQuoted = false;
        while (true) {
            this.position++;
            if (this.position >= this.input.length()) {
                break;
            }
            char charAt = this.input.charAt(this.position);
            if (isEscaped) {
                isEscaped = false;
            } else if (charAt == '\"') {
                isQuoted = !isQuoted;
            } else if (!isQuoted) {
                if (charAt == '\\') {
                    isEscaped = true;
                } else if (charAt == this.separator) {
                    break;
                }
            }
        }
        if (isEscaped || isQuoted) {
            throw new IllegalArgumentException("badly formatted directory string");
        }
        // For "a,b" the first call returns "a" leaving position 1, the second returns "b" leaving
        // position 3; input "a," yields "a" and then an empty token.
        return this.input.substring(start, this.position);
    }

    public DirectoryTokenizer(String str, char c) {
        Objects.requireNonNull(str);
        // Quote and backslash already steer the scan in next(), so neither may also act as the
        // separator.
        if (c == '\"' || c == '\\') {
            throw new IllegalArgumentException("reserved separator character");
        }
        this.input = str;
        this.separator = c;
        // Non-empty input starts at -1 so next() can pre-increment onto the first character; empty
        // input starts at 0, making hasMore false and next return null.
        this.position = str.length() < 1 ? 0 : -1;
    }
}
