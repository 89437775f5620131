package com.bytedance.common.wschannel.server;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

// Stand-in for the WsChannel service core: handler, context, channel maps, state and seq counter.
public class b_2 {
    public Handler a = new Handler(Looper.getMainLooper());
    public Context b;
    public final Object c = new Object();
    public Object d = new Object();
    public h_2 e = new h_2();
    public Channels f = new Channels();
    public final AtomicLong g = new AtomicLong();
    public Object h = new Object();
    public boolean i;
    public final Map<Integer, com.bytedance.common.wschannel.app.a_2> apps = new HashMap<>();
    public int lastReason;

    /** Per-channel maps: b apps, c clients, d connection states. */
    public static class Channels {
        public Object b = new HashMap();
        public Object c = new HashMap();
        public Object d = new HashMap();
    }

    public void a(com.bytedance.common.wschannel.app.a_2 app) {
        this.apps.remove(app.channelId);
    }

    /** The app-state frame sent to clients: one byte, 1 foreground, 0 background. */
    public byte[] b() {
        return new byte[]{(byte) (this.i ? 1 : 0)};
    }

    public void c(int reason) {
        this.lastReason = reason;
    }

    public void d(com.bytedance.common.wschannel.app.a_2 app) {
        this.apps.put(app.channelId, app);
    }
}
