package unnamed;

import android.webkit.CookieManager;

import java.util.List;

public class CookieUtils {

    public static CookieStore2 getCookieStore(CookieManager cookieManager) {
        return CookieStoreProvider.getInstance().convert(cookieManager);
    }

    public static @NonNull2 List<String> getCookies(
            @NonNull2 CookieManager cookieManager, @NonNull2 String url) {
        if (!FeatureGate.isCookieStoreRead.isSupported()) {
            throw FeatureGate.unsupportedException();
        }
        return getCookieStore(cookieManager).getCookies(url);
    }
}
