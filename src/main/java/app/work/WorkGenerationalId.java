/*
 * Immutable key pairing a work spec id with a generation number. Two keys are equal only when both
 * parts match.
 */
package app.work;

import app.bridge.a_2;
import g8.d_2;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId,  int generation) {
        d_2.j(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkGenerationalId)) {
            return false;
        }
        return d_2.c(this.workSpecId, ((WorkGenerationalId) other).workSpecId) && this.generation == ((WorkGenerationalId) other).generation;
    }

    @Override
    public final int hashCode() {
        // For an id whose hash is h and generation 2, the result is h * 31 + 2, computed with int
        // overflow wrapping.
        return Integer.hashCode(this.generation) + this.workSpecId.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return a_2.m(new StringBuilder("WorkGenerationalId(workSpecId=").append(this.workSpecId).append(", generation="), this.generation, ')');
    }
}
