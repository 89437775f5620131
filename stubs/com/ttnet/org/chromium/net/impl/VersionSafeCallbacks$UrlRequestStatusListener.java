package com.ttnet.org.chromium.net.impl;

// Stand-in for Cronet's version-safe status listener: keeps the last status it got.
public class VersionSafeCallbacks$UrlRequestStatusListener {
    public int status;

    public void onStatus(int status) {
        this.status = status;
    }
}
