/*
 * Holds a URI scan result with an optional label, normalizing the address on construction so a
 * bare host gains an http scheme. The display text joins the label and the address through
 * ParsedResult.maybeAppend.
 */
package unnamed;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

public final class WebAddress extends ParsedResult {
    public final String address;
    public final String label;

    public WebAddress(String address, String label) {
        super(ParsedResultType.URI);
        this.address = normalizeUrl(address);
        this.label = label;
    }

    /**
     * Checks the text from just after the colon up to the next slash, or to the end, with
     * DigitChecks.isDigits. For "host:8080/x" the colon is at 4, so start is 5 and the length is
     * 4.
     */
    public static boolean isPortSegment(String url, int colonIndex) {
        int start = colonIndex + 1;
        int slashIndex = url.indexOf('/', start);
        int end = slashIndex < 0 ? url.length() : slashIndex;
        return DigitChecks.isDigits(url, start, end - start);
    }

    public static String normalizeUrl(String rawAddress) {
        // rawAddress must not be null, because trim is called on it directly.
        String trimmed = rawAddress.trim();
        int colonIndex = trimmed.indexOf(':');
        if (colonIndex < 0 || isPortSegment(trimmed, colonIndex)) {
            return "http://" + trimmed;
        }
        return trimmed;
    }

    @Override
    public String getDisplayResult() {
        StringBuilder sb = new StringBuilder(30);
        ParsedResult.maybeAppend(this.label, sb);
        ParsedResult.maybeAppend(this.address, sb);
        return sb.toString();
    }

    public String getAddress() {
        return this.address;
    }

    public String getLabel() {
        return this.label;
    }

    @Deprecated
    public boolean isUsable() {
        return AddressValidator.isValid(this.address);
    }
}
