// Stand-in for the local proxy's pipe direction: client to server or back.
package proxy;

public enum TransferDirection {
    REQUEST,
    RESPONSE
}
