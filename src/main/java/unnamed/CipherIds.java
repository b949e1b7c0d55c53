package unnamed;

public interface CipherIds {
    AlgorithmId CIPHER_128 = new AlgorithmId("2.16.840.1.101.3.4.1.2");
    AlgorithmId CIPHER_192 = new AlgorithmId("2.16.840.1.101.3.4.1.22");
    AlgorithmId CIPHER_256 = new AlgorithmId("2.16.840.1.101.3.4.1.42");
}
