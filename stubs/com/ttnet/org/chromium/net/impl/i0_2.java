package com.ttnet.org.chromium.net.impl;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

// Stand-in for Cronet's request callback executor: the user callback, its executor and the request.
public class i0_2 {
    public Callback a;
    public Executor b;
    public l0_2 d;
    public boolean finished;

    /** The user callback: g = canceled, i = failed, k = read completed. */
    public interface Callback {
        void g(l0_2 request, s_2 info, String message);

        void i(l0_2 request, Object info, com.ttnet.org.chromium.net.u_2 error);

        void k(l0_2 request, Object info, ByteBuffer buffer);
    }

    public static void a(i0_2 executor) {
        executor.finished = true;
    }

    public void b(Runnable task) {
        this.b.execute(task);
    }

    /** Runs a task that may throw; a failure is reported to the callback as failed. */
    public void b(final m0_2 task) {
        this.b.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (java.io.IOException e) {
                    a.i(d, null, new com.ttnet.org.chromium.net.u_2(e.getMessage()));
                }
            }
        });
    }
}
