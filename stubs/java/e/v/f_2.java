// Stand-in for Room's EntityInsertionAdapter (e.v.f_2).
package e.v;

public abstract class f_2<T> {
    private final j_2 db;

    public f_2(j_2 db) {
        this.db = db;
    }

    public abstract String c();

    public abstract void e(e.x.a.f_2 stmt, T entity);

    public final void f(T entity) {
        g(entity);
    }

    /** Returns the new row id, or -1 when no row was inserted (INSERT OR IGNORE on a conflict). */
    public final long g(T entity) {
        // Compiles and closes a new statement on every call, with no main-thread check; Room
        // reuses one shared statement and checks the thread.
        e.x.a.f_2 stmt = db.compile(c());
        try {
            e(stmt, entity);
            return stmt.executeInsert();
        } finally {
            stmt.close();
        }
    }
}
