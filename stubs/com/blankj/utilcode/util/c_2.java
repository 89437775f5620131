package com.blankj.utilcode.util;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for a shrunk blankj JSON helper: parses a JSON object.
public class c_2 {
    public static JSONObject a(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
