// Stand-in for Room's RoomDatabase (e.v.j_2) and its Builder (a), run on android.database.sqlite.
package e.v;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class j_2 {
    private final i_2 tracker;
    private e.x.a.c helper;
    private boolean allowMainThread;

    public j_2() {
        tracker = d();
    }

    public abstract e.x.a.c e(c config);

    public abstract i_2 d();

    public abstract List<e.v.o.b> g(Map<Class<? extends e.v.o.a>, e.v.o.a> autoMigrationSpecs);

    public abstract Set<Class<? extends e.v.o.a>> h();

    public abstract Map<Class<?>, List<Class<?>>> i();

    private e.x.a.b database() {
        return helper.getWritableDatabase();
    }

    public void b() {
        if (!allowMainThread && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void c() {
        b();
        database().beginTransaction();
    }

    public void o() {
        database().setTransactionSuccessful();
    }

    public void f() {
        // Only ends the transaction; when no transaction is left open, Room also refreshes its
        // invalidation tracker here so that observers learn which tables changed.
        database().endTransaction();
    }

    public Cursor query(l query, CancellationSignal signal) {
        // No main-thread check here or in compile, unlike Room, whose query and compileStatement
        // assert it first.
        return database().query(query.sql, signal, query.args);
    }

    public e.x.a.f_2 compile(String sql) {
        return database().compile(sql);
    }

    public static class a<T extends j_2> {
        private final Context context;
        private final Class<T> type;
        private final String name;
        public boolean f_4; // allow queries on the main thread
        public boolean h = true; // require a migration for a version change
        public boolean i; // recreate on a downgrade

        public a(Context context, Class<T> type, String name) {
            this.context = context;
            this.type = type;
            this.name = name;
        }

        public T a() {
            if (context == null) throw new IllegalArgumentException("Cannot provide null context for the database.");
            j_2 db;
            try {
                db = (j_2) Class.forName(type.getName() + "_Impl", true, type.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Cannot create an instance of " + type.getName() + "_Impl", ex);
            }
            c config = new c(new e.x.a.g.c(), context, name, f_4, h, i);
            db.allowMainThread = config.allowMainThread;
            db.helper = db.e(config);
            return type.cast(db);
        }
    }
}
