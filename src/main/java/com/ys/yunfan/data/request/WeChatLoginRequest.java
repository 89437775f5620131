/*
 * Carries the four values of a WeChat login request: app id, secret, authorization code and grant
 * type. It can be built empty and filled through setters, or filled in one step by the
 * four-argument constructor.
 */
package com.ys.yunfan.data.request;

/**
 * 微信登录请求
 * */
public class WeChatLoginRequest {

    //微信appID
    private String appid;
    //微信secret
    private String secret;
    //微信code
    private String code;
    //授权类型
    private String grant_type;

    /**
     * Leaves all four fields null, so each must be set before use.
     */
    public WeChatLoginRequest() {
    }

    public WeChatLoginRequest(String appid, String secret, String code, String grant_type) {
        this.appid = appid;
        this.secret = secret;
        this.code = code;
        this.grant_type = grant_type;
    }

    public String getAppid() {
        return appid;
    }

    public String getCode() {
        return code;
    }

    /**
     * The Java accessors are named GrantType while the field keeps the underscore name grant_type,
     * so anything that maps by field name sees grant_type.
     */
    public String getGrantType() {
        return grant_type;
    }

    public String getSecret() {
        return secret;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGrantType(String grant_type) {
        this.grant_type = grant_type;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    @Override
    public String toString() {
        // Includes every field, secret among them, with each value in single quotes.
        return "WeChatLoginRequest{" +
                "appid='" + appid + '\'' +
                ", secret='" + secret + '\'' +
                ", code='" + code + '\'' +
                ", grant_type='" + grant_type + '\'' +
                '}';
    }
}
