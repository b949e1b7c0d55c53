package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * Views of the add and edit profile screen.
 */
public final class AddProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnChooseAvatar;

    @NonNull
    public final Button btnClearName;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final CheckBox cbPin;

    @NonNull
    public final CheckBox checkboxDefaultProfile;

    @NonNull
    public final EditText etProfileName;

    @NonNull
    public final ImageView imgProfileAvatar;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LottieAnimationView lottieProfileAvatar;

    @NonNull
    public final TextView tvTitle;

    private AddProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnChooseAvatar, @NonNull Button btnClearName, @NonNull Button btnSave, @NonNull CheckBox cbPin, @NonNull CheckBox checkboxDefaultProfile, @NonNull EditText etProfileName, @NonNull ImageView imgProfileAvatar, @NonNull ImageView ivLogo, @NonNull LottieAnimationView lottieProfileAvatar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnChooseAvatar = btnChooseAvatar;
        this.btnClearName = btnClearName;
        this.btnSave = btnSave;
        this.cbPin = cbPin;
        this.checkboxDefaultProfile = checkboxDefaultProfile;
        this.etProfileName = etProfileName;
        this.imgProfileAvatar = imgProfileAvatar;
        this.ivLogo = ivLogo;
        this.lottieProfileAvatar = lottieProfileAvatar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnChooseAvatar;
            Button btnChooseAvatar = ViewBindings.findChildViewById(rootView, id);
            if (btnChooseAvatar == null) {
                break missingId;
            }

            id = R.id.btnClearName;
            Button btnClearName = ViewBindings.findChildViewById(rootView, id);
            if (btnClearName == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cbPin;
            CheckBox cbPin = ViewBindings.findChildViewById(rootView, id);
            if (cbPin == null) {
                break missingId;
            }

            id = R.id.checkboxDefaultProfile;
            CheckBox checkboxDefaultProfile = ViewBindings.findChildViewById(rootView, id);
            if (checkboxDefaultProfile == null) {
                break missingId;
            }

            id = R.id.etProfileName;
            EditText etProfileName = ViewBindings.findChildViewById(rootView, id);
            if (etProfileName == null) {
                break missingId;
            }

            id = R.id.imgProfileAvatar;
            ImageView imgProfileAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgProfileAvatar == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.lottieProfileAvatar;
            LottieAnimationView lottieProfileAvatar = ViewBindings.findChildViewById(rootView, id);
            if (lottieProfileAvatar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AddProfileBinding((LinearLayout) rootView, btnChooseAvatar, btnClearName, btnSave, cbPin, checkboxDefaultProfile, etProfileName, imgProfileAvatar, ivLogo, lottieProfileAvatar, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
