package unnamed;

import org.slf4j.Logger;

/** Logger used by the DNS resolver; every call goes to the SLF4J logger it wraps. */
public final class Logger2 {
    private final Logger delegate;

    public Logger2(Logger delegate) {
        this.delegate = delegate;
    }

    public void debug(String message) {
        delegate.debug(message);
    }

    public void info(String format, Object arg) {
        delegate.info(format, arg);
    }

    public void infoWithValues(String format, Object first, Object second) {
        delegate.info(format, first, second);
    }

    public void notice(String message) {
        delegate.info(message);
    }

    public void warn(String format, Object arg) {
        delegate.warn(format, arg);
    }

    public void warnWithValues(String format, Object first, Object second) {
        delegate.warn(format, first, second);
    }

    public void warnWithArgs(String format, Object... args) {
        delegate.warn(format, args);
    }
}
