package unnamed;

public interface AlgorithmOids {
    AlgorithmId RSA_ENCRYPTION = new AlgorithmId("1.2.840.113549.1.1.1");
    AlgorithmId RSAES_OAEP = new AlgorithmId("1.2.840.113549.1.1.7");
    AlgorithmId RSASSA_PSS = new AlgorithmId("1.2.840.113549.1.1.10");
    AlgorithmId DSA_1 = new AlgorithmId("1.2.840.10040.4.1");
    AlgorithmId DSA_3 = new AlgorithmId("1.2.840.10040.4.3");
    AlgorithmId PARAMETERIZED_ALGORITHM = new AlgorithmId("1.2.840.113549.1.9.16.3.18");
}
