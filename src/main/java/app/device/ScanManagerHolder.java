/*
 * Holds one shared BleScanManager2, which registers itself as a scan listener on creation.
 */
package app.device;

public abstract class ScanManagerHolder {

    public static final BleScanManager2 manager = new BleScanManager2();
}
