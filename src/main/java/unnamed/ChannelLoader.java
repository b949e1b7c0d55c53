package unnamed;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Measures the device's network traffic once a second and reports the download and upload speed
 * to its listeners, from a background thread.
 */
public class ChannelLoader {

    public enum ChannelFilter {
        ALL, MOBILE
    }

    public static final long INTERVAL_MS = 1000;

    public final ChannelFilter filter;
    public final List<SpeedUpdateListener> listeners = new CopyOnWriteArrayList<>();
    public HandlerThread thread;
    public Handler handler;
    public long lastRxBytes;
    public long lastTxBytes;
    public long lastTime;

    public final Runnable measure = new Runnable() {
        @Override
        public void run() {
            Handler h = handler;
            if (h == null || h.getLooper() != Looper.myLooper()) {
                return;
            }
            long rx = rxBytes();
            long tx = txBytes();
            long now = SystemClock.elapsedRealtime();
            double seconds = (now - lastTime) / 1000.0;
            if (seconds > 0 && lastRxBytes >= 0 && rx >= 0) {
                double download = (rx - lastRxBytes) / seconds;
                double upload = (tx - lastTxBytes) / seconds;
                for (SpeedUpdateListener listener : listeners) {
                    listener.onSpeedUpdate(download, upload);
                }
            }
            lastRxBytes = rx;
            lastTxBytes = tx;
            lastTime = now;
            h.postDelayed(this, INTERVAL_MS);
        }
    };

    public ChannelLoader(ChannelFilter filter) {
        this.filter = filter;
    }

    public long rxBytes() {
        return filter == ChannelFilter.MOBILE ? TrafficStats.getMobileRxBytes() : TrafficStats.getTotalRxBytes();
    }

    public long txBytes() {
        return filter == ChannelFilter.MOBILE ? TrafficStats.getMobileTxBytes() : TrafficStats.getTotalTxBytes();
    }

    public void load() {
        release();
        thread = new HandlerThread("ChannelLoader");
        thread.start();
        handler = new Handler(thread.getLooper());
        lastRxBytes = rxBytes();
        lastTxBytes = txBytes();
        lastTime = SystemClock.elapsedRealtime();
        handler.postDelayed(measure, INTERVAL_MS);
    }

    public void addListener(SpeedUpdateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SpeedUpdateListener listener) {
        listeners.remove(listener);
    }

    public void release() {
        if (handler != null) {
            handler.removeCallbacks(measure);
            handler = null;
        }
        if (thread != null) {
            thread.quit();
            thread = null;
        }
    }
}
