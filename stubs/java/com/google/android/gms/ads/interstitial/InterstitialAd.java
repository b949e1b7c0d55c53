// Stand-in for the Play ads interstitial ad (no ad is ever loaded).
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
