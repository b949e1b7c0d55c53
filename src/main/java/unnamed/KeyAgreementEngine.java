package unnamed;

import org.bouncycastle.crypto.agreement.X25519Agreement;

public class KeyAgreementEngine {
    public final X25519Agreement agreement = new X25519Agreement();

    public void init(PrivateKeyParams privateKey) {
        agreement.init(privateKey.key);
    }

    public int getAgreementSize() {
        return agreement.getAgreementSize();
    }

    public void calculateAgreement(PublicKeyParams publicKey, byte[] buf, int off) {
        agreement.calculateAgreement(publicKey.key, buf, off);
    }
}
