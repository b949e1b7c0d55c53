package unnamed;

import java.security.SecureRandom;

public class RandomSource {
    public final SecureRandom random;

    public RandomSource(SecureRandom random) {
        this.random = random;
    }
}
