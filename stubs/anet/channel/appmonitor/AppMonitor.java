package anet.channel.appmonitor;

import java.util.ArrayList;
import java.util.List;

// Stand-in for anet's AppMonitor: keeps the stats committed to it.
public class AppMonitor {
    private static final AppMonitor INSTANCE = new AppMonitor();
    public final List<Object> committed = new ArrayList<>();

    public static AppMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void commitStat(Object stat) {
        this.committed.add(stat);
    }
}
