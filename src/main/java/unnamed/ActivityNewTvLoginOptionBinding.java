package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loottvpurple.main.purple.R;

/**
 * Views of the TV login option screen; the root must be a ConstraintLayout.
 */
public final class ActivityNewTvLoginOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final HorizontalGridView hgvChooseOption;

    @NonNull
    public final ImageView imgSelector;

    @NonNull
    public final RecyclerView rvChooseOption;

    @NonNull
    public final AppCompatTextView txtLabel;

    @NonNull
    public final View view;

    private ActivityNewTvLoginOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo, @NonNull HorizontalGridView hgvChooseOption, @NonNull ImageView imgSelector, @NonNull RecyclerView rvChooseOption, @NonNull AppCompatTextView txtLabel, @NonNull View view) {
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.hgvChooseOption = hgvChooseOption;
        this.imgSelector = imgSelector;
        this.rvChooseOption = rvChooseOption;
        this.txtLabel = txtLabel;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewTvLoginOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewTvLoginOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_tv_login_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewTvLoginOptionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.appLogo;
            ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.hgvChooseOption;
            HorizontalGridView hgvChooseOption = ViewBindings.findChildViewById(rootView, id);
            if (hgvChooseOption == null) {
                break missingId;
            }

            id = R.id.imgSelector;
            ImageView imgSelector = ViewBindings.findChildViewById(rootView, id);
            if (imgSelector == null) {
                break missingId;
            }

            id = R.id.rvChooseOption;
            RecyclerView rvChooseOption = ViewBindings.findChildViewById(rootView, id);
            if (rvChooseOption == null) {
                break missingId;
            }

            id = R.id.txtLabel;
            AppCompatTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtLabel == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new ActivityNewTvLoginOptionBinding((ConstraintLayout) rootView, appLogo, hgvChooseOption, imgSelector, rvChooseOption, txtLabel, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
