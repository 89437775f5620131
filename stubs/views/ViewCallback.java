// Stand-in for a view callback of outside code (only its presence is checked).
package views;

public interface ViewCallback {
}
