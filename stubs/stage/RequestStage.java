// Stand-in for anet's request stages as reported to a request's tracker.
package stage;

public enum RequestStage {
    FINISHED
}
