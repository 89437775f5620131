// Stand-in for the newer anet's full-trace scene info: how and when the app was launched.
package anet.channel.fulltrace;

public class b_2 {
    /** Start type: 1 is a cold start. */
    public int a_5;
    /** Whether the launch came from outside the app. */
    public boolean b;
    /** This launch's time. */
    public long c;
    /** The previous launch's time. */
    public long d;
    /** Device performance level. */
    public int e;
    public String f;
    public String g;

    @Override
    public String toString() {
        return "SceneInfo{startType=" + a_5 + ", isFromExternal=" + b + ", appLaunchTime=" + c + ", lastLaunchTime=" + d + ", deviceLevel=" + e + ", speedBucket=" + f + ", abTestBucket=" + g + "}";
    }
}
