// Stand-in for material's bottom-sheet inset setup: the behavior it updates and whether gesture insets count.
package sheet;

public class SheetInsetsConfig {
    public Object behavior;
    public boolean applyGestureInsets;
}
