/*
 * Handles taps on the login screen, chosen by the action index. Two tab actions switch between tab
 * 0 (an 11-digit account with area code) and tab 1 (an email-style account) by updating
 * currentTab, the tab style, the flipper's child and the login button. The WeChat action checks
 * the agreement box, the SDK handle, the installed client and its API level before registering a
 * MultiListener and sending an authorization request. The password action validates the current
 * tab's fields and sends a login through the UserViewModel's api. Other actions open the recovery
 * or registration screen, clear a password field, or show a country-code dialog.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;

import app.api.ApiService2;
import app.coroutine.AppUtils;
import app.device.CallbackDispatcher;
import app.device.WeChatLoginManager;
import app.device2.LoginCallback;
import app.device2.UserViewModel;
import app.service.ApiService;
import app.ui.dialog.CountryCodeDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ttnet.org.chromium.base.k_2;
import com.ys.yunfan.ui.LoginActivity;
import com.ys.yunfan.ui.RegisterActivity;
import com.ys.yunfan.ui.RetrievePasswordActivity;

public final class LoginClickListener implements View.OnClickListener {
    // Selects which view of the screen this listener serves.
    public final int action;
    public final LoginActivity activity;

    public LoginClickListener(final LoginActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (this.action) {
            case 0:
                // Tapping the tab that is already current does nothing, so the flipper and button
                // are refreshed only on a real switch.
                if (this.activity.currentTab != 0) {
                    this.activity.currentTab = 0;
                    this.activity.updateTabStyle(0);
                    this.activity.binding.flipper.setDisplayedChild(0);
                    this.activity.updateLoginButton();
                    return;
                }
                return;
            case 1:
                // WeChat login is refused until the agreement box is checked. The box is shaken
                // and a toast explains why.
                if (!this.activity.binding.agreement.isChecked()) {
                    ApiService.shake(this.activity.binding.agreement);
                    AppUtils.showToast(this.activity, this.activity.getString(2131755048));
                    return;
                }
                // Loading is shown before the SDK checks, so each failure below reports through
                // wxLoginListener.showLoginError.
                this.activity.showLoading();
                final WeChatLoginManager instance = WeChatLoginManager.getInstance();
                final MultiListener wxLoginListener = new MultiListener(6, this.activity);
                final IWXAPI api = instance.api;
                // This becomes 1 only when the client reports an API level at or above the
                // threshold. A missing SDK handle or an older client keeps it 0.
                int supported = 0;
                if (api == null) {
                    wxLoginListener.showLoginError("\u5FAE\u4FE1SDK\u672A\u521D\u59CB\u5316");
                    return;
                }
                if (!api.isWXAppInstalled()) {
                    wxLoginListener.showLoginError("\u672A\u5B89\u88C5\u5FAE\u4FE1\u5BA2\u6237\u7AEF");
                    return;
                }
                final IWXAPI api2 = instance.api;
                if (api2 == null) {
                    Log.e("WeChatLoginManager", "\u5FAE\u4FE1SDK\u672A\u521D\u59CB\u5316");
                }
                // Minimum WeChat client API level required for login.
                else if (api2.getWXAppSupportAPI() >= 553779201) {
                    supported = 1;
                }
                if (supported == 0) {
                    wxLoginListener.showLoginError("\u5FAE\u4FE1\u7248\u672C\u8FC7\u4F4E\uff0c\u8BF7\u5347\u7EA7\u5FAE\u4FE1\u5BA2\u6237\u7AEF");
                    return;
                }
                // The listener is registered before sendReq, so the manager already holds it when
                // the authorization response comes back.
                instance.listener = wxLoginListener;
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // Appending the current time in milliseconds gives each request a distinct state
                // value.
                req.state = "wechat_login_" + System.currentTimeMillis();
                final boolean sendReq = instance.api.sendReq(req);
                // A false return from sendReq is reported as an error, but the debug log still
                // records the result.
                if (!sendReq) {
                    wxLoginListener.showLoginError("\u542F\u52A8\u5FAE\u4FE1\u767B\u5F55\u5931\u8D25");
                }
                Log.d("WeChatLoginManager", "\u53D1\u9001\u5FAE\u4FE1\u767B\u5F55\u8BF7\u6C42: " + sendReq);
                return;
            case 2:
                if (this.activity.currentTab != 1) {
                    this.activity.currentTab = 1;
                    this.activity.updateTabStyle(1);
                    this.activity.binding.flipper.setDisplayedChild(1);
                    this.activity.updateLoginButton();
                    return;
                }
                return;
            case 3:
                k_2.F(this.activity, RetrievePasswordActivity.class);
                return;
            case 4:
                // This clears input3, the tab-0 password field.
                this.activity.binding.input3.setText("");
                return;
            case 5:
                // This clears input2, the tab-1 password field.
                this.activity.binding.input2.setText("");
                return;
            case 6:
                String account;
                String password;
                String areaCode;
                // Tab 0 reads the account from input4, the password from input3 and the area code
                // from label1.
                if (this.activity.currentTab == 0) {
                    account = String.valueOf(this.activity.binding.input4.getText());
                    password = String.valueOf(this.activity.binding.input3.getText());
                    areaCode = String.valueOf(this.activity.binding.label1.getText());
                    // The account must be exactly 11 digits: "12345678901" passes, while 10 digits
                    // or any letter fails.
                    if (!k_2.D(account, "^\\d{11}$")) {
                        this.activity.showMessage(false, this.activity.getString(2131755289), null);
                        return;
                    }
                }
                else {
                    account = String.valueOf(this.activity.binding.input1.getText());
                    password = String.valueOf(this.activity.binding.input2.getText());
                    if (!k_2.D(account, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                        this.activity.showMessage(false, this.activity.getString(2131755289), null);
                        return;
                    }
                    areaCode = "";
                }
                // On both tabs the password must be 6 to 16 ASCII letters or digits, so "abc12" (5
                // characters) or any symbol fails.
                if (!k_2.D(password, "^[0-9a-zA-Z]{6,16}$")) {
                    this.activity.showMessage(false, this.activity.getString(2131755397), null);
                    return;
                }
                // The agreement is checked after field validation, so field errors are shown
                // first.
                if (!this.activity.binding.agreement.isChecked()) {
                    ApiService.shake(this.activity.binding.agreement);
                    AppUtils.showToast(this.activity, this.activity.getString(2131755048));
                    return;
                }
                final String loginType = String.valueOf(1);
                this.activity.showLoading();
                final UserViewModel viewModel = this.activity.viewModel;
                final LoginResultCallback loginResultCallback = new LoginResultCallback(this.activity, 0);
                final ApiService2 repository = viewModel.api;
                if (repository != null) {
                    // The "+" is removed from the area code, so "+86" is sent as "86". The
                    // password goes through a_2.n before being sent, and the result reaches
                    // LoginResultCallback through LoginCallback.
                    repository.login(loginType, areaCode.replace("+", ""), account, com.bytedance.common.wschannel.utils.a_2.n(password)).T(new LoginCallback(loginResultCallback, 2));
                    return;
                }
                return;
            case 7:
                k_2.F(this.activity, RegisterActivity.class);
                return;
            default:
                // The country-code dialog is created on first use and reused on later taps.
                if (this.activity.loginStore == null) {
                    this.activity.loginStore = new CountryCodeDialog();
                }
                // The dialog is shown only when o() returns false, and its inputCallback is
                // reassigned each time before showing.
                if (!this.activity.loginStore.o()) {
                    final CountryCodeDialog loginStore = this.activity.loginStore;
                    loginStore.inputCallback = new CallbackDispatcher(6, this.activity);
                    loginStore.X(this.activity.u(), this.activity.tag);
                }
        }
    }
}
