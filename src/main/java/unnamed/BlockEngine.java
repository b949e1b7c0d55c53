package unnamed;

public interface BlockEngine {
    int getBlockSize();

    int getOutputSize();

    void process(byte[] output, byte[] input, byte[] key);
}
