package unnamed;

public interface CommitmentScheme {
    Commitment commit(byte[] message);

    boolean verify(Commitment commitment, byte[] message);
}
