package unnamed;

import java.security.SecureRandom;

public interface BlockPadding {
    void init(SecureRandom random) throws IllegalArgumentException;

    String getPaddingName();

    int addPadding(byte[] in, int inOff);

    int countPadding(byte[] in) throws InvalidPaddingException;
}
