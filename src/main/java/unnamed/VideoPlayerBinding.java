/*
 * Binds the activity_video_player layout to typed fields for its root ConstraintLayout and eight
 * child views. inflate builds the view hierarchy and passes it to bind, which looks each child up
 * by id in a fixed order. The binding is built only when all eight children are found. The first
 * id that is not found is turned into its resource name and thrown in a NullPointerException, so a
 * layout that lacks any listed view fails when it is bound rather than later.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loottvpurple.main.purple.R;

/**
 * Each field is final, set once by the constructor, and holds the view found under the matching
 * id.
 */
public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PlayerView adPlayerView;

    @NonNull
    public final BluePlayerView bluePlayerView;

    @NonNull
    public final View dummyViewNew;

    @NonNull
    public final FrameLayout flAdsLayout;

    @NonNull
    public final FrameLayout flPlayer;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final AppCompatTextView txtPlayerTitle;

    @NonNull
    public final AppCompatTextView txtZoomLevel;

    /**
     * Stores the views exactly as given. bind is the path that first checks each one is present.
     */
    public VideoPlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull PlayerView adPlayerView, @NonNull BluePlayerView bluePlayerView,
            @NonNull View dummyViewNew, @NonNull FrameLayout flAdsLayout,
            @NonNull FrameLayout flPlayer, @NonNull ProgressBar progressBar1,
            @NonNull AppCompatTextView txtPlayerTitle,
            @NonNull AppCompatTextView txtZoomLevel) {
        this.rootView = rootView;
        this.adPlayerView = adPlayerView;
        this.bluePlayerView = bluePlayerView;
        this.dummyViewNew = dummyViewNew;
        this.flAdsLayout = flAdsLayout;
        this.flPlayer = flPlayer;
        this.progressBar1 = progressBar1;
        this.txtPlayerTitle = txtPlayerTitle;
        this.txtZoomLevel = txtZoomLevel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here and attaches separately below. When attachToParent is true,
        // parent must be non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.activity_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs even after the root has been added to parent, so a missing child still throws
        // after attachment.
        return bind(root);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        // Each lookup sets id before searching, and a break on null skips the return with id still
        // naming that view. For example, if adPlayerView and bluePlayerView are found but
        // dummy_viewNew is not, id holds R.id.dummy_viewNew when control reaches the error path.
        missingId: {
            id = R.id.adPlayerView;
            PlayerView adPlayerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (adPlayerView == null) {
                break missingId;
            }

            id = R.id.bluePlayerView;
            BluePlayerView bluePlayerView = (BluePlayerView) ViewBindings.findChildViewById(rootView, id);
            if (bluePlayerView == null) {
                break missingId;
            }

            id = R.id.dummy_viewNew;
            View dummyViewNew = ViewBindings.findChildViewById(rootView, id);
            if (dummyViewNew == null) {
                break missingId;
            }

            id = R.id.flAdsLayout;
            FrameLayout flAdsLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flAdsLayout == null) {
                break missingId;
            }

            id = R.id.fl_player;
            FrameLayout flPlayer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flPlayer == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.txtPlayerTitle;
            AppCompatTextView txtPlayerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPlayerTitle == null) {
                break missingId;
            }

            id = R.id.txt_zoom_level;
            AppCompatTextView txtZoomLevel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtZoomLevel == null) {
                break missingId;
            }

            // Casts rootView, so the layout's root must be a ConstraintLayout, or a
            // ClassCastException is thrown.
            return new VideoPlayerBinding((ConstraintLayout) rootView, adPlayerView, bluePlayerView,
                    dummyViewNew, flAdsLayout, flPlayer, progressBar1, txtPlayerTitle, txtZoomLevel);
        }
        // getResourceName turns the numeric id into its package:type/entry name, which is used
        // only to build the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partly bound object with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
