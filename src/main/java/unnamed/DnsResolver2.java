/*
 * Resolves host names to addresses and maintains a ranked list of DNS servers that it pushes to
 * registered listeners. resolve returns IP literals directly. Otherwise it may try the platform
 * resolver first, then query servers for A and AAAA records under one deadline, then try the
 * platform resolver again. A refresh cycle probes the primaries and every fallback in parallel on
 * a bounded pool, rewrites the server lists under lock, persists them and notifies listeners. It
 * is started by initialize, by a five-minute schedule or by repeated onFailure calls. A generation
 * counter fences stale cycles, refreshInProgress acts as the refresh reservation and
 * refreshPending records one deferred run.
 */
package unnamed;

import com.agent.platform.StorageProvider;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Composite DNS resolver that coordinates between reachability checks, raw DNS probes
 * and the platform resolver fallback.
 */
public final class DnsResolver2 {

    public static final Logger2 LOG = LogRegistry.getLogger(DnsResolver2.class);
    public static final String DECODE_KEY = "";
    /**
     * onFailure forces a refresh once the running count exceeds this value, so on the sixth
     * failure in a row.
     */
    public static final int MAX_FAILURES = 5;
    public static final long REFRESH_PERIOD_MINUTES = 5L;
    /**
     * Used for platform resolver calls, for the health check in resolveServers and as the fallback
     * budget in computeLookupTimeout.
     */
    public static final int DEFAULT_TIMEOUT_MS = 5_000;
    /**
     * Per-probe and per-query timeout, and the default resolve budget when the caller passes zero
     * or less.
     */
    public static final int LOOKUP_TIMEOUT_MS = 3_000;
    public static final int MAX_POOL_SIZE = 4;
    /**
     * Three names that pingPrimaries checks for reachability and that probeAnyPrimary uses as
     * query names; the list size also scales computeBatchTimeout.
     */
    public static final List<String> PRIMARY_SERVERS = Collections.unmodifiableList(
            Arrays.asList(
                    decodeString(1057, 14), decodeString(1071, 13),
                    decodeString(1084, 10)));
    /**
     * Eight candidates that are shuffled and probed on each refresh; only those that answer become
     * knownServers.
     */
    public static final List<String> FALLBACK_SERVERS = Collections.unmodifiableList(
            Arrays.asList(
                    decodeString(1094, 7), decodeString(1101, 7),
                    decodeString(1108, 7), decodeString(1115, 7),
                    decodeString(1122, 7), decodeString(1129, 15),
                    decodeString(1144, 14), decodeString(1158, 14)));

    /**
     * Guards the server lists, the status flags, state persistence and listener notification so
     * that readers see one consistent refresh result.
     */
    public final Object lock = new Object();
    public final AtomicInteger failureCount = new AtomicInteger();
    public final AtomicBoolean refreshInProgress = new AtomicBoolean(false);
    /**
     * Records whether any primary answered in the last refresh; it starts true before any probing.
     */
    public final AtomicBoolean networkReachable = new AtomicBoolean(true);
    /**
     * While true, resolve asks the platform resolver before querying servers directly.
     */
    public final AtomicBoolean fallbackActive = new AtomicBoolean(false);
    /**
     * Preferred fallback server; an empty string means none is preferred.
     */
    public final AtomicReference<String> currentServer = new AtomicReference<>("");
    public final HostProbe pinger;
    public final ServerProbe dnsProbe;
    public final ResolverFactory resolverFactory;
    /**
     * Listeners are held weakly, so a listener that is garbage collected drops out without
     * removeListener; iterating this synchronized set requires holding its monitor, which
     * notifyListeners does.
     */
    public final Set<AddressResolver> listeners =
            Collections.newSetFromMap(
                    Collections.synchronizedMap(new WeakHashMap<AddressResolver, Boolean>()));
    public final AtomicBoolean refreshPending = new AtomicBoolean(false);

    /**
     * Volatile because refresh and persistState read it without holding lock.
     */
    public volatile boolean stopped = false;
    /**
     * Fencing token: every refresh submission, initialize, reset and shutdown increments it, and a
     * cycle only publishes results if the value still matches the one it captured.
     */
    public final AtomicInteger generation = new AtomicInteger();
    public final AtomicInteger lookupThreadCounter = new AtomicInteger();
    public final AtomicInteger schedulerThreadCounter = new AtomicInteger();
    /**
     * Always returns an empty address list, so with this factory the health check in
     * resolveServers never passes and lookupViaResolver never yields addresses.
     */
    public static final ResolverFactory DEFAULT_RESOLVER_FACTORY =
            (name, timeoutMs) -> emptyLookup(name, timeoutMs);

    public ExecutorService lookupExecutor;
    public ScheduledExecutorService scheduler;
    public ScheduledFuture<?> refreshTask;
    /**
     * Null means no refresh result exists yet, and resolve then falls back to a system lookup; an
     * empty list is what orderServers produces when primaries are reachable.
     */
    public volatile List<String> activeServers;

    public volatile List<String> knownServers = Collections.emptyList();
    /**
     * Eagerly built singleton that uses the default probes; nothing runs until initialize is
     * called.
     */
    public static final DnsResolver2 INSTANCE = new DnsResolver2();
    /**
     * A null provider disables persistence in persistState.
     */
    public StorageProvider storageProvider;
    public String providerKey;

    /**
     * Default wiring: primaries count as reachable if the platform resolves them in time, a
     * fallback is probed with a raw A query, and platform lookups go through DnsLookup for any
     * address family.
     */
    public DnsResolver2() {
        this((name, timeout) -> canResolveWithin(name, timeout),
                (server, host, timeout) -> probeDnsServer(server, host, timeout),
                DnsResolver2::lookupAnyFamily);
    }

    public DnsResolver2(HostProbe pinger, ServerProbe dnsProbe) {
        this(pinger, dnsProbe, DEFAULT_RESOLVER_FACTORY);
    }

    /**
     * Only stores the three strategies; executors are created lazily by getScheduler and
     * getLookupExecutor.
     */
    public DnsResolver2(HostProbe pinger, ServerProbe dnsProbe, ResolverFactory resolverFactory) {
        this.pinger = pinger;
        this.dnsProbe = dnsProbe;
        this.resolverFactory = resolverFactory;
    }

    public static DnsResolver2 getInstance() {
        return INSTANCE;
    }

    /**
     * Passes null storage, so no state is loaded or saved.
     */
    public synchronized void initialize(AddressResolver resolver) {
        initializeWithStorage(resolver, null, null);
    }

    /**
     * Holds this monitor and then lock. It clears stopped and the reservations before anything is
     * scheduled, restores saved state before adding the listener so the listener receives the
     * restored list at once, and then starts an immediate refresh plus the periodic one.
     */
    public synchronized void initializeWithStorage(AddressResolver resolver,
                                                   StorageProvider storageProvider,
                                                   String providerKey) {
        synchronized (lock) {
            this.storageProvider = storageProvider;
            this.providerKey = providerKey;
            this.stopped = false;
            // Fencing: bump the generation so any in-flight computations bail out.
            generation.incrementAndGet();
        }
        // Fencing: bump the generation so any in-flight computations bail out.
        generation.incrementAndGet();
        // Clearing the reservation lets the refresh below start even if a cycle from before the
        // restart still held it.
        refreshInProgress.set(false);
        refreshPending.set(false);

        if (storageProvider != null) {
            // A null result from load leaves the current in-memory state unchanged.
            DnsStateStore.DnsState state = DnsStateStore.load(storageProvider, providerKey);
            if (state != null) {
                applyState(state);
            }
        }

        addListener(resolver);
        LOG.debug(decodeString(0, 54));

        // Runs asynchronously on the scheduler; initialize returns before probing finishes.
        refresh(false);
        scheduleRefresh();
    }

    /**
     * stopped is set under lock first, so getScheduler and getLookupExecutor refuse to build new
     * pools and refresh and persistState become no-ops. Pools are then torn down with shutdownNow,
     * which interrupts running refresh tasks, and the generation bumps make any cycle that still
     * finishes discard its results.
     */
    public synchronized void shutdown() {
        synchronized (lock) {
            stopped = true;
            // Fencing: invalidate any in-flight computations.
            generation.incrementAndGet();
        }
        if (refreshTask != null) {
            refreshTask.cancel(false);
            refreshTask = null;
        }
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
        if (lookupExecutor != null) {
            lookupExecutor.shutdownNow();
            lookupExecutor = null;
        }
        // Fencing: release the refresh reservation.
        generation.incrementAndGet();
        refreshInProgress.set(false);
        refreshPending.set(false);
        DnsLookup.shutdown();
    }

    /**
     * Example: the sixth call sees current = 6, 6 > 5, and CAS 6→0 resets the count and forces a
     * refresh. If another failure raised the count to 7 in between, this CAS fails and the caller
     * that saw 7 performs the reset instead.
     */
    public void onFailure() {
        final int current = failureCount.incrementAndGet();
        LOG.warn(decodeString(76, 39), current);
        if (current > MAX_FAILURES && failureCount.compareAndSet(current, 0)) {
            LOG.info(decodeString(115, 64), current);
            refresh(true);
        }
    }

    /**
     * Never returns null: the result is an empty list for a blank host or when nothing resolves,
     * and at most one A and one AAAA address come from the direct server queries.
     */
    public List<InetAddress> resolve(String host, int timeoutMs) {
        if (host == null || host.isEmpty()) {
            return Collections.emptyList();
        }

        InetAddress literal = parseLiteralAddress(host);
        // Direct IP literals should not trigger any DNS work.
        if (literal != null) {
            return Collections.singletonList(literal);
        }

        // Example: timeoutMs = 0 gives a 3000 ms budget, and every later step draws its time from
        // the same deadline.
        int budget = timeoutMs > 0 ? timeoutMs : LOOKUP_TIMEOUT_MS;
        long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(budget);

        // Prefer the platform resolver while the fallback is active.
        boolean useLegacyFallback = fallbackActive.get();
        // A non-null but empty list, which lookupViaResolver returns on timeout or refusal, also
        // ends the call here; only null falls through to the server queries.
        if (useLegacyFallback) {
            List<InetAddress> legacy = lookupViaResolver(host,
                    (int) computeRemainingTimeout(deadline, DEFAULT_TIMEOUT_MS));
            if (legacy != null) {
                return legacy;
            }
        }

        List<InetAddress> resolved = new ArrayList<>();
        List<String> servers = activeServers;
        // With no refresh result yet, the blocking system lookup is tried first, and if it finds
        // nothing the known servers, which may be empty, are queried next.
        if (servers == null || servers.isEmpty()) {
            resolved.addAll(lookupWithThread(host,
                    (int) computeRemainingTimeout(deadline, LOOKUP_TIMEOUT_MS)));
            servers = getKnownServers();
        }

        if (resolved.isEmpty()) {
            // Servers are tried in order, each with at most min(remaining, 3000) ms per query.
            // Example: with a 3000 ms budget, an A query that uses the whole budget leaves 0 ms
            // and the loop stops before the AAAA query.
            for (String server : servers) {
                // Track remaining time so every DNS call respects the caller budget.
                long remainingForServers = computeRemainingTimeout(deadline, 0L);
                if (remainingForServers <= 0) break;

                // Query type 1 = A record.
                InetAddress aAddr = queryFirstAddress(server, host, 1,
                        (int) Math.min(remainingForServers, LOOKUP_TIMEOUT_MS));
                if (aAddr != null) {
                    resolved.add(aAddr);
                }

                remainingForServers = computeRemainingTimeout(deadline, 0L);
                if (remainingForServers <= 0) break;

                // Query type 28 = AAAA record.
                InetAddress aaaaAddr = queryFirstAddress(server, host, 28,
                        (int) Math.min(remainingForServers, LOOKUP_TIMEOUT_MS));
                if (aaaaAddr != null) {
                    resolved.add(aaaaAddr);
                }

                // The first server that yields any address ends the loop, so later servers are not
                // consulted.
                if (!resolved.isEmpty()) {
                    break;
                }
            }
        }

        // Skipped when the platform resolver was already tried first, so it is asked at most once
        // per call.
        if (resolved.isEmpty() && !useLegacyFallback) {
            // If the caller passed zero or less, this is a fixed 5000 ms regardless of the
            // deadline; otherwise it is what remains, capped at 5000 ms.
            int remaining = computeLookupTimeout(deadline, timeoutMs);
            // Nothing resolved via raw queries; give the legacy resolver one more chance.
            if (remaining > 0) {
                List<InetAddress> legacy = lookupViaResolver(host, remaining);
                if (legacy != null && !legacy.isEmpty()) {
                    resolved.addAll(legacy);
                }
            }
        }

        return resolved;
    }

    /**
     * Moves the normalized host to the front of knownServers, adding it if absent. Clearing
     * networkReachable and fallbackActive makes orderServers return the fallback list rather than
     * an empty one. Listeners are notified and state is saved while lock is held.
     */
    public void setPreferredServer(String host) {
        if (host == null || host.isEmpty()) {
            return;
        }
        String normalized = normalizeHost(host);
        if (normalized == null || normalized.isEmpty()) {
            return;
        }
        List<String> snapshot;
        synchronized (lock) {
            currentServer.set(normalized);
            networkReachable.set(false);
            fallbackActive.set(false);
            List<String> ordered = new ArrayList<>();
            ordered.add(normalized);
            for (String server : knownServers) {
                if (!server.equals(normalized)) {
                    ordered.add(server);
                }
            }
            knownServers = Collections.unmodifiableList(ordered);
            // Passing false guarantees a non-empty list with the preferred host first, since
            // knownServers now contains it.
            snapshot = orderServers(false, knownServers);
            activeServers = snapshot;
            notifyListeners(snapshot);
            persistState(getState());
        }
        LOG.infoWithValues(decodeString(901, 35), normalized, snapshot);
    }

    public List<String> getActiveServers() {
        return activeServers;
    }

    public List<String> getKnownServers() {
        return knownServers;
    }

    public String getCurrentServer() {
        return currentServer.get();
    }

    public boolean isFallbackActive() {
        return fallbackActive.get();
    }

    public boolean isNetworkReachable() {
        return networkReachable.get();
    }

    public int getFailureCount() {
        return failureCount.get();
    }

    /**
     * Clears state but leaves the scheduler, executors and listeners in place. The generation bump
     * makes a running cycle discard its result, and clearing the reservation lets the next refresh
     * start even while that cycle is still running.
     */
    public void reset() {
        synchronized (lock) {
            // Fencing: reset bumps the generation to invalidate pending results.
            generation.incrementAndGet();
            knownServers = Collections.emptyList();
            activeServers = null;
            currentServer.set("");
            fallbackActive.set(false);
            networkReachable.set(true);
            failureCount.set(0);
            refreshInProgress.set(false);
            refreshPending.set(false);
        }
    }

    /**
     * A new listener receives the current active list immediately under lock rather than waiting
     * for the next refresh; nothing is sent if no refresh result exists yet.
     */
    public void addListener(AddressResolver listener) {
        if (listener == null) {
            return;
        }
        List<String> snapshot;
        synchronized (lock) {
            listeners.add(listener);
            snapshot = activeServers;
            if (snapshot != null) {
                notifyListener(listener, snapshot);
            }
        }
    }

    @Deprecated
    public void registerListener(AddressResolver listener) {
        addListener(listener);
    }

    public void removeListener(AddressResolver listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * Cancels any earlier periodic task so repeated initialize calls do not stack schedules; the
     * first periodic run comes after five minutes because callers refresh immediately themselves.
     */
    public final void scheduleRefresh() {
        ScheduledExecutorService scheduler = getScheduler();
        if (scheduler == null) {
            return;
        }
        if (refreshTask != null) {
            refreshTask.cancel(false);
        }
        refreshTask = scheduler.scheduleAtFixedRate(this::onScheduledRefresh,
                REFRESH_PERIOD_MINUTES, REFRESH_PERIOD_MINUTES, TimeUnit.MINUTES);
    }

    public final void onScheduledRefresh() {
        refresh(false);
    }

    /**
     * When a cycle already holds the reservation, the request is recorded as pending and picked up
     * when that cycle releases it. The deferred run is always forced, whatever force was here.
     */
    public final void refresh(boolean force) {
        if (stopped) {
            return;
        }
        if (!refreshInProgress.compareAndSet(false, true)) {
            // Deferral: avoid overlapping refresh cycles by marking pending work.
            LOG.debug(decodeString(812, 57));
            refreshPending.set(true);
            maybeStartRefresh();
            return;
        }
        // Submission: schedule the long-running refresh once.
        submitRefresh(force);
    }

    // Start a deferred refresh once the running one has released its reservation.
    public final void maybeStartRefresh() {
        if (!stopped && refreshPending.get()) {
            if (!refreshInProgress.compareAndSet(false, true)) {
                return;
            }
            if (refreshPending.compareAndSet(true, false)) {
                submitRefresh(true);
            } else {
                refreshInProgress.set(false);
            }
        }
    }

    public final void submitRefresh(boolean force) {
        // Fencing: capture generation so stale work can skip side effects.
        int gen = generation.incrementAndGet();
        ScheduledExecutorService exec = getScheduler();
        if (exec == null) {
            // Fencing: release the reservation when no scheduler is available.
            releaseGeneration(gen);
            return;
        }
        try {
            // The returned future is not kept; completion and cleanup happen inside runRefresh.
            exec.submit(() -> runRefresh(gen, force));
        } catch (RuntimeException ex) {
            LOG.warn(decodeString(869, 32), ex.getMessage());
            // Fencing: release stale generations when submission fails.
            releaseGeneration(gen);
        }
    }

    /**
     * The finally block releases the reservation even if probing or notification throws.
     */
    public final void runRefresh(int gen, boolean force) {
        try {
            applyGeneration(gen, force);
        } finally {
            releaseGeneration(gen);
        }
    }

    // Fencing: release reservation and resume pending refresh if idle.
    public final void releaseGeneration(int gen) {
        // Fencing: only release the reservation when this generation is current.
        if (generation.get() == gen) {
            refreshInProgress.set(false);
        }
        maybeStartRefresh();
    }

    /**
     * resolveServers has already stored the new list when its generation was current. Listeners
     * are sent activeServers when it is set, and otherwise the returned list, which is empty when
     * no executor was available and no result existed.
     */
    public final void applyGeneration(int gen, boolean force) {
        List<String> newList = resolveServers(gen, force);
        synchronized (lock) {
            // Fencing: ignore results from superseded generations.
            if (generation.get() != gen) {
                LOG.warn(decodeString(612, 64), gen);
                return;
            }
            if (activeServers != null) {
                newList = activeServers;
            }
            notifyListeners(newList);
        }
        if (newList.isEmpty()) {
            LOG.notice(decodeString(676, 54));
        } else {
            LOG.info(decodeString(730, 40), newList);
        }
    }

    /**
     * Uses the current generation without incrementing it or taking the reservation, so its result
     * is dropped if any refresh, reset or shutdown bumps the counter meanwhile.
     */
    public void applyLatestResults(boolean force) {
        applyGeneration(generation.get(), force);
    }

    /**
     * Copies the set under its own monitor so callbacks run without it. Each listener's exception
     * is logged so the remaining listeners are still notified.
     */
    public final void notifyListeners(List<String> servers) {
        List<AddressResolver> snapshot;
        synchronized (listeners) {
            snapshot = new ArrayList<>(listeners);
        }
        for (AddressResolver listener : snapshot) {
            try {
                notifyListener(listener, servers);
            } catch (Exception ex) {
                LOG.warn(decodeString(770, 42), ex.getMessage());
            }
        }
    }

    /**
     * Listeners of any other type receive nothing; ANDROID_NETWORK listeners also get the full
     * unordered known list alongside the ordered one.
     */
    public final void notifyListener(AddressResolver listener, List<String> servers) {
        // Listener routing: the update is delivered according to the listener type.
        if (listener.getListenerType() == AddressResolver.ListenerType.GLOBAL_DEFAULT) {
            listener.onGlobalUpdate(servers);
        } else if (listener.getListenerType() == AddressResolver.ListenerType.ANDROID_NETWORK) {
            listener.onNetworkUpdate(servers, knownServers);
        }
    }

    // Threading: runs the blocking system lookup on a daemon thread bounded by the timeout.
    public List<InetAddress> lookupWithThread(String host, int timeoutMs) {
        AtomicReference<InetAddress[]> resultRef = new AtomicReference<>();
        Thread lookupThread = new Thread(() -> resolveAllInto(resultRef, host),
                decodeString(1021, 18));
        lookupThread.setDaemon(true);
        lookupThread.start();

        try {
            // Input validation: enforce a positive minimum join timeout.
            lookupThread.join(Math.max(1, timeoutMs));
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            return Collections.emptyList();
        }

        // Timeout handling: an unfinished thread leaves the result empty.
        InetAddress[] addrs = resultRef.get();
        return addrs == null ? Collections.<InetAddress>emptyList() : new ArrayList<>(Arrays.asList(addrs));
    }

    /**
     * Uses the current generation, so the result is only stored if no bump happens while probing.
     */
    public List<String> resolveServers(boolean forceRefresh) {
        return resolveServers(generation.get(), forceRefresh);
    }

    /**
     * Shuffling changes which fallbacks get pool threads first, and because results are collected
     * in this shuffled order, knownServers is in a new random order after each refresh.
     */
    public final List<String> resolveServers(int gen, boolean force) {
        // Ping race: evaluate reachability in parallel with capped CompletableFutures.
        List<String> fallbackCandidates = new ArrayList<>(FALLBACK_SERVERS);
        Collections.shuffle(fallbackCandidates);
        // Pooling: reuse the bounded lookup executor for async checks.
        ExecutorService execService = getLookupExecutor();
        if (execService == null) {
            LOG.debug(decodeString(179, 43));
            List<String> fallbackSnapshot = activeServers;
            return fallbackSnapshot == null ? Collections.<String>emptyList() : fallbackSnapshot;
        }
        // One primary check plus eight fallback probes makes nine tasks on a pool of four threads.
        CompletableFuture<Boolean> primaryFuture = CompletableFuture.supplyAsync(
                this::pingPrimaries, execService);

        List<CompletableFuture<String>> fallbackFutures = new ArrayList<>(fallbackCandidates.size());
        for (String host : fallbackCandidates) {
            fallbackFutures.add(CompletableFuture.supplyAsync(
                    () -> filterReachable(host), execService));
        }

        // Timeout handling: cap overall wait based on pool size and probe timeout.
        List<CompletableFuture<?>> all = new ArrayList<>();
        all.add(primaryFuture);
        all.addAll(fallbackFutures);
        try {
            // Example: nine futures on four threads give ceil(9/4) = 3 batches, so the wait is 3 ×
            // (3000 × 3) + 2000 = 29000 ms. On timeout the futures are not cancelled and keep
            // occupying pool threads.
            CompletableFuture.allOf(all.toArray(new CompletableFuture[0]))
                    .get(computeBatchTimeout(all.size()), TimeUnit.MILLISECONDS);
        } catch (Exception ex) {
            LOG.warn(decodeString(222, 57), ex.getMessage());
        }

        // Partial results: accept completed futures even if some timed out.
        boolean primaryOk = getNowOrDefault(primaryFuture, Boolean.FALSE);

        List<String> resolvedFallbacks = new ArrayList<>();
        for (CompletableFuture<String> future : fallbackFutures) {
            String host = getNowOrDefault(future, null);
            if (host != null) {
                String normalized = normalizeHost(host);
                if (normalized != null && !normalized.isEmpty()) {
                    resolvedFallbacks.add(normalized);
                }
            }
        }
        LOG.warnWithValues(decodeString(279, 43), primaryOk, resolvedFallbacks);
        if (force) {
            LOG.warn(decodeString(322, 54), primaryOk);
        }

        boolean legacyHealthy = false;
        // Only when every probe failed does it check whether the platform resolver can still
        // resolve a random primary within 5000 ms; any returned address counts as healthy.
        if (!primaryOk && resolvedFallbacks.isEmpty()) {
            // Primary failed and no fallbacks resolved; try the platform resolver once.
            try {
                String probe = pickRandomPrimary();
                DnsLookup.LookupResult result = resolverFactory.createResolver(
                        probe, DEFAULT_TIMEOUT_MS);
                legacyHealthy = result != null && !result.addresses().isEmpty();
            } catch (Exception ex) {
                LOG.warn(decodeString(376, 35), ex.getMessage());
            }
        }

        synchronized (lock) {
            // Fencing: persist updates only if this run is still current.
            if (generation.get() != gen) {
                LOG.warn(decodeString(411, 61), gen);
                List<String> fallbackSnapshot = activeServers;
                return fallbackSnapshot == null ? Collections.<String>emptyList() : fallbackSnapshot;
            }
            networkReachable.set(primaryOk);
            // legacyHealthy can only be true when the primaries failed and no fallback answered,
            // so the clear below never undoes it within one run; when neither branch applies,
            // fallbackActive keeps its previous value.
            if (legacyHealthy) {
                fallbackActive.set(true);
                LOG.notice(decodeString(472, 55));
            }

            if (primaryOk || !resolvedFallbacks.isEmpty()) {
                fallbackActive.set(false);
            }

            // Replaced wholesale, so a server added through setPreferredServer disappears unless
            // it is also a fallback candidate that answered.
            knownServers = Collections.unmodifiableList(new ArrayList<>(resolvedFallbacks));
            // Preferred server stability: only reset the current server if it no longer appears.
            String preferred = currentServer.get();
            // When primaries are reachable, orderServers clears the preferred server anyway.
            if (preferred != null && !preferred.isEmpty()) {
                if (!resolvedFallbacks.contains(preferred) && !primaryOk) {
                    currentServer.set("");
                }
            }
            activeServers = orderServers(primaryOk, knownServers);
            persistState(getState());
            return activeServers;
        }
    }

    /**
     * Skipped after shutdown or when no provider was supplied to initializeWithStorage.
     */
    public final void persistState(DnsStateStore.DnsState state) {
        if (!stopped) {
            StorageProvider provider = storageProvider;
            if (provider != null && state != null) {
                DnsStateStore.save(state, provider, providerKey);
            }
        }
    }

    /**
     * Reads the fields without taking lock itself; every caller in this class already holds lock.
     */
    public final DnsStateStore.DnsState getState() {
        return new DnsStateStore.DnsState(knownServers, networkReachable.get(),
                fallbackActive.get(), currentServer.get());
    }

    /**
     * Reachable primaries yield an empty list and clear the preferred server as a side effect.
     * Example: fallbacks [b, a, c] with preferred a give [a, b, c]; a preferred server not in the
     * list leaves the order unchanged.
     */
    public final List<String> orderServers(boolean primaryOk, List<String> fallbacks) {
        if (primaryOk) {
            // Primary OK: clear the preferred fallback.
            currentServer.set("");
            return Collections.emptyList();
        }
        if (fallbacks == null || fallbacks.isEmpty()) {
            return Collections.emptyList();
        }
        // The current server, when still listed, goes first.
        String preferred = currentServer.get();
        if (preferred != null && !preferred.isEmpty() && fallbacks.contains(preferred)) {
            List<String> ordered = new ArrayList<>(fallbacks.size());
            ordered.add(preferred);
            for (String host : fallbacks) {
                if (!host.equals(preferred)) {
                    ordered.add(host);
                }
            }
            return ordered;
        }
        return new ArrayList<>(fallbacks);
    }

    // Bound the wait by pool size and probe timeout.
    public static long computeBatchTimeout(int futureCount) {
        // Example: with a pool of 4 and 0 futures, batches is 0, clamped to 1, giving 1 × 9000 +
        // 2000 = 11000 ms.
        int poolSize = Math.max(1, computePoolSize());
        long batches = (futureCount + poolSize - 1) / poolSize;
        return Math.max(1L, batches) * (LOOKUP_TIMEOUT_MS * (long) PRIMARY_SERVERS.size()) + 2_000L;
    }

    /**
     * Turns both an unfinished future and one that completed exceptionally into the default value.
     */
    public static <T> T getNowOrDefault(CompletableFuture<T> future, T defaultValue) {
        try {
            return future.getNow(defaultValue);
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    /**
     * Primaries are checked one after another, stopping at the first success, so the worst case is
     * 3 × 3000 ms; computeBatchTimeout scales by the primary count for this reason.
     */
    public final boolean pingPrimaries() {
        for (String primary : PRIMARY_SERVERS) {
            try {
                if (pinger.isReachable(primary, LOOKUP_TIMEOUT_MS)) {
                    return true;
                }
            } catch (Exception ex) {
                LOG.warnWithValues(decodeString(527, 40), primary, ex.getMessage());
            }
        }
        return false;
    }

    /**
     * Returns the host or null so the future's value itself tells whether the fallback passed.
     */
    public final String filterReachable(String host) {
        if (!probeAnyPrimary(host)) {
            return null;
        }
        return host;
    }

    public final boolean probeAnyPrimary(String host) {
        for (String primary : PRIMARY_SERVERS) {
            try {
                // The fallback is the server being queried and the primary is the name looked up,
                // so a fallback counts as working if it answers for any primary name.
                if (dnsProbe.probeServer(host, primary, LOOKUP_TIMEOUT_MS)) {
                    return true;
                }
            } catch (Exception ex) {
                LOG.warnWithArgs(decodeString(567, 45), host, primary, ex.getMessage());
            }
        }
        return false;
    }

    /**
     * Entries that normalize to null or blank are dropped. No listener is notified here;
     * initializeWithStorage's later addListener delivers the restored list. If systemHealthy is
     * true, orderServers clears the preferred server that was just restored.
     */
    public final void applyState(DnsStateStore.DnsState state) {
        List<String> stored = new ArrayList<>();
        if (state.validatedFallbacks != null) {
            for (String host : state.validatedFallbacks) {
                String normalized = normalizeHost(host);
                if (normalized != null && !normalized.isEmpty()) {
                    stored.add(normalized);
                }
            }
        }
        String preferred = normalizeHost(state.preferredFallback);
        synchronized (lock) {
            networkReachable.set(state.systemHealthy);
            fallbackActive.set(state.dohPreferred);
            currentServer.set(preferred == null ? "" : preferred);
            knownServers = Collections.unmodifiableList(stored);
            activeServers = orderServers(state.systemHealthy, knownServers);
        }
        LOG.warn(decodeString(54, 22), state);
    }

    /**
     * Returns null only for null input; if AddressResolver.normalize returns null or throws, the
     * trimmed input is used instead.
     */
    public static String normalizeHost(String host) {
        if (host == null) {
            return null;
        }
        try {
            String normalized = AddressResolver.normalize(host);
            return normalized == null ? host.trim() : normalized;
        } catch (Exception ex) {
            return host.trim();
        }
    }

    /**
     * Synchronized on this so concurrent callers share one pool, which is rebuilt if it was shut
     * down; its two daemon threads do not keep the JVM alive.
     */
    public final synchronized ScheduledExecutorService getScheduler() {
        // Skip scheduler creation when stopping to avoid resurrecting worker threads.
        if (stopped) {
            return null;
        }
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newScheduledThreadPool(2, new ThreadFactory() {
                private final String nameTable = "";

                private String decodeName(int offset, int length) {
                    String key = nameTable;
                    byte[] buffer = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int keyByte = (key.charAt(offset + i) ^ (-852737731 >>> ((i & 3) << 3))) & 0xFF;
                        buffer[i] = (byte) (keyByte ^ ((i * 31) & 0xFF));
                    }
                    return new String(buffer, StandardCharsets.UTF_8);
                }

                @Override
                public Thread newThread(Runnable runnable) {
                    // The counter belongs to the instance, so thread numbers keep increasing
                    // across rebuilt pools.
                    Thread thread = new Thread(runnable,
                            decodeName(0, 11) + schedulerThreadCounter.getAndIncrement());
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        return scheduler;
    }

    /**
     * Synchronized on this like getScheduler; the fixed pool uses computePoolSize threads, all
     * daemons.
     */
    public final synchronized ExecutorService getLookupExecutor() {
        // Skip executor creation when stopping to avoid resurrecting worker threads.
        if (stopped) {
            return null;
        }
        if (lookupExecutor == null || lookupExecutor.isShutdown()) {
            // Pooling: create a bounded executor for lookup/probe tasks.
            lookupExecutor = Executors.newFixedThreadPool(computePoolSize(), new ThreadFactory() {
                private final String nameTable = "";

                private String decodeName(int offset, int length) {
                    String key = nameTable;
                    byte[] buffer = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int keyByte = (key.charAt(offset + i) ^ (-2008222307 >>> ((i & 3) << 3))) & 0xFF;
                        buffer[i] = (byte) (keyByte ^ ((i * 31) & 0xFF));
                    }
                    return new String(buffer, StandardCharsets.UTF_8);
                }

                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable,
                            decodeName(0, 10) + lookupThreadCounter.getAndIncrement());
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        return lookupExecutor;
    }

    public static int computePoolSize() {
        // With eight fallbacks this is min(4, 9) = 4.
        return Math.min(MAX_POOL_SIZE, FALLBACK_SERVERS.size() + 1);
    }

    /**
     * Has three outcomes: null means no usable answer, an empty list means the lookup timed out or
     * was refused, and a non-empty list holds the addresses. A thrown exception is logged and
     * treated as null.
     */
    public final List<InetAddress> lookupViaResolver(String host, int timeoutMs) {
        try {
            DnsLookup.LookupResult result = resolverFactory.createResolver(host, Math.max(1, timeoutMs));
            if (result == null) {
                return null;
            }
            if (result.isTimedOut() || result.isRefused()) {
                return Collections.emptyList();
            }
            if (!result.addresses().isEmpty()) {
                return result.addresses();
            }
        } catch (Exception ex) {
            LOG.warnWithValues(decodeString(936, 42), host, ex.getMessage());
        }
        return null;
    }

    /**
     * Used as the default reachability probe, so a primary counts as reachable if the platform
     * resolves its name within the timeout. An overrunning thread keeps running as a daemon.
     */
    public static boolean canResolveWithin(String host, int timeoutMs) {
        AtomicReference<InetAddress> resultRef = new AtomicReference<>();
        Thread lookupThread = new Thread(() -> resolveAddress(resultRef, host),
                decodeString(1041, 16));
        lookupThread.setDaemon(true);
        lookupThread.start();
        try {
            // Timeout handling: treat any overrun as a negative reachability result.
            lookupThread.join((long) timeoutMs);
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            return false;
        }
        return resultRef.get() != null;
    }

    /**
     * Each output byte is the key character at offset + i XORed with one byte of the constant,
     * chosen by i mod 4 starting from the lowest byte, and with (i × 31) & 0xFF; the bytes are
     * then read as UTF-8. offset + length must not exceed the key length.
     */
    public static String decodeString(int offset, int length) {
        String key = DECODE_KEY;
        byte[] buffer = new byte[length];
        for (int i = 0; i < length; i++) {
            int keyByte = (key.charAt(offset + i) ^ (1197068750 >>> ((i & 3) << 3))) & 0xFF;
            buffer[i] = (byte) (keyByte ^ ((i * 31) & 0xFF));
        }
        return new String(buffer, StandardCharsets.UTF_8);
    }

    public final String pickRandomPrimary() {
        // Picks uniformly among the three primaries, so repeated health checks spread across them.
        return PRIMARY_SERVERS.get(ThreadLocalRandom.current().nextInt(PRIMARY_SERVERS.size()));
    }

    /**
     * Any exception leaves the reference unset, which canResolveWithin reads as unreachable.
     */
    public static void resolveAddress(AtomicReference<InetAddress> resultRef, String host) {
        try {
            resultRef.set(InetAddress.getByName(host));
        } catch (Exception ignored) {
            // Graceful degradation: treat failures as unresolved and move on.
        }
    }

    /**
     * Remaining milliseconds until the deadline, never negative; a cap of zero or less means no
     * cap. Example: 2500 ms left with a cap of 3000 gives 2500, and 4000 ms left with a cap of
     * 3000 gives 3000.
     */
    public static long computeRemainingTimeout(long deadline, long capMs) {
        long remainingNanos = deadline - System.nanoTime();
        long remainingMs = TimeUnit.NANOSECONDS.toMillis(remainingNanos);
        if (remainingMs < 0) {
            remainingMs = 0;
        }
        if (capMs > 0 && remainingMs > capMs) {
            remainingMs = capMs;
        }
        return remainingMs;
    }

    /**
     * Example: requested 2000 ms with 800 ms left gives 800; requested 0 gives 5000 even if the
     * deadline has passed.
     */
    public static int computeLookupTimeout(long deadline, int requestedTimeoutMs) {
        // Respect the caller budget when provided; otherwise fall back to a default.
        if (requestedTimeoutMs <= 0) {
            return DEFAULT_TIMEOUT_MS;
        }
        long remaining = computeRemainingTimeout(deadline, DEFAULT_TIMEOUT_MS);
        return remaining <= 0 ? 0 : (int) remaining;
    }

    /**
     * A server passes if an A query returns at least one address; an empty answer or any exception
     * counts as failure.
     */
    public static boolean probeDnsServer(String server, String host, int timeoutMs) {
        try {
            // Query type 1 = A record.
            List<InetAddress> addrs = DnsQuery.query(server, host, 1, timeoutMs);
            return !addrs.isEmpty();
        } catch (Exception ex) {
            // Treat probe errors as a failed check.
            return false;
        }
    }

    /**
     * Reachability check for a primary name; the default resolves the name through the platform
     * within the timeout.
     */
    @FunctionalInterface
    public interface HostProbe {
        boolean isReachable(String host, int timeoutMs);
    }

    /**
     * Arguments are the server to query and then the name to look up, as probeAnyPrimary passes
     * them.
     */
    @FunctionalInterface
    public interface ServerProbe {
        boolean probeServer(String server, String host, int timeoutMs);
    }

    /**
     * Performs a lookup of host within timeoutMs and returns its result; lookupViaResolver and the
     * health check in resolveServers both call it.
     */
    @FunctionalInterface
    public interface ResolverFactory {
        DnsLookup.LookupResult createResolver(String host, int timeoutMs);
    }

    public static DnsLookup.LookupResult lookupAnyFamily(String host, int timeoutMs) {
        return DnsLookup.lookup(host, timeoutMs, ClientEndpoint.AddressType.ANY);
    }

    /**
     * Accepts exactly four parts of one to three decimal digits, each at most 255; leading zeros
     * are allowed, so a part "007" becomes 7, and a part "256" is rejected. The -1 limit keeps
     * trailing empty fields, so a trailing separator produces an empty part that fails.
     */
    public static byte[] parseIpv4(String host) {
        String[] parts = host.split(decodeString(1039, 2), -1);
        if (parts.length != 4) {
            return null;
        }
        byte[] out = new byte[4];
        for (int i = 0; i < 4; i++) {
            String part = parts[i];
            if (part.isEmpty() || part.length() > 3) {
                return null;
            }
            int value = 0;
            for (int j = 0; j < part.length(); j++) {
                char c = part.charAt(j);
                if (c < '0' || c > '9') {
                    return null;
                }
                value = value * 10 + (c - '0');
            }
            if (value > 255) {
                return null;
            }
            out[i] = (byte) value;
        }
        return out;
    }

    /**
     * Any colon routes the string to InetAddress.getByName; other strings are accepted only if
     * parseIpv4 succeeds, and anything else returns null so resolve continues with DNS.
     */
    public static InetAddress parseLiteralAddress(String host) {
        if (host == null || host.isEmpty()) {
            return null;
        }
        if (host.indexOf(':') >= 0) {
            try {
                // IPv6 literals are accepted without performing DNS.
                return InetAddress.getByName(host);
            } catch (UnknownHostException ignored) {
                return null;
            }
        }
        byte[] v4 = parseIpv4(host);
        if (v4 == null) {
            return null;
        }
        try {
            // IPv4 literals are parsed manually to avoid any resolver side effects.
            return InetAddress.getByAddress(v4);
        } catch (UnknownHostException ignored) {
            return null;
        }
    }

    /**
     * The second constructor argument is passed as false and the address list is empty, so callers
     * never receive addresses from this factory.
     */
    public static DnsLookup.LookupResult emptyLookup(String host, int timeoutMs) {
        return new DnsLookup.LookupResult(Collections.<InetAddress>emptyList(), false);
    }

    /**
     * Only UnknownHostException is caught; lookupWithThread reads the still-unset reference as an
     * empty result.
     */
    public static void resolveAllInto(AtomicReference<InetAddress[]> resultRef, String host) {
        try {
            resultRef.set(InetAddress.getAllByName(host));
        } catch (UnknownHostException ignored) {
            // Graceful degradation: leave the result unset on resolver failure.
        }
    }

    /**
     * The timeout is raised to at least 1 ms. Failures are logged and turned into an empty list,
     * so resolve moves on to the next query or server.
     */
    public final List<InetAddress> queryServer(String server, String host, int qtype, int timeoutMs) {
        try {
            return DnsQuery.query(server, host, qtype, Math.max(1, timeoutMs));
        } catch (Exception ex) {
            LOG.warnWithArgs(decodeString(978, 43), host, server, ex.getMessage());
            return Collections.emptyList();
        }
    }

    /**
     * Null for a null or empty list, so callers test one value instead of two conditions.
     */
    public static InetAddress firstAddress(List<InetAddress> addresses) {
        return (addresses == null || addresses.isEmpty()) ? null : addresses.get(0);
    }

    /**
     * Only the first address of the answer is kept, which is why resolve collects at most one
     * address per record type.
     */
    public final InetAddress queryFirstAddress(String server, String host, int qtype, int timeoutMs) {
        return firstAddress(queryServer(server, host, qtype, timeoutMs));
    }
}
