/*
 * Handles two dialog results on the user info screen. A chosen nick name goes to the user view
 * model's api, with a TaskCallback that keeps the name. A confirmed prompt sends a logout request,
 * changes the shared login manager and opens LoginActivity. Both cancel callbacks do nothing.
 */
package app.ui.listener;

import app.api.ApiService2;
import app.device.LoginManagerHolder;
import app.device.MultiCallback;
import app.device2.UserProfileCallback;
import app.device2.UserViewModel;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.SelectCallback;
import com.ys.yunfan.ui.LoginActivity;
import com.ys.yunfan.ui.UserInfoActivity;

/**
 * The type argument is not stored. onSelect updates the nick name on the server, and onConfirm
 * logs out.
 */
public final class UserInfoCallback implements DialogActionListener, SelectCallback {

    public final UserInfoActivity activity;

    public UserInfoCallback(UserInfoActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public final void onCancel2() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelect(String nickName) {
        UserViewModel userViewModel = this.activity.viewModel;
        TaskCallback callback = new TaskCallback(this, 15, nickName);
        ApiService2 service = userViewModel.api;
        // Without an api service the new name is dropped and no message is shown.
        if (service != null) {
            service.updateNickName(nickName).subscribe(new UserProfileCallback(callback, nickName, 2));
        }
    }

    @Override
    public final void onConfirm() {
        UserInfoActivity activity = this.activity;
        UserViewModel userViewModel = activity.viewModel;
        // The steps below do not sit in the logout callback; they run in this method right after
        // the request is subscribed.
        userViewModel.api.logout().subscribe(new MultiCallback(7, userViewModel));
        // clear the local login state before returning to the login screen
        com.bumptech.glide.manager.r_2 loginManager = LoginManagerHolder.instance;
        loginManager.c = false;
        loginManager.l("");
        com.ttnet.org.chromium.base.k_2.F(activity, LoginActivity.class);
    }
}
