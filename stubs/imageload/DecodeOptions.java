// Stand-in for Glide's decode Options handed to the animated-image decoder.
package imageload;

import java.util.HashMap;

public class DecodeOptions {
    public final HashMap<String, Object> values = new HashMap<>();
}
