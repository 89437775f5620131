package com.ys.yunfan.data.response;

/**
 * One AI setting: type names it, value holds it.
 */
public class AIConfig {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "AIConfig{type=" + type + ", value=" + value + '}';
    }
}
