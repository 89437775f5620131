package config;

import com.ys.yunfan.data.response.UserInfo;

import app.device.LoginManagerHolder;

/** Preference keys that depend on the logged-in user. */
public final class PrefKeys {
    private PrefKeys() {
    }

    /** The key of the local AI avatar (a drawable id) chosen by the logged-in user. */
    public static String aiAvatarKey() {
        UserInfo userInfo = LoginManagerHolder.instance.getUserInfo();
        return userInfo == null ? "ai_avatar" : "ai_avatar_" + userInfo.getUid();
    }
}
