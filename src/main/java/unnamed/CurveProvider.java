package unnamed;

import java.security.Provider;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class CurveProvider extends Provider {
    public CurveProvider() {
        super(BouncyCastleProvider.PROVIDER_NAME, "1.0", "Curve25519 key agreement provider");
        putAll(new BouncyCastleProvider());
    }
}
