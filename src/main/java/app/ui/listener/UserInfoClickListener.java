/*
 * Click handling for the user info screen, with the mode chosen per view. Mode 0 closes the
 * screen, modes 1 to 3 pass the email, phone and password editing activities to k_2.F, and mode 4
 * through the default branch open dialogs owned by UserInfoActivity. The dialogs are shared
 * fields, so each one is set up only when it is not already added. The nick name dialog and the
 * default confirm dialog report to UserInfoCallback, which updates the name or logs out.
 */
package app.ui.listener;

import android.view.View;

import app.device.AiCallbacks;
import app.device.CallbackDispatcher;
import app.device.LoginManagerHolder;
import app.ui.dialog.ChoosePhotoDialogFragment;
import app.ui.dialog.ConfirmDialogFragment;
import app.ui.dialog.InputTextDialog;
import com.ys.yunfan.ui.UpdateEmailActivity;
import com.ys.yunfan.ui.UpdatePasswordActivity;
import com.ys.yunfan.ui.UpdatePhoneActivity;
import com.ys.yunfan.ui.UserInfoActivity;

public final class UserInfoClickListener implements View.OnClickListener {

    public final int mode;
    public final UserInfoActivity activity;

    public UserInfoClickListener(UserInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UserInfoActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.finish();
                return;
            case 1:
                com.ttnet.org.chromium.base.k_2.F(activity, UpdateEmailActivity.class);
                return;
            case 2:
                com.ttnet.org.chromium.base.k_2.F(activity, UpdatePhoneActivity.class);
                return;
            case 3:
                com.ttnet.org.chromium.base.k_2.F(activity, UpdatePasswordActivity.class);
                return;
            case 4: {
                // emailHolder holds a ChoosePhotoDialogFragment; a CallbackDispatcher built with 9
                // and this activity is set as its callback.
                ChoosePhotoDialogFragment dialog = activity.emailHolder;
                if (!dialog.isAdded()) {
                    dialog.fragmentManager = activity.getSupportFragmentManager();
                    dialog.hostActivity = activity;
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                    dialog.callback = new CallbackDispatcher(9, activity);
                }
                return;
            }
            case 5: {
                InputTextDialog dialog = activity.nicknameHolder;
                if (!dialog.isAdded()) {
                    dialog.title = activity.getString(2131755364);
                    dialog.maxLength = 10;
                    dialog.hint = activity.getString(2131755417);
                    // Prefilled with getNickName from LoginManagerHolder.instance.f() and limited
                    // to 10 characters; UserInfoCallback.onSelect sends the chosen name.
                    dialog.text = LoginManagerHolder.instance.f().getNickName();
                    dialog.listener = new UserInfoCallback(activity, 1);
                    dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                return;
            }
            case 6: {
                String title = activity.getString(2131755579);
                // iconHolder is one confirm dialog shared with the default branch; this branch
                // sets the title, the message, both button texts and an AiCallbacks listener.
                ConfirmDialogFragment dialog = activity.iconHolder;
                if (dialog.isAdded()) return;
                dialog.title = title;
                dialog.message = activity.getString(2131755038);
                dialog.confirmText = activity.getString(2131755663);
                dialog.cancelText = activity.getString(2131755365);
                dialog.listener = new AiCallbacks(10, activity);
                dialog.show(activity.getSupportFragmentManager(), activity.tag);
                return;
            }
            default: {
                String title = activity.getString(2131755579);
                // Only the title, message and listener are set here; the button texts are whatever
                // the shared dialog already holds.
                ConfirmDialogFragment dialog = activity.iconHolder;
                if (dialog.isAdded()) return;
                dialog.title = title;
                dialog.message = activity.getString(2131755039);
                // Confirming calls UserInfoCallback.onConfirm, which logs out and opens
                // LoginActivity.
                dialog.listener = new UserInfoCallback(activity, 0);
                dialog.show(activity.getSupportFragmentManager(), activity.tag);
            }
        }
    }
}
