package androidx.appcompat.widget;

import org.json.JSONObject;

// Stand-in for the ttnet TNC config callback that R8 moved under this name (outside code).
public interface c1_2 {
    boolean updateTncConfig(JSONObject data, String etag, String tncAttr, boolean needUpdateTnc);
}
