package binding;

import java.util.LinkedList;

/**
 * Shared holder: content is the registered list (or a picker's wheel layout), logger the typeface
 * target.
 */
public class IncludeTitleBarBinding {
    public static IncludeTitleBarBinding instance;
    public Object content;
    public Object logger;

    public static synchronized IncludeTitleBarBinding getInstance() {
        if (instance == null) {
            instance = new IncludeTitleBarBinding();
            instance.content = new LinkedList();
        }
        return instance;
    }
}
