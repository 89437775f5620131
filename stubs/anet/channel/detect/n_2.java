// Stand-in for the newer anet's network detector: remembers the latest finished requests for a later check.
package anet.channel.detect;

import anet.channel.fulltrace.RequestStatistic;

import java.util.ArrayDeque;

public class n_2 {
    private static final int MAX_RECORDS = 20;
    public static final ArrayDeque<RequestStatistic> records = new ArrayDeque<>();

    public static void a(RequestStatistic statistic) {
        synchronized (records) {
            if (records.size() == MAX_RECORDS) {
                records.removeFirst();
            }
            records.addLast(statistic);
        }
    }
}
