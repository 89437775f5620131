package app.task;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.ys.yunfan.R;

import java.util.LinkedList;

import app.device.CallbackDispatcher;
import app.session.TokenExpiredDialogUtil;
import app.ui.dialog.ConfirmDialogFragment;

/**
 * Main-thread task; kind 7 shows the token-expired dialog on the top activity. Confirming opens the
 * login screen and clears the session (CallbackDispatcher's default kind).
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;

    public DispatchRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind != 7) {
            return;
        }
        LinkedList<Activity> activities = com.bytedance.common.wschannel.utils.a_2.o();
        if (activities.isEmpty() || !(activities.getLast() instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) activities.getLast();
        if (!api.ApiService.isValidActivity(activity)) {
            return;
        }
        TokenExpiredDialogUtil.showing = true;
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.title = activity.getString(R.string.app_tips);
        dialog.message = activity.getString(R.string.token_expired_tip);
        dialog.confirmText = activity.getString(2131755663);
        dialog.cancelText = activity.getString(2131755365);
        dialog.listener = new CallbackDispatcher(0, activity);
        // A button or the end of its screen: however the dialog goes, a later expiry shows it again.
        dialog.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                TokenExpiredDialogUtil.showing = false;
            }
        });
        dialog.X(activity.getSupportFragmentManager(), "token_expired");
    }
}
