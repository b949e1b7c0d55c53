package unnamed;

import java.math.BigInteger;
import java.security.interfaces.DSAPublicKey;

public class DsaPublicKeyWrapper {
    public final BigInteger y;
    public final DsaDomainParams params;

    public DsaPublicKeyWrapper(DSAPublicKey key) {
        this.y = key.getY();
        this.params = DsaKeyUtils.toParams(key.getParams());
    }

    public DsaPublicKeyWrapper(PairSequence keyInfo) {
        Asn1Primitive key = keyInfo.getSecond();
        if (!(key instanceof AbstractOctetString)) {
            throw new IllegalArgumentException("invalid DSA public key");
        }
        this.y = new BigInteger(1, ((AbstractOctetString) key).getOctets());
        this.params = null;
    }

    public AgreementParams toAgreementParams() {
        return new AgreementParams(false);
    }
}
