/*
 * Declares deprecated operations to add, list and clear cookies and to remove those expired by a
 * given date.
 */
package unnamed;

import java.util.Date;
import java.util.List;

@Deprecated
public interface CookieStore {
    @Deprecated
    void addCookie(Cookie cookie);

    @Deprecated
    List<Cookie> getCookies();

    @Deprecated
    boolean removeExpiredCookies(Date date);

    @Deprecated
    void clear();
}
