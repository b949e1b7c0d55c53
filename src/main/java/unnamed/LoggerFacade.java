package unnamed;

import java.util.logging.Logger;

/**
 * Looks up the {@link Logger} of a class the first time it is needed.
 */
public final class LoggerFacade {
    private final String loggerName;
    private volatile Logger logger;

    public LoggerFacade(Class<?> ownerOfLogger) {
        this.loggerName = ownerOfLogger.getName();
    }

    public Logger getLogger() {
        Logger local = logger;
        if (local == null) {
            local = Logger.getLogger(loggerName);
            logger = local;
        }
        return local;
    }
}
