package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Adds a library's components to Glide's registry.
 */
public interface ComponentRegistrar {

    void registerComponents(Context context, Glide glide, ComponentRegistry componentRegistry);
}
