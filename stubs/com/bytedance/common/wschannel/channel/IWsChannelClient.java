package com.bytedance.common.wschannel.channel;

import org.json.JSONObject;

// Stand-in for the WsChannel client interface.
public interface IWsChannelClient {
    boolean sendMessage(byte[] data);

    void destroy();

    void onAppStateChanged(int state);

    void onNetworkStateChanged(int state);

    void onMessage(byte[] data);

    void onConnection(JSONObject info);
}
