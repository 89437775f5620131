package app.picker;

import java.util.LinkedList;

/** Stand-in for PictureSelector's config provider: the shared list of picker options, newest last. */
public class IncludeTitleBarBinding {
    private static final IncludeTitleBarBinding INSTANCE = new IncludeTitleBarBinding();
    public final LinkedList<PickerOptions> optionsList = new LinkedList<>();

    public static IncludeTitleBarBinding get() {
        return INSTANCE;
    }
}
