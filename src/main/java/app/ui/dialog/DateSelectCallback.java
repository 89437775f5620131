/*
 * Receives a picked year, month and day, or a cancellation.
 */
package app.ui.dialog;

public interface DateSelectCallback {

    void onDateSelected(int year, int month, int day);

    void onCancel2();

}
