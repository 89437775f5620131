/*
 * Text watcher for the login form fields that asks LoginActivity to re-evaluate its login button
 * on every edit.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.ys.yunfan.ui.LoginActivity;

public final class LoginTextWatcher implements TextWatcher {

    public final int mode;
    public final LoginActivity activity;

    public LoginTextWatcher(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Both branches do the same thing, so mode does not change the behaviour; the call runs on
        // every change, while afterTextChanged stays empty.
        switch (this.mode) {
            case 0:
                this.activity.updateLoginButton();
                return;
            default:
                this.activity.updateLoginButton();
        }
    }
}
