/*
 * Keeps a running secret that is hashed forward by every message passed through encrypt or
 * decrypt, so two peers that see the same message sequence stay in step. setKey fills secret and
 * key from text, initialize derives a new key and a cipher key through Hkdf and turns encryption
 * on, and split derives two separate Nonce ciphers from the key. Before initialize, messages pass
 * through unchanged but still advance the secret.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class KeyRatchet {
   public static final String stringPool;
   public static final int KEY_LENGTH = 32;
   public final Nonce cipher = new Nonce();
   public byte[] key = new byte[32];
   public byte[] secret = new byte[32];
   public boolean ready = false;

   static {
      stringPool = "";
   }

   // Decodes a slice of the string pool with a rotating XOR key.
   public static String decodeString(int offset, int length) {
      String pool = stringPool;
      byte[] bytes = new byte[length];
      int index = 0;

      while(true) {
         if(index >= length) {
            return new String(bytes, StandardCharsets.UTF_8);
         }

         // Each char is XORed with byte (index & 3) of the constant and with index * 31 masked to
         // 8 bits; at index 5 that is the constant's second-lowest byte and 155.
         bytes[index] = (byte)(pool.charAt(offset + index) ^ 1963587785 >>> (index & 3) * 8 & 255 ^ index * 31 & 255);
         ++index;
      }
   }

   public static byte[] digest(byte[] data) {
      try {
         byte[] hashed = MessageDigest.getInstance(decodeString(0, 7)).digest(data);
         return hashed;
      } catch (NoSuchAlgorithmException e) {
         throw new RuntimeException(decodeString(7, 21), e);
      }
   }

   public void setKey(String keyText) {
      byte[] keyBytes = keyText.getBytes(StandardCharsets.US_ASCII);
      // Short keys are zero-padded, e.g. "abc" becomes those three bytes then 29 zeros; longer
      // ones are hashed instead.
      if(keyBytes.length <= 32) {
         this.secret = new byte[32];
         System.arraycopy(keyBytes, 0, this.secret, 0, keyBytes.length);
      } else {
         this.secret = digest(keyBytes);
      }

      this.key = Arrays.copyOf(this.secret, 32);
   }

   public void updateState(byte[] data) {
      try {
         MessageDigest messageDigest = MessageDigest.getInstance(decodeString(0, 7));
         messageDigest.update(this.secret);
         messageDigest.update(data);
         // Chains the state: the new secret is the hash of the old secret followed by data.
         this.secret = messageDigest.digest();
      } catch (NoSuchAlgorithmException e) {
         throw new RuntimeException(decodeString(7, 21), e);
      }
   }

   public byte[] getSecret() {
      return Arrays.copyOf(this.secret, this.secret.length);
   }

   public byte[] encrypt(byte[] data) {
      if(!this.ready) {
         this.updateState(data);
         return Arrays.copyOf(data, data.length);
      } else {
         byte[] result = this.cipher.encrypt(this.secret, data);
         // Folds in the ciphertext, and decrypt folds in its ciphertext input, so both sides hash
         // identical bytes.
         this.updateState(result);
         return result;
      }
   }

   public boolean isReady() {
      return this.ready;
   }

   public byte[] decrypt(byte[] data) {
      if(!this.ready) {
         this.updateState(data);
         return Arrays.copyOf(data, data.length);
      } else {
         byte[] result = this.cipher.decrypt(this.secret, data);
         this.updateState(data);
         return result;
      }
   }

   public Nonce[] split() {
      byte[][] derived = Hkdf.derive(this.key, new byte[0], 2);
      Nonce first = new Nonce();
      first.setKey(derived[0]);
      Nonce second = new Nonce();
      second.setKey(derived[1]);
      return new Nonce[]{first, second};
   }

   public void initialize(byte[] salt) {
      byte[][] derived = Hkdf.derive(this.key, salt, 2);
      this.key = derived[0];
      this.cipher.setKey(derived[1]);
      this.ready = true;
   }

}
