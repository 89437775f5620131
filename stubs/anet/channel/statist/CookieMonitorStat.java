package anet.channel.statist;

// Stand-in for anet's cookie monitor statistic.
public class CookieMonitorStat extends StatObject {
    public final String url;
    public String cookieName;
    public String cookieText;
    public String setCookie;
    public int missType;

    public CookieMonitorStat(String url) {
        this.url = url;
    }
}
