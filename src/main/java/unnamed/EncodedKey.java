/*
 * Extends the standard Key type with one accessor for the key's raw bytes.
 */
package unnamed;

import java.security.Key;

public interface EncodedKey extends Key {

	public abstract byte[] getKeyMaterial();
}
