/*
 * Declares a key store that maps algorithm identifiers to encoded key content and can list its
 * aliases.
 */
package unnamed;

import java.util.Enumeration;

public interface CipherKeyStore
{
    public Enumeration aliases();
    public void setKey(AlgorithmId keyCode,Asn1Element aKeyContent);
    public Asn1Element getKey(AlgorithmId keyCode);
};
