package unnamed;

import java.security.interfaces.RSAPrivateKey;

public interface ProviderRsaPrivateKey extends RSAPrivateKey {
    RsaKeyParameters getKeyParameters();
}
