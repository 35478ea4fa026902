// Stand-in for AndroidX SQLite's SupportSQLiteStatement (e.x.a.f_2) over android.database.sqlite.SQLiteStatement.
package e.x.a;

import android.database.sqlite.SQLiteStatement;

public final class f_2 {
    private final SQLiteStatement stmt;

    f_2(SQLiteStatement stmt) {
        this.stmt = stmt;
    }

    public void C(int index) {
        stmt.bindNull(index);
    }

    public void q(int index, String value) {
        stmt.bindString(index, value);
    }

    public void r(int index, long value) {
        stmt.bindLong(index, value);
    }

    /** The new row id, or -1 when no row was inserted. */
    public long executeInsert() {
        return stmt.executeInsert();
    }

    public int executeUpdateDelete() {
        return stmt.executeUpdateDelete();
    }

    public void close() {
        stmt.close();
    }
}
