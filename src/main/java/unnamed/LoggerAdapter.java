/*
 * Declares a serializable logging facade over java.util.logging, with a logger field, a name and a
 * null DEFAULT_LEVEL. Every constructor and method body throws a RuntimeException and does nothing
 * else. Because the only constructor throws, no instance can be created, so none of the level
 * checks or log calls can run on an object of this class. The logger field is transient, so it
 * would be left out of any serialized form.
 */
package unnamed;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

/** @deprecated */
@Deprecated
public class LoggerAdapter implements LoggingFacade, Serializable {
    /** @deprecated */
    @Deprecated
    public transient Logger logger;
    /** @deprecated */
    @Deprecated
    protected String name;
    /** @deprecated */
    @Deprecated
    public static final Level DEFAULT_LEVEL = null;

    /** @deprecated */
    @Deprecated
    public LoggerAdapter(String name) {
        // Throws before name or logger is assigned, so every attempt to construct an instance
        // fails.
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Deprecated
    public Logger getLogger() {
        // Throws instead of returning the logger field.
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public boolean isTraceEnabled() {
        // Like each isXxxEnabled check in this class, this throws instead of reporting whether a
        // level is on.
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public boolean isDebugEnabled() {
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public void trace(Object msg, Throwable ex) {
        // Each trace, debug, info, warn, error and fatal overload, with or without a Throwable,
        // throws the same RuntimeException and logs nothing.
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public void trace(Object msg) {
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public boolean isInfoEnabled() {
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public void debug(Object msg) {
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public void debug(Object msg, Throwable ex) {
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public boolean isWarnEnabled() {
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public void info(Object msg) {
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public void info(Object msg, Throwable ex) {
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public void warn(Object msg) {
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public boolean isErrorEnabled() {
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public boolean isFatalEnabled() {
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public void warn(Object msg, Throwable ex) {
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public void fatal(Object msg) {
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public void error(Object msg, Throwable ex) {
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public void fatal(Object msg, Throwable ex) {
        throw new RuntimeException("Stub!");
    }

    /** @deprecated */
    @Override
    @Deprecated
    public void error(Object msg) {
        throw new RuntimeException("Stub!");
    }
}
