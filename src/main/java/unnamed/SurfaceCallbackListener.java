/*
 * Lets a caller register a SurfaceHolder.Callback for surface lifecycle events.
 */
package unnamed;

import android.view.SurfaceHolder;

public interface SurfaceCallbackListener {

    void addCallback(SurfaceHolder.Callback listener);
}
