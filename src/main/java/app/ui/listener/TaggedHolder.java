/*
 * Holds a fixed kind number and value on top of a DeviceDataListener built with no arguments.
 */
package app.ui.listener;

import app.device.DeviceDataListener;

public final class TaggedHolder extends DeviceDataListener {
    public final int kind;
    public final Object value;

    public TaggedHolder(int kind, Object value) {
        super();
        this.kind = kind;
        this.value = value;
    }
}
