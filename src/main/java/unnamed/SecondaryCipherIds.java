package unnamed;

public interface SecondaryCipherIds {
    AlgorithmId CIPHER_128 = new AlgorithmId("1.2.392.200011.61.1.1.1.2");
    AlgorithmId CIPHER_192 = new AlgorithmId("1.2.392.200011.61.1.1.1.3");
    AlgorithmId CIPHER_256 = new AlgorithmId("1.2.392.200011.61.1.1.1.4");
}
