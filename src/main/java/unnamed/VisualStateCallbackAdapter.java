/*
 * Adapts the WebView boundary callback to a WebViewCompat.VisualStateCallback by passing each
 * onComplete request ID unchanged to the wrapped listener.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.webkit.WebViewCompat;
import org.chromium.support_lib_boundary.VisualStateCallbackBoundaryInterface;

public class VisualStateCallbackAdapter implements VisualStateCallbackBoundaryInterface {
    public final WebViewCompat.VisualStateCallback mListener;

    public VisualStateCallbackAdapter(@NonNull WebViewCompat.VisualStateCallback listener) {
        this.mListener = listener;
    }

    @Override
    public void onComplete(long requestId) {
        this.mListener.onComplete(requestId);
    }
}
