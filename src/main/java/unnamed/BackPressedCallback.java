package unnamed;

import androidx.activity.OnBackPressedCallback;

/** A back-press handler for an activity's OnBackPressedDispatcher. */
public abstract class BackPressedCallback extends OnBackPressedCallback {
    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }
}
