package unnamed;

import java.util.Collection;

public interface Descriptor extends BaseDescriptor {

  @NotNull Collection<ConfigBase> getItems();
  @Nullable ClassId getLocation();
  @Nullable Metadata getMetadata();
  boolean isEnabled();
  boolean isReady();
}
