package unnamed;

public class Commitment {
    public final byte[] witness;
    public final byte[] digest;

    public Commitment(byte[] witness, byte[] digest) {
        this.witness = witness;
        this.digest = digest;
    }

    public byte[] getWitness() {
        return witness;
    }

    public byte[] getDigest() {
        return digest;
    }
}
