package unnamed;

import java.security.interfaces.RSAPublicKey;

public interface ProviderRsaPublicKey extends RSAPublicKey {
    RsaKeyParameters getKeyParameters();
}
