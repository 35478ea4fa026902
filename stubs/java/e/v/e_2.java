// Stand-in for Room's EntityDeletionOrUpdateAdapter (e.v.e_2).
package e.v;

public abstract class e_2<T> {
    private final j_2 db;

    public e_2(j_2 db) {
        this.db = db;
    }

    public abstract String c();

    public abstract void e(e.x.a.f_2 stmt, T entity);

    /** Returns the number of rows affected. */
    public final int f(T entity) {
        // Compiles and closes a new statement on every call, with no main-thread check; Room
        // reuses one shared statement and checks the thread.
        e.x.a.f_2 stmt = db.compile(c());
        try {
            e(stmt, entity);
            return stmt.executeUpdateDelete();
        } finally {
            stmt.close();
        }
    }
}
