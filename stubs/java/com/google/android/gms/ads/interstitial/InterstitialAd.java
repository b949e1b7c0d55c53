// Stand-in for the Play ads interstitial ad (no ad is ever loaded).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {

    public abstract void show(Activity activity);
}
