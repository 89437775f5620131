package app.sort;

import com.ys.yunfan.data.DeviceListItem;

import java.util.Comparator;

/**
 * Orders scanned devices by name, and devices of the same name by signal, strongest first.
 */
public final class DeviceNameComparator implements Comparator<DeviceListItem> {
    public final int kind;
    public final Object target;

    public DeviceNameComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(DeviceListItem a, DeviceListItem b) {
        String nameA = a.getDeviceName() == null ? "" : a.getDeviceName();
        String nameB = b.getDeviceName() == null ? "" : b.getDeviceName();
        int byName = nameA.compareTo(nameB);
        return byName != 0 ? byName : Integer.compare(b.getRssi(), a.getRssi());
    }
}
