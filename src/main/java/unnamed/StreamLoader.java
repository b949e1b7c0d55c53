package unnamed;

import java.io.InputStream;

/**
 * Adds nothing beyond fixing BaseStreamLoader's data type to InputStream.
 */
@Deprecated
public class StreamLoader extends BaseStreamLoader<InputStream> {
  public StreamLoader(ModelSourceLoader<ModelKey, InputStream> concreteLoader) {
    super(concreteLoader);
  }

  /**
   * Adds no members to BaseStreamLoader.Factory.
   */
  @Deprecated
  public static class Factory extends BaseStreamLoader.Factory {
  }
}
