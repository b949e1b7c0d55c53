/*
 * Deprecated Glide loader for InputStream data that hands the wrapped ModelLoader to
 * BaseStreamLoader; its Factory adds nothing.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

@Deprecated
public class StreamLoader extends BaseStreamLoader<InputStream> {
  public StreamLoader(ModelLoader<ModelKey, InputStream> concreteLoader) {
    super(concreteLoader);
  }

  @Deprecated
  public static class Factory extends BaseStreamLoader.Factory {
  }
}
