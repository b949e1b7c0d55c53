/*
 * Deprecated stub for an HTTP OPTIONS request. Every constructor and method throws
 * RuntimeException with "Stub!", so only the METHOD_NAME constant works at runtime.
 */
package unnamed;

import java.net.URI;
import java.util.Set;

@Deprecated
public class OptionsRequest extends BaseHttpRequest {
    @Deprecated
    public final static String METHOD_NAME = "OPTIONS";
    @Override
    @Deprecated
    public String getMethod() { throw new RuntimeException("Stub!"); }
    /**
     * Throws like every other member; the response argument is never read.
     */
    @Deprecated
    public Set<String> getAllowedMethods(Value response) { throw new RuntimeException("Stub!"); }
    @Deprecated
    public OptionsRequest() { throw new RuntimeException("Stub!"); }
    @Deprecated
    public OptionsRequest(String requestUri) { throw new RuntimeException("Stub!"); }
    @Deprecated
    public OptionsRequest(URI requestUri) { throw new RuntimeException("Stub!"); }
}
