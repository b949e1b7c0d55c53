package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Implements {@link ComponentRegistrar} with an empty implementation, so subclasses only need to
 * override what they use.
 */
public abstract class AbstractComponentRegistrar implements ComponentRegistrar {

  /**
   * Does nothing, so a subclass that registers no components need not override this.
   */
  @Override
  public void registerComponents(
      @NonNull Context context, @NonNull Glide glide, @NonNull Registry componentRegistry) {
    // Empty implementation for subclasses to override.
  }
}
