// Stand-in for the work library's dependency insert adapter: INSERT OR IGNORE of one work/prerequisite pair.
package app.work;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatementAdapter extends EntityInsertionAdapter<WorkDependency> {
    public final Object owner;
    public final int kind;

    public StatementAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, WorkDependency entity) {
        if (entity.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.workSpecId);
        }
        if (entity.prerequisiteId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.prerequisiteId);
        }
    }
}
