// Stand-in for the picker library's permission-request callback.
package request;

public interface RequestCallback {
    void request();
}
