/*
 * Receives a required runnable together with a second one that may be null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DualTaskListener {
    void dispatch(@NonNull Runnable runnable, @Nullable Runnable runnable2);
}
