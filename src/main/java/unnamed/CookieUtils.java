/*
 * Reads cookie info for a URL from a platform CookieManager by converting it through the WebView
 * glue layer into a CookieManagerAdapter, after getCookies checks that the WebView supports the
 * cookie-info feature.
 */
package unnamed;

import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.webkit.internal.CookieManagerAdapter;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;
import java.util.List;

public class CookieUtils {

    public static CookieManagerAdapter getCookieStore(CookieManager cookieManager) {
        return WebViewGlueCommunicator.getCompatConverter().convertCookieManager(cookieManager);
    }

    public static @NonNull List<String> getCookies(
            @NonNull CookieManager cookieManager, @NonNull String url) {
        // Fails early with an unsupported-operation exception, before the conversion and query run
        // against a WebView that lacks the feature.
        if (!WebViewFeatureInternal.GET_COOKIE_INFO.isSupportedByWebView()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        return getCookieStore(cookieManager).getCookieInfo(url);
    }
}
