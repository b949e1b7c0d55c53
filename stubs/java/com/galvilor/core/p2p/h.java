// Stand-in for the P2P engine's main-thread handler holder.
package com.galvilor.core.p2p;

import android.os.Handler;
import android.os.Looper;

public class h {

    public static final Handler a = new Handler(Looper.getMainLooper());
}
