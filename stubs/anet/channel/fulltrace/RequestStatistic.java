// Stand-in for the newer anet's request statistic with its full-trace fields (the served anet's older RequestStatistic lacks them); extends it so the served monitor accepts it.
package anet.channel.fulltrace;

public class RequestStatistic extends anet.channel.statist.RequestStatistic {
    public volatile String traceId;
    public volatile long netReqStart;
    public volatile long reqServiceTransmissionEnd;
    public volatile long serializeTransferTime;
    public volatile long rspCbStart;
    public volatile long rspCbEnd;
    public volatile long sinceInitTime;
    public volatile int startType;
    public volatile long sinceLastLaunchTime;
    public volatile int deviceLevel;
    public volatile int isFromExternal;
    public volatile String speedBucket;
    public volatile String abTestBucket;
    public volatile String userInfo;

    public RequestStatistic(String host, String bizId) {
        super(host, bizId);
    }
}
