// Stand-in for a node type of androidx.concurrent's resolvable future (its atomic helper's Node).
package futures;

public class Node {
}
