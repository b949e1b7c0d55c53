package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loottvpurple.main.purple.R;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

/**
 * Views of the playlist screen.
 */
public final class UserPlaylistBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearDelete;

    @NonNull
    public final LinearLayout linearEdit;

    @NonNull
    public final LinearLayout linearSendToCloud;

    @NonNull
    public final LinearLayout linearVpn;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ProgressBar progressLoader;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final LiveVerticalGridView vgvPlaylist;

    private UserPlaylistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearDelete,
                                @NonNull LinearLayout linearEdit, @NonNull LinearLayout linearSendToCloud,
                                @NonNull LinearLayout linearVpn, @NonNull ImageView logo,
                                @NonNull ProgressBar progressLoader, @NonNull SwipeRefreshLayout swipeRefresh,
                                @NonNull LiveVerticalGridView vgvPlaylist) {
        this.rootView = rootView;
        this.linearDelete = linearDelete;
        this.linearEdit = linearEdit;
        this.linearSendToCloud = linearSendToCloud;
        this.linearVpn = linearVpn;
        this.logo = logo;
        this.progressLoader = progressLoader;
        this.swipeRefresh = swipeRefresh;
        this.vgvPlaylist = vgvPlaylist;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserPlaylistBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.linearDelete;
            LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
            if (linearDelete == null) {
                break missingId;
            }

            id = R.id.linearEdit;
            LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
            if (linearEdit == null) {
                break missingId;
            }

            id = R.id.linearSendToCloud;
            LinearLayout linearSendToCloud = ViewBindings.findChildViewById(rootView, id);
            if (linearSendToCloud == null) {
                break missingId;
            }

            id = R.id.linearVpn;
            LinearLayout linearVpn = ViewBindings.findChildViewById(rootView, id);
            if (linearVpn == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.progressLoader;
            ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
            if (progressLoader == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.vgvPlaylist;
            LiveVerticalGridView vgvPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (vgvPlaylist == null) {
                break missingId;
            }

            return new UserPlaylistBinding((LinearLayout) rootView, linearDelete, linearEdit, linearSendToCloud,
                    linearVpn, logo, progressLoader, swipeRefresh, vgvPlaylist);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
