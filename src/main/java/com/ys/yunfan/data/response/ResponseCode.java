/*
 * Gathers the numeric result codes a reply can carry and turns some of them into localized
 * messages. strIdMap links a code to a string resource id, and getCodeString looks the code up and
 * resolves that resource through the given Context.
 */
package com.ys.yunfan.data.response;

import android.content.Context;

import com.ys.yunfan.R;

import java.util.HashMap;
import java.util.Map;

public class ResponseCode {
    public static final int SUCCESS = 0;
    public static final int FAILURE = -1;

    public static final int TOKEN_NOT_EXITS_CODE = 1002;
    public static final int TOKEN_EXPIRED_CODE = 1003;

    // 客户账号已存在
    public static final int USERNAME_HAS_EXISTED = 2002;
    public static final int USER_ERROR = 2003;
    public static final int USER_ID_FORMAT_ERROR = 2005;
    public static final int CODE_ERROR = 2009;
    public static final int CODE_EXPIRED = 2008;
    // 密码错误
    public static final int PASSWORD_ERROR = 2025;
    public static final int USER_ID_HAS_EXISTED = 2034;
    // 旧密码错误
    public static final int OLD_PASSWORD_ERROR = 2038;

    public static final int CODE_TYPE_ERROR = 2004;

    public static final int TIME_OUT = 408;

    /**
     * Filled by an instance initializer on an anonymous HashMap subclass; several codes share one
     * message, for example 2009, 2004 and 2008 all map to em_code_error.
     */
    public static Map<Integer, Integer> strIdMap = new HashMap<Integer, Integer>() {
        {
            put(USER_ERROR, R.string.em_get_data_fail);
            put(PASSWORD_ERROR, R.string.password_error);
            put(CODE_ERROR, R.string.em_code_error);
            put(CODE_TYPE_ERROR, R.string.em_code_error);
            put(CODE_EXPIRED, R.string.em_code_error);
            put(USERNAME_HAS_EXISTED, R.string.reg_em_user_exist_error);
            put(OLD_PASSWORD_ERROR, R.string.em_old_pwd_error2);
            put(USER_ID_HAS_EXISTED, R.string.reg_em_user_exist_error);
            put(USER_ID_FORMAT_ERROR, R.string.em_parse_error);
            put(TIME_OUT, R.string.em_parse_error);
        }
    };

    /**
     * Falls back to the literal "Error!" for a code with no entry, such as 0 or 1003, or for an
     * entry holding null; 2025 instead resolves R.string.password_error through the context.
     */
    public static String getCodeString(Context context, int code) {
        if (!strIdMap.containsKey(code)) return "Error!";
        Integer resId = strIdMap.get(code);
        if (resId == null) return "Error!";
        return context.getString(resId);
    }
}
