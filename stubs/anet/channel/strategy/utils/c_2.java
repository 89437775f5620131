// Stand-in for anet's strategy address utility: whether a string is an IPv6 literal.
package anet.channel.strategy.utils;

public class c_2 {
    public static boolean b(String ip) {
        if (ip == null || ip.indexOf(':') < 0) {
            return false;
        }
        String address = ip.startsWith("[") && ip.endsWith("]") ? ip.substring(1, ip.length() - 1) : ip;
        for (int i = 0; i < address.length(); i++) {
            char ch = address.charAt(i);
            if (!(ch == ':' || ch == '.' || Character.digit(ch, 16) >= 0)) {
                return false;
            }
        }
        return true;
    }
}
