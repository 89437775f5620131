// Stand-in for the newer anet's full-trace analysis: keeps the finished requests by trace id and the launch scene.
package anet.channel.fulltrace;

import java.util.LinkedHashMap;
import java.util.Map;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private static final int MAX_REQUESTS = 100;

    public b_2 sceneInfo;
    public final Map<String, RequestStatistic> requests = new LinkedHashMap<String, RequestStatistic>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, RequestStatistic> eldest) {
            return size() > MAX_REQUESTS;
        }
    };

    public static a_2 a() {
        return INSTANCE;
    }

    public synchronized void commitRequest(String traceId, RequestStatistic statistic) {
        if (traceId != null && statistic != null) {
            this.requests.put(traceId, statistic);
        }
    }

    public b_2 getSceneInfo() {
        return this.sceneInfo;
    }
}
