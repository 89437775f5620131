/*
 * Represents a list node that is attached to one JobSupport and can remove itself from that job's
 * state. By itself a JobNode counts as an active, incomplete state with no list. dispose reads the
 * job's current state in a loop: if the node is the job's sole state, it swaps that state for
 * AppUtils.emptyOn; if the job holds a list, it unlinks itself from that list with compare-and-set
 * steps. The job field must be assigned before dispose or toString runs.
 */
package app.coroutine

import coroutinecore.ListNode
import coroutinecore.Removed
import functions.Callback

abstract class JobNode : ListNode(), Incomplete, DisposableHandle, Callback {
    abstract fun onCancelled(cause: Throwable?)

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, and both dispose
     * and toString read it.
     */
    lateinit var job: JobSupport

    /**
     * Returning true here and null from getList lets a lone node stand as an active state that has
     * no list.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun getList(): NodeList? {
        return null
    }

    /**
     * Repeats until it can act on the state it has just read, so a state changed by another thread
     * is read again rather than acted on.
     */
    override fun dispose() {
        val jobSupport = job
        while (true) {
            val state = jobSupport.currentState()
            // When the job's state is some other JobNode, dispose returns without doing anything.
            if (state !is JobNode) {
                if (state is Incomplete && state.getList() != null) {
                    // Unlink this node: mark its successor as removed, then let the list finish the removal
                    while (true) {
                        val next = nextNode()
                        if (next is Removed) {
                            return
                        }
                        // A Removed successor means the node is already unlinked, and a next that
                        // points back to this node means there is nothing after it to unlink.
                        if (next === this) {
                            return
                        }
                        val nextListNode = next as ListNode
                        // Reuses an existing Removed marker for the successor if one is there, and
                        // otherwise creates one and sets it lazily.
                        var removed = ListNode.removedRefUpdater.get(nextListNode) as Removed?
                        if (removed == null) {
                            removed = Removed(nextListNode)
                            ListNode.removedRefUpdater.lazySet(nextListNode, removed)
                        }
                        while (true) {
                            if (ListNode.nextUpdater.compareAndSet(this, next, removed)) {
                                nextListNode.finishRemove()
                                return
                            }
                            // A failed compare-and-set with next unchanged is retried; if next has
                            // changed, the inner loop is left and the new successor is read again.
                            if (ListNode.nextUpdater.get(this) !== next) {
                                break
                            }
                        }
                    }
                }
                return
            }
            // Another node or state owns the job, so this node is not its sole state and there is
            // nothing to swap.
            if (state !== this) {
                return
            }
            // This node is the job's only state: replace it with the active empty state
            var swapped = false
            do {
                if (JobSupport.stateUpdater.compareAndSet(jobSupport, state, AppUtils.emptyOn)) {
                    swapped = true
                    break
                }
            } while (JobSupport.stateUpdater.get(jobSupport) === state)
            // If the compare-and-set lost because the state moved away from this node, the outer
            // loop reads the new state and handles it from the start.
            if (swapped) {
                return
            }
        }
    }

    override fun toString(): String {
        return "${javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(this))}[job@${Integer.toHexString(System.identityHashCode(job))}]"
    }
}
