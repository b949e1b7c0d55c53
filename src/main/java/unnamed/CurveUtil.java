package unnamed;

import java.security.GeneralSecurityException;
import java.security.spec.ECFieldFp;
import java.security.spec.EllipticCurve;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.util.BigIntegers;

public final class CurveUtil {
    public enum SignatureEncoding {
        IEEE_P1363,
        DER
    }

    public static int getFieldSize(EllipticCurve curve) {
        return (((ECFieldFp) curve.getField()).getP().bitLength() + 7) / 8;
    }

    public static byte[] convertEncoding(byte[] der, int length) throws GeneralSecurityException {
        try {
            ASN1Sequence seq = ASN1Sequence.getInstance(der);
            byte[] r = BigIntegers.asUnsignedByteArray(length / 2, ASN1Integer.getInstance(seq.getObjectAt(0)).getValue());
            byte[] s = BigIntegers.asUnsignedByteArray(length / 2, ASN1Integer.getInstance(seq.getObjectAt(1)).getValue());
            return ArrayUtils.concatenate(r, s, new byte[0]);
        } catch (RuntimeException e) {
            throw new GeneralSecurityException("invalid DER signature", e);
        }
    }
}
