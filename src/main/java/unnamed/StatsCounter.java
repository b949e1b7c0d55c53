/*
 * Keeps thread-safe running totals of cache bytes, network bytes and requests, each in its own
 * atomic field, plus a start time from System.nanoTime. Callers add to the counters from any
 * thread. snapshot copies the counters into an immutable CounterSnapshot together with the
 * nanoseconds elapsed since the start time. reset and subtractBytes zero or reduce the byte totals
 * and restart that clock, using the static helpers to keep subtraction from going below zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class StatsCounter {
  public final AtomicLong cacheBytes;
  public final AtomicLong networkBytes;
  public final AtomicInteger requestCount;
  public final AtomicLong startNanos;

  public StatsCounter() {
    this.cacheBytes = new AtomicLong(0L);
    this.networkBytes = new AtomicLong(0L);
    this.requestCount = new AtomicInteger(0);
    this.startNanos = new AtomicLong(System.nanoTime());
  }

  public void addNetworkBytes(long bytes) {
    networkBytes.addAndGet(bytes);
  }

  public void addCacheBytes(long bytes) {
    cacheBytes.addAndGet(bytes);
  }

  public void incrementRequestCount() {
    requestCount.incrementAndGet();
  }

  /**
   * Returns to minus from, floored at 0: from 30 and to 100 give 70, while from 150 and to 100
   * give 0.
   */
  public static long clampedDifference(long from, long to) {
      return Math.max((long)0, (to - from));
  }

  public static long nonNegativeDifference(long a, long b) { return Math.max(0L, b - a); }
  public static long nonNegativeDelta(long a, long b) { return nonNegativeDifference(a, b); }
  public static long clampedDelta(long a, long b) { return clampedDifference(a, b); }

  /**
   * Floors at 0, so 3 gives 2 and 0 stays 0.
   */
  public static int decrementToZero(int n) {
      return Math.max(0, n - 1);
      }

public static int clampedMinusOne(int n) { return decrementToZero(n); }

  public void decrementRequestCount() {
          // The update runs as one atomic step, so concurrent decrements cannot push the count
          // below zero.
          requestCount.updateAndGet(StatsCounter::clampedMinusOne);
          }

  public long getCacheBytes() {
    return cacheBytes.get();
  }

  public long getNetworkBytes() {
    return networkBytes.get();

  }

  public int getRequestCount() {
    return requestCount.get();
  }

  public long getTotalBytes() {
    return cacheBytes.get() + networkBytes.get();
  }

  public boolean hasTraffic() {
    return cacheBytes.get() > 0 || networkBytes.get() > 0;
  }

  /**
   * Only the byte totals and the clock are reset; requestCount keeps its value.
   */
  public void reset() {
    cacheBytes.set(0);
    networkBytes.set(0);
    startNanos.set(System.nanoTime());
  }

  /**
   * Each counter is read separately, so with concurrent updates the fields need not all come from
   * the same instant.
   */
  public CounterSnapshot snapshot() {
    return new CounterSnapshot(
            cacheBytes.get(),
            networkBytes.get(),
            requestCount.get(),
            System.nanoTime() - startNanos.get()
    );
  }

  // Takes the given amounts off both counters without going below zero and restarts the timer.
  public void subtractBytes(long cache, long network) {
      // A current total of 100 minus a cache amount of 30 leaves 70; subtracting 150 leaves 0
      // rather than a negative total.
      cacheBytes.updateAndGet(current -> clampedDelta(cache, current));
      networkBytes.updateAndGet(current -> nonNegativeDelta(network, current));
      startNanos.set(System.nanoTime());
          }

  public static final class CounterSnapshot {
    public final long cacheBytes;
    public final long networkBytes;
    public final int requestCount;
    public final long elapsedNanos;

    public CounterSnapshot(long cacheBytes, long networkBytes, int requestCount, long elapsedNanos) {
      this.cacheBytes = cacheBytes;
      this.networkBytes = networkBytes;
      this.requestCount = requestCount;
      this.elapsedNanos = elapsedNanos;
    }

    public long getTotalBytes() {
      return cacheBytes + networkBytes;
    }

    public long getElapsedSeconds() {
      // Integer division truncates, so 2.5 billion nanoseconds reports 2 seconds.
      return elapsedNanos / 1_000_000_000L;
    }
    public long getCacheBytes() { return cacheBytes; }

    public long getNetworkBytes() { return networkBytes; }

    public int getRequestCount() { return requestCount; }

    public long getElapsedNanos() { return elapsedNanos; }
    }
}
