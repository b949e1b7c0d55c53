// Stand-in for the P2P CDN engine: no peers, every stream is fetched over plain HTTP.
package com.galvilor.sdk;

import android.content.Context;

import com.galvilor.core.p2p.P2pConfig;
import com.galvilor.core.p2p.P2pStatisticsListener;

import java.util.ArrayList;
import java.util.List;

public class P2pEngine {

    private static P2pEngine instance;

    private final P2pConfig config;
    private final List<P2pStatisticsListener> listeners = new ArrayList<>();

    private P2pEngine(P2pConfig config) {
        this.config = config;
    }

    public static P2pEngine init(Context context, String token, P2pConfig config) {
        instance = new P2pEngine(config);
        return instance;
    }

    public static P2pEngine getInstance() {
        return instance;
    }

    public void addP2pStatisticsListener(P2pStatisticsListener listener) {
        listeners.add(listener);
    }

    public String parseStreamUrl(String url) {
        return url;
    }

    public void stopP2p() {
        listeners.clear();
    }
}
