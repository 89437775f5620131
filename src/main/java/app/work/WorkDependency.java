/*
 * Pairs a work spec id with the prerequisite id it depends on, as in the dependency table rows
 * queried in TaggedHolder.
 */
package app.work;

public final class WorkDependency {

    public final String workSpecId;

    public final String prerequisiteId;

    public WorkDependency(String workSpecId, String prerequisiteId) {
        g8.d_2.j(prerequisiteId, "prerequisiteId");
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
