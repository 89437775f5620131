// Stand-in for a ttnet call that gathers its request info once executed.
package calls;

public interface CollectingCall {
    void doCollect();
}
