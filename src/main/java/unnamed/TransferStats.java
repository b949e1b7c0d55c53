/*
 * Groups transfer counters and timestamps as public volatile longs, so each read or write is seen
 * across threads, though increments are not atomic.
 */
package unnamed;

public class TransferStats {
    public volatile long offset;

    public volatile long length;

    public volatile long startTime;

    public volatile long endTime;

    public volatile long count;

    public volatile long limit;

    public volatile long errorCount;

    public volatile long retryCount;

    public volatile long firstTime;

    public volatile long lastTime;

    public volatile long peakValue;

    public volatile long totalBytes;

    public volatile long readCount;

    public volatile long writeCount;

    public volatile long mark;
}
