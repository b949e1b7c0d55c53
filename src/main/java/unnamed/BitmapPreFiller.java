package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Pre-fills a {@link BitmapPool} and the memory tracker with {@link Bitmap}s taken from a queue
 * of requests, running on the main thread in time-limited steps.
 *
 * <p> Each run exits when it empties the queue or it times out.
 */
public final class BitmapPreFiller implements Runnable {
  @VisibleForTesting
  public static final String LOG_TAG = "PreFillRunner";

  /**
   * Thread-time budget of a single run, in milliseconds.
   */
  public static final long TIME_THRESHOLD_MS = 32;
  /**
   * First delay between runs; each nextDelay() call quadruples the stored value, capped at
   * ONE_SECOND_MS.
   */
  public static final long INITIAL_DELAY_MS = 40;

  public static final long ONE_SECOND_MS = TimeUnit.SECONDS.toMillis(1);
  public static final int MAX_PER_FILL = 4;

  public static final ThreadClock THREAD_CLOCK = new ThreadClock();

  public final BitmapPool bitmapPool;
  public final TrackSink memoryTracker;
  public final FillQueue requestQueue;
  public final Handler handler;
  public final ThreadClock clock;
  /**
   * Requests already served once. A repeated request gets a newly created bitmap instead of one
   * from the pool.
   */
  public final Set<FillRequest> seenKeys = new HashSet<>();

  public long currentDelay = INITIAL_DELAY_MS;
  public boolean cancelled;

  public BitmapPreFiller(BitmapPool bitmapPool, TrackSink memoryTracker,
      FillQueue requestQueue) {
    // By default, runs are posted to the main looper and timed with this thread's CPU time.
    this(bitmapPool, memoryTracker, requestQueue, THREAD_CLOCK, new Handler(Looper.getMainLooper()));
  }

  /**
   * Calls {@link #prefill()} and then reschedules another run after an exponentially increasing
   * delay up to one second if more allocations remain.
   */
  @Override
  public void run() {
    if (prefill()) {
      handler.postDelayed(this, nextDelay());
    }
  }

  /**
   * Returns {@code true} if there are likely more allocations remaining.
   */
  @VisibleForTesting
  public boolean prefill() {
    // The budget counts only this thread's running time, so time spent blocked or descheduled does
    // not use it up.
    long start = clock.threadTimeMillis();
    // The cancel flag is not checked inside the loop. A started pass continues until the queue
    // empties or the budget is spent.
    while (!requestQueue.isEmpty() && !isTimedOut(start)) {
      FillRequest request = requestQueue.poll();

      Bitmap bitmap;
      if (!seenKeys.contains(request)) {
        seenKeys.add(request);
        bitmap = bitmapPool.get(request.getWidth(), request.getHeight(), request.getConfig());
      } else {
        bitmap = Bitmap.createBitmap(request.getWidth(), request.getHeight(), request.getConfig());
      }
      int size = Util.getBitmapByteSize(bitmap);
      // Not enough free space in the memory tracker, so the bitmap goes back to the pool.
      if (availableMemory() < size) {
        bitmapPool.put(bitmap);
      } else {
        // A new key per bitmap. With no equals override, keys compare by identity, so no two
        // entries share a key.
        EmptyCacheKey uniqueKey = new EmptyCacheKey();
        memoryTracker.replace(uniqueKey, BitmapResource.obtain(bitmap, bitmapPool));
      }
      if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
        String message = "allocated [" + request.getWidth() + "x" + request.getHeight() + "] "
            + request.getConfig() + " size: " + size;
      }
    }
    // We've got more queued, so keep running as long as our cancel flag hasn't been set.
    return !cancelled && !requestQueue.isEmpty();
  }

  /**
   * Returns the current delay, then raises the stored one for next time: 40, 160, 640, 1000, 1000
   * ms.
   */
  public final long nextDelay() {
    long result = currentDelay;
    currentDelay = Math.min(currentDelay * 4, ONE_SECOND_MS);
    return result;
  }

  /**
   * Room left in the tracker is position minus duration. A negative result sends every bitmap back
   * to the pool.
   */
  public final long availableMemory() {
    return memoryTracker.getPosition() - memoryTracker.getDuration();
  }

  public final boolean isTimedOut(long start) {
    return clock.threadTimeMillis() - start >= TIME_THRESHOLD_MS;
  }

  /**
   * Used to temporarily prevent the BitmapPreFiller from continuing prefill work.
   */
  public void cancel() {
    cancelled = true;
  }

  @VisibleForTesting
  public BitmapPreFiller(BitmapPool bitmapPool, TrackSink memoryTracker,
      FillQueue requestQueue, ThreadClock clock, Handler handler) {
    this.bitmapPool = bitmapPool;
    this.memoryTracker = memoryTracker;
    this.requestQueue = requestQueue;
    this.clock = clock;
    this.handler = handler;
  }

  @VisibleForTesting
  public static class ThreadClock {
    public long threadTimeMillis() {
      return SystemClock.currentThreadTimeMillis();
    }
  }

  /**
   * updateDigest always throws, so this key must never reach code that digests keys.
   */
  public static final class EmptyCacheKey implements Key2 {
    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
      throw new UnsupportedOperationException();
    }
  }
}
