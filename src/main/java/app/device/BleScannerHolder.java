/*
 * Holds one shared BleScanManager, built when the class first loads.
 */
package app.device;

public abstract class BleScannerHolder {
    public static final BleScanManager instance = new BleScanManager();
}
