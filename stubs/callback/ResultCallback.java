// Stand-in for the font request's reply callback: gets the result posted on the caller's handler.
package callback;

public interface ResultCallback {
    void onResult(Object result);
}
