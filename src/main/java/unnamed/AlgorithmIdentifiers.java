package unnamed;

public class AlgorithmIdentifiers {
    public final AlgorithmId algorithm;

    public AlgorithmIdentifiers(AlgorithmId algorithm) {
        this.algorithm = algorithm;
    }

    public static AlgorithmIdentifiers of(String id) {
        return new AlgorithmIdentifiers(new AlgorithmId(id));
    }
}
