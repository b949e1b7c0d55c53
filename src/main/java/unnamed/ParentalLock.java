package unnamed;

import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

/**
 * Premium features (parental control, the resume choice) stay locked on the same terms as the
 * upgrade offer: in-app purchase on and nothing bought.
 */
public class ParentalLock {

    public static boolean isEnabled() {
        return UtilMethods.isShowRemoveAds();
    }
}
