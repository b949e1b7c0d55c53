/*
 * Unchecked exception restricted to library use, wrapping a message, a cause or both so failures
 * can propagate without checked-exception declarations.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class AppException extends RuntimeException {

    public AppException(@NonNull String message) {
        super(message);
    }

    public AppException(@NonNull Throwable throwable) {
        super(throwable);
    }

    public AppException(@NonNull String message, @NonNull Throwable throwable) {
        super(message, throwable);
    }
}
