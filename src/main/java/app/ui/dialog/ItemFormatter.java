/*
 * Maps an item's position and text to the label shown on the wheel.
 */
package app.ui.dialog;

public interface ItemFormatter {
    String format(int i, String str);
}
