package com.ys.yunfan.data.response;

/**
 * One message of the AI chat history; role is "user" or "assistant".
 */
public class AIChatRecord {
    private String msg;
    private String role;

    public String getMsg() {
        return msg;
    }

    public String getRole() {
        return role;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRole(String role) {
        this.role = role;
    }

    @Override
    public String toString() {
        return "AIChatRecord{msg=" + msg + ", role=" + role + '}';
    }
}
