/*
 * Implements three callback interfaces in one class and picks its behaviour by kind, casting
 * target to the object that kind was built for. onResponse unwraps a successful body into a
 * CommonResponse and treats it as usable only when the error code is 0 and data is non-null.
 * onFailure sends the verification-code kinds down the same path with a null response, so they
 * reach the same showFailedReply check as a failed reply. A kind paired with the wrong target
 * fails with ClassCastException.
 */
package app.device;

import android.content.pm.PackageManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ys.yunfan.data.OtaInfo;
import com.ys.yunfan.data.response.AppUpdateData;
import com.ys.yunfan.data.response.CommonResponse;
import com.ys.yunfan.ui.EditPhoneActivity;
import com.ys.yunfan.ui.HomeActivity;
import com.ys.yunfan.ui.LoginActivity;
import com.ys.yunfan.ui.UpdateEmailActivity;
import com.ys.yunfan.ui.UpdatePhoneActivity;
import com.ys.yunfan.ui.UserInfoActivity;
import com.ys.yunfan.ui.WebActivity;
import com.ys.yunfan.ui.base.BaseActivity;

import android.content.Intent;

import java.util.List;

import app.binding.EditPhoneBinding;
import app.binding.InputPairBinding;
import app.binding.RefreshGridBinding;
import app.binding.SearchBarBinding;
import com.ys.yunfan.data.response.ArticleData;
import app.device.list.ArticleClickListener;
import app.device.report.RecordListFragment;
import app.input.DispatchingCallback;
import app.log.Logger2;
import app.ui.dialog.DialogActionListener;
import app.ui.listener.DispatchCallback;
import app.ui.listener.DispatchRunnable;
import network.ApiCall;
import network.ApiResponse;
import network.OnEventListener;

/**
 * Callback shared by several screens; kind selects the job and target is what it reports to.
 * Server results: 0 AI config (AiManager), 2 OTA info (the OTA repository), 3/5/6 verification
 * code sent (EditPhone/UpdateEmail/UpdatePhone screens), 4 app update (HomeActivity), 7 logout.
 * Kind 2 with a DispatchCallback target is the "account cancelled" message's confirm, and kind 4
 * with a RecordListFragment target opens a tapped article.
 */
public final class MultiCallback implements OnEventListener, DialogActionListener, ArticleClickListener {
    public final int kind;
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(ApiCall apiCall, ApiResponse apiResponse) {
        // An unsuccessful reply becomes null here, so every branch below treats it the same as a
        // missing body.
        CommonResponse response = apiResponse.isSuccessful() ? (CommonResponse) apiResponse.body : null;
        switch (this.kind) {
            case 0: {
                AiManager manager = (AiManager) this.target;
                if (response != null && response.getErrorCode() == 0 && response.getData() != null) {
                    List list = (List) response.getData();
                    // Both lists are taken from the same data list, one for greeting entries and
                    // one for tip entries; a failed reply leaves the earlier lists untouched.
                    manager.configList = AiManager.findConfigValues(manager, list, "greeting");
                    manager.tipList = AiManager.findConfigValues(manager, list, "tip");
                }
                return;
            }
            case 2: {
                androidx.appcompat.widget.v_2 otaRepository = (androidx.appcompat.widget.v_2) this.target;
                // Only a reply with error code 0 and data updates the repository; otherwise the
                // whole response is logged and nothing is dispatched.
                if (response != null && response.getErrorCode() == 0 && response.getData() != null) {
                    OtaInfo info = (OtaInfo) response.getData();
                    otaRepository.d = info;
                    if (otaRepository.f != null) {
                        ((DispatchingCallback) otaRepository.f).dispatchResult(info);
                    }
                } else {
                    Logger2.info("OtaRepository", "fetchOtaInfo " + apiResponse);
                }
                return;
            }
            case 3:
            case 5:
            case 6:
                // Success and failure of all three code kinds go through onCodeResult, which picks
                // the screen by kind again.
                onCodeResult(response);
                return;
            case 4: {
                HomeActivity activity = (HomeActivity) this.target;
                if (response != null && response.getErrorCode() == 0 && response.getData() != null) {
                    // For example, a server code of "12" against an installed 11 gives 12 > 11, so
                    // the prompt is posted. A blank or non-numeric code parses as 0 and is never
                    // offered.
                    AppUpdateData data = (AppUpdateData) response.getData();
                    // Only a version code above the installed one is offered.
                    if (parseVersion(data.getVersionCode()) > installedVersion(activity)) {
                        // runOnUiThread keeps the update prompt's view work on the main thread.
                        activity.runOnUiThread(new DispatchRunnable(activity, 0, data));
                    }
                }
                return;
            }
            default:
                // Default covers kind 7 and any other unlisted kind; the reply is only logged.
                Logger2.info("UserViewModel", "logout " + apiResponse);
        }
    }

    @Override
    public final void onFailure(ApiCall apiCall, Throwable throwable) {
        switch (this.kind) {
            case 3:
            case 5:
            case 6:
                onCodeResult(null);
                return;
            default:
                // Failures of the other kinds are only logged with the kind number; no screen is
                // told.
                Logger2.info("MultiCallback", "request " + this.kind + " failed: " + throwable);
        }
    }

    /** The verification code request's result: on success the send button waits for the timer. */
    public final void onCodeResult(CommonResponse response) {
        BaseActivity activity = (BaseActivity) this.target;
        // When showFailedReply returns true, nothing below runs, so the send control stays enabled
        // for another try.
        if (activity.showFailedReply(response)) {
            return;
        }
        switch (this.kind) {
            case 3: {
                // Each kind disables its own screen's send control and then starts that screen's
                // countdown; the three screens use different binding types, hence the separate
                // casts.
                EditPhoneActivity editPhoneActivity = (EditPhoneActivity) activity;
                ((EditPhoneBinding) editPhoneActivity.binding).btnGetCode.setEnabled(false);
                editPhoneActivity.clickListener.start();
                break;
            }
            case 5: {
                UpdateEmailActivity updateEmailActivity = (UpdateEmailActivity) activity;
                ((InputPairBinding) updateEmailActivity.binding).subtitleText.setEnabled(false);
                updateEmailActivity.textWatcher.start();
                break;
            }
            // Default is kind 6; any other kind reaching here fails the UpdatePhoneActivity cast.
            default: {
                UpdatePhoneActivity updatePhoneActivity = (UpdatePhoneActivity) activity;
                ((SearchBarBinding) updatePhoneActivity.binding).subtitleText.setEnabled(false);
                updatePhoneActivity.textWatcher.start();
                break;
            }
        }
    }

    @Override
    public final void onConfirm() {
        switch (this.kind) {
            case 2: {
                // The account is gone: the local login state is cleared and the login screen
                // opened.
                UserInfoActivity activity = (UserInfoActivity) ((AiCallbacks) ((DispatchCallback) this.target).target).target;
                app.account.ApiService.clearSession();
                com.ttnet.org.chromium.base.k_2.F(activity, LoginActivity.class);
                // Finishing the user-info screen after opening login takes it off the back stack.
                activity.finish();
                return;
            }
            default:
                // For every other kind, confirm does nothing.
                return;
        }
    }

    /**
     * Cancel does nothing for every kind.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onArticleClick(ArticleData articleData) {
        RecordListFragment fragment = (RecordListFragment) this.target;
        // A tap while the list is refreshing is ignored.
        if (!((SwipeRefreshLayout) ((RefreshGridBinding) fragment.binding).refreshLayout).isRefreshing()) {
            // The article's name and url go in as the title and url extras for WebActivity.
            Intent intent = new Intent(fragment.O(), WebActivity.class);
            intent.putExtra("title", articleData.getName());
            intent.putExtra("url", articleData.getUrl());
            fragment.S(intent);
        }
    }

    public static long parseVersion(String versionCode) {
        try {
            // trim allows surrounding spaces, so " 12 " gives 12. Null, empty or non-numeric input
            // throws a RuntimeException and yields 0.
            return Long.parseLong(versionCode.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public static long installedVersion(HomeActivity activity) {
        try {
            // getLongVersionCode needs API 28 or later. If the package lookup fails, 0 is
            // returned, which makes any positive server version look newer.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
