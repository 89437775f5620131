// Stand-in for anet's request config as its repeater reads it: stage tracker, sequence number and request info.
package request;

import java.util.HashMap;
import java.util.Map;

import stage.RequestStage;

public class RequestConfig {
    public Tracker tracker;
    public String seqNo;
    public RequestInfo requestInfo = new RequestInfo();

    public interface Tracker {
        void onStage(RequestStage stage);
    }

    /** The request's URL and its extra values. */
    public static class RequestInfo {
        public String url;
        public final Map<String, String> extras = new HashMap<>();

        public String getUrl() {
            return this.url;
        }

        public String getExtra(String key) {
            return this.extras.get(key);
        }
    }
}
