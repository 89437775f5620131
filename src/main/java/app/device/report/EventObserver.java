/*
 * Observes event-bus posts for the home fragment. In both modes the posted string is ignored and
 * the device list is reloaded without detail requests. HomeFragment uses mode 0 for
 * userdossier_edit and mode 1 for connect_success.
 */
package app.device.report;

import androidx.lifecycle.Observer;

public final class EventObserver implements Observer
{
    public final HomeFragment fragment;
    public final int mode;


    public EventObserver(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.fragment = homeFragment;
    }

    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                String str = (String) obj;
                var homeFragment = fragment;

                // false skips the per-device report and detail requests.
                homeFragment.loadDevices(false);
                break;
            default:
                String str2 = (String) obj;
                var homeFragment2 = fragment;

                homeFragment2.loadDevices(false);
        }
    }
}
