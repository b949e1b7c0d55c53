package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.loottvpurple.main.purple.R;

/**
 * The root view every BaseActivity screen sits in: the app background image behind the
 * sub_layout container that takes the screen's own layout.
 */
public class DataCallback {
    public final ImageView imageView;
    private final View rootView;

    public DataCallback(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_base, null);
        imageView = rootView.findViewById(R.id.iv_app_background);
    }

    public View getRootView() {
        return rootView;
    }
}
