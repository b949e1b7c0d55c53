/*
 * Extends KeyMaterial with read-only RSA properties such as public exponent and key size.
 */
package unnamed;

public interface RsaPublicKeyParams
        extends KeyMaterial
{
    KeyParameterSpec getParams();

    LargeInteger getPublicExponent();

    boolean isPrivate();

    int getKeySize();
}
