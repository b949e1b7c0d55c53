package unnamed;

import java.security.MessageDigest;

/**
 * A cache key: equal keys add the same bytes to a digest.
 */
public interface Key2 {

    void updateDigest(MessageDigest messageDigest);
}
