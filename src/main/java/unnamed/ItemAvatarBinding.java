package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.loottvpurple.main.purple.R;

/**
 * Views of one avatar of the chooser.
 */
public final class ItemAvatarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ProgressBar fallbackView;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final FrameLayout placeholderView;

    private ItemAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarImage, @NonNull ProgressBar fallbackView, @NonNull LottieAnimationView lottieView, @NonNull FrameLayout placeholderView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.fallbackView = fallbackView;
        this.lottieView = lottieView;
        this.placeholderView = placeholderView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAvatarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.fallbackView;
            ProgressBar fallbackView = ViewBindings.findChildViewById(rootView, id);
            if (fallbackView == null) {
                break missingId;
            }

            id = R.id.lottieView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.placeholderView;
            FrameLayout placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            return new ItemAvatarBinding((FrameLayout) rootView, avatarImage, fallbackView, lottieView, placeholderView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
