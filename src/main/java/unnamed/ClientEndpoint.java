package unnamed;

public final class ClientEndpoint {
    private ClientEndpoint() {
    }

    /** Which address family a lookup should return. */
    public enum AddressType {
        ANY,
        IPv4,
        IPv6
    }
}
