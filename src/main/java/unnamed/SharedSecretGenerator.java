/*
 * Derives a 32-byte secret. It makes an ephemeral key from the peer's parameters and builds an
 * Envelope result. It then hashes a fixed label, the ephemeral key, the envelope key and the
 * peer's local key with Sha256Digest. The secret is returned with a handshake made of the
 * ephemeral public key and the envelope key.
 */
package unnamed;

import java.security.SecureRandom;

public class SharedSecretGenerator implements AgreementProtocol {

    public final SecureRandom random;

    public SharedSecretGenerator(SecureRandom random) {
        this.random = random;
    }
    @Override
    public PublicKeyResult agree(AgreementParams other) {
        PeerKey peerKey = ((PeerKey) other);
        EphemeralKeyGenerator generator = new EphemeralKeyGenerator(random);
        PublicKeyResult localEphemeralKey = generator.generate(peerKey.getParams());

        Packer packer = new Packer();
        byte[] keyBytes = localEphemeralKey.getEncoded();
        // The array is sized for both the peer key and the ephemeral key, but only the ephemeral
        // encoding is copied in here, and writeKey is given its length as the offset.
        byte[] xBytes = new byte[peerKey.getLocalKey().getEncoded().length + keyBytes.length];
        System.arraycopy(keyBytes, 0, xBytes, 0, keyBytes.length);

        ConstantTimeUtils.wipe(keyBytes);

        Envelope envelope = new Envelope();
        envelope.setRandom(new RandomSource(random));
        AgreementResult agreementResult = envelope.build();

        packer.writeBytes(agreementResult.getPayload());
        packer.writeKey(peerKey.getLocalKey(), xBytes, keyBytes.length);
        PublicKeyParams yBytes = ((PublicKeyParams) agreementResult.getKey());

        Sha256Digest digest = new Sha256Digest(256);
        digest.update(Utf8Strings.encode("\\.//^\\"), 0, 6);
        digest.update(xBytes, 0, xBytes.length);
        // Only the first 32 bytes of each key encoding are hashed.
        digest.update(yBytes.getEncoded(), 0, 32);
        digest.update(peerKey.getLocalKey().getEncoded(), 0, 32);
        byte[] secret = new byte[32];
        digest.doFinal(secret, 0);

        byte[] handshake = ConstantTimeUtils.concat(localEphemeralKey.getPublicKey(), yBytes.getEncoded());
        return new SharedSecret(secret, handshake);
    }
}
