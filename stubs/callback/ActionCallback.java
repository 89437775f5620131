// Stand-in for the picker library's "go on" callback after a permission step.
package callback;

public interface ActionCallback {
    void execute();
}
