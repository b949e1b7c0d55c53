package unnamed;

import org.slf4j.LoggerFactory;

public final class LogRegistry {
    private LogRegistry() {
    }

    public static Logger2 getLogger(Class<?> type) {
        return new Logger2(LoggerFactory.getLogger(type));
    }
}
