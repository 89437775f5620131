package androidx.appcompat.app;

import app.device.BleScanManager;

/**
 * The scan manager's timeout: stops its scan.
 */
public final class a0_2 implements Runnable {
    public final BleScanManager manager;

    public a0_2(BleScanManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.stopScan();
    }
}
