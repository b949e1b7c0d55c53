// Stand-in for the ad SDK's IP lookup for ad targeting: it looks nothing up.
package com.gms.ads.vsdk.network;

import android.content.Context;

public class GetIPAds {

    private final Context context;

    public GetIPAds(Context context) {
        this.context = context;
    }

    public void loadIP() {
    }
}
