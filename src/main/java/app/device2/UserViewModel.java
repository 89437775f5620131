/*
 * Sends account requests through the ApiService2 returned by ApiHolder.getApiService(), adjusting
 * some inputs first. Password, phone and verify-code calls are skipped when the service is null,
 * while registerUser calls it directly. Each reply goes to the listener given by the caller or to
 * one of the kind-based callbacks.
 */
package app.device2;

import androidx.lifecycle.ViewModel;

import app.api.ApiHolder;
import app.api.ApiService2;

import network.OnEventListener;

import app.ui.listener.DispatchCallback;

public final class UserViewModel extends ViewModel {
    public final ApiService2 api;

    public UserViewModel() {
        this.api = ApiHolder.getApiService();
    }

    public final void editPassword(String oldPassword, String newPassword, DispatchCallback callback) {
        if(api != null) {
            // Both passwords pass through a_2.n before they are sent.
            oldPassword = com.bytedance.common.wschannel.utils.a_2.n(oldPassword);
            newPassword = com.bytedance.common.wschannel.utils.a_2.n(newPassword);
            api.editPassword(oldPassword, newPassword).enqueue(new UserPasswordCallback(callback, 0));
        }
    }

    public final void editPhone(String areaCode, String phone, String code, DispatchCallback callback) {
        if(api != null) {
            // Every "+" is removed from the area code, so "+86" is sent as "86". The phone itself
            // is sent and stored unchanged.
            String cleanAreaCode = areaCode.replace("+", "");
            api.editPhone(cleanAreaCode, phone, code).enqueue(new UserProfileCallback(callback, phone, 0));
        }
    }
    public final void sendVerifyCode(String areaCode, String account, String type, String lang, OnEventListener callback) {
        if(api != null) {
            api.sendVerifyCode(areaCode.replace("+", ""), account, type, lang).enqueue(callback);
        }
    }
    public final void registerUser(String userName, String userPass, String repassword, String code, OnEventListener callback) {
        // Every "+" is removed from the user name too, so "+8612345" is registered as "8612345".
        userName = userName.replace("+", "");
        this.api.registerUser(userName,userPass,repassword,code).enqueue(callback);
    }
}
