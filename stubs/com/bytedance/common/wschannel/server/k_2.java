package com.bytedance.common.wschannel.server;

import android.os.Message;

// Stand-in for the WsChannel connectivity receiver: enable flag and its message target.
public class k_2 {
    public static boolean d;
    public MessageTarget a;

    public interface MessageTarget {
        void handleMsg(Message message);
    }
}
