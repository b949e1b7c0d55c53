package unnamed;

/**
 * A dashboard screen that shows or hides its upgrade entry when the premium state changes.
 */
public interface AdsVisibilityListener {
    void onAdsVisibilityChanged();
}
