/*
 * Holds a Curve25519 key pair as 32-byte arrays and offers three operations through
 * PrivateKeyParams, PublicKeyParams and KeyAgreementEngine: random generation, derivation from a
 * private key, and shared-secret computation. Loading the class registers CurveProvider unless a
 * provider under the decoded name is already present. The constructor and getters copy the arrays,
 * so callers never share storage with an instance.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.Security;
import java.util.Arrays;

public class Curve25519KeyPair {
	public static final int KEY_LENGTH = 32;
			
	public final byte[] privateKey; // A copy to be safe.        
	public final byte[] publicKey; // A copy to be safe.
	
	public Curve25519KeyPair(byte[] privateKey, byte[] publicKey) {

		// Null keys are accepted and stored as null; a non-null key of any length other than 32 is
		// rejected.
		if (privateKey != null && privateKey.length != KEY_LENGTH) 
			throw new IllegalArgumentException(decodeString(0, 28));
		if (publicKey != null && publicKey.length != KEY_LENGTH) 
			throw new IllegalArgumentException(decodeString(28, 27));
		this.privateKey = privateKey != null ? Arrays.copyOf(privateKey, KEY_LENGTH) : null;
		this.publicKey = publicKey != null ? Arrays.copyOf(publicKey, KEY_LENGTH) : null;
	}

	static {
		if(Security.getProvider(decodeString(55, 2)) == null) {
			Security.addProvider(new CurveProvider());
		}
	}
	
	public static final String ENCODED_DATA = "";
	public static String decodeString(int start, int length) {
		String data = ENCODED_DATA;
		byte[] result = new byte[length];
		// Each character is XORed with one byte of key, cycling from the low byte to the high byte
		// by position (i=5 uses bits 8–15), and then with (i*31)&0xFF (155 for i=5); the resulting
		// bytes are read as UTF-8.
		int key = -1392544604;
		for (int i = 0; i < length; i++) {
			char c = data.charAt(start + i);
			int shift = (i & 3) << 3;
			int keyByte = (key >>> shift) & 0xFF;
			result[i] = (byte) ((c ^ keyByte) ^ ((i * 31) & 0xFF));
		}
		return new String(result, StandardCharsets.UTF_8);
	}
	
	public static Curve25519KeyPair fromPrivateKey(byte[] privateKey) {
		PrivateKeyParams privateKeyParams = new PrivateKeyParams(privateKey, 0);
		PublicKeyParams publicKeyParams = privateKeyParams.generatePublicKey();
		byte[] clonedPrivateKey = privateKeyParams.getEncoded();
		byte[] clonedPublicKey = publicKeyParams.getEncoded();
		return new Curve25519KeyPair(clonedPrivateKey, clonedPublicKey);
	}

	public static Curve25519KeyPair generate() {
		// A fresh SecureRandom seeds the new private key, and the public key is then derived from
		// it.
		SecureRandom random = new SecureRandom();
		PrivateKeyParams privateKeyParams = new PrivateKeyParams(random);
		PublicKeyParams publicKeyParams = privateKeyParams.generatePublicKey();
		byte[] clonedPrivateKey = privateKeyParams.getEncoded();
		byte[] clonedPublicKey = publicKeyParams.getEncoded();
		return new Curve25519KeyPair(clonedPrivateKey, clonedPublicKey);
	}
	
	public static byte[] computeSharedSecret(byte[] privateKey, byte[] publicKey) {
		KeyAgreementEngine keyAgreementEngine = new KeyAgreementEngine();
		keyAgreementEngine.init(new PrivateKeyParams(privateKey, 0));
		// The engine decides the output size, and the secret is written starting at offset 0.
		byte[] sharedSecret = new byte[keyAgreementEngine.getAgreementSize()];
		keyAgreementEngine.calculateAgreement(new PublicKeyParams(publicKey, 0), sharedSecret, 0);
		return sharedSecret;
	}

	
	public byte[] getPublicKey() {
		return publicKey != null ? Arrays.copyOf(publicKey, KEY_LENGTH) : null;
	}
	
	public byte[] getPrivateKey() {
		return privateKey != null ? Arrays.copyOf(privateKey, KEY_LENGTH) : null;
	}
}
