/*
 * Supplies the threads for the scheduler in MultiTypeHolder. Every thread is named
 * "WsChannel-frontier" and runs the given runnable inside a wrapper, and its creation is logged
 * when debug logging is on.
 */
package com.bytedance.common.wschannel.utils;

import android.support.v4.media.MultiTaskRunnable;

import com.bytedance.common.utility.Logger;

import java.util.concurrent.ThreadFactory;

public final class WsThreadFactory implements ThreadFactory {
    public static final int priority = 0;
    public final String threadName = "WsChannel-frontier";

    @Override
    public final Thread newThread(Runnable runnable) {
        if (Logger.debug()) {
            Logger.d("d", "creating newThread " + threadName);
        }
        return new Thread(new MultiTaskRunnable(this, 22, runnable), threadName);
    }
}
