package app.ui.listener;

import android.view.View;

import com.ys.yunfan.ui.SplashActivity;

import app.work.PreferenceStore;

/**
 * Consent panel buttons: 0 agrees (stored as is_agree_policy, then the app goes on after the
 * splash delay, as on a start with the consent given), 1 declines and leaves.
 */
public final class SplashClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final int action;

    public SplashClickListener(SplashActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (this.action == 0) {
            PreferenceStore.getInstance().putBoolean("is_agree_policy", true);
            this.activity.binding.chooseLayout.setVisibility(View.GONE);
            this.activity.handler.postDelayed(this.activity.navigateRunnable, 1000L);
            return;
        }
        this.activity.finish();
    }
}
