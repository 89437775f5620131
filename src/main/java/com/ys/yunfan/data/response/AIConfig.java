package com.ys.yunfan.data.response;

import java.util.List;

/**
 * One AI setting: type names it ("greeting", "tip"), value holds its texts.
 */
public class AIConfig {
    private String type;
    private List<String> value;

    public String getType() {
        return type;
    }

    public List<String> getValue() {
        return value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "AIConfig{type=" + type + ", value=" + value + '}';
    }
}
