/*
 * Carries the profile reply, whose data wraps the UserInfo one level down. Callers read
 * getData().getUserInfo() and must expect either step to be null.
 */
package com.ys.yunfan.data.response;

/**
 * The logged-in user's profile.
 */
public class UserInfoResponse extends CommonResponse<UserInfoResponse.UserInfoData> {
    public static class UserInfoData {
        private UserInfo userInfo;

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        @Override
        public String toString() {
            return "UserInfoData{" + "userInfo=" + userInfo + '}';
        }
    }
}
