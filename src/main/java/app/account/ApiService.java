package app.account;

import com.bumptech.glide.manager.r_2;

import app.device.LoginManagerHolder;

/** Ends the session: the user is logged out and the stored token cleared. */
public final class ApiService {
    private ApiService() {
    }

    public static void clearSession() {
        r_2 loginManager = LoginManagerHolder.instance;
        loginManager.c = false;
        loginManager.l("");
    }
}
