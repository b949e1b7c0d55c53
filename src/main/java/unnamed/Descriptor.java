/*
 * Read-only view of a descriptor: its config items, an optional location and metadata, and enabled
 * and ready flags.
 */
package unnamed;

import java.util.Collection;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Descriptor extends BaseDescriptor {

  @NotNull Collection<ConfigBase> getItems();
  @Nullable ClassId getLocation();
  @Nullable Metadata getMetadata();
  boolean isEnabled();
  boolean isReady();
}
