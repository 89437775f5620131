/*
 * Carries the login reply. Its data is a LoginData that pairs the session token with the user
 * record, and both are read and written through plain accessors.
 */
package com.ys.yunfan.data.response;

/**
 * Login result: the token and the user.
 */
public class LoginResponse extends CommonResponse<LoginResponse.LoginData> {
    /**
     * Both fields stay null until they are set, and toString prints the token in full.
     */
    public static class LoginData {
        private String token;
        private UserInfo userInfo;

        public String getToken() {
            return token;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        @Override
        public String toString() {
            return "LoginData{" + "token='" + token + '\'' + ", userInfo=" + userInfo + '}';
        }
    }
}
