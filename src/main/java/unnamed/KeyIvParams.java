package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.ParametersWithIV;

public class KeyIvParams extends ParametersWithIV {
    public KeyIvParams(CipherParameters parameters, byte[] iv) {
        super(parameters, iv);
    }
}
