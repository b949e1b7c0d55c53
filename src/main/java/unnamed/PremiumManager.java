package unnamed;

import com.zalnotec.androidx.videoplayer.MyApplication;

/**
 * The premium state: the purchase or subscription the billing check last found.
 */
public final class PremiumManager {

    public static boolean isPremium() {
        return MyApplication.getInstance().getPrefManager().isPurchasedSubscribed();
    }
}
