package unnamed;

import android.util.Base64;

/** Push messages arrive Base64-encoded; this gives back their bytes. */
public class PayloadDecoder {
    public static byte[] decode(String payload) {
        return Base64.decode(payload, Base64.DEFAULT);
    }
}
