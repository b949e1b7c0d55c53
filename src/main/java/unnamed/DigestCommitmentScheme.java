/*
 * Commits to a short message by hashing a random witness followed by the message, and verifies by
 * recomputing that hash and comparing in constant time. commit makes the witness and message
 * lengths add up to digestSize, and verify rejects any pair whose lengths do not.
 */
package unnamed;

import java.security.SecureRandom;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.ExtendedDigest;

/**
 * A {@link CommitmentScheme} based on a hash digest.
 */
public class DigestCommitmentScheme
    implements CommitmentScheme
{
    public final Digest digest;
    public final int digestSize;
    public final SecureRandom random;

    /**
     * Base Constructor.
     *
     * @param digest A digest to initialise this commitment scheme with.
     * @param random A good source of randomness.
     */
    public DigestCommitmentScheme(ExtendedDigest digest, SecureRandom random)
    {
        this.digest = digest;
        this.digestSize = digest.getByteLength();
        this.random = random;
    }

    @Override
    public Commitment commit(byte[] message)
    {
        // A message may fill at most half of digestSize, so the witness is never shorter. With a
        // digestSize of 64, a 20-byte message gets a 44-byte witness.
        if (message.length > digestSize / 2)
        {
            throw new CommitmentException("Message to be committed to too large for digest.");
        }

        byte[] w = new byte[digestSize - message.length];

        random.nextBytes(w);

        return new Commitment(w, computeDigest(w, message));
    }

	@Override
	public boolean verify(Commitment commitment, byte[] message) {
        if (message.length + commitment.getWitness().length != digestSize)
        {
            throw new CommitmentException("Message and witness secret lengths do not match.");
        }
		byte[] dig = computeDigest(commitment.getWitness(), message);

		return ConstantTimeUtils.equals(commitment.getDigest(), dig);
	}

    private byte[] computeDigest(byte[] w, byte[] message)
    {
        // The output is sized by getDigestSize, the hash length, and not by digestSize, which is
        // the digest's internal byte length.
        byte[] out = new byte[digest.getDigestSize()];

        digest.update(w, 0, w.length);
        digest.update(message, 0, message.length);

        digest.doFinal(out, 0);

        return out;
    }
}
