package unnamed;

import androidx.annotation.NonNull;

public interface DualTaskListener {
    void dispatch(@NonNull Runnable runnable, @Nullable3 Runnable runnable2);
}
