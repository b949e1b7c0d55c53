/*
 * Keeps a log message text, optional format arguments and a cause in final fields; the
 * one-argument constructor and EMPTY leave the unset parts null.
 */
package unnamed;

public class LogMessage {
    public final String message;
    public final Throwable cause;
    public final Object[] args;

    public static LogMessage EMPTY = new LogMessage(null);

    public LogMessage(String message) {
        this(message, null, null);
    }

    public LogMessage(String message, Object[] args, Throwable cause) {
        this.message = message;
        this.cause = cause;
        this.args = args;
    }

    public Object[] getArgs() {
        return this.args;
    }

    public Throwable getCause() {
        return this.cause;
    }

    public String getMessage() {
        return this.message;
    }

}
