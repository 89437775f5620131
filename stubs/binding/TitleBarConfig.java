// Stand-in for the picker library's per-picker options entry kept in the shared list.
package binding;

public final class TitleBarConfig {
    public int type;
    public boolean enabled;
    public boolean persistent;
    public boolean visible;
    public boolean wrapped;
}
