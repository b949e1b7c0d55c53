/*
 * Deprecated string constants naming the HTTP cookie request and response headers.
 */
package unnamed;

@Deprecated
public interface CookieHeaders {
    @Deprecated
    String COOKIE_HEADER = "Cookie";
    @Deprecated
    String SET_COOKIE2_HEADER = "Set-Cookie2";
    @Deprecated
    String SET_COOKIE_HEADER = "Set-Cookie";
    @Deprecated
    String COOKIE2_HEADER = "Cookie2";
}
