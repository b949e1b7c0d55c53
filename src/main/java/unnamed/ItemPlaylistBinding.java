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

import com.loottvpurple.main.purple.R;

/**
 * Views of one playlist tile.
 */
public final class ItemPlaylistBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout card;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView linearDelete;

    @NonNull
    public final TextView linearEdit;

    @NonNull
    public final TextView linearSendToCloud;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView txtPlaylistBadge;

    @NonNull
    public final TextView txtPlaylistDomain;

    private ItemPlaylistBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout card, @NonNull ImageView icon,
                                @NonNull TextView linearDelete, @NonNull TextView linearEdit,
                                @NonNull TextView linearSendToCloud, @NonNull TextView title,
                                @NonNull TextView txtPlaylistBadge, @NonNull TextView txtPlaylistDomain) {
        this.rootView = rootView;
        this.card = card;
        this.icon = icon;
        this.linearDelete = linearDelete;
        this.linearEdit = linearEdit;
        this.linearSendToCloud = linearSendToCloud;
        this.title = title;
        this.txtPlaylistBadge = txtPlaylistBadge;
        this.txtPlaylistDomain = txtPlaylistDomain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaylistBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.card;
            LinearLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.linearDelete;
            TextView linearDelete = ViewBindings.findChildViewById(rootView, id);
            if (linearDelete == null) {
                break missingId;
            }

            id = R.id.linearEdit;
            TextView linearEdit = ViewBindings.findChildViewById(rootView, id);
            if (linearEdit == null) {
                break missingId;
            }

            id = R.id.linearSendToCloud;
            TextView linearSendToCloud = ViewBindings.findChildViewById(rootView, id);
            if (linearSendToCloud == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txtPlaylistBadge;
            TextView txtPlaylistBadge = ViewBindings.findChildViewById(rootView, id);
            if (txtPlaylistBadge == null) {
                break missingId;
            }

            id = R.id.txtPlaylistDomain;
            TextView txtPlaylistDomain = ViewBindings.findChildViewById(rootView, id);
            if (txtPlaylistDomain == null) {
                break missingId;
            }

            return new ItemPlaylistBinding((FrameLayout) rootView, card, icon, linearDelete, linearEdit,
                    linearSendToCloud, title, txtPlaylistBadge, txtPlaylistDomain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
