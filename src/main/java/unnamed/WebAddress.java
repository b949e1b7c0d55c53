package unnamed;

public final class WebAddress extends NetworkDescriptor {
    public final String address;
    public final String label;

    public WebAddress(String address, String label) {
        super(NetworkType.URI);
        this.address = normalizeUrl(address);
        this.label = label;
    }

    public static boolean isPortSegment(String url, int colonIndex) {
        int start = colonIndex + 1;
        int slashIndex = url.indexOf('/', start);
        int end = slashIndex < 0 ? url.length() : slashIndex;
        return DigitChecks.isDigits(url, start, end - start);
    }

    public static String normalizeUrl(String rawAddress) {
        String trimmed = rawAddress.trim();
        int colonIndex = trimmed.indexOf(':');
        if (colonIndex < 0 || isPortSegment(trimmed, colonIndex)) {
            return "http://" + trimmed;
        }
        return trimmed;
    }

    @Override
    public String getDisplayText() {
        StringBuilder sb = new StringBuilder(30);
        NetworkDescriptor.appendValue(this.label, sb);
        NetworkDescriptor.appendValue(this.address, sb);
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
