package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loottvpurple.main.purple.R;

/**
 * Views of the profile chooser: the profile row (TV grid or phone list) and the delete and exit buttons.
 */
public final class ActivityChooseProfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HorizontalGridView hgvProfiles;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivExit;

    @NonNull
    public final LinearLayout linearDelete;

    @NonNull
    public final LinearLayout linearExit;

    @NonNull
    public final RecyclerView rvProfiles;

    @NonNull
    public final TextView tvLogout;

    private ActivityChooseProfileBinding(@NonNull LinearLayout rootView, @NonNull HorizontalGridView hgvProfiles, @NonNull ImageView ivDelete, @NonNull ImageView ivExit, @NonNull LinearLayout linearDelete, @NonNull LinearLayout linearExit, @NonNull RecyclerView rvProfiles, @NonNull TextView tvLogout) {
        this.rootView = rootView;
        this.hgvProfiles = hgvProfiles;
        this.ivDelete = ivDelete;
        this.ivExit = ivExit;
        this.linearDelete = linearDelete;
        this.linearExit = linearExit;
        this.rvProfiles = rvProfiles;
        this.tvLogout = tvLogout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_choose_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.hgvProfiles;
            HorizontalGridView hgvProfiles = ViewBindings.findChildViewById(rootView, id);
            if (hgvProfiles == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivExit;
            ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
            if (ivExit == null) {
                break missingId;
            }

            id = R.id.linearDelete;
            LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
            if (linearDelete == null) {
                break missingId;
            }

            id = R.id.linearExit;
            LinearLayout linearExit = ViewBindings.findChildViewById(rootView, id);
            if (linearExit == null) {
                break missingId;
            }

            id = R.id.rvProfiles;
            RecyclerView rvProfiles = ViewBindings.findChildViewById(rootView, id);
            if (rvProfiles == null) {
                break missingId;
            }

            id = R.id.tvLogout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            return new ActivityChooseProfileBinding((LinearLayout) rootView, hgvProfiles, ivDelete, ivExit, linearDelete, linearExit, rvProfiles, tvLogout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
