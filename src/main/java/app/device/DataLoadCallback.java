package app.device;

import java.util.HashMap;

/**
 * Receives the cached report data of one period, keyed by data type.
 */
public interface DataLoadCallback {
    void onDataLoaded(int period, HashMap map);
}
