// Stand-in for AndroidX SQLite's SupportSQLiteDatabase (e.x.a.b) over android.database.sqlite.SQLiteDatabase.
package e.x.a;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

/**
 * Concrete class over SQLiteDatabase; in AndroidX, SupportSQLiteDatabase is an interface.
 */
public final class b {
    private final SQLiteDatabase db;

    public b(SQLiteDatabase db) {
        this.db = db;
    }

    public void o(String sql) {
        db.execSQL(sql);
    }

    public f_2 compile(String sql) {
        return new f_2(db.compileStatement(sql));
    }

    public Cursor query(String sql, CancellationSignal signal, Object... args) {
        return db.rawQueryWithFactory((database, driver, table, query) -> {
            for (int i = 0; i < args.length; i++) DatabaseUtils.bindObjectToProgram(query, i + 1, args[i]);
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null, signal);
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
