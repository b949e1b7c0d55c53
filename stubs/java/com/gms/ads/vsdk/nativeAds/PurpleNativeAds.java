// Stand-in for the ad SDK's native ad: no ad is fetched, so the placeholder stays empty.
package com.gms.ads.vsdk.nativeAds;

import android.app.Activity;
import android.view.ViewGroup;

public class PurpleNativeAds {

    private final ViewGroup placeholder;
    private final String adUnit;

    public PurpleNativeAds(Activity activity, ViewGroup placeholder, String adUnit) {
        this.placeholder = placeholder;
        this.adUnit = adUnit;
    }
}
