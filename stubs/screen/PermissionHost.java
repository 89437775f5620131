// Stand-in for the picker library's permission screen: asks for permissions, then goes on with its flow.
package screen;

import android.app.Activity;

public class PermissionHost {
    public static final Object SENTINEL = new Object();
    public Activity activity;
    public Runnable flow;

    public void askPermissions(String[] permissions) {
        if (this.activity != null) {
            this.activity.requestPermissions(permissions, 1);
        }
    }

    public void continueFlow() {
        if (this.flow != null) {
            this.flow.run();
        }
    }
}
