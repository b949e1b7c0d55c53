package unnamed;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class ExpiringDnsEntry {
    public static final String ENCODED_TEXT = "\u0005y\u00a3Y}\u00ea0\u00ca\u00ef5\u00a2Vc\u00e5k\u00c9\u00fby\u00f7Ym\u00a9=\u00ca\u00e0i\u00ff\\r\u00a1>\u00da\u00f4\u0089\u009e\u0010i\u00abfk\u00b9.\u00da\u00efa\u00efAu\u00b1;\u00c8\u00e7d\u00a3R~\u00ec\nr\u00e7^k\u00f8!\u00c3\u00f95\u0086sf\u00a5d\u00ee\u00c4{\u00e1\u001bi\u00ed7\u00cd\u00e9v\u00ac\u0005y\u00a3Y}\u00ea0\u008f\u00f1`\u00bcW0\u00ff$\u00d3\u00b4o\u00b2\u001bf\u00fc?\u00d3";

    public static String decodeText(int start, int length) {
        String encoded = ENCODED_TEXT;
        int keyMix = 1996030564;
        int multiplier = 31;

        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int charCode  = encoded.charAt(start + i);
            int shift     = (i & 3) << 3;
            int k = (keyMix >>> shift) & 0xFF;
            int k2 = i * multiplier & 0xFF;

            bytes[i] = (byte) (charCode ^ (k ^ k2));
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
    public final Inet4Address ipv4Address;
    public final Inet6Address ipv6Address;
    public final long createdAtMillis;
    public final AtomicLong lastAccessNanos;
    public final long timeoutMillis;

    public static InetAddress requireAddress(InetAddress address) {
        if (address == null) {
            throw new NullPointerException(decodeText(84, 24));
        }
        return address;
    }

    public ExpiringDnsEntry(InetAddress address, long timeoutMillis) {
        this(Collections.<InetAddress>singletonList(requireAddress(address)), timeoutMillis);
    }

    public ExpiringDnsEntry(List<InetAddress> inetAddresses, long timeoutMillis) {
        Inet4Address inet4Address = null;
        Inet6Address inet6Address = null;
        if (inetAddresses == null || inetAddresses.isEmpty()) {
            throw new IllegalArgumentException(decodeText(0, 35));
        }
        if (timeoutMillis <= 0) {
            throw new IllegalArgumentException(decodeText(35, 22));
        }

        for (InetAddress address : inetAddresses) {
            if (address instanceof Inet4Address && inet4Address == null) {
                inet4Address = (Inet4Address) address;
            } else if ((address instanceof Inet6Address) && inet6Address == null) {
                inet6Address = (Inet6Address) address;
            }
        }

        if (inet4Address == null && inet6Address == null) {
            throw new IllegalArgumentException(decodeText(57, 27));
        }

        this.ipv4Address = inet4Address;
        this.ipv6Address = inet6Address;
        this.createdAtMillis = System.currentTimeMillis();
        this.lastAccessNanos = new AtomicLong(System.nanoTime());
        this.timeoutMillis = timeoutMillis;
    }

    public Inet4Address getIpv4Address() {
        return this.ipv4Address;
    }

    public Inet6Address getIpv6Address() {
        return this.ipv6Address;
    }

    public InetAddress getPreferredAddress() {
        return this.ipv4Address != null ? this.ipv4Address : this.ipv6Address;
    }

    public InetAddress getAddressOfType(ClientEndpoint.AddressType type) {
        if (type == ClientEndpoint.AddressType.IPv6) {
            return this.ipv6Address;
        }
        if (type == ClientEndpoint.AddressType.IPv4) {
            return this.ipv4Address;
        }
        return this.ipv4Address != null ? this.ipv4Address : this.ipv6Address;
    }

    public long getCreatedAtMillis() {
        return this.createdAtMillis;
    }

    public long getLastAccessNanos() {
        return this.lastAccessNanos.get();
    }

    public void touch() {
        this.lastAccessNanos.set(System.nanoTime());
    }

    public long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > this.createdAtMillis + this.timeoutMillis;
    }
}
