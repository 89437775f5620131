package com.tencent.bugly.proguard;

import com.ys.yunfan.data.response.DeviceInfo;

import app.device.DeviceDataCacheManager;
import app.device.DeviceReportTask;
import app.device.report.StringObserver;

/**
 * Task holder: c is the target, b the payload. Kind 16 refreshes the report of one device (b) just
 * bound, kind 17 sends a report text (b) to the AI chat. The network read kinds only carry c and b.
 */
public final class d0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public d0_2(Object target, int kind, Object payload) {
        this.c = target;
        this.a = kind;
        this.b = payload;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 16: {
                DeviceDataCacheManager instance = DeviceDataCacheManager.getInstance();
                instance.ensureExecutor();
                instance.executor.execute(new DeviceReportTask(instance, (DeviceInfo) this.b, 1));
                return;
            }
            case 17:
                ((StringObserver) this.c).fragment.sendMessage((String) this.b, false);
                return;
            default:
                return;
        }
    }
}
