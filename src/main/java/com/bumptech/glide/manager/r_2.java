package com.bumptech.glide.manager;

import com.google.gson.Gson;
import com.ys.yunfan.data.response.UserInfo;

import app.work.PreferenceStore;

/**
 * The login state: b is the user (UserInfo), c whether the user is logged in, d the token. The
 * token and the user are kept in the preferences as user_token and user_info.
 */
public final class r_2 {
    public Object b;
    public boolean c;
    public Object d;

    public r_2(Object unused) {
    }

    public final void l(String token) {
        this.d = token;
        PreferenceStore.getInstance().putString("user_token", token);
    }

    public final void k(UserInfo userInfo) {
        this.b = userInfo;
        PreferenceStore.getInstance().putString("user_info", new Gson().toJson(userInfo));
    }

    public final UserInfo getUserInfo() {
        return (UserInfo) this.b;
    }

    public final UserInfo f() {
        return getUserInfo();
    }
}
