package com.blankj.utilcode.util;

import android.util.Log;

// Stand-in for a shrunk blankj LogUtils.log(type, tag, contents).
public class f_2 {
    public static void d(int level, String tag, Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(content);
        }
        Log.println(level, tag.isEmpty() ? "Utils" : tag, sb.toString());
    }
}
