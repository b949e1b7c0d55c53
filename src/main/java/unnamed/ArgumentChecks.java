package unnamed;

import com.google.common.base.Preconditions;

import javax.annotation.CheckForNull;

/**
 * Checks of arguments and state that throw when a condition does not hold.
 */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    public static void checkState(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void checkArgument(boolean expression, @CheckForNull Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }

    public static void checkArgument(boolean expression, String template, @CheckForNull Object arg) {
        Preconditions.checkArgument(expression, template, arg);
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, @CheckForNull Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
