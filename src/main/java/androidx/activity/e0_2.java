/*
 * Implements many single-argument functions in one class: invoke switches on kind, casts the
 * argument to the type that branch expects and returns a derived value. Examples are whether
 * resources are in night mode, a database's path or transaction flags, the result of executing a
 * SQLite statement, a class's simple name, a null test, and a coroutine context element filtered
 * by type. Commonly used kinds are exposed as static instances, and other kinds come only through
 * the constructor. Results are boxed, and branches that only validate their argument return null.
 */
package androidx.activity;

import android.content.res.Resources;

import app.functional.UnaryFunction;

import lambdas.LambdaBase;

import nullcheck.NullChecks;

public final class e0_2 extends LambdaBase implements UnaryFunction {
    public static final e0_2 IS_NIGHT_MODE = new e0_2(0);
    public static final e0_2 SIMPLE_NAME = new e0_2(7);
    public static final e0_2 IS_NULL = new e0_2(8);
    public static final e0_2 STRING_IDENTITY = new e0_2(9);
    public static final e0_2 AS_ELEMENT = new e0_2(10);
    public static final e0_2 IDENTITY = new e0_2(12);
    /**
     * Chooses the branch of invoke; any value outside 0 to 12 reaches the default, which casts the
     * argument to Throwable and returns null.
     */
    public final int kind;

    public e0_2(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                Resources resources = (Resources) o;
                NullChecks.checkParameter(resources, "resources");
                // Night mode is UI_MODE_NIGHT_YES (0x20) within the night mask (0x30).
                return (resources.getConfiguration().uiMode & 0x30) == 32;
            }
            case 1: {
                androidx.sqlite.db.SupportSQLiteDatabase database = (androidx.sqlite.db.SupportSQLiteDatabase) o;
                NullChecks.checkParameter(database, "obj");
                return database.getPath();
            }
            case 2: {
                androidx.sqlite.db.SupportSQLiteDatabase database = (androidx.sqlite.db.SupportSQLiteDatabase) o;
                NullChecks.checkParameter(database, "db");
                return database.isWriteAheadLoggingEnabled();
            }
            case 3: {
                androidx.sqlite.db.SupportSQLiteDatabase database = (androidx.sqlite.db.SupportSQLiteDatabase) o;
                NullChecks.checkParameter(database, "obj");
                return database.inTransaction();
            }
            case 4:
                // Only checks that the database is non-null; the function yields null as its
                // value.
                NullChecks.checkParameter((androidx.sqlite.db.SupportSQLiteDatabase) o, "it");
                return null;
            case 5: {
                androidx.sqlite.db.SupportSQLiteStatement statement = (androidx.sqlite.db.SupportSQLiteStatement) o;
                NullChecks.checkParameter(statement, "obj");
                // Returns the affected row count as a boxed int; case 6 instead returns the
                // inserted row id as a boxed long, which is -1 when the insert fails.
                return statement.executeUpdateDelete();
            }
            case 6: {
                androidx.sqlite.db.SupportSQLiteStatement statement = (androidx.sqlite.db.SupportSQLiteStatement) o;
                NullChecks.checkParameter(statement, "obj");
                return statement.executeInsert();
            }
            case 7: {
                controllers.ConstraintController controller = (controllers.ConstraintController) o;
                NullChecks.checkParameter(controller, "it");
                return controller.getClass().getSimpleName();
            }
            case 8:
                return o == null;
            case 9: {
                String line = (String) o;
                NullChecks.checkParameter(line, "line");
                return line;
            }
            case 10: {
                coroutinecontext.ContextElement element = (coroutinecontext.ContextElement) o;
                // Filters a context element by type: a ChildHandleElement comes back as itself and
                // anything else yields null; case 11 does the same for DispatcherElement.
                return element instanceof coroutines.ChildHandleElement ? (coroutines.ChildHandleElement) element : null;
            }
            case 11: {
                coroutinecontext.ContextElement element = (coroutinecontext.ContextElement) o;
                return element instanceof coroutines.DispatcherElement ? (coroutines.DispatcherElement) element : null;
            }
            case 12:
                return o;
            default: {
                Throwable throwable = (Throwable) o;
                return null;
            }
        }
    }
}
