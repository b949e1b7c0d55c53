package unnamed;

import android.view.View;

/** Enlarges a view while it has focus, the way TV screens mark the focused control. */
public class FocusScaleListener implements View.OnFocusChangeListener {
    private static final long DURATION_MS = 150;
    private final View view;
    private final float focusedScale;

    public FocusScaleListener(View view, float focusedScale) {
        this.view = view;
        this.focusedScale = focusedScale;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        float scale = hasFocus ? focusedScale : 1.0f;
        scaleX(view, scale);
        scaleY(view, scale);
    }

    public static void scaleX(View view, float scale) {
        if (view != null) {
            view.animate().scaleX(scale).setDuration(DURATION_MS).start();
        }
    }

    public static void scaleY(View view, float scale) {
        if (view != null) {
            view.animate().scaleY(scale).setDuration(DURATION_MS).start();
        }
    }
}
