/*
 * Describes one AI avatar choice, which can point to a remote image through iconUrl or to a
 * bundled resource through localSourceId, with name as its tag.
 */
package com.ys.yunfan.data.response;

/**
 * AI头像数据，本地和远程获取
 * */
public class AIAvatarData {

    /**
     * A fixed tag string that callers can compare against name.
     */
    public static final String LOCAL_IMG_1 = "local_img_1"; //local img tag

    /**
     * 图片网络地址
     * */
    private String iconUrl;
    /**
     * 本地资源文件id
     * */
    private Integer localSourceId;
    /**
     * 标签
     * */
    private String name;

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Integer rather than int, so it stays null when the avatar comes only from a URL.
     */
    public Integer getLocalSourceId() {
        return localSourceId;
    }

    public String getName() {
        return name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLocalSourceId(Integer localSourceId) {
        this.localSourceId = localSourceId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
