package unnamed;

public enum CipherSpec {
    SPEC_192(new AlgorithmId("1.2.840.113549.3.7"));

    public final AlgorithmId id;

    CipherSpec(AlgorithmId id) {
        this.id = id;
    }

    public AlgorithmId getId() {
        return id;
    }
}
