// Stand-in for a node type of androidx.concurrent's resolvable future (its atomic helper's Listener).
package futures;

public class Listener {
}
