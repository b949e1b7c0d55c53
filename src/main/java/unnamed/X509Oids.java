package unnamed;

public interface X509Oids {
    AlgorithmId ID_EA_RSA = new AlgorithmId("2.5.8.1.1");
}
