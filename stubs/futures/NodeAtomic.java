// Stand-in for a node type of androidx.concurrent's resolvable future (its atomic helper's NodeAtomic).
package futures;

public class NodeAtomic {
}
