package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loottvpurple.main.purple.R;

/**
 * Views of the avatar chooser dialog.
 */
public final class AvatarChooserBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final VerticalGridView vgvAvatarCategories;

    private AvatarChooserBinding(@NonNull LinearLayout rootView, @NonNull VerticalGridView vgvAvatarCategories) {
        this.rootView = rootView;
        this.vgvAvatarCategories = vgvAvatarCategories;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.avatar_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarChooserBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.vgvAvatarCategories;
            VerticalGridView vgvAvatarCategories = ViewBindings.findChildViewById(rootView, id);
            if (vgvAvatarCategories == null) {
                break missingId;
            }

            return new AvatarChooserBinding((LinearLayout) rootView, vgvAvatarCategories);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
