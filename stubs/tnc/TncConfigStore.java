package tnc;

import org.json.JSONObject;

// Stand-in for the ttnet TNC config store: keeps the last config it accepted.
public class TncConfigStore {
    public String abTest = "";
    public JSONObject config;
    public String etag;
    public long updateTime;

    public boolean handleConfig(JSONObject data, TncSource source, String etag, long time) {
        if (data == null) {
            return false;
        }
        this.config = data;
        this.etag = etag;
        this.updateTime = time;
        this.abTest = data.optString("ab_test", this.abTest);
        return true;
    }
}
