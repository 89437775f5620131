// Stand-in for anet's request-finished listener.
package listener;

import anetwork.channel.unified.DefaultFinishEvent;

public interface FinishListener {
    void onFinished(DefaultFinishEvent event);
}
