// Stand-in for the websocket connection's listener: the channel client it reports to.
package connection;

import com.bytedance.common.wschannel.channel.IWsChannelClient;

public class ConnectionListener {
    public IWsChannelClient client;
}
