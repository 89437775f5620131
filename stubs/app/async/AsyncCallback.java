// Stand-in for the HTTP client's call as the default call adapter receives it.
package app.async;

public interface AsyncCallback {
}
