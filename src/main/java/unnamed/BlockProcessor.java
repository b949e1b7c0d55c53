package unnamed;

public interface BlockProcessor {
    int getBlockSize();

    byte[] process(byte[] input);
}
