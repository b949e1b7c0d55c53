package unnamed;

import java.security.SecureRandom;

public class EphemeralKeyGenerator {
    public final SecureRandom random;

    public EphemeralKeyGenerator(SecureRandom random) {
        this.random = random;
    }

    public PublicKeyResult generate(KeyDomainParameters params) {
        PrivateKeyParams privateKey = new PrivateKeyParams(random);
        return new PublicKeyResult(privateKey.getEncoded(), privateKey.generatePublicKey().getEncoded());
    }
}
