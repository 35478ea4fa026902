// Stand-in for simple-stack Backstack core (f.o.a.j_2): history, queued state changes, completion listeners.
package f.o.a;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    private static final g_2<Object> EMPTY = new g_2<>(new ArrayList<>());
    private final g_2<Object> initial;
    /** The current history (empty until the first state change completes or a restore). */
    public g_2<Object> d = EMPTY;
    public f.o.a.a g;
    public final ArrayList<f.o.a.a.c> i = new ArrayList<>();
    private t changer;
    private final ArrayDeque<Pending> queue = new ArrayDeque<>();
    private boolean running;

    private static final class Pending {
        final g_2<Object> history;
        final int direction;
        boolean initialize;

        Pending(g_2<Object> history, int direction, boolean initialize) {
            this.history = history;
            this.direction = direction;
            this.initialize = initialize;
        }
    }

    public j_2(List<?> initialKeys) {
        if (initialKeys == null || initialKeys.isEmpty()) {
            throw new IllegalArgumentException("Initial keys cannot be null or empty!");
        }
        initial = new g_2<>(initialKeys);
    }

    public void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Navigation must happen on the main thread");
        }
    }

    /** Sets the history; runs at once, or after the running change, or once a state changer is set. */
    public void d(List<?> history, int direction, boolean initialize, boolean force) {
        a();
        if (history == null || history.isEmpty()) {
            throw new IllegalArgumentException("New history cannot be null or empty");
        }
        // A change asked for while another one runs is dropped unless force is set, whereas
        // simple-stack queues it until the running change completes.
        if (running && !force) {
            return;
        }
        queue.add(new Pending(new g_2<>(history), direction, initialize));
        run();
    }

    public boolean e() {
        return changer != null;
    }

    public boolean f() {
        return running || !queue.isEmpty();
    }

    public void g() {
        a();
        changer = null;
    }

    public g_2<Object> h() {
        return d.isEmpty() ? initial : d;
    }

    /** Sets the state changer and shows the current history (the initial keys at first). */
    public void j(t stateChanger, int mode) {
        a();
        if (stateChanger == null) {
            throw new IllegalArgumentException("State changer cannot be null");
        }
        changer = stateChanger;
        if (queue.isEmpty()) {
            queue.add(new Pending(h(), 0, true));
        } else {
            queue.peek().initialize = true;
        }
        run();
    }

    private void run() {
        while (changer != null && !running && !queue.isEmpty()) {
            Pending next = queue.poll();
            running = true;
            s change = new s(next.initialize ? EMPTY : d, next.history, next.direction);
            changer.a(change, () -> {
                d = next.history;
                running = false;
                for (f.o.a.a.c listener : new ArrayList<>(i)) {
                    listener.a(change);
                }
                run();
            });
        }
    }
}
