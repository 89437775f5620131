// Stand-in for the work library's Preference insert adapter: INSERT OR REPLACE of one key/long row.
package app.work;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PreferenceAdapter extends EntityInsertionAdapter<Preference> {
    public final Object owner;
    public final int kind;

    public PreferenceAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Preference entity) {
        if (entity.key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.key);
        }
        if (entity.value == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, entity.value);
        }
    }
}
