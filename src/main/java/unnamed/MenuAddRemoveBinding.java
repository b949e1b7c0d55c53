package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loottvpurple.main.purple.R;

/**
 * Holds the views of the menu and category picker panel.
 */
public final class MenuAddRemoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final VerticalGridView recyclerSf;

  private MenuAddRemoveBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull VerticalGridView recyclerSf) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerSf = recyclerSf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAddRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu_add_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAddRemoveBinding bind(@NonNull View rootView) {
    TextView title = ViewBindings.findChildViewById(rootView, R.id.txtTitleLabel);
    VerticalGridView recyclerSf = ViewBindings.findChildViewById(rootView, R.id.recycler_sf);
    if (title == null || recyclerSf == null) {
      throw new NullPointerException("Missing required view in the menu panel layout");
    }
    return new MenuAddRemoveBinding((LinearLayout) rootView, title, recyclerSf);
  }
}
