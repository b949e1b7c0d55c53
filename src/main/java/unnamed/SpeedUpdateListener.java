package unnamed;

/**
 * Receives the network speed measured by ChannelLoader, in bytes per second.
 */
public interface SpeedUpdateListener {
    void onSpeedUpdate(double downloadSpeed, double uploadSpeed);
}
