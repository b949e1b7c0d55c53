package unnamed;

public interface SigOids {
    AlgorithmId DSA_2 = new AlgorithmId("1.3.14.3.2.27");
}
