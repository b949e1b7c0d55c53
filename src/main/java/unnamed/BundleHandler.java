package unnamed;

import android.os.Bundle;
import java.io.IOException;

public class BundleHandler {
    public static Object handleBundle(BundleHandler handler, Bundle bundle) throws IOException {
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return bundle;
    }
}
