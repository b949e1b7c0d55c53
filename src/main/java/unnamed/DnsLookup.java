package unnamed;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Platform resolver lookups bounded by a timeout. */
public final class DnsLookup {
    private static ExecutorService executor;

    private DnsLookup() {
    }

    private static synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "dns-lookup");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    public static synchronized void shutdown() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public static LookupResult lookup(String host, int timeoutMs, ClientEndpoint.AddressType type) {
        Future<InetAddress[]> future = executor().submit(() -> InetAddress.getAllByName(host));
        try {
            List<InetAddress> addresses = new ArrayList<>();
            for (InetAddress address : future.get(timeoutMs, TimeUnit.MILLISECONDS)) {
                if (type == ClientEndpoint.AddressType.ANY
                        || (type == ClientEndpoint.AddressType.IPv4 && address instanceof Inet4Address)
                        || (type == ClientEndpoint.AddressType.IPv6 && address instanceof Inet6Address)) {
                    addresses.add(address);
                }
            }
            return new LookupResult(addresses, false, false);
        } catch (TimeoutException e) {
            future.cancel(true);
            return new LookupResult(Collections.<InetAddress>emptyList(), true, false);
        } catch (ExecutionException e) {
            boolean refused = e.getCause() instanceof SecurityException;
            if (!refused && !(e.getCause() instanceof UnknownHostException)) {
                throw new IllegalStateException(e.getCause());
            }
            return new LookupResult(Collections.<InetAddress>emptyList(), false, refused);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new LookupResult(Collections.<InetAddress>emptyList(), true, false);
        }
    }

    public static final class LookupResult {
        private final List<InetAddress> addresses;
        private final boolean timedOut;
        private final boolean refused;

        public LookupResult(List<InetAddress> addresses, boolean timedOut) {
            this(addresses, timedOut, false);
        }

        public LookupResult(List<InetAddress> addresses, boolean timedOut, boolean refused) {
            this.addresses = addresses;
            this.timedOut = timedOut;
            this.refused = refused;
        }

        public List<InetAddress> addresses() {
            return addresses;
        }

        public boolean isTimedOut() {
            return timedOut;
        }

        public boolean isRefused() {
            return refused;
        }
    }
}
