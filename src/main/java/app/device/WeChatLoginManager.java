package app.device;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.ui.listener.MultiListener;

/**
 * Holds the WeChat API registered by the login page and the listener of the login request in
 * flight.
 */
public final class WeChatLoginManager {
    private static final WeChatLoginManager instance = new WeChatLoginManager();

    public IWXAPI api;
    public MultiListener listener;

    public static WeChatLoginManager getInstance() {
        return instance;
    }
}
