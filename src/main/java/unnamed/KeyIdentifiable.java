package unnamed;

public interface KeyIdentifiable {
    AlgorithmIdentifiers getAlgorithmIdentifier();
}
