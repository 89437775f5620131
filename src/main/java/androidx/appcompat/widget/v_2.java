package androidx.appcompat.widget;

import app.AppHolder;
import app.device.BleOtaManager;

/**
 * R8-merged holder: item bindings (root in b, then the child views) and, for kind 6, the OTA
 * repository (c = the OTA manager, d = the OtaInfo last fetched, f = the upgrade callback, g = the main-thread handler).
 */
public final class v_2 {
    public final int a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public v_2(Object b, Object c, Object d, Object e, Object f, Object g, int kind) {
        this.a = kind;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public v_2(int kind) {
        this.a = kind;
        if (kind == 6) {
            this.c = new BleOtaManager(AppHolder.getApp());
            this.g = new android.os.Handler(android.os.Looper.getMainLooper());
        }
    }
}
