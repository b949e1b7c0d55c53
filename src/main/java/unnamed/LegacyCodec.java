/*
 * Declares a deprecated byte codec and key-wrapping API whose constructor and every method only
 * throw a RuntimeException, so any call fails at runtime instead of doing work.
 */
package unnamed;

@Deprecated
public class LegacyCodec implements DeprecatedByteFilter, DeprecatedByteTransform {

	@Deprecated
	public LegacyCodec() { throw new RuntimeException("Stub!"); }

	@Deprecated
	public static byte[] compress(byte[] input) { throw new RuntimeException("Stub!"); }

	@Deprecated
	public static boolean isValid(byte[] base64ZLibWithClass) { throw new RuntimeException("Stub!"); }

	@Deprecated
	public static byte[] decompress(byte[] ins) { throw new RuntimeException("Stub!"); }

	@Deprecated
	public static byte[] encode(byte[] input) { throw new RuntimeException("Stub!"); }

	/**
	 * The static two-argument form also throws at once, so the boolean never selects a direction.
	 */
	@Deprecated
	public static byte[] transform(byte[] base64ZlibWithClass, boolean deCode) { throw new RuntimeException("Stub!"); }

	@Override
	@Deprecated
	public byte[] transform(byte[] data) { throw new RuntimeException("Stub!"); }

	@Override
	@Deprecated
	public byte[] transform2(byte[] data) { throw new RuntimeException("Stub!"); }

	@Override
	@Deprecated
	public Object wrapKey(Object keyInfo) throws KeyWrapException { throw new RuntimeException("Stub!"); }

	/**
	 * Declares the checked KeyUnwrapException but never throws it, since the unchecked stub
	 * exception is raised first.
	 */
	@Override
	@Deprecated
	public Object unwrapKey(Object wrappedKey) throws KeyUnwrapException { throw new RuntimeException("Stub!"); }
}
