package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Adds a library's components to Glide's registry.
 */
public interface ComponentRegistrar {

    void registerComponents(Context context, Glide glide, Registry componentRegistry);
}
