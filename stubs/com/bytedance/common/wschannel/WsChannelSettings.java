package com.bytedance.common.wschannel;

import android.content.Context;
import android.content.SharedPreferences;

// Stand-in for the WsChannel settings, kept in a shared-preferences file.
public class WsChannelSettings {
    private final SharedPreferences prefs;

    private WsChannelSettings(Context context) {
        this.prefs = context.getSharedPreferences("wschannel_settings", Context.MODE_PRIVATE);
    }

    public static WsChannelSettings inst(Context context) {
        return new WsChannelSettings(context);
    }

    public boolean isEnable() {
        return this.prefs.getBoolean("enable", false);
    }

    public boolean isReportAppStateEnable() {
        return this.prefs.getBoolean("report_app_state", false);
    }

    public long getRetryDelay() {
        return this.prefs.getLong("retry_delay", 0L);
    }
}
