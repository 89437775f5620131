// Stand-in for anet's per-URL statistics collector: the latest statistic data of each URL.
package stats;

import anetwork.channel.statist.StatisticData;

import java.util.concurrent.ConcurrentHashMap;

public class StatsCollector {
    public static final StatsCollector INSTANCE = new StatsCollector();
    public final ConcurrentHashMap<String, StatisticData> byUrl = new ConcurrentHashMap<>();

    public void record(String url, StatisticData data) {
        if (url != null && data != null) {
            this.byUrl.put(url, data);
        }
    }
}
