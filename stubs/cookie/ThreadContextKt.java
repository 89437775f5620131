package cookie;

import scheduling.CookieRecord;

// Stand-in for anet's CookieManager holder of the monitored cookie.
public class ThreadContextKt {
    public static CookieRecord monitorRecord;
}
