package unnamed;

import com.agent.platform.StorageProvider;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DnsStateStore {
    public static final String encodedText = "1G\u00a8FZ\u00d9>\u00e9\u00c8\u000f\u00a7pC\u00c92";
    public static String stateFileName = decodeText(0, 15);

    public static class DnsState {
        public static final String encodedLabels = "\u00a2\u00ef\u00f0\u0091\u00eeds#e\u00ff\u00ea\u00a6\u00fbin:s\u00f5\u00d5\u00b3\u00e6yu7m\u00f2\u00e8\u00e7\u00ca\u00a1\u00f0\u00bb\u00e9qb+V\u00ec\u00ea\u00a6\u00e6evs\u00ca\u00a1\u00e7\u00ad\u00f2Uu#x\u00ec\u00f9\u00b8\u00f7i2\u00ca\u00a1\u00f3\u00b0\u00ffcb4l\u00ec\u00ef\u008c\u00f3ac,w\u00f2\u00f8\u00ef\u00ad\u00c1\u00fc";
        @SerializedName(alternate = { "validatedFallbacks" }, value = "validated_fallbacks")
        List<String> validatedFallbacks;
        @SerializedName(alternate = { "preferredFallback" }, value = "preferred_fallback")
        String preferredFallback;
        @SerializedName(alternate = { "systemHealthy" }, value = "system_healthy")
        boolean systemHealthy;
        @SerializedName(alternate = { "dohPreferred" }, value = "doh_preferred")
        boolean dohPreferred;

        @Override
        public String toString() {
            String head = decodeLabel(0, 28);
            String afterFallbacks = decodeLabel(28, 16);
            String afterHealthy = decodeLabel(44, 15);
            String afterDoh = decodeLabel(59, 21);
            String tail = decodeLabel(80, 2);
            return head + validatedFallbacks + afterFallbacks + systemHealthy + afterHealthy +
                    dohPreferred + afterDoh + preferredFallback + tail;
        }

        public DnsState() {
            this.validatedFallbacks = new ArrayList<String>();
            this.preferredFallback = "";
        }

        public DnsState(final List<String> validatedFallbacks, final boolean systemHealthy,
                 final boolean dohPreferred, final String preferredFallback) {
            this.validatedFallbacks = ((validatedFallbacks != null) ? new ArrayList<String>(
                    validatedFallbacks) : new ArrayList<String>());
            this.systemHealthy = systemHealthy;
            this.dohPreferred = dohPreferred;
            this.preferredFallback = ((preferredFallback == null) ? "" : preferredFallback);
        }

        // Decodes a slice of encodedLabels with a position-dependent XOR key.
        public static String decodeLabel(int offset, int length) {
            String source = encodedLabels;
            byte[] buffer = new byte[length];
            int idx = 0;
            while (idx < length) {
                int key = -1614962970;
                int result = source.charAt(offset + idx) ^ (key >>> ((idx & 3) << 3) & 255);
                result ^= (idx * 31 & 255);
                buffer[idx] = (byte)result;
                idx += 1;
            }
            return new String(buffer, StandardCharsets.UTF_8);
        }
    }

    public static final Logger LOG;
    public static final Gson gson;
    public static final Object lock;

    public static void save(final DnsState state, final StorageProvider storage,
                            final String storageRoot) {
        if (state == null) {
            LOG.debug("DNS state: save skipped, nothing to persist");
            return;
        }
        final String path = resolvePath(storageRoot);
        synchronized (DnsStateStore.lock) {
            try {
                final DnsState copy = copyOf(state);
                storage.writeFile(path, DnsStateStore.gson.toJson(copy).getBytes(StandardCharsets.UTF_8));
                LOG.info("DNS state: saved {} to '{}'", copy, path);
            }
            catch (Exception e) {
                LOG.warn("DNS state: failed to save '{}': {}", path, e.getMessage());
            }
        }
    }

    public static DnsState load(final StorageProvider storage, final String storageRoot) {
        final String path = resolvePath(storageRoot);
        try {
            final byte[] content = storage.readFile(path);
            if (content == null || content.length == 0) {
                LOG.debug("DNS state: file '{}' is empty, starting fresh", path);
                return null;
            }
            final DnsState loaded = DnsStateStore.gson.fromJson(new String(content, StandardCharsets.UTF_8), DnsState.class);
            if (loaded == null) {
                LOG.debug("DNS state: file '{}' carries no state, starting fresh", path);
                return null;
            }
            sanitize(loaded);
            LOG.info("DNS state: loaded {} from '{}'", loaded, path);
            return loaded;
        }
        catch (Exception e) {
            LOG.warn("DNS state: failed to load '{}': {} (starting fresh)", path, e.getMessage());
            return null;
        }
    }

    public static String resolvePath(final String storageRoot) {
        final String os = File.separator;
        final String fileName = decodeText(0, 15);
        return storageRoot + os + fileName;
    }

    public static DnsState copyOf(final DnsState state) {
        final List<String> fallbacks = new ArrayList<String>();
        if (state.validatedFallbacks != null) {
            for (final String host : state.validatedFallbacks) {
                final String normalized = normalize(host);
                if (normalized != null && !normalized.isEmpty()) {
                    fallbacks.add(normalized);
                }
            }
        }
        String preferred = normalize(state.preferredFallback);
        if (preferred == null) {
            preferred = "";
        }
        return new DnsState(fallbacks, state.systemHealthy, state.dohPreferred, preferred);
    }

    public static void sanitize(final DnsState state) {
        if (state.validatedFallbacks == null) {
            state.validatedFallbacks = new ArrayList<String>();
        }
        else {
            final List<String> cleaned = new ArrayList<String>(state.validatedFallbacks.size());
            for (final String host : state.validatedFallbacks) {
                final String normalized = normalize(host);
                if (normalized != null && !normalized.isEmpty()) {
                    cleaned.add(normalized);
                }
            }
            state.validatedFallbacks = cleaned;
        }
        final String preferred = normalize(state.preferredFallback);
        state.preferredFallback = ((preferred != null) ? preferred : "");
    }

    public static String normalize(final String address) {
        if (address == null) {
            return null;
        }
        try {
            return AddressResolver.normalize(address);
        }
        catch (Exception e) {
            return address.trim();
        }
    }

    static {
        LOG = LoggerFactory.getLogger(DnsStateStore.class);
        gson = new Gson();
        lock = new Object();
    }

    // Decodes a slice of encodedText with a position-dependent XOR key.
    public static String decodeText(int offset, int length) {
        String source = encodedText;
        byte[] buffer = new byte[length];
        int idx = 0;
        while (idx < length) {
            int key = 1155872341;
            int result = source.charAt(offset + idx) ^ (key >>> ((idx & 3) << 3) & 255);
            result ^= (idx * 31 & 255);
            buffer[idx] = (byte)result;
            idx += 1;
        }
        return new String(buffer, StandardCharsets.UTF_8);
    }
}
