/*
 * Base for view-binding screens. onCreate requests portrait orientation and builds the binding
 * from createBinding. It sets the binding's root as content, then runs initView, initListener and
 * initData in that order, so each of them may use binding. attachBaseContext wraps the context
 * with a locale read from PreferenceStore before any resource lookup. Helpers show a loading
 * dialog and a one-button tips dialog through the support fragment manager, and showFailedReply
 * combines both to report a failed CommonResponse.
 */
package com.ys.yunfan.ui.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.ys.yunfan.R;

import app.ui.dialog.ConfirmDialogFragment;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.MessageDialog;

import app.log.Logger2;

import java.util.Locale;

import app.work.PreferenceStore;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Simple name of the concrete subclass, used as the log tag and as the prefix of dialog
     * fragment tags, e.g. a subclass LoginActivity shows LoginActivity_loading.
     */
    public final String tag = getClass().getSimpleName();
    public final MessageDialog loadingDialog = new MessageDialog();
    /**
     * Not final because showMessage replaces it with a fresh instance on every call, so a listener
     * set by an earlier call never carries over.
     */
    public ConfirmDialogFragment messageDialog = new ConfirmDialogFragment();
    public T binding;

    public abstract ViewBinding createBinding();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    public FragmentManager u() {
        return getSupportFragmentManager();
    }

    public final void showLoading() {
        // Shown only when both o() and r() return false; an IllegalStateException from X is
        // swallowed, so the call then does nothing.
        if (!loadingDialog.o() && !loadingDialog.r()) {
            try {
                loadingDialog.X(u(), tag + "_loading");
            } catch (IllegalStateException ignore){}
        }
    }

    public final void dismissLoading() {
        if (isDestroyed()) return;
        loadingDialog.U(false, false);
    }

    public final void showMessage(boolean success, String message, DialogActionListener listener) {
        // Any earlier dialog for which o() or r() is true is dismissed before the new one is
        // built.
        if (messageDialog != null && (messageDialog.o() || messageDialog.r())) {
            try {
                messageDialog.U(false, false);
            } catch (Exception ignore) {}
        }

        messageDialog = new ConfirmDialogFragment();
        messageDialog.iconResId = success ? R.drawable.icon_success : R.drawable.icon_failed;
        messageDialog.title = getString(R.string.app_tips);
        messageDialog.showCancel = false;
        messageDialog.message = message;
        if (listener != null) messageDialog.listener = listener;

        try {
            messageDialog.X(u(), tag + "_msg");
        } catch (IllegalStateException ignore){}
    }

    /**
     * Ends the loading of a request and shows why its reply failed: no reply, or the server's
     * error code. True when it failed.
     */
    public final boolean showFailedReply(com.ys.yunfan.data.response.CommonResponse response) {
        dismissLoading();
        if (response == null) {
            showMessage(false, getString(R.string.toast_connect_to_server_failed), null);
            return true;
        }
        // Error code 0 counts as success; any other code is turned into text by
        // ResponseCode.getCodeString.
        if (response.getErrorCode() != 0) {
            showMessage(false, com.ys.yunfan.data.response.ResponseCode.getCodeString(this, response.getErrorCode()), null);
            return true;
        }
        return false;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (IllegalStateException e){
            Logger2.log(tag, "setRequestedOrientation exception");
        }
        // Erasure makes this cast check nothing, so a binding of the wrong type fails only where a
        // subclass uses it as T.
        binding = (T) createBinding();
        setContentView(binding.getRoot());

        initView();
        initListener();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        String language = PreferenceStore.getInstance().getString("language");
        String area = PreferenceStore.getInstance().getString("area");

        // The override applies when either stored value is non-empty, e.g. language en with area
        // US gives locale en_US; with both empty the base context is passed on unchanged.
        if (!TextUtils.isEmpty(language) || !TextUtils.isEmpty(area)) {
            Locale locale = new Locale(language, area);
            Configuration configuration = new Configuration();
            configuration.setLocale(locale);
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }
}
