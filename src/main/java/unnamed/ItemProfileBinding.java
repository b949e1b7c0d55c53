package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.loottvpurple.main.purple.R;

/**
 * Views of one profile tile.
 */
public final class ItemProfileBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageAdd;

    @NonNull
    public final ImageView imgDefaultBadge;

    @NonNull
    public final ImageView imgEditProfile;

    @NonNull
    public final ImageView imgProfileIcon;

    @NonNull
    public final ImageView imgProfilePinBadge;

    @NonNull
    public final LinearLayout llOverlayDelete;

    @NonNull
    public final LinearLayout llProfile;

    @NonNull
    public final LottieAnimationView lottieProfileIcon;

    @NonNull
    public final TextView tvProfileName;

    private ItemProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageAdd, @NonNull ImageView imgDefaultBadge, @NonNull ImageView imgEditProfile, @NonNull ImageView imgProfileIcon, @NonNull ImageView imgProfilePinBadge, @NonNull LinearLayout llOverlayDelete, @NonNull LinearLayout llProfile, @NonNull LottieAnimationView lottieProfileIcon, @NonNull TextView tvProfileName) {
        this.rootView = rootView;
        this.imageAdd = imageAdd;
        this.imgDefaultBadge = imgDefaultBadge;
        this.imgEditProfile = imgEditProfile;
        this.imgProfileIcon = imgProfileIcon;
        this.imgProfilePinBadge = imgProfilePinBadge;
        this.llOverlayDelete = llOverlayDelete;
        this.llProfile = llProfile;
        this.lottieProfileIcon = lottieProfileIcon;
        this.tvProfileName = tvProfileName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.imageAdd;
            ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
            if (imageAdd == null) {
                break missingId;
            }

            id = R.id.imgDefaultBadge;
            ImageView imgDefaultBadge = ViewBindings.findChildViewById(rootView, id);
            if (imgDefaultBadge == null) {
                break missingId;
            }

            id = R.id.imgEditProfile;
            ImageView imgEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgEditProfile == null) {
                break missingId;
            }

            id = R.id.imgProfileIcon;
            ImageView imgProfileIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgProfileIcon == null) {
                break missingId;
            }

            id = R.id.imgProfilePinBadge;
            ImageView imgProfilePinBadge = ViewBindings.findChildViewById(rootView, id);
            if (imgProfilePinBadge == null) {
                break missingId;
            }

            id = R.id.llOverlayDelete;
            LinearLayout llOverlayDelete = ViewBindings.findChildViewById(rootView, id);
            if (llOverlayDelete == null) {
                break missingId;
            }

            id = R.id.llProfile;
            LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
            if (llProfile == null) {
                break missingId;
            }

            id = R.id.lottieProfileIcon;
            LottieAnimationView lottieProfileIcon = ViewBindings.findChildViewById(rootView, id);
            if (lottieProfileIcon == null) {
                break missingId;
            }

            id = R.id.tvProfileName;
            TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileName == null) {
                break missingId;
            }

            return new ItemProfileBinding((FrameLayout) rootView, imageAdd, imgDefaultBadge, imgEditProfile, imgProfileIcon, imgProfilePinBadge, llOverlayDelete, llProfile, lottieProfileIcon, tvProfileName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
