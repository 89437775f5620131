package com.ttnet.org.chromium.net;

// Stand-in for Cronet's auto-detecting notifier: the skip flag and a count of connection checks.
public class NetworkChangeNotifierAutoDetect {
    public boolean l;
    public int checks;

    public void e() {
        this.checks++;
    }
}
