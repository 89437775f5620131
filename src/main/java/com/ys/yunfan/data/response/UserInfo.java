/*
 * Holds one user's profile as read from the server: a numeric id and six text fields. Each has a
 * plain getter and setter with no checks, so any text field may be null.
 */
package com.ys.yunfan.data.response;

/**
 * The logged-in user.
 */
public class UserInfo {
    /**
     * Stays 0 until set. PrefKeys appends it to "ai_avatar_" so that each user gets a separate
     * avatar preference key.
     */
    private int uid;
    private String userName;
    private String nickName;
    private String email;
    private String iconUrl;
    private String iconAiUrl;
    private String voicetype;

    public int getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getEmail() {
        return email;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconAiUrl() {
        return iconAiUrl;
    }

    public String getVoicetype() {
        return voicetype;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIconAiUrl(String iconAiUrl) {
        this.iconAiUrl = iconAiUrl;
    }

    public void setVoicetype(String voicetype) {
        this.voicetype = voicetype;
    }

    @Override
    public String toString() {
        // Null text fields print as the word null. Unlike the envelope's message, no field here is
        // quoted.
        return "UserInfo{uid=" + uid + ", userName=" + userName + ", nickName=" + nickName + ", email=" + email + ", iconUrl=" + iconUrl + ", iconAiUrl=" + iconAiUrl + ", voicetype=" + voicetype + '}';
    }
}
