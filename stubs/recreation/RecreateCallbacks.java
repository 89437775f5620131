// Stand-in for AndroidX ActivityRecreator's lifecycle check callbacks (androidx.activity.d_2 kind 4).
package recreation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    /** The activity token, handed over by the posted task. */
    public Object target;
    public Activity activity;
    public boolean destroyed;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    /**
     * Empty here, unlike AndroidX, whose callback queues a stop for a destroyed, unstarted
     * activity and clears the token.
     */
    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            this.destroyed = true;
        }
    }
}
