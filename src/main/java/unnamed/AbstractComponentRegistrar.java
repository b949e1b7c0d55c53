package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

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
      @NonNull2 Context context, @NonNull2 Glide glide, @NonNull2 ComponentRegistry componentRegistry) {
    // Empty implementation for subclasses to override.
  }
}
