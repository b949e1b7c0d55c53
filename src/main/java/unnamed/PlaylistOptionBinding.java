/*
 * Holds typed references to the views of the playlist option layout, so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * each required child by id and hands them all to the constructor. A missing child stops binding
 * with an exception that names that id. The resulting binding is immutable, and getRoot returns
 * the same layout that was passed to bind.
 */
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
 * The type Playlist option binding.
 */
public final class PlaylistOptionBinding implements ViewBinding {
    /**
     * Top-level layout of the binding; bind stores this same object here and in main.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The Bg ring.
     */
    @NonNull
    public final ImageView bgRing;

    /**
     * The Hgv choose option.
     */
    @NonNull
    public final HorizontalGridView hgvChooseOption;

    /**
     * The Img header app icon.
     */
    @NonNull
    public final ImageView imgHeaderAppIcon;

    /**
     * The Img selector.
     */
    @NonNull
    public final ImageView imgSelector;

    /**
     * The Main.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * The Rv choose option.
     */
    @NonNull
    public final RecyclerView rvChooseOption;

    /**
     * The Txt label.
     */
    @NonNull
    public final AppCompatTextView txtLabel;

    /**
     * The View.
     */
    @NonNull
    public final View view;

    /**
     * Only assigns fields; bind is the path that checks every view first, so calling this directly
     * skips the missing-view check.
     */
    public PlaylistOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgRing,
                                  @NonNull HorizontalGridView hgvChooseOption, @NonNull ImageView imgHeaderAppIcon,
                                  @NonNull ImageView imgSelector, @NonNull ConstraintLayout main,
                                  @NonNull RecyclerView rvChooseOption, @NonNull AppCompatTextView txtLabel,
                                  @NonNull View view) {
        this.rootView = rootView;
        this.bgRing = bgRing;
        this.hgvChooseOption = hgvChooseOption;
        this.imgHeaderAppIcon = imgHeaderAppIcon;
        this.imgSelector = imgSelector;
        this.main = main;
        this.rvChooseOption = rvChooseOption;
        this.txtLabel = txtLabel;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object as main, since bind passes the root for both.
        return rootView;
    }

    /**
     * Inflate playlist option binding.
     *
     * @param inflater the inflater
     * @return the playlist option binding
     */
    @NonNull
    public static PlaylistOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without a parent's layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate playlist option binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent boolean value for attachToParent
     * @return the non-nullable playlist option binding
     */
    @NonNull
    public static PlaylistOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Always inflates unattached and adds the root afterwards, so bind receives the layout
        // root itself rather than the parent that inflating with attachment would return.
        View root = inflater.inflate(R.layout.activity_playlist_option, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind non-nullable playlist option binding.
     *
     * @param rootView the root view
     * @return the non-nullable playlist option binding
     */
    @NonNull
    public static PlaylistOptionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the view that was not
        // found; reaching the return means all seven child lookups succeeded.
        missingId:
        {
            id = R.id.bgRing;
            ImageView bgRing = ViewBindings.findChildViewById(rootView, id);
            if (bgRing == null) {
                break missingId;
            }

            id = R.id.hgvChooseOption;
            HorizontalGridView hgvChooseOption = ViewBindings.findChildViewById(rootView, id);
            if (hgvChooseOption == null) {
                break missingId;
            }

            id = R.id.imgHeaderAppIcon;
            ImageView imgHeaderAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgHeaderAppIcon == null) {
                break missingId;
            }

            id = R.id.imgSelector;
            ImageView imgSelector = ViewBindings.findChildViewById(rootView, id);
            if (imgSelector == null) {
                break missingId;
            }

            // main is the root itself, not a looked-up child, so it cannot be missing; the cast
            // fails with ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;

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

            return new PlaylistOptionBinding((ConstraintLayout) rootView, bgRing, hgvChooseOption, imgHeaderAppIcon,
                    imgSelector, main, rvChooseOption, txtLabel, view);
        }
        // Turns the numeric id into its resource name, so the message names the absent view rather
        // than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
