// Stand-in for the Play ads rewarded ad (no ad is ever loaded).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAd {
}
