// Stand-in for the P2P engine's buffered-duration query: no player is attached, so it reports -1.
package com.galvilor.core.dash;

import java.util.concurrent.Callable;

public class a implements Callable<Long> {

    private final b estimator;

    public a(b estimator) {
        this.estimator = estimator;
    }

    @Override
    public Long call() {
        return -1L;
    }
}
