package unnamed;

import androidx.webkit.WebViewCompat;
import org.chromium.support_lib_boundary.VisualStateCallbackBoundaryInterface;

public class VisualStateCallbackAdapter implements VisualStateCallbackBoundaryInterface {
    public final WebViewCompat.VisualStateCallback mListener;

    public VisualStateCallbackAdapter(@NonNull2 WebViewCompat.VisualStateCallback listener) {
        this.mListener = listener;
    }

    @Override
    public void onComplete(long requestId) {
        // Passes requestId through unchanged to the listener given at construction.
        this.mListener.onComplete(requestId);
    }
}
