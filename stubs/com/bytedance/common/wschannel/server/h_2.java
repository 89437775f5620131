package com.bytedance.common.wschannel.server;

import android.content.Intent;

import com.bytedance.common.wschannel.model.WsChannelMsg;

// Stand-in for the WsChannel connection notifier: channel maps, broadcast sender, send results.
public class h_2 {
    public b_2.Channels b;
    public Sender d;
    public WsChannelMsg lastMsg;
    public boolean lastSent;

    public interface Sender {
        void i(Intent intent);
    }

    public void a(WsChannelMsg msg, boolean sent) {
        this.lastMsg = msg;
        this.lastSent = sent;
    }
}
