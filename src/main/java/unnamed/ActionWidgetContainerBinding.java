/*
 * Wraps a layout whose root is a FrameLayout in a ViewBinding. inflate builds the view tree from a
 * fixed layout resource, optionally attaches it to a parent, and passes it to bind, which casts
 * the root and stores it. The binding keeps no child references, so getRoot is its only view
 * accessor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.loottvpurple.main.purple.R;

public final class ActionWidgetContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ActionWidgetContainerBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActionWidgetContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActionWidgetContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
        // left to the addView step below when z is true.
        View inflate = layoutInflater.inflate(R.layout.netflix_action_widget_container, viewGroup, false);
        if (z) {
            // viewGroup must be non-null whenever z is true, or this call throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActionWidgetContainerBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the given root is not a FrameLayout.
        return new ActionWidgetContainerBinding((FrameLayout) view);
    }
}
