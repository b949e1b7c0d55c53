package unnamed;

import com.bumptech.glide.Registry;

/**
 * The {@link Registry} that components are added to.
 */
public class ComponentRegistry extends Registry {
}
