package unnamed

/**
 * A source of time readings in nanoseconds, which tests can replace.
 */
public abstract class Clock {
    public abstract fun nanoTime(): Long
}
