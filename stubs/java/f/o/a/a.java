// Stand-in for simple-stack Navigator/BackstackDelegate (f.o.a.a): setup fields, go-to, save and restore.
package f.o.a;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class a {
    /** Told when a state change completed. */
    public interface c {
        void a(s change);
    }

    /** Clears what is kept for keys that left the history. */
    public interface d_2 {
        void a(Map<o.c, ?> nodes, List<?> history);
    }

    public j_2 h;
    public final o j = new o();
    public f.o.a.c e = new f.o.a.c();
    public f.o.a.d_2 f_4 = new f.o.a.d_2();
    public d_2 g = new e_2();
    public t k;
    public boolean l, m;
    public final c d = change -> this.g.a(this.j.c.a, change.b);
    /** Handed to the core: forwards each state change to the current state changer k. */
    public final t c = (change, done) -> {
        if (this.k == null) {
            throw new IllegalStateException("No state changer is set");
        }
        this.k.a(change, done);
    };

    private j_2 core() {
        if (h == null) {
            throw new IllegalStateException("A backstack must be set up before navigation.");
        }
        h.a();
        return h;
    }

    public g_2<Object> d() {
        return core().h();
    }

    /** Goes to the key: back to it if it is in the history (dropping what follows), else pushes it. */
    public void f(Object key) {
        if (key == null) {
            throw new IllegalArgumentException("Cannot provide `null` as a key!");
        }
        g_2<Object> history = core().h();
        int index = history.indexOf(key);
        if (index >= 0) {
            h.d(history.subList(0, index + 1), -1, false, false);
        } else {
            ArrayList<Object> keys = new ArrayList<>(history);
            keys.add(key);
            h.d(keys, 1, false, false);
        }
    }

    /** Restores the saved history (before a state changer is set). */
    public void a(f.o.c.a state) {
        if (state == null) {
            return;
        }
        List<Object> keys = new ArrayList<>();
        for (Parcelable p : state.a) {
            keys.add(f_4.b(p));
        }
        keys = e.a(keys);
        if (!keys.isEmpty()) {
            core().d = new g_2<>(keys);
        }
    }

    /** The history as a parcelable state bundle. */
    public f.o.c.a b() {
        ArrayList<Parcelable> keys = new ArrayList<>();
        for (Object key : core().h()) {
            keys.add(f_4.a(key));
        }
        return new f.o.c.a(keys);
    }
}
