/*
 * Turns JCA DSA keys and parameter objects into this program's agreement and domain parameter
 * types, and checks algorithm ids against a fixed list of three. A public key is tried as an
 * existing wrapper, then as a DSAPublicKey, and last by parsing its encoded bytes. A private key
 * must be a DSAPrivateKey. A key that fits none of these paths ends in InvalidKeyException.
 */
package unnamed;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;

public class DsaKeyUtils
{
    /**
     * isKnownAlgorithm scans these ids in array order, so an id added here is accepted there.
     */
    public static final AlgorithmId[] ALGORITHMS = { AlgorithmOids.DSA_1, SigOids.DSA_2, AlgorithmOids.DSA_3 };

    public static String encodeParams(final BigInteger pubKey, final DSAParams params)
    {
        // Packs four byte arrays in the order public value, p, q, g. toByteArray gives big-endian
        // two's-complement bytes, so a value whose top bit is set gains a leading zero byte.
        return new DsaParamsEncoding(ArrayUtils.encode(pubKey.toByteArray(), params.getP().toByteArray(),
                params.getQ().toByteArray(), params.getG().toByteArray())).toString();
    }

    public static boolean isKnownAlgorithm(final AlgorithmId algId)
    {
        // Returns true on the first match and false once all three miss; a null algId fails with
        // NullPointerException on the first call.
        for (int index = 0; index != ALGORITHMS.length; index++)
        {
            if (algId.matches(ALGORITHMS[index]))
            {
                return true;
            }
        }
        return false;
    }

    public static AgreementParams convertPublicKey(final PublicKey publicKey)
        throws InvalidKeyException
    {
        if (publicKey instanceof DsaPublicKeyWrapper)
        {
            return ((DsaPublicKeyWrapper)publicKey).toAgreementParams();
        }
        else if (publicKey instanceof DSAPublicKey)
        {
            return new DsaPublicKeyWrapper((DSAPublicKey)publicKey).toAgreementParams();
        }

        // Any failure while reading or parsing the encoding is caught here, so control falls
        // through to the exception below.
        try
        {
            byte[] encodedKey = publicKey.getEncoded();
            return new DsaPublicKeyWrapper(Asn1Reader.parse(encodedKey)).toAgreementParams();
        }
        catch (Exception e)
        {
            // reported as an unidentified key below
        }

        throw new InvalidKeyException("can't identify DSA public key: " + publicKey.getClass().getName());
    }

    public static DsaDomainParams toParams(final DSAParams params)
    {
        // A null params yields null rather than an object with empty fields.
        if (params != null)
        {
            return new DsaDomainParams(params.getP(), params.getQ(), params.getG());
        }
        return null;
    }

    public static AgreementParams convertPrivateKey(final PrivateKey privateKey)
        throws InvalidKeyException
    {
        if (privateKey instanceof DSAPrivateKey)
        {
            DSAPrivateKey sKey = (DSAPrivateKey)privateKey;
            DSAParams params = sKey.getParams();

            return new DsaPrivateKeyWrapper(sKey.getX(), new DsaDomainParams(params.getP(), params.getQ(),
                    params.getG()));
        }

        throw new InvalidKeyException("can't identify DSA private key.");
    }
}
