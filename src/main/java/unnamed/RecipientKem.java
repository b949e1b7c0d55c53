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
        if (kemBytes.length != 2 * size + 1 || kemBytes[0] != 0x04) {
            throw new GeneralSecurityException("invalid point encoding");
        }
        ECPoint point = new ECPoint(new java.math.BigInteger(1, java.util.Arrays.copyOfRange(kemBytes, 1, 1 + size)),
                new java.math.BigInteger(1, java.util.Arrays.copyOfRange(kemBytes, 1 + size, kemBytes.length)));
        checkPointOnCurve(point);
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

    private void checkPointOnCurve(ECPoint point) throws GeneralSecurityException {
        java.security.spec.EllipticCurve curve = recipientPrivateKey.getParams().getCurve();
        java.math.BigInteger p = ((ECFieldFp) curve.getField()).getP();
        java.math.BigInteger x = point.getAffineX();
        java.math.BigInteger y = point.getAffineY();
        if (x.compareTo(p) >= 0 || y.compareTo(p) >= 0) {
            throw new GeneralSecurityException("point coordinates out of range");
        }
        java.math.BigInteger rhs = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(p);
        if (!y.multiply(y).mod(p).equals(rhs)) {
            throw new GeneralSecurityException("point is not on curve");
        }
    }
}
