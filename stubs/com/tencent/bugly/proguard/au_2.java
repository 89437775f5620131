// Bridge into Bugly's ANR monitor (proguard au): its check step is package-private, so the copied Bugly task calls it through here.
package com.tencent.bugly.proguard;

public final class au_2 {
    public static void a(au monitor) {
        au.a(monitor);
    }
}
