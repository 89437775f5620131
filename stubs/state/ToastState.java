// Stand-in for the toast utility's state: the text last shown.
package state;

public class ToastState {
    public static String lastText;
}
