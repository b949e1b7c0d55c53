/*
 * Reports a buffered duration by posting a task built from a(this) to h.a and waiting up to 100 ms
 * for its result. If no usable result arrives, it falls back to 10000, or to 0 when b() was called
 * since the last query.
 */
package com.galvilor.core.dash;

import com.galvilor.core.abs.i;
import com.galvilor.core.p2p.P2pConfig;
import com.galvilor.core.p2p.P2pStatisticsListener;
import com.galvilor.core.p2p.h;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.Logger3;

/**
 * 用于估算缓冲区的类
 */
public class b extends i {

    /**
     * Cleared by b() and set back to true by every a() call, so a b() call affects only the next
     * query's fallback.
     */
    private boolean y = true;

    public b(P2pConfig config, P2pStatisticsListener listener, boolean tracker) {
        super(config, listener, tracker);
    }

    public static P2pConfig a(b estimator) {
        return estimator.c_3;
    }

    @Override
    public void b() {
        y = false;
    }

    @Override
    public long a() {
        // Fallback when the task gives a negative result: 10000 normally, 0 right after b().
        long duration = 10000;
        if (!y) {
            duration = 0;
        }
        y = true;
        FutureTask<Long> bufferedDuration = new FutureTask<>(new a(this));
        h.a.post(bufferedDuration);
        // 阻塞等待结果
        long result = 6000;
        try {
            result = bufferedDuration.get(100, TimeUnit.MILLISECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }
        // A negative task result leaves duration at its fallback. Zero or more replaces it and is
        // logged.
        if (result < 0) {
            // ignore
        } else {
            duration = result;
            Logger3.log("onBufferedDuration: " + duration);
        }
        return duration;
    }
}
