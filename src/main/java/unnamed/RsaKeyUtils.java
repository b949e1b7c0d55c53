/*
 * Converts JCA RSA key interfaces into RsaKeyParameters and formats big integers through
 * KeyFingerprint. Keys that already carry parameters hand them back directly. Other keys are
 * rebuilt from their numbers, with the boolean flag true for private keys. isSupported checks an
 * id against the four entries in ALGORITHMS.
 */
package unnamed;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

public class RsaKeyUtils {

    /**
     * Both formatters use BigInteger.toByteArray, a big-endian two's-complement array, so a
     * leading zero byte appears when the value's top bit is set.
     */
    public static String toBase32(BigInteger b) {
        return new KeyFingerprint(b.toByteArray(), 32).toString();
    }

    public static String toBytesString( BigInteger b) {
        return new KeyFingerprint(b.toByteArray()).toString();
    }

    public static RsaKeyParameters toPublicParams(RSAPublicKey publicKey) {
        if (publicKey instanceof ProviderRsaPublicKey) {
            return ((ProviderRsaPublicKey)publicKey).getKeyParameters();
        }
        return new RsaKeyParameters(false, publicKey.getModulus(), publicKey.getPublicExponent());
    }

    public static RsaKeyParameters toPrivateParams(RSAPrivateKey privateKey) {
        RsaKeyParameters parameters;
        if (privateKey instanceof ProviderRsaPrivateKey) {
            parameters = ((ProviderRsaPrivateKey)privateKey).getKeyParameters();
        } else if (privateKey instanceof RSAPrivateCrtKey) {
            RSAPrivateCrtKey k = (RSAPrivateCrtKey)privateKey;

            parameters = new RsaCrtKeyParameters(
                    k.getModulus(), k.getPublicExponent(), k.getPrivateExponent(), k.getPrimeP(), k.getPrimeQ(), k.getPrimeExponentP(), k.getPrimeExponentQ(), k.getCrtCoefficient());
        } else {
            parameters = new RsaKeyParameters(true, privateKey.getModulus(), privateKey.getPrivateExponent());
        }

        return parameters;
    }

    public static final AlgorithmId[] ALGORITHMS = {
            AlgorithmOids.RSA_ENCRYPTION,
            X509Oids.ID_EA_RSA,
            AlgorithmOids.RSAES_OAEP,
            AlgorithmOids.RSASSA_PSS
    };

    public static boolean isSupported(AlgorithmId id) {
        // Linear scan with matches that returns true on the first hit.
        for (int i = 0; i != ALGORITHMS.length; i++) {
            if (id.matches(ALGORITHMS[i])) {
                return true;
            }
        }

        return false;
    }
}
