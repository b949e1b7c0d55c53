package unnamed;

public class SharedSecret extends PublicKeyResult {
    public SharedSecret(byte[] secret, byte[] handshake) {
        super(secret, handshake);
    }
}
