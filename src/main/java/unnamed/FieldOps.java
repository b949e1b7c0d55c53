package unnamed;

import java.security.SecureRandom;
import org.bouncycastle.math.ec.custom.sec.SecP224R1Field;

public final class FieldOps {
    public static void random(SecureRandom r, int[] z) {
        SecP224R1Field.random(r, z);
    }

    public static void randomMult(SecureRandom r, int[] z) {
        SecP224R1Field.randomMult(r, z);
    }
}
