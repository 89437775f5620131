package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Stand-in for the default body charset of the shrunk HTTP code.
public class CharsetDefaults {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
