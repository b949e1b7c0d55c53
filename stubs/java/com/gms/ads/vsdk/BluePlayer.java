// Stand-in for the ad SDK's banner player: keeps its view and plays no ads.
package com.gms.ads.vsdk;

import android.content.Context;

import androidx.media3.ui.BluePlayerView;

public class BluePlayer {

    private BluePlayerView playerView;

    public BluePlayer(Context context, String gName, String key) {
    }

    public BluePlayer(Context context, boolean enabled, AdsPlayerVast adsPlayer, String sdkName,
                      String appName, Object device, boolean muted, Object extra) {
    }

    public BluePlayer initPlayer(BluePlayerView playerView) {
        this.playerView = playerView;
        return this;
    }

    public void onRelease() {
        playerView = null;
    }
}
