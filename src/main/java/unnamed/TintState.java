/*
 * Holds a tint color list and a blend mode, each with a flag saying whether it was set; reset
 * clears all four fields.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class TintState {
    public ColorStateList tintList;

    public PorterDuff.Mode tintMode;

    public boolean hasTintMode;

    public boolean hasTintList;

    public void reset() {
        tintList = null;
        hasTintList = false;
        tintMode = null;
        hasTintMode = false;
    }
}
