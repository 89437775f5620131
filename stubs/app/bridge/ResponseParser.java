package app.bridge;

import org.json.JSONObject;

// Stand-in for the outside response parser: reads the result object of a JSON body.
public class ResponseParser {
    public static JSONObject parse(JSONObject body) {
        return body.optJSONObject("data");
    }
}
