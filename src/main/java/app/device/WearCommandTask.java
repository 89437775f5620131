/*
 * Runnable that issues one DeviceSyncManager command chosen by commandType. Types 0 and 1 send the
 * current local hour, 3 and 4 refresh everything, and 2 or any other value sends an empty command.
 */
package app.device;

import java.util.Calendar;

public final class WearCommandTask implements Runnable {
    public final int commandType;
    public final DeviceSyncManager owner;

    public WearCommandTask(DeviceSyncManager owner, int type) {
        this.commandType = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int type = this.commandType;
        DeviceSyncManager manager = this.owner;
        switch (type) {

            case 0:
                // Skipped while the AI manager is paused. At 15 o'clock local time the bytes are
                // {2, -1, 15}, with the hour from 0 to 23 in the last byte.
                if (!AiManagerHolder.instance.paused) {
                    byte cmdInt = (byte) Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

                    byte cmdBytes = 2;

                    manager.sendCommand((byte[]) (new byte[]{cmdBytes, -1,
                            cmdInt}));
                }
                break;
            case 1:
                if (!AiManagerHolder.instance.paused) {
                    byte cmdInt = (byte) Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

                    byte cmdBytes = 2;

                    manager.sendCommand((byte[]) (new byte[]{cmdBytes, -1,
                            cmdInt}));
                }
                break;
            case 2:
                // Sent with no pause check, unlike the hour commands.
                manager.sendCommand((byte[]) (new byte[]{}));
                break;
            case 3:
                manager.refreshAll();
                break;

            case 4:
                manager.refreshAll();
                break;
            default:
                manager.sendCommand((byte[]) (new byte[]{}));
                break;
        }

    }
}
