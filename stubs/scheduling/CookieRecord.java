package scheduling;

// Stand-in for anet's cookie monitor record.
public class CookieRecord {
    public Object cookieName;
    public Object domain;
    public Object cookieText;
    public Object setCookie;
}
