package wsclient;

import com.bytedance.common.wschannel.channel.IWsChannelClient;

// Stand-in for the WsChannel client's callback holder.
public class ClientCallbacks {
    public IWsChannelClient channelClient;
}
