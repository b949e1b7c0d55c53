/*
 * A password key extended with a salt and an iteration count, so it can be passed wherever a
 * PBEKey is expected. Both values are fixed at construction and returned by the two getters.
 */
package unnamed;

import javax.crypto.interfaces.PBEKey;

public class SaltedPbeKey
    extends PasswordKey
    implements PBEKey
{
    private final byte[] salt;
    private final int    iterationCount;

    public SaltedPbeKey(char[] password, CharConverter style, byte[] salt, int iterationCount)
    {
        super(password, style);
        this.salt = ArrayUtils.clone(salt);
        this.iterationCount = iterationCount;
    }

    @Override
    public int getIterationCount()
    {
        return iterationCount;
    }

    @Override
    public byte[] getSalt()
    {
        return salt;
    }
}
