/*
 * Describes one selectable AI voice: display name, description, image reference and the voicetype
 * string that identifies the voice.
 */
package com.ys.yunfan.data.response;

/**
 * AI音色数据模型
 * */
public class AISoundData {

    private String describe;
    private String img;
    private String name;
    /**
     * Lower-case voicetype spelling, which gives the accessors the names getVoicetype and
     * setVoicetype.
     */
    private String voicetype;

    public String getDescribe() {
        return describe;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getVoicetype() {
        return voicetype;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVoicetype(String voicetype) {
        this.voicetype = voicetype;
    }
}
