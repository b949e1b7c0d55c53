// Stand-in for the P2P engine's base buffer estimator.
package com.galvilor.core.abs;

import com.galvilor.core.p2p.P2pConfig;
import com.galvilor.core.p2p.P2pStatisticsListener;

public abstract class i {

    protected final P2pConfig c_3;
    protected final P2pStatisticsListener listener;
    protected final boolean tracker;

    public i(P2pConfig config, P2pStatisticsListener listener, boolean tracker) {
        this.c_3 = config;
        this.listener = listener;
        this.tracker = tracker;
    }

    public abstract void b();

    public abstract long a();
}
