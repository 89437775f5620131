/*
 * Immutable record tying a work spec id and its generation to a system id. equals and hashCode use
 * all three fields, so two records with the same id and generation but different system ids are
 * not equal.
 */
package app.work;

import app.bridge.a_2;
import g8.d_2;
import j.TaskHelper;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(String workSpecId,  int generation,  int systemId) {
        d_2.j(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemIdInfo)) {
            return false;
        }
        return d_2.c(this.workSpecId, ((SystemIdInfo) other).workSpecId) && this.generation == ((SystemIdInfo) other).generation && this.systemId == ((SystemIdInfo) other).systemId;
    }


    @Override
    public final int hashCode() {
        // Starts from the id's hash times 31 and mixes in generation, then adds systemId. Because
        // only the three compared fields feed the result, equal records get equal hashes.
        return Integer.hashCode(this.systemId) + TaskHelper.e(this.generation, this.workSpecId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return a_2.m(new StringBuilder("SystemIdInfo(workSpecId=").append(this.workSpecId).append(", generation=").append(this.generation).append(", systemId="), this.systemId, ')');
    }
}
