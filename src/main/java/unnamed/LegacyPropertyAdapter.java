/*
 * Both constructors, including the one taking another Options, throw before any field could be
 * set. The class can therefore be compiled against but never instantiated, and its setProperty,
 * getProperty and getString can never be reached.
 */
package unnamed;

/**
 * Stub implementation of {@link Options}; every constructor and method throws.
 */
@Deprecated
public class LegacyPropertyAdapter implements Options {
	@Deprecated
	public LegacyPropertyAdapter() {
		throw new RuntimeException("Stub!");
	}

	@Override
	@Deprecated
	public void setProperty(String name, Object value) {
		throw new RuntimeException("Stub!");
	}

	@Override
	@Deprecated
	public Object getProperty(String name) {
		throw new RuntimeException("Stub!");
	}

	@Override
	@Deprecated
	public Object getString(String name) {
		throw new RuntimeException("Stub!");
	}

	@Deprecated
	public LegacyPropertyAdapter(Options options) {
		throw new RuntimeException("Stub!");
	}
}
