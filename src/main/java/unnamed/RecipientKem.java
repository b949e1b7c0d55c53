package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import javax.crypto.KeyAgreement;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.params.HKDFParameters;

public class RecipientKem {
    public final ECPrivateKey recipientPrivateKey;

    public RecipientKem(ECPrivateKey recipientPrivateKey) {
        this.recipientPrivateKey = recipientPrivateKey;
    }

    public byte[] deriveKey(byte[] kemBytes, String hmacAlgo, byte[] hkdfSalt, byte[] hkdfInfo, int keySizeInBytes,
            EllipticCurves.PointFormatType pointFormat) throws GeneralSecurityException {
        if (pointFormat != EllipticCurves.PointFormatType.UNCOMPRESSED || !"HmacSha256".equalsIgnoreCase(hmacAlgo)) {
            throw new GeneralSecurityException("unsupported KEM parameters");
        }
        int size = (((ECFieldFp) recipientPrivateKey.getParams().getCurve().getField()).getP().bitLength() + 7) / 8;
        ECPoint point = new ECPoint(new java.math.BigInteger(1, java.util.Arrays.copyOfRange(kemBytes, 1, 1 + size)),
                new java.math.BigInteger(1, java.util.Arrays.copyOfRange(kemBytes, 1 + size, kemBytes.length)));
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(recipientPrivateKey);
        agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(
                new ECPublicKeySpec(point, recipientPrivateKey.getParams())), true);
        byte[] sharedSecret = agreement.generateSecret();
        HKDFBytesGenerator hkdf = new HKDFBytesGenerator(new SHA256Digest());
        hkdf.init(new HKDFParameters(ArrayUtils.concatenate(kemBytes, sharedSecret, new byte[0]), hkdfSalt, hkdfInfo));
        byte[] key = new byte[keySizeInBytes];
        hkdf.generateBytes(key, 0, keySizeInBytes);
        return key;
    }
}
