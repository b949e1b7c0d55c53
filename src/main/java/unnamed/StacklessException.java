package unnamed;

/**
 * Base for exceptions that are created without a stack trace.
 */
public abstract class StacklessException extends Exception {

    /**
     * Set true if this is deployed inside a unit test
     */
    public static boolean inSurefireTest = System.getProperty("surefire.test.class.path") != null;

    /**
     * Constant to indicate that no stack trace is present
     */
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    /**
     * Sets the unit-test flag.
     *
     * @param inSurefireTest set to true to mark a unit-test run
     */
    public static void setInSurefireTest(boolean inSurefireTest) {
        // Overwrites the value computed from the surefire system property when the class was
        // loaded.
        StacklessException.inSurefireTest = inSurefireTest;
    }

    /**
     * Never records a stack trace.
     *
     * @return always null
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        // Throwable's constructors call this method, so returning without capturing means no stack
        // is ever recorded. Being final stops subclasses from restoring it.
        return null;
    }

    /** creates an exception without a cause */
    public StacklessException() {
        super();
    }

    /** a regular one, for chaining */
    public StacklessException(Throwable t) {
        super(t);
    }
}
