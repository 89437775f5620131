// Stand-in for anet's monitor settings: the hosts whose requests are always monitored.
package monitor;

import java.util.concurrent.CopyOnWriteArrayList;

public class MonitorConfig {
    public static CopyOnWriteArrayList<String> monitoredHosts = new CopyOnWriteArrayList<>();
}
