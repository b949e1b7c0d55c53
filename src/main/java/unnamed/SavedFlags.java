package unnamed;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import com.google.common.base.Objects;

/** Pair of boolean flags that can be stored in and restored from a {@link Bundle}. */
public final class SavedFlags extends BundledValue {

  /**
   * Type tag written by toBundle() and checked by fromBundle(). The two must stay equal or a round
   * trip fails.
   */
  public static final int TYPE = 0;

  /** Creates an instance with default flags. */
  public SavedFlags() {
    explicit = false;
    value = false;
  }

  /** Creates an explicit instance with the given {@code value}. */
  public SavedFlags(boolean value) {
    explicit = true;
    this.value = value;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (!(obj instanceof SavedFlags)) {
      return false;
    }
    SavedFlags o = (SavedFlags) obj;
    return value == o.value && explicit == o.explicit;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(explicit, value);
  }

  // Static utility methods.

  public static final String KEY_EXPLICIT = Util.intToStringMaxRadix(1);
  public static final String KEY_VALUE = Util.intToStringMaxRadix(2);

  /** Restores a {@code SavedFlags} from a {@link Bundle}. */
  @UnstableApi
  public static SavedFlags fromBundle(Bundle bundle) {
    // Rejects bundles with no type key, since the default is -1, and bundles whose type differs
    // from TYPE.
    Assertions.checkArgument(bundle.getInt(KEY_TYPE, -1) == TYPE);
    boolean explicit = bundle.getBoolean(KEY_EXPLICIT, false);
    // The stored value is read only for explicit bundles. Otherwise the default instance is
    // rebuilt.
    return explicit ? new SavedFlags(bundle.getBoolean(KEY_VALUE, false)) : new SavedFlags();
  }

  @Override
  @UnstableApi
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(KEY_TYPE, 0);
    bundle.putBoolean(KEY_EXPLICIT, explicit);
    bundle.putBoolean(KEY_VALUE, value);
    return bundle;
  }

  @Override
  public boolean isExplicit() {
    return explicit;
  }

  public boolean getValue() {
    return value;
  }

  public final boolean explicit;
  public final boolean value;
}
