// Stand-in for the thread utility's task queue: c is the pool it feeds, a() queues a task the pool rejected.
package com.blankj.utilcode.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

public final class k_2 extends LinkedBlockingQueue<Runnable> {
    public final int b;
    public volatile ThreadPoolExecutor c;

    public k_2(int kind) {
        this.b = kind;
    }

    public final boolean a(Runnable r) {
        if (this.c != null && this.c.isShutdown()) {
            return false;
        }
        return super.offer(r);
    }
}
