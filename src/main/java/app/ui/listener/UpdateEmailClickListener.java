/*
 * Handles taps on the email-change screen. Action 0 closes it, action 1 requests a verification
 * code for the typed address, and any other action submits the address with the entered code. Both
 * network paths first check nameInput against the same email pattern, then show loading and hand
 * the result to a callback built with the activity.
 */
package app.ui.listener;

import android.view.View;

import app.api.ApiService2;
import app.device.MultiCallback;
import app.device2.UserProfileCallback;
import app.device2.UserViewModel;
import com.ttnet.org.chromium.base.k_2;
import com.ys.yunfan.ui.UpdateEmailActivity;

public final class UpdateEmailClickListener implements View.OnClickListener {
    // Selects which view of the screen this listener serves.
    public final int action;
    public final UpdateEmailActivity activity;

    public UpdateEmailClickListener(final UpdateEmailActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        UpdateEmailActivity updateEmailActivity = null;
        final UpdateEmailActivity updateEmailActivity2;
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                updateEmailActivity = this.activity;
                final String email = updateEmailActivity.binding.nameInput.getText().toString();
                // The extra argument is computed from the activity with d_2.W and then a_2.q, and
                // turned into a string.
                final String extra = String.valueOf(com.bytedance.common.wschannel.utils.a_2.q(com.bumptech.glide.d_2.W(this.activity)));
                // The address needs word characters, an @, and a domain with at least one dot.
                // Failure shows a message and sends nothing.
                if (!k_2.D(email, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    this.activity.showMessage(false, this.activity.getString(2131755189), null);
                    return;
                }
                this.activity.showLoading();
                // The code request passes an empty first argument and "3" as its type.
                // MultiCallback(5, activity) receives the result.
                this.activity.viewModel.sendVerifyCode("", email, "3", extra, new MultiCallback(5, this.activity));
                return;
            default:
                updateEmailActivity = this.activity;
                updateEmailActivity2 = updateEmailActivity;
                final String emailAddress = updateEmailActivity2.binding.nameInput.getText().toString();
                final String code = this.activity.binding.emailInput.getText().toString();
                if (!k_2.D(emailAddress, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    this.activity.showMessage(false, this.activity.getString(2131755189), null);
                    return;
                }
                // The code is rejected when k_2.E returns true for it or when it has fewer than 4
                // characters, so "123" fails and "1234" passes the length check.
                if (k_2.E(code) || code.length() < 4) {
                    this.activity.showMessage(false, this.activity.getString(2131755643), null);
                    return;
                }
                this.activity.showLoading();
                final UserViewModel viewModel = this.activity.viewModel;
                final DispatchCallback dispatchCallback = new DispatchCallback(13, updateEmailActivity);
                final ApiService2 repository = viewModel.api;
                // The update is sent only when the view model's api is non-null.
                // UserProfileCallback receives the new address as well as the dispatch callback.
                if (repository != null) {
                    repository.updateEmail("".replace("+", ""), emailAddress, code).T(new UserProfileCallback(dispatchCallback, emailAddress, 1));
                }
        }
    }
}
