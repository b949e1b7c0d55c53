/*
 * Deprecated static helpers that return the ViewModelStore of a Fragment or a FragmentActivity by
 * calling that owner's own getViewModelStore and adding nothing else.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

@Deprecated
public class ViewModelStoreUtil {
    @Deprecated
    @NonNull
    @TargetAnnotation
    public static ViewModelStore getViewModelStore(@NonNull Fragment fragment) {
        return fragment.getViewModelStore();
    }

    @Deprecated
    @NonNull
    @TargetAnnotation
    public static ViewModelStore getViewModelStore(@NonNull FragmentActivity activity) {
        return activity.getViewModelStore();
    }
}
