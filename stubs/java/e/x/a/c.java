// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper (e.x.a.c) and its Callback (a).
package e.x.a;

public interface c {
    b getWritableDatabase();

    /**
     * One onMigrate takes both directions; the AndroidX Callback has separate onUpgrade and
     * onDowngrade, and its onDowngrade throws by default.
     */
    abstract class a {
        public final int version;

        protected a(int version) {
            this.version = version;
        }

        public abstract void onCreate(b db);

        /** Called for an upgrade or a downgrade. */
        public abstract void onMigrate(b db, int from, int to);

        public abstract void onOpen(b db);
    }
}
