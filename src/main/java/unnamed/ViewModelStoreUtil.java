package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

/**
 * Both overloads only return the store that the fragment or activity already exposes.
 */
@Deprecated
public class ViewModelStoreUtil {
    @Deprecated
    @NonNull2
    @TargetAnnotation
    public static ViewModelStore getViewModelStore(@NonNull2 Fragment fragment) {
        return fragment.getViewModelStore();
    }

    @Deprecated
    @NonNull2
    @TargetAnnotation
    public static ViewModelStore getViewModelStore(@NonNull2 FragmentActivity activity) {
        return activity.getViewModelStore();
    }
}
