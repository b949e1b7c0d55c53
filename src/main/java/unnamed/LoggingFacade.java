package unnamed;

public interface LoggingFacade {
    boolean isTraceEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();

    boolean isFatalEnabled();

    void trace(Object msg);

    void trace(Object msg, Throwable ex);

    void debug(Object msg);

    void debug(Object msg, Throwable ex);

    void info(Object msg);

    void info(Object msg, Throwable ex);

    void warn(Object msg);

    void warn(Object msg, Throwable ex);

    void error(Object msg);

    void error(Object msg, Throwable ex);

    void fatal(Object msg);

    void fatal(Object msg, Throwable ex);
}
