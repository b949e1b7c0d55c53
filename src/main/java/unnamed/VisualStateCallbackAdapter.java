package unnamed;

import org.chromium.support_lib_boundary.VisualStateCallbackBoundaryInterface;

public class VisualStateCallbackAdapter implements VisualStateCallbackBoundaryInterface {
    public final WebViewSupport.VisualStateListener mListener;

    public VisualStateCallbackAdapter(@NonNull2 WebViewSupport.VisualStateListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onComplete(long requestId) {
        // Passes requestId through unchanged to the listener given at construction.
        this.mListener.onComplete(requestId);
    }
}
