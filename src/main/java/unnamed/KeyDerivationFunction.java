package unnamed;

public interface KeyDerivationFunction {
    void init(byte[] seed);

    int generateBytes(byte[] out, int outOff, int len);
}
