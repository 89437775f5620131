// Stand-in for the newer anet's finish event as its repeater reads it (the served anet's older class keeps these fields package-private): context a, statistic data d, request statistic e.
package anetwork.channel.unified;

import anet.channel.fulltrace.RequestStatistic;

import anetwork.channel.statist.StatisticData;

public class DefaultFinishEvent {
    public Object a;
    public Statistics d = new Statistics();
    public final RequestStatistic e;

    public DefaultFinishEvent(RequestStatistic statistic) {
        this.e = statistic;
    }

    /** The served StatisticData; a(statistic) fills it from a request statistic. */
    public static class Statistics extends StatisticData {
        public void a(RequestStatistic statistic) {
            filledBy(statistic);
        }
    }
}
