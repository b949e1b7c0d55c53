package unnamed;

import android.os.Bundle;
import androidx.media3.common.util.Util;

public abstract class BundledValue {
    public static final String KEY_TYPE = Util.intToStringMaxRadix(0);

    public abstract boolean isExplicit();

    public abstract Bundle toBundle();
}
