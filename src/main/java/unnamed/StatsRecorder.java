/*
 * Gathers image cache statistics on a dedicated background HandlerThread. The public record and
 * post methods can be called from any thread; each only enqueues a message. StatsHandler applies
 * that message on the stats thread, either bumping the hit or miss count or adding a size to a
 * running total and average. snapshot combines those fields with the cache's max and current size
 * into a CacheStatsSnapshot, and shutdown stops the thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

public class StatsRecorder {
  public static final String THREAD_NAME = "Picasso-Stats";

  public static final int MSG_HIT = 0;

  public static final int MSG_MISS = 1;

  public static final int MSG_ORIGINAL = 2;

  public static final int MSG_DECODED = 3;

  public static final int MSG_DOWNLOAD = 4;

  public final HandlerThread thread;

  public final Handler handler;

  public final ImageCache cache;

  public long totalDownloadSize;

  public long totalOriginalSize;

  public long totalDecodedSize;

  public long averageDownloadSize;

  public long averageOriginalSize;

  public long averageDecodedSize;

  public int downloadCount;

  public int originalCount;

  public int decodedCount;

  public long hitCount;

  public long missCount;

  public StatsRecorder(ImageCache cache) {
    this.cache = cache;
    this.thread = new HandlerThread(THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND);
    // The thread must be started before getLooper, which returns null for a thread that is not
    // alive.
    thread.start();
    CacheUtils.verifyLooper(thread.getLooper());
    this.handler = new StatsHandler(thread.getLooper(), this);
  }

  /**
   * Integer division: three sizes totalling 1000 give 333. Callers increment the count first, so
   * it is at least 1 here.
   */
  public static long average(int count, long totalSize) {
    return totalSize / count;
  }

  public void incrementMissCount() {
    missCount++;
  }

  public void incrementHitCount() {
    hitCount++;
  }

  public void addOriginalSize(long size) {
    originalCount++;
    totalOriginalSize += size;
    averageOriginalSize = average(originalCount, totalOriginalSize);
  }

  public void addDecodedSize(long size) {
    decodedCount++;
    totalDecodedSize += size;
    averageDecodedSize = average(decodedCount, totalDecodedSize);
  }

  /**
   * Takes a boxed Long because download sizes arrive as the message object; unboxing fails on
   * null.
   */
  public void recordDownload(Long size) {
    downloadCount++;
    totalDownloadSize += size;
    averageDownloadSize = average(downloadCount, totalDownloadSize);
  }

  public CacheStatsSnapshot snapshot() {
    return new CacheStatsSnapshot(cache.maxSize(), cache.size(), hitCount,
        missCount, totalDownloadSize, totalOriginalSize, totalDecodedSize, averageDownloadSize,
        averageOriginalSize, averageDecodedSize, downloadCount, originalCount,
        decodedCount, System.currentTimeMillis());
  }

  public void recordHit() {
    handler.sendEmptyMessage(MSG_HIT);
  }

  public void recordMiss() {
    handler.sendEmptyMessage(MSG_MISS);
  }

  public void recordOriginal(Bitmap bitmap) {
    postBitmapSize(bitmap, MSG_ORIGINAL);
  }

  public void recordDecoded(Bitmap bitmap) {
    postBitmapSize(bitmap, MSG_DECODED);
  }

  /**
   * The byte count travels in arg1 as an int, so no object is attached to the message.
   */
  public final void postBitmapSize(Bitmap bitmap, int msg) {
    int bitmapSize = CacheUtils.getBitmapBytes(bitmap);
    handler.sendMessage(handler.obtainMessage(msg, bitmapSize, 0));
  }

  public void postDownload(long size) {
    // This overload stores the size as the message object, autoboxed to Long, which handleMessage
    // casts back.
    handler.sendMessage(handler.obtainMessage(MSG_DOWNLOAD, size));
  }

  public void shutdown() {
    // Quitting the looper drops messages still queued, so records sent just before shutdown may go
    // uncounted.
    thread.quit();
  }

  public static class StatsHandler extends Handler {

    public final StatsRecorder stats;

    public StatsHandler(Looper looper, StatsRecorder stats) {
      super(looper);
      this.stats = stats;
    }

    @Override public void handleMessage(final Message msg) {
      switch (msg.what) {
        case MSG_HIT:
          stats.incrementHitCount();
          break;
        case MSG_MISS:
          stats.incrementMissCount();
          break;
        case MSG_ORIGINAL:
          stats.addOriginalSize(msg.arg1);
          break;
        case MSG_DECODED:
          stats.addDecodedSize(msg.arg1);
          break;
        case MSG_DOWNLOAD:
          stats.recordDownload((Long) msg.obj);
          break;
        default:
          // The error is thrown from a runnable posted to MainThread.mainHandler, so it surfaces
          // on that handler's thread rather than inside the stats looper.
          MainThread.mainHandler.post(new Runnable() {
            @Override public void run() {
              throw new AssertionError("Unhandled stats message." + msg.what);
            }
          });
      }
    }
  }

}
