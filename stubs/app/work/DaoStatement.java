// Stand-in for the work library's WorkTag delete statement: drops the tags of one work spec.
package app.work;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DaoStatement extends SharedSQLiteStatement {
    public final Object owner;
    public final int kind;

    public DaoStatement(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM worktag WHERE work_spec_id=?";
    }
}
